/*
 * Debug logging helpers that write to Logcat only while Constants.IS_DEBUG_ENABLED is true.
 */
package com.lorvenor.chapifa.common.utils;

import android.util.Log;

import com.lorvenor.chapifa.image.Constants;

/**
 * 描述 ：日志打印类
 */
public class Logger {

    /**
     * 分段处理较长的字符串
     */
    public static void logLongMessage(final String logTag, final String msg) {

        if (Constants.IS_DEBUG_ENABLED) {

            // 分段处理msg
            int maxLogSize = 2000 + 1 - logTag.length();
            String strMsg = msg;
            // Each chunk holds 2001 minus the tag length characters. For example, tag "Net" gives
            // 1998, so a 5000-character message logs as 1998, 1998 and 1004 characters.
            while (strMsg.length() > maxLogSize) {
                Log.i(logTag, strMsg.substring(0, maxLogSize));
                strMsg = strMsg.substring(maxLogSize); // 剩余的字符串如果大于规定长度，循环
            }
            Log.i(logTag, strMsg);
        }
    }

    public static void logInfo(String logTag, String msg) {
        if (!Constants.IS_DEBUG_ENABLED) {
            return;
        }
    }

    public static void logWarn(String logTag, String msg) {
        if (!Constants.IS_DEBUG_ENABLED) {
            return;
        }
    }

    public static void log(String logTag, String msg) {
        if (Constants.IS_DEBUG_ENABLED) {
            // String.valueOf makes a null msg print as "null".
            Log.i(logTag, String.valueOf(msg));
        }
    }

    public static void debug(String logTag, String msg) {
        if (Constants.IS_DEBUG_ENABLED) {
            Log.d(logTag, String.valueOf(msg));
        }
    }

}
