/*
 * Loads the unit list through ApiRepository.fetchUnitList and gives UnitView the whole
 * BaseResponse in onUnitList, on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.view.UnitView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UnitPresenter extends BasePresenter<UnitView> {

    private final ApiRepository model;

    public UnitPresenter(UnitView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * Takes no arguments; the request runs on the io scheduler, its Disposable goes to
     * BasePresenter through addDisposable, and the view must unwrap the List of UnitBean itself
     * since the wrapper is passed as is.
     */
    public void loadUnits() {
        model.fetchUnitList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<UnitBean>>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UnitBean>> response) {
                        getView().onUnitList(response);
                    }
                });
    }
}
