/*
 * A single callback that receives a BaseResponse wrapper around a list of LastLogistBean records.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.LastLogistBean;

import java.util.List;

public interface LogisticsView extends BaseView {
    void onLogisticsList(BaseResponse<List<LastLogistBean>> response);
}
