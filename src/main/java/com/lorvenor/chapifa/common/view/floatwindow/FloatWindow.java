package com.lorvenor.chapifa.common.view.floatwindow;

/**
 * Holds the floating window that is open; get() returns null while none is.
 */
public class FloatWindow {

    private static IFloatWindow floatWindow;

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return floatWindow;
    }
}
