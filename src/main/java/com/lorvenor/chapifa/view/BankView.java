/*
 * Bank screen callbacks: an unwrapped card list, plus four BaseResponse wrappers, three carrying
 * BaseBean and one carrying a String.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;

import java.util.List;

public interface BankView extends BaseView {
    void getUserBankList(List<CardListBean> cards);
    void onBankActionResult(BaseResponse<BaseBean> response);
    void onBankQueryResult(BaseResponse<BaseBean> response);
    void onBankOtherResult(BaseResponse<BaseBean> response);
    /**
     * Matches BankCardView's getBandSMS exactly, so one implementation serves both interfaces.
     */
    void getBandSMS(BaseResponse<String> response);
}
