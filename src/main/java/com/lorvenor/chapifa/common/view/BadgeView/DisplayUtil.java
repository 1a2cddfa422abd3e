package com.lorvenor.chapifa.common.view.BadgeView;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.lorvenor.chapifa.common.utils.AppUtils2;

/**
 * Screen size and unit helpers for the badge.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return AppUtils2.dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getRealScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
