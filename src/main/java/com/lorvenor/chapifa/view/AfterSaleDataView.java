/*
 * Delivers after-sale data as an unwrapped bean and, separately, an after-sale data action's
 * outcome as a BaseResponse wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;

public interface AfterSaleDataView extends BaseView {
    void showUserAfterSaleData(UserAfterSaleDataBean data);
    void onAfterSaleDataResult(BaseResponse<BaseBean> response);
}
