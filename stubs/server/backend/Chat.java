// Stand-in for the app's server: the chat websocket (ChatHub.ashx), passing frames between users and live rooms.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The chat socket. A connection opens {@code ChatHub.ashx?user=<uid>_<rand>&noncestr=<rand>} (and {@code room=<id>} for a
 * live room). A frame {@code {"socketType":1,"chat":{fromuserid,touserid,messagetype,msgcontent,MsgNo,...}}} is kept in
 * the history (Messages) and passed to the connections of touserid; socketType 2 frames go to everyone in the room.
 */
class Chat extends WebSocketServer {
    private final Backend b;
    private final Map<WebSocket, String[]> who = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    Chat(Backend b, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.b = b;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        Req q = new Req(b.st());
        String res = hs.getResourceDescriptor();
        q.parseQuery(res.contains("?") ? res.substring(res.indexOf('?') + 1) : "");
        String user = q.s("user");
        who.put(conn, new String[]{user.contains("_") ? user.substring(0, user.indexOf('_')) : user, q.s("room", "roomid", "group")});
        if (b.verbose) System.out.println("[chat] open " + res);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) { who.remove(conn); }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (b.verbose) System.out.println("[chat] error " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        if (b.verbose) System.out.println("[chat] " + Backend.abbreviate(text));
        JsonObject frame;
        try {
            JsonElement e = new JsonParser().parse(text);
            if (!e.isJsonObject()) return;
            frame = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        JsonObject chat = Messages.field(frame, "chat") instanceof JsonObject ? (JsonObject) Messages.field(frame, "chat") : null;
        if (chat == null) return;
        String[] me = who.get(conn);
        if ("2".equals(Messages.str(frame, "socketType"))) {
            String room = Messages.str(chat, "roomid");
            for (Map.Entry<WebSocket, String[]> c : who.entrySet())
                if (c.getValue()[1].equals(room) || c.getKey() == conn) c.getKey().send(text);
            return;
        }
        if (me != null && !me[0].isEmpty() && Messages.str(chat, "fromuserid").isEmpty()) chat.addProperty("fromuserid", me[0]);
        String refusal;
        synchronized (b.st()) {
            refusal = Messages.receive(b.st(), chat);
        }
        if (refusal != null) {
            JsonObject err = new JsonObject();
            err.addProperty("fromuserid", Messages.str(chat, "touserid"));
            err.addProperty("touserid", Messages.str(chat, "fromuserid"));
            err.addProperty("messagetype", 9);
            err.addProperty("msgcontent", refusal);
            JsonObject out = new JsonObject();
            out.addProperty("socketType", "1");
            out.add("chat", err);
            conn.send(out.toString());
            return;
        }
        String to = Messages.str(chat, "touserid");
        for (WebSocket c : connectionsOf(to)) c.send(frame.toString());
    }

    List<WebSocket> connectionsOf(String uid) {
        List<WebSocket> out = new ArrayList<>();
        for (Map.Entry<WebSocket, String[]> c : who.entrySet()) if (c.getValue()[0].equals(uid)) out.add(c.getKey());
        return out;
    }
}
