/*
 * Connects a BankCardView to ApiRepository for bank-card work: adding and deleting a card,
 * requesting an SMS code, listing the user's cards and listing available banks. Each method issues
 * one request on the io scheduler, returns to the main thread, and registers its subscription
 * through addDisposable; they share only the repository field. getBankSms only hands its result to
 * the view, while addUserBank and deleteUserBank take a code back as a parameter (bank_card_sms,
 * code). Any value passed between these calls therefore goes through the caller.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.BankCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserBankPresenter extends BasePresenter<BankCardView> {
    private final ApiRepository apiService;

    public UserBankPresenter(BankCardView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * Seven strings are forwarded to cancelOrder in exactly this order, with bank_card_sms last.
     * Passing them in a different order would shift every later value into the wrong slot.
     */
    public void addUserBank(String user_id, String bank_card, String bank_to, String tele, String order_id,
                            String order_type,String bank_card_sms) {
        apiService.cancelOrder(user_id,bank_card,bank_to,tele,order_id,order_type,bank_card_sms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // The whole BaseResponse goes to addUserbank, so the view can inspect the
                        // wrapper and not only the BaseBean.
                        getView().addUserbank(response);
                    }
                });
    }

    /**
     * id, user_id, mobile and code go to updateLikeStatus in that order, and the whole response
     * goes to deluserBank.
     */
    public void deleteUserBank(String id,String user_id,String mobile,String code){
        apiService.updateLikeStatus(id,user_id,mobile,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().deluserBank(response);
                    }
                });
    }

    /**
     * 获取验证码
     * @param tele
     */
    public void getBankSms(String tele){
        // Only tele is sent, to fetchTokenString. The BaseResponse<String> is passed whole to
        // getBandSMS, and nothing is kept in the presenter.
        apiService.fetchTokenString(tele)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        getView().getBandSMS(response);
                    }
                });
    }

    /**
     * 获取信用卡列表
     * @param token
     */
    public void getUserBankList2(String token) {
        // Sends token to fetchCardList. Unlike the bank list below, only getData() reaches the
        // view, so getUserBankList receives the List<CardListBean> itself.
        apiService.fetchCardList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<CardListBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CardListBean>> response) {
                        getView().getUserBankList(response.getData());
                    }
                });
    }

    /**
     * 获取银行列表
     */
    public void getChinaBanks(){
        // Takes no arguments, so the same request is sent each time. The whole wrapper around the
        // List<BankInfoBean> goes to getchinabanks.
        apiService.fetchBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<BankInfoBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BankInfoBean>> response) {
                        getView().getchinabanks(response);
                    }
                });
    }
}
