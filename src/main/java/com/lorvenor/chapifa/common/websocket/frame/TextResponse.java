/*
 * Carries an incoming text message to the dispatcher's onMessage, logging it first, and then
 * returns itself to ResponsePool's text queue for reuse.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import android.text.TextUtils;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;

/**
 * TextResponse 文本信息持有者对象
 *
 */

public class TextResponse implements Response2<String> {

    private String text;

    TextResponse() {
    }

    @Override
    public void dispatch(ResponseDispatcher action, DispatchContext context) {

        // The text is logged at error level on every dispatch, before the callback sees it.
        WebSocketLog.error("WebSocket-TextResponse", "接收到的消息-onResponse：" + text);
        action.onMessage(text, context);
        // Recycled only after onMessage returns, so the callback still sees this text; afterwards
        // the object may be handed out again and must not be kept.
        recycle();
    }

    public void recycle() {
        ResponsePool.recycleTextResponse(this);
    }

    @Override
    public void set(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return String.format("[@TextResponse%s->responseText:%s]", hashCode(), TextUtils.isEmpty(text) ? "null" : text);
    }
}
