/*
 * Declares headline callbacks in two styles: orders, apply data and the headline list arrive as
 * unwrapped beans, while payment data and the generic action outcome arrive wrapped in
 * BaseResponse.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;

public interface HeadLineView extends BaseView{
    void showHeadLineOrders(HeadLineOrderListBean headLineOrderBeanList);
    void onHeadLineActionResult(BaseResponse<BaseBean> baseResponse);
    void showHeadLinePay(BaseResponse<HeadLinePayBean> baseResponse);
    /**
     * Receives a bare HeadLineApplyBean, not a BaseResponse, despite the parameter name.
     */
    void showHeadLineApply(HeadLineApplyBean baseResponse);
    void showHeadLineList(HeadLineListBean headLineListBeanBaseResponse);
}
