/*
 * A LinearLayout that reserves room for the status bar in one of two modes picked by a styleable
 * attribute: it either measures itself to exactly the status bar height, or it measures normally
 * and gets that height as top padding.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StatusBarHeightView extends LinearLayout {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private int statusBarHeight;
    private int type;

    private void init(AttributeSet attrs) {
        // The height is read only once, here at construction.
        statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // first attribute of the StatusBarHeightView styleable: 0 = fixed height, 1 = top padding
            type = a.getInt(0, 0);
            a.recycle();
        }

        // Only the top padding is replaced; the left, right and bottom padding from XML are kept.
        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height mode ignores the parent's height spec, while the width still follows the width
        // spec through getDefaultSize.
        if (type == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
