/*
 * Runs on the UI thread after a failed upload, closing the activity's loading dialog and showing
 * the failure toast.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ToastUtils;

class UploadFailureTask implements Runnable {
    final UploadCallback callback;

    UploadFailureTask(UploadCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.show("图片上传失败！");
    }
}
