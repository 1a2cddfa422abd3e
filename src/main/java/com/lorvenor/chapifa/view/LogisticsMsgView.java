/*
 * One callback that passes an unwrapped LogisticsMsgBean to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;

public interface LogisticsMsgView extends BaseView {
    void showLogisticsMsg(LogisticsMsgBean msg);
}
