/*
 * Maps each CommentView request to one ApiRepository call and reports its result to a dedicated
 * view callback. Every method uses the same chain: the call runs on the io scheduler, results
 * arrive on the Android main thread, and onSubscribe registers the Disposable with BasePresenter
 * through addDisposable. The six action methods pass the whole BaseResponse to the view, while the
 * four loads pass only response.getData(). Requests share nothing but the repository, so they may
 * be issued in any order or at once; failures go to ResponseObserver, which is given the view.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.view.CommentView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * Single repository built in the constructor; every request in this class goes through it.
     */
    private final ApiRepository model;

    public CommentPresenter(CommentView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * The result arrives in onCommentDeleteResult as the full BaseResponse.
     */
    public void submitComment(String accessToken) {
        // Only the access token is sent, to cancelFollow, and the response is forwarded without
        // being read here.
        model.cancelFollow(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    // onSubscribe runs before any result, so the Disposable is registered with
                    // BasePresenter before the request can complete.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // observeOn above puts this on the main thread, so the view may touch its
                    // widgets directly.
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCommentDeleteResult(response);
                    }
                });
    }

    /**
     * The result arrives in onCommentActionResult.
     */
    public void deleteComment(String requestId) {
        // requestId goes to unlockAccount; no local state changes here, so any visible update is
        // left to the view's callback.
        model.unlockAccount(requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCommentActionResult(response);
                    }
                });
    }

    /**
     * requestId and type go to fetchCommentDetails unchanged; the list of CommentDetailsBean is
     * passed straight to showCommentDetails with no sorting or filtering in this class.
     */
    public void loadComments(String requestId, String type) {
        model.fetchCommentDetails(requestId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<List<CommentDetailsBean>>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<List<CommentDetailsBean>> response) {
                                getView().showCommentDetails(response.getData());
                            }
                        }
                );
    }

    /**
     * The result arrives in onCommentReplyResult.
     */
    public void likeComment(String os) {
        // The single os argument is forwarded to clearNotifications, and the view receives the
        // full response.
        model.clearNotifications(os)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCommentReplyResult(response);
                    }
                });
    }

    /**
     * The result of this request arrives in onCommentExtraResult, so the view must handle it
     * there.
     */
    public void reportComment(String sessionToken) {
        // sessionToken is the only input and is forwarded to deleteUserRecord as is.
        model.deleteUserRecord(sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCommentExtraResult(response);
                    }
                });
    }

    /**
     * subject goes to removeFavorite; on success the full response is handed to
     * onCommentLikeResult, which is the callback for this request.
     */
    public void hideComment(String subject) {
        model.removeFavorite(subject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCommentLikeResult(response);
                    }
                });
    }

    /**
     * The result of this request arrives in onCommentSubmitResult.
     */
    public void replyComment(String emailId, String appId) {
        // emailId and appId go to updateOrderNote in that order, and the view gets the full
        // response.
        model.updateOrderNote(emailId, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCommentSubmitResult(response);
                    }
                });
    }

    /**
     * All five strings are forwarded to fetchCommodityList in declaration order, so a caller that
     * swaps the two classify keys sends them swapped; the unwrapped CommodityModel goes to
     * showCommodity.
     */
    public void loadCommodity(String classifyKey1, String phone, String emailId, String classifyKey2, String accessToken) {
        model.fetchCommodityList(classifyKey1, phone, emailId, classifyKey2, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<CommodityModel>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommodityModel> response) {
                        getView().showCommodity(response.getData());
                    }
                });
    }

    /**
     * Takes only emailId; the unwrapped WaitCommnetBean goes to showWaitComments.
     */
    public void loadWaitComments(String emailId) {
        model.fetchPendingComments(emailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WaitCommnetBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<WaitCommnetBean> response) {
                        getView().showWaitComments(response.getData());
                    }
                });
    }

    /**
     * phone, id, appId and token go to fetchCommitItem in that order; this method delivers
     * response.getData(), a CommitItemBean, to showCommitItem instead of the wrapper.
     */
    public void submitCommit(String phone, String id, String appId, String token) {
        model.fetchCommitItem(phone, id, appId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<CommitItemBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommitItemBean> response) {
                                getView().showCommitItem(response.getData());
                            }
                        }
                );
    }
}
