// Stand-in for QMUI 1.x com.qmuiteam.qmui.layout.QMUIRelativeLayout: a RelativeLayout with round corners, border and shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUIRelativeLayout extends RelativeLayout implements IQMUILayout {
    private QMUILayoutHelper mLayoutHelper;

    public QMUIRelativeLayout(Context context) {
        this(context, null);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
