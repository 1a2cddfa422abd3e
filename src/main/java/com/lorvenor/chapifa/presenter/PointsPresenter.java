/*
 * Points screen presenter with two loads that both end in showPointRegistration and two BaseBean
 * actions with separate callbacks. Each method subscribes an ApiRepository call on the IO
 * scheduler, observes it on the Android main thread and hands the Disposable to addDisposable.
 * Because both loads share one view callback, the call itself does not tell the view which request
 * produced the data. If both loads are in flight, the one that finishes last is delivered last.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.view.PointRegistView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PointsPresenter extends BasePresenter<PointRegistView> {

    private final ApiRepository api;

    public PointsPresenter(PointRegistView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * The five strings go to fetchPointRecords in order. Only getData() reaches the view, so the
     * wrapper is dropped.
     */
    public void registerPoints(String userId,String pointsType ,String startDate , String endDate ,String showDialog) {
        api.fetchPointRecords(userId,pointsType, startDate, endDate,showDialog)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> r) {
                        getView().showPointRegistration(r.getData());
                    }
                });
    }

    /**
     * Calls fetchPointBalance with userId, code, timestamp, sign and pointsType in that order, and
     * the result goes to the same showPointRegistration as registerPoints.
     */
    public void registerPointsByCode(String userId,String code,String timestamp ,String sign,String pointsType) {
        api.fetchPointBalance(userId,code,timestamp,sign,pointsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> r) {
                        getView().showPointRegistration(r.getData());
                    }
                });
    }

    /**
     * expenseId is the only argument to deleteComment, and onPointOtherResult receives the full
     * response.
     */
    public void loadStatus(String expenseId) {

        api.deleteComment(expenseId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onPointOtherResult(r);
                    }
                });
    }

    /**
     * incomeId, status and remark are passed to sendVerificationCode, and onPointSubmitResult gets
     * the outcome.
     */
    public void updateProfile(String incomeId,String status ,String remark) {

        api.sendVerificationCode(incomeId,status,remark)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onPointSubmitResult(r);
                    }
                });
    }

}
