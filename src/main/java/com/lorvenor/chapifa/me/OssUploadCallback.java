package com.lorvenor.chapifa.me;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.common.utils.Logger;

import java.util.List;

/**
 * Completion callback for one PutObject request. Both outcomes move their activity work to the
 * main thread.
 */
class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final CompileBabyActivity activity;
    final int type ;
    final List mediaList ;

    OssUploadCallback(CompileBabyActivity activity , int type , List mediaList){
        this.activity = activity ;
        this.type = type ;
        this.mediaList = mediaList ;
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
        // The failure task is posted first, so the dialog closes whatever the exception arguments
        // contain.
        activity.runOnUiThread(new OssUploadFailTask(this));

        // 请求异常
        if (e != null) {
            // 本地异常如网络异常等
            e.printStackTrace();
        }
        if (e1 != null) {
            // 服务异常
            e1.getErrorCode();
            e1.getRequestId();
            e1.getHostId();
            e1.getRawMessage();
        }

    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        // The logged value is uploadIndex before OssPhotoAddTask increments it.
        Logger.logLongMessage("从相册选择图片", "上传到oss成功 " + activity.uploadIndex);

        // Has the same effect as runOnUiThread. The next upload starts only from OssPhotoAddTask,
        // so uploads run one at a time.
        Handler mainHandler = new Handler(activity.getMainLooper());
        mainHandler.post(new OssPhotoAddTask(this));
    }
}
