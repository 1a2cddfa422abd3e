/*
 * Sends a name and account pair to the server through ApiRepository.markOrderRead and hands the
 * resulting BaseBean to a BeanResultView. The request is subscribed on the IO scheduler and
 * observed on the Android main thread, so showBeanResult runs on the UI thread with only the
 * response data, not the BaseResponse wrapper.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.BeanResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<BeanResultView> {

    private final ApiRepository apiService;

    public AccountPresenter(BeanResultView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * Each call starts a fresh request; an earlier one still in flight is not disposed here, so
     * two quick calls can both reach showBeanResult, in whichever order they complete.
     */
    public void saveAccountInfo(String name, String account) {
        apiService.markOrderRead(name, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) { getView().showBeanResult(response.getData()); }
                });
    }
}
