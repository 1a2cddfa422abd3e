/*
 * One callback that receives the whole BaseResponse wrapper of BaseBean for an apply request.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface ApplyView extends BaseView {
    void onApplyResult(BaseResponse<BaseBean> response);
}
