package com.lorvenor.chapifa.common.websocket.dispatcher;

import java.nio.ByteBuffer;

/**
 * Where a dispatched frame ends up: the listeners of one client. Called on the main thread.
 */
public interface DispatchContext {

    void deliverMessage(String text);

    void deliverBinaryMessage(ByteBuffer bytes);

    void deliverSendSuccess(String text);
}
