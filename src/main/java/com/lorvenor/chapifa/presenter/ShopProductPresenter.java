/*
 * Loads a page of shop products for ShopProductView. Keywords, page, two ordering values and a
 * store id go unchanged to fetchShopProduct. The request runs on the IO scheduler and its result
 * is observed on the Android main thread. Only the ShopProductBean payload reaches
 * showShopProducts, and the Disposable is registered through addDisposable.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopProductView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopProductPresenter extends BasePresenter<ShopProductView> {
    private final ApiRepository model = new ApiRepository();

    public ShopProductPresenter(ShopProductView view) {
        super(view);
    }

    /**
     * 获取商品列表
     */
    public void loadShopProduct(String keywords,
                                String page,
                                String orderType,
                                String orderPrice,
                                String storeId) {
        // Parameters are forwarded by position and not validated. page is a String, so moving to
        // the next page is done by the caller.
        model.fetchShopProduct(keywords, page, orderType, orderPrice, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopProductBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShopProductBean> responseModel) {
                        // getData() goes to the view unchecked, so a response without data arrives
                        // there as null.
                        getView().showShopProducts(responseModel.getData());
                    }

                });
    }
}
