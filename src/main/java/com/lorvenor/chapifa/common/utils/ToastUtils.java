/*
 * Sends each text to ToastUtils2 with the application instance as context, so callers need no
 * context of their own.
 */
package com.lorvenor.chapifa.common.utils;

import com.lorvenor.chapifa.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        ToastUtils2.show(MyApplication.getInstance(), msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
