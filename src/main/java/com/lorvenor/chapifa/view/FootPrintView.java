/*
 * One callback takes the footprint bean directly; two others share BaseResponse<BaseBean>, so only
 * the method called tells their outcomes apart.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.FootPrintBean;

public interface FootPrintView extends BaseView{
    void showFootPrint(FootPrintBean footPrintBean);
    void onFootPrintActionDone(BaseResponse<BaseBean> stringBaseBean);

    void onFootPrintResult(BaseResponse<BaseBean> baseResponse);
}
