// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's player settings,
// kept as they are set.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean mAutoAdjustCacheTime = true;
    float mMinAutoAdjustCacheTime = 1f;
    float mMaxAutoAdjustCacheTime = 5f;

    public void setAutoAdjustCacheTime(boolean bAuto) {
        mAutoAdjustCacheTime = bAuto;
    }

    public void setMinAutoAdjustCacheTime(float time) {
        mMinAutoAdjustCacheTime = time;
    }

    public void setMaxAutoAdjustCacheTime(float time) {
        mMaxAutoAdjustCacheTime = time;
    }
}
