/*
 * A ValueAnimator preset to animate a float from 1.0 up to a maximum after a start delay, with a
 * quartic ease-out curve.
 */
package com.lorvenor.chapifa.common.view.like;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public class ShineAnimator extends ValueAnimator {

    float MAX_VALUE = 1.5f;
    long ANIM_DURATION = 1500;
    Canvas canvas;

    /**
     * Defaults: 1.0 to 1.5 over 1500 ms, starting after 200 ms.
     */
    ShineAnimator() {
        setFloatValues(1.0f, MAX_VALUE);
        setDuration(ANIM_DURATION);
        setStartDelay(200);
        setInterpolator(new EasingInterpolator(Ease.QUART_OUT));
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    void startAnim() {
        start();
    }

    /**
     * Same setup, with caller-chosen duration, end value and delay.
     */
    ShineAnimator(long duration,float maxValue,long delay) {
        setFloatValues(1.0f, maxValue);
        setDuration(duration);
        setStartDelay(delay);
        setInterpolator(new EasingInterpolator(Ease.QUART_OUT));
    }
}
