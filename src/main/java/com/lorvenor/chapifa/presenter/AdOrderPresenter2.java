/*
 * Drives an advertising screen through an AdView2: submitting an ad order, changing an ad's
 * status, and loading a promotion list and the full ad list. Every method follows one pattern: a
 * single ApiRepository call subscribed on the IO scheduler, observed on the main thread, with its
 * Disposable passed to addDisposable and its result forwarded to one view callback. The two
 * actions hand the view the whole BaseResponse, while the two loaders pass only getData().
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.AdView2;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdOrderPresenter2 extends BasePresenter<AdView2> {
    private final ApiRepository apiService;

    public AdOrderPresenter2(AdView2 view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * paramJson is passed through as one prebuilt string; this method neither builds nor checks
     * it, so its format is entirely the caller's responsibility.
     */
    public void submitAdOrder(String paramJson) {
        apiService.submitAdOrder(paramJson)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseObserver<BaseResponse<SubmitAdOrderBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<SubmitAdOrderBean> response) { getView().showAdOrderSubmitted(response); }
        });
    }

    /**
     * id and status go to deleteCollection in that order, and the outcome reaches onAdActionResult
     * as the full BaseResponse rather than just its data.
     */
    public void updateAdStatus(String id, String status) {
        apiService.deleteCollection(id, status)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
            @Override
            public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override
            public void onNext(BaseResponse<BaseBean> response) { getView().onAdActionResult(response); }
        });
    }

    /**
     * search, categoryId and price are forwarded positionally to fetchBabyPromotionsByDate, so
     * reordering the parameters here would silently change what is sent.
     */
    public void loadBabyPromoteList(String search, String categoryId, String price) {
        apiService.fetchBabyPromotionsByDate(search, categoryId, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BabyPromoteListBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<BabyPromoteListBean> response) { getView().showBabyPromoteList(response.getData()); }
                });
    }

    /**
     * Takes no filter arguments; the whole List of AdListBean from fetchAdListAll is handed to
     * showAdList in one piece.
     */
    public void loadAdList() {
        apiService.fetchAdListAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AdListBean>>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<List<AdListBean>> response) { getView().showAdList(response.getData()); }
                });
    }
}
