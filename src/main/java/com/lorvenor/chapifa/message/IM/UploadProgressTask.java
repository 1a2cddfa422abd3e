/*
 * Applies one upload progress value on the UI thread, where 100 means done, -1 means failed, and
 * any other value triggers a refresh. When done it sends the image message over the WebSocket and
 * puts the uploaded image first in selectedMedia. When failed it updates the bean and refreshes
 * and scrolls the list. Both of these cases clear the first uploading flag that is set.
 */
package com.lorvenor.chapifa.message.IM;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.image.UrlUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class UploadProgressTask implements Runnable {
    final UploadProgressListener listener;
    final double progress;

    UploadProgressTask(UploadProgressListener listener, double progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {

        // Exact double comparison, so the uploader must report exactly 100.0 or -1.0 for these
        // branches.
        if (this.progress == 100.0D) {
            this.listener.bean.setUpImg(false);
            ChatTextModel.ChatBean bean1 = new ChatTextModel.ChatBean(this.listener.activity.toUserId, UserPrefs.getUserId(), this.listener.path, 1, UserPrefs.getUserName());
            bean1.setHeight(this.listener.height);
            bean1.setWidth(this.listener.width);
            bean1.setMsgNo(this.listener.msgNo);
            // Serialized before setTimeStamp, so the sent JSON does not carry the timestamp set
            // next.
            String chatJson = JSON.toJSONString(new ChatTextModel(1, bean1));
            bean1.setTimeStamp((new Date().getTime()) + "");
            WebSocketClient webSocketClient = WebSocketManager.getClient();
            // With no client the message is not sent here.
            if (webSocketClient != null) {
                webSocketClient.send(chatJson);
            }

            LocalMedia media = new LocalMedia();
            media.setPath(UrlUtils.toOssUrl(this.listener.path));
            this.listener.activity.selectedMedia.add(0, media);

            // Clears only the first true flag, one per finished upload, not one tied to this
            // message.
            for (int i = 0; i < this.listener.activity.uploadingFlags.size(); ++i) {
                if (this.listener.activity.uploadingFlags.get(i)) {
                    this.listener.activity.uploadingFlags.set(i, false);
                    break;
                }
            }
        } else if (this.progress == -1.0D) {
            this.listener.bean.setSendType(true);
            this.listener.bean.setUpImg(false);
            this.listener.bean.setMsgNo(this.listener.msgNo);
            // The list is copied, cleared and refilled in place, so the adapter keeps the same
            // list object before notifyDataSetChanged.
            int index = this.listener.activity.chatMessages.indexOf(this.listener.bean);
            this.listener.activity.chatMessages.set(index, this.listener.bean);
            List<ChatTextModel.ChatBean> temp = new ArrayList<>();
            temp.addAll(this.listener.activity.chatMessages);
            this.listener.activity.chatMessages.clear();
            this.listener.activity.chatMessages.addAll(temp);
            this.listener.activity.messageAdapter.notifyDataSetChanged();
            this.listener.activity.messageList.scrollToPosition(0);

            for (int i = 0; i < this.listener.activity.uploadingFlags.size(); ++i) {
                if (this.listener.activity.uploadingFlags.get(i)) {
                    this.listener.activity.uploadingFlags.set(i, false);
                    break;
                }
            }
        } else {
            // Progress values other than 100 and -1 only redraw the list through tempMessages,
            // without scrolling.
            int index1 = this.listener.activity.chatMessages.indexOf(this.listener.bean);
            this.listener.activity.chatMessages.set(index1, this.listener.bean);
            this.listener.activity.tempMessages.clear();
            this.listener.activity.tempMessages.addAll(this.listener.activity.chatMessages);
            this.listener.activity.chatMessages.clear();
            this.listener.activity.chatMessages.addAll(this.listener.activity.tempMessages);
            this.listener.activity.messageAdapter.notifyDataSetChanged();
        }

    }
}
