/*
 * A single callback that receives a BaseResponse wrapper around a list of UnitBean entries.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.UnitBean;

import java.util.List;

public interface UnitView extends BaseView {
    void onUnitList(BaseResponse<List<UnitBean>> response);
}
