/*
 * Delivers the same PointRegistBean as PointRegistView under a different method name, plus two
 * BaseBean outcomes in BaseResponse wrappers.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;

public interface PointView extends BaseView {
    void showPointRegist(PointRegistBean registration);
    void onPointSecondResult(BaseResponse<BaseBean> response);
    void onPointActionResult(BaseResponse<BaseBean> response);
}
