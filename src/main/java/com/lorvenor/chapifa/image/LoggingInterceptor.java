/*
 * Provides an OkHttp interceptor that logs the response body after the call completes. It reads a
 * copy of the buffered body, so the response goes on downstream with its body still unread.
 */
package com.lorvenor.chapifa.image;

import com.lorvenor.chapifa.common.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Asking for Long.MAX_VALUE bytes buffers the whole body before it is read.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // The content type's charset is used when present, and UTF-8 otherwise.
            charset = contentType.charset(UTF8);
        }
        // Reading from a clone leaves the original buffer intact for the caller.
        String bodyString = buffer.clone().readString(charset);
        // Only bodies that parse as JSON with a "code" field are logged
        try {
            new JSONObject(bodyString).getInt("code");
            LogUtils.logLongMessage("<----请求数据---->", bodyString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
