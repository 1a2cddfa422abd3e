/*
 * Connects BreakOrderView to three ApiRepository calls: two reads of a user's lists and one
 * submission. Each request subscribes on the IO scheduler and observes on the Android main thread.
 * Each registers its Disposable through addDisposable before any result arrives. Every callback
 * receives the full BaseResponse rather than an unwrapped getData(), leaving the view to read the
 * wrapper and the payload.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.BreakOrderView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BreakOrderPresenter extends BasePresenter<BreakOrderView> {
    /**
     * Created once per presenter and shared by all three requests.
     */
    private final ApiRepository model = new ApiRepository();

    public BreakOrderPresenter(BreakOrderView view) {
        super(view);
    }

    /**
     * 获取断码信息
     */
    public void loadBreakOrders(String userId) {
        // The two loaders differ only in repository method and view callback. Neither depends on
        // the other, so their results can reach the view in either order.
        model.fetchBreakOrders(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<BreakOrderBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BreakOrderBean>> response) {
                        // Receives the wrapped List<BreakOrderBean>; an empty list or missing data
                        // is handled by the view, not here.
                        getView().onBreakOrderList(response);
                    }

                });
    }

    /**
     * Same shape as the previous loader, but it calls fetchBreakOrderSends and reports through
     * onBreakOrderSendList. The view can therefore tell the two lists apart by the callback that
     * fires.
     */
    public void loadBreakOrderSends(String userId) {
        model.fetchBreakOrderSends(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<BreakOrderSendBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BreakOrderSendBean>> response) {
                        getView().onBreakOrderSendList(response);
                    }

                });
    }

    /**
     * 提交断码信息
     */
    public void sendBreakOrder(int breakNum,
                               String userId,
                               String goodsCode,
                               String goodsName,
                               String goodsParam) {
        // breakNum is the only non-String argument in this class and is forwarded as an int. The
        // four Strings go to submitBreakRecord in the order they arrive; since they share a type,
        // swapping two would still compile.
        model.submitBreakRecord(breakNum, userId, goodsCode, goodsName, goodsParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // This presenter does not reload either list after a submission. The view
                        // gets only the BaseBean wrapper and has to call a loader again if it
                        // wants fresh data.
                        getView().onBreakOrderActionResult(response);
                    }

                });
    }
}
