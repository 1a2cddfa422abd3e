// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.GSYVideoBaseManager: remembers the player in use, its
// list tag and position, and the mute setting. No video is decoded, so the video size is always 0 x 0.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected GSYMediaPlayerListener mListener;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mNeedMute;

    @Override
    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public String getPlayTag() {
        return mPlayTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return mPlayPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    @Override
    public boolean isNeedMute() {
        return mNeedMute;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    @Override
    public int getCurrentVideoWidth() {
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return 0;
    }
}
