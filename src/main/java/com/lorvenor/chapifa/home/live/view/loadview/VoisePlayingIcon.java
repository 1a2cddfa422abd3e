/*
 * Draws three white rounded bars along the bottom of the view and, while playing, animates them by
 * re-posting one Runnable on the view's own message queue every 100 ms. Each frame moves each
 * bar's height fraction by its step, reverses the step at the 0.2 and 1.0 bounds, then invalidates
 * so onDraw repaints from the shared barHeights array. start and its aliases set playing and post
 * the first frame, and stop clears it and drops the pending frame. Attach and detach pause and
 * resume the loop without touching playing.
 */
package com.lorvenor.chapifa.home.live.view.loadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Live now" icon: bars that bounce like an audio level meter while playing and stand still at
 * rest.
 */
public class VoisePlayingIcon extends View {

    private static final int BAR_COUNT = 3;
    private static final long FRAME_DELAY = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Heights are fractions of the view height, held between 0.2 and 1.0 once frames run; uneven
     * starting values and steps keep the bars out of step.
     */
    private final float[] barHeights = {0.5f, 0.8f, 0.3f};
    private final float[] barSteps = {0.12f, -0.1f, 0.15f};
    private boolean playing;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame already queued when stop ran still arrives here, so this check is what
            // actually ends the loop.
            if (!playing) {
                return;
            }
            for (int i = 0; i < BAR_COUNT; i++) {
                barHeights[i] += barSteps[i];
                // Example for bar 0: 0.5 rises by 0.12 per frame to 0.98, then to 1.10, which
                // flips the step to -0.12 and clamps the height to 1.0, so the bar falls from
                // there.
                if (barHeights[i] > 1f || barHeights[i] < 0.2f) {
                    barSteps[i] = -barSteps[i];
                    barHeights[i] = Math.max(0.2f, Math.min(1f, barHeights[i]));
                }
            }
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void start() {
        // Without this guard a second start would post a second chain of frames and the bars would
        // move twice as fast.
        if (playing) {
            return;
        }
        playing = true;
        post(frame);
    }

    public void play() {
        start();
    }

    public void startPlay() {
        start();
    }

    public void stop() {
        playing = false;
        removeCallbacks(frame);
    }

    public void stopPlay() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // playing stays true here, so onAttachedToWindow can restart the loop when the view comes
        // back.
        removeCallbacks(frame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            // Removing before posting leaves a single chain running after reattaching.
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is cut into seven equal slots, bars and gaps alternating with a gap at each
        // edge. A 70 px by 40 px view gives gap 10, bars at left 10, 30 and 50, and a 0.5 bar
        // spans 20 to 40.
        float gap = getWidth() / (BAR_COUNT * 2f + 1);
        for (int i = 0; i < BAR_COUNT; i++) {
            float height = getHeight() * barHeights[i];
            float left = gap + i * gap * 2;
            rect.set(left, getHeight() - height, left + gap, getHeight());
            canvas.drawRoundRect(rect, gap / 2, gap / 2, paint);
        }
    }
}
