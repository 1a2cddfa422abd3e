package com.lorvenor.chapifa.common.view.component;

/**
 * Screen size in pixels, stored by the screens that measure it.
 */
public class Config {
    public static int EXACT_SCREEN_HEIGHT;
    public static int EXACT_SCREEN_WIDTH;
}
