/*
 * Carries a success text from the server to the dispatcher's onSuccess and then returns itself to
 * ResponsePool's success queue for reuse.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import android.text.TextUtils;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;

/**
 * SuccessResponse 文本信息持有者对象
 */

public class SuccessResponse implements Response2<String> {

    private String text;

    SuccessResponse() {
    }

    @Override
    public void dispatch(ResponseDispatcher action, DispatchContext context) {
        // The callback runs before recycle, so the text is still set while onSuccess runs; after
        // dispatch the instance may be handed to another frame.
        action.onSuccess(text, context);
        recycle();
    }

    public void recycle() {
        ResponsePool.recycleSuccessResponse(this);
    }

    @Override
    public void set(String text) {
        // Every stored text is also written to the log at error level before it is kept.
        WebSocketLog.error("WebSocket-SuccessResponse", "设置的文本-responseData:" + text);
        this.text = text;
    }

    @Override
    public String toString() {
        // A null or empty text is printed as null in the string form.
        return String.format("[@TextResponse%s->responseText:%s]", hashCode(), TextUtils.isEmpty(text) ? "null" : text);
    }
}
