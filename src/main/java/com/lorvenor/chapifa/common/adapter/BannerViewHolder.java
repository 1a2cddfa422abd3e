/*
 * Binds banner entries to a view for a banner carousel. createView inflates the banner layout and
 * keeps its image and memo views in fields, and UpdateUI then fills those same fields for each
 * entry, so createView must run on an instance before UpdateUI.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class BannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<HomeModel.BanListBean> {
    private   ImageView imageView;
    private  TextView memoView;
    /**
     * Kept from the constructor, while both methods below use the context passed to them instead.
     */
    private  Context context;

    public BannerViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_banner,null);
        imageView = (ImageView)  view.findViewById(R.id.iv_adapter_banner);
        memoView = view.findViewById(R.id.admemo_item_banner_tv);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeModel.BanListBean data) {
         String adimg = data.getAdimg();
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // memo line instead of leaving a blank gap; a recycled view is made visible again when a
        // later entry has a memo.
        if (TextUtils.isEmpty(data.getAdmemo())) {
            memoView.setVisibility(View.GONE);
        } else {
            memoView.setVisibility(View.VISIBLE);
            memoView.setText(data.getAdmemo());
        }
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(adimg), imageView);
    }
}
