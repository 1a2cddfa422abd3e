/*
 * Hooks up the withdraw and copy buttons in a message's popup menu, handing both listeners this
 * object so they can reach the activity and the message position stored here.
 */
package com.lorvenor.chapifa.message.IM;

import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow.ViewInitListener;

class MessageMenuInitializer implements ViewInitListener {
    final ChatActivity activity;
    final int position;

    MessageMenuInitializer(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onViewInit(View view, int position) {
        // Both ids must exist in the popup's view, or findViewById returns null here.
        view.findViewById(R.id.chat_msg_withdraw).setOnClickListener(new WithdrawClickListener(this));
        view.findViewById(R.id.chat_msg_copy).setOnClickListener(new CopyClickListener(this));
    }
}
