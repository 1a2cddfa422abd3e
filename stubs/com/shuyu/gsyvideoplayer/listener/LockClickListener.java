// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.listener.LockClickListener: screen-lock button clicks.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
