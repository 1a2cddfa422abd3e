/*
 * Fetches recommended products for RecommendView, either by a single key or for an order, and
 * delivers both results to the same callback, getOrderRecommendProducts, on the Android main
 * thread. Both requests run on the io scheduler and register their Disposable with BasePresenter
 * in onSubscribe.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.view.RecommendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecommendPresenter extends BasePresenter<RecommendView> {

    private ApiRepository model;

    public RecommendPresenter(RecommendView view) {
        super(view);
        model = new ApiRepository();
    }


    /**
     * id goes to fetchRecommendByKey; the unwrapped RecommendBean is shown through the same
     * callback that loadOrderRecommend uses, so a view that calls both cannot tell from the
     * callback which request a result came from.
     */
    public void loadRecommend(String id){
        model.fetchRecommendByKey(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RecommendBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RecommendBean> response) {
                        getView().getOrderRecommendProducts(response.getData());
                    }
                });
    }

    /**
     * current is logged at info level before the request; arguments reach fetchRecommendations as
     * current, customer, orderno, so this method's second and third parameters are passed on in
     * swapped order.
     */
    public void loadOrderRecommend(String current, String orderno,String customer) {
        LogUtils.logInfo("orderid",current);
        model.fetchRecommendations(current,customer,orderno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<RecommendBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<RecommendBean> response) {
                                getView().getOrderRecommendProducts(response.getData());
                            }
                        }
                );
    }
}
