package com.lorvenor.chapifa.me;

import android.view.View;

/**
 * 报名按钮提交
 */
class SignUpClickListener implements View.OnClickListener {
    private final SignUpPopupListener listener;

    SignUpClickListener(SignUpPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.fragment.submitSignUp(listener.bean, listener.mode);
    }
}
