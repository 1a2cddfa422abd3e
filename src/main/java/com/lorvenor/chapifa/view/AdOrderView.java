/*
 * Receives ad orders as an unwrapped list bean, and the outcome of an order action as the whole
 * BaseResponse wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.BaseBean;

public interface AdOrderView extends BaseView {
    void showAdOrders(AdOrderListBean orders);
    void onAdOrderResult(BaseResponse<BaseBean> response);
}
