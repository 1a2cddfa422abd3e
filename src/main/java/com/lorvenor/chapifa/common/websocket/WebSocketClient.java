/*
 * Keeps at most one library client for the current attempt in the socket field. Library callbacks
 * except onError are posted to the main thread, and open, close and message callbacks are ignored
 * unless they come from that current socket. As a result, a socket dropped by disconnect or
 * reconnect has no further effect. Incoming frames, pings, pongs and send successes become
 * responses handed to the ResponseDispatcher with the DispatchContext, whose deliver methods fan
 * out to the listeners. connected is true only between onOpen and a close or disconnect; send
 * refuses while it is false, and sendWhenConnected queues texts for onOpen to flush.
 */
package com.lorvenor.chapifa.common.websocket;

import android.os.Handler;
import android.os.Looper;

import com.lorvenor.chapifa.common.websocket.dispatcher.DispatchContext;
import com.lorvenor.chapifa.common.websocket.dispatcher.ResponseDispatcher;
import com.lorvenor.chapifa.common.websocket.frame.Response2;
import com.lorvenor.chapifa.common.websocket.frame.ResponsePool;
import com.lorvenor.chapifa.common.websocket.frame.WebSocketFrame;
import com.lorvenor.chapifa.common.websocket.request.Request2;
import com.lorvenor.chapifa.common.websocket.request.RequestPool;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;

import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One websocket connection over the Java-WebSocket client. Events of the socket's threads are
 * posted to the main thread, where the frames are dispatched to the listeners. After a connection
 * is lost or fails, it is opened again after the reconnect interval while reconnecting is enabled.
 */
public class WebSocketClient {
    private static final String TAG = "WebSocketClient";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without
     * breaking the loop.
     */
    private final List<WebSocketListener> listeners = new CopyOnWriteArrayList<>();
    private final ResponseDispatcher dispatcher = new ResponseDispatcher();
    /**
     * Texts waiting for the connection, sent as soon as it opens.
     */
    private final List<String> pending = new ArrayList<>();
    private WebSocketConfig config;
    /**
     * Null when no attempt is open or opening; only connect, disconnect and onClose change it.
     */
    private Socket socket;
    private boolean connected;

    /**
     * Posted with a delay by onClose; connect and disconnect remove it, so at most one waits at a
     * time.
     */
    private final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    /**
     * The dispatcher's way back to the listeners; each method calls every listener and runs on the
     * main thread, where all responses are dispatched.
     */
    private final DispatchContext context = new DispatchContext() {
        @Override
        public void deliverMessage(String text) {
            for (WebSocketListener listener : listeners) {
                listener.onMessage(text, WebSocketClient.this);
            }
        }

        @Override
        public void deliverBinaryMessage(ByteBuffer bytes) {
            for (WebSocketListener listener : listeners) {
                listener.onBinaryMessage(bytes, WebSocketClient.this);
            }
        }

        @Override
        public void deliverSendSuccess(String text) {
            for (WebSocketListener listener : listeners) {
                listener.onSendDataSuccess(text);
            }
        }
    };

    WebSocketClient(WebSocketConfig config) {
        this.config = config;
    }

    /**
     * Opens the connection unless it is open or opening.
     */
    public void connect() {
        // A manual connect cancels a waiting reconnect; once the socket is set, that reconnect
        // would only return.
        mainHandler.removeCallbacks(reconnectTask);
        if (socket != null) {
            return;
        }
        try {
            // A malformed URL throws here, so listeners hear onConnectFailed at once and no
            // reconnect is scheduled, because only onClose schedules one.
            socket = new Socket(new URI(config.getUrl()), config.getConnectTimeout());
        } catch (Exception e) {
            WebSocketLog.errorWithThrowable(TAG, "connect:" + config.getUrl(), e);
            for (WebSocketListener listener : listeners) {
                listener.onConnectFailed(e);
            }
            return;
        }
        // The library's lost-connection check, in seconds, taken from the ping interval.
        socket.setConnectionLostTimeout(config.getPingInterval());
        // Returns without waiting; the outcome arrives later through onOpen or onClose.
        socket.connect();
    }

    /**
     * Closes the connection on purpose: no reconnect follows.
     */
    public void disconnect() {
        mainHandler.removeCallbacks(reconnectTask);
        if (socket == null) {
            return;
        }
        Socket closing = socket;
        boolean wasConnected = connected;
        // Clearing the field before close makes this socket's own close callback fail the from !=
        // socket check, so it neither schedules a reconnect nor reports a second disconnect.
        socket = null;
        connected = false;
        closing.close();
        // onDisconnect fires only if the connection had opened; aborting an attempt still in
        // progress reports nothing.
        if (wasConnected) {
            for (WebSocketListener listener : listeners) {
                listener.onDisconnect();
            }
        }
    }

    public void close() {
        disconnect();
    }

    /**
     * Closes the connection and drops the texts waiting for it. The listeners stay.
     */
    public void destroy() {
        disconnect();
        // Queued texts are dropped so a later connect does not send them.
        pending.clear();
    }

