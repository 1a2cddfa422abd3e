/*
 * Creates the cover ImageView on the first loadCoverImage call, hands it to the player as its
 * thumbnail and reuses it on later calls. Each call loads a still from the video URL with Glide.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Feed video player that shows a frame of its video as the cover until playback starts.
 */
public class MultiSampleVideo extends EmptyControlVideo {

    private ImageView coverImage;

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        // frame takes microseconds, so this grabs the frame at one second, centre-cropped.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop())
                .load(url)
                .into(coverImage);
    }
}
