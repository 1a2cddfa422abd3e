/*
 * Displays review media four per row, each in a rounded container sized to a square computed once
 * from the screen width. Still items load at the 300 size through UrlUtils.toImageUrl. Items with
 * mime type 2 swap in a GSY video player instead, resolved through UrlUtils.toOssUrl, with its own
 * cover, a fullscreen button, and callbacks that keep sound off except in fullscreen.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class ProductPingJiaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private Context context;
    private final int itemSize;

    public ProductPingJiaAdapter(int layout, List<LocalMedia> list, Context context){
        super(layout, list);
        this.context =context;
        // Screen width less 38dp, split four ways. For example, 1080px at density 3 gives (1080 -
        // 114) / 4 = 241, with the fraction dropped.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 38)) / 4;

    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        QMUILinearLayout layout = helper.getView(2131231760);
        layout.setRadius(QMUIDisplayHelper.dp2px(context,5));
        // Only the container is sized here; the image and the player are given no explicit size in
        // this method.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        ImageView image = helper.getView(2131231170);
        StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer)helper.getView(R.id.detail_player);

        int mimeType = item.getMimeType();
        // 2 表示视频
        if (mimeType == 2){
            // Visibility is set in both branches because holders are recycled between still and
            // video items.
            videoPlayer.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);

            // A new cover view is made on every bind, loaded from the cut path through
            // UrlUtils.toOssUrl.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader3.loadImageOrGif(context,UrlUtils.toOssUrl(item.getCutPath()),imageView);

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
                            // Leaving fullscreen mutes the shared GSYVideoManager again.
                            super.onQuitFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            // Sound stays muted on prepare unless the player is already
                            // fullscreen.
                            super.onPrepared(url, objects);
                            if(!videoPlayer.isIfCurrentIsFullscreen()){
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            // Entering fullscreen unmutes and takes the title from the first
                            // callback argument, which must be a String.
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
                    // A tap on the fullscreen button opens window fullscreen with both flags set
                    // to true.
                    videoPlayer.startWindowFullscreen(context, true, true);
                }
            });
        }else {
            videoPlayer.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // Stills use UrlUtils.toImageUrl with the 300 size constant rather than
            // UrlUtils.toOssUrl.
            ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPath(), Constants.IMAGE_300_URL),image);
        }
    }
}
