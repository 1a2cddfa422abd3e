package com.lorvenor.chapifa.me;

import android.view.View;

import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.view.CommonPopWindow;

    class CloseClickListener implements View.OnClickListener {
        final PopupChildViewInitializer initializer;

        CloseClickListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onClick(View view) {
            // Hide the soft keyboard opened by the popup's inputs before the popup is closed.
            ClipboardUtils.hideKeyboard(initializer.activity,view);
            CommonPopWindow.dismiss();
        }
    }
