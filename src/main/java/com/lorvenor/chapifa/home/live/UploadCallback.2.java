package com.lorvenor.chapifa.home.live;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

/**
 * Moves OSS upload results onto the activity's main thread. It keeps the object key and list so a
 * success can record the key and continue with the same list.
 */
class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    UploadCallback(LiveReport2Activity liveReport2Activity, String objectKey, List selectList) {
        activity = liveReport2Activity;
        key = objectKey;
        list = selectList;
    }

    LiveReport2Activity activity;
    String key;
    List list;


    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        new Handler(activity.getMainLooper()).post(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The failure task stops the upload chain. The exceptions below are only logged or read,
        // never rethrown.
        activity.runOnUiThread(new UploadFailureTask(this));
        // 请求异常。
        if (clientException != null) {
            // 本地异常，例如网络异常等。
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常。
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }
}
