/*
 * Binds home-page limited-time items: the subtitle, a price formatted by AppUtils2.formatPrice
 * with "起" appended, and a cover loaded through UrlUtils.toImageUrl at the 200 size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class SeckillHomeAdapter extends BaseQuickAdapter<HomeModel.XianshiBean, BaseViewHolder> {
    private final Context context;
    public SeckillHomeAdapter(Context context) {
        super(R.layout.item_classify, null);
        this.context=context;

    }
    @Override
    protected void convert(BaseViewHolder helper, HomeModel.XianshiBean xianshiBean) {
        helper.setText(R.id.item_classify_title,xianshiBean.getSubtitle())
                .setText(R.id.tv_price,AppUtils2.formatPrice(xianshiBean.getPrice())+"起");
        ImageView cover = helper.getView(R.id.item_classify_back);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(xianshiBean.getPicurl(),Constants.IMAGE_200_URL),cover);//加载商品图片
    }

}
