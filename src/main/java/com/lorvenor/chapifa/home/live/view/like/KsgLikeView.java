/*
 * addFavor adds a new ImageView showing a random entry of likeImages. A 3-second ValueAnimator
 * then moves it along a cubic Bézier curve from bottom centre to a random point on the top edge,
 * fading its alpha to 0. Each animator stays in runningAnimators until it ends, and that list is
 * what pause and resume walk. When the animation ends, the bubble removes itself from its parent.
 */
package com.lorvenor.chapifa.home.live.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Like bubbles: each addFavor() floats one of the like images up from the bottom along a curve
 * while it fades. pause() and resume() hold and continue the running bubbles.
 */
public class KsgLikeView extends RelativeLayout {

    /**
     * Drawable resource ids. While the list is empty, addFavor does nothing.
     */
    private final List<Integer> likeImages = new ArrayList<>();
    private final List<ValueAnimator> runningAnimators = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(Integer... images) {
        likeImages.addAll(Arrays.asList(images));
    }

    public void setLikeImages(Integer... images) {
        likeImages.clear();
        likeImages.addAll(Arrays.asList(images));
    }

    public void addFavor() {
        if (likeImages.isEmpty()) {
            return;
        }
        // 32 dp converted to pixels, for example 96 px at density 3.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        final ImageView bubble = new ImageView(getContext());
        bubble.setImageResource(likeImages.get(random.nextInt(likeImages.size())));
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(bubble, params);

        // Before the view has been measured, a fallback box of 3 by 6 bubble sizes is used, for
        // example 96 by 192 for a 32 px bubble.
        int width = getWidth() > 0 ? getWidth() : size * 3;
        int height = getHeight() > 0 ? getHeight() : size * 6;
        // Points are top-left corners in the view's coordinates. The start matches the
        // bottom-centre layout rules, and the end x is kept within width minus one bubble, so the
        // bubble finishes inside horizontally.
        final PointF start = new PointF((width - size) / 2f, height - size);
        // Math.max(1, …) keeps the nextInt bound positive when the view is no wider than a bubble,
        // because nextInt throws on a bound of 0 or less.
        final PointF end = new PointF(random.nextInt(Math.max(1, width - size)), 0);
        final PointF control1 = new PointF(random.nextInt(Math.max(1, width)), height * 3 / 4f);
        final PointF control2 = new PointF(random.nextInt(Math.max(1, width)), height / 4f);

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // This is the cubic Bézier u³·P0 + 3u²t·P1 + 3ut²·P2 + t³·P3 with u = 1 − t. It
                // gives start at t = 0 and end at t = 1, and setX/setY then place the bubble there
                // regardless of its layout rules.
                float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
                float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
                bubble.setX(x);
                bubble.setY(y);
                bubble.setAlpha(1 - t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the animator on end keeps pause and resume acting only on bubbles still
                // in flight. The parent check skips removal when the bubble has already been taken
                // out.
                runningAnimators.remove(animator);
                ViewGroup parent = (ViewGroup) bubble.getParent();
                if (parent != null) {
                    parent.removeView(bubble);
                }
            }
        });
        runningAnimators.add(animator);
        animator.start();
    }

    public void pause() {
        for (ValueAnimator animator : runningAnimators) {
            // ValueAnimator.pause and resume exist from API 19 onward.
            animator.pause();
        }
    }

    public void resume() {
        for (ValueAnimator animator : runningAnimators) {
            animator.resume();
        }
    }
}
