package com.lorvenor.chapifa.me.editnews;

import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Runs on the main thread after an upload succeeds. It records the picture and then starts the
 * next upload.
 */
class UploadSuccessTask implements Runnable {
    final PictureUploadCallback callback;

    UploadSuccessTask(PictureUploadCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {

        PiclistBean picBean = new PiclistBean();
        // The same OSS URL goes into both lists, so the picker's selection matches pictureList.
        picBean.setImg_url(UrlUtils.toOssUrl(callback.objectKey));
        callback.activity.pictureList.add(picBean);

        LocalMedia media = new LocalMedia();
        media.setPath(UrlUtils.toOssUrl(callback.objectKey));
        callback.activity.selectedMedia.add(media);

        callback.activity.pagerAdapter.notifyDataSetChanged();

        // The index is incremented before the next call, otherwise the same image would be
        // uploaded again.
        callback.activity.uploadIndex++;
        callback.activity.uploadPictures(callback.mediaList);

    }
}
