/*
 * Holds three independent loaders. Each sends one ApiRepository request on RxJava's IO scheduler,
 * observes the result on the Android main thread and registers its Disposable with BasePresenter.
 * loadActivities and loadProducts both deliver a HomeActivitisListBean to showActivities, so a
 * screen calling both must tell their results apart itself. loadRecommend delivers to
 * showRecommend alone.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.HomeRecommendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity product channels of the home screen: the topic products (GetZTProducts), the video
 * products (GetVideoProducts) and a product's topic recommendation (GetZTProductsRecommend). The
 * view receives the data only.
 */
public class HomeActivitiesPresenter extends BasePresenter<HomeRecommendView> {
    private final ApiRepository apiService;

    public HomeActivitiesPresenter(HomeRecommendView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * Differs from loadProducts only by the extra type and categoryType filters; page and pageSize
     * are strings passed through untouched.
     */
    public void loadActivities(String recommend, String pid, String prid, String type, String categoryType, String page, String pageSize) {
        apiService.fetchActivitiesByRange(recommend, pid, prid, type, categoryType, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeActivitisListBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HomeActivitisListBean> response) { getView().showActivities(response.getData()); }
                });
    }

    public void loadProducts(String recommend, String pid, String prid, String page, String pageSize) {
        // Uses the same result path as loadActivities, so whichever reply arrives last sets what
        // showActivities last received.
        apiService.fetchHomeActivities(recommend, pid, prid, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeActivitisListBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HomeActivitisListBean> response) { getView().showActivities(response.getData()); }
                });
    }

    public void loadRecommend(String prid) {
        // Keyed only by prid; it does not wait for the list calls and may finish before or after
        // them.
        apiService.fetchSelectionRecommend(prid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SelectionRecommendBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<SelectionRecommendBean> response) { getView().showRecommend(response.getData()); }
                });
    }
}
