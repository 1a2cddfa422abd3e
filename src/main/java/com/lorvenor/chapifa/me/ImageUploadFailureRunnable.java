/*
 * Shows the image-upload failure toast; ImageUploadCallback posts it to the UI thread.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ToastUtils;

class ImageUploadFailureRunnable implements Runnable {

    final ImageUploadCallback imageUploadCallback;
    ImageUploadFailureRunnable(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback=imageUploadCallback;
    }

    @Override
    public void run() {
        ToastUtils.showToast("图片上传失败！");
    }
}
