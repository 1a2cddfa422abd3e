/*
 * Shows one product video page: a DetailVideo player with a cover image loaded from the thumbnail
 * URL. newInstance stores the video URL, thumbnail, position and type. initViews reads them, picks
 * the URL form and player manager by type, then builds the player in initVideoPlayer. When
 * playback is prepared the player posts an "even_video_playing" EventBus event. Pausing, hiding or
 * destroying the fragment pauses or releases the player.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.view.DetailVideo;
import com.lorvenor.chapifa.net.url.ApiConfig;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public class ProductVideoFragment extends BaseFragment {
    private String thumbUrl;
    private String videoUrl;
    private int position;
    private DetailVideo videoPlayer;//DetailVideo
    private boolean isPlaying;

    /**
     * Must run after thumbUrl, videoUrl and position are set, since the cover and the tags use
     * them.
     */
    private void initVideoPlayer(View view) {
        QMUILinearLayout linear = view.findViewById(R.id.linear);
        linear.setTag(position);
        linear.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 5));
        // The cover ImageView is created in code rather than inflated, then handed to the builder
        // as the thumbnail.
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(R.id.image, position);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(getContext(), UrlUtils.getImageUrl(thumbUrl, ApiConfig.IMAGE_BASE_URL), imageView);
        videoPlayer = view.findViewById(R.id.video_player);
        // The player's title and back button are hidden, and the builder also sets an empty title.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //增加封面
        com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder gsyVideoOption = new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder();
        // Turns touch gestures on and auto-rotation and landscape lock off. Tapping the cover
        // starts playback, and the stream is cached while it plays. build applies all of these
        // settings to videoPlayer.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setThumbPlay(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setUrl(videoUrl)
                .setFullHideStatusBar(true)
                .setFullHideActionBar(true)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Every prepared playback posts this event and sets isPlaying.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("even_video_playing"));
                        isPlaying = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        // The small window is hidden 50 ms after leaving it, via a post on the
                        // player view.
                        videoPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoPlayer.hideSmallVideo();
                            }
                        }, 50);
                    }

                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        }).build(videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button calls startWindowFullscreen with both flags true.
                videoPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });
    }

    /**
     * The video URL is stored under "args_page" and the thumbnail under "args_thumb", the keys
     * initViews reads back.
     */
    public static ProductVideoFragment newInstance(String thumbUrl, String videoUrl, int position, int type) {
        Bundle args = new Bundle();
        args.putString("args_page", videoUrl);
        args.putString("args_thumb", thumbUrl);
        args.putInt("position", position);
        args.putInt("type", type);
        ProductVideoFragment fragment = new ProductVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null until initViews has built the player.
     */
    public DetailVideo getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    protected void initViews(View view) {
        thumbUrl = getArguments().getString("args_thumb");
        String pageUrl = getArguments().getString("args_page");
        int type = getArguments().getInt("type");
        // Type 0 passes the argument through UrlUtils.toOssUrl. Any other type uses it
        // unchanged. Each branch also passes a different class to the player setup.
        if (type == 0) {
            videoUrl = UrlUtils.toOssUrl(pageUrl);
            // PlayerFactory.setPlayManager is a static call made before initVideoPlayer, so the
            // chosen manager is in place when the player is built.
            com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager.class);
        } else {
            videoUrl = pageUrl;
            com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.SystemPlayerManager.class);
        }
        // position is read before initVideoPlayer because the cover and layout tags use it.
        position = getArguments().getInt("position");
        initVideoPlayer(view);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Guards against destruction before initViews assigned the player; release frees the
        // current player.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
    }

    @Override public void onPause() {
        // Pauses before super.onPause. Unlike onDestroy there is no null check, so videoPlayer
        // must already be set by then.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views exist, hence the null check. When the page becomes
        // visible, playback resumes only if the player is already in a playing state; when it is
        // hidden, a playing video is paused.
        if (videoPlayer != null) {
            if (isVisibleToUser) {
                if (videoPlayer.isInPlayingState()) {
                    videoPlayer.getCurrentPlayer().onVideoResume(false);
                }
            } else {
                if (videoPlayer.isInPlayingState()) {
                    videoPlayer.getCurrentPlayer().onVideoPause();
                }
            }
        }
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.c_fragment_product_video;
    }
}
