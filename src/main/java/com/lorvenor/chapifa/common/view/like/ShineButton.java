package com.lorvenor.chapifa.common.view.like;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Like button: its icon is tinted grey when unchecked and red when checked. Its owner decides
 * the state; a change to checked can pop the icon.
 */
public class ShineButton extends ImageView {

    private static final int COLOR_NORMAL = Color.GRAY;
    private static final int COLOR_CHECKED = 0xFFFF3B5C;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColorFilter(COLOR_NORMAL, PorterDuff.Mode.SRC_IN);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        setColorFilter(checked ? COLOR_CHECKED : COLOR_NORMAL, PorterDuff.Mode.SRC_IN);
        if (checked && anim) {
            ShineAnimator animator = new ShineAnimator(400, 1.3f, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Grows to the end value and back within the animation.
                    float scale = value <= 1.15f ? value : 2.3f - value;
                    setScaleX(scale);
                    setScaleY(scale);
                }
            });
            animator.startAnim();
        } else {
            setScaleX(1f);
            setScaleY(1f);
        }
    }
}
