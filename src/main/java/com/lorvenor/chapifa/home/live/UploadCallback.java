/*
 * Gets the OSS completion for one cover image upload and moves the follow-up onto the main thread:
 * success posts UploadSuccessTask, failure runs UploadFailureTask. It keeps the activity, the
 * object key and the media list so those tasks can store the key and continue or end the upload
 * chain.
 */
package com.lorvenor.chapifa.home.live;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final LiveCoverActivity activity;
    final String objectKey;
    final List mediaList;

    UploadCallback(LiveCoverActivity activity, String objectKey, List mediaList) {
        this.activity = activity;
        this.objectKey = objectKey;
        this.mediaList = mediaList;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        (new Handler(this.activity.getMainLooper())).post(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The failure task does not advance uploadIndex, so the chain stops at the failed image.
        this.activity.runOnUiThread(new UploadFailureTask(this));
        if (clientException != null) {
            clientException.printStackTrace();
        }

        if (serviceException != null) {
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }

    }
}
