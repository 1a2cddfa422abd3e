/*
 * Drives the shop banner screen. Each public method sends one ApiRepository request with the given
 * string, runs it on the io scheduler, delivers the result on the Android main thread, and passes
 * it to one ShopBannerView callback. Every subscription is added to BasePresenter's
 * CompositeDisposable, so detachView cancels the requests still in flight. getView() is evaluated
 * when a request starts, so calling a load method after detachView throws IllegalStateException.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopBannerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopHomePresenter extends BasePresenter<ShopBannerView> {
    /**
     * A new repository is created for each presenter.
     */
    private final ApiRepository shopService;

    public ShopHomePresenter(ShopBannerView hBannerView) {
        super(hBannerView);
        this.shopService = new ApiRepository();
    }

    /**
     * Sends the string to removeTag and hands the whole response, not just its data, to
     * onBannerDeleteResult.
     */
    public void loadHomeData(String str) {
        this.shopService.removeTag(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering here ties the request to this presenter's lifetime through
                // unsubscribe and detachView.
                ShopHomePresenter.this.addDisposable(disposable);
            }

            @Override
            public void onNext(BaseResponse<BaseBean> baseResponse) {
                ShopHomePresenter.this.getView().onBannerDeleteResult(baseResponse);
            }
        });
    }

    /**
     * Unlike the other methods, this one passes only getData() to the view.
     */
    public void loadShopBanners(String str) {
        this.shopService.fetchShopBanners(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<List<ShopBannerListBean>>>(getView()) {
            @Override
            public void onSubscribe(Disposable disposable) {
                ShopHomePresenter.this.addDisposable(disposable);
            }

            @Override
            public void onNext(BaseResponse<List<ShopBannerListBean>> baseResponse) {
                ShopHomePresenter.this.getView().showShopBanners(baseResponse.getData());
            }
        });
    }

    /**
     * Sends the string to claimReward and forwards the full response to onBannerSaveResult.
     */
    public void loadProductData(String str) {
        this.shopService.claimReward(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable disposable) {
                ShopHomePresenter.this.addDisposable(disposable);
            }

            @Override
            public void onNext(BaseResponse<BaseBean> baseResponse) {
                ShopHomePresenter.this.getView().onBannerSaveResult(baseResponse);
            }
        });
    }

    /**
     * Sends the string to disableShopItem and forwards the full response to onBannerSortResult.
     */
    public void loadShopInfo(String str) {
        this.shopService.disableShopItem(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable disposable) {
                ShopHomePresenter.this.addDisposable(disposable);
            }

            @Override
            public void onNext(BaseResponse<BaseBean> baseResponse) {
                ShopHomePresenter.this.getView().onBannerSortResult(baseResponse);
            }
        });
    }
}
