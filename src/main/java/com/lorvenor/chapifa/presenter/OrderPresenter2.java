/*
 * Loads a page of user orders for a UserOrderView. The request runs on the IO scheduler, and the
 * whole BaseResponse<UserOrderBean> is passed to userorderlist on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.view.UserOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter2 extends BasePresenter<UserOrderView> {
    private final ApiRepository api;

    public OrderPresenter2(UserOrderView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * All paging values are strings forwarded unchanged to fetchUserOrders, so this class does no
     * parsing or range checks on pageIndex or pageSize. The Disposable goes to addDisposable.
     */
    public void loadUserOrders(String userId, String state,   String pageIndex, String pageSize, String timestamp) {
        api.fetchUserOrders(userId,state,pageIndex,pageSize,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<UserOrderBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<UserOrderBean> r) {
                        getView().userorderlist(r);
                    }
                });
    }

}
