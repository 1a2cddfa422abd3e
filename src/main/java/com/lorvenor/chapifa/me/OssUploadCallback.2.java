package com.lorvenor.chapifa.me;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

/**
 * Holds the fragment, the object key and the list, so the main-thread tasks can record the key and
 * continue the same chain.
 */
class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final StoreApproveFragment fragment;
    final String objectKey;
    final List list;

    OssUploadCallback(StoreApproveFragment fragment, String objectKey, List list) {
        this.fragment = fragment;
        this.objectKey = objectKey;
        this.list = list;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // OSS completion callbacks may arrive off the main thread, so the view and field updates
        // are posted to the main looper.
        Handler handler = new Handler(fragment.getActivity().getMainLooper());
        handler.post(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The failure task runs on the UI thread and stops the chain; no further photo is
        // uploaded.
        fragment.getActivity().runOnUiThread(new UploadFailureTask(this));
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
