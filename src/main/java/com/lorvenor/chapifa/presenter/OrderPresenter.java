/*
 * Submits an order for SimpleResultView through updateShopInfo. The request runs on the IO
 * scheduler and the result is observed on the Android main thread. The full BaseResponse<BaseBean>
 * is delivered to onSimpleResult, and the Disposable is registered through addDisposable when the
 * call starts.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.SimpleResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<SimpleResultView> {
    private final ApiRepository model = new ApiRepository();

    public OrderPresenter(SimpleResultView view) {
        super(view);
    }

    /**
     * 提交订单
     */
    public void submitOrder(String orderType,
                            String userId,
                            String dataId1,
                            String dataId2,
                            String dataId3) {
        // The five Strings are forwarded by position. dataId1 to dataId3 are given no meaning in
        // this class, so what each one holds is settled between the caller and updateShopInfo.
        model.updateShopInfo(orderType, userId, dataId1, dataId2, dataId3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // Only the generic BaseBean wrapper comes back; the view reads success or
                        // failure from it.
                        getView().onSimpleResult(response);
                    }

                });
    }
}
