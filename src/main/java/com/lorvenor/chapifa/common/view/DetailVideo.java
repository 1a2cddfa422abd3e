package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Product detail video player: the standard player with its controls, full screen and small
 * window.
 */
public class DetailVideo extends StandardGSYVideoPlayer {

    public DetailVideo(Context context) {
        super(context);
    }

    public DetailVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
