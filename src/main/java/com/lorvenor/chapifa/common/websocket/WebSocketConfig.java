package com.lorvenor.chapifa.common.websocket;

/**
 * Settings of one websocket connection. Timeout in milliseconds, ping and reconnect intervals in
 * seconds.
 */
public class WebSocketConfig {
    private String url;
    private int connectTimeout = 15 * 1000;
    private int pingInterval = 60;
    private int reconnectInterval = 60;
    private boolean reconnectEnabled = true;

    /**
     * The part before ChatHub.ashx is replaced by the system property app.ws.base when it is set.
     */
    public String getUrl() {
        String base = System.getProperty("app.ws.base");
        int path = url == null ? -1 : url.indexOf("ChatHub.ashx");
        return base == null || path < 0 ? url : base + url.substring(path);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setConnectUrl(String url) {
        setUrl(url);
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setTimeout(int timeout) {
        setConnectTimeout(timeout);
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {
        setPingInterval(heartbeatInterval);
    }

    public int getReconnectInterval() {
        return reconnectInterval;
    }

    public void setReconnectInterval(int reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }

    public void setRetryInterval(int retryInterval) {
        setReconnectInterval(retryInterval);
    }

    public boolean isReconnectEnabled() {
        return reconnectEnabled;
    }

    public void setReconnectEnabled(boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        setReconnectEnabled(autoReconnect);
    }

    /**
     * Opens the app's chat connection to url with these settings: creates it on first use,
     * otherwise reconnects it to the new address.
     */
    public void connect(String url) {
        setUrl(url);
        if (WebSocketManager.getInstance() == null) {
            WebSocketManager.create(this).connect();
        } else {
            WebSocketManager.getInstance().reconnect(this);
        }
    }
}
