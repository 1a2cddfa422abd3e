// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView: the player's controls
// (cover, start button, title, back and full-screen buttons, a state line). A subclass may give its own layout
// through getLayoutId(); views with the ids start, title, back, fullscreen and thumb are then used.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView {
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mStateTextView;
    protected boolean mThumbPlay;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A layout resource for the controls, or 0 for the built-in ones. */
    public int getLayoutId() {
        // In this stub, returning 0 makes init build the controls in code. The library's players
        // inflate a layout resource for their controls, such as the standard layout that
        // StandardGSYVideoPlayer supplies.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        int dp48 = CommonUtil.dip2px(context, 48);
        mThumbImageViewLayout = findOrAdd("thumb", ViewGroup.class, new FrameLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStateTextView = new TextView(context);
        mStateTextView.setTextColor(Color.WHITE);
        addView(mStateTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = findOrAdd("start", View.class, start, new LayoutParams(dp48, dp48, Gravity.CENTER));
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton = findOrAdd("back", ImageView.class, back, new LayoutParams(dp48, dp48, Gravity.TOP | Gravity.START));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(dp48, CommonUtil.dip2px(context, 14), 0, 0);
        mTitleTextView = findOrAdd("title", TextView.class, title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        ImageView full = new ImageView(context);
        full.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton = findOrAdd("fullscreen", ImageView.class, full, new LayoutParams(dp48, dp48, Gravity.BOTTOM | Gravity.END));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mThumbPlay) return;
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, GSYVideoControlView.this);
                clickStartIcon();
            }
        });
    }

    /** The view of the subclass layout with this id name and type, else the fallback, added here. */
    private <T extends View> T findOrAdd(String idName, Class<T> type, T fallback, LayoutParams params) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (type.isInstance(found)) return type.cast(found);
        addView(fallback, params);
        return fallback;
    }

    /** Start from the beginning, pause or resume, as the state asks. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                else mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mStateTextView == null) return;
        mStateTextView.setText(state == CURRENT_STATE_ERROR ? "视频无法播放" : state == CURRENT_STATE_PREPAREING ? "加载中" : "");
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? INVISIBLE : VISIBLE);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }
}
