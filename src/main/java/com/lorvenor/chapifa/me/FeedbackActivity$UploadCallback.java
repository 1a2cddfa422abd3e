package com.lorvenor.chapifa.me;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

/**
 * Receives the OSS upload result off the main thread. Both outcomes are handed to the main thread
 * before they touch the activity or its dialog.
 */
class FeedbackActivity$UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final FeedbackActivity activity;
    final String objectKey;
    final List mediaList;

    FeedbackActivity$UploadCallback(FeedbackActivity activity, String objectKey, List mediaList) {
        this.activity = activity;
        this.objectKey = objectKey;
        this.mediaList = mediaList;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // uploadImages updates the dialog, so the chain has to continue on the main thread.
        Handler mainHandler = new Handler(this.activity.getMainLooper());
        mainHandler.post(new FeedbackActivity$UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // Stops the chain. uploadIndex and the keys already recorded are left as they are.
        this.activity.runOnUiThread(new FeedbackActivity$UploadFailureTask(this));
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }

        if (serviceException != null) {
            // 服务异常
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }

    }
}
