/*
 * Loads one after-sale detail for an AfterSaleView. submitAfterSale hands its four strings
 * unchanged and in order to ApiRepository.fetchAfterSaleDetail. The request runs on the IO
 * scheduler and is observed on the Android main thread, so showAfterSale runs on the UI thread
 * with response.getData() rather than the whole response.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.AfterSaleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AfterSalePresenter extends BasePresenter<AfterSaleView> {
    private final ApiRepository api = new ApiRepository();

    public AfterSalePresenter(AfterSaleView view) {
        super(view);
    }

    public void submitAfterSale(String s, String token, String id, String spareField) {
        // Each call starts a new request, so calling twice gives two independent deliveries to
        // showAfterSale.
        api.fetchAfterSaleDetail(s, token, id, spareField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AfterSaleBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Hands the subscription's Disposable to the presenter through
                        // BasePresenter.addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AfterSaleBean> response) {
                        getView().showAfterSale(response.getData());
                    }
                });
    }
}
