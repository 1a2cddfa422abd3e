// Stand-in for QMUI 1.x com.qmuiteam.qmui.layout.IQMUILayout: what the QMUI layouts offer, and which side's
// corners a radius leaves square.
package com.qmuiteam.qmui.layout;

public interface IQMUILayout {
    int HIDE_RADIUS_SIDE_NONE = 0;
    int HIDE_RADIUS_SIDE_TOP = 1;
    int HIDE_RADIUS_SIDE_RIGHT = 2;
    int HIDE_RADIUS_SIDE_BOTTOM = 3;
    int HIDE_RADIUS_SIDE_LEFT = 4;

    void setRadius(int radius);

    void setRadius(int radius, int hideRadiusSide);

    void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha);

    void setBorderColor(int borderColor);

    void setBorderWidth(int borderWidth);
}
