package com.lorvenor.chapifa.me;

import android.text.TextUtils;

import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

/**
 * Runs on the UI thread after a successful upload. It reads pickTarget at run time, so a slot
 * picked again in the meantime gets this key.
 */
class ImageUpdateTask implements Runnable {
    final UploadCallback callback;

    ImageUpdateTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        if (callback.activity.pickTarget == 1) {
            callback.activity.logoUrl = callback.objectKey;
            ImageLoader3.loadImageOrGif(callback.activity, UrlUtils.toOssUrl(TextUtils.isEmpty(callback.activity.logoUrl) ? "" : callback.activity.logoUrl), callback.activity.logoImage);
        } else if (callback.activity.pickTarget == 3) {
            callback.activity.licenseUrl = callback.objectKey;
            ImageLoader3.loadImageOrGif(callback.activity, UrlUtils.toOssUrl(TextUtils.isEmpty(callback.activity.licenseUrl) ? "" : callback.activity.licenseUrl), callback.activity.licenseImage);
        } else  if (callback.activity.pickTarget == 4) {
            callback.activity.posterUrl = callback.objectKey;
        }


    }
}
