/*
 * Passes an IOException from OkHttp's onFailure, such as a failed connection or a timeout, to the
 * download listener's onFailure on the main thread.
 */
package com.lorvenor.chapifa.common.update;

import java.io.IOException;

class FailureRunnable implements Runnable {
    final IOException exception;
    final DownloadCallback callback;
    FailureRunnable(DownloadCallback callback,IOException exception){
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.listener.onFailure(exception);
    }
}
