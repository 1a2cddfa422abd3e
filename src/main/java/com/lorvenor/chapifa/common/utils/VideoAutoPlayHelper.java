/*
 * Expects updateVisibleRange from scroll callbacks and onScrollStateChanged from state changes:
 * the first stores the visible positions and releases a video that scrolled out, the second scans
 * the attached children on idle and starts at most one player, limited by the stored visible
 * count.
 */
package com.lorvenor.chapifa.common.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Auto-play in a list: when scrolling stops, the first visible item whose placeholder view has its
 * centre inside [rangeTop, rangeBottom] (screen pixels) starts its video player; a playing video
 * whose item left the visible range is released.
 */
public class VideoAutoPlayHelper {

    private final int placeholderId;
    private final int playerId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int lastVisible;
    private int visibleCount;

    public VideoAutoPlayHelper(int placeholderId, int playerId, int rangeTop, int rangeBottom) {
        this.placeholderId = placeholderId;
        this.playerId = playerId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void updateVisibleRange(RecyclerView view, int firstVisible, int lastVisible, int visibleCount) {
        // Unchanged first and last positions skip the release check and keep the old visibleCount.
        if (this.firstVisible == firstVisible && this.lastVisible == lastVisible) {
            return;
        }
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
        this.visibleCount = visibleCount;
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        // A play position outside first..last, e.g. 2 while 5..9 show, releases every video.
        if (playPosition >= 0 && (playPosition < firstVisible || playPosition > lastVisible)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // With visibleCount 3 and 5 attached children, 4 are checked; before any
        // updateVisibleRange call, only the first child is checked.
        int count = Math.min(layoutManager.getChildCount(), visibleCount + 1);
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            View placeholder = child.findViewById(placeholderId);
            View player = child.findViewById(playerId);
            if (placeholder == null || !(player instanceof GSYBaseVideoPlayer)) {
                continue;
            }
            int[] location = new int[2];
            placeholder.getLocationOnScreen(location);
            // A placeholder at screen y 400 that is 300 high has its centre at 550, which plays
            // within a range of 300 to 900.
            int centre = location[1] + placeholder.getHeight() / 2;
            if (centre >= rangeTop && centre <= rangeBottom) {
                GSYBaseVideoPlayer videoPlayer = (GSYBaseVideoPlayer) player;
                int state = videoPlayer.getCurrentPlayer().getCurrentState();
                // Only a stopped, failed or finished player is started, so one that is already
                // playing or paused is left alone.
                if (state == GSYVideoView.CURRENT_STATE_NORMAL || state == GSYVideoView.CURRENT_STATE_ERROR
                        || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    videoPlayer.startPlayLogic();
                }
                // The first item in range ends the scan even if it was not started, so no lower
                // item plays.
                return;
            }
        }
    }
}
