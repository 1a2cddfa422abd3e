/*
 * Loads three independent lists for a ChatHelpView: chat shops by coupon id, help entries by user
 * id and guess-like items by user id. Each method subscribes an ApiRepository call on the IO
 * scheduler, observes it on the Android main thread and registers the Disposable through
 * addDisposable. Only loadChatHelp unwraps the response with getData(); the other two pass the
 * whole BaseResponse so the view can inspect it.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.view.ChatHelpView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter2 extends BasePresenter<ChatHelpView> {

    private final ApiRepository api;

    public ChatPresenter2(ChatHelpView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * couponId is the only argument to fetchNewShopChats, and the full response, not just its
     * list, goes to showChatShops.
     */
    public void loadChatShops(String couponId) {

        api.fetchNewShopChats(couponId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<java.util.List<ChatShopNewBean>>>(getView()) {
                    @Override public void onSubscribe(Disposable d) {addDisposable(d);}
                    @Override
                    public void onSuccess(BaseResponse<java.util.List<ChatShopNewBean>> r) {
                        getView().showChatShops(r);
                    }
                });
    }
    /**
     * showChatHelp receives only the list from getData(), so the view sees none of the response
     * wrapper's fields for this call.
     */
    public void loadChatHelp(String userId) {
        api.fetchChatHelp(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ChatHelpBean>>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<ChatHelpBean>> r) {
                        getView().showChatHelp(r.getData());
                    }
                });
    }

    /**
     * Uses the same threading as the other loads, and showGuessLikeList is given the whole
     * BaseResponse.
     */
    public void loadGuessLikes(String userId) {

        api.fetchGuessLikeList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<GuessLikeListBean>>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<GuessLikeListBean>> r) {
                        getView().showGuessLikeList(r);
                    }
                });
    }



}
