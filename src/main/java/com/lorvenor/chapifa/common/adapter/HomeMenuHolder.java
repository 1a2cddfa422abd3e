/*
 * Binds one home menu entry to a grid cell view. initView looks up the icon and title views, and
 * bindData writes the entry's title and loads its picture through UrlUtils.toImageUrl with the
 * IMAGE_100_URL constant. bindData uses the fields that initView fills, so initView has to run
 * first.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.Holder;

public class HomeMenuHolder extends Holder<HomeModel.HomemenuBean> {
   private ImageView image;
   private TextView title;

    public HomeMenuHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Context context, HomeModel.HomemenuBean bean) {
        title.setText(bean.getTitle());
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(bean.getPicurl(), Constants.IMAGE_100_URL), image);
    }

    @Override
    protected void initView(View view) {
        image = view.findViewById(R.id.image);
        title = view.findViewById(R.id.item_title_tv);
    }
}
