/*
 * Serves the headline screen: paying for a headline, a status call with uid and page, the
 * application data, the order list and the headline list. Each method runs its ApiRepository
 * request on the io scheduler, then calls one HeadLineView method on the main thread, and hands
 * the Disposable to addDisposable. Payment and the status call pass the whole BaseResponse to the
 * view. The three load methods unwrap it with getData().
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.HeadLineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HeadLinePresenter extends BasePresenter<HeadLineView> {
    /**
     * Created once per presenter and used by all five requests.
     */
    private final ApiRepository api = new ApiRepository();

    public HeadLinePresenter(HeadLineView view) { super(view); }

    public void submitHeadLinePay(String currency, String money, String orderNo, String code) {
        // Currency, money, orderNo and code are sent as strings exactly as given. The amount is
        // not parsed or rounded here, so its format is decided by the caller.
        api.payHeadline(currency, money, orderNo, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLinePayBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HeadLinePayBean> resp) { getView().showHeadLinePay(resp); }
                });
    }

    public void updateHeadLineStatus(String uid, String page) {
        // Forwards uid and page to reportViolation and reports the full response through
        // onHeadLineActionResult.
        api.reportViolation(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> resp) { getView().onHeadLineActionResult(resp); }
                });
    }

    // 加载头条申请
    public void loadHeadLineApply() {
        // Takes no arguments, so repeated calls repeat the same request. Only the
        // HeadLineApplyBean payload reaches the view.
        api.fetchHeadlineApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLineApplyBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HeadLineApplyBean> resp) {
                        getView().showHeadLineApply(resp.getData());
                    }
                });
    }

    // 加载头条订单列表
    public void loadHeadLineOrders(String pageNum, String pageSize, String type) {
        // Paging and type strings go to fetchHeadlineOrders. The view receives only the unwrapped
        // order list bean.
        api.fetchHeadlineOrders(pageNum, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLineOrderListBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HeadLineOrderListBean> resp) {
                        getView().showHeadLineOrders(resp.getData());
                    }
                });
    }

    // 加载头条列表
    public void loadHeadLineList(String pageNum, String pageSize, String type) {
        // Same three-argument shape as loadHeadLineOrders but a different endpoint and callback.
        // Swapping the two methods would feed the wrong bean type.
        api.fetchHeadlineList(pageNum, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLineListBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HeadLineListBean> resp) {
                        getView().showHeadLineList(resp.getData());
                    }
                });
    }
}
