/*
 * A badge count, an empty state and two BaseBean outcomes. showEmptyState carries no data, and the
 * count is a boxed Integer, so null can be passed.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface MiscActionView extends BaseView {
    void showBadgeCount(Integer count);
    void showEmptyState();
    void onTertiaryResult(BaseResponse<BaseBean> response);
    void onSecondaryResult(BaseResponse<BaseBean> response);
}
