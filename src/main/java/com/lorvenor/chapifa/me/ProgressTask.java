package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ToastUtils2;

class ProgressTask implements Runnable {
    final UploadCallback uploadCallback;
    final double progress;

    ProgressTask(UploadCallback uploadCallback, double progress) {
        this.uploadCallback = uploadCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Exactly 100 saves the uploaded key as the main image, and -1 shows a network toast.
        // Every other value is ignored.
        if (progress == 100) {
            uploadCallback.activity.updateMainImage(uploadCallback.objectKey);
        } else if (progress == -1) {
            ToastUtils2.show(uploadCallback.activity, "请检查网络");
        }
    }
}
