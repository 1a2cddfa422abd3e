// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's log, written to
// android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
