// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.autolink.TouchableSpan: a link span, coloured,
// not underlined, with a pressed colour.
package io.github.rockerhieu.emojicon.autolink;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class TouchableSpan extends ClickableSpan {
    private final int normalTextColor;
    private final int pressedTextColor;
    private boolean isPressed;

    public TouchableSpan(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    public void setPressed(boolean isSelected) {
        isPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(isPressed ? pressedTextColor : normalTextColor);
        textPaint.setUnderlineText(false);
    }
}
