/*
 * Holds the pending image message with its local path, size and message number for an OSS upload,
 * and runs each progress value as an UploadProgressTask on the activity's UI thread.
 */
package com.lorvenor.chapifa.message.IM;

import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;

class UploadProgressListener implements OssUploader.ProgressListener {
    final ChatActivity activity;
    final ChatTextModel.ChatBean bean;
    final String path;
    final int height;
    final int width;
    final String msgNo;

    UploadProgressListener(ChatActivity activity, ChatTextModel.ChatBean bean, String path, int height, int width, String msgNo) {
        this.activity = activity;
        this.bean = bean;
        this.path = path;
        this.height = height;
        this.width = width;
        this.msgNo = msgNo;
    }

    @Override
    public void onProgress2(double progress) {
        // The task changes the message list and adapter, so it is queued onto the UI thread
        // instead of running in the callback.
        this.activity.runOnUiThread(new UploadProgressTask(this, progress));
    }
}
