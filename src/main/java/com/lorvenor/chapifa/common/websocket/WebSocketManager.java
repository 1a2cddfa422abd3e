package com.lorvenor.chapifa.common.websocket;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's chat connection (created at login) and the named connections of live rooms.
 */
public class WebSocketManager {
    private static WebSocketManager instance;
    private static final Map<String, WebSocketClient> clients = new HashMap<>();
    private static final Logger logger = new Logger();

    private final WebSocketClient client;

    private WebSocketManager(WebSocketConfig config) {
        client = new WebSocketClient(config);
    }

    /**
     * Null until the chat connection has been created.
     */
    public static WebSocketManager getInstance() {
        return instance;
    }

    /**
     * Creates the chat connection with these settings; call connect() on the result.
     */
    public static WebSocketManager create(WebSocketConfig config) {
        if (instance == null) {
            instance = new WebSocketManager(config);
        }
        return instance;
    }

    public static WebSocketManager init(WebSocketConfig config) {
        return create(config);
    }

    /**
     * The chat connection, or null before login.
     */
    public static WebSocketClient getClient() {
        return instance == null ? null : instance.client;
    }

    public void connect() {
        client.connect();
    }

    public void reconnect(WebSocketConfig config) {
        client.reconnect(config);
    }

    public void disconnect() {
        client.disconnect();
    }

    /**
     * A separate connection kept under the given id, e.g. a live room's chat group. A client
     * already kept under that id is destroyed.
     */
    public static WebSocketClient createClient(String id, WebSocketConfig config) {
        WebSocketClient client = new WebSocketClient(config);
        WebSocketClient old = clients.put(id, client);
        if (old != null) {
            old.destroy();
        }
        return client;
    }

    public static void removeClient(String id) {
        clients.remove(id);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Log output of the websocket classes, through android.util.Log.
     */
    public static class Logger {
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        public void e(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }
    }
}
