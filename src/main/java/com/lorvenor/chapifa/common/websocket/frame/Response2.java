/*
 * Contract for a received frame holder: set stores the payload first, then dispatch routes it to
 * the matching ResponseDispatcher callback.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;

/**
 * Response2<T> 代表着接收到服务器的数据帧。
 * 内有一个T 用来代表其返回值
 */
public interface Response2<T> {
    void set(T t);

    void dispatch(ResponseDispatcher action, DispatchContext context);
}
