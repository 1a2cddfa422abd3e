/*
 * TextView that counts down to a fixed point on SystemClock.elapsedRealtime, so late or skipped
 * ticks do not move the end. tick works out the time left from endAt, shows it, and reposts itself
 * for the next whole-second boundary. At zero it clears running and calls the listener once.
 * Removing callbacks on detach and re-running tick on attach keeps at most one pending tick.
 */
package com.lorvenor.chapifa.common.view.CountdownView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down a span of milliseconds and shows the time left as HH:mm:ss, with a day count in
 * front when a day or more is left. It ticks every second and reports the end once.
 */
public class CountdownView extends TextView {

    private static final long INTERVAL = 1000;

    /**
     * Delayed ticks run on the main thread, where setText and the listener are called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * elapsedRealtime is unaffected by wall-clock changes, so the end point stays put.
     */
    private long endAt;
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops a tick that still runs after stop() has cleared running.
            if (!running) {
                return;
            }
            long remainTime = Math.max(0, endAt - SystemClock.elapsedRealtime());
            showTime(remainTime);
            if (remainTime <= 0) {
                running = false;
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            // Waits until the time left is a whole number of seconds, so the shown second changes
            // on time. For example, 5400 ms left waits 400 ms, then 5000 ms left waits 1000 ms.
            long delay = remainTime % INTERVAL;
            handler.postDelayed(this, delay == 0 ? INTERVAL : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showTime(0);
    }

    /**
     * Starts counting down from millisecond; zero or less shows all zeros and ends at once.
     */
    public void start(long millisecond) {
        // Removes any pending tick so a restart does not leave two chains running.
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        // Runs at once so the text updates immediately. With zero or less, the countdown ends
        // within this call and the listener runs synchronously.
        tick.run();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void allShowZero() {
        showTime(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds, so 5400 ms shows 00:00:06 and only exactly 0 shows all
        // zeros. For example, 90061000 ms is 90061 s, which gives 1 day and 01:01:01.
        long totalSeconds = (millis + 999) / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No ticks run while detached; running stays true, so the countdown resumes on attach.
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching works out the time left from endAt, so time spent detached still counts. If
        // the end passed meanwhile, the listener fires now.
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
