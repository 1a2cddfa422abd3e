package com.lorvenor.chapifa.home.live;

import com.lorvenor.chapifa.common.utils.ToastUtils;

/**
 * On the main thread, closes the dialog and reports failure without retrying.
 */
class UploadFailureTask implements Runnable {
    UploadCallback callback;
    UploadFailureTask(UploadCallback uploadCallback) {
        callback=uploadCallback;
    }
    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.show("图片上传失败！");
    }
}
