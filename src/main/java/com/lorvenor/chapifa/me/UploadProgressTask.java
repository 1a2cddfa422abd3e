/*
 * Applies one upload progress value to ReturnsActivity on the UI thread. slot plus index gives the
 * picture number that owns the upload: slot 2 with index 1 is picture 3, which writes base64Pic3.
 * A finished upload stores the object key in that picture's field, reveals the next picture view
 * and loads the thumbnail.
 */
package com.lorvenor.chapifa.me;

import android.view.View;

import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;

class UploadProgressTask implements Runnable {
    final UploadProgressListener listener;
    final double progress;

    UploadProgressTask(UploadProgressListener listener, double progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        // 100 means the upload finished; -1 means it failed; any other value does nothing here.
        if (progress == 100) {
            LoadingDialogUtils.dismiss();

            // For pictures 1 and 2, the view after them becomes visible so another photo can be
            // added; picture 3 has no view after it.
            if (listener.slot == 1) {
                if (listener.index == 0) {
                    listener.activity.picture2View.setVisibility(View.VISIBLE);
                    listener.activity.base64Pic1 = listener.objectKey;
                } else if (listener.index == 1) {
                    listener.activity.picture3View.setVisibility(View.VISIBLE);
                    listener.activity.base64Pic2 = listener.objectKey;
                } else if (listener.index == 2) {
                    listener.activity.base64Pic3 = listener.objectKey;
                }
            } else if (listener.slot == 2) {
                if (listener.index == 0) {
                    listener.activity.base64Pic2 = listener.objectKey;
                    listener.activity.picture3View.setVisibility(View.VISIBLE);
                } else if (listener.index == 1) {
                    listener.activity.base64Pic3 = listener.objectKey;
                }
            } else if (listener.slot == 3) {
                if (listener.index == 0) {
                    listener.activity.base64Pic3 = listener.objectKey;
                }
            }

            ImageLoader2.loadSizedImage(listener.activity, listener.imageView,
                    "https://images.shop.example/",
                    listener.objectKey,
                    ImageLoader2.SIZE_200);
        } else if (progress == -1) {
            // On failure the same picture mapping applies, but its field is cleared so
            // submitRefund leaves the picture out. The next view is still revealed.
            if (listener.slot == 1) {
                if (listener.index == 0) {
                    listener.activity.picture2View.setVisibility(View.VISIBLE);
                    listener.activity.base64Pic1 = "";
                } else if (listener.index == 1) {
                    listener.activity.picture3View.setVisibility(View.VISIBLE);
                    listener.activity.base64Pic2 = "";
                } else if (listener.index == 2) {
                    listener.activity.base64Pic3 = "";
                }
            } else if (listener.slot == 2) {
                if (listener.index == 0) {
                    listener.activity.base64Pic2 = "";
                    listener.activity.picture3View.setVisibility(View.VISIBLE);
                } else if (listener.index == 1) {
                    listener.activity.base64Pic3 = "";
                }
            } else if (listener.slot == 3) {
                if (listener.index == 0) {
                    listener.activity.base64Pic3 = "";
                }
            }
            LoadingDialogUtils.dismiss();
            // The view still loads from the object key, and a server error toast follows.
            ImageLoader2.loadSizedImage(listener.activity, listener.imageView,
                    "https://images.shop.example/",
                    listener.objectKey,
                    ImageLoader2.SIZE_200);
            ToastUtils2.show(listener.activity, "服务器异常");
        }
    }
}
