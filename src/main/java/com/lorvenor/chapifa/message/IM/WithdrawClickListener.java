/*
 * Reads the message number at the menu's stored position and passes it, with that position, to the
 * activity's withdrawMessage.
 */
package com.lorvenor.chapifa.message.IM;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final MessageMenuInitializer menu;

    WithdrawClickListener(MessageMenuInitializer menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        String msgNo = this.menu.activity.chatMessages.get(this.menu.position).getMsgNo();
        this.menu.activity.withdrawMessage(msgNo, this.menu.position);
    }
}
