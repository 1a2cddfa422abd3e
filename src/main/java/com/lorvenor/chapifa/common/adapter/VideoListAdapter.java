/*
 * Fills each row of a video feed from a VideoListBean.ListBean: product title, price, counters,
 * favorite and like icons, coupon tag, cover, shop avatar and the player's cover image. Zero
 * counters show label words, a VIP shop gets a rounded tag before the title, and the clickable
 * child ids are registered so that taps reach the adapter's item child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.MultiSampleVideo;
import com.lorvenor.chapifa.common.view.RadiusCircleBackgroundSpan;
import com.lorvenor.chapifa.common.view.like.ShineButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.ListBean, BaseViewHolder> {
    private Context context;

    public VideoListAdapter(Context context) {
        // A null list is passed, so the adapter starts empty until the caller supplies items.
        super(R.layout.item_video_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.ListBean item) {
        // Each counter shows its number, or a label word when it is zero: 0 likes shows 赞 and 12
        // comments shows 12. The favorite and like icons pick the second drawable for any non-zero
        // flag.
        helper.setText(R.id.product_title_item_video_list_tv, item.getProductname())
                .setText(R.id.product_price_item_video_list_tv, "¥" + AppUtils2.formatPrice(item.getMemberprice()))
                .setText(R.id.good_count_item_video_list_tv, item.getLikes() == 0 ? "赞" : item.getLikes() + "")
                .setText(R.id.comment_count_item_video_list_tv, item.getComments() == 0 ? "写评论" : item.getComments() + "")
                .setText(R.id.keep_count_item_video_list_tv, item.getCollectcount() == 0 ? "收藏" : item.getCollectcount() + "")
                .setText(R.id.share_count_item_video_list_tv, item.getShare() == 0 ? "分享" : item.getShare() + "")
                .setText(R.id.shop_name_item_video_tv, "@" + item.getShopName())
                .setText(R.id.product_item_video_list_tv, "" + item.getProductname())
                .setImageResource(R.id.keep_icon_item_video_list_iv, item.getIsFavorite() == 0 ? R.drawable.xiala_shoucang2 : R.drawable.shoucang_h)
                .setImageResource(R.id.good_icon_item_video_list_iv, item.getIslikes() == 0 ? R.drawable.video_good2 : R.drawable.video_good_h);

        ShineButton shineButton = helper.getView(R.id.like);
        // The like button's checked state follows the same flag as the like icon, so 0 is
        // unchecked and any other value is checked.
        shineButton.setChecked(item.getIslikes() == 0 ? false : true);

        TextView productTitleTv = helper.getView(R.id.product_title_item_video_list_tv);
        // The title is rebuilt on every bind, so a recycled row never keeps an old tag.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // VIP 店铺在标题前加 "V店" 标签
        if (item.getVip() > 0) {
            String tag = "V店" + " ";
            builder.append(tag);
            // The builder is empty before the tag, so start is 0 and end is 2. That covers the two
            // tag characters and leaves the trailing space outside the span.
            int start = builder.toString().indexOf("V店");
            int end = start + 2;
            // The span gets the toolbar color, white, and a 10sp size converted to pixels,
            // together with the same start and end.
            builder.setSpan(new RadiusCircleBackgroundSpan(context.getResources().getColor(R.color.toolbar_color),
                            context.getResources().getColor(R.color.white), com.qmuiteam.qmui.util.QMUIDisplayHelper.sp2px(context, 10),
                            start, end),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Setting the builder here overrides the plain product name that the chain above wrote
        // into this same view.
        builder.append(item.getProductname());
        productTitleTv.setText(builder);


        TextView quanTv = helper.getView(R.id.quan_item_video_list_tv);
        // An empty or null coupon hides the tag, and a recycled row shows it again when a later
        // item has one.
        if (TextUtils.isEmpty(item.getCoupon())) {
            quanTv.setVisibility(View.GONE);
        } else {
            quanTv.setVisibility(View.VISIBLE);
            quanTv.setText(item.getCoupon());
        }
        QMUIRelativeLayout containerLayout = helper.getView(R.id.container_layout);
        // Rounds the container corners by 10dp, converted to pixels for the screen density.
        containerLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10));

        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()), (ImageView) helper.getView(R.id.cover_item_video_list_iv));
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getShopPic()), (ImageView) helper.getView(R.id.head_item_video_list_iv));

        // The library's setGone takes a visible flag, so the follow icon shows when getFav() is 0
        // and is gone for any other value.
        if (item.getFav() == 0) {
            helper.setGone(R.id.guanzhu_item_video_list_iv, true);
        } else {
            helper.setGone(R.id.guanzhu_item_video_list_iv, false);
        }

        TextView  goodCountTv = helper.getView(R.id.good_count_item_video_list_tv);
        // This replaces the text the chain set, so the like counter shows the plain number, 0
        // included, instead of the label word.
        goodCountTv.setText(""+item.getLikes());
        MultiSampleVideo multiSampleVideo = (MultiSampleVideo) helper.getView(R.id.player);
        // The player's cover is loaded from the video URL after toOssUrl, not from the product
        // picture.
        multiSampleVideo.loadCoverImage(UrlUtils.toOssUrl(item.getVideo_url()));

        // Registers these children so that a tap on any of them is reported to the adapter's item
        // child click listener with the row position; other child views produce no such callback.
        helper.addOnClickListener(R.id.container_layout, R.id.like,
                R.id.show_micro_qi_item_video_list_iv, R.id.keep_linearlayout, R.id.comment_linearlayout,
                R.id.share_linearlayout, R.id.head_item_video_list_iv, R.id.guanzhu_item_video_list_iv, R.id.collect_iv_item_video_list_iv);
    }
}
