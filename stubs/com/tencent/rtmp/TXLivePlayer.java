// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's live player. The
// served SDK's native libraries don't load under Robolectric, so this player draws and sounds nothing:
// its view, render, volume and route settings change nothing. Once a play has
// started it tells the listener PLAY_EVT_PLAY_BEGIN on the main thread, as the SDK does when the
// first frame arrives: the screens wait for that event to lift their cover.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /** 0 when the play starts, -1 without a url. */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && listener != null) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_DESCRIPTION, "视频播放开始");
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setRenderMode(int mode) {
    }

    public void setVolume(int volume) {
    }

    public void setAudioRoute(int route) {
    }
}
