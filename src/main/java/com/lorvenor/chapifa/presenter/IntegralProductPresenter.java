/*
 * Requests one page of integral products for IntegralProductView. All nine filter, sort and paging
 * arguments go unchanged to fetchIntegralProducts. The call runs on the IO scheduler and its
 * result is observed on the Android main thread. Only the IntegralProductBean payload reaches
 * showIntegralProducts.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.IntegralProductBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.IntegralProductView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IntegralProductPresenter extends BasePresenter<IntegralProductView> {
    private final ApiRepository model = new ApiRepository();

    public IntegralProductPresenter(IntegralProductView view) {
        super(view);
    }

    /**
     * 请求积分商品列表
     */
    public void loadIntegralProducts(String userID,
                                     String sortType,
                                     String priceOrder,
                                     String search,
                                     String goodsCategory,
                                     String minPrice,
                                     String maxPrice,
                                     String pageCount,
                                     String pageSize) {
        // Arguments are matched by position only. All nine are Strings, so swapping two, for
        // example minPrice and maxPrice, would compile and silently send the wrong filter. Empty
        // or null filters are forwarded as they are.
        model.fetchIntegralProducts(userID, sortType, priceOrder, search, goodsCategory, minPrice, maxPrice, pageCount, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<IntegralProductBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The Disposable goes to addDisposable when the subscription begins.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<IntegralProductBean> responseModel) {
                        // getData() is forwarded without a null check, so a response lacking data
                        // reaches the view as null.
                        getView().showIntegralProducts(responseModel.getData());
                    }

                });
    }
}
