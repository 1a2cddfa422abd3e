package com.lorvenor.chapifa.me;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.util.List;

class ShopImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ApplyShopActivity activity;
    final List list;

    ShopImageUploadCallback(ApplyShopActivity activity, List data) {
        this.activity = activity;
        this.list = data;
    }

    /**
     * OSS completion callbacks are not guaranteed to arrive on the main thread. The work is posted
     * to the main looper so uploadIndex and the UI are changed only there.
     */
    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {

        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.uploadIndex++;
                activity.uploadImages(list);
            }
        });
    }

    /**
     * Closes the dialog and tells the user, and uploadIndex is not advanced. The two exceptions
     * separate local errors, such as network ones, from errors returned by the service.
     */
    @Override
    public void onFailure(PutObjectRequest request,
                          ClientException clientExcepion, ServiceException serviceException) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadingDialog.dismiss();
                ToastUtils.show("图片上传失败！");
            }
        });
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
