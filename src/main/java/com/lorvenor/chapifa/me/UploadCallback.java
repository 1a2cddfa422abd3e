/*
 * Completion callback for an OSS put-object upload started from UserApproveActivity, passing each
 * outcome to that activity's main thread: failures run UploadFailureTask through runOnUiThread,
 * successes run UploadSuccessTask through a Handler on its main looper.
 */
package com.lorvenor.chapifa.me;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

class UploadCallback  implements OSSCompletedCallback<PutObjectRequest,PutObjectResult> {
    final UserApproveActivity activity;
    final String objectKey;

    /**
     * Both tasks receive this callback, so objectKey and fileList travel with it.
     */
    final List fileList;

    UploadCallback(UserApproveActivity activity,String objectKey, List fileList){
        this.activity=activity;

        this.objectKey = objectKey;
        this.fileList = fileList;
    }
    @Override
    public void onFailure(PutObjectRequest req, ClientException cliE, ServiceException serE) {
        // The failure task is queued before the exceptions are looked at, whichever one is set.
        activity.runOnUiThread(new UploadFailureTask(UploadCallback.this));
        // 请求异常
        if (cliE != null) {
            // 本地异常如网络异常等
            cliE.printStackTrace();
        }
        // Either exception may be null, so each is checked before use.
        if (serE != null) {
            // 服务异常
            serE.getErrorCode();
            serE.getRequestId();
            serE.getHostId();
            serE.getRawMessage();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest req, PutObjectResult resp) {
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new UploadSuccessTask(UploadCallback.this));
    }
}
