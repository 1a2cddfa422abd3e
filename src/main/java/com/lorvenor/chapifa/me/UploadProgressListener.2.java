package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

// 上传进度监听
class UploadProgressListener implements OssUploader.ProgressListener {
    final String objectKey;
    final UserDataActivity activity;


    UploadProgressListener(UserDataActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }


    @Override
    public void onProgress2(double progress) {
        // Each value is handed to the UI thread, because the runnable touches dialogs, toasts and
        // the activity.
        activity.runOnUiThread(new UploadProgressRunnable(this, progress));
    }
}
