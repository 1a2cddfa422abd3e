/*
 * Loads two kinds of finance data for a FinanceView: a paged list of records and a set of order
 * statistics. Both methods make one ApiRepository request on the IO scheduler, switch to the main
 * thread, pass the Disposable to addDisposable and give only the response data to the view.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.FinanceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FinancePresenter extends BasePresenter<FinanceView> {
    private final ApiRepository apiService;

    public FinancePresenter(FinanceView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * page and pageSize stay strings and are forwarded unchanged, so the caller chooses the page
     * numbering; this presenter keeps no paging state between calls.
     */
    public void loadFinanceRecords(String id, String type, String page, String pageSize) {
        apiService.fetchFinanceSummary(id, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<FinanceBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onNext(BaseResponse<FinanceBean> response) {
                        getView().showFinance(response.getData());
                    }
                });
    }

    /**
     * Independent of loadFinanceRecords: the two requests may be in flight at the same time, and
     * their results reach different view callbacks.
     */
    public void loadOrderStatistics(String id, String type) {
        apiService.fetchOrderStatistics(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<UuserOrderStjBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<UuserOrderStjBean> response) {
                        getView().showUserOrderStj(response.getData());
                    }
                });
    }
}
