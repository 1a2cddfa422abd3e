/*
 * Points presenter for a PointRegistView2 with two loads that both land in showPointRegist and two
 * BaseBean actions with their own callbacks. Each call is subscribed on the IO scheduler,
 * delivered on the Android main thread and registered through addDisposable. The two loads unwrap
 * the response with getData(), while the action results keep the whole BaseResponse.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.view.PointRegistView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TransferPresenter extends BasePresenter<PointRegistView2> {

    private final ApiRepository api;

    public TransferPresenter(PointRegistView2 view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * The four language-code strings go to fetchPointPage in order, and only the payload reaches
     * showPointRegist.
     */
    public void transferPoints(String languageCode,String languageCode1, String languageCode2, String languageCode3) {
        api.fetchPointPage(languageCode,languageCode1,languageCode2,languageCode3)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> r) {
                        getView().showPointRegist(r.getData());
                    }
                });

    }

    /**
     * ghMainId is the only argument to deleteArticle, and onPointTaskResult receives the response.
     */
    public void submitRecharge(String ghMainId) {
        api.deleteArticle(ghMainId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onPointTaskResult(r);
                    }
                });
    }
    /**
     * Shares showPointRegist with transferPoints, so the view gets the same callback for both. The
     * arguments go to fetchPointRegistration in order.
     */
    public void exchangePoints(String ghMainId,String deviceId ,String token,String token1) {
        api.fetchPointRegistration(ghMainId,deviceId,token,token1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> r) {
                        getView().showPointRegist(r.getData());
                    }
                });
    }
    /**
     * ghMainId and status are passed to revokeShareToken, and onPointsResult reports the result.
     */
    public void updateSetting(String ghMainId,String status ) {

        api.revokeShareToken(ghMainId,status)
                .subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onPointsResult(r);
                    }
                });
    }

}
