package com.lorvenor.chapifa.me;

import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Main-thread step after a successful put. It stores the object key in the slot chosen by
 * photoType, shows the image and continues the upload chain.
 */
class UploadSuccessTask implements Runnable {
    final OssUploadCallback callback;

    UploadSuccessTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        ImageView targetImageView = null;
        // photoType is read now, at completion. Slot 6 appends to the environment key list and has
        // no preview image.
        switch (callback.fragment.photoType) {
            case 1:
                callback.fragment.businessLicenseUrl = callback.objectKey;
                targetImageView =callback.fragment. businessLicenseImage;
                callback.fragment.businessLicenseMark.setVisibility(View.VISIBLE);
                break;
            case 2:
                callback.fragment.idCardFrontUrl = callback.objectKey;
                targetImageView =callback.fragment. idCardFrontImage;
                callback.fragment.idCardFrontMark.setVisibility(View.VISIBLE);
                break;
            case 3:
                callback.fragment.idCardBackUrl = callback.objectKey;
                targetImageView = callback.fragment.idCardBackImage;
                callback.fragment.idCardBackMark.setVisibility(View.VISIBLE);
                break;
            case 4:
                callback.fragment.handheldIdCardUrl = callback.objectKey;
                targetImageView = callback.fragment.handheldIdCardImage;
                callback.fragment.handheldIdCardMark.setVisibility(View.VISIBLE);
                break;
            case 5:
                callback.fragment.foodLicenseUrl = callback.objectKey;
                targetImageView = callback.fragment.foodLicenseImage;
                callback.fragment.foodLicenseMark.setVisibility(View.VISIBLE);
                break;
            case 6:
                callback.fragment.uploadedPaths.add(callback.objectKey);
                break;
        }

        if (targetImageView != null) {
            ImageLoader3.loadScaledImageWidth(callback.fragment.getContext(), UrlUtils.toOssUrl(callback.objectKey), targetImageView, QMUIDisplayHelper.dp2px(callback.fragment.getContext(), 100));
        }
        // The index must advance before the next call, or the same photo would be uploaded again.
        callback.fragment.uploadIndex++;
        callback.fragment.uploadNextPhoto(callback.list);
    }
}
