package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;

import java.net.URI;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * The other side of a chat on its own phone: a plain socket to the stand-in's chat, signed in as
 * one user, sending frames in the app's shape.
 */
final class ChatPeer extends WebSocketClient implements AutoCloseable {
    final int userId;
    private int sent;

    private ChatPeer(int userId) throws Exception {
        super(new URI(server().wsUrl() + "ChatHub.ashx?user=" + userId + "_1&noncestr=1"));
        this.userId = userId;
    }

    static ChatPeer connect(int userId) throws Exception {
        ChatPeer peer = new ChatPeer(userId);
        if (!peer.connectBlocking()) {
            throw new AssertionError("the chat stand-in refused user " + userId);
        }
        return peer;
    }

    /** Sends a text message (type 0) to another user and lets the app take it in; returns its number. */
    String say(int to, String text) throws Exception {
        String no = "p" + userId + "_" + (++sent);
        send(to, 0, text, no);
        return no;
    }

    /** Sends one frame of the app's chat: type 0 text, 5 withdrawal of message {@code no}, 6 read receipt (no "" = all). */
    void send(int to, int type, String content, String no) throws Exception {
        JSONObject chat = new JSONObject().put("fromuserid", "" + userId).put("touserid", "" + to).put("messagetype", type)
                .put("msgcontent", content).put("MsgNo", no).put("timeStamp", "" + System.currentTimeMillis());
        send(new JSONObject().put("socketType", 1).put("chat", chat).toString());
        // the hub keeps a text before it passes it on
        for (int i = 0; i < 100 && type == 0 && Screens.stored(m -> m.s("MsgNo").equals(no)) == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        settle();
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
