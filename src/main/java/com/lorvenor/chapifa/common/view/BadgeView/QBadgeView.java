/*
 * Badge view that draws its count over the top right of a bound view. Binding wraps the target in
 * a frame container that takes the target's index and layout params in its parent, then adds this
 * view over the target at full size. setBadgeNumber turns the number into badgeText. onDraw draws
 * nothing for a null badgeText, a dot for an empty one, and a labelled pill otherwise, placed at
 * the top right of the frame inset by the gravity offsets.
 */
package com.lorvenor.chapifa.common.view.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Badge view that draws its number at the top right corner of the view it is bound to. Binding
 * puts the target and this view together in a container at the target's place in its parent.
 * A number of zero hides the badge, a negative number shows a plain dot and numbers above 99
 * show "99+".
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int badgeNumber;
    private String badgeText;
    private float gravityOffsetX;
    private float gravityOffsetY;
    private float badgePadding;
    private View targetView;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtil.sp2px(context, 11));
        badgePadding = DisplayUtil.dp2px(context, 5);
        gravityOffsetX = DisplayUtil.dp2px(context, 1);
        gravityOffsetY = DisplayUtil.dp2px(context, 1);
    }

    @Override
    public Badge bindTarget(View targetView) {
        // Throws for a null target and for a target with no parent. Any earlier parent of this
        // badge is left first, so a badge belongs to one target at a time.
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof ViewGroup) {
            this.targetView = targetView;
            ViewGroup targetContainer = (ViewGroup) targetParent;
            // A target that is already wrapped is not wrapped again; the badge is only added to
            // the existing container.
            if (targetContainer instanceof BadgeContainer) {
                targetContainer.addView(this);
                return this;
            }
            // Index and layout params are read before removal so the container takes exactly the
            // target's slot; the target then fills the container.
            int index = targetContainer.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetContainer.removeView(targetView);
            BadgeContainer badgeContainer = new BadgeContainer(getContext());
            if (targetContainer instanceof RelativeLayout) {
                // Sibling rules in a RelativeLayout point at the target's id.
                badgeContainer.setId(targetView.getId());
            }
            targetContainer.addView(badgeContainer, index, targetParams);
            badgeContainer.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            badgeContainer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        // Maps the number to the text onDraw keys on: a negative number gives "" (a dot), above 99
        // gives "99+", 1 to 99 gives the digits, and 0 gives null (nothing drawn).
        badgeNumber = badgeNum;
        if (badgeNumber < 0) {
            badgeText = "";
        } else if (badgeNumber > 99) {
            badgeText = "99+";
        } else if (badgeNumber > 0) {
            badgeText = String.valueOf(badgeNumber);
        } else {
            badgeText = null;
        }
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public void hide(boolean animate) {
        // Hiding is setting the number to zero, which onDraw draws as nothing.
        setBadgeNumber(0);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // With isDpValue the values are dp and are converted to whole pixels; otherwise they are
        // used as pixels.
        gravityOffsetX = isDpValue ? DisplayUtil.dp2px(getContext(), offsetX) : offsetX;
        gravityOffsetY = isDpValue ? DisplayUtil.dp2px(getContext(), offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = isDpValue ? DisplayUtil.dp2px(getContext(), padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? DisplayUtil.sp2px(getContext(), size) : size);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        // Worked numbers: a padding of 10px and a text height of 30px give a pill 40px tall. It is
        // as wide as the text plus 20px but never narrower than 40px, so one digit gives a 40px
        // circle, while a dot is a 20px circle.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height;
        float width;
        if (badgeText.isEmpty()) {
            height = badgePadding * 2;
            width = height;
        } else {
            height = textHeight + badgePadding;
            width = Math.max(height, textPaint.measureText(badgeText) + badgePadding * 2);
        }
        // The rectangle is anchored to the right edge minus gravityOffsetX and to the top plus
        // gravityOffsetY, so wider text makes it grow leftwards.
        float right = getWidth() - gravityOffsetX;
        float top = gravityOffsetY;
        badgeRect.set(right - width, top, right, top + height);
        // A corner radius of half the height rounds the short sides fully.
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        if (!badgeText.isEmpty()) {
            // ascent is negative, so subtracting the mean of ascent and descent from the centre
            // puts the text's vertical middle on the rectangle's centre line.
            float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
        }
    }

    /**
     * Holds the target and the badge drawn over it.
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            // Turning off clipping lets the children draw past the container's bounds.
            setClipChildren(false);
            setClipToPadding(false);
        }
    }
}
