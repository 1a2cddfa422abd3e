package com.lorvenor.chapifa.me;

import android.view.View;

import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ToastUtils2;

/**
 * Applies one upload progress report on the UI thread. Only 100 (done) and -1 (failed) do
 * anything; every other value is ignored.
 */
class UploadResultTask implements Runnable {
    final UploadCallback uploadCallback;
    final double progress;

    UploadResultTask(UploadCallback callback, double progress) {
        uploadCallback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (progress == 100) {
            LoadingDialogUtils.dismiss();
            String finalI = "finalI:" + uploadCallback.index;
            String type2 = "type:" + uploadCallback.type;
            // The target slot is type + index; for example, type 2 with index 1 fills slot 3. On
            // success the key is stored, and the next slot's view is made visible if there is one.
            if (uploadCallback.type == 1) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.photoView2.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture1Base64 = uploadCallback.objectKey;
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture2Base64 = uploadCallback.objectKey;
                } else if (uploadCallback.index == 2) {
                    uploadCallback.activity.picture3Base64 = uploadCallback.objectKey;
                }
            } else if (uploadCallback.type == 2) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture2Base64 = uploadCallback.objectKey;
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.picture3Base64 = uploadCallback.objectKey;
                }
            } else if (uploadCallback.type == 3) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture3Base64 = uploadCallback.objectKey;
                }
            }
            // The image URL is the fixed base plus the object key, loaded at size 200.
            ImageLoader2.loadSizedImage(uploadCallback.activity,
                    uploadCallback.view, "https://media-store.example/", uploadCallback.objectKey, ImageLoader2.SIZE_200);
        } else if (progress == -1) {
            if (uploadCallback.type == 1) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.photoView2.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture1Base64 = "";
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture2Base64 = "";

                } else if (uploadCallback.index == 2) {
                    uploadCallback.activity.picture3Base64 = "";
                }
            } else if (uploadCallback.type == 2) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture2Base64 = "";
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.picture3Base64 = "";
                }
            } else if (uploadCallback.type == 3) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture3Base64 = "";
                }
            }
            LoadingDialogUtils.dismiss();
            ImageLoader2.loadSizedImage(uploadCallback.activity,
                    uploadCallback.view, "https://media-store.example/", uploadCallback.objectKey, ImageLoader2.SIZE_200);
            ToastUtils2.showToast(uploadCallback.activity, "服务器异常");
        }
    }
}
