// Stand-in for dinuscxj CircleProgressBar: com.dinuscxj.progressbar.CircleProgressBar
// (a ring that fills with the progress, the percentage written in its middle).
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // The attrs go only to View. The library's own XML attributes (colours, stroke width, text
        // size, style) are not read here, so every bar draws with the fixed values below.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Progress out of 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(0x55ffffff);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(0xff29a8ff);
        canvas.drawArc(bounds, -90, 360f * progress / MAX, false, ringPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
