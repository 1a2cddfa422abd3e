package com.lorvenor.chapifa.common.utils;

/**
 * Logger under the name most screens use; adds the one-argument log.
 */
public class LogUtils extends Logger {

    public static void log(String msg) {
        log("LogUtils", msg);
    }
}
