/*
 * The card list arrives unwrapped. The other four results come as BaseResponse wrappers, and the
 * SMS one carries a plain String.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;

import java.util.List;

public interface BankCardView extends BaseView {
    /**
     * Same signature as in BankView, so a class that implements both supplies one shared method.
     */
    void getUserBankList(List<CardListBean> cards);
    void deluserBank(BaseResponse<BaseBean> response);
    void getchinabanks(BaseResponse<List<BankInfoBean>> response);
    void getBandSMS(BaseResponse<String> response);
    void addUserbank(BaseResponse<BaseBean> response);
}
