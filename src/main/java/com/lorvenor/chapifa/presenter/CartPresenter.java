/*
 * Each public method starts one ApiRepository call on RxJava's IO scheduler and observes it on the
 * Android main thread. It registers the Disposable with BasePresenter, so the subscriptions stay
 * with the presenter. Only the success callbacks are overridden, and everything else is left to
 * ResponseObserver, which is given the view.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopCarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shopping cart: loads the cart (getcartlist) and adds a product to it (add). The cart reaches
 * onShopCarLoaded whole; an add reports the server's message through showShopCarMessage.
 */
public class CartPresenter extends BasePresenter<ShopCarView> {
    private final ApiRepository apiService;

    public CartPresenter(ShopCarView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    public void loadCart(String userId, String userRank) {
        // userId and userRank are passed through unchanged; the presenter does no checks of its
        // own.
        apiService.fetchCartList(userId, userRank).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopCarListBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<ShopCarListBean> response) { getView().onShopCarLoaded(response); }
                });
    }

    public void addToCart(String productId, String goodId, String goodsNum, String userId, String userRank, String subtype) {
        // All six arguments are strings passed in this same order to saveShopSettings, so callers
        // must keep that order.
        apiService.saveShopSettings(productId, goodId, goodsNum, userId, userRank, subtype).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) { getView().showShopCarMessage(response.getMsg()); }
                });
    }
}
