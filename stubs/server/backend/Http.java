// Stand-in for the app's server: its HTTP/1.1 listener on 127.0.0.1 (the JDK's HttpServer refuses the request target "//key" that the OSS SDK sends).
package backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A plain HTTP/1.1 listener: a thread per connection, keep-alive, Content-Length or chunked bodies; stop() drops every connection. */
final class Http {
    /** One request (method, raw path and query, headers, body) and its answer. */
    static final class Exchange {
        final String method, path, query;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> outHeaders = new LinkedHashMap<>();
        byte[] body, out = new byte[0];
        int status = 200;

        Exchange(String method, String path, String query) {
            this.method = method;
            this.path = path;
            this.query = query;
        }

        void send(int status, String type, byte[] body) {
            this.status = status;
            this.out = body;
            outHeaders.put("Content-Type", type);
        }
    }

    interface Handler {
        void handle(Exchange ex);
    }

    private final ServerSocket server = new ServerSocket();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-http");
        t.setDaemon(true);
        return t;
    });

    Http(int port, Handler handler) throws IOException {
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    open.add(s);
                    pool.execute(() -> serve(s, handler));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() { return server.getLocalPort(); }

    void stop() {
        try {
            server.close();
            for (Socket s : open) s.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void serve(Socket socket, Handler handler) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            for (String line; (line = line(in)) != null; ) {
                String[] req = line.split(" ");
                if (req.length < 2) continue;
                int q = req[1].indexOf('?');
                Exchange ex = new Exchange(req[0], q < 0 ? req[1] : req[1].substring(0, q), q < 0 ? null : req[1].substring(q + 1));
                for (String h; (h = line(in)) != null && !h.isEmpty(); )
                    if (h.indexOf(':') > 0) ex.headers.putIfAbsent(h.substring(0, h.indexOf(':')).trim(), h.substring(h.indexOf(':') + 1).trim());
                if ("100-continue".equalsIgnoreCase(ex.headers.get("Expect"))) write(out, "HTTP/1.1 100 Continue\r\n\r\n");
                ex.body = "chunked".equalsIgnoreCase(ex.headers.get("Transfer-Encoding")) ? chunked(in) : read(in, Store.toInt(ex.headers.get("Content-Length")));
                handler.handle(ex);
                boolean close = "close".equalsIgnoreCase(ex.headers.get("Connection"));
                StringBuilder head = new StringBuilder("HTTP/1.1 " + ex.status + (ex.status < 400 ? " OK" : " Error") + "\r\n");
                for (Map.Entry<String, String> h : ex.outHeaders.entrySet()) head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
                head.append("Content-Length: ").append(ex.out.length).append(close ? "\r\nConnection: close" : "").append("\r\n\r\n");
                write(out, head.toString());
                if (!"HEAD".equals(ex.method)) out.write(ex.out);
                out.flush();
                if (close) return;
            }
        } catch (IOException ignored) {
        } finally {
            open.remove(socket);
        }
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static byte[] read(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        new DataInputStream(in).readFully(b);
        return b;
    }

    /** One line without its CR LF; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString("UTF-8");
            if (c != '\r') b.write(c);
        }
        return b.toString("UTF-8");
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) b.write(read(in, n));
        while (!line(in).isEmpty()) ;
        return b.toByteArray();
    }
}
