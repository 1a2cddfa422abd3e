/*
 * Serves a ShopHomeView with six requests that share one path. Arguments are forwarded unchanged
 * to an ApiRepository method, and the call runs on the IO scheduler. Results return on the Android
 * main thread, and each Disposable is handed to addDisposable. The three BaseBean calls hand the
 * whole BaseResponse to the view, while loadShopHome, loadShopInfo and loadShopProducts unwrap
 * with getData() first. Nothing is cached between calls, so repeated loads each go to the
 * repository again.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopPresenter extends BasePresenter<ShopHomeView> {
    /**
     * One repository per presenter instance.
     */
    private final ApiRepository api = new ApiRepository();

    public ShopPresenter(ShopHomeView view) {
        super(view);
    }

    /**
     * Sends token and flag to bindCard and reports the whole response through onShopFollowResult.
     */
    public void loadShopCategories(String token, String flag) {
        api.bindCard(token, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Each request's Disposable is handed over separately, one per
                        // subscription, so concurrent shop calls do not share one.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onShopFollowResult(response);
                    }
                });
    }


    /**
     * pId and id are both strings, and nothing here checks them before the call.
     */
    public void loadShopBanners(String pId, String id) {
        // Calls updateContactInfo with pId, then id. LivePresenter.followShop calls the same
        // method. The whole response goes to onShopEditResult.
        api.updateContactInfo(pId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onShopEditResult(response);
                    }
                });
    }


    /**
     * Forwards token, then flag, to followUser; onShopHomeActionResult receives the full response.
     */
    public void receiveCoupon(String token, String flag) {
        api.followUser(token, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onShopHomeActionResult(response);
                    }
                });
    }

    /**
     * Forwards goods_num and confirmStatus to fetchShopHome; showShopHome gets only the
     * ShopHomeBean payload.
     */
    public void loadShopHome(String goods_num, String confirmStatus) {
        api.fetchShopHome(goods_num, confirmStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShopHomeBean> response) {
                        // getView() is read at delivery time, on the main thread.
                        getView().showShopHome(response.getData());
                    }
                });
    }


    /**
     * Passes spareField, then field, to fetchShopInfo and gives showShopInfo the unwrapped
     * ShopInfoBean.
     */
    public void loadShopInfo(String spareField, String field) {
        api.fetchShopInfo(spareField, field)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopInfoBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShopInfoBean> response) {
                        getView().showShopInfo(response.getData());
                    }
                });
    }

    /**
     * Seven strings go to fetchShopHomeProducts in the same order: page, pageSize, goods_num,
     * goods_num1, value, value2, spareField. Because all share the String type, swapping two of
     * them still compiles but changes the request.
     */
    public void loadShopProducts(String page, String pageSize, String goods_num, String goods_num1, String value, String value2, String spareField) {
        api.fetchShopHomeProducts(page, pageSize, goods_num, goods_num1, value, value2, spareField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopHomeProductBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShopHomeProductBean> response) {
                        // Repeated loadShopProducts calls, for example with page "1" then "2",
                        // deliver to showShopHomeProduct in the order their responses finish, not
                        // necessarily in call order.
                        getView().showShopHomeProduct(response.getData());
                    }
                });
    }
}
