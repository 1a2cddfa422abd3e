/*
 * Loads a shop's comments and sends a reply through one ApiRepository for a ShopCommentView. Both
 * methods run their request on Schedulers.io(), come back to the main thread and register the
 * Disposable via addDisposable. Only loadShopComments branches on the answer's code.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ShopCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's buyer comments (shopcomments) and the seller's reply to one of them
 * (shopcommentsraply). A list answer with code 0 reaches showShopComments as data; the message of
 * any other list answer and of every reply answer goes to showCommentError.
 */
public class ShopCommentPresenter extends BasePresenter<ShopCommentView> {
    /**
     * The one repository shared by both requests.
     */
    private final ApiRepository apiService;

    public ShopCommentPresenter(ShopCommentView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * page, pageSize, shopId, type and status are passed in this order as strings.
     */
    public void loadShopComments(String page, String pageSize, String shopId, String type, String status) {
        apiService.fetchShopComments(page, pageSize, shopId, type, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopCommnetBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<ShopCommnetBean> response) {
                        // Only code 0 counts as success; any other value, negative included, takes
                        // the message path.
                        if (response.getCode() == 0) {
                            getView().showShopComments(response.getData());
                        } else {
                            // On that path the data part of the answer is not read at all.
                            getView().showCommentError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * There is no check on the answer's code here, so the view gets only the message text and must
     * judge success from it.
     */
    public void replyComment(String commentId, String shopId, String content) {
        apiService.updateStoreBanner(commentId, shopId, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) { getView().showCommentError(response.getMsg()); }
                });
    }
}
