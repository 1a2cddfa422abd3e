package com.lorvenor.chapifa.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Tag label inside a line of text: the spanned characters drawn in their own text size and
 * colour on a rounded rectangle, vertically centred on the line. The range given to the
 * constructor is the one the span is set on, which draw() receives anyway.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int textSize;
    private final RectF rect = new RectF();
    private int spanWidth;

    public RadiusBackgroundSpan(int bgColor, int textColor, int textSize, int start, int end) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /**
     * Corner radius of the label, as a share of its height.
     */
    protected float radius(float height) {
        return height / 4;
    }

    private Paint labelPaint(Paint paint) {
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(textSize);
        return labelPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint labelPaint = labelPaint(paint);
        float padding = textSize / 3f;
        spanWidth = (int) (labelPaint.measureText(text, start, end) + padding * 2);
        return spanWidth + (int) padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint labelPaint = labelPaint(paint);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        Paint.FontMetrics lineMetrics = paint.getFontMetrics();
        float lineCenter = y + (lineMetrics.ascent + lineMetrics.descent) / 2;
        float padding = textSize / 3f;
        float height = textHeight + padding / 2;
        rect.set(x, lineCenter - height / 2, x + spanWidth, lineCenter + height / 2);
        labelPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius(height), radius(height), labelPaint);
        labelPaint.setColor(textColor);
        float baseline = lineCenter - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, start, end, x + padding, baseline, labelPaint);
    }
}
