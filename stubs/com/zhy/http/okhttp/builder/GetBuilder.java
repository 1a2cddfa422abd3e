// Stand-in for okhttputils 2.6: com.zhy.http.okhttp.builder.GetBuilder (a GET with the params in the query).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // The id is always 0 here, because this stub has no id() setter; the library's builder has
        // one.
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build(), id);
    }
}
