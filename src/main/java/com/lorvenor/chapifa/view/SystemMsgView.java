/*
 * System messages arrive as an unwrapped SystemMsgBean. An action's outcome arrives as a
 * BaseResponse wrapper around BaseBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SystemMsgBean;

public interface SystemMsgView extends BaseView {
    void showSystemMsg(SystemMsgBean msg);
    void onSystemActionResult(BaseResponse<BaseBean> response);
}
