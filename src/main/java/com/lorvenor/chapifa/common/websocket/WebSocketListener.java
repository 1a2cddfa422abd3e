package com.lorvenor.chapifa.common.websocket;

import com.lorvenor.chapifa.common.websocket.frame.WebSocketFrame;

import java.nio.ByteBuffer;

/**
 * Connection and message events of a WebSocketClient, all called on the main thread. The data
 * argument of the message callbacks is the client that received the frame.
 */
public interface WebSocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    /**
     * A frame that could not be sent. Call release() or retry() on it when done.
     */
    void onSendDataError(WebSocketFrame errorFrame);

    void onSendDataSuccess(String data);

    <T> void onMessage(String message, T data);

    <T> void onBinaryMessage(ByteBuffer bytes, T data);
}
