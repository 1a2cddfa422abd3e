// Device stand-in for the LiteAV player/pusher (no video, no camera): the view LiteAV draws the
// stream or the camera preview into. Here it is an empty FrameLayout; nothing is drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
