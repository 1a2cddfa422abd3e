/*
 * Drives the ad-order screen. Each public method starts one ApiRepository request on RxJava's IO
 * scheduler and switches delivery to the Android main thread, so AdOrderView is only touched on
 * the UI thread. When the subscription starts, its Disposable goes to addDisposable from
 * BasePresenter. The result is then forwarded to a view callback read through getView(). The two
 * requests share no state besides the repository, so they can run in either order and overlap.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.AdOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdOrderPresenter extends BasePresenter<AdOrderView> {
    /**
     * One ApiRepository is created with each presenter and shared by both requests; it is final,
     * so it is never swapped after construction.
     */
    private final ApiRepository model = new ApiRepository();

    public AdOrderPresenter(AdOrderView view) {
        super(view);
    }

    /**
     * Sends id and status unchanged to unbindDevice. The whole BaseResponse, not only its data,
     * goes to onAdOrderResult, so the view reads the outcome from the wrapper itself.
     */
    public void deleteAdOrder(String id, String status) {
        model.unbindDevice(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onAdOrderResult(response);
                    }

                });
    }

    /**
     * 获取广告订单
     */
    public void getAdOrderList(String userID, String pageCount, String pageSize, String type) {
        // The paging values and type are Strings passed through exactly as given; nothing here
        // parses or range-checks them.
        model.fetchAdOrders(userID, pageCount, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AdOrderListBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<AdOrderListBean> response) {
                        // Only getData() reaches showAdOrders, with no null check, so whatever
                        // payload the response carries is what the view receives.
                        getView().showAdOrders(response.getData());
                    }

                });
    }
}
