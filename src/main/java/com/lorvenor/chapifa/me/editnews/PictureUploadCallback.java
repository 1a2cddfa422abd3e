package com.lorvenor.chapifa.me.editnews;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

/**
 * Receives the result of one OSS put. It keeps the object key and the full media list so the
 * activity's upload chain can continue from here.
 */
class PictureUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ReleaseArticleActivity activity;
    final String objectKey;
    final List mediaList;

    PictureUploadCallback(ReleaseArticleActivity activity, String objectKey, List list) {

        this.activity = activity;
        this.objectKey = objectKey;
        this.mediaList = list;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // OSS may call back off the main thread, so the UI work is posted to the activity's UI
        // thread.
        activity.runOnUiThread(new UploadFailureTask(this));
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

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The success path also moves to the main looper, because UploadSuccessTask changes lists,
        // the adapter and views.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new UploadSuccessTask(this));
    }
}
