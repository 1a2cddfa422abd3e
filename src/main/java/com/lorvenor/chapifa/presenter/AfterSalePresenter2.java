/*
 * Turns two AfterSaleDataView requests into ApiRepository calls and routes each reply back to the
 * view. Both methods share one chain: the call runs on the RxJava io scheduler, the result is
 * observed on the Android main thread, and onSubscribe registers the Disposable with BasePresenter
 * through addDisposable before any result can arrive. Only success is handled here; errors go to
 * ResponseObserver, which is built with the view.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;
import com.lorvenor.chapifa.view.AfterSaleDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AfterSalePresenter2 extends BasePresenter<AfterSaleDataView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private final ApiRepository model;

    public AfterSalePresenter2(AfterSaleDataView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * scheduled and orderId go to setNotificationFlag unchanged and in that order; the view gets
     * the full BaseResponse wrapper rather than its unwrapped data.
     */
    public void applyRefund(String scheduled, String orderId) {
        model.setNotificationFlag(scheduled, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<BaseBean> response) {
                                getView().onAfterSaleDataResult(response);
                            }
                        }
                );
    }

    /**
     * The four strings pass to fetchAfterSaleData in declaration order; on success only
     * response.getData() reaches the view, unlike applyRefund, which passes the wrapper.
     */
    public void loadAfterSaleData(String orderId, String msg, String pageIndex, String action) {
        model.fetchAfterSaleData(orderId, msg, pageIndex, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<UserAfterSaleDataBean>>(getView()){
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<UserAfterSaleDataBean> response) {
                                getView().showUserAfterSaleData(response.getData());
                            }
                        }
                );
    }

}
