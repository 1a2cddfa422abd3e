/*
 * One callback that hands an unwrapped HistoryMsgBean to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HistoryMsgBean;

public interface HistoryMsgView extends BaseView {
    void showHistoryMsg(HistoryMsgBean history);
}
