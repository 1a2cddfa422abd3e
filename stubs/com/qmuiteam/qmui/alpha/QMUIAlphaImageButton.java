// Stand-in for QMUI 1.x com.qmuiteam.qmui.alpha.QMUIAlphaImageButton: an image button that dims while pressed.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class QMUIAlphaImageButton extends AppCompatImageButton {
    private QMUIAlphaViewHelper mAlphaViewHelper;

    public QMUIAlphaImageButton(Context context) {
        this(context, null);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private QMUIAlphaViewHelper getAlphaViewHelper() {
        if (mAlphaViewHelper == null) mAlphaViewHelper = new QMUIAlphaViewHelper(this);
        return mAlphaViewHelper;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    /**
     * Only the press switch exists here; QMUI also has setChangeAlphaWhenDisable, so disabled
     * buttons here always dim.
     */
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }
}
