/*
 * Passes an exception thrown while DownloadCallback read the response or wrote the file to the
 * listener's onFailure, on the main thread.
 */
package com.lorvenor.chapifa.common.update;

class ErrorRunnable implements Runnable {
    final Exception exception;
    final DownloadCallback callback;
    ErrorRunnable(DownloadCallback callback,Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.listener.onFailure(exception);
    }
}
