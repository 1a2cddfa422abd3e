// Stand-in for QMUI 1.x com.qmuiteam.qmui.layout.IQMUILayout: what the QMUI layouts offer, and which side's
// corners a radius leaves square.
package com.qmuiteam.qmui.layout;

public interface IQMUILayout {
    int HIDE_RADIUS_SIDE_NONE = 0;
    int HIDE_RADIUS_SIDE_TOP = 1;
    int HIDE_RADIUS_SIDE_RIGHT = 2;
    int HIDE_RADIUS_SIDE_BOTTOM = 3;
    int HIDE_RADIUS_SIDE_LEFT = 4;

    /** The helper that does the work; the QMUI layouts hand every call below to it. */
    QMUILayoutHelper getLayoutHelper();

    default void setRadius(int radius) {
        getLayoutHelper().setRadius(radius);
    }

    default void setRadius(int radius, int hideRadiusSide) {
        getLayoutHelper().setRadius(radius, hideRadiusSide);
    }

    default void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        getLayoutHelper().setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    default void setBorderColor(int borderColor) {
        getLayoutHelper().setBorderColor(borderColor);
    }

    default void setBorderWidth(int borderWidth) {
        getLayoutHelper().setBorderWidth(borderWidth);
    }
}
