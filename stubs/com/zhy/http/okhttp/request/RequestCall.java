// Stand-in for okhttputils 2.6: com.zhy.http.okhttp.request.RequestCall (a built request, ready to run).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {

    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Call getCall() {
        if (call == null) {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        }
        return call;
    }

    public int getId() {
        return id;
    }

    /**
     * This stub never calls callback.onBefore; the library calls it before enqueueing.
     */
    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
