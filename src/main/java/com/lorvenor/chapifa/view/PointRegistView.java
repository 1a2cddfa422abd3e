/*
 * Registration data arrives as an unwrapped PointRegistBean, the same type that PointView and
 * StrictRecommendView take. The submit and other outcomes come as BaseResponse wrappers.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;

public interface PointRegistView extends BaseView {
    void showPointRegistration(PointRegistBean registration);
    void onPointOtherResult(BaseResponse<BaseBean> response);
    void onPointSubmitResult(BaseResponse<BaseBean> response);
}
