/*
 * Receives the result of one image upload from the storage client and hands each outcome to a
 * runnable on the main thread, since the client calls back off it. The success runnable uses
 * objectKey and mediaList to store the key and carry on with the batch.
 */
package com.lorvenor.chapifa.me;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

class ImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final AppraiseActivity activity;
    final String objectKey;
    final List mediaList;
    ImageUploadCallback(AppraiseActivity appraiseActivity, String objectKey,List mediaList) {
        this.activity=appraiseActivity;
        this.objectKey = objectKey;
        this.mediaList = mediaList;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

        new Handler(Looper.getMainLooper()).post(new ImageUploadSuccessRunnable(this));

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Failure shows a toast and prints the client exception; uploadNextImage is not called
        // again.
        activity.runOnUiThread(new ImageUploadFailureRunnable(this));
        if (clientException != null) {
            // 客户端异常，如网络异常等
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务端异常
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }



}
