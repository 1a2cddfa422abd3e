// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's pusher settings,
// which the stand-in pusher, having no camera, doesn't use.
package com.tencent.rtmp;

public class TXLivePushConfig {
    public void setFrontCamera(boolean front) {
    }

    public void setTouchFocus(boolean touchFocus) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
    }

    public void setPauseFlag(int flag) {
    }
}
