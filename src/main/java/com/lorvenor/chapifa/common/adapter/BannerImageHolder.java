/*
 * Supplies one banner page for the carousel library's Holder contract. createView inflates the
 * page layout and keeps its image view. UpdateUI then loads each bean's picture into that view, so
 * createView must run on an instance before its UpdateUI.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<ShopHomeBean.BannerBean> {
    private ImageView imageView;
    private Context context;

    public BannerImageHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context) {
        // With a null parent, the layout's root layout params are not applied to any parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_type_topview_banner, null);
        imageView = (ImageView) view.findViewById(R.id.iv_image_typeFragment_topView_banner);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, ShopHomeBean.BannerBean bean) {
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(bean.getAPPpicurl()), imageView);
    }
}
