/*
 * Loads the two data sets of the gift zone screen, recommendations and a filtered activity list.
 * Each method subscribes on the io scheduler and hands the result to GiftZoneView on the main
 * thread. Disposables go to addDisposable, and the two requests are independent of each other.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.GiftZoneView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GiftZonePresenter extends BasePresenter<GiftZoneView> {
    private final ApiRepository api = new ApiRepository();

    public GiftZonePresenter(GiftZoneView view) {
        super(view);
    }

    public void loadGiftZone(String type) {
        // Passes type straight through. The full response goes to the view, so
        // showGiftZoneRecommend receives the list wrapped in BaseResponse rather than the bare
        // list.
        api.fetchGiftZoneRecommend(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<GiftZoneRecommendBean>>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GiftZoneRecommendBean>> resp) {
                        getView().showGiftZoneRecommend(resp);
                    }
                });
    }

    // 加载首页活动列表
    public void loadActivities(String pageNum, String pageSize, String isOngoing, String isEnded, String type, String isUpComing, String itemType) {
        // All seven filter strings are forwarded in this exact order and are not checked or
        // converted here. Because the parameters are positional strings, swapping two of them
        // would still compile but send the wrong filter.
        api.fetchActivitiesByRange(pageNum, pageSize, isOngoing, isEnded, type, isUpComing, itemType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeActivitisListBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HomeActivitisListBean> resp) {
                        // Unlike loadGiftZone, only the unwrapped HomeActivitisListBean reaches
                        // the view.
                        getView().showHomeActivities(resp.getData());
                    }
                });
    }
}
