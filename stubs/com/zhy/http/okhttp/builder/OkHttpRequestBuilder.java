// Stand-in for okhttputils 2.6: com.zhy.http.okhttp.builder.OkHttpRequestBuilder
// (what every request builder holds: url, params and the id handed back to the callback).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> params;
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
