/*
 * Loads history messages for a HistoryMsgView. getHistoryMsgs sends token, page, status and type
 * to fetchHistoryMessages on the io scheduler and delivers the unwrapped HistoryMsgBean to
 * showHistoryMsg on the main thread. The subscription is registered through addDisposable when it
 * starts.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HistoryMsgBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.HistoryMsgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryMsgPresenter extends BasePresenter<HistoryMsgView> {
    private final ApiRepository apiService;

    public HistoryMsgPresenter(HistoryMsgView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * All four arguments are strings passed through unchanged, in the order token, page, status,
     * type. No paging state is kept here, so the caller must track which page to request next.
     */
    public void getHistoryMsgs(String token,String page, String status,String type) {
        apiService.fetchHistoryMessages(token, page,status,type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseObserver<BaseResponse<HistoryMsgBean>>(getView()) {
                @Override
                public void onSubscribed(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse<HistoryMsgBean> response) {
                    getView().showHistoryMsg(response.getData());
                }
            });
    }
}
