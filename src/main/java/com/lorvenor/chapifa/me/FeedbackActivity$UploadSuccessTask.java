package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.bean.Base64strModel;

class FeedbackActivity$UploadSuccessTask implements Runnable {

    FeedbackActivity$UploadCallback callback;

    FeedbackActivity$UploadSuccessTask(FeedbackActivity$UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Order matters: record the key, advance the index, then start the next upload or submit.
     */
    public void run() {
        this.callback.activity.imageModels.add(new Base64strModel(this.callback.objectKey));
        callback.activity.uploadIndex ++;
        this.callback.activity.uploadImages(this.callback.mediaList);
    }


}
