/*
 * Keeps static free lists of response holders so incoming frames can be delivered without
 * allocating a new object each time. Each obtain method polls its queue and builds a fresh
 * instance only when the queue is empty. The holders' own recycle methods, called after dispatch,
 * offer them back through the package-private recycle methods. A reused holder keeps its old
 * payload until set is called again, so callers set before dispatching.
 */
package com.lorvenor.chapifa.common.websocket.frame;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * ResponsePool 响应帧池对象
 *
 */
public class ResponsePool {

    /**
     * The 7 given to each ArrayDeque is only an initial capacity; the queues grow without limit as
     * holders are offered back.
     */
    private static Queue<WebSocketFrame> byteBufferPool = new ArrayDeque<>(7);
    private static Queue<TextResponse> textHolderPool = new ArrayDeque<>(7);
    private static Queue<SuccessResponse> successPool = new ArrayDeque<>(7);
    private static Queue<ByteBufferResponse> bufferPool = new ArrayDeque<>(7);
    private static Queue<PingResponse> pingPool = new ArrayDeque<>(7);
    private static Queue<PongResponse> pongPool = new ArrayDeque<>(7);

    /**
     * Example: with two holders recycled, the first two calls return them in the order they were
     * offered, since the queue is first-in first-out, and the third call allocates a new
     * ByteBufferResponse.
     */
    public static Response2<ByteBuffer> obtainByteBufferResponse() {
        Response2<ByteBuffer> obj = bufferPool.poll();
        if (obj == null) {
            obj = new ByteBufferResponse();
        }
        return obj;
    }

    /**
     * Package-private, so only classes in the frame package can return holders. Each holder should
     * be offered once per obtain, or two later obtain calls would get the same object.
     */
    static void recycleByteBufferResponse(ByteBufferResponse buffer) {
        bufferPool.offer(buffer);
    }

    /**
     * 获取一个帧的持有者
     */
    public static WebSocketFrame obtainFrameHolder() {
        WebSocketFrame obj = byteBufferPool.poll();
        if (obj == null) {
            obj = new WebSocketFrame();
        }
        return obj;
    }

    static void recycleFrameHolder(WebSocketFrame msgHolder) {
        byteBufferPool.offer(msgHolder);
    }


    public static Response2<org.java_websocket.framing.Framedata> obtainPingResponse() {
        Response2<org.java_websocket.framing.Framedata> obj = pingPool.poll();
        if (obj == null) {
            obj = new PingResponse();
        }
        return obj;
    }

    public static Response2<org.java_websocket.framing.Framedata> obtainPongResponse() {
        Response2<org.java_websocket.framing.Framedata> obj = pongPool.poll();
        if (obj == null) {
            obj = new PongResponse();
        }
        return obj;
    }

    /**
     * 得到一个文本持有者
     */
    public static Response2<String> obtainTextResponse() {
        Response2<String> obj = textHolderPool.poll();
        if (obj == null) {
            obj = new TextResponse();
        }
        return obj;
    }

    static void recycleTextResponse(TextResponse textHolder) {
        textHolderPool.offer(textHolder);
    }


    public static Response2<String> obtainSuccessResponse() {
        Response2<String> obj = successPool.poll();
        if (obj == null) {
            obj = new SuccessResponse();
        }
        return obj;
    }

    static void recycleSuccessResponse(SuccessResponse textHolder) {
        successPool.offer(textHolder);
    }
}
