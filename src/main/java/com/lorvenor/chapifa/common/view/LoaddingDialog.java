/*
 * Builds its whole layout in code in onCreate, which the dialog runs when it is first shown, so
 * tipText stays null until then. The tip field holds the text, so setTip works before and after
 * that point. The dialog uses the CustomDialog style with no title bar.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvenor.chapifa.R;

/**
 * Small modal dialog with a spinner and a tip line, shown while a request runs.
 */
public class LoaddingDialog extends Dialog {

    private TextView tipText;
    private String tip = "加载中...";

    public LoaddingDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Must come before setContentView, which onCreate calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside does not close it; the back key is not blocked here, since the dialog
        // stays cancelable by default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        root.setPadding(padding, padding, padding, padding);
        // At least 100 dp wide so a short tip still leaves a box around the spinner.
        root.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        // Rounded 8 dp corners on the box behind the spinner and tip.
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        ProgressBar progressBar = new ProgressBar(getContext());
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        tipText = new TextView(getContext());
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(13);
        tipText.setPadding(0, (int) (8 * density), 0, 0);
        tipText.setText(tip);
        root.addView(tipText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * The tip is kept, so a tip set before the first show is used when the view is built.
     */
    public void setTip(String tip) {
        this.tip = tip;
        if (tipText != null) {
            tipText.setText(tip);
        }
    }
}
