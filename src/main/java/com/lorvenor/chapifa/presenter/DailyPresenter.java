/*
 * Fetches one DailyNewBean for a DailyNewView, running the request on the IO scheduler and
 * delivering the full BaseResponse to showDailyNew on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.view.DailyNewView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DailyPresenter extends BasePresenter<DailyNewView> {

    private final ApiRepository api;

    public DailyPresenter(DailyNewView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * For example, loadDailyNews(c1, A, B) calls fetchDailyNew(c1, B, A): callers keep callType
     * second while the repository receives countType second.
     */
    public void loadDailyNews(String companyId, String callType, String countType) {
        // the API expects the third argument before the second
        api.fetchDailyNew(companyId,countType,callType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<DailyNewBean>>(getView()) {
                    // The Disposable is registered so the presenter keeps a handle on this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(BaseResponse<DailyNewBean> r) {
                        getView().showDailyNew(r);
                    }
                });
    }

}
