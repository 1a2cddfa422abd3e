package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ToastUtils;

/**
 * Failure handler: closes the loading dialog and warns the user. No further uploadMedia call is
 * made from this path.
 */
class OssUploadFailTask implements Runnable{
    final OssUploadCallback callback;

    OssUploadFailTask(OssUploadCallback callback){
        this.callback = callback ;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.show("图片上传失败！");
    }
}
