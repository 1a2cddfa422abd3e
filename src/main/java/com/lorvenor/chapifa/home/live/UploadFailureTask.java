/*
 * Ends the activity's loading state and shows an upload failure toast, running on the main thread
 * after a failed cover upload.
 */
package com.lorvenor.chapifa.home.live;

import com.lorvenor.chapifa.common.utils.ToastUtils;

class UploadFailureTask implements java.lang.Runnable {
    final UploadCallback callback;

    UploadFailureTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showLoadingComplete();
        ToastUtils.showToast("图片上传失败！");
    }
}
