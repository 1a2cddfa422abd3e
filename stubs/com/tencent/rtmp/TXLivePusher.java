// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's camera pusher. The
// served SDK starts its native audio engine in the constructor, which doesn't load under
// Robolectric, so this pusher has no camera, preview or beauty filter: their settings change
// nothing, and it sends nothing. The app sets no LiteAV licence, so a push is
// refused with the SDK's licence error (-5), as the SDK refuses it.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final TXBeautyManager beautyManager = new TXBeautyManager() {
        @Override
        public void setBeautyLevel(float level) {
        }

        @Override
        public void setWhitenessLevel(float level) {
        }

        @Override
        public void setRuddyLevel(float level) {
        }
    };

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /**
     * -1 without a url, else -5: LiteAV pushes only once the app has set its licence, and the app sets none, so the
     * licence check stays in force and the push is refused.
     */
    public int startPusher(String rtmpUrl) {
        return TextUtils.isEmpty(rtmpUrl) ? -1 : -5;
    }

    public void stopPusher() {
    }

    public void stopScreenCapture() {
    }

    public void pausePusher() {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void switchCamera() {
    }

    public boolean setZoom(int value) {
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        return true;
    }
}
