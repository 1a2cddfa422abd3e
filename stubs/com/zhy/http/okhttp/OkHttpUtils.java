// Stand-in for okhttputils (hongyangAndroid) 2.6: com.zhy.http.okhttp.OkHttpUtils.
// Builds requests for the served OkHttp 3, runs them on OkHttp's threads and delivers the
// callback's results on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Parses the response on OkHttp's thread; onError/onResponse run on the main thread. */
    public void execute(final RequestCall requestCall, final Callback callback) {
        // A null callback is not replaced in this stub, unlike the library, which swaps in a
        // default callback that does nothing.
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    // Success here is response.isSuccessful() alone; the library asks
                    // callback.validateReponse, which makes that same check by default but which a
                    // callback may override.
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    Object o = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // Only onError runs in this stub; the library also calls callback.onAfter after
                // onError, and after onResponse too.
                callback.onError(call, e, id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
            }
        });
    }
}
