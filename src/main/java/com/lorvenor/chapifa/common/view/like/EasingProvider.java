package com.lorvenor.chapifa.common.view.like;

/**
 * Values of the easing curves for a time from 0 to 1.
 */
final class EasingProvider {

    private EasingProvider() {
    }

    static float get(Ease ease, float elapsedTimeRate) {
        switch (ease) {
            case QUART_OUT:
                float t = elapsedTimeRate - 1;
                return -(t * t * t * t - 1);
            default:
                return elapsedTimeRate;
        }
    }
}
