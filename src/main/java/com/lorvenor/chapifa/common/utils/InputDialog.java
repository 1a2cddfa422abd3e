/*
 * Wraps an AlertDialog around a single EditText with a title, a hint, preset text, an optional
 * input type and filters, and two buttons. Setters and their several alias names all chain and
 * only store values. build() or create() turns them into the field and the dialog, and show()
 * builds first if needed. Button handlers are attached once the dialog is shown: confirm passes
 * the EditText to the listener, and cancel calls the listener or else dismisses.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

/**
 * A dialog with a title and one text field. The builder methods return the dialog itself;
 * build()/create() then show(). The confirm button hands the field to the listener and leaves the
 * dialog open, so the listener decides when to dismiss.
 */
public class InputDialog {

    private final Context context;
    private String title = "";
    private String hint = "";
    private String inputText = "";
    /**
     * The value -1 means no input type was chosen, so build() leaves the EditText's default type.
     */
    private int inputType = -1;
    /**
     * When this is null, build() leaves the EditText's default filters in place.
     */
    private InputFilter[] filters;
    private String cancelText = "取消";
    private String confirmText = "确定";
    private InputDialogListener listener;
    private AlertDialog dialog;
    private EditText editText;

    public interface InputDialogListener {
        void onConfirm(EditText editText);

        void onCancel();
    }

    public InputDialog(Context context) {
        this.context = context;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Aliases such as this one forward to a single setter, so each setting has exactly one stored
     * field whichever name the caller uses.
     */
    public InputDialog setTitleText(String title) {
        return setTitle(title);
    }

    public InputDialog setHintText(String hint) {
        this.hint = hint;
        return this;
    }

    public InputDialog setHint(String hint) {
        return setHintText(hint);
    }

    public InputDialog setInputText(String text) {
        this.inputText = text;
        return this;
    }

    public InputDialog setInputType(int inputType, InputFilter[] filters) {
        this.inputType = inputType;
        this.filters = filters;
        return this;
    }

    public InputDialog setInput(int inputType, InputFilter[] filters) {
        return setInputType(inputType, filters);
    }

    public InputDialog setInputFilters(int inputType, InputFilter[] filters) {
        return setInputType(inputType, filters);
    }

    public InputDialog setInputConfig(int inputType, InputFilter[] filters) {
        return setInputType(inputType, filters);
    }

    public InputDialog setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public InputDialog setLeftButtonText(String text) {
        return setCancelText(text);
    }

    public InputDialog setNegativeButton(String text) {
        return setCancelText(text);
    }

    public InputDialog setConfirmText(String text) {
        this.confirmText = text;
        return this;
    }

    public InputDialog setRightButtonText(String text) {
        return setConfirmText(text);
    }

    public InputDialog setPositiveButton(String text) {
        return setConfirmText(text);
    }

    public InputDialog setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public InputDialog setOnInputListener(InputDialogListener listener) {
        return setListener(listener);
    }

    /**
     * Each call creates a new EditText and AlertDialog from the current fields. Changes made after
     * build() need another build(), and any text typed into the old field is lost.
     */
    public InputDialog build() {
        editText = new EditText(context);
        editText.setHint(hint);
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        if (filters != null) {
            editText.setFilters(filters);
        }
        editText.setText(inputText);
        // Puts the cursor after the preset text rather than at its start.
        editText.setSelection(editText.getText().length());
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .create();
        // Buttons exist only after the dialog is shown, so their handlers are replaced here. This
        // also stops the default behaviour of closing the dialog on click.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, confirm does nothing and the dialog stays open.
                        // Cancel in the same case dismisses it.
                        if (listener != null) {
                            listener.onConfirm(editText);
                        }
                    }
                });
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCancel();
                        } else {
                            dismiss();
                        }
                    }
                });
            }
        });
        return this;
    }

    public InputDialog create() {
        return build();
    }

    /**
     * Lazy build: show() without an earlier build() uses whatever the setters last stored.
     */
    public void show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    /**
     * Does nothing when the dialog was never built or is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
