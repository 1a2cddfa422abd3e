/*
 * Serves PayView with three independent requests. One loads pay types for a given payType, one
 * gets a String from fetchShareLink, and one gets a WxPayBean from requestWxRefund. Each runs on
 * the IO scheduler, is observed on the Android main thread and registers its Disposable through
 * addDisposable. Each returns the complete BaseResponse, leaving the view to unwrap the data. No
 * call depends on another inside this class, so the view decides the order.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.PayView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter2 extends BasePresenter<PayView> {
    /**
     * Created once per presenter and shared by the three requests.
     */
    private final ApiRepository model = new ApiRepository();

    public PayPresenter2(PayView view) {
        super(view);
    }

    /**
     * 获取支付类型
     */
    public void loadPayTypes(final String payType) {
        // payType is final, but it is only the argument to fetchPayTypes; the observer does not
        // capture it.
        model.fetchPayTypes(payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<PayTypeBean>>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PayTypeBean>> response) {
                        // The list of PayTypeBean stays inside its wrapper, so an empty or null
                        // list is the view's to handle.
                        getView().onPayTypes(response);
                    }

                });
    }

    /**
     * URL, parameter and payGuide go to fetchShareLink in that order. The response data is a plain
     * String, delivered still wrapped to onPayStringResult.
     */
    public void loadPayString(final String URL,
                              final String parameter,
                              final String payGuide) {
        model.fetchShareLink(URL, parameter, payGuide)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        getView().onPayStringResult(response);
                    }

                });
    }

    /**
     * 获取微信支付信息
     */
    public void loadWxPay(final String orderId,
                          final String parameter,
                          final String payType) {
        // Arguments reach requestWxRefund by position: orderId, then parameter, then payType.
        // Reordering them here would still compile, because all three are Strings.
        model.requestWxRefund(orderId, parameter, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WxPayBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> response) {
                        // The WxPayBean is delivered inside its wrapper; any payment SDK call that
                        // uses it happens in the view.
                        getView().onPayWxResult(response);
                    }

                });
    }

}
