/*
 * One callback delivers a BaseResponse whose payload is a String.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;

public interface StringResultView extends BaseView {
    void showStringResult(BaseResponse<String> baseResponse);
}
