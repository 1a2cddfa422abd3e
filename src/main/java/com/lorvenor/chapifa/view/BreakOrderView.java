/*
 * Break order callbacks, each taking a BaseResponse wrapper. Two carry lists, of BreakOrderBean
 * and of BreakOrderSendBean, and one carries a BaseBean action outcome.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;

import java.util.List;

public interface BreakOrderView extends BaseView {
    void onBreakOrderList(BaseResponse<List<BreakOrderBean>> response);
    void onBreakOrderActionResult(BaseResponse<BaseBean> response);
    void onBreakOrderSendList(BaseResponse<List<BreakOrderSendBean>> response);
}
