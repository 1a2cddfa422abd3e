/*
 * Payment callbacks, all wrapped in BaseResponse: a list of pay types, a plain String result and a
 * WxPayBean result.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;

import java.util.List;

public interface PayView extends BaseView {
    void onPayTypes(BaseResponse<List<PayTypeBean>> response);
    void onPayStringResult(BaseResponse<String> response);
    void onPayWxResult(BaseResponse<WxPayBean> response);
}
