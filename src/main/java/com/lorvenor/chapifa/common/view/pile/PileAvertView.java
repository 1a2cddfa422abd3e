/*
 * Fills a horizontal LinearLayout with one round image view per url, loaded through Glide with
 * center cropping. Each avatar after the first is pulled left by a negative margin so that the
 * avatars overlap.
 */
package com.lorvenor.chapifa.common.view.pile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvenor.chapifa.common.view.CircleImageView;

import java.util.List;

/**
 * Row of round avatars, each overlapping the one before it by a third.
 */
public class PileAvertView extends LinearLayout {

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows at most maxCount of the urls, each width x height dp.
     */
    public void setAvertImages(List<String> urls, int width, int height, int maxCount) {
        // Each call replaces the previous avatars. A null list leaves the row empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int widthPx = (int) (width * density);
        int heightPx = (int) (height * density);
        // A maxCount of 0 or less shows no avatars.
        int count = Math.min(urls.size(), maxCount);
        for (int i = 0; i < count; i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(widthPx, heightPx);
            if (i > 0) {
                // Example: width 30dp at density 3 is 90px, so the margin is -30px and each avatar
                // covers the last 30px of the one before it.
                params.leftMargin = -widthPx / 3;
            }
            addView(avatar, params);
            Glide.with(getContext()).load(urls.get(i)).apply(new RequestOptions().centerCrop()).into(avatar);
        }
    }
}
