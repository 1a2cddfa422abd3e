/*
 * Sizes and fills an unread badge from a count. Zero or less clears and hides it, and counts under
 * ten get a fixed 16 dp circle. Larger counts get wrapped width with side padding, and any count
 * above 99 shows "99+".
 */
package com.lorvenor.chapifa.common.view.tablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.lorvenor.chapifa.common.view.tablayout.widget.MsgView;

/**
 * Shows a count on a MsgView: hidden at zero or less, "99+" above 99.
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num <= 0) {
            msgView.setText("");
            msgView.setVisibility(View.GONE);
            return;
        }
        float density = msgView.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds dp to the nearest pixel: at density 2 the badge is 32 px high and
        // two-digit counts get 8 px padding on each side.
        int size = (int) (16 * density + 0.5f);
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        msgView.setMinWidth(size);
        if (lp != null) {
            lp.height = size;
            lp.width = num < 10 ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
            msgView.setLayoutParams(lp);
        }
        int padding = num < 10 ? 0 : (int) (4 * density + 0.5f);
        msgView.setPadding(padding, 0, padding, 0);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
