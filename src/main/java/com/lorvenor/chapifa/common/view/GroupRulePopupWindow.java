/*
 * Builds a full-width popup entirely in code: a title, one text line per entry of RULES and a
 * close label, stacked in a padded column. show dims the host activity's whole window and opens
 * the popup at the bottom of the screen. The dismiss listener undoes the dim, so the window
 * returns to full opacity however the popup is closed, by the label, an outside touch or the back
 * key.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup that explains how group buying works, over a dimmed screen.
 */
public class GroupRulePopupWindow {

    /**
     * Each string becomes one line of the popup in this order; adding or removing entries needs no
     * other change.
     */
    private static final String[] RULES = {
            "1. 开团：选择拼团商品，支付后即开团成功",
            "2. 邀请：分享给好友，邀请好友参团",
            "3. 成团：在规定时间内达到成团人数即拼团成功",
            "4. 失败：到时间未达到成团人数，拼团失败并退款"
    };

    private final Activity activity;
    private final PopupWindow popupWindow;

    public GroupRulePopupWindow(Activity activity) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText("拼团规则");
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        for (String rule : RULES) {
            TextView line = new TextView(activity);
            line.setText(rule);
            line.setTextSize(13);
            line.setTextColor(0xFF666666);
            line.setPadding(0, (int) (8 * density), 0, 0);
            content.addView(line);
        }
        TextView close = new TextView(activity);
        close.setText("知道了");
        close.setTextSize(15);
        close.setTextColor(0xFFE53935);
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding, 0, 0);
        content.addView(close);
        // Focusable, full width and as tall as its content.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, together with outside touch lets a touch
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the activity's whole window, not just the area behind the popup; 0.7
     * dims it and 1 restores it.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The parent only supplies the window to attach to; the popup goes to the bottom wherever the
     * parent sits.
     */
    public void show(View parent) {
        setBackgroundAlpha(0.7f);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
