/*
 * Watches every layout pass of its window and compares the root view's height with the bottom of
 * the visible frame, treating the gap as the keyboard. The observer callback is hooked to the view
 * tree only while the layout is attached. The listener is called only when the open state or the
 * keyboard height changes, not on each layout pass.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that tells a listener when the soft keyboard opens or closes and how tall it is,
 * from the visible part of its window.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener keyboardListener;
    private boolean isKeyboardActive;
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            // E.g. a 2000 px root with a visible bottom at 1200 gives 800 px, above the 400 px
            // threshold, so the keyboard counts as open with height 800.
            int heightDifference = screenHeight - r.bottom;
            // A difference of more than a fifth of the screen is taken to be the keyboard.
            boolean active = heightDifference > screenHeight / 5;
            // While open, a height change alone reports again; once closed the stored height is 0.
            if (active != isKeyboardActive || (active && heightDifference != keyboardHeight)) {
                isKeyboardActive = active;
                keyboardHeight = active ? heightDifference : 0;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(isKeyboardActive, keyboardHeight);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed again on detach so the observer stops calling back into a view that has left the
        // window.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        keyboardListener = listener;
    }

    /**
     * Called on the UI thread from the global layout callback.
     */
    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
