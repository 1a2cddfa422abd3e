package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

/**
 * Relays upload progress for one image, keeping its slot type, object key and local path.
 */
class UploadCallback implements OssUploader.ProgressListener {
    final ShopApproveActivity activity;
    final int type;
    final String objectKey;
    final String path;

    UploadCallback(ShopApproveActivity activity, int type, String objectKey, String imagePath) {
        this.activity = activity;
        this.type = type;
        this.objectKey = objectKey;
        this.path = imagePath;
    }

    @Override
    public void onProgress2(double progress) {

        // Handed to the UI thread because the task changes views and imageList.
        activity.runOnUiThread(new UploadProgressTask(this, progress));
    }
}
