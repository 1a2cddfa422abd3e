/*
 * Integral info arrives unwrapped. The Integer count and the list of ChaDianLifeBean both come
 * inside BaseResponse wrappers.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;

import java.util.List;

public interface ChaDianLifeView extends BaseView {
    void showLifeIntegralInfo(IntegralInfoBean info);
    void onIntegralCountResult(BaseResponse<Integer> response);
    void onLifeList(BaseResponse<List<ChaDianLifeBean>> response);
}
