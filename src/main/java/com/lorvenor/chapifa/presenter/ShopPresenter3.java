/*
 * Feeds a DailyGoodShopView with three independent loads: a store advertisement, a paged shop list
 * and the list of shop tabs. Each call runs its ApiRepository request on the IO scheduler,
 * delivers on the main thread, hands the Disposable to addDisposable and passes only the response
 * data to the matching view method. No state is kept between calls, so the tabs and the list can
 * be requested in either order.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.DailyGoodShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopPresenter3 extends BasePresenter<DailyGoodShopView> {
    private final ApiRepository apiService;

    public ShopPresenter3(DailyGoodShopView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * type is forwarded untouched to fetchStoreAd.
     */
    public void loadStoreAd(String type) {
        apiService.fetchStoreAd(type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseObserver<BaseResponse<StoreAdBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<StoreAdBean> response) {
                getView().showStoreAd(response.getData());
            }
        });
    }

    /**
     * page, pageSize, type and name are forwarded positionally to fetchDailyGoodShops; the
     * presenter does not track the current page, so the caller must supply the next page number
     * for each load.
     */
    public void loadDailyGoodShops(String page, String pageSize, String type, String name) {
        apiService.fetchDailyGoodShops(page, pageSize, type, name)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseObserver<BaseResponse<DailyGoodShopListBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<DailyGoodShopListBean> response) {
                getView().showDailyGoodShopList(response.getData());
            }
        });
    }

    /**
     * Takes no arguments; the tab bean from fetchDailyGoodTabs goes straight to
     * showDailyGoodShopTab.
     */
    public void loadDailyGoodShopTabs() {
        apiService.fetchDailyGoodTabs()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseObserver<BaseResponse<DailyGoodShopTabBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<DailyGoodShopTabBean> response) {
                getView().showDailyGoodShopTab(response.getData());
            }
        });
    }
}
