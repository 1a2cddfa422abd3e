package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.oss.OssUploader;

import java.util.LinkedHashMap;

/**
 * Holds the form values the product submit needs once the video upload finishes. Each progress
 * report is handed to the UI thread.
 */
class VideoUploadListener implements OssUploader.ProgressListener{
    final CompileBabyActivity activity ;
    /**
     * This map is filled in place with video_url and video_pic before uploadProduct receives it.
     */
    final LinkedHashMap params ;
    final String videoUrl ;
    final String title ;
    final String category ;

    VideoUploadListener(CompileBabyActivity activity , LinkedHashMap params , String videoUrl , String title , String category){
        this.activity = activity ;
        this.params = params ;
        this.videoUrl = videoUrl ;
        this.title = title ;
        this.category = category ;
    }

    @Override
    public void onProgress2(double progress) {
        activity.runOnUiThread(new VideoUploadResultTask(this , progress));
    }
}
