package com.lorvenor.chapifa.me.editnews;

import com.lorvenor.chapifa.common.utils.ToastUtils;

/**
 * The chain stops here. No further images are uploaded, and the ones already added stay in the
 * lists.
 */
class UploadFailureTask implements Runnable {
    final PictureUploadCallback callback;

    UploadFailureTask(PictureUploadCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.showToast("图片上传失败！");
    }
}
