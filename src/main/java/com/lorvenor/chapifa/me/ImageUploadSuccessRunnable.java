/*
 * Stores one uploaded image key in the item at the activity's currentPosition, then starts the
 * next upload of the batch.
 */
package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.bean.MyAppraiseModel;

import java.util.List;

class ImageUploadSuccessRunnable implements Runnable {
    final ImageUploadCallback imageUploadCallback;
    ImageUploadSuccessRunnable(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback=imageUploadCallback;
    }

    @Override
    public void run() {
        List<MyAppraiseModel.Base64strModel> photo = imageUploadCallback.activity.adapter.getData().get(imageUploadCallback.activity.currentPosition).getPhoto();
        // A list of six is four images, the add marker and the video slot, so the fifth image
        // overwrites the marker at index 4; otherwise the key goes in at the front.
        if (photo.size() == imageUploadCallback.activity.maxPhotoCount) {
            photo.get(imageUploadCallback.activity.maxPhotoCount - 2).setBase64str(imageUploadCallback.objectKey);
        } else {
            photo.add(0, new MyAppraiseModel.Base64strModel(imageUploadCallback.objectKey));
        }

        //上传下一张图片
        imageUploadCallback.activity.uploadIndex++;
        // uploadIndex was advanced just before, so this call picks the next file or ends the
        // batch.
        imageUploadCallback.activity.uploadNextImage(imageUploadCallback.mediaList);
    }
}
