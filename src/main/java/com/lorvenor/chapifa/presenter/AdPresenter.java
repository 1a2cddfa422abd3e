/*
 * Backs the ad screens with six independent ApiRepository requests that all follow one pattern.
 * Each subscribes on the IO scheduler and observes on the Android main thread. It hands its
 * Disposable to addDisposable when the subscription starts, then calls exactly one AdView method.
 * Four of them (onSubmitAdOrder, onAdSubmitStatus, onSamplePictures, onAdActionResult) receive the
 * full BaseResponse wrapper. The two list screens receive only getData(). Apart from the
 * repository no state is kept, so results reach the view in whatever order the requests finish.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.AdView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdPresenter extends BasePresenter<AdView> {
    /**
     * Created once per presenter and reused by all six requests below.
     */
    private final ApiRepository model = new ApiRepository();

    public AdPresenter(AdView view) {
        super(view);
    }

    /**
     * Passes the id to submitAdOrderQuick. The view gets the complete
     * BaseResponse<SubmitAdOrderBean> through onSubmitAdOrder and has to unwrap the data itself.
     */
    public void loadSubmitAdOrder(String id) {
        model.submitAdOrderQuick(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SubmitAdOrderBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The Disposable is handed over as soon as the subscription begins, before
                        // any result or error can arrive.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SubmitAdOrderBean> response) {
                        getView().onSubmitAdOrder(response);
                    }

                });
    }

    /**
     * 提交广告状态
     */
    public void updateAdStatus(String userId, String deviceId) {
        // The userId and deviceId pair goes to addAddress in that order. The resulting
        // BaseResponse<BaseBean> is reported through onAdSubmitStatus.
        model.addAddress(userId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onAdSubmitStatus(response);
                    }

                });
    }

    /**
     * 获取推广分享
     */
    public void loadBabyPromotes(String userID,
                                 String pageCount,
                                 String pageSize) {
        // userID, pageCount and pageSize are forwarded untouched to fetchBabyPromotions. Any page
        // numbering or size limits are left to the caller and the repository.
        model.fetchBabyPromotions(userID, pageCount, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BabyPromoteListBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BabyPromoteListBean> response) {
                        // Only the BabyPromoteListBean payload reaches the view, with no null
                        // check on getData().
                        getView().showBabyPromoteList(response.getData());
                    }

                });
    }

    /**
     * 获取样品展示
     */
    public void loadSamplePictures(final String adId) {
        // adId is declared final, yet it is only used as the argument to fetchSamplePictures; the
        // anonymous observer never reads it.
        model.fetchSamplePictures(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SamplePictureBean>>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SamplePictureBean>> response) {
                        // The wrapper around the picture list is passed whole, so an empty or
                        // missing list is the view's to handle.
                        getView().onSamplePictures(response);
                    }

                });
    }

    /**
     * 获取广告列表
     */
    public void loadAdList() {
        // Takes no arguments, so every call asks the repository for the same list.
        model.fetchAdList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AdListBean>>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AdListBean>> response) {
                        // The list from getData() goes straight to showAdList unchecked; a null or
                        // empty payload reaches the view as it is.
                        getView().showAdList(response.getData());
                    }

                });
    }

    /**
     * 撤销任务
     */
    public void cancelAdOrder(String adId) {
        // Sends adId to revokeVoucher. The BaseResponse<BaseBean> is reported through
        // onAdActionResult, a callback separate from the submit and status results.
        model.revokeVoucher(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onAdActionResult(response);
                    }

                });
    }

}
