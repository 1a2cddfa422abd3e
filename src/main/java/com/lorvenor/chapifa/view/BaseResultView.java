/*
 * A minimal contract: one callback that takes the whole BaseResponse wrapper around a BaseBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface BaseResultView extends BaseView {
    void onBaseActionResult(BaseResponse<BaseBean> response);
}
