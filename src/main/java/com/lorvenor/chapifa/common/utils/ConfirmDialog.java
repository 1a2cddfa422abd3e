/*
 * Wraps an AlertDialog with a title, a message and two buttons whose texts default to the cancel
 * and confirm strings. The setters chain, create() builds the dialog, and show() builds it first
 * if that has not happened. The button handlers are attached once the dialog is shown, and they
 * replace the default handling that would close it. With a listener set, a click only calls the
 * listener. Without one, a click dismisses the dialog.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A confirmation dialog: a headline (detail), a message and two buttons. The buttons go to the
 * listener, which decides when to dismiss.
 */
public class ConfirmDialog {

    private final Context context;
    private String detail = "";
    private String message = "";
    private String leftText = "取消";
    private String rightText = "确定";
    private ConfirmDialogListener listener;
    private AlertDialog dialog;

    public interface ConfirmDialogListener {
        void onLeftClick();

        void onRightClick();
    }

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public ConfirmDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public ConfirmDialog setListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call makes a new AlertDialog from the current fields, so settings changed afterwards
     * only take effect after another create().
     */
    public ConfirmDialog create() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(detail)
                .setMessage(message)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .create();
        // Buttons can only be fetched once the dialog is shown, which is why their click handlers
        // are set here and not in the builder.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLeftClick();
                        } else {
                            dismiss();
                        }
                    }
                });
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRightClick();
                        } else {
                            dismiss();
                        }
                    }
                });
            }
        });
        return this;
    }

    /**
     * Lazy build: calling show() without create() uses whatever the setters last stored.
     */
    public void show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
    }

    /**
     * Does nothing when the dialog was never built or is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
