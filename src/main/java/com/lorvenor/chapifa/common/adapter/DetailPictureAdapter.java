/*
 * Binds each PiclistBean to a row that shows either a picture or an inline video, chosen by
 * getMediaType(). Type 0 shows the image view and loads the picture or GIF through ImageLoader3.
 * Any other type configures the DetailVideo player with a cropped cover, the converted video URL
 * and playback callbacks. When a video finishes preparing, a MessageEvent "even_video_playing" is
 * posted on the default EventBus for listeners elsewhere in the app.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.DetailVideo;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import org.greenrobot.eventbus.EventBus;

public class DetailPictureAdapter extends BaseQuickAdapter<PiclistBean,BaseViewHolder> {

    /**
     * Overwritten from the item view on every bind, so the fullscreen click handler uses the
     * context of the most recently bound row.
     */
    private Context context;

    /**
     * Protected, so instances come only from this package or a subclass; every row inflates
     * item_detail_picture.
     */
    protected DetailPictureAdapter() {
        super(R.layout.item_detail_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, PiclistBean item) {
        context = helper.itemView.getContext();
        QMUILinearLayout mButton = (QMUILinearLayout) helper.getView(2131231760);
        mButton.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        // BaseViewHolder.setGone shows the view when the flag is true and removes it otherwise, so
        // type 0 shows the image and type 1 shows the player.
        helper.setGone(2131230836, item.getMediaType() == 0);
        helper.setGone(R.id.videoPlayer, item.getMediaType() == 1);
        if (item.getMediaType() == 0) {
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getImg_url()), (ImageView) helper.getView(2131230836));
        }else {
            DetailVideo videoPlayer = helper.getView(R.id.videoPlayer);
            // A new ImageView is made on every bind because the builder takes a view as its
            // thumbnail; it is centre-cropped before its picture arrives.
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadSizedImage(context, cover, "https://img.example/", item.getImg_url(), ImageLoader2.DEFAULT_SIZE);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            // Touch gestures are on, auto-rotate and landscape lock are off, tapping the thumbnail
            // plays, and the stream is cached while playing; build(videoPlayer) applies all of
            // these options to this row's player.
            new GSYVideoOptionBuilder()
                    .setThumbImageView(cover)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setThumbPlay(true)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setUrl(UrlUtils.toOssUrl(item.getVideoUrl()))
                    .setFullHideStatusBar(true)
                    .setFullHideActionBar(true)
                    .setCacheWithPlay(true)
                    .setVideoTitle("")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Posted on each prepare, so several rows can post this event over
                            // time.
                            EventBus.getDefault().post(new MessageEvent("even_video_playing"));
                        }

                        @Override
                        public void onQuitSmallWidget(String url, Object... objects) {
                            super.onQuitSmallWidget(url, objects);
                            // hideSmallVideo runs 50 ms later on the player's message queue rather
                            // than inside the callback itself.
                            videoPlayer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    videoPlayer.hideSmallVideo();
                                }
                            },50);
                        }
                    }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {

                }
            }).build(videoPlayer);

            //设置全屏按键功能
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(context, true, true);
                }
            });
        }
    }
}
