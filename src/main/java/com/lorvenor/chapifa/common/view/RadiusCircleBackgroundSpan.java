/*
 * Same tag label as RadiusBackgroundSpan, except that the corner radius is half the label height,
 * so both ends are full semicircles.
 */
package com.lorvenor.chapifa.common.view;

/**
 * RadiusBackgroundSpan with fully rounded ends.
 */
public class RadiusCircleBackgroundSpan extends RadiusBackgroundSpan {

    public RadiusCircleBackgroundSpan(int bgColor, int textColor, int textSize, int start, int end) {
        super(bgColor, textColor, textSize, start, end);
    }

    @Override
    protected float radius(float height) {
        return height / 2;
    }
}
