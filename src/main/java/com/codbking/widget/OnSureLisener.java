/*
 * The confirm button calls this with midnight of the chosen day, before the dialog is dismissed.
 */
package com.codbking.widget;

import java.util.Date;

/**
 * 点击"确定"时回调选中的日期
 */
public interface OnSureLisener {
    void onSure(Date date);
}
