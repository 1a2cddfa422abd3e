/*
 * Groups four unrelated MiscActionView requests, each forwarded to one ApiRepository call and
 * reported to its own view callback. All run on the io scheduler, deliver on the Android main
 * thread, and register their Disposable with BasePresenter in onSubscribe. Two callbacks get the
 * full BaseResponse, one gets an Integer from response.getData(), and one is called without the
 * response.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.view.MiscActionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopPresenter2 extends BasePresenter<MiscActionView> {

    /**
     * Created in the constructor and shared by all four requests.
     */
    private final ApiRepository model;

    public ShopPresenter2(MiscActionView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * notificationId goes to cancelRequest; the full response is passed to onSecondaryResult.
     */
    public void loadDetails(String notificationId) {
        model.cancelRequest(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<BaseBean> response) {
                                getView().onSecondaryResult(response);
                            }
                        }
                );
    }

    /**
     * userId goes to fetchCouponCount, and the Integer data is handed to showBadgeCount on the
     * main thread.
     */
    public void loadCount(String userId) {
        model.fetchCouponCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<Integer>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<Integer> response) {
                                // Any exception thrown while reading the data or updating the view
                                // is caught and dropped here, so it does not propagate out of
                                // onSuccess.
                                try {
                                    getView().showBadgeCount(response.getData());
                                } catch (Exception e) { }
                            }
                        }
                );
    }

    /**
     * code, message and token go to submitRefundRequest in that order; on success the response is
     * not read and showEmptyState is called.
     */
    public void submitForm(String code, String message, String token) {
        model.submitRefundRequest(code, message, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().showEmptyState();
                    }
                });
    }

    /**
     * appId goes to removeBankCard; the full response goes to onTertiaryResult.
     */
    public void removeItem(String appId) {
        model.removeBankCard(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<BaseBean> response) {
                                getView().onTertiaryResult(response);
                            }
                        }
                );
    }
}
