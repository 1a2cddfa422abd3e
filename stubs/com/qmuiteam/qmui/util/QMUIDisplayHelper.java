// Stand-in for QMUI 1.x com.qmuiteam.qmui.util.QMUIDisplayHelper: dp/sp/px conversion and screen sizes.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class QMUIDisplayHelper {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    public static int dp2px(Context context, int dp) {
        return (int) (getDensity(context) * dp + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (getDisplayMetrics(context).scaledDensity * sp + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return QMUIStatusBarHelper.getStatusbarHeight(context);
    }

    /** Height left to the app's window: the screen minus the status bar. */
    public static int getUsefulScreenHeight(Activity activity) {
        return getScreenHeight(activity) - getStatusBarHeight(activity);
    }
}
