package com.lorvenor.chapifa.me;

import android.text.TextUtils;

import com.lorvenor.chapifa.common.utils.ToastUtils;

class VideoUploadResultTask implements Runnable {
    final VideoUploadListener listener ;
    final double progress ;

    VideoUploadResultTask(VideoUploadListener listener , double progress){
        this.listener = listener ;
        this.progress = progress ;
    }

    @Override
    public void run() {
        // Only exactly 100 submits the product; intermediate progress values do nothing.
        if (progress == 100) {


            listener.params.put("video_url", listener.videoUrl);

            //处理视频封面
            if (!TextUtils.isEmpty(listener.activity.coverUrl)) {
                listener.params.put("video_pic", listener.activity.coverUrl);
            } else {
                if (!TextUtils.isEmpty(listener.activity.defaultCoverUrl)) {
                    listener.params.put("video_pic", listener.activity.defaultCoverUrl);
                }

            }
            listener.activity.uploadProduct(listener.title, listener.category, listener.params);
        } else if (progress == -1) {
            ToastUtils.show("上传视频失败，请重新上传");
            listener.activity.loadingDialog.dismiss();
        }
    }
}
