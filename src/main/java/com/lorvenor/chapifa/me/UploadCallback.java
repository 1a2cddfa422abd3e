package com.lorvenor.chapifa.me;

import android.widget.ImageView;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

/**
 * Carries the slot an upload belongs to and the key it was stored under.
 */
class UploadCallback implements OssUploader.ProgressListener {
    final SaleReturnActivity activity;
    final int index;
    final int type;
    final String objectKey;
    final ImageView view;

    UploadCallback(SaleReturnActivity activity, int index, int type, String objectKey, ImageView view) {
        this.activity = activity;
        this.index = index;
        this.type = type;
        this.objectKey = objectKey;
        this.view = view;
    }

    /**
     * Every report is posted to the UI thread, because the task writes views and activity fields.
     */
    @Override
    public void onProgress2(double progress) {
        UploadResultTask uploadResultTask = new UploadResultTask(this, progress);
        activity.runOnUiThread(uploadResultTask);
    }
}
