// Stand-in for LiteAV's com.tencent.rtmp.TXLivePusher (the camera pusher of the served LiteAVSDK_Professional). The served
// pusher starts its native audio engine in its constructor, which does not load under Robolectric, so the host's live room
// could not open. This device has no camera: the preview shows nothing, and starting a push reports
// PUSH_ERR_OPEN_CAMERA_FAIL to the push listener, as the SDK does when the camera can't be opened. The rest of LiteAV
// (TXLivePushConfig, ITXLivePushListener, TXLiveConstants, TXCloudVideoView, TXBeautyManager) stays the served one.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TXLivePusher {
    private ITXLivePushListener listener;
    private TXLivePushConfig config;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /** No camera to push from: the listener hears PUSH_ERR_OPEN_CAMERA_FAIL once the call has returned. */
    public int startPusher(String rtmpUrl) {
        final ITXLivePushListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_DESCRIPTION, "打开摄像头失败");
                    l.onPushEvent(TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL, param);
                }
            });
        }
        return 0;
    }

    public void stopPusher() {
    }

    public void stopScreenCapture() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void switchCamera() {
    }

    /** No camera, nothing to zoom. */
    public boolean setZoom(int value) {
        return false;
    }

    /** Beauty settings have no picture to act on: every call is accepted and does nothing. */
    public TXBeautyManager getBeautyManager() {
        return (TXBeautyManager) Proxy.newProxyInstance(TXBeautyManager.class.getClassLoader(), new Class<?>[]{TXBeautyManager.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        if (type == float.class) return 0f;
                        return null;
                    }
                });
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        return true;
    }
}
