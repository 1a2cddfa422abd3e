/*
 * Static shortcuts that forward debug, info and error messages, the last one with an optional
 * throwable, to the logger WebSocketManager.getLogger returns; that logger is fetched again on
 * every call rather than cached here.
 */
package com.lorvenor.chapifa.common.websocket.util;

import com.lorvenor.chapifa.common.websocket.WebSocketManager;

public class WebSocketLog {
    public static void debug(String tag, String msg) {
        WebSocketManager.getLogger().d(tag, msg);
    }

    public static void info(String tag, String msg) {
        WebSocketManager.getLogger().i(tag, msg);
    }

    public static void error(String tag, String msg) {
        WebSocketManager.getLogger().e(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        WebSocketManager.getLogger().e(tag, msg, tr);
    }
}
