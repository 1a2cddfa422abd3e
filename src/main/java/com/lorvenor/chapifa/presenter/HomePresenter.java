/*
 * Backs a StrictRecommendView with seven request methods that all follow one path. Each forwards
 * its arguments unchanged and in order to an ApiRepository call, runs it on the IO scheduler,
 * switches to the Android main thread, hands the Disposable to addDisposable, then calls one view
 * method. Four methods unwrap with getData() before the view sees the result; three pass the whole
 * BaseResponse<BaseBean>. The methods share only the repository and the view, and none needs
 * another to have run first.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.StrictRecommendView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<StrictRecommendView> {
    private final ApiRepository api = new ApiRepository();

    public HomePresenter(StrictRecommendView view) {
        super(view);
    }

    /**
     * Forwards longitude as the only argument to fetchStrictRecommendList; the list from getData()
     * goes to showStrictRecommends.
     */
    public void loadStrictRecommend(String longitude) {
        api.fetchStrictRecommendList(longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<StrictRecommendBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Each subscription hands over its own Disposable, so repeated calls add
                        // one per request.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<StrictRecommendBean>> response) {
                        getView().showStrictRecommends(response.getData());
                    }
                });
    }


    /**
     * Sends stepType, then lockType, to ApiRepository.cancelAppointment; the view gets the full
     * response through onStrictActionResult and does its own unwrapping.
     */
    public void saveHomeSetting(String stepType, String lockType) {
        api.cancelAppointment(stepType, lockType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onStrictActionResult(response);
                    }
                });
    }


    /**
     * Forwards token and id, in that order, to unsubscribeAlert, and reports the full response
     * through onStrictSubmitResult.
     */
    public void updateHomeStatus(String token, String id) {
        api.unsubscribeAlert(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onStrictSubmitResult(response);
                    }
                });
    }


    /**
     * Takes a single string s and forwards it untouched.
     */
    public void loadHomeBanner(String s) {
        // The cancelRefund response is passed whole to onStrictResult.
        api.cancelRefund(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // getView() is looked up again inside the callback, so the view present at
                        // delivery time is the one called.
                        getView().onStrictResult(response);
                    }
                });
    }


    /**
     * Passes flag1, s, stepType and lockType in that order to fetchPointDetail; the unwrapped
     * PointRegistBean goes to showRecommendPoints.
     */
    public void registerPoint(String flag1, String s, String stepType, String lockType) {
        api.fetchPointDetail(flag1, s, stepType, lockType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> response) {
                        getView().showRecommendPoints(response.getData());
                    }
                });
    }


    /**
     * Shares its view callback with registerPoint: both end in showRecommendPoints with a
     * PointRegistBean. When both run, whichever response arrives last is the last one the view
     * receives; nothing here orders the two.
     */
    public void redeemPoint(String flag, String id, String pageSize, String pageNum) {
        // Arguments go to fetchPointSummary as flag, id, pageSize, pageNum, the same order as this
        // method's parameters.
        api.fetchPointSummary(flag, id, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> response) {
                        getView().showRecommendPoints(response.getData());
                    }
                });
    }


    /**
     * Forwards five strings in parameter order to fetchActivityBanners and passes the unwrapped
     * HomeActivitisListBean to showRecommendActivities.
     */
    public void loadHomeActivities(String s, String flag, String activityCode, String roomCode, String status) {
        api.fetchActivityBanners(s, flag, activityCode, roomCode, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeActivitisListBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeActivitisListBean> response) {
                        getView().showRecommendActivities(response.getData());
                    }
                });
    }
}
