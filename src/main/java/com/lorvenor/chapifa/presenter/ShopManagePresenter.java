/*
 * Loads shop management data for a ShopManageView. loadShopManageData forwards pageNum, pageSize,
 * s, goods_num and goods_num1 in that order to fetchShopManageData and runs it on the IO
 * scheduler. On the Android main thread, showShopManageData then gets the unwrapped
 * ShopManageDataBean.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopManageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopManagePresenter extends BasePresenter<ShopManageView> {
    private final ApiRepository api = new ApiRepository();

    public ShopManagePresenter(ShopManageView view) {
        super(view);
    }

    /**
     * Paging values arrive as strings and pass through unconverted, so no range check on pageNum
     * or pageSize happens here.
     */
    public void loadShopManageData(String pageNum, String pageSize, String s, String goods_num, String goods_num1) {
        api.fetchShopManageData(pageNum, pageSize, s, goods_num, goods_num1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopManageDataBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Hands the Disposable to BasePresenter through addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShopManageDataBean> response) {
                        // Only getData() reaches the view, not the response wrapper.
                        getView().showShopManageData(response.getData());
                    }
                });
    }
}
