/*
 * Wraps a view the caller has already built in a title-less dialog of the given theme. The window
 * is centred and wraps its content. requestWindowFeature has to come before setContentView,
 * because window features cannot be requested once content has been added.
 */
package com.lorvenor.chapifa.common.view.Redpacketanim;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog that shows a ready-made red packet view at its own size.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View layout, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
