/*
 * EditText whose clear icon sits in the right compound-drawable slot only while the field is
 * focused and not empty. The text watcher and onFocusChanged both recompute this. A tap released
 * over the icon area empties the text, which fires the watcher and hides the icon again.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text. Tapping the
 * icon empties the field.
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable given in XML is reused as the icon; otherwise a bundled image is used.
        // Either way it is sized to 16 dp square, which is 32 px at density 2.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(com.lorvenor.chapifa.R.mipmap.small_close);
        }
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set here or
        // the icon would have zero size.
        clearDrawable.setBounds(0, 0, size, size);
        // Starts hidden, which also takes an XML right drawable off screen until the field has
        // focus and text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hasFocus check keeps the icon hidden when text is set while the field is
                // unfocused.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The current right drawable is checked, so taps clear the text only while the icon is
        // shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The band runs from where the right padding (including the icon) begins to the inner
            // edge of the plain padding. For example, width 300, total right padding 50 and right
            // padding 10 give x between 250 and 290. The y position is not checked.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        // The event still goes to super, so normal cursor and focus handling runs.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
