/*
 * Reads the status bar height from a system dimension resource and the screen size from the
 * default display, and sets window flags so content may be drawn beneath the status bar.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen and status bar sizes, and drawing under a see-through status bar.
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the resource is missing, so the height is then 0 instead of
        // failing in getDimensionPixelSize.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are filled fresh on each call, so they follow the current rotation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** The height the content has: the screen without the status bar. */
    public static int getDisplayHeight(Activity activity) {
        // A 1920-pixel screen with a 72-pixel status bar gives 1848.
        return getScreenHeight(activity) - getStatusBarHeight(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor exists only from Lollipop, so older systems get the system's
        // translucent bar instead of a transparent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Lets the content run under the status bar, which keeps showing its icons. */
    public static void hideStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This sets the whole visibility value, so it replaces any other system UI flags already
        // on the decor view.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
