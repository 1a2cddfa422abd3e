/*
 * Contract for an outgoing frame holder: set or get the payload, writeTo sends it on a
 * WebSocketClient, and release returns the holder to its pool.
 */
package com.lorvenor.chapifa.common.websocket.request;

/**
 * Request2 代表着准备发往服务器的数据帧。
 */
public interface Request2<T> {

    void writeTo(org.java_websocket.client.WebSocketClient writer);

    T get();

    void set(T data);

    void release();
}
