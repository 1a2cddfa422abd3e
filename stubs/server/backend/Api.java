// Stand-in for the app's server: the shapes shared by every action (handler type, errors, the answer envelope).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Handler type, error and envelope of the stand-in server. */
public final class Api {
    private Api() {
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One action: reads the request, works on the state, returns the envelope's data. */
    public interface Action {
        Object run(Req r);
    }

    /** An error answer: code non-zero, msg/errmsg the reason. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer with its own message (shown by screens as a toast). */
    public static class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A body written as is, for callers whose bean is not the common envelope. */
    public static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    public static Said said(String msg, Object data) { return new Said(msg, data); }

    public static Said said(String msg) { return new Said(msg, new Store.Row()); }

    public static Raw raw(Object body) { return new Raw(body); }

    public static Fail fail(String msg) { return new Fail(1, msg); }

    /** The envelope that base.BaseResponse and the OkHttp callers' models read: code (0 = success), msg, errmsg, data. */
    public static Store.Row envelope(int code, String msg, Object data) {
        return Store.row("code", code, "msg", msg, "errmsg", msg, "data", data == null ? new Store.Row() : data);
    }

    /**
     * The JSON tree as sent: internal columns (names starting with "_") left out, and each name of a plain value also given
     * with its first letter's case flipped (ShopId and shopId), so a bean whose field spells the name either way finds it.
     */
    static Object clean(Object o) {
        if (o instanceof java.util.Map) {
            java.util.LinkedHashMap<String, Object> out = new java.util.LinkedHashMap<>();
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                String k = String.valueOf(e.getKey());
                if (!k.startsWith("_")) out.put(k, clean(e.getValue()));
            }
            for (String k : new java.util.ArrayList<>(out.keySet())) {
                char c = k.charAt(0);
                Object v = out.get(k);
                String flipped = (Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)) + k.substring(1);
                boolean scalar = !(v instanceof java.util.Map || v instanceof java.util.Collection);
                if (scalar && c < 128 && Character.isLetter(c) && !out.containsKey(flipped)) out.put(flipped, v);
            }
            return out;
        }
        if (o instanceof java.util.Collection) {
            java.util.List<Object> out = new java.util.ArrayList<>();
            for (Object x : (java.util.Collection<?>) o) out.add(clean(x));
            return out;
        }
        return o;
    }

    /** Runs an action and wraps what it returns or throws. */
    static Object answer(Action a, Req r) {
        try {
            Object out = a.run(r);
            if (out instanceof Raw) return clean(((Raw) out).body);
            if (out instanceof Said) return envelope(0, ((Said) out).msg, clean(((Said) out).data));
            return envelope(0, "操作成功", clean(out));
        } catch (Fail f) {
            Store.Row env = envelope(f.code, f.getMessage(), null);
            if (r.multipart) env.remove("data"); // Retrofit reads data as the action's type: a failure has none
            return env;
        }
    }
}
