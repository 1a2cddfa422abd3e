package com.lorvenor.chapifa.common.websocket.dispatcher;

import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;

import org.java_websocket.framing.Framedata;

import java.nio.ByteBuffer;

/**
 * Turns received frames and sent texts into listener calls. Ping and pong frames are only logged;
 * the library answers pings itself.
 */
public class ResponseDispatcher {
    private static final String TAG = "WebSocket-Dispatcher";

    public void onMessage(String text, DispatchContext context) {
        context.deliverMessage(text);
    }

    public void onBinaryMessage(ByteBuffer bytes, DispatchContext context) {
        context.deliverBinaryMessage(bytes);
    }

    public void onPing(Framedata framedata, DispatchContext context) {
        WebSocketLog.debug(TAG, "onPing:" + framedata);
    }

    public void onPong(Framedata framedata, DispatchContext context) {
        WebSocketLog.debug(TAG, "onPong:" + framedata);
    }

    public void onSuccess(String text, DispatchContext context) {
        context.deliverSendSuccess(text);
    }
}
