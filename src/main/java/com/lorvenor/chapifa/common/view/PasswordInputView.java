/*
 * The typed characters live in the EditText's text as usual, but they are drawn in a transparent
 * colour and onDraw does not call the base drawing. The view therefore shows only the six boxes
 * and one dot per character. Input passes DigitsFilter first, then the length cap, and each text
 * change redraws and may report completion to the listener.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password field drawn as six boxes with a dot per typed digit. It takes
 * digits only, at most six, and reports the password once all six are typed.
 */
public class PasswordInputView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Filter order matters: digits are pulled out first, so pasting "12a3456" keeps "123456"
        // before the six-character cap trims anything.
        setFilters(new InputFilter[]{new DigitsFilter(), new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // Without long press there is no selection or paste menu.
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        setMinimumHeight((int) (44 * density));
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires only when an edit adds characters and leaves exactly six; deleting, or an edit
        // that does not lengthen the text, does not report.
        if (text.length() == PASSWORD_LENGTH && lengthAfter > lengthBefore && inputListener != null) {
            inputListener.onInputCompleted(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        // The outer rectangle is inset by half the stroke so its edges are not clipped at the view
        // bounds.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, getHeight(), borderPaint);
        }
        // E.g. at 600 x 100 px the boxes are 100 px wide, and the dots have radius 12.5 px and sit
        // at x = 50, 150, 250 and so on, on the middle line.
        float radius = Math.min(boxWidth, getHeight()) / 8;
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    /**
     * Drops every character that is not a digit.
     */
    private static class DigitsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            StringBuilder digits = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                } else {
                    changed = true;
                }
            }
            // Returning null accepts the input unchanged, keeping its spans; otherwise the
            // digits-only string replaces it, dropping any spans.
            return changed ? digits.toString() : null;
        }
    }

    public interface InputListener {
        void onInputCompleted(String content);
    }
}
