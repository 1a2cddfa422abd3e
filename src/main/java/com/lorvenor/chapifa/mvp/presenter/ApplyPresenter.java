/*
 * Sends one account request for a user id through ApiRepository.restoreAccount, running it on an
 * IO thread and passing the server response to the view on the main thread.
 */
package com.lorvenor.chapifa.mvp.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.view.ApplyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Closes the user's account on the server (UpdateUsersFlag); the answer reaches onApplyResult
 * whole.
 */
public class ApplyPresenter extends BasePresenter<ApplyView> {
    private final ApiRepository apiService;

    public ApplyPresenter(ApplyView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    public void logout(String userId) {
        // subscribeOn runs the request on RxJava's IO scheduler; observeOn moves the callbacks to
        // the Android main thread, where views may be touched.
        apiService.restoreAccount(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) { getView().onApplyResult(response); }
                });
    }
}
