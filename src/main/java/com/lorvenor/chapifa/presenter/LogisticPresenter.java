/*
 * Looks up tracking entries for one logistics number. fetchLastLogistics runs on the IO scheduler
 * and results are observed on the Android main thread. LogisticsView gets the whole BaseResponse
 * through onLogisticsList. The Disposable is passed to addDisposable as soon as the request
 * subscribes.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.LogisticsView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogisticPresenter extends BasePresenter<LogisticsView> {
    private final ApiRepository model = new ApiRepository();

    public LogisticPresenter(LogisticsView view) {
        super(view);
    }

    /**
     * 获取物流信息
     */
    public void loadLastLogists(String logisticsNumber) {
        // logisticsNumber is forwarded unchanged; no format or empty check happens here.
        model.fetchLastLogistics(logisticsNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<LastLogistBean>>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<LastLogistBean>> response) {
                        // The wrapper is passed rather than the list, so the view decides how to
                        // treat an empty or missing List<LastLogistBean>.
                        getView().onLogisticsList(response);
                    }

                });
    }
}
