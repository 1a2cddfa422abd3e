/*
 * DatePickDialog calls this with midnight of the new selection after each wheel tap.
 */
package com.codbking.widget;

import java.util.Date;

/**
 * 滚轮每次变动时回调当前日期
 */
public interface OnChangeLisener {
    void onChanged(Date date);
}
