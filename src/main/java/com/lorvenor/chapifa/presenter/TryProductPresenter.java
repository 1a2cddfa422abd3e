/*
 * Sends one product trial request through ApiRepository.fetchNewProductTrial and passes the full
 * BaseResponse to NewProductTryView.onNewProductTry on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.view.NewProductTryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TryProductPresenter extends BasePresenter<NewProductTryView> {

    private final ApiRepository model;

    public TryProductPresenter(NewProductTryView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * productId, location and quantity are forwarded as strings in that order; the call runs on
     * the io scheduler and onSubscribe hands its Disposable to BasePresenter via addDisposable.
     * Only success is handled here.
     */
    public void submitTry(String productId, String location, String quantity) {
        model.fetchNewProductTrial(productId, location, quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<NewProductTryBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NewProductTryBean> response) {
                        getView().onNewProductTry(response);
                    }
                });
    }
}
