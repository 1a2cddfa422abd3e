// Stand-in for the app's server: one request's parameters (query, form, multipart or JSON body, sys header).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** The parameters of one call, looked up without regard to case (the app writes userid, userId and UserId alike). */
public class Req {
    public final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public String action = "";
    /** The user id that the app's "sys" header carries (JSON with userid), "" when none. */
    public String sysUser = "";
    /** True for a multipart call (the app's Retrofit service), whose failures carry no data. */
    boolean multipart;
    final Store st;

    Req(Store st) { this.st = st; }

    /** A request built in code (seed, tests): key/value pairs. */
    public static Req of(Store st, String... kv) {
        Req r = new Req(st);
        for (int i = 0; i + 1 < kv.length; i += 2) r.p.put(kv[i], kv[i + 1]);
        return r;
    }

    void parseQuery(String raw) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            p.put(k.trim(), v);
        }
    }

    void parseBody(String contentType, byte[] body) {
        if (body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        multipart = ct.startsWith("multipart/");
        if (multipart) parseMultipart(body, contentType.substring(contentType.toLowerCase().indexOf("boundary=") + 9).replace("\"", "").trim());
        else if (ct.contains("json")) parseJson(new String(body, StandardCharsets.UTF_8));
        else parseQuery(new String(body, StandardCharsets.UTF_8));
    }

    void parseJson(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet())
                p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
        } catch (RuntimeException ignored) {
        }
    }

    void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    void parseSys(String sys) {
        if (sys == null || sys.isEmpty()) return;
        try {
            JsonObject o = new Gson().fromJson(sys, JsonObject.class);
            if (o != null && o.has("userid")) sysUser = o.get("userid").getAsString();
        } catch (RuntimeException ignored) {
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException e) { return s; }
    }

    // ---- lookups ----

    /** The first non-empty value among the given names, "" when none. */
    public String s(String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v.trim();
        }
        return "";
    }

    public int i(String... names) { return Store.toInt(s(names)); }

    public double d(String... names) { return Store.toDouble(s(names)); }

    public boolean has(String name) { return !s(name).isEmpty(); }

    /** Page index from 1 (page, pageindex, pageIndex, p). */
    public int page() { int v = i("pageindex", "page", "p", "pageno", "curpage"); return v <= 0 ? 1 : v; }

    public int size() { int v = i("pagesize", "size", "rows", "limit"); return v <= 0 ? 10 : v; }

    /** The id of the calling user: userid/uid/user_id parameter, else the sys header; 0 when none. */
    public int uid() {
        int id = i("userid", "user_id", "uid", "UserId", "memberid");
        return id > 0 ? id : Store.toInt(sysUser);
    }

    /** The calling user's row, or an error asking to sign in. */
    public Store.Row user() {
        Store.Row u = st.users.get(uid());
        if (u == null) throw new Api.Fail(-1, "请先登录");
        return u;
    }

    /** A required parameter. */
    public String need(String label, String... names) {
        String v = s(names);
        if (v.isEmpty()) throw new Api.Fail(1, "缺少参数 " + label);
        return v;
    }

    @Override
    public String toString() { return action + " " + p; }
}
