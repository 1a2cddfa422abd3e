// Stand-in for QMUI 1.x com.qmuiteam.qmui.layout.QMUILayoutHelper: round corners (outline clip), border and shadow
// shared by QMUIFrameLayout, QMUILinearLayout and QMUIRelativeLayout.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvenor.chapifa.R;

public class QMUILayoutHelper {
    private final View mOwner;
    private int mRadius;
    private int mHideRadiusSide = IQMUILayout.HIDE_RADIUS_SIDE_NONE;
    private int mBorderColor;
    private int mBorderWidth;
    private int mShadowElevation;
    private float mShadowAlpha = 1f;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBorderRect = new RectF();

    public QMUILayoutHelper(Context context, AttributeSet attrs, View owner) {
        mOwner = owner;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUILayout);
            // Only radius, border and shadow attributes are read here; QMUI also reads
            // qmui_hideRadiusSide and the divider attributes, so from XML the corners all stay
            // rounded and no divider is set.
            mRadius = a.getDimensionPixelSize(R.styleable.QMUILayout_qmui_radius, 0);
            mBorderColor = a.getColor(R.styleable.QMUILayout_qmui_borderColor, 0);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.QMUILayout_qmui_borderWidth, 0);
            mShadowElevation = a.getDimensionPixelSize(R.styleable.QMUILayout_qmui_shadowElevation, 0);
            mShadowAlpha = a.getFloat(R.styleable.QMUILayout_qmui_shadowAlpha, 1f);
            a.recycle();
        }
        mOwner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                roundRect(view.getWidth(), view.getHeight(), 0);
                outline.setRoundRect((int) mBorderRect.left, (int) mBorderRect.top, (int) mBorderRect.right, (int) mBorderRect.bottom, mRadius);
                outline.setAlpha(mShadowAlpha);
            }
        });
        apply();
    }

    private void apply() {
        mOwner.setClipToOutline(mRadius > 0);
        mOwner.setElevation(mShadowElevation);
        mOwner.invalidateOutline();
        mOwner.invalidate();
    }

    public void setRadius(int radius) {
        setRadius(radius, mHideRadiusSide);
    }

    /** Rounds the corners except those of hideRadiusSide, which stay square. */
    public void setRadius(int radius, int hideRadiusSide) {
        mRadius = radius;
        mHideRadiusSide = hideRadiusSide;
        apply();
    }

    /** Sets mBorderRect to the rounded rectangle, inset by inset, pushed out past a hidden side. */
    private void roundRect(int width, int height, float inset) {
        mBorderRect.set(inset, inset, width - inset, height - inset);
        if (mHideRadiusSide == IQMUILayout.HIDE_RADIUS_SIDE_TOP) mBorderRect.top -= mRadius;
        else if (mHideRadiusSide == IQMUILayout.HIDE_RADIUS_SIDE_RIGHT) mBorderRect.right += mRadius;
        else if (mHideRadiusSide == IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM) mBorderRect.bottom += mRadius;
        else if (mHideRadiusSide == IQMUILayout.HIDE_RADIUS_SIDE_LEFT) mBorderRect.left -= mRadius;
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mRadius = radius;
        mShadowElevation = shadowElevation;
        mShadowAlpha = shadowAlpha;
        apply();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        mOwner.invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mOwner.invalidate();
    }

    /** Called by the owner after its children are drawn. */
    public void drawBorder(Canvas canvas) {
        if (mBorderWidth <= 0 || mBorderColor == 0) return;
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        roundRect(mOwner.getWidth(), mOwner.getHeight(), mBorderWidth / 2f);
        canvas.drawRoundRect(mBorderRect, mRadius, mRadius, mBorderPaint);
    }
}
