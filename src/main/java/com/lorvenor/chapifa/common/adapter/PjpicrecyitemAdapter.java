/*
 * Renders LocalMedia entries four to a row, each as a still image or as an inline GSY video
 * player, chosen by mime type. The image and the player are both sized to the same square cell
 * computed once from the screen width, and each bind toggles which of the two is visible. For
 * videos it builds a player configuration with a cover image and callbacks that keep sound muted
 * except in fullscreen. Clicks on the image view reach the adapter's child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class PjpicrecyitemAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final int itemSize;
    private Context mContext;
    public PjpicrecyitemAdapter(int layoutResId, List<LocalMedia> data, Context context) {
        super(layoutResId, data);
        mContext=context;
        // Screen width less 20dp, split four ways. For example, 1080px at density 3 gives (1080 -
        // 60) / 4 = 255 pixels.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        QMUIFrameLayout layout = helper.getView(2131231760);
        layout.setRadius(QMUIDisplayHelper.dp2px(mContext,5));
        ImageView image = helper.getView(2131231170);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;

        StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer)helper.getView(R.id.detail_player);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams1.height = itemSize;
        layoutParams1.width = itemSize;

        int mimeType = item.getMimeType();
        // Logs the path, mime type and cut path of every bound item.
        LogUtils.logLongMessage("视频url","url:"+item.getPath()+" =mimeType:"+mimeType+" getCutPath:"+item.getCutPath());
        // 2 表示视频
        if (mimeType == 2){
            // Visibility is set in both branches because a recycled holder may have shown the
            // other kind of item before.
            videoPlayer.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);

            // A new cover view is made on every bind, loaded from the cut path converted by
            // UrlUtils.toOssUrl, and handed to the player as its thumbnail.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader3.loadImageOrGif(mContext,UrlUtils.toOssUrl(item.getCutPath()),imageView);

            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // The options turn off touch gestures, caching while playing, auto rotation and
            // landscape lock, and give every player the shared play tag BaseQuickAdapter.TAG.
            gsyVideoOption.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(UrlUtils.toOssUrl(item.getPath()))
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(BaseQuickAdapter.TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false).setAutoFullWithSize(false)
                    .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            if(!videoPlayer.isIfCurrentIsFullscreen()){
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            videoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                        }
                    }).build(videoPlayer);

            //隐藏title
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            videoPlayer.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the fullscreen button's listener so a tap opens the player in
                    // window fullscreen with both flags set to true.
                    videoPlayer.startWindowFullscreen(mContext, true, true);
                }
            });
        }else {
            videoPlayer.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // Still images load their path through UrlUtils.toOssUrl.
            ImageLoader3.loadImageOrGif(mContext,UrlUtils.toOssUrl(item.getPath()),image);
        }
        // Registered on every row, including video rows where the image view is hidden.
        helper.addOnClickListener(2131231170);

    }
}
