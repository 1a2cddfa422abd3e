/*
 * Binds each LocalMedia into a single detail row that shows either an inline video player or one
 * large image. A video uses its cut path as the thumbnail and its path as the stream, and is
 * played through the shared GSYVideoManager so that it is muted inline and audible in fullscreen.
 * Any other media type hides the player and loads a compressed picture sized to the row width.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class CommentDetailsPicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * Target width for the compressed image: screen width minus 24dp, computed once in the
     * constructor. For example, a 1080px screen at density 3 gives 1080 - 72 = 1008.
     */
    private final int imageWidth;
    private final Context context;

    public CommentDetailsPicAdapter(Context context, List<LocalMedia> pictureSelectorList) {
        super(R.layout.adapter_quanchuan_layout, pictureSelectorList);
        this.context = context;
        imageWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 24);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Both views exist in every row layout. A recycled holder may last have shown the other
        // kind of media, so each branch sets the visibility of both views.
        final StandardGSYVideoPlayer mPlayer = helper.getView(R.id.gsyvideoplayer);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        int mediaType = item.getMimeType();
        if (mediaType == PictureMimeType.ofVideo()) {
            ivAdd.setVisibility(View.GONE);
            mPlayer.setVisibility(View.VISIBLE);
            // A fresh ImageView is created on each bind and handed to the builder as the
            // thumbnail, so no view is reused between players.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getCutPath()), imageView);
            // The play tag is the library's BaseQuickAdapter.TAG. CommodityAdapter also reaches
            // this tag through its inherited TAG, so players from both adapters share one tag.
            new GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(UrlUtils.toOssUrl(item.getPath()))
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(BaseQuickAdapter.TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setAutoFullWithSize(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            if (!mPlayer.isIfCurrentIsFullscreen())
                                GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            // Fullscreen runs in a different player instance, so the title is
                            // written to getCurrentPlayer() using the first callback argument cast
                            // to String.
                            mPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                        }
                    }).build(mPlayer);
            // Title and back button are hidden only on the inline player; the fullscreen player
            // gets its own title in onEnterFullscreen.
            mPlayer.getTitleTextView().setVisibility(View.GONE);
            mPlayer.getBackButton().setVisibility(View.GONE);

            // Replaces the library's default fullscreen click with startWindowFullscreen, passing
            // true for both the action-bar and status-bar flags.
            mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPlayer.startWindowFullscreen(context, true, true);
                }
            });


        } else {
            ivAdd.setVisibility(View.VISIBLE);
            mPlayer.setVisibility(View.GONE);

            // A null or empty path becomes "" before conversion, and the IMAGE_500_URL suffix is
            // appended either way. imageWidth is passed along as the target width.
            ImageLoader3.loadCompressedImage(context, UrlUtils.toOssUrl(TextUtils.isEmpty(item.getPath()) ? "" : item.getPath()) + Constants.IMAGE_500_URL, ivAdd, imageWidth);
        }

    }
}
