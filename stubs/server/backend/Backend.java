// Stand-in for the app's server: the HTTP entry (API actions, OSS uploads, update check) and the chat socket, on 127.0.0.1.
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in: an in-memory server answering the app's actions
 * ({@code POST <base>common/Handler.ashx?action=<name>}, query, form, multipart or JSON fields) from its own state, an
 * OSS-compatible object store (PUT {@code <endpoint>/<key>}, as the OSS SDK sends to a host name endpoint that is no
 * OSS origin, the endpoint being http://localhost:PORT; GET {@code <base>img/<key>} or {@code <base><key>}) and the chat websocket ({@code <ws>ChatHub.ashx?user=<uid>_<rand>&noncestr=..}).
 * <p>Tests: {@code Backend server = Backend.shared();} (started once per JVM and published through the system properties
 * app.api.base, app.ws.base, app.oss.endpoint, app.update.url, app.web.base, which the app reads once), {@link #reset()} for a fresh seed,
 * {@link #markPaid(String)} for the payment that no action makes, {@link #state()} to look at the records.
 */
public class Backend {
    private volatile Store st = new Store();
    private static Backend shared;
    private final Map<String, Api.Action> actions = new LinkedHashMap<>();
    private final Map<String, String> lowerNames = new HashMap<>();
    private Http http;
    private Chat chat;
    private int port;
    public boolean verbose = Boolean.getBoolean("backend.verbose");

    /** Starts the server on 127.0.0.1 (port 0 = a free port), with its seed, and returns it running. */
    public static Backend start(int port) {
        Backend b = new Backend();
        b.open(port, 0);
        return b.reset();
    }

    /** Listens for HTTP on httpPort and for the chat on chatPort (0: free ports). */
    private void open(int httpPort, int chatPort) {
        try {
            http = new Http(httpPort, this::handle);
            port = http.port();
            chat = new Chat(this, chatPort > 0 ? chatPort : freePort());
            chat.startAndWait();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Serves again after {@link #stop()}, on the same ports with the same state (tests of a lost connection). */
    public void restart() {
        open(port, chat.getPort());
    }

    /**
     * One running stand-in for the whole JVM's tests, published: the app reads the properties once, when its URL classes load, so
     * every test of a run talks to this one (call {@link #reset()} for a fresh seed). A test in another Robolectric sandbox
     * (another graphics mode or shadows) has its own copy of this class and server; publishing again on each call points the
     * settings back at the server of the sandbox that runs now.
     */
    public static synchronized Backend shared() {
        if (shared == null) shared = start(0);
        return shared.publish();
    }

    /** Drops every record and makes the seed again (same ports, same URLs). */
    public synchronized Backend reset() {
        Store fresh = new Store();
        fresh.base = baseUrl();
        synchronized (actions) {
            st = fresh;
            actions.clear();
            lowerNames.clear();
            Accounts.register(this);
            Catalog.register(this);
            Orders.register(this);
            Seller.register(this);
            Marketing.register(this);
            Activities.register(this);
            Messages.register(this);
        }
        fresh.seeding = true;
        Seed.run(this);
        fresh.seeding = false;
        return this;
    }

    public void stop() {
        if (http != null) http.stop();
        if (chat != null) chat.shutdown();
    }

    /** Runs the stand-in alone: java backend.Backend [port]. Prints its URLs; sign-in codes appear as they are sent. */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        b.verbose = true;
        System.out.println("backend stand-in running");
        System.out.println("  app.api.base     = " + b.baseUrl());
        System.out.println("  app.ws.base      = " + b.wsUrl());
        System.out.println("  app.oss.endpoint = " + b.ossEndpoint());
        System.out.println("  app.update.url   = " + b.updateUrl());
        System.out.println("  app.web.base     = " + b.baseUrl());
        System.out.println("  try: curl -s '" + b.baseUrl() + "common/Handler.ashx?action=getcategorylist'");
        Seed.printAccounts(b);
        Thread.currentThread().join();
    }

    // ---- the URLs ----

    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    public String wsUrl() { return "ws://127.0.0.1:" + chat.getPort() + "/"; }

    public String ossEndpoint() { return "http://localhost:" + port; }

    public String updateUrl() { return baseUrl() + "common/Handler.ashx?action=checkversion"; }

    /** Sets app.api.base, app.ws.base, app.oss.endpoint, app.update.url and app.web.base (the agreement pages' host) to this server. */
    public Backend publish() {
        System.setProperty("app.api.base", baseUrl());
        System.setProperty("app.ws.base", wsUrl());
        System.setProperty("app.oss.endpoint", ossEndpoint());
        System.setProperty("app.update.url", updateUrl());
        System.setProperty("app.web.base", baseUrl());
        return this;
    }

    /** The state, for tests (e.g. {@code state().orders}); no action exposes what tests do through it. */
    public Store state() { return st; }

    /**
     * Marks paid, as the payment provider's notice would, the checkout (the OrderSn that ordersubmit answers), one order
     * (ordersn or orderid), or a shop's fee or promotion order (its ordersn). Only tests call this: no action reaches it.
     */
    public void markPaid(String ordersn) {
        synchronized (st) {
            Orders.markPaid(st, ordersn);
        }
    }

    /** Calls an action in-process (seed, tests) and returns its envelope. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> call(String action, String... kv) {
        Req r = Req.of(st, kv);
        r.action = action;
        return (Map<String, Object>) dispatch(r);
    }

    // ---- actions ----

    /** Registers a handler under one or more names separated by '|' (a name keeps its first handler). */
    void on(String names, Api.Action a) {
        for (String n : names.split("\\|")) {
            if (actions.containsKey(n)) continue;
            actions.put(n, a);
            lowerNames.put(n.toLowerCase(), n);
        }
    }

    Store st() { return st; }

    /** The names this server answers. */
    public java.util.Set<String> actionNames() { return java.util.Collections.unmodifiableSet(actions.keySet()); }

    Object dispatch(Req r) {
        Api.Action a;
        Store st;
        synchronized (actions) {
            st = this.st;
            a = actions.get(r.action);
            if (a == null && lowerNames.containsKey(r.action.toLowerCase())) a = actions.get(lowerNames.get(r.action.toLowerCase()));
        }
        if (a == null) {
            System.out.println("[backend] unknown action " + r.action + " " + r.p);
            return Api.envelope(404, "unknown action " + r.action, null);
        }
        Object out;
        synchronized (st) {
            try {
                out = Api.answer(a, r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = Api.envelope(500, "server error in " + r.action + ": " + e, null);
            }
        }
        if (verbose) System.out.println("[backend] " + r + " -> " + abbreviate(Api.GSON.toJson(out)));
        return out;
    }

    static String abbreviate(String s) { return s.length() > 300 ? s.substring(0, 300) + "..." : s; }

    // ---- HTTP ----

    private void handle(Http.Exchange ex) {
        try {
            String path = ex.path;
            String method = ex.method;
            if (path.toLowerCase().endsWith(".ashx")) {
                Req r = new Req(st);
                r.parseQuery(ex.query);
                r.parseBody(ex.headers.get("Content-Type"), ex.body);
                r.parseSys(ex.headers.get("sys"));
                r.action = r.s("action");
                send(ex, 200, "application/json; charset=utf-8", Api.GSON.toJson(dispatch(r)).getBytes(StandardCharsets.UTF_8), null);
            } else if (path.startsWith("/wap/") || path.equalsIgnoreCase("/about.aspx")) {
                Req q = new Req(st);
                q.parseQuery(ex.query);
                // about.aspx?id=57 is the service agreement and id=56 the privacy policy: the stored wap pages
                String name = path.startsWith("/wap/") ? path.substring(5).replace(".html", "") : q.i("id") == 57 ? "service" : q.i("id") == 56 ? "privacy" : "";
                String html;
                synchronized (st) {
                    html = Seller.page(st, name, q.i("id"));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "no page " + path : html).getBytes(StandardCharsets.UTF_8), null);
            } else if ("PUT".equals(method) || "POST".equals(method)) {
                putObject(ex, path);
            } else {
                byte[] obj = object(path);
                if (obj == null) send(ex, 404, "text/plain", ("no object " + path).getBytes(StandardCharsets.UTF_8), null);
                else send(ex, 200, contentType(path, obj), obj, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** OSS PutObject (CNAME style, /key): keeps the object under its key and answers like OSS (ETag). */
    private void putObject(Http.Exchange ex, String path) {
        byte[] body = ex.body;
        String key = Req.dec(path.replaceFirst("^/+", ""));
        synchronized (st) {
            st.objects.put(key, body);
        }
        if (verbose) System.out.println("[backend] stored object " + key + " (" + body.length + " bytes) at " + st.img(key));
        Map<String, String> headers = new HashMap<>();
        headers.put("ETag", "\"" + md5(body) + "\"");
        headers.put("x-oss-request-id", "standin-" + st.nextSeq());
        send(ex, 200, "application/xml", new byte[0], headers);
    }

    /** The object key of a served URL's path: the path without its first segment ("img" in the URLs this server gives out). */
    static String objectKey(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int slash = p.indexOf('/');
        return Req.dec(slash < 0 ? p : p.substring(slash + 1));
    }

    private byte[] object(String path) {
        synchronized (st) {
            byte[] o = st.objects.get(objectKey(path));
            return o != null ? o : st.objects.get(Req.dec(path.startsWith("/") ? path.substring(1) : path));
        }
    }

    /** Stores an object as an upload would (seed pictures). */
    void putObject(String key, byte[] body) {
        st.objects.put(key, body);
    }

    static String contentType(String path, byte[] body) {
        String p = path.toLowerCase();
        if (body.length > 3 && (body[0] & 0xff) == 0x89 && body[1] == 'P') return "image/png";
        if (body.length > 2 && (body[0] & 0xff) == 0xff && (body[1] & 0xff) == 0xd8) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3") || p.endsWith(".amr")) return "audio/mpeg";
        return "application/octet-stream";
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            return "0";
        }
    }

    private static void send(Http.Exchange ex, int status, String type, byte[] body, Map<String, String> headers) {
        ex.send(status, type, body);
        if (headers != null) ex.outHeaders.putAll(headers);
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}
