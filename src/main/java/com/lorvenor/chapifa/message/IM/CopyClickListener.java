/*
 * Copies the text of the message at the menu's stored position to the clipboard, closes the
 * activity's popup and shows a toast.
 */
package com.lorvenor.chapifa.message.IM;

import android.view.View;

import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;

class CopyClickListener implements View.OnClickListener {
    final MessageMenuInitializer menu;

    CopyClickListener(MessageMenuInitializer menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed when the menu was built, so the list must still hold the same
        // message at that index.
        ChatTextModel.ChatBean message = this.menu.activity.chatMessages.get(this.menu.position);
        ClipboardUtils.copyToClipboard(this.menu.activity, message.getMsgcontent());
        this.menu.activity.popWindow.dismiss();
        ToastUtils.show("复制成功");
    }
}
