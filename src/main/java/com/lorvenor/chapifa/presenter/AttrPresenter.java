/*
 * Loads the attribute list for an AttrView. loadAttrs takes no arguments and fetches through
 * ApiRepository.fetchAttrList on the IO scheduler. It delivers on the Android main thread, where
 * showAttrs receives only the List<AttrBean> from response.getData().
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AttrBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.AttrView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AttrPresenter extends BasePresenter<AttrView> {
    /**
     * One repository per presenter instance, created along with the presenter.
     */
    private final ApiRepository api = new ApiRepository();

    public AttrPresenter(AttrView view) {
        super(view);
    }

    public void loadAttrs() {
        api.fetchAttrList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AttrBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Hands the subscription's Disposable to the presenter through
                        // addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AttrBean>> response) {
                        // Only the list reaches the view, not the BaseResponse wrapper.
                        getView().showAttrs(response.getData());
                    }
                });
    }
}