    /**
     * Connects again with the given settings, e.g. another user's address after a login.
     */
    public void reconnect(WebSocketConfig config) {
        this.config = config;
        // Reports onDisconnect if connected, then opens a new socket with the new settings.
        disconnect();
        connect();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Sends a text frame. The listeners hear onSendDataSuccess, or onSendDataError when there is no
     * open connection.
     */
    public void send(final String text) {
        // On success the request is released right after writing; on failure it is handed to the
        // frame passed to onSendDataError.
        final Request2<String> request = RequestPool.obtainStringRequest();
        request.set(text);
        try {
            // A send while still opening fails here with the library's not-connected exception,
            // before reaching the socket.
            if (!connected) {
                throw new WebsocketNotConnectedException();
            }
            request.writeTo(socket);
            request.release();
            // Listener callbacks are posted, so they run on the main thread after send returns,
            // even when send itself runs on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Response2<String> response = ResponsePool.obtainSuccessResponse();
                    response.set(text);
                    response.dispatch(dispatcher, context);
                }
            });
        } catch (RuntimeException e) {
            WebSocketLog.error(TAG, "send failed:" + e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketFrame frame = ResponsePool.obtainFrameHolder();
                    frame.set(request, WebSocketClient.this);
                    for (WebSocketListener listener : listeners) {
                        listener.onSendDataError(frame);
                    }
                }
            });
        }
    }

    /**
     * Sends now when connected, otherwise connects and sends once the connection is open.
     */
    public void sendWhenConnected(String text) {
        if (connected) {
            send(text);
        } else {
            // Several texts can wait for one attempt in call order, since connect returns at once
            // while an attempt is under way.
            pending.add(text);
            connect();
        }
    }

    public void addListener(WebSocketListener listener) {
        // A listener already present is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WebSocketListener listener) {
        listeners.remove(listener);
    }

    /**
     * Makes the given listener the only one.
     */
    public void setListener(WebSocketListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    private void onOpen(Socket from) {
        if (from != socket) {
            return;
        }
        // Set before listeners run, so a listener that sends from onConnected sends directly.
        connected = true;
        for (WebSocketListener listener : listeners) {
            listener.onConnected();
        }
        // Copied and cleared before sending, so each queued text is sent once; a failed send
        // reports onSendDataError and is not queued again.
        List<String> texts = new ArrayList<>(pending);
        pending.clear();
        for (String text : texts) {
            send(text);
        }
    }

    private void onClose(Socket from, Exception error, String reason) {
        if (from != socket) {
            return;
        }
        // Read before clearing; it tells a lost connection, reported as onDisconnect, from an
        // attempt that never opened, reported as onConnectFailed.
        boolean wasConnected = connected;
        socket = null;
        connected = false;
        // Scheduled before the listeners run, so a listener that disconnects cancels it.
        if (config.isReconnectEnabled()) {
            // The interval is in seconds, e.g. 5 becomes a 5000 ms delay.
            mainHandler.postDelayed(reconnectTask, config.getReconnectInterval() * 1000L);
        }
        for (WebSocketListener listener : listeners) {
            if (wasConnected) {
                listener.onDisconnect();
            } else {
                // Without an exception stored by onError, the close reason becomes the message of
                // an IOException.
                listener.onConnectFailed(error != null ? error : new IOException(reason));
            }
        }
    }

    /**
     * The library's client for one connection attempt. Its callbacks run on the library's threads
     * and are handed to the main thread here.
     */
    private class Socket extends org.java_websocket.client.WebSocketClient {
        /**
         * Written on the library's thread by onError and read when the posted close task runs, so
         * the failure cause can reach onConnectFailed.
         */
        private Exception error;

        Socket(URI uri, int connectTimeout) {
            // RFC 6455 draft, no extra handshake headers, and the configured connect timeout.
            super(uri, new org.java_websocket.drafts.Draft_6455(), null, connectTimeout);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The current-socket check and the connected flag are handled on the main
                    // thread in the outer onOpen.
                    WebSocketClient.this.onOpen(Socket.this);
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Compared on the main thread, so a message queued before a disconnect or
                    // reconnect is dropped once socket has changed.
                    if (Socket.this == socket) {
                        Response2<String> response = ResponsePool.obtainTextResponse();
                        response.set(message);
                        response.dispatch(dispatcher, context);
                    }
                }
            });
        }

        @Override
        public void onMessage(final ByteBuffer bytes) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (Socket.this == socket) {
                        Response2<ByteBuffer> response = ResponsePool.obtainByteBufferResponse();
                        response.set(bytes);
                        response.dispatch(dispatcher, context);
                    }
                }
            });
        }

        @Override
        public void onWebsocketPing(org.java_websocket.WebSocket conn, final Framedata f) {
            // The super call keeps the library's default reply to the ping before the ping is
            // dispatched.
            super.onWebsocketPing(conn, f);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Response2<Framedata> response = ResponsePool.obtainPingResponse();
                    response.set(f);
                    response.dispatch(dispatcher, context);
                }
            });
        }

        @Override
        public void onWebsocketPong(org.java_websocket.WebSocket conn, final Framedata f) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Response2<Framedata> response = ResponsePool.obtainPongResponse();
                    response.set(f);
                    response.dispatch(dispatcher, context);
                }
            });
        }

        @Override
        public void onClose(int code, final String reason, boolean remote) {
            // Logged on the library thread; the reason is captured for the posted close handling.
            WebSocketLog.debug(TAG, "onClose:" + code + " " + reason);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketClient.this.onClose(Socket.this, error, reason);
                }
            });
        }

        @Override
        public void onError(Exception ex) {
            WebSocketLog.errorWithThrowable(TAG, "onError", ex);
            // Not posted; the exception is only stored, and the posted close handling passes it on
            // when the attempt never opened.
            error = ex;
        }
    }
}
