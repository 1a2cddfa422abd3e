package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;

/**
 * Applies an upload result on the UI thread: it stores the key or clears the preview, then updates
 * imageList and the loading dialog.
 */
class UploadProgressTask implements Runnable {
    final UploadCallback callback;
    final double progress;

    UploadProgressTask(UploadCallback callback, double progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // 100 means the upload finished, -1 means it failed
        if (progress == 100) {
            // Fixed-slot uploads own their dialog. Grid uploads close it only when the batch count
            // is reached.
            if (callback.type != 10) {
                LoadingDialogUtils.dismiss();
            }
            if (callback.type == 1) {
                callback.activity.idFrontUrl = callback.objectKey;
                // The preview loads from the local path, so it does not wait on the remote copy.
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idFrontImage, callback.path);
            }else if (callback.type == 2) {
                callback.activity.idBackUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idBackImage, callback.path);
            } else if (callback.type == 3) {
                callback.activity.handHeldUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.handHeldImage, callback.path);
            } else if (callback.type == 4) {
                callback.activity.businessUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.businessImage, callback.path);
            } else if (callback.type == 5) {
                callback.activity.qualificationUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.qualificationImage, callback.path);
            } else if (callback.type == 6) {
                callback.activity.extraUrl = callback.objectKey;
            } else if (callback.type == 10) {
                // The trailing add slot is removed before appending so the new key sits before it.
                if ((callback.activity.imageList.get(callback.activity.imageList.size() - 1)).equals("addimg_null")) {
                    callback.activity.imageList.remove(callback.activity.imageList.size() - 1);
                }
                callback.activity.imageList.add(callback.objectKey);

                if (!callback.activity.imageList.get(callback.activity.imageList.size() - 1).equals("addimg_null")) {
                    // The add slot is restored unless the grid now holds maxImageCount entries.
                    if (callback.activity.imageList.size() != callback.activity.maxImageCount) {
                        callback.activity.imageList.add("addimg_null");
                    }
                }
                callback.activity.imageAdapter.notifyDataSetChanged();
                callback.activity.uploadedCount++;
                // The dialog closes only after every image in the batch has reported, whether it
                // succeeded or failed.
                if (callback.activity.uploadedCount == callback.activity.totalUploadCount) {
                    LoadingDialogUtils.dismiss();
                }
            }
        } else if (progress == -1) {
            if (callback.type != 10) {
                LoadingDialogUtils.dismiss();
            }
            if (callback.type == 1) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idFrontImage, "");
            }else if (callback.type == 2) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idBackImage, "");
            } else if (callback.type == 3) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.handHeldImage, "");
            } else if (callback.type == 4) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.businessImage, "");
            } else if (callback.type == 5) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.qualificationImage, "");
            } else if (callback.type == 6) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idFrontImage, "");
            } else if (callback.type == 10) {
                if ((callback.activity.imageList.get(callback.activity.imageList.size() - 1)).equals("addimg_null")) {
                    callback.activity.imageList.remove(callback.activity.imageList.size() - 1);
                }
                // A failed grid upload still takes a cell with an empty key, so the count and
                // layout match a success.
                callback.activity.imageList.add("");

                if (!callback.activity.imageList.get(callback.activity.imageList.size() - 1).equals("addimg_null")) {
                    if (callback.activity.imageList.size() != callback.activity.maxImageCount) {
                        callback.activity.imageList.add("addimg_null");
                    }
                }
                callback.activity.imageAdapter.notifyDataSetChanged();
                callback.activity.uploadedCount++;
                if (callback.activity.uploadedCount == callback.activity.totalUploadCount) {
                    LoadingDialogUtils.dismiss();
                }
            }
            ToastUtils2.show(callback.activity, "服务器异常");
        }
    }
}
