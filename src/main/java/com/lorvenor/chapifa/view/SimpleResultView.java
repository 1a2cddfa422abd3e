/*
 * A minimal contract like BaseResultView: one callback that takes a BaseResponse wrapper around
 * BaseBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface SimpleResultView extends BaseView {
    void onSimpleResult(BaseResponse<BaseBean> response);
}
