/*
 * Steps an ImageView through drawable resources at a fixed delay on the main thread, and starts as
 * soon as it is constructed. Each play() shows the current frame and posts one runnable that
 * advances index and calls play() again, so at most one step is pending at a time. Detaching the
 * view drops the pending step and records whether frames remain. Reattaching resumes from the same
 * index.
 */
package com.lorvenor.chapifa.common.view.Redpacketanim;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Plays drawable frames one after another on an ImageView.
 */
public class FrameAnimation {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final int[] frameRes;
    private final int duration;
    private final boolean repeat;
    private int index;
    private boolean paused;

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean repeat) {
        this.imageView = imageView;
        this.frameRes = frameRes;
        this.duration = duration;
        this.repeat = repeat;
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (paused) {
                    paused = false;
                    play();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A null token removes every callback this handler has posted, which here is at
                // most the one pending frame step.
                handler.removeCallbacksAndMessages(null);
                // Without repeat, the last step leaves index equal to the frame count, so a
                // finished animation is not restarted when the view is attached again.
                paused = frameRes != null && index < frameRes.length;
            }
        });
        play();
    }

    private void play() {
        // An empty or null frame array shows nothing and posts nothing.
        if (frameRes == null || frameRes.length == 0) {
            return;
        }
        imageView.setImageResource(frameRes[index]);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index++;
                if (index >= frameRes.length) {
                    // Without repeat, the last frame stays on screen and the chain of posted
                    // runnables ends.
                    if (!repeat) {
                        return;
                    }
                    index = 0;
                }
                play();
            }
        }, duration);
    }
}
