/*
 * Carries cover-upload progress from OssUploader onto the UI thread, keeping the activity, the
 * cover key, the video path and the item position read from currentPosition when the listener is
 * made.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

class CoverUploadListener implements OssUploader.ProgressListener {
    final AppraiseActivity activity;
    final String coverKey;
    final String videoPath;
    final int position;

    CoverUploadListener(AppraiseActivity appraiseActivity, String coverKey, String videoPath) {
        this.activity=appraiseActivity;
        this.position = appraiseActivity.currentPosition;
        this.coverKey = coverKey;
        this.videoPath = videoPath;
    }

    @Override
    public void onProgress2(double progress) {
        activity.runOnUiThread(new CoverUploadRunnable(this,progress));
    }
}
