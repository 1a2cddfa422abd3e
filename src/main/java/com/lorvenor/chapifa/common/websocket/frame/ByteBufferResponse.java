/*
 * Wraps one received binary payload for pooled delivery: set stores the buffer, and dispatch
 * passes it to the dispatcher's onBinaryMessage, then returns this object to ResponsePool.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;

import java.nio.ByteBuffer;

public class ByteBufferResponse implements Response2<ByteBuffer> {
    private ByteBuffer buffer;

    ByteBufferResponse() {
    }

    @Override
    public void dispatch(ResponseDispatcher action, DispatchContext context) {
        // Recycling runs right after the callback, so the instance may be handed out again once
        // dispatch returns and must not be kept; the old buffer reference stays until the next
        // set.
        action.onBinaryMessage(buffer, context);
        recycle();
    }

    public void recycle() {
        ResponsePool.recycleByteBufferResponse(this);
    }

    @Override
    public void set(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public String toString() {
        return String.format("[@ByteBufferResponse%s->ByteBuffer:%s]", hashCode(), buffer == null ? "null" : buffer.toString());
    }
}
