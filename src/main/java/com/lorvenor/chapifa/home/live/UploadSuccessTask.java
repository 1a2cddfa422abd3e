/*
 * Runs on the main thread after a cover upload succeeds: stores the object key as the square or
 * landscape cover depending on coverMode, shows it in the matching view, and moves the upload
 * chain on to the next image.
 */
package com.lorvenor.chapifa.home.live;

import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

class UploadSuccessTask implements java.lang.Runnable {
    final UploadCallback callback;

    UploadSuccessTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback.activity.coverMode == 1) {
            this.callback.activity.coverPicUrl = this.callback.objectKey;
            ImageLoader3.loadImageOrGif(this.callback.activity, UrlUtils.toOssUrl(this.callback.objectKey), this.callback.activity.ivCoverSquare);
        } else {
            this.callback.activity.coverPicUrlH = this.callback.objectKey;
            ImageLoader3.loadImageOrGif(this.callback.activity, UrlUtils.toOssUrl(this.callback.objectKey), this.callback.activity.ivCoverLandscape);
        }

        // The index has to grow before the next call, or uploadCoverImages would upload the same
        // image again instead of moving on or finishing.
        ++this.callback.activity.uploadIndex;
        this.callback.activity.uploadCoverImages(this.callback.mediaList);
    }
}
