/*
 * Binds a product review row: the reviewer's avatar, name and time, the product picture, title and
 * price, the review text, a rating label derived from the star count, and the shop's reply. The
 * first-round pictures and the follow-up pictures go through the same steps. Each path becomes a
 * LocalMedia, the column count follows the number of pictures, and a CommentImgItemAdapter shows
 * them. Tapping one opens PicturePreviewActivity with the whole set and the tapped position.
 * Follow-up text and pictures each show only when present.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论列表
 */

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommnetBean.ListBean, BaseViewHolder> {

    /**
     * Used for image loading, for the grid layout managers, and to start the picture preview.
     */
    private final Context context;

    public ShopCommentAdapter(Context context) {
        super(R.layout.shop_comment_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommnetBean.ListBean item) {
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
        ImageView ivShop = (ImageView) helper.getView(R.id.iv_shop);
        // A null or empty nickname is shown as an empty string.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname());
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_title, item.getProduct_name());
        helper.setText(R.id.tv_price, "￥" + item.getShop_price());
        helper.setText(R.id.tv_content_remark, item.getContent_goods());
        ImageLoader3.loadImageWithPlaceholder(context, UrlUtils.toOssUrl(item.getHead_url()), ivHead, R.mipmap.head);
        // The product thumbnail is the OSS URL with the IMAGE_200_URL suffix appended.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()) + Constants.IMAGE_200_URL, ivShop);
        int star = item.getStar_intro();
        // A star count of 3 is a neutral review and 4 or more is a good one. Anything below 3,
        // including 0, is labelled as bad.
        if (star == 3) {
            helper.setText(R.id.tv_recommend, "中评");
        } else if (star > 3) {
            helper.setText(R.id.tv_recommend, "好评");
        } else {
            helper.setText(R.id.tv_recommend, "差评");
        }
        // setGone(id, true) shows a view. With no reply, ll_reply_province (not replied yet) is
        // shown and ll_content hidden. With a reply, ll_content shows it.
        if (TextUtils.isEmpty(item.getReply())) {
            helper.setGone(R.id.ll_reply_province, true);
            helper.setGone(R.id.ll_content, false);
        } else {
            helper.setGone(R.id.ll_reply_province, false);
            helper.setGone(R.id.ll_content, true);
            helper.setText(R.id.tv_reply, item.getReply());
        }
        TextView contentTitleTv = (TextView) helper.getView(R.id.tv_content_title);
        TextView contentMsgTv = (TextView) helper.getView(R.id.tv_content_msg);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.recyclerView2);
        List<String> pic_list = item.getPic_list();
        if (pic_list != null && pic_list.size() != 0) {
            // Declared final inside the branch, so each click listener captures this row's own
            // picture set.
            final List<LocalMedia> localMedias = new ArrayList<>();
            for (int i = 0; i < pic_list.size(); i++) {
                String pic_list_item = pic_list.get(i);
                final LocalMedia media = new LocalMedia();
                media.setPath(UrlUtils.toOssUrl(pic_list_item));
                localMedias.add(media);
            }
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            // One picture gets one column, two get two, and three or more get three. For example,
            // five pictures fill two rows of three columns.
            if (pic_list.size() >= 3) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                recyclerView.setLayoutManager(layoutManager);
            } else if (pic_list.size() == 1) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                recyclerView.setLayoutManager(layoutManager);
            }
            CommentImgItemAdapter adapter = new CommentImgItemAdapter(R.layout.recyclerview_media_item, localMedias, context);
            adapter.updateItemSize();
            recyclerView.setAdapter(adapter);
            // The preview receives the whole list as a Serializable extra plus the tapped index,
            // so it can page through every picture from that point.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) localMedias);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        } else {
            // Hiding the list keeps a recycled row from showing the previous item's pictures.
            recyclerView.setVisibility(View.GONE);
        }
        String content_sec = item.getContent_sec();
        // The follow-up title and text are shown or hidden together, and only when the follow-up
        // text is non-empty.
        if (TextUtils.isEmpty(content_sec)) {
            contentTitleTv.setVisibility(View.GONE);
            contentMsgTv.setVisibility(View.GONE);
        } else {
            contentTitleTv.setVisibility(View.VISIBLE);
            contentMsgTv.setVisibility(View.VISIBLE);
            contentMsgTv.setText(content_sec);
        }
        List<String> content_sec_pic = item.getContent_sec_pic();
        if (content_sec_pic != null && content_sec_pic.size() != 0) {
            recyclerView2.setVisibility(View.VISIBLE);
            final List<LocalMedia> localMedias = new ArrayList<>();
            for (int i = 0; i < content_sec_pic.size(); i++) {
                String pic_list_item = content_sec_pic.get(i);
                final LocalMedia media = new LocalMedia();
                media.setPath(UrlUtils.toOssUrl(pic_list_item));
                localMedias.add(media);
            }
            recyclerView2.setHasFixedSize(true);
            // Uses the same column rule as the first picture set: one, two, or three for three or
            // more.
            if (content_sec_pic.size() >= 3) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                recyclerView2.setLayoutManager(layoutManager);
            } else if (content_sec_pic.size() == 1) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                recyclerView2.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                recyclerView2.setLayoutManager(layoutManager);
            }
            CommentImgItemAdapter adapter = new CommentImgItemAdapter(R.layout.recyclerview_media_item, localMedias, context);
            adapter.updateItemSize();
            recyclerView2.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) localMedias);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        } else {
            recyclerView2.setVisibility(View.GONE);
        }


        // Tapping the reply area or the re-edit button is reported as a child click to the owning
        // screen.
        helper.addOnClickListener(R.id.ll_content, R.id.tv_re_edit);
    }

}
