package com.lorvenor.chapifa.me;

import android.view.View;

import com.lorvenor.chapifa.common.utils.ClipboardUtils;

/**
 * 关闭弹窗
 */
class PopupCloseClickListener implements View.OnClickListener {
    private final SignUpPopupListener listener;

    PopupCloseClickListener(SignUpPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ClipboardUtils.hideKeyboard(listener.fragment.getContext(), view);
        listener.fragment.popWindow.dismiss();
    }
}
