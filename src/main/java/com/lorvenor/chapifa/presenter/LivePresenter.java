/*
 * Drives a LiveView through thirteen independent requests, each built the same way. Arguments are
 * forwarded unchanged and in order to one ApiRepository method, and the request runs on RxJava's
 * IO scheduler. Results come back on the Android main thread, and the subscription's Disposable is
 * handed to the presenter through addDisposable. Every success callback here passes the whole
 * BaseResponse, never response.getData(), so unwrapping is the view's job. The methods share only
 * the repository field and the view, and none reads the result of another.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.LiveView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LivePresenter extends BasePresenter<LiveView> {
    /**
     * Created per presenter and not shared with other presenters.
     */
    private final ApiRepository api = new ApiRepository();

    public LivePresenter(LiveView view) {
        super(view);
    }

    /**
     * Sends liveRoomCode, token and id in that order to updateProfileField and reports the full
     * response to onLiveNoticeResult.
     */
    public void sendWarning(String liveRoomCode, String token, String id) {
        // The request is subscribed at once; nothing here cancels an earlier one first.
        api.updateProfileField(liveRoomCode, token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Each call hands over its own Disposable, so two quick sendWarning calls
                        // give two requests and two onLiveNoticeResult calls.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveNoticeResult(response);
                    }
                });
    }


    /**
     * Forwards confirmStatus, status and err to fetchTaskCount; the response carries an Integer
     * payload, which the view receives still wrapped through onLiveCount.
     */
    public void updateProductIds(String confirmStatus, String status, String err) {
        api.fetchTaskCount(confirmStatus, status, err)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        // Runs on the main thread because of the observeOn above, so the view can
                        // touch UI state directly.
                        getView().onLiveCount(response);
                    }
                });
    }


    /**
     * Passes roomCode, token and id to submitSignature and reports to onLiveStopResult.
     */
    public void reportLiveStatus(String roomCode, String token, String id) {
        api.submitSignature(roomCode, token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveStopResult(response);
                    }
                });
    }


    /**
     * Sends id, liveGoodsList and liveNotice, all as strings, to bindPhoneNumber; nothing here
     * converts a list, so any list must already be encoded into liveGoodsList by the caller.
     */
    public void addLiveGoods(String id, String liveGoodsList, String liveNotice) {
        api.bindPhoneNumber(id, liveGoodsList, liveNotice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveGenericResult(response);
                    }
                });
    }


    /**
     * Forwards its five strings as sex, id, liveRoomCode, spareField, temp to updateCartItem; the
     * view learns the outcome through onLiveActionResult.
     */
    public void updateLiveSchedule(String sex, String id, String liveRoomCode, String spareField, String temp) {
        api.updateCartItem(sex, id, liveRoomCode, spareField, temp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveActionResult(response);
                    }
                });
    }


    /**
     * Creates a room from the single avatar string through createChatRoom; onRoomCreated gets the
     * BaseResponse holding a CreatRoomBean.
     */
    public void createLiveRoom(String avatar) {
        // avatar is not checked for null or empty before it is forwarded.
        api.createChatRoom(avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<CreatRoomBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CreatRoomBean> response) {
                        getView().onRoomCreated(response);
                    }
                });
    }


    /**
     * Forwards resume, then id, to updateContactInfo, the same repository method
     * ShopPresenter.loadShopBanners calls; here the result goes to onLiveFollowResult instead of
     * onShopEditResult.
     */
    public void followShop(String resume, String id) {
        api.updateContactInfo(resume, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveFollowResult(response);
                    }
                });
    }


    /**
     * Sends token and id to updateAvatar; onLiveShareResult receives the response.
     */
    public void closeLive(String token, String id) {
        api.updateAvatar(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onLiveShareResult(response);
                    }
                });
    }


    /**
     * Takes no arguments: fetchStringList returns a List<String> payload, delivered still wrapped
     * to onLiveTags.
     */
    public void loadLiveTags() {
        api.fetchStringList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<String>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        // The response is not inspected here, so an empty or missing list reaches
                        // onLiveTags as is.
                        getView().onLiveTags(response);
                    }
                });
    }


    /**
     * Forwards confirmStatus and unionId to fetchLiveInfo; onLiveInfo gets the
     * BaseResponse<LiveInfoBean>.
     */
    public void getLiveInfo(String confirmStatus, String unionId) {
        api.fetchLiveInfo(confirmStatus, unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LiveInfoBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LiveInfoBean> response) {
                        // getView() is fetched at delivery time inside the callback, not when
                        // getLiveInfo was called.
                        getView().onLiveInfo(response);
                    }
                });
    }


    /**
     * Passes flag1, flag2 and status to fetchLiveList and hands the wrapped LiveListBean to
     * onLiveList.
     */
    public void loadLiveList(String flag1, String flag2, String status) {
        api.fetchLiveList(flag1, flag2, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LiveListBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LiveListBean> response) {
                        // Repeated loadLiveList calls each deliver to onLiveList in whatever order
                        // their responses finish; nothing here drops stale ones.
                        getView().onLiveList(response);
                    }
                });
    }

    /**
     * Forwards status alone to fetchLiveGoods; the List<LiveGoodsBean> stays inside the response
     * passed to onLiveGoodsList.
     */
    public void loadLiveGoods(String status) {
        api.fetchLiveGoods(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<LiveGoodsBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<LiveGoodsBean>> response) {
                        getView().onLiveGoodsList(response);
                    }
                });
    }

    /**
     * Same shape as loadLiveGoods, but calls fetchLiveStartInfo and reports through
     * onLiveStartInfo.
     */
    public void loadLiveStartInfo(String status) {
        api.fetchLiveStartInfo(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LiveStartInfoBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LiveStartInfoBean> response) {
                        getView().onLiveStartInfo(response);
                    }
                });
    }

}
