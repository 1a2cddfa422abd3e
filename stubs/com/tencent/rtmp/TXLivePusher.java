// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's camera pusher. The
// served SDK starts its native audio engine in the constructor, which doesn't load under
// Robolectric, so this pusher keeps its state (paused, preview, camera side, zoom,
// quality, beauty levels, config) and sends nothing. The app sets no LiteAV licence, so a push is
// refused with the SDK's licence error (-5), as the SDK refuses it.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private ITXLivePushListener listener;
    private TXLivePushConfig config;
    private TXCloudVideoView previewView;
    private boolean previewing;
    private boolean paused;
    private boolean frontCamera = true;
    private int zoom;
    private int videoQuality;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;

    private final TXBeautyManager beautyManager = new TXBeautyManager() {
        @Override
        public void setBeautyLevel(float level) {
            beautyLevel = level;
        }

        @Override
        public void setWhitenessLevel(float level) {
            whitenessLevel = level;
        }

        @Override
        public void setRuddyLevel(float level) {
            ruddyLevel = level;
        }
    };

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        frontCamera = config.mFrontCamera;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        previewing = true;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewing = false;
        previewView = null;
    }

    /**
     * -1 without a url, else -5: LiteAV pushes only once the app has set its licence, and the app sets none, so the
     * licence check stays in force and the push is refused.
     */
    public int startPusher(String rtmpUrl) {
        return TextUtils.isEmpty(rtmpUrl) ? -1 : -5;
    }

    public void stopPusher() {
        paused = false;
    }

    public void stopScreenCapture() {
    }

    public void pausePusher() {
        paused = true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean setZoom(int value) {
        zoom = value;
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        this.beautyLevel = beautyLevel;
        this.whitenessLevel = whitenessLevel;
        this.ruddyLevel = ruddinessLevel;
        return true;
    }
}
