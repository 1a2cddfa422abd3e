package com.lorvenor.chapifa.common.websocket.frame;

import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.request.Request2;

/**
 * A request that could not be sent, handed to WebSocketListener.onSendDataError. Obtained from
 * ResponsePool.obtainFrameHolder; retry() or release() returns it to the pool.
 */
public class WebSocketFrame {
    private Request2<?> request;
    private WebSocketClient client;
    private final Data data = new Data();

    WebSocketFrame() {
    }

    public void set(Request2<?> request, WebSocketClient client) {
        this.request = request;
        this.client = client;
    }

    public Data getData() {
        return data;
    }

    public Data getPayload() {
        return data;
    }

    /**
     * Sends the text again through its client, which reconnects first when it is not connected.
     */
    public void retry() {
        Object text = data.getText();
        if (text != null) {
            client.sendWhenConnected((String) text);
        }
        release();
    }

    public void release() {
        request.release();
        ResponsePool.recycleFrameHolder(this);
    }

    /**
     * The payload of the failed request: the text for a text frame, null otherwise.
     */
    public class Data {
        public Object getData() {
            return request.get();
        }

        public Object getText() {
            return request.get() instanceof String ? request.get() : null;
        }
    }
}
