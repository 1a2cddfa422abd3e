package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;

class UploadProgressRunnable implements Runnable {
    final double progress;

    private final UploadProgressListener listener;

    UploadProgressRunnable(UploadProgressListener listener, double progress) {
        this.listener = listener;
        this.progress = progress;
    }


    @Override
    public void run() {
        // Exact matches only: 100 means done and -1 means failure. Values in between do nothing,
        // and on 100 the dialog stays until updateUserInfo's request ends.
        if (progress == 100) {
            listener.activity.updateUserInfo(listener.objectKey);
        } else if (progress == -1) {
            // 上传失败
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(listener.activity, "服务器异常");
        }
    }
}
