/*
 * Sends a session token to ApiRepository.activateAccount and, on success, asks the RetryView to
 * reload.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.view.RetryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecordPresenter extends BasePresenter<RetryView> {

    private final ApiRepository model;

    public RecordPresenter(RetryView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * The call runs on the io scheduler with its Disposable registered via addDisposable; the
     * response body is ignored and only retryLoad is called, on the main thread. Failures are left
     * to ResponseObserver.
     */
    public void removeRecord(String sessionToken) {
        model.activateAccount(sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().retryLoad();
                    }
                });
    }
}
