/*
 * Receives upload progress for one picked picture and sends each value to the UI thread as an
 * UploadProgressTask. It carries the slot, the index within the batch, the object key and the
 * target view.
 */
package com.lorvenor.chapifa.me;

import android.widget.ImageView;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

class UploadProgressListener implements OssUploader.ProgressListener {
    final int slot;
    final int index;
    final String objectKey;
    final ReturnsActivity activity;
    final ImageView imageView;

    UploadProgressListener(ReturnsActivity activity,
                           int slot, int index, String objectKey, ImageView view) {
        this.activity = activity;
        this.slot = slot;
        this.index = index;
        this.objectKey = objectKey;
        this.imageView = view;
    }

    /**
     * Progress may arrive off the UI thread, so view work is posted to the activity.
     */
    @Override
    public void onProgress2(double progress) {
        activity.runOnUiThread(new UploadProgressTask(this, progress));
    }
}
