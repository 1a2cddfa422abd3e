/*
 * Shop application callbacks, each taking a BaseResponse wrapper. They carry a String, the applied
 * shop, a no-pay application, a WxPayBean and an annual fee bean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;

public interface ShopApplyView extends BaseView {

    void onStringResult(BaseResponse<String> response);
    void onShopApplied(BaseResponse<AppyShopBean> response);

    void onNoPayApplyResult(BaseResponse<ApplyShopNoPayBean> response);
    /**
     * Same wrapper type as PayView.onPayWxResult, under another name.
     */
    void onWxPayResult(BaseResponse<WxPayBean> response);
    void onAnnualFeeResult(BaseResponse<AnnualFeeBean> response);
}
