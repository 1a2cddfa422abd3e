/*
 * One callback passes a PointRegistBean directly; onPointTaskResult and onPointsResult both take
 * BaseResponse<BaseBean>, so only the method called separates them.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;

public interface PointRegistView2 extends BaseView{
    void showPointRegist(PointRegistBean homePointListBean);
    void onPointTaskResult(BaseResponse<BaseBean> baseResponse);
    void onPointsResult(BaseResponse<BaseBean> baseResponse);
}
