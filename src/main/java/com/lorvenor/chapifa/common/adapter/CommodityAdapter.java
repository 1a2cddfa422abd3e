/*
 * Binds each product review row: avatar, date, spec, masked nickname, review text, a media block,
 * a shop reply, a follow-up text with its own media, a like counter and a view count. Pictures
 * arrive as comma-separated strings. Video data comes from the JSON in content_serv, parsed once
 * into AllVideoBean and used for both the main block and the follow-up block. When a block has a
 * video URL, bindMediaBlock shows a video beside up to two thumbnails; otherwise a nested
 * CommentImgItemAdapter grid shows the pictures. Taps on the like label and view-count area go to
 * the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<CommodityModel.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Width budget for the video block: screen width minus 78dp. It is read only by
     * bindMediaBlock.
     */
    private final int imageWidth;


    public CommodityAdapter(Context context) {
        // Starts with no data list; rows exist only once data is supplied to the adapter.
        super(R.layout.adapter_commodity_layout, null);
        this.context = context;
        imageWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 78);

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, CommodityModel.ListBean item) {
        ImageLoader3.loadImageWithPlaceholder(context, UrlUtils.toOssUrl(item.getHead_url()), (ImageView) helper.getView(R.id.iv_head), R.drawable.def_head);
        // addtime is parsed with the full date-time pattern, then reformatted to date only. A
        // value that does not match that pattern depends on how TimeUtils handles parse failure.
        helper.setText(R.id.tv_comment_time, TimeUtils.formatTime("yyyy-MM-dd", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getAddtime())));
        String attr = item.getProduct_attr();
        helper.setText(R.id.tv_specification, TextUtils.isEmpty(attr) ? "" : "规格：" + attr);
        //用户名，截掉中间的隐藏
        String userName = item.getNickname();
        if (userName == null || userName.length() == 0) {
            helper.setText(R.id.tv_user_name, "****");
        } else {
            // Only the first and last characters are kept: "abcd" becomes "a****d". A
            // one-character name "a" becomes "a****a", because both substrings take the same
            // character.
            helper.setText(R.id.tv_user_name, userName.substring(0, 1) + "****" + userName.substring(userName.length() - 1, userName.length()));
        }

        helper.setText(R.id.tv_describe, item.getContent_goods());
        // The empty-array default lets every later size check handle a missing pic field without
        // null tests.
        String[] pictureUrls = new String[]{};
        if (!TextUtils.isEmpty(item.getPic())) {
            // For example, "x.jpg,y.jpg" gives two raw entries. These raw values stay in
            // pictureUrlList, while mediaList below holds their OSS URLs.
            pictureUrls = item.getPic().split(",");
        }

        String hppp = item.getContent_serv();
        // Stays null when content_serv is empty. In that case both the main block and the
        // follow-up block fall back to picture grids.
        MyAppraiseModel.AllVideoBean newVideo=null;
        if (!TextUtils.isEmpty(hppp)) {
            newVideo = JsonUtils.parseJson(hppp, MyAppraiseModel.AllVideoBean.class);
        }


        List<String> pictureUrlList = new ArrayList<>(Arrays.asList(pictureUrls));
        final List<LocalMedia> mediaList = new ArrayList<>();
        final LinearLayout include = helper.getView(R.id.include);
        final RecyclerView rvCommentPic = helper.getView(R.id.rv_comment_pic);
        if (pictureUrlList.size() > 0) {
            for (int i = 0; i < pictureUrlList.size(); i++) {
                LocalMedia media = new LocalMedia();
                // Preview and grid cells use the converted URL. bindMediaBlock instead rebuilds
                // thumbnail URLs from the raw strings with a size suffix.
                media.setPath(UrlUtils.toOssUrl(pictureUrlList.get(i)));

                mediaList.add(media);
            }
        }
        // The video block is chosen only when the parsed bean has a non-empty main video URL;
        // pictures are then shown beside the video rather than in the grid.
        if (newVideo != null && !TextUtils.isEmpty(newVideo.getVideourl())) {
            bindMediaBlock(newVideo.getPicurl(), newVideo.getVideourl(), pictureUrlList,include,rvCommentPic,mediaList);
        }
        else {
            include.setVisibility(View.GONE);
            if (pictureUrlList.size() > 0) {
                rvCommentPic.setVisibility(View.VISIBLE);
                rvCommentPic.setHasFixedSize(true);
                if (pictureUrlList.size() > 0) {
                    GridLayoutManager gridLayoutManager = null;
                    // Span count follows the picture count: 1 picture gives 1 column, 2 give 2,
                    // and 3 or more give 3. This matches the cell sizes updateItemSize picks for
                    // the same count.
                    if (pictureUrlList.size() >= 3) {
                        gridLayoutManager = new GridLayoutManager(context, 3);
                    } else if (pictureUrlList.size() == 1) {
                        gridLayoutManager = new GridLayoutManager(context, 1);
                    } else {
                        gridLayoutManager = new GridLayoutManager(context, 2);
                    }

                    rvCommentPic.setLayoutManager(gridLayoutManager);
                }
                // A new nested adapter is created on every bind. updateItemSize must run before
                // setAdapter, or the cells are bound with itemSize 0.
                final CommentImgItemAdapter adapter = new CommentImgItemAdapter(R.layout.adapter_comment_img_item_layout, mediaList, context);
                adapter.updateItemSize();
                rvCommentPic.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        Intent intent = new Intent(context, PicturePreviewActivity.class);
                        // The whole picture list is passed, with the tapped cell's index as the
                        // starting position. The list is cast to Serializable to fit the extra.
                        intent.putExtra("previewSelectList", (Serializable) mediaList);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.a3, 0);

                    }
                });
            } else {
                rvCommentPic.setVisibility(View.GONE);
            }
        }


        if (item.getReply() != null && !item.getReply().equals("")) {
            helper.setText(R.id.tv_message, item.getReply());
            // setGone(id, true) makes the view visible, and false hides it.
            helper.setGone(R.id.message_layout, true);
        } else {
            helper.setGone(R.id.message_layout, false);
        }
        if (!TextUtils.isEmpty(item.getReply_sec())) {
            helper.setGone(R.id.retroAction_layout, true);
            helper.setText(R.id.tv_retroAction_message, item.getReply_sec());
        } else {
            helper.setGone(R.id.retroAction_layout, false);
        }


        if (!TextUtils.isEmpty(item.getContent_sec())) {
            helper.setText(R.id.tv_describe_zj, item.getContent_sec());
            helper.setGone(R.id.v_comment_line_zj, true);
            helper.setGone(R.id.tv_describe_zj, true);
        } else {
            helper.setGone(R.id.tv_describe_zj, false);
            helper.setGone(R.id.v_comment_line_zj, false);
        }

        // Follow-up pictures go through the same split and conversion as the main pictures, into
        // their own lists.
        String[] zjPictureUrls = new String[]{};
        if (item.getContent_sec_pic() != null && !item.getContent_sec_pic().equals("")) {
            zjPictureUrls = item.getContent_sec_pic().split(",");
        }
        List<String> zjPictureUrlList = new ArrayList<>(Arrays.asList(zjPictureUrls));
        final List<LocalMedia> zjMediaList = new ArrayList<>();

        if (zjPictureUrlList.size() > 0) {
            for (int i = 0; i < zjPictureUrlList.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(UrlUtils.toOssUrl(zjPictureUrlList.get(i)));

                zjMediaList.add(media);
            }
        }
        // The follow-up container is shown when there is either follow-up text or at least one
        // follow-up picture.
        helper.setGone(R.id.retroaction_pic_layout, !TextUtils.isEmpty(item.getContent_sec()) || zjPictureUrlList.size() > 0);
        RecyclerView rvCommentPicZj = helper.getView(R.id.rv_comment_pic_zj);
        LinearLayout include_zj = helper.getView(R.id.include_zj);
        // The follow-up video reads the zj fields of the same parsed bean, so it appears only when
        // content_serv was present.
        if (newVideo != null && !TextUtils.isEmpty(newVideo.getZj_videourl())) {
            bindMediaBlock(newVideo.getZj_picurl(),newVideo.getZj_videourl(),zjPictureUrlList,include_zj,rvCommentPicZj,zjMediaList);
        }
        else {
            include_zj.setVisibility(View.GONE);
            if (zjPictureUrlList.size() > 0) {
                rvCommentPicZj.setVisibility(View.VISIBLE);
                if (zjPictureUrlList.size() >= 3) {
                    rvCommentPicZj.setLayoutManager(new GridLayoutManager(context, 3));
                } else if (zjPictureUrlList.size() == 1) {
                    rvCommentPicZj.setLayoutManager(new GridLayoutManager(context, 1));
                } else {
                    rvCommentPicZj.setLayoutManager(new GridLayoutManager(context, 2));
                }
                rvCommentPicZj.setHasFixedSize(true);

                final CommentImgItemAdapter adapterZj = new CommentImgItemAdapter(R.layout.adapter_comment_img_item_layout, zjMediaList, context);
                adapterZj.updateItemSize();
                rvCommentPicZj.setAdapter(adapterZj);
                adapterZj.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        // A tap that follows the previous one too quickly is ignored, so one
                        // gesture cannot open two previews.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }

                        Intent intent = new Intent(context, PicturePreviewActivity.class);
                        intent.putExtra("previewSelectList", (Serializable) zjMediaList);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.a3, 0);
                    }
                });
            } else {
                rvCommentPicZj.setVisibility(View.GONE);
            }
        }

        TextView textView = helper.getView(R.id.tv_prize_value);
        // getLikecount is treated as this user's liked flag, where zero means not liked.
        // getAlllikecount is the total shown as text.
        int isLike = item.getLikecount();
        int classCounts = item.getAlllikecount();
        // A zero total shows a fixed label instead of the number.
        if (classCounts == 0) {
            textView.setText("点赞");
        } else {
            textView.setText(classCounts + "");
        }
        if (isLike == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.live_prize_normal);
            // setCompoundDrawables draws using the drawable's current bounds, so the bounds must
            // be set first or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.text_value_color));

        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.live_prize_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.tab_normal));
        }
        // An empty hits value is shown as a count of 0.
        helper.setText(R.id.tv_browse_times, (TextUtils.isEmpty(item.getHits()) ? "浏览 0 次" : "浏览 " + item.getHits() + " 次"));
        // Clicks on these two views are delivered to the adapter's item-child-click listener,
        // which the owning screen handles.
        helper.addOnClickListener(R.id.tv_prize_value, R.id.ll_browse_times);
    }

    /**
     * Used for both the main block and the follow-up block, despite the zj parameter names. It
     * shows the video container, hides the picture grid, sizes the player and the side thumbnails
     * from the picture count, wires the preview taps, and builds the player.
     */
    private void bindMediaBlock(String ossPic,String videoUrl, List<String> zjPictureUrlList, LinearLayout include_zj,
                                RecyclerView rvCommentPicZj, List<LocalMedia> zjMediaList) {
        include_zj.setVisibility(View.VISIBLE);
        rvCommentPicZj.setVisibility(View.GONE);
        QMUILinearLayout layout = include_zj.findViewById(R.id.quc_layout);
        layout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        final StandardGSYVideoPlayer mPlayer = include_zj.findViewById(R.id.gsyvideoplayer);
        ImageView ivVized = include_zj.findViewById(R.id.iv_videoed);

        QMUIFrameLayout friendLayout = include_zj.findViewById(R.id.imgGroupFl);//图片组件外层布局
        friendLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));

        ImageView imgChat = include_zj.findViewById(R.id.img_chat);//图片组件第二张图
        TextView txtGroupMore = include_zj.findViewById(R.id.group_photo_count_txt);//图片多于2张时显示的布局

        // Both widths stay 0 if the list is null. The sizing below then lays out the player and
        // thumbnails at zero size.
        int videoMyWidth = 0;
        int secondMyWidth = 0;
        if (zjPictureUrlList != null) {

            if (zjPictureUrlList.size() >= 2) {

                // With two or more pictures the video takes two thirds and each thumbnail one
                // third. For example, imageWidth 1002 gives 668 and 334.
                videoMyWidth = (imageWidth * 2) / 3;
                secondMyWidth = (imageWidth) / 3;
                ivVized.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);

                if (zjPictureUrlList.size() > 2) {
                    txtGroupMore.setVisibility(View.VISIBLE);

                    // The overlay counts pictures beyond the two shown: five pictures give "3+" in
                    // bold 14, followed by a smaller second line.
                    txtGroupMore.setText(SpanFactory.create(context, (zjPictureUrlList.size() - 2) + "+").setAbsoluteSize(14).bold()
                            .append("\n查看全部" ).setAbsoluteSize(12).build());
                } else {
                    txtGroupMore.setVisibility(View.GONE);
                }
                // Thumbnails are built from the raw strings with the 200 size suffix through
                // toImageUrl, not from the converted mediaList paths.
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(zjPictureUrlList.get(0),Constants.IMAGE_200_URL), ivVized);
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(zjPictureUrlList.get(1),Constants.IMAGE_200_URL), imgChat);
            } else {
                // With fewer than two pictures the video takes half the width. A single thumbnail,
                // if any, uses the same half width.
                videoMyWidth = imageWidth / 2;
                imgChat.setVisibility(View.GONE);
                txtGroupMore.setVisibility(View.GONE);
                // With no pictures only the video is shown.
                ivVized.setVisibility(zjPictureUrlList.size() > 0 ? View.VISIBLE : View.GONE);
                if (zjPictureUrlList.size() > 0)
                    ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(zjPictureUrlList.get(0),Constants.IMAGE_200_URL), ivVized);
                secondMyWidth = videoMyWidth;

            }

        }
        // All four views are sized even when hidden, so a recycled row never keeps sizes from an
        // earlier layout.
        ViewGroup.LayoutParams layoutParams = mPlayer.getLayoutParams();
        layoutParams.width = videoMyWidth;
        layoutParams.height = videoMyWidth;
        ViewGroup.LayoutParams vLayoutParams = ivVized.getLayoutParams();
        vLayoutParams.width = secondMyWidth;
        vLayoutParams.height = secondMyWidth;

        ViewGroup.LayoutParams iLayoutParams = imgChat.getLayoutParams();
        iLayoutParams.width = secondMyWidth;
        iLayoutParams.height = secondMyWidth;

        ViewGroup.LayoutParams tLayoutParams = txtGroupMore.getLayoutParams();
        tLayoutParams.width = secondMyWidth;
        tLayoutParams.height = secondMyWidth;

        //点击图片查看大图
        friendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjPictureUrlList.size() < 1) return;
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, PicturePreviewActivity.class);
                intent.putExtra("previewSelectList", (Serializable) zjMediaList);
                intent.putExtra("position", 1);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.a3, 0);
            }
        });
        // The first thumbnail opens the preview at index 0.
        ivVized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjPictureUrlList.size() <= 0) return;
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, PicturePreviewActivity.class);
                intent.putExtra("previewSelectList", (Serializable) zjMediaList);
                intent.putExtra("position", 0);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.a3, 0);
            }
        });


        // The thumbnail comes from ossPic converted with toOssUrl, separate from the picture list.
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(ossPic), imageView);
        // TAG here resolves to the inherited BaseQuickAdapter.TAG, the same tag
        // CommentDetailsPicAdapter uses.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(UrlUtils.toOssUrl(videoUrl))
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setAutoFullWithSize(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen mutes the shared manager again.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Inline playback starts muted unless the player is already fullscreen.
                        if (!mPlayer.isIfCurrentIsFullscreen())
                            GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The fullscreen instance gets its title from the first callback argument.
                        mPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                    }
                }).build(mPlayer);
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.GONE);

        // The fullscreen button opens window fullscreen with both bar flags set to true.
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.startWindowFullscreen(context, true, true);
            }
        });

    }

}
