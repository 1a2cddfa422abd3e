package com.lorvenor.chapifa.common.view.floatwindow;

import android.view.View;

/**
 * A floating window over the app, for playback that continues off its page.
 */
public abstract class IFloatWindow {

    public abstract View getView();

    public abstract void hide();

    public abstract boolean isShowing();
}
