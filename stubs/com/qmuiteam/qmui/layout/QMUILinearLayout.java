// Stand-in for QMUI 1.x com.qmuiteam.qmui.layout.QMUILinearLayout: a LinearLayout with round corners, border and shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout implements IQMUILayout {
    private QMUILayoutHelper mLayoutHelper;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutHelper = new QMUILayoutHelper(context, attrs, this);
    }

    @Override
    public QMUILayoutHelper getLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only the border is drawn after the children here; QMUI's layouts also draw the top,
        // bottom, left and right dividers kept by the helper.
        mLayoutHelper.drawBorder(canvas);
    }
}
