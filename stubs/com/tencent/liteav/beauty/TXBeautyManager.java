// Device stand-in for the LiteAV player/pusher (no video, no camera): LiteAV's beauty settings of
// the pusher. TXLivePusher keeps the levels; with no camera picture they change nothing seen.
package com.tencent.liteav.beauty;

public interface TXBeautyManager {
    void setBeautyLevel(float level);

    void setWhitenessLevel(float level);

    void setRuddyLevel(float level);
}
