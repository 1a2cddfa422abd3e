/*
 * Binds product cards for a vertical list with a fixed item layout: a rounded container,
 * thumbnail, title, member price, label, sold count and a struck-through market price. Image loads
 * started in convert are cancelled in onViewRecycled, and getItemId reports the adapter position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class OnSaleAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private Context context;

    public OnSaleAdapter(Context context, @Nullable List<HomeActivitisListBean.ListBean> data) {
        super(R.layout.item_onsale_sbzd_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout layout = (QMUILinearLayout) helper.getView(R.id.qmui);
        // The 10dp corner radius is converted to pixels for the current screen density on every
        // bind.
        layout.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        //加载图片
        String url_200 = item.getPicurl();
        ImageView img_good = (ImageView) helper.getView(R.id.img_good);

        // The 200 size suffix is appended to the raw picture path before it is turned into a full
        // OSS URL. An empty path passes "" to the loader instead of a bare suffix.
        ImageLoader3.loadImageOrGif(context,TextUtils.isEmpty(url_200)?"": UrlUtils.toOssUrl(url_200+ Constants.IMAGE_200_URL), img_good);

        helper.setText(R.id.tv_title, item.getProductname());

        double memberprice = item.getMemberprice();
        helper.setText(R.id.tv_price, UiUtils.smallDecimalSpan(""+ AppUtils2.formatPrice(memberprice)));

        // A null or empty label becomes "", which clears text left by a previously bound item.
        helper.setText(R.id.tv_label, TextUtils.isEmpty(item.getBiaoqian())?"":item.getBiaoqian());

        helper.setText(R.id.tv_sell, "已售"+item.getBuycount()+"件");
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        // The market price is hidden only when the member price is strictly above 1000; at exactly
        // 1000 it still shows. Both branches set visibility because an earlier row may have hidden
        // this reused view.
        if (memberprice>1000){
            tv_market_price.setVisibility(View.GONE);
        }else{
            tv_market_price.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_market_price, context.getResources().getString(R.string.rmb) + AppUtils2.formatPrice(item.getMarketprice()));
            tv_market_price.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces the paint's flags, so this one call both keeps antialiasing and
            // adds the strike-through line.
            tv_market_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        }
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // 当 ViewHolder 被回收时，释放 Glide 请求
        ImageView imageView = holder.getView(R.id.img_good);
        if (imageView != null) {
            Glide.with(context).clear(imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // 返回 position 作为唯一 ID，只适用于数据不会重新排序的情况
        return position;
    }
}
