/*
 * Fetches express company entries for an ExpressView. loadExpressList calls
 * ApiRepository.fetchExpressCompanies on the IO scheduler and hands the result to onExpressList on
 * the Android main thread. The whole BaseResponse goes to the view instead of response.getData(),
 * so the view does its own unwrapping.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ExpressView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExpressPresenter extends BasePresenter<ExpressView> {
    private final ApiRepository api = new ApiRepository();

    public ExpressPresenter(ExpressView view) {
        super(view);
    }

    public void loadExpressList() {
        api.fetchExpressCompanies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ExpressBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Passes the Disposable to addDisposable from BasePresenter, so the
                        // presenter holds the subscription.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ExpressBean>> response) {
                        getView().onExpressList(response);
                    }
                });
    }
}
