package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ToastUtils;

/**
 * Ends the upload chain on the first failed photo.
 */
class UploadFailureTask implements Runnable {
    final OssUploadCallback callback;

    UploadFailureTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.fragment.loadingDialog.dismiss();
        // Resets the index so the next chain starts from its first photo.
        callback.fragment.uploadIndex = 0;
        ToastUtils.show("图片上传失败！");
    }
}
