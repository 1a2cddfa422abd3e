/*
 * Holds one outgoing text message; writeTo sends it with WebSocketClient.send(String), and release
 * hands the holder back to RequestPool for reuse.
 */
package com.lorvenor.chapifa.common.websocket.request;

import android.text.TextUtils;

/**
 * StringRequest 请求帧持有者对象
 */

public class StringRequest implements Request2<String> {
    private String text;

    StringRequest() {
    }

    @Override
    public void writeTo(org.java_websocket.client.WebSocketClient writer) {
        writer.send(text);
    }

    @Override
    public String get() {
        return text;
    }

    @Override
    public void set(String text) {
        this.text = text;
    }

    /**
     * The text is not cleared here, so the pooled holder keeps its last message until set is
     * called; using it after release may share it with the next caller of obtainStringRequest.
     */
    @Override
    public void release() {
        RequestPool.recycleStringRequest(this);
    }

    @Override
    public String toString() {
        return String.format("@StringRequest%s,requestText:%s", hashCode(), TextUtils.isEmpty(text) ? "null" : text);
    }
}
