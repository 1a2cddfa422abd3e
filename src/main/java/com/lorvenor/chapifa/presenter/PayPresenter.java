/*
 * Sends the shop-opening requests of a shop-apply screen through one ApiRepository and hands each
 * answer to a ShopApplyView method. Every public method follows the same path: it builds the
 * request, runs it on Schedulers.io(), switches to the main thread and subscribes a
 * ResponseObserver made with the view. Each subscription's Disposable goes to addDisposable before
 * any answer arrives. Nothing is kept between calls, so the methods can be called in any order.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopApplyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opening a shop: the annual fee (getserviceamount), the application with a fee to pay or without
 * one (activestore), the WeChat or Alipay payment of the fee order (serviceorderpay) and, after
 * paying, the shop that the paid order opened (getshopfromordersn). Every answer reaches the view
 * whole.
 */
public class PayPresenter extends BasePresenter<ShopApplyView> {
    /**
     * The one repository that all six request methods of this presenter build their calls from.
     */
    private final ApiRepository apiService;

    public PayPresenter(ShopApplyView view) {
        super(view);
        // A fresh repository per presenter, made with `new` here, so two presenters never hold the
        // same instance.
        this.apiService = new ApiRepository();
    }

    /**
     * Takes no input; the whole BaseResponse reaches onAnnualFeeResult, so the view reads the
     * code, message and fee itself.
     */
    public void loadAnnualFee() {
        // subscribeOn moves the network work off the main thread; observeOn brings the callbacks
        // back to it, which they need because they touch the view.
        apiService.fetchAnnualFee().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AnnualFeeBean>>(getView()) {
                    // Registers the subscription with the base class as soon as it starts, before
                    // onSuccess can run.
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<AnnualFeeBean> response) { getView().onAnnualFeeResult(response); }
                });
    }

    /**
     * The nine strings are passed to applyForShop in exactly this order; all are String, so
     * swapping two of them still compiles but sends wrong fields.
     */
    public void applyShop(String userId, String provinceId, String cityId, String districtId, String address,
                          String name, String logo, String mobile, String code) {
        apiService.applyForShop(userId, provinceId, cityId, districtId, address, name, logo, mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AppyShopBean>>(getView()) {
                    // Same registration step as in loadAnnualFee, repeated for this request.
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<AppyShopBean> response) { getView().onShopApplied(response); }
                });
    }

    /**
     * Takes the same nine arguments in the same order as applyShop, but the answer type is
     * ApplyShopNoPayBean and it goes to onNoPayApplyResult.
     */
    public void applyShopNoPay(String userId, String provinceId, String cityId, String districtId, String address,
                               String name, String logo, String mobile, String code) {
        apiService.applyShopWithoutPayment(userId, provinceId, cityId, districtId, address, name, logo, mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ApplyShopNoPayBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<ApplyShopNoPayBean> response) { getView().onNoPayApplyResult(response); }
                });
    }

    /**
     * orderSn names the fee order; the whole WxPayBean answer reaches onWxPayResult.
     */
    public void getWxPayOrder(String orderSn) {
        apiService.requestWxPayment(orderSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WxPayBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> response) { getView().onWxPayResult(response); }
                });
    }

    /**
     * The answer's data is a plain String (BaseResponse<String>) and is handed whole to
     * onStringResult.
     */
    public void getAliPayOrder(String orderSn) {
        apiService.fetchSharePoster(orderSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<String> response) { getView().onStringResult(response); }
                });
    }

    /**
     * Uses the same bean type and the same view method as applyShopNoPay, so onNoPayApplyResult
     * receives answers from both calls and cannot tell from the callback alone which one answered.
     */
    public void queryPayResult(String orderSn) {
        apiService.fetchShopApplicationStatus(orderSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ApplyShopNoPayBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<ApplyShopNoPayBean> response) { getView().onNoPayApplyResult(response); }
                });
    }
}
