// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's pusher listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
