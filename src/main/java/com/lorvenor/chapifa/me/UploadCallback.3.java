package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

class UploadCallback implements OssUploader.ProgressListener {

    final ShopManageActivity activity;
    final String objectKey;

    UploadCallback(ShopManageActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }

    @Override
    public void onProgress2(final double progress) {
        // Hands each progress value to the UI thread, where ProgressTask shows toasts and starts
        // the image update.
        activity.runOnUiThread(new ProgressTask(this, progress));
    }
}
