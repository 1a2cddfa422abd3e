/*
 * Drives a bank-card screen: each public method sends one ApiRepository request for a BankView,
 * runs it on RxJava's IO scheduler and hands the result back on the Android main thread. Every
 * subscription's Disposable goes to addDisposable from BasePresenter. The view is read through
 * getView() twice: once when the observer is built and again when the success callback fires. The
 * methods share only the api field and are independent of each other, so no call order is
 * required.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.view.BankView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BankPresenter extends BasePresenter<BankView> {

    /**
     * One repository instance per presenter, created in the constructor and reused by every
     * request below.
     */
    private final ApiRepository api;

    public BankPresenter(BankView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * Only the list payload from getData() reaches getUserBankList, so the BaseResponse wrapper is
     * dropped here, whereas the other methods in this class pass the whole response.
     */
    public void loadBankList(String userId) {
        // Subscribing on Schedulers.io() keeps the network work off the main thread, and observeOn
        // moves onSuccess to the Android main thread, the only thread views may be touched from.
        api.fetchCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<CardListBean>>>(getView()) {
                    // Registering the Disposable lets BasePresenter hold the subscription; without
                    // it the presenter would have no handle on this request.
                    @Override public void onSubscribe(Disposable d) {addDisposable(d);}
                    @Override
                    public void onSuccess(BaseResponse<List<CardListBean>> r) {
                        getView().getUserBankList(r.getData());
                    }
                });
    }

    /**
     * tagId is the only argument to fetchTokenString, and the view gets the full String response
     * through getBandSMS.
     */
    public void requestSmsCode(String tagId) {
        api.fetchTokenString(tagId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<String> r) {
                        getView().getBandSMS(r);
                    }
                });
    }
    /**
     * The four strings go to submitHeadlineFeedback in the same order, and the BaseBean response
     * is routed to onBankOtherResult.
     */
    public void updateBankInfo(String cardId,String code ,String status ,String dist) {

        api.submitHeadlineFeedback(cardId,code,status,dist)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onBankOtherResult(r);
                    }
                });
    }
    /**
     * ghCardId and ghCard are passed to verifyCode, whose result lands in onBankQueryResult.
     */
    public void saveBankCard(String ghCardId,String ghCard) {
        api.verifyCode(ghCardId,ghCard)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onBankQueryResult(r);
                    }
                });
    }
    /**
     * id and bank are passed to updateNickname, and the outcome is reported through
     * onBankActionResult.
     */
    public void deleteBankCard(String id,String bank) {

        api.updateNickname(id,bank)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<com.lorvenor.chapifa.bean.BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> r) {
                        getView().onBankActionResult(r);
                    }
                });
    }
}
