/*
 * Handles red-packet requests for a RedPacketPayView: receiving a packet from a raw data string,
 * loading a packet list and paying a packet. Each method issues one ApiRepository call on the IO
 * scheduler, observes it on the main thread and passes its Disposable to addDisposable.
 * receiveRedPacket gives the view the whole BaseResponse, while the other two pass only its data.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.RedPacketPayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HongBaoPresenter extends BasePresenter<RedPacketPayView> {
    private final ApiRepository apiService;

    public HongBaoPresenter(RedPacketPayView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * The response is typed as BaseResponse<Object>, so no payload shape is assumed here;
     * onRedPacketResult receives the whole wrapper and must interpret the data itself.
     */
    public void receiveRedPacket(String data) {
        apiService.fetchRawData(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Object>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<Object> response) { getView().onRedPacketResult(response); }
                });
    }

    /**
     * uid and userId are two separate arguments and are sent as given, in that order, with
     * categoryId last.
     */
    public void loadHongBaoList(String uid, String userId, String categoryId) {
        apiService.fetchHongBaoList(uid, userId, categoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HongBaoListBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<HongBaoListBean> response) { getView().showHongBaoList(response.getData()); }
                });
    }

    /**
     * keyword, categoryId and status go to payRedPage unchanged; showRedPagePay receives only the
     * RedPagePayBean data.
     */
    public void payRedPage(String keyword, String categoryId, String status) {
        apiService.payRedPage(keyword, categoryId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RedPagePayBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<RedPagePayBean> response) { getView().showRedPagePay(response.getData()); }
                });
    }
}
