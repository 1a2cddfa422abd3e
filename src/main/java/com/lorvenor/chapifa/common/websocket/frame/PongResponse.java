/*
 * Holds one received pong frame and forwards it to the dispatcher's onPong when dispatched; unlike
 * the text and binary holders, dispatch here does not pass the object back to ResponsePool.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;

/**
 * PongResponse 代表着收到的来自服务器的 pong 帧
 */
public class PongResponse implements Response2<org.java_websocket.framing.Framedata> {
    private org.java_websocket.framing.Framedata frame;

    /**
     * Package-private, so instances are created through ResponsePool.obtainPongResponse.
     */
    PongResponse() {
    }

    @Override
    public void dispatch(ResponseDispatcher action, DispatchContext context) {
        action.onPong(frame, context);
    }

    @Override
    public void set(org.java_websocket.framing.Framedata frame) {
        this.frame = frame;
    }

    @Override
    public String toString() {
        return String.format("[@PongResponse%s->Framedata:%s]", hashCode(), frame == null ? "null" : frame.toString());
    }
}
