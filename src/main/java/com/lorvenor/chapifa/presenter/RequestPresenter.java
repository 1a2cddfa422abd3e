/*
 * Submits one detail form for a BaseResultView and reports the BaseBean response through
 * onBaseActionResult on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.view.BaseResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RequestPresenter extends BasePresenter<BaseResultView> {

    private final ApiRepository api;

    public RequestPresenter(BaseResultView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * The nine strings are passed to submitShopDetail in exactly this order. Every parameter is a
     * String, so the compiler would not catch two swapped arguments. The request runs on the IO
     * scheduler, and its Disposable is registered.
     */
    public void submitDetails(String id,String name, String phone,String email,String city,String state ,String city_id,String lishi ,String options) {

        api.submitShopDetail(id,name,phone,email,city,state,city_id,lishi,options)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onBaseActionResult(r);
                    }
                });
    }
}
