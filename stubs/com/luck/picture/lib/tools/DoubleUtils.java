// Stand-in for PictureSelector 2.2: com.luck.picture.lib.tools.DoubleUtils (guards against double taps).
package com.luck.picture.lib.tools;

public class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    /** True when called again within 800 ms of the last call that returned false. */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
