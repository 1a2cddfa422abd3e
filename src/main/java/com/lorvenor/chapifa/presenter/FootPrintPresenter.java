/*
 * Connects the footprint screen to ApiRepository. Each public method starts one request with the
 * caller's strings, subscribes on the RxJava io scheduler and delivers the result to FootPrintView
 * on the Android main thread. Every subscription's Disposable goes to the inherited addDisposable.
 * The methods share only the api field, so they can be called in any order and repeatedly, and
 * each call opens its own request.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.FootPrintView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FootPrintPresenter extends BasePresenter<FootPrintView> {
    /**
     * Each presenter creates its own ApiRepository and never reassigns it.
     */
    private final ApiRepository api = new ApiRepository();

    public FootPrintPresenter(FootPrintView view) {
        super(view);
    }

    public void addFavorite(String id, String type) {
        // Forwards id and type unchanged to cancelAppointment. A success reaches
        // onFootPrintActionDone with the whole BaseResponse, so the view can read more than the
        // payload.
        api.cancelAppointment(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> resp) {
                        getView().onFootPrintActionDone(resp);
                    }
                });
    }

    public void removeFavorite(String id, String type) {
        // Sends id and type to updateRemark. Success is reported through onFootPrintResult, a
        // different view callback from the one addFavorite uses, again with the whole response.
        api.updateRemark(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> resp) {
                        getView().onFootPrintResult(resp);
                    }
                });
    }

    // 加载足迹列表
    public void loadFootPrint(String page, String pageSize, String type) {
        api.fetchFootPrints(page, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<FootPrintBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<FootPrintBean> resp) {
                        // Only the payload from getData() reaches the view, so showFootPrint never
                        // sees the response's other fields.
                        getView().showFootPrint(resp.getData());
                    }
                });
    }
}
