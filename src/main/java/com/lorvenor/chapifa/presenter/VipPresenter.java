/*
 * Loads the VIP display data for a VipShowView, with no request parameters.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.VipShowView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A single request runs off the main thread. showVipInfo then receives the whole BaseResponse on
 * the main thread. Errors are left to ResponseObserver.
 */
public class VipPresenter extends BasePresenter<VipShowView> {
    /**
     * Each presenter builds its own ApiRepository in the constructor; the field is final and never
     * replaced.
     */
    private final ApiRepository apiService;

    public VipPresenter(VipShowView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * Each call subscribes a new request; earlier ones still in flight are not disposed here, so
     * repeated calls can each reach showVipInfo.
     */
    public void loadVipShow() {
        apiService.fetchVipInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<VipShowBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<VipShowBean> response) { getView().showVipInfo(response); }
                });
    }
}
