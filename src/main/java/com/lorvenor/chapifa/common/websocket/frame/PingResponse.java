/*
 * Holds one received ping frame and forwards it to the dispatcher's onPing when dispatched; unlike
 * the text and binary holders, dispatch here does not pass the object back to ResponsePool.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;

/**
 * PingResponse 代表着收到的来自服务器的 ping 帧
 */
public class PingResponse implements Response2<org.java_websocket.framing.Framedata> {
    private org.java_websocket.framing.Framedata frame;

    /**
     * Package-private, so instances are created through ResponsePool.obtainPingResponse.
     */
    PingResponse() {
    }

    @Override
    public void dispatch(ResponseDispatcher action, DispatchContext context) {
        action.onPing(frame, context);
    }

    @Override
    public void set(org.java_websocket.framing.Framedata frame) {
        this.frame = frame;
    }

    @Override
    public String toString() {
        return String.format("[@PingResponse%s->Framedata:%s]", hashCode(), frame == null ? "null" : frame.toString());
    }
}
