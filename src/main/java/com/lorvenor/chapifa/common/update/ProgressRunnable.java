/*
 * Reports download progress to the listener on the main thread as a whole percentage of the total.
 */
package com.lorvenor.chapifa.common.update;

class ProgressRunnable implements Runnable {
    final long bytesRead;
    final long totalBytes;
    final DownloadCallback callback;
    ProgressRunnable(DownloadCallback callback,long bytesRead,long totalBytes){
        this.callback = callback;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        // The result is truncated toward zero: 512 of 2048 bytes gives 0.25 × 100 = 25.
        int progress = (int) ((bytesRead * 1.0f / totalBytes) * 100);
        callback.listener.onProgress(progress);
    }
}
