package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * AppUtils2 plus the app's own name and the default texts built on it.
 */
public class AppUtils extends AppUtils2 {

    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        CharSequence label = applicationInfo.loadLabel(packageManager);
        return label == null ? "" : label.toString();
    }

    /** Shop name shown when an article has none. */
    public static String getDefaultShopName(Context context) {
        return getAppName(context);
    }

    /** Description shown for a red packet change that has none. */
    public static String getDefaultChangeDesc(Context context) {
        return getAppName(context) + "红包";
    }
}
