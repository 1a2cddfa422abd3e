/*
 * Applies one finished upload to the owning activity: selectedIndex as it stands when the task
 * runs picks which URL field, preview image and clear icon take the object key, then the upload
 * index advances and uploadImages continues with the same file list.
 */
package com.lorvenor.chapifa.me;

import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

class UploadSuccessTask implements Runnable{
    final UploadCallback callback;

    UploadSuccessTask(UploadCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        ImageView imageView =null;
        // Indices 2 to 7 map to front, back, handheld, door, store and license; any other value
        // stores nothing and loads no preview but still advances the chain.
        switch (callback.activity.selectedIndex){
            case 2:
                callback.activity.frontUrl =callback.objectKey;
                imageView = callback.activity.frontPhoto ;
                callback.activity.frontClearIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                callback.activity.backUrl =callback.objectKey;
                imageView = callback.activity.backPhoto ;
                callback.activity.backClearIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                callback.activity.handheldUrl =callback.objectKey;
                imageView = callback.activity.handheldPhoto ;
                callback.activity.handheldClearIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                callback.activity.doorUrl =callback.objectKey;
                imageView = callback.activity.doorPhoto ;
                callback.activity.doorClearIcon.setVisibility(View.VISIBLE);

                break;
            case 6:
                callback.activity.storeUrl =callback.objectKey;
                imageView = callback.activity.storePhoto ;
                callback.activity.storeClearIcon.setVisibility(View.VISIBLE);

                break;
            case 7:
                callback.activity.licenseUrl =callback.objectKey;
                imageView = callback.activity.licensePhoto ;
                callback.activity.licenseClearIcon.setVisibility(View.VISIBLE);
                break;
        }
        if(imageView!=null){
            // The preview is loaded from the OSS URL built from the key, scaled to the width from
            // QMUIDisplayHelper.dp2px(activity,100).
            ImageLoader3.loadScaledImageWidth(callback.activity,
                    UrlUtils.toOssUrl(callback.objectKey),
                    imageView,
                    QMUIDisplayHelper.dp2px(callback.activity,100));
        }
        // uploadImages gets the same fileList, so the incremented index alone tells it which file
        // comes next.
        callback.activity.uploadIndex++;
        callback.activity.uploadImages(callback.fileList);
    }
}
