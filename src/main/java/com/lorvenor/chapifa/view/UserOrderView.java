/*
 * One callback, userorderlist, receives a BaseResponse wrapping a single UserOrderBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.UserOrderBean;

public interface UserOrderView extends BaseView {

    void userorderlist  (BaseResponse<UserOrderBean> baseResponse);
}
