package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

/**
 * Progress callback for the cover upload. Each report is moved to the UI thread because the task
 * touches views.
 */
class CoverUploadListener implements OssUploader.ProgressListener{
    final String path ;
    final CompileBabyActivity activity ;

    CoverUploadListener(CompileBabyActivity activity , String path){
        this.activity = activity ;
        this.path = path ;
    }

    @Override
    public void onProgress2(double progress) {
        activity.runOnUiThread(new CoverUploadResultTask(this , progress));
    }
}
