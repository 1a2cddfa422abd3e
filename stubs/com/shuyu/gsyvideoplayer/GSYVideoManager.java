// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.GSYVideoManager: the shared manager and its static
// pause / resume / release / leave-full-screen helpers, which act on the player in use.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager sInstance;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    public static void onPause() {
        if (instance().listener() != null) instance().listener().onVideoPause();
    }

    public static void onResume() {
        if (instance().listener() != null) instance().listener().onVideoResume();
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) instance().listener().onCompletion();
        instance().setListener(null);
        instance().setPlayTag("");
        instance().setPlayPosition(-22);
    }

    /** Leaves full screen if a full-screen player covers the activity; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoView && ((GSYVideoView) child).isIfCurrentIsFullscreen()) {
                ((GSYVideoView) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }
}
