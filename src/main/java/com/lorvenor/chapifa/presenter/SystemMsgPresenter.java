/*
 * Serves a SystemMsgView with two requests against ApiRepository: a paged list of system messages
 * and a call that removes an entry. Both run on the io scheduler, report on the main thread, and
 * register their subscription through addDisposable. They share only the repository field.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SystemMsgBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.SystemMsgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SystemMsgPresenter extends BasePresenter<SystemMsgView> {
    private final ApiRepository apiService;

    public SystemMsgPresenter(SystemMsgView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * limit, page and content_1 go to fetchSystemMessages unchanged. Only the unwrapped
     * SystemMsgBean goes to showSystemMsg, so the view never sees the response wrapper.
     */
    public void getSystemMsgs(String limit, String page, String content_1) {
        apiService.fetchSystemMessages(limit,page,content_1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SystemMsgBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SystemMsgBean> response) {
                        getView().showSystemMsg(response.getData());
                    }
                });
    }

    /**
     * Sends the date string to removeEntry and passes the whole BaseBean response to
     * onSystemActionResult. No message detail is returned through this path.
     */
    public void getSystemMsgDetail(String  date) {
        apiService.removeEntry(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onSystemActionResult(response);
                    }
                });
    }
}
