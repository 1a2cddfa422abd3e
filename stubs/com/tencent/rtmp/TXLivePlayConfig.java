// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's player settings,
// which the stand-in player, drawing nothing, doesn't use.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean bAuto) {
    }

    public void setMinAutoAdjustCacheTime(float time) {
    }

    public void setMaxAutoAdjustCacheTime(float time) {
    }
}
