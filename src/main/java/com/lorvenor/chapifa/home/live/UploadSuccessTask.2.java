package com.lorvenor.chapifa.home.live;

/**
 * On the main thread, records the key, advances the index, then uploads the next image or submits.
 */
class UploadSuccessTask implements Runnable {
    UploadCallback callback;
    UploadSuccessTask(UploadCallback uploadCallback) {
        callback=uploadCallback;
    }
    @Override
    public void run() {
        callback.activity.uploadedUrls.add(callback.key);
        callback.activity.uploadIndex++;
        callback.activity.uploadImages(callback.list);
    }
}
