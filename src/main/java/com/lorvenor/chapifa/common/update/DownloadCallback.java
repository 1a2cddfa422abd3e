/*
 * Handles the reply to an OkHttp download call on OkHttp's worker thread and streams the body into
 * the target file. Every outcome is posted to the main-thread handler, so listener methods run on
 * the UI thread. Transport failures go through FailureRunnable, each chunk's progress through
 * ProgressRunnable and completion through SuccessRunnable. Any exception while reading or writing
 * goes through ErrorRunnable.
 */
package com.lorvenor.chapifa.common.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final DownloadListener listener;
    final File file;
    final OkHttpUpdateApi owner;

    DownloadCallback(OkHttpUpdateApi owner,DownloadListener downloadListener, File file) {
        this.owner = owner;
        listener = downloadListener;
        this.file = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        OkHttpUpdateApi.mainHandler.post(new FailureRunnable(this,e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[1024];
        long total = 0;
        OutputStream fileOutputStream = null;
        try {
            // A non-2xx status becomes an IOException, which the catch below reports to the
            // listener's onFailure. For example, a 404 gives "Unexpected HTTP status 404".
            if (!response.isSuccessful()) {
                // The error body is not read; it is closed so the connection is released.
                response.close();
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            // contentLength is -1 when the server sends no length, and that value is passed
            // unchanged to every progress update.
            total = response.body().contentLength();
            is = response.body().byteStream();
            long sum = 0;
            fileOutputStream = new FileOutputStream(file);
            int len;
            while ((len = is.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
                fileOutputStream.flush();
                sum += len;
                long finalTotal = total;
                long finalSum = sum;
                // There is one post per read of at most 1024 bytes, so a 1 MB file queues about
                // 1024 updates on the main thread.
                OkHttpUpdateApi.mainHandler.post(new ProgressRunnable(this,finalSum,finalTotal));
            }
            // Makes the file readable by every user, not only the owner, before completion is
            // reported.
            file.setReadable(true, false);
            OkHttpUpdateApi.mainHandler.post(new SuccessRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            OkHttpUpdateApi.mainHandler.post(new ErrorRunnable(this,e));
        } finally {
            // Both streams are closed after an error as well; an IOException from close propagates
            // out of onResponse.
            if (is != null) {
                is.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }
}
