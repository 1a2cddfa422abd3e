/*
 * A single callback that receives a BaseResponse wrapper around a NewProductTryBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.NewProductTryBean;

public interface NewProductTryView extends BaseView {
    void onNewProductTry(BaseResponse<NewProductTryBean> response);
}
