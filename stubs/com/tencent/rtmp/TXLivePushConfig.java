// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's pusher settings,
// kept as they are set.
package com.tencent.rtmp;

public class TXLivePushConfig {
    boolean mFrontCamera = true;
    boolean mTouchFocus = true;
    boolean mEnableAns = false;
    boolean mEnableScreenCaptureAutoRotate = false;
    int mPauseFlag = TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO;

    public void setFrontCamera(boolean front) {
        mFrontCamera = front;
    }

    public void setTouchFocus(boolean touchFocus) {
        mTouchFocus = touchFocus;
    }

    public void enableANS(boolean enable) {
        mEnableAns = enable;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        mEnableScreenCaptureAutoRotate = enable;
    }

    public void setPauseFlag(int flag) {
        mPauseFlag = flag;
    }
}
