// Stand-in for QMUI 1.x com.qmuiteam.qmui.alpha.QMUIAlphaViewHelper: dims a view while pressed or disabled.
package com.qmuiteam.qmui.alpha;

import android.view.View;

public class QMUIAlphaViewHelper {
    private final View mTarget;
    private boolean mChangeAlphaWhenPress = true;

    public QMUIAlphaViewHelper(View target) {
        mTarget = target;
    }

    public void onPressedChanged(View current, boolean pressed) {
        if (mTarget.isEnabled()) {
            // Alpha is fixed at 0.5 here; QMUI takes it from theme attributes.
            mTarget.setAlpha(mChangeAlphaWhenPress && pressed && current.isClickable() ? 0.5f : 1f);
        }
    }

    public void onEnabledChanged(View current, boolean enabled) {
        mTarget.setAlpha(!enabled ? 0.5f : 1f);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        mChangeAlphaWhenPress = changeAlphaWhenPress;
    }
}
