/*
 * Binds a grid of square comment thumbnails, each a rounded image or an inline muted video player.
 * The cell edge comes from itemSize, which updateItemSize derives from the item count. Callers
 * must invoke updateItemSize after the data is set and before the adapter is attached; otherwise
 * itemSize stays 0 and every cell is laid out at zero size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class CommentImgItemAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * Tag grouping this adapter's players, kept separate from the BaseQuickAdapter.TAG used by the
     * other comment adapters.
     */
    public static final String PLAY_TAG = CommentImgItemAdapter.class.getSimpleName();
    /**
     * Width available to the whole grid: screen width minus 78dp, the same margin CommodityAdapter
     * uses for imageWidth.
     */
    private final int gridWidth;
    /**
     * Edge length in pixels of every cell. It is written only by updateItemSize and read on each
     * bind.
     */
    private int itemSize;
    private Context context;

    public CommentImgItemAdapter(int layout, List<LocalMedia> data, Context context) {
        super(layout, data);
        this.context = context;
        gridWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 78);

    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        QMUIFrameLayout qucFraLayout = helper.getView(R.id.quc_frameLayout);
        // The 5dp corner radius is reapplied on each bind; it is converted from dp so corners look
        // the same across screen densities.
        qucFraLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        ImageView imageView = helper.getView(R.id.iv_cv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The chained assignment makes the image square. Both views are resized on every bind, so
        // a recycled cell picks up the current itemSize.
        layoutParams.height = layoutParams.width = itemSize;

        final StandardGSYVideoPlayer detailPlayer = helper.getView(R.id.gsyvideoplayer);
        ViewGroup.LayoutParams layoutParams1 = detailPlayer.getLayoutParams();
        layoutParams1.height = layoutParams1.width = itemSize;

        // Video items show the player and hide the still image; other items do the reverse. Both
        // visibilities are set because holders are recycled.
        if (item.getMimeType() == PictureMimeType.ofVideo()) {
            detailPlayer.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getCutPath()), thumb);
            // The player is built with the same options as the other comment adapters, apart from
            // the PLAY_TAG tag.
            new GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setThumbImageView(thumb)
                    .setUrl(UrlUtils.toOssUrl(item.getPath()))
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(PLAY_TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setAutoFullWithSize(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            // The manager is shared by all players, so leaving fullscreen mutes
                            // playback everywhere again.
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Mute is applied unless this player is already fullscreen when it
                            // becomes prepared.
                            if (!detailPlayer.isIfCurrentIsFullscreen())
                                GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            // The fullscreen copy is reached through getCurrentPlayer(); its title
                            // is set from the first callback argument.
                            detailPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                        }
                    }).build(detailPlayer);
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            detailPlayer.getBackButton().setVisibility(View.GONE);

            // The fullscreen button opens window fullscreen with the action-bar and status-bar
            // flags set to true.
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailPlayer.startWindowFullscreen(context, true, true);
                }
            });

        } else {
            detailPlayer.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Still images load through loadImageOrGif without a size suffix, so animated files
            // can still play.
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPath()), imageView);
        }

    }

    /**
     * Picks the cell size from the current data size. With gridWidth 1000: one item gives 666 (two
     * thirds), two give 500 each, three or more give 333 each.
     */
    public void updateItemSize() {
        final List<LocalMedia> list = getData();
        // On null or empty data the method returns early and leaves the previous itemSize
        // unchanged.
        if (list == null || list.size() <= 0) return;
        if (list.size() == 1) {
            itemSize = gridWidth * 2 / 3;
        } else if (list.size() == 2) {
            itemSize = gridWidth / 2;
        } else {
            itemSize = gridWidth / 3;
        }
    }

}
