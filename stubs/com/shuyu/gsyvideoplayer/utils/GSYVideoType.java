// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.utils.GSYVideoType: the global video scaling type.
// No video is ever drawn in this build (see GSYVideoView), so the type changes nothing.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_FULL = 4;

    public static void setShowType(int type) {
    }
}
