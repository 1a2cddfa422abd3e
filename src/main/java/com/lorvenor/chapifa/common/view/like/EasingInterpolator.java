/*
 * Adapts an Ease curve to Android's Interpolator, passing each animation fraction to
 * EasingProvider together with the chosen curve.
 */
package com.lorvenor.chapifa.common.view.like;

import android.view.animation.Interpolator;

/**
 * This is a interpolator which inherits android.view.animation.Interpolator
 */

public class EasingInterpolator implements Interpolator {

    private final Ease ease;
    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }
    public Ease getEase() {
        return ease;
    }
    @Override
    public float getInterpolation(float time) {
        return EasingProvider.get(ease, time);
    }
}
