/*
 * TextView drawn as a filled badge with centered white text on one GradientDrawable whose corner
 * radius follows the view height. The stroke setters keep width and color in fields so that each
 * call can reapply both together.
 */
package com.lorvenor.chapifa.common.view.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Round red unread badge with white text and an optional stroke.
 */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setIncludeFontPadding(false);
        background.setColor(0xFFF02B2B);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height fully rounds the ends, giving a circle when width equals height and a
        // pill when wider.
        background.setCornerRadius(h / 2f);
    }

    public void setStrokeWidth(int strokeWidth) {
        // Takes dp and stores pixels, e.g. 1 at density 3 becomes 3 px.
        this.strokeWidth = (int) (strokeWidth * getResources().getDisplayMetrics().density + 0.5f);
        background.setStroke(this.strokeWidth, strokeColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Uses the stored width, which stays 0 until setStrokeWidth runs.
        background.setStroke(strokeWidth, strokeColor);
    }
}
