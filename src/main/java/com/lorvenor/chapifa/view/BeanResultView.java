/*
 * A single callback hands an implementer a bare BaseBean result, with no BaseResponse wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface BeanResultView extends BaseView {
    void showBeanResult(BaseBean baseResponse);
}
