/*
 * Connects a ChatView to ApiRepository. Each public method starts one network request on the
 * RxJava io scheduler, switches the result to the Android main thread, and hands it to a matching
 * ChatView callback. The methods share only the repository built in the constructor and the view
 * held by BasePresenter. Nothing here orders or serializes the calls, so requests can overlap and
 * results reach the view in whatever order the server answers.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ChatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter extends BasePresenter<ChatView> {
    /**
     * One repository per presenter, created in the constructor and reused by every request below;
     * being final, it cannot be replaced after construction.
     */
    private final ApiRepository apiService;

    public ChatPresenter(ChatView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * Sends token and id to addFavorite in that order. The full BaseResponse, not only getData(),
     * goes to onChatSendResult, so the view receives the whole response wrapper.
     */
    public void sendChatMsg(String token,String id) {
        // subscribeOn(io) runs the repository call off the main thread, and observeOn(mainThread)
        // brings onSuccess back to the UI thread where the view may be touched. Without observeOn
        // the view callback would run on a background thread.
        apiService.addFavorite(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription through the inherited addDisposable as soon
                        // as it starts, so the presenter keeps a handle to the in-flight request;
                        // every method in this class repeats this step.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatSendResult(response);
                    }
                });
    }

    /**
     * Calls confirmReceipt with groupId and passes the whole response to onChatDeleteResult. The
     * payload type is BaseBean, so no chat details come back through this path.
     */
    public void getChatInfo(String groupId) {
        apiService.confirmReceipt(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatDeleteResult(response);
                    }
                });
    }

    /**
     * user_id and groupId go to leaveGroup in that order; the whole response goes to
     * onChatActionResult.
     */
    public void setChatStatus(String user_id, String  groupId) {
        apiService.leaveGroup(user_id, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatActionResult(response);
                    }
                });
    }

    /**
     * This is the only request here whose payload is a ChatMsgListBean. The wrapper is forwarded
     * whole, so onChatMsgList must call getData() itself to reach the list.
     */
    public void getChatMsgList(String groupId) {
        apiService.fetchChatMessages(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ChatMsgListBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ChatMsgListBean> response) {
                        getView().onChatMsgList(response);
                    }
                });
    }

    public void getChatMessage(String id) {
        apiService.fetchMessageDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<GetMsgMsgBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetMsgMsgBean> response) {
                        // Unlike most callbacks in this class, only getData() is forwarded, so
                        // showGetMsg receives the GetMsgMsgBean without its wrapper.
                        getView().showGetMsg(response.getData());
                    }
                });
    }

    /**
     * content_1 and max_id go to updateSettingValue in that order, and the whole response is
     * reported to onChatReadResult.
     */
    public void readChatMsg(String content_1,String  max_id) {
        apiService.updateSettingValue(content_1, max_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onChatReadResult(response);
                    }
                });
    }
}
