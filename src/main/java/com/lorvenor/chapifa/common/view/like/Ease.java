package com.lorvenor.chapifa.common.view.like;

/**
 * Easing curves for EasingInterpolator.
 */
public enum Ease {
    QUART_OUT
}
