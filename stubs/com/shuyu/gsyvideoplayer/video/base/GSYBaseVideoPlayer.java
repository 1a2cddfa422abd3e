// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: full-screen and small
// window modes. Each is a copy of the player laid over the activity's content; back (or the full-screen button)
// leaves full screen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected GSYBaseVideoPlayer mFullPlayer;
    protected GSYBaseVideoPlayer mSmallPlayer;
    protected GSYBaseVideoPlayer mSourcePlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A new player of this class showing the same video, title, state and callbacks. */
    protected GSYBaseVideoPlayer copyPlayer(Context context) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            copy = new StandardGSYVideoPlayer(context);
        }
        copy.setUp(mOriginUrl, mCache, mTitle);
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mSourcePlayer = this;
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    private ViewGroup contentOf(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /**
     * This stub ignores actionBar and statusBar and lays the copy over the activity's content
     * view. The library attaches the full-screen player to the window's decor view and uses these
     * flags to hide the action bar and status bar while in full screen.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(context);
        if (content == null) return null;
        final GSYBaseVideoPlayer full = copyPlayer(context);
        full.mIfCurrentIsFullscreen = true;
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.clearFullscreenLayout();
            }
        };
        full.getBackButton().setVisibility(VISIBLE);
        full.getBackButton().setOnClickListener(quit);
        full.getFullscreenButton().setOnClickListener(quit);
        mFullPlayer = full;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Called on the full-screen copy: removes it and hands back to the player it stood in for. */
    protected void clearFullscreenLayout() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        GSYBaseVideoPlayer source = mSourcePlayer;
        if (source == null) return;
        source.mFullPlayer = null;
        if (source.mVideoAllCallBack != null) source.mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, source);
    }

    @Override
    public void onBackFullscreen() {
        if (mIfCurrentIsFullscreen) clearFullscreenLayout();
        else if (mFullPlayer != null) mFullPlayer.clearFullscreenLayout();
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(getContext());
        if (content == null) return null;
        GSYBaseVideoPlayer small = copyPlayer(getContext());
        content.addView(small, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        mSmallPlayer = small;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        return small;
    }

    public void hideSmallVideo() {
        if (mSmallPlayer == null) return;
        if (mSmallPlayer.getParent() instanceof ViewGroup) ((ViewGroup) mSmallPlayer.getParent()).removeView(mSmallPlayer);
        mSmallPlayer = null;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
    }

    /** The copy that is on screen in full screen or the small window, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        if (mFullPlayer != null) return mFullPlayer;
        if (mSmallPlayer != null) return mSmallPlayer;
        return this;
    }
}
