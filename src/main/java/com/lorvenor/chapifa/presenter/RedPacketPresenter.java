/*
 * Backs a RedPacketInfoView with six independent requests: saving a setting, loading packet info
 * by id or by minimum price, deleting an item, applying for a share, and loading a group. Each one
 * subscribes an ApiRepository call on the IO scheduler, observes it on the main thread and passes
 * the Disposable to addDisposable. Every callback in this class receives the whole BaseResponse,
 * not just getData(). The methods keep no state between calls, so they may be called in any order.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.RedPacketInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RedPacketPresenter extends BasePresenter<RedPacketInfoView> {
    private final ApiRepository apiService;

    public RedPacketPresenter(RedPacketInfoView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * id and status are sent through cancelSubscription; the reply arrives at
     * onRedPacketActionResult, a different callback from the one deleteRedPacket uses.
     */
    public void saveRedPacketSetting(String id, String status) {
        apiService.cancelSubscription(id, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) { getView().onRedPacketActionResult(response); }
                });
    }

    /**
     * Looks up by a single id and passes the full HbInfoBean response to showHbInfo.
     */
    public void loadHbInfo(String id) {
        apiService.fetchHbInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HbInfoBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<HbInfoBean> response) { getView().showHbInfo(response); }
                });
    }

    /**
     * priceMin is passed as a string, so any number formatting is up to the caller; this method
     * does no parsing.
     */
    public void loadRedPacketInfo(String priceMin) {
        apiService.fetchRedPacketInfo(priceMin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RedPacketInfoBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<RedPacketInfoBean> response) { getView().showRedPacketInfo(response); }
                });
    }

    /**
     * The parameter named watch is the only argument passed to removeItem, unchanged.
     */
    public void deleteRedPacket(String watch) {
        apiService.removeItem(watch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    // A delete result is reported through onRedPackActionDone as the full
                    // response.
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) { getView().onRedPackActionDone(response); }
                });
    }

    /**
     * receiverId and senderId are forwarded to applyForShare in that order; swapping them at a
     * call site would not be caught, as both are plain strings.
     */
    public void loadShareApply(String receiverId, String senderId) {
        apiService.applyForShare(receiverId, senderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShareApplyBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<ShareApplyBean> response) { getView().showShareApply(response); }
                });
    }

    /**
     * flag and version are sent unchanged; the result goes to showRedPackZuLi as the full
     * response.
     */
    public void loadRedPackGroup(String flag, String version) {
        apiService.fetchRedPacketGroup(flag, version).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RedPackZuLiBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<RedPackZuLiBean> response) { getView().showRedPackZuLi(response); }
                });
    }
}
