package com.lorvenor.chapifa.common.utils;

/**
 * AppUtils2 under the name the category page uses: jump = handleUrl.
 */
public class LinkJumpUtils extends AppUtils2 {

    public static void jump(android.app.Activity activity, String url) {
        handleUrl(activity, url);
    }
}
