/*
 * Binds each live-stream entry as a full-screen player page that shows only the cover image. The
 * cover is made visible on every bind and loaded with the transformed-image loader from the OSS
 * URL of the entry's picture. The shop-cart view is registered as a child click target, so its
 * taps reach the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

public class LivePlayerAdapter extends BaseQuickAdapter<LiveListBean.ListBean, BaseViewHolder> {
    private final Context context;

    public LivePlayerAdapter(Context context) {
        super(R.layout.item_full_player, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ListBean item) {
        LiveListBean.ListBean.InfoBean info = item.getInfo();

        ImageView coverImageView = helper.getView(R.id.imgThumb);
        // Visibility is reset on every bind so a recycled page always starts with the cover shown.
        coverImageView.setVisibility(View.VISIBLE);
        ImageLoader3.loadTransformedImage(context, UrlUtils.toOssUrl(info.getPicurl()), coverImageView);

        helper.addOnClickListener(R.id.tvShopCart);
    }
}
