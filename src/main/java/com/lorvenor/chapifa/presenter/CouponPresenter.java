/*
 * Coupon screen presenter with two loads, the user's coupon list and a single MainCouponModel, and
 * two BaseBean actions, each mapped to its own CouponView callback. All four methods subscribe the
 * ApiRepository call on the IO scheduler, deliver on the Android main thread and register the
 * Disposable with addDisposable. Every callback receives the full BaseResponse, so the view
 * decides what to do with the wrapper's contents.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.view.CouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter<CouponView> {

    private final ApiRepository api;

    public CouponPresenter(CouponView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * userId goes to fetchUserCoupons, and onUserCouponList gets the wrapped list.
     */
    public void loadCouponList(String userId) {
        api.fetchUserCoupons(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<java.util.List<UserCouponListBean>>>(getView()) {
                    @Override public void onSubscribe(Disposable d) {addDisposable(d);}
                    @Override
                    public void onSuccess(BaseResponse<java.util.List<UserCouponListBean>> r) {
                        getView().onUserCouponList(r);
                    }
                });
    }

    /**
     * Takes the same userId key as loadCouponList but calls fetchMainCoupon and reports through
     * onMainCoupon.
     */
    public void loadMainCoupon(String userId) {
        api.fetchMainCoupon(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MainCouponModel>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<MainCouponModel> r) {
                        getView().onMainCoupon(r);
                    }
                });
    }
    /**
     * expenseId is passed to confirmDelivery, and the result is reported via onCouponActionResult.
     */
    public void cancelCoupon(String expenseId) {

        api.confirmDelivery(expenseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onCouponActionResult(r);
                    }
                });
    }
    /**
     * id and status are passed to setAutoRenew in that order, and onCouponOtherResult receives the
     * response.
     */
    public void saveAddress(String id,String status) {

        api.setAutoRenew(id,status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onCouponOtherResult(r);
                    }
                });
    }
}
