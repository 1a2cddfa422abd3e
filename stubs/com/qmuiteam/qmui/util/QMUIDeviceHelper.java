// Stand-in for QMUI 1.x com.qmuiteam.qmui.util.QMUIDeviceHelper: phone maker checks from android.os.Build.
package com.qmuiteam.qmui.util;

import android.os.Build;

public class QMUIDeviceHelper {

    private static boolean madeBy(String... names) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        for (String name : names) {
            if (maker.contains(name)) return true;
        }
        return false;
    }

    public static boolean isXiaomi() {
        return madeBy("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return madeBy("huawei", "honor");
    }

    public static boolean isOppo() {
        return madeBy("oppo");
    }

    public static boolean isVivo() {
        return madeBy("vivo");
    }
}
