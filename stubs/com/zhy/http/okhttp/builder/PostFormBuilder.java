// Stand-in for okhttputils 2.6: com.zhy.http.okhttp.builder.PostFormBuilder (a POST of the params as a form).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        // This stub only ever builds a form body; the library switches to multipart when files are
        // added.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(url).post(form.build()).build(), id);
    }
}
