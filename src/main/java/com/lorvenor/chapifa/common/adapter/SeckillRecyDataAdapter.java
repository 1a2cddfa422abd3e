/*
 * Binds one flash-sale product per row. It loads the product's picture and name, its sale price,
 * and its market price, which is drawn struck through. It then styles the rush hint, tag and state
 * views in one of two looks chosen by the isRushing flag. It registers taps on the row and on the
 * supplier name with the base adapter's child-click callback. The one flag styles every row, so
 * all rows show either the rushing look or the upcoming look together.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillDataListModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class SeckillRecyDataAdapter extends BaseQuickAdapter<SeckillDataListModel.DataBean, BaseViewHolder> {
    private Context context;
    private boolean isRushing;

    protected SeckillRecyDataAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillDataListModel.DataBean item) {

        item.getActivityStorage();
        item.getActivityBuyCount();
        ImageView shopImg = helper.getView(R.id.iv_shop_img);
        // The picture is requested at SIZE_300 with the fixed image host as its base, using the
        // row view's own context rather than the context field.
        ImageLoader2.loadSizedImage(helper.itemView.getContext(), shopImg, "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(R.id.tv_desc, item.getProductname());
        helper.setText(R.id.tv_seckill_price, "¥ " + AppUtils2.formatPrice(item.getActivityprice()));//现价
        helper.setText(R.id.tv_market_price, "¥ " +AppUtils2.formatPrice(item.getMarketprice()));//原价
        TextView price2 = helper.getView(R.id.tv_market_price);
        price2.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag, so anti-aliasing is passed again together with
        // strike-through; otherwise this call would undo the setAntiAlias just before it.
        price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both branches set every styled view, so a recycled row never keeps the other state's
        // background, text color or label: 疯狂抢购中 while rushing, 即将开始 otherwise.
        if (isRushing) { //疯狂抢中还是即将开始
            helper.getView(R.id.tv_rush_hint).setBackgroundResource(R.drawable.line_ef2a2b);
            helper.setTextColor(R.id.tv_rush_hint, Color.parseColor("#f02b2b"));
            helper.setTextColor(R.id.tv_rush_tag,Color.parseColor("#f02b2b"));
            helper.getView(R.id.tv_rush_tag).setBackgroundResource(R.drawable.shape_ef2a2b_bg);
            helper.getView(R.id.tv_rush_state).setBackgroundResource(R.drawable.dou_icon);
            helper.setText(R.id.tv_rush_state, "疯狂抢购中");

        } else {
            helper.getView(R.id.tv_rush_hint).setBackgroundResource(R.drawable.line_bebebe);
            helper.setTextColor(R.id.tv_rush_hint, Color.parseColor("#848484"));
            helper.setTextColor(R.id.tv_rush_tag,Color.parseColor("#848484"));
            helper.getView(R.id.tv_rush_tag).setBackgroundResource(R.drawable.shape_bebebe_bg);
            helper.getView(R.id.tv_rush_state).setBackgroundResource(R.drawable.dou_icon_1);
            helper.setText(R.id.tv_rush_state, "即将开始");
        }
        // Both ll_layout and tv_supply_name are child-click targets, so the listener has to tell
        // them apart by view id.
        helper.addOnClickListener(R.id.ll_layout);
        helper.addOnClickListener(R.id.tv_supply_name);
    }
}
