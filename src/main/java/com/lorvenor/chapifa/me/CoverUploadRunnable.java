/*
 * Handles one cover-upload progress value on the UI thread. At 100 it puts the cover key into the
 * item's video slot and into a new video JSON, then starts uploadVideo for the same position; at
 * -1 it only logs.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

class CoverUploadRunnable implements Runnable {
    final CoverUploadListener coverUploadListener;
    final double progress;
    CoverUploadRunnable(CoverUploadListener coverUploadListener,double progress) {
        this.coverUploadListener=coverUploadListener;
        this.progress=progress;
    }

    @Override
    public void run() {
        if (progress == 100.0) {
            //将集合中最后一个(视频按钮)换成视频封面，然后进行视频上传
            List<MyAppraiseModel.Base64strModel> base64strList = coverUploadListener.activity.adapter.getData().get(coverUploadListener.position).getPhoto();

            // The JSON must be set on the model before uploadVideo runs, since its completion
            // parses this string and reports failure if it is empty.
            String videoStr = "";

            // A follow-up stores the cover under the ZJ fields; uploadVideo later parses this JSON
            // with the same type and adds the video key.
            if (coverUploadListener.activity.type == 1) {
                MyAppraiseModel.ZJVideoBean video = new MyAppraiseModel.ZJVideoBean();
                video.setZj_picurl(coverUploadListener.coverKey);
                videoStr = new Gson().toJson(video);
            } else {
                MyAppraiseModel.VideoBean video = new MyAppraiseModel.VideoBean();
                video.setPicurl(coverUploadListener.coverKey);
                videoStr = new Gson().toJson(video);
            }
            // The last photo slot is the video slot, so the add-video marker gives way to the
            // cover key and the list shows the cover.
            base64strList.get(base64strList.size() - 1).setBase64str(coverUploadListener.coverKey);

            coverUploadListener.activity.adapter.getData().get(coverUploadListener.position).setVideo(videoStr);

            coverUploadListener.activity.adapter.notifyDataSetChanged();

            //进行视频上传
            coverUploadListener.activity.uploadVideo(coverUploadListener.videoPath, coverUploadListener.position);
            LogUtils.logLongMessage("上传封面", "上传成功" + "videoStr:" + videoStr);
        } else if (progress == -1.0) {
            LogUtils.logLongMessage("上传封面", "上传失败");
        }
    }
}
