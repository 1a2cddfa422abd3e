// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge: the manager as a
// player view sees it.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    boolean isNeedMute();

    void setNeedMute(boolean needMute);

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();
}
