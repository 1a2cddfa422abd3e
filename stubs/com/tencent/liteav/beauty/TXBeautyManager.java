// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's beauty settings of
// the pusher. With no camera picture the levels change nothing.
package com.tencent.liteav.beauty;

public interface TXBeautyManager {
    void setBeautyLevel(float level);

    void setWhitenessLevel(float level);

    void setRuddyLevel(float level);
}
