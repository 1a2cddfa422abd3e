/*
 * Looks up logistics information for a LogisticsMsgView. getLogistics passes type, company and
 * number to fetchLogisticsMessage, runs the request on the io scheduler, and hands the unwrapped
 * LogisticsMsgBean to showLogisticsMsg on the main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.LogisticsMsgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogisticsPresenter extends BasePresenter<LogisticsMsgView> {
    private final ApiRepository apiService;

    public LogisticsPresenter(LogisticsMsgView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    public void getLogistics(String type, String company, String number) {
        // Arguments are forwarded in their declared order. The presenter keeps no previous result,
        // so each call issues a fresh request.
        apiService.fetchLogisticsMessage(type,company,number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LogisticsMsgBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Hands the subscription to the presenter through addDisposable as soon as
                        // it starts.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LogisticsMsgBean> response) {
                        getView().showLogisticsMsg(response.getData());
                    }
                });
    }
}
