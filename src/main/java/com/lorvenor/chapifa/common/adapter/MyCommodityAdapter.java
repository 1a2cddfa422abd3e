/*
 * Binds one of the current user's own product reviews. It shows the reviewer avatar, product
 * picture, name, spec, price, a rating label, a masked nickname, the review text, a four-column
 * media grid, the shop reply and an optional follow-up review with its own grid. Video details
 * come from the JSON in content_serv. When a video URL is present, a video entry is inserted at
 * index 0 of the grid list. The tap handler removes it again and shifts the position, so
 * PicturePreviewActivity only gets images. The context must be an Activity, because it is cast to
 * start the preview transition.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.bean.MyCommodotyModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价页面商品评论item
 */

public class MyCommodityAdapter extends BaseQuickAdapter<MyCommodotyModel.DataBean.ListBean, BaseViewHolder> {

    /**
     * Used for image loading, starting the preview activity and the Activity cast for the
     * transition animation.
     */
    private Context context;

    public MyCommodityAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCommodotyModel.DataBean.ListBean item) {
        // A null head URL is passed to the loader as an empty path, with the same placeholder
        // resource in both branches.
        if (item.getHead_url() != null) {
            ImageLoader2.loadOssImage(context, (ImageView) helper.getView(2131231174),
                    "https://img.example/", item.getHead_url(), ImageLoader2.SIZE_100, 2131166384);
        } else {
            ImageLoader2.loadOssImage(context, (ImageView) helper.getView(2131231174),
                    "https://img.example/", "", ImageLoader2.SIZE_100, 2131166384);
        }
        // Taps on this child view reach whatever child click listener the owner set on this
        // adapter.
        helper.addOnClickListener(2131232076);

        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_product),
                "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);
        //商品名称
        helper.setText(2131232544, item.getProduct_name());
        //商品规格
        helper.setText(R.id.tv_product_size,item.getProduct_attr());
        //商品价格
        helper.setText(2131232487, "¥ " + AppUtils2.formatPrice(item.getShop_price()));
        //评价星级
        int starCount = item.getStar_intro();
        // Above 3 gives "好评", exactly 3 gives "中评", anything lower gives "差评". For example, 5
        // gives 好评 and 2 gives 差评.
        helper.setText(R.id.tv_star, starCount > 3 ? "好评" : starCount == 3 ? "中评" : "差评");
        //评论时间
        helper.setText(R.id.tv_product_time, item.getAddtime());
        //昵称,只显示首尾字符
        String nickName = UserPrefs.getNickName();
        // Uses the logged-in user's stored nickname, so every row shows the same mask. For
        // example, "Alice" becomes "A****e", and a one-character name "A" becomes "A****A".
        if (nickName != null && nickName.length() != 0) {
            helper.setText(R.id.tv_product_sub, nickName.substring(0, 1) + "****" + nickName.substring(nickName.length() - 1, nickName.length()));
        } else {
            helper.setText(R.id.tv_product_sub, "****");
        }
        //评论内容
        helper.setText(R.id.tv_content, item.getContent_goods());

        // content_serv holds both the main and the follow-up video fields. Only main-review fields
        // are used here.
        String contentJson = item.getContent_serv();
        MyAppraiseModel.AllVideoBean allVideoBean = null;
        if (!TextUtils.isEmpty(contentJson))
            allVideoBean = GsonUtils.parseJson(contentJson, MyAppraiseModel.AllVideoBean.class);

        //商品图片集合
        final List<String> commodityPhotos = item.getPic_list();
        final List<LocalMedia> commodityPhotoLM = new ArrayList<>();
        // A video entry is only added when there is at least one photo. Photos are appended in
        // order, then the video goes to the front.
        if (commodityPhotos != null && commodityPhotos.size() > 0) {
            for (int i = 0; i < commodityPhotos.size(); i++) {
                String commodityPhoto = commodityPhotos.get(i);
                LocalMedia media = new LocalMedia(); //图片
                media.setPath(UrlUtils.toOssUrl(commodityPhoto));
                commodityPhotoLM.add(media);
            }
            if (allVideoBean != null && !TextUtils.isEmpty(allVideoBean.getVideourl())) {
                LocalMedia media = new LocalMedia();//视频
                // Mime type 2 marks the entry as video. The cut path carries the cover image and
                // the path carries the video itself.
                media.setMimeType(2);
                media.setCutPath(UrlUtils.toOssUrl(allVideoBean.getPicurl()));
                media.setPath(UrlUtils.toOssUrl(allVideoBean.getVideourl()));
                commodityPhotoLM.add(0, media);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.rvPj_pic);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The holder is recycled, so this guard stops a new spacing decoration from stacking on
        // every bind.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 2), getHeaderLayoutCount(), true, 1));
        // A fresh inner adapter is built on each bind over this row's own media list.
        BaseQuickAdapter<LocalMedia, BaseViewHolder> adapter = new PjpicrecyitemAdapter(2131362500, commodityPhotoLM, context);
        recyclerView.setAdapter(adapter);
        final MyAppraiseModel.AllVideoBean finalVideoContentBean = allVideoBean;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int httppos) {
                // Only taps on that child id open the preview, and the fast-double-click check
                // drops repeat taps.
                if (view.getId() == 2131231170) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        ArrayList<LocalMedia> list = new ArrayList<>();
                        list.addAll(commodityPhotoLM);
                        int position = httppos;
                        //预览列表不含视频,位置前移一位
                        if (finalVideoContentBean!=null && !TextUtils.isEmpty(finalVideoContentBean.getVideourl())) {
                            list.remove(0);
                            position--;
                        }
                        Intent intent = new Intent(context, PicturePreviewActivity.class);
                        intent.putExtra("previewSelectList", list);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        ((Activity) (context)).overridePendingTransition(R.anim.a3, 0);
                    }
                }
            }
        });
        //掌柜回复
        if (item.getReply() != null && !item.getReply().equals("")) {
            helper.setText(R.id.tv_reply, "掌柜回复:" + item.getReply());
            helper.setGone(R.id.tv_reply, true);
        } else
            helper.setGone(R.id.tv_reply, false);
        //追评内容
        if (item.getContent_sec() != null && !item.getContent_sec().equals("")) {
            helper.setText(R.id.tv_content_zj, item.getContent_sec());
            helper.setGone(R.id.view_content_zj, true);
            helper.setGone(R.id.tv_content_zj, true);
        } else {
            helper.setGone(R.id.view_content_zj, false);
            helper.setGone(R.id.tv_content_zj, false);
        }
        // The follow-up grid reads the zj_ video fields of the same content_serv JSON.
        allVideoBean = null;
        contentJson = item.getContent_serv();
        if (!TextUtils.isEmpty(contentJson))
            allVideoBean = GsonUtils.parseJson(contentJson, MyAppraiseModel.AllVideoBean.class);

        //追评图片
        if (item.getContent_sec_pic() != null && !item.getContent_sec_pic().equals("")) {
            final List<String> url = item.getContent_sec_pic();
            final List<LocalMedia> zjPhotoLM = new ArrayList<>();
            if (url != null && url.size() > 0) {
                for (int i = 0; i < url.size(); i++) {
                    String urls = url.get(i);
                    LocalMedia media = new LocalMedia();
                    media.setPath(UrlUtils.toOssUrl(urls));

                    zjPhotoLM.add(media);
                }
                if (allVideoBean != null && !TextUtils.isEmpty(allVideoBean.getZj_videourl())) {
                    LocalMedia media = new LocalMedia();
                    media.setMimeType(2);
                    media.setCutPath(UrlUtils.toOssUrl(allVideoBean.getZj_picurl()));
                    media.setPath(UrlUtils.toOssUrl(allVideoBean.getZj_videourl()));
                    zjPhotoLM.add(0, media);
                }
            }
            RecyclerView rvZj_pic = helper.getView(R.id.rvZj_pic);
            rvZj_pic.setLayoutManager(new GridLayoutManager(context, 4));
            if (rvZj_pic.getItemDecorationCount() == 0)
                rvZj_pic.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 4), getHeaderLayoutCount(), true, 1));
            BaseQuickAdapter<LocalMedia, BaseViewHolder> adapter2 = new PjpicrecyitemAdapter(2131362500, zjPhotoLM, context);
            rvZj_pic.setAdapter(adapter2);
            final MyAppraiseModel.AllVideoBean finalAllVideoBean = allVideoBean;
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int zipos) {
                    if (view.getId() == 2131231170) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            ArrayList<LocalMedia> list = new ArrayList<>();
                            list.addAll(zjPhotoLM);
                            int position = zipos;
                            //预览列表不含视频,位置前移一位
                            if (finalAllVideoBean!=null && !TextUtils.isEmpty(finalAllVideoBean.getZj_videourl())) {
                                list.remove(0);
                                position--;
                            }
                            Intent intent = new Intent(context, PicturePreviewActivity.class);
                            intent.putExtra("previewSelectList", list);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                            ((Activity) (context)).overridePendingTransition(R.anim.a3, 0);

                        }
                    }
                }
            });
        } else {
            RecyclerView rvZj_pic = helper.getView(R.id.rvZj_pic);
            // Removing the adapter empties the follow-up grid for rows that have no follow-up
            // pictures.
            rvZj_pic.setAdapter(null);
        }
    }

}
