/*
 * Passes the finished download's file to the listener's onComplete on the main thread.
 */
package com.lorvenor.chapifa.common.update;

class SuccessRunnable implements Runnable {
    final DownloadCallback callback;

    SuccessRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onComplete(callback.file);
    }
}
