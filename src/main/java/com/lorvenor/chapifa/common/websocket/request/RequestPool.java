/*
 * Pools outgoing text request holders in a static queue: obtainStringRequest reuses a released
 * StringRequest or builds a new one, and StringRequest.release puts it back through
 * recycleStringRequest.
 */
package com.lorvenor.chapifa.common.websocket.request;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * RequestPool 请求帧池对象
 */

public class RequestPool
{
    private static Queue<?> bufferPool = new ArrayDeque<>(7);
    private static Queue<?> framePool = new ArrayDeque<>(7);
    private static Queue<StringRequest> stringPool = new ArrayDeque<>(7);
    private static Queue<?> pingPool = new ArrayDeque<>(7);
    private static Queue<?> pongPool = new ArrayDeque<>(7);
    private static Queue<?> textPool = new ArrayDeque<>(7);
    private static Queue<?> successPool = new ArrayDeque<>(7);

    /**
     * A reused holder still carries its previous text, so callers set the new payload before
     * writeTo.
     */
    public static Request2<String> obtainStringRequest() {
        Request2<String> obj = stringPool.poll();
        if (obj == null) {
            obj = new StringRequest();
        }
        return obj;
    }

    static void recycleStringRequest(StringRequest obj) {
        stringPool.offer(obj);
    }
}
