package com.lorvenor.chapifa.me;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.common.utils.LogUtils;

/**
 * Gets the OSS result on a background thread and keeps the activity and the key for the UI-thread
 * update.
 */
class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ShopSettingActivity activity;
    final String objectKey;

    UploadCallback(ShopSettingActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        // Logs the server's raw message, or null for purely client-side failures.
        LogUtils.logLongMessage("上传到oss", "onFailure：" + (serviceException != null ? serviceException.getRawMessage() : null));
        if (clientException != null) {
            clientException.printStackTrace();
        }
        // Client-side failures (e.g. no network) come without a service exception
        if (serviceException != null) {
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.logLongMessage("上传到oss", "onSuccess：" + objectKey);
        // Views and activity fields are touched only on the UI thread, so the update is posted
        // there.
        activity.runOnUiThread(new ImageUpdateTask(this));
  }
}
