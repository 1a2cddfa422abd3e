// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUIRadiusImageView: an image clipped to round corners or a
// circle, with a border.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvenor.chapifa.R;

public class QMUIRadiusImageView extends AppCompatImageView {
    private int mCornerRadius;
    private boolean mIsCircle;
    private int mBorderWidth;
    private int mBorderColor = Color.LTGRAY;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderWidth = Math.max(1, (int) (getResources().getDisplayMetrics().density / 2));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView, defStyleAttr, 0);
            // Only radius, circle and border are read here; QMUI's oval mode and its
            // selected-state border and mask attributes are ignored.
            mCornerRadius = a.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_corner_radius, 0);
            mIsCircle = a.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_circle, false);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_border_width, mBorderWidth);
            mBorderColor = a.getColor(R.styleable.QMUIRadiusImageView_qmui_border_color, mBorderColor);
            a.recycle();
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (mIsCircle) {
                    int d = Math.min(view.getWidth(), view.getHeight());
                    outline.setOval((view.getWidth() - d) / 2, (view.getHeight() - d) / 2, (view.getWidth() + d) / 2, (view.getHeight() + d) / 2);
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
                }
            }
        });
        setClipToOutline(true);
    }

    /**
     * Only the border colour can change after inflation here; QMUI also has setters for border
     * width, corner radius and circle mode.
     */
    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth <= 0) return;
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        float half = mBorderWidth / 2f;
        if (mIsCircle) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, mBorderPaint);
        } else {
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, mCornerRadius, mCornerRadius, mBorderPaint);
        }
    }
}
