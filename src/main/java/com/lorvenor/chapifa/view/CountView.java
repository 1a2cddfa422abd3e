/*
 * A single callback that receives an Integer count inside a BaseResponse wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;

public interface CountView extends BaseView {
    void onCountResult(BaseResponse<Integer> response);
}
