/*
 * Shows one entry of a parcelable picture list, either as an image or as a video player, inside a
 * fragment built from the list, a position and a type. newInstance packs these into arguments, and
 * initViews reads them back and picks the entry at position. By the entry's media type, initViews
 * either loads an image or sets up the player with a thumbnail and a play manager chosen by
 * whether the path is local. Tapping the image or the thumbnail opens CheckPhotoActivity with the
 * whole list at the same position. The pause, resume, destroy and visibility callbacks share the
 * videoStarted and videoPaused flags to pause, resume and release the player.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.view.DetailVideo;
import com.lorvenor.chapifa.image.UrlUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;

public class PictureFragment extends BaseFragment implements View.OnClickListener {
    private int pictureType;
    private DetailVideo videoPlayer;
    private ArrayList<PiclistBean> pictureList;
    private String videoUrl;
    /**
     * Set once preparing starts or completes; onDestroy releases the player only when this is
     * true.
     */
    private boolean videoStarted;
    /**
     * True only after this fragment paused a playing video itself, so onResume and
     * setUserVisibleHint resume only what they paused.
     */
    private boolean videoPaused;
    private int position;
    private String thumbUrl;
    /**
     * Kept so the player callback can restore this page's manager, because PlayerFactory holds one
     * global setting.
     */
    private Class<? extends IPlayerManager> playManager;

    /**
     * The list, position and type travel as arguments so initViews can read them back; position
     * must be a valid index into list, since initViews calls get(position) with no range check.
     */
    public static PictureFragment newInstance(ArrayList<PiclistBean> list, int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pictureList", list);
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        pictureType = getArguments().getInt("type");
        position = getArguments().getInt("position");
        pictureList = getArguments().getParcelableArrayList("pictureList");
        // With no list nothing is bound, so videoPlayer stays null and the lifecycle methods skip
        // the player.
        if (pictureList == null) return;
        PiclistBean bean = pictureList.get(position);
        LogUtils.logLongMessage("从相册选择图片", "查看图片：" + bean.getImg_url());
        videoPlayer = (DetailVideo) view.findViewById(R.id.video_player);
        ImageView picView = (ImageView) view.findViewById(R.id.pic_view);
        // Media type 0 is shown as an image; any other value is treated as a video.
        if (bean.getMediaType() == 0) {
            picView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            picView.setOnClickListener(this);

            // A path that is neither under local storage nor starting with http is treated as a
            // relative key and loaded at the default size with a fixed base prefix, e.g.
            // "ads/a.jpg" goes to ImageLoader2, while "/storage/emulated/0/a.jpg" goes to
            // ImageLoader3 as is.
            if (!bean.getImg_url().contains("/storage/") && !bean.getImg_url().startsWith("http")) {
                ImageLoader2.loadSizedImage(getActivity(), picView, "https://media-bucket.example/", bean.getImg_url(), ImageLoader2.DEFAULT_SIZE);
            }else {
                ImageLoader3.loadImageOrGif(getContext(), bean.getImg_url(), picView);
            }
            //图片
        } else {
            //视频
            if (!bean.getVideoUrl().contains("/storage/")) {
                // remote video
                videoUrl = UrlUtils.toOssUrl(bean.getVideoUrl());
                // Remote sources play through the Ijk manager and local files through the system
                // manager; the choice is stored in playManager as well as set globally.
                playManager = com.shuyu.gsyvideoplayer.player.IjkPlayerManager.class;
                PlayerFactory.setPlayManager(playManager);
            } else {
                // local video file
                videoUrl = bean.getVideoUrl();
                playManager = com.shuyu.gsyvideoplayer.player.SystemPlayerManager.class;
                PlayerFactory.setPlayManager(playManager);
            }
            picView.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // This thumbnail is created in code and handed to the player. Tapping it opens the
            // viewer with the whole list at this page, just as tapping the image does.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CheckPhotoActivity.createIntent(getContext()).putExtra("pictureList", pictureList).putExtra("position", position));
                }
            });
            // Local thumbnail paths are loaded as they are, and other values are turned into a
            // full URL first.
            if (bean.getThumb_url().contains("/storage/")) {
                thumbUrl = bean.getThumb_url();
            } else {
                thumbUrl = UrlUtils.toOssUrl(bean.getThumb_url());
            }
            ImageLoader3.loadImageOrGif(getContext(), thumbUrl, imageView);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            // Configures the player with the thumbnail, touch gestures on, no automatic rotation
            // or landscape lock, the status and action bars hidden in fullscreen, and no caching
            // while playing.
            new GSYVideoOptionBuilder()
                    .setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setUrl(videoUrl)
                    .setFullHideStatusBar(true)
                    .setFullHideActionBar(true)
                    .setCacheWithPlay(false)
                    .setVideoTitle("")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }

                        // The page's own play manager is set again here, since the setting is
                        // shared by all pages and is read when preparing begins.
                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);
                            PlayerFactory.setPlayManager(playManager);
                            videoStarted = true;
                        }

                        // Setting videoStarted here or in onStartPrepared is what lets onDestroy
                        // release the player.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            videoStarted = true;
                        }
                    })
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                        }
                    }).build(videoPlayer);
            // The fullscreen button is given its own listener that calls startWindowFullscreen
            // directly on this player.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoPlayer.startWindowFullscreen(getContext(), true, true);
                }
            });
        }
    }

    @Override
    protected int getLoadingViewId() {
        // This fragment uses no loading view.
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pic_fragment;
    }

    /**
     * Only pic_view is handled. The viewer gets the full list and opens at this page's position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_view:
                startActivity(CheckPhotoActivity.createIntent(getContext()).putExtra("pictureList", pictureList).putExtra("position", position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player that never began preparing is not released.
        if (videoStarted) {
            if (videoPlayer != null)
                videoPlayer.getCurrentPlayer().release();
        }
    }

    @Override
    public void onPause() {
        // Every fragment pauses its player.
        if (videoPlayer != null && videoPlayer.isInPlayingState()) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            videoPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes only if this fragment paused the video and the page is currently marked visible,
        // so a page that is off screen stays paused.
        if (videoPaused && getUserVisibleHint()) {
            if (videoPlayer != null && videoPlayer.isInPlayingState()) {
                videoPlayer.getCurrentPlayer().onVideoResume(false);
                videoPaused = false;
            }
        }
        super.onResume();
    }

    /**
     * This can be called before initViews has bound any views, and the null check covers that
     * case. Pausing and resuming follow the same rules as onPause/onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Super runs first so that getUserVisibleHint already reports the new value.
        super.setUserVisibleHint(isVisibleToUser);
        if(videoPlayer != null){
            if (isVisibleToUser) {
                if (videoPaused) {
                    if (videoPlayer.isInPlayingState()) {
                        videoPlayer.getCurrentPlayer().onVideoResume(false);
                        videoPaused = false;
                    }
                }
            } else {
                // Hiding a page pauses its video only while the player is in a playing state, and
                // marks it paused so it resumes when the page is shown again.
                if (videoPlayer.isInPlayingState()) {
                    videoPlayer.getCurrentPlayer().onVideoPause();
                    videoPaused = true;
                }
            }
        }
    }
}
