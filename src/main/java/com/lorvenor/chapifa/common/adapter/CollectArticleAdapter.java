/*
 * Binds the saved-articles list, which has an optional selection mode. Each row shows the title
 * and summary, a date reformatted to its day, and the shop name or a default one. It also shows
 * the first picture from a JSON array of paths, and the shop logo or a default head. setEditMode
 * shows or hides the selection marks on every row, and taps on a mark go to the child-click
 * listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏文章列表适配器
 */

public class CollectArticleAdapter extends BaseQuickAdapter<CollectArticleModel.ListBean, BaseViewHolder> {

    /**
     * When this is false the selection icon is hidden; each item's own sel flag decides which icon
     * is drawn.
     */
    private boolean editMode;
    private final Context context;

    public CollectArticleAdapter(Context context) {
        super(R.layout.item_collection_article, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectArticleModel.ListBean item) {
        helper.setGone(R.id.iv_select, editMode);
        // The icon is set even while hidden, so it is already correct when edit mode turns on.
        helper.setImageResource(R.id.iv_select, item.isSel() ? R.drawable.xuanzhong : R.drawable.weixuanzhong);

        // createTime is parsed with the full date-time pattern and printed with the date pattern
        // only, so the time of day is dropped.
        helper.setText(R.id.tv_name, item.getInfoTitle())
                .setText(R.id.tv_desc, item.getInfoShortContent())
                .setText(R.id.tv_time, TimeUtils.formatTime("yyyy-MM-dd", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getCreateTime())))
                .setText(R.id.tv_shop_name, TextUtils.isEmpty(item.getShopName()) ? AppUtils.getDefaultShopName(context) : item.getShopName());

        // picUrl holds a JSON array of path strings, not a single URL, and only its first entry is
        // shown. An empty picUrl, a null parse result or an empty array leaves the image view
        // untouched.
        final String picUrl = item.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            List<String> pics = (List<String>) GsonUtils.parseJsonType(picUrl, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (pics != null && pics.size() > 0) {
                String pic = pics.get(0);
                //加载图片
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(pic, Constants.IMAGE_200_URL), helper.getView(R.id.gallery_imageview));
            }
        }

        //加载店铺头像
        if (TextUtils.isEmpty(item.getShopLogo())) {
            // A missing logo falls back to the bundled default head, so a recycled row does not
            // keep the previous shop's logo.
            helper.setImageResource(R.id.shop_portrait, R.mipmap.defult_head);
        } else {
            ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getShopLogo(), Constants.IMAGE_100_URL), helper.getView(R.id.shop_portrait));
        }

        helper.addOnClickListener(R.id.iv_select);

    }

    /**
     * notifyDataSetChanged rebinds every row, so each iv_select picks up the new visibility.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

}
