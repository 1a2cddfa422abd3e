/*
 * Serves IntegralView with three independent requests: integral info, a sign-in call and a count.
 * Each subscribes on the IO scheduler, observes on the Android main thread and passes its
 * Disposable to addDisposable when it starts. Only loadIntegralInfo unwraps its payload for the
 * view. The sign-in and count callbacks receive the whole BaseResponse.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.IntegralView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter<IntegralView> {
    private final ApiRepository model = new ApiRepository();

    public SignInPresenter(IntegralView view) {
        super(view);
    }

    /**
     * 获取积分信息
     */
    public void loadIntegralInfo(String userID) {
        // userID is forwarded unchanged; the IntegralInfoBean from getData() goes to
        // showIntegralInfo without a null check.
        model.fetchIntegralInfo(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<IntegralInfoBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<IntegralInfoBean> response) {
                        getView().showIntegralInfo(response.getData());
                    }

                });
    }

    /**
     * 执行签到
     */
    public void signIn(String userID,
                       String deviceID,
                       String status,
                       String pageSize) {
        // The sign-in is sent through fetchSignInStatus with userID, deviceID, status and pageSize
        // in that order. All four are Strings, so the order can only be checked by reading the
        // call.
        model.fetchSignInStatus(userID, deviceID, status, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SignInBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SignInBean> response) {
                        // The SignInBean stays inside its wrapper, so the view reads both the
                        // outcome and the bean from the response.
                        getView().onSignInResult(response);
                    }

                });
    }

    /**
     * 获取积分数据
     */
    public void loadSignCount(String userId) {
        // Calls fetchUnreadCount with userId. The payload is a boxed Integer, so if getData() is
        // null, a view that unboxes it to int throws NullPointerException.
        model.fetchUnreadCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        getView().onIntegralCount(response);
                    }

                });
    }
}
