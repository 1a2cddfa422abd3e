/*
 * Every WebSocketListener callback gets an empty body here, so a subclass overrides only the
 * events it handles. The one default that does something is onMessage, which passes the text and
 * the receiving client, unchanged, to onTextMessage.
 */
package com.lorvenor.chapifa.common.websocket;

import com.lorvenor.chapifa.common.websocket.frame.WebSocketFrame;

import java.nio.ByteBuffer;

/**
 * Empty WebSocketListener; override what is needed. A text message goes to onTextMessage unless
 * onMessage is overridden.
 */
public abstract class WebSocketListenerAdapter implements WebSocketListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable e) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public void onSendDataError(WebSocketFrame errorFrame) {
    }

    @Override
    public void onSendDataSuccess(String data) {
    }

    @Override
    public <T> void onMessage(String message, T data) {
        // A subclass that overrides onMessage without calling super stops onTextMessage from being
        // called.
        onTextMessage(message, data);
    }

    public <T> void onTextMessage(String text, T data) {
    }

    @Override
    public <T> void onBinaryMessage(ByteBuffer bytes, T data) {
    }
}
