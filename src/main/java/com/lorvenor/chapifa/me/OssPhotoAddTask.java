package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.image.UrlUtils;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Posted on the main thread after one OSS upload succeeds. It records the result and then starts
 * the next upload.
 */
class OssPhotoAddTask implements Runnable {
    final OssUploadCallback callback ;

    OssPhotoAddTask(OssUploadCallback callback){
        this.callback = callback ;
    }

    @Override
    public void run() {
        // Type 0 only records a description picture key. Any other type also adds a visible main
        // image and refreshes the pager.
        if (callback.type == 0) {
            callback.activity.descriptionPics.add(new Base64strModel(callback.activity.ossKey));
        } else {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(UrlUtils.toOssUrl(callback.activity.ossKey));
            callback.activity.localMediaList.add(localMedia);

            PiclistBean piclistBean = new PiclistBean();
            piclistBean.setImg_url(UrlUtils.toOssUrl(callback.activity.ossKey));
            callback.activity.mediaItems.add(piclistBean);
            callback.activity.mainPics.add(new Base64strModel(callback.activity.ossKey));
            callback.activity.mediaAdapter.notifyDataSetChanged();
            callback.activity.pageIndicator.setText("1/" + callback.activity.mediaItems.size());
            callback.activity.refreshMediaVisibility();
        }
        // Incremented before uploadMedia is called, so the next call works on the following item
        // in mediaList.
        callback.activity.uploadIndex++;
        //继续上传
        callback.activity.uploadMedia(callback.mediaList, callback.type);
    }
}
