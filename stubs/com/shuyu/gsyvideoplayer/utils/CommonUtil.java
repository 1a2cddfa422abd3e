// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.utils.CommonUtil: screen size, dp conversion, host activity.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class CommonUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The activity behind a context, unwrapping ContextWrappers; null if there is none. */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }
}
