/*
 * Fetches one withdrawal's detail record for a WithDrawDetailView.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.WithDrawDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One request: id and type go to fetchWithdrawDetail on the IO scheduler. showWithDrawDetail
 * then receives the whole BaseResponse on the main thread, not just the WithDrawDetalBean data.
 */
public class WithdrawPresenter extends BasePresenter<WithDrawDetailView> {
    private final ApiRepository apiService;

    /**
     * The view goes to BasePresenter, and a separate ApiRepository is created for this presenter
     * alone.
     */
    public WithdrawPresenter(WithDrawDetailView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * id and type are forwarded unchanged in that order; nothing is checked here, so empty or null
     * strings go straight to fetchWithdrawDetail.
     */
    public void loadWithdrawDetail(String id, String type) {
        apiService.fetchWithdrawDetail(id, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WithDrawDetalBean>>(getView()) {
                    // RxJava calls onSubscribe before any onNext, so the Disposable reaches
                    // addDisposable before a result can arrive.
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<WithDrawDetalBean> response) { getView().showWithDrawDetail(response); }
                });
    }
}
