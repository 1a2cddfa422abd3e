// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton: a button on a rounded
// background (fill colour, border, fixed radius or half the height).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public class QMUIRoundButton extends QMUIAlphaButton {
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mRadius;
    private boolean mRadiusAdjustBounds = true;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable old = getBackground();
        ColorStateList bg = ColorStateList.valueOf(old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : Color.WHITE);
        ColorStateList border = null;
        int borderWidth = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyleAttr, 0);
            if (a.hasValue(R.styleable.QMUIRoundButton_qmui_backgroundColor)) {
                bg = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
            }
            border = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
            // If a border colour is set without a width, this stub gives a stroke of about 1dp.
            // QMUI defaults the border width to 0.
            borderWidth = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth,
                    border == null ? 0 : Math.max(1, (int) getResources().getDisplayMetrics().density));
            mRadius = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
            mRadiusAdjustBounds = a.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, true);
            a.recycle();
        }
        mBackground.setColor(bg);
        if (border != null) mBackground.setStroke(borderWidth, border);
        mBackground.setCornerRadius(mRadius);
        int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
        // This stub adds 12dp of padding on each side when neither side has any. QMUI keeps the
        // view's existing padding unchanged.
        if (l == 0 && r == 0) l = r = (int) (12 * getResources().getDisplayMetrics().density);
        setBackground(mBackground);
        setPadding(l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadius <= 0 && mRadiusAdjustBounds) mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        mBackground.setCornerRadius(radius);
    }
}
