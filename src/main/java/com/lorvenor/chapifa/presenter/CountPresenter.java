/*
 * Sends one counter request for a CountView and returns the BaseResponse<Integer> to onCountResult
 * on the Android main thread. The request itself is subscribed on the IO scheduler, and its
 * Disposable is registered through addDisposable.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.view.CountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CountPresenter extends BasePresenter<CountView> {

    private final ApiRepository api;

    public CountPresenter(CountView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * All six strings are forwarded to submitCounter in the order received. showDialog is passed
     * as a plain string like the rest and is not read in this class.
     */
    public void getCount(String tagId, String userId, String showDialog,String accessToken, String deviceId, String remark) {
        api.submitCounter(tagId,userId,showDialog,accessToken,deviceId,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(BaseResponse<Integer> r) {
                        getView().onCountResult(r);
                    }
                });
    }

}
