/*
 * Checks the context and text first, then shows the toast at once or posts it through one shared
 * handler on the main looper.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on a given context. Calls from other threads are posted to the main thread; empty
 * texts show nothing.
 */
public class ToastUtils2 {

    /**
     * Made on the main looper when the class loads, so posting works even from threads that have
     * no looper.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Comparing loopers tells whether the caller already runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
