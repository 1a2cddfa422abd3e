/*
 * TextSwitcher whose two children are single-line, end-ellipsized text views from makeView. The
 * slide animations are built once in the constructor and next() installs them, so setText calls
 * made before next() swap without animation.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line ticker: after next(), the following setText slides the new text in from below while
 * the old one leaves upwards.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Animation inUp;
    private final Animation outUp;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are fractions of the view's own height. The incoming text starts one height
        // below and ends in place, the outgoing one moves from place to one height above, and each
        // runs 500 ms.
        inUp = createAnimation(1f, 0f);
        outUp = createAnimation(0f, -1f);
        setFactory(this);
    }

    private static Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(13);
        textView.setTextColor(0xFF333333);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * Installs each animation only when it is not already set, so calling this before every
     * setText repeats no work.
     */
    public void next() {
        if (getInAnimation() != inUp) {
            setInAnimation(inUp);
        }
        if (getOutAnimation() != outUp) {
            setOutAnimation(outUp);
        }
    }
}
