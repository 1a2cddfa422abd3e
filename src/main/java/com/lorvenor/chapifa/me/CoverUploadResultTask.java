package com.lorvenor.chapifa.me;

import android.view.View;

import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.utils.Logger;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Runs on the UI thread for each progress report of a cover upload. Only 100 (done) and -1
 * (failed) do anything; other values are ignored.
 */
class CoverUploadResultTask implements Runnable{
    final CoverUploadListener listener ;
    final double progress ;

    CoverUploadResultTask(CoverUploadListener listener , double progress){
        this.listener = listener ;
        this.progress = progress ;
    }

    @Override
    public void run() {
        // The comparison is exact, so the double must arrive as exactly 100 for the list to be
        // rebuilt.
        if (progress == 100) {
            listener.activity.coverUrl = listener.path;

            // The list is rebuilt from scratch on each completion, so repeated completions do not
            // add duplicate entries.
            listener.activity.mediaItems.clear();
            for (int i = 0; i < listener.activity.localMediaList.size(); i++) {

                LocalMedia localMedia = listener.activity.localMediaList.get(i);
                String path;
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                    // 原图
                    path = localMedia.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                }
                PiclistBean bean = new PiclistBean();
                bean.setImg_url(path);
                bean.setMediaType(0);
                listener.activity.mediaItems.add(bean);
            }

            //添加视频到列表
            PiclistBean bean = new PiclistBean();
            bean.setVideoUrl(listener.activity.videoUrl);
            // The first main picture is the preferred thumbnail. The uploaded cover path is used
            // only when there are no main pictures.
            if (listener.activity.mainPics.size() > 0) {
                bean.setThumb_url(listener.activity.mainPics.get(0).getBase64str());
                Logger.logLongMessage("从相册选择图片", "视频缩略图：" + listener.activity.mainPics.get(0).getBase64str());
            } else {
                bean.setThumb_url(listener.path);
            }
            bean.setMediaType(1);
            // The video entry goes in at index 0, ahead of every image.
            listener.activity.mediaItems.add(0,bean);

            // mediaItems always holds the video entry at this point, so a size of 2 or more means
            // at least one image.
            if (listener.activity.mediaItems.size() >= 2) {
                listener.activity.multiItemView.setVisibility(View.VISIBLE);
            } else {
                listener.activity.multiItemView.setVisibility(View.GONE);
            }

            listener.activity.mediaAdapter.notifyDataSetChanged();

            // This is always true after the video entry is inserted, so success always hides the
            // empty view.
            if (listener.activity.mediaItems.size() > 0) {

                listener.activity.emptyMediaView.setVisibility(View.GONE);
                listener.activity.mediaListView.setVisibility(View.VISIBLE);
            } else {
                listener.activity.emptyMediaView.setVisibility(View.VISIBLE);
                listener.activity.mediaListView.setVisibility(View.GONE);
            }

            Logger.logLongMessage("上传封面", "上传成功");
        } else if (progress == -1) {
            Logger.logLongMessage("上传封面", "上传失败");
        }
    }
}
