package com.lorvenor.chapifa.module.keyboard.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for a screen with a panel that takes the keyboard's place.
 */
public class KeyboardUtils {

    /**
     * Told when the soft keyboard shows or hides.
     */
    public interface KeyboardStateListener {
        void onKeyboardShowing(boolean isShowing);
    }

    /**
     * Watches the activity's visible height: the keyboard counts as showing when it covers more
     * than a quarter of the content. The panel is given the keyboard's height, so switching
     * between them keeps the input row in place.
     */
    public static void setKeyboardListener(Activity activity, final View panel, final KeyboardStateListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean nowShowing = keyboardHeight > screenHeight / 4;
                if (nowShowing && !PanelSwitchHelper.isMultiWindowMode()) {
                    ViewGroup.LayoutParams params = panel.getLayoutParams();
                    if (params != null && params.height != keyboardHeight) {
                        params.height = keyboardHeight;
                        panel.setLayoutParams(params);
                    }
                }
                if (nowShowing != showing) {
                    showing = nowShowing;
                    listener.onKeyboardShowing(nowShowing);
                }
            }
        });
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
