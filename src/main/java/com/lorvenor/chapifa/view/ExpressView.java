/*
 * A single callback that receives a BaseResponse wrapper around a list of ExpressBean entries.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ExpressBean;

import java.util.List;

public interface ExpressView extends BaseView {
    void onExpressList(BaseResponse<List<ExpressBean>> response);
}
