/*
 * Implements UpdateApi with two HTTP clients: version checks post through OkHttpUtils, and
 * downloads go through a private OkHttpClient. Both paths hand their results to mainHandler, so
 * every listener call lands on the main thread whatever thread the network reply arrives on.
 */
package com.lorvenor.chapifa.common.update;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUpdateApi implements UpdateApi{
    private static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        client = builder.build();
    }

    @Override
    public void checkVersion(String url,final VersionListener listener) {
        // Sends a form POST with apptype=1 to the given URL. The response body string goes to
        // listener.success without being parsed.
        OkHttpUtils.post()
                .url(url)
                .addParams("apptype","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.success(response);
                            }
                        });
                    }
                });
    }

    @Override
    public void download(final String url, final File file, DownloadListener downloadListener) {
        // Only the shared download directory is created, one level deep with mkdir, whatever
        // folder the target file lies in.
        File flePath = new File(UpdateChecker.downloadDir);
        if (!flePath.exists()) {
            flePath.mkdir();
        }
        Request request = new Request.Builder().url(url).get().build();
        // The call is asynchronous; DownloadCallback streams the body into file.
        client.newCall(request).enqueue(new DownloadCallback(this,downloadListener,file));
    }

    /**
     * Bound to the main looper and shared by checkVersion and by the download runnables.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

}
