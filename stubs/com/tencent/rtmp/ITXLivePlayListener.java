// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's player listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
