// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener: what the manager
// asks of the player it serves.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onCompletion();

    void onError(int what, int extra);

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
