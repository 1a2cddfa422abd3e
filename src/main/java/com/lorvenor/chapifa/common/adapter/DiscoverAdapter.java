/*
 * Renders discover product cards from HomeActivitisListBean.ListBean. Each card shows a label,
 * thumbnail, product name, member price and units sold, plus a struck-through market price for
 * cheaper items. The status view appears only on the first data row. Thumbnails load through
 * ImageLoader3, and their Glide requests are cleared when a holder is recycled.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class DiscoverAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean,BaseViewHolder> {

    private Context context;

    public DiscoverAdapter(Context context) {
        super(R.layout.item_home_discover,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout mButton = (QMUILinearLayout) helper.getView(2131231714);
        mButton.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        // Subtracting the header count turns the layout position into a data index; with one
        // header, layout position 1 gives index 0 and shows statu.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            helper.setGone(R.id.statu,true);
        }else {
            helper.setGone(R.id.statu,false);
        }
        helper.setText(R.id.best, TextUtils.isEmpty(item.getBiaoqian()) ? "" : item.getBiaoqian());
        final String picurl = item.getPicurl();
        // A non-empty picurl gets the Constants.IMAGE_200_URL suffix before OSS conversion; a null
        // or empty one is passed on as an empty URL.
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(picurl) ? "" : UrlUtils.toOssUrl(picurl + Constants.IMAGE_200_URL),(ImageView)helper.getView(2131231337));
        helper.setText(R.id.content, item.getProductname());
        double memberprice = item.getMemberprice();
        helper.setText(2131232487, UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(memberprice)));
        helper.setText(R.id.designer, "已售：" + item.getBuycount() + "件");
        TextView doubPrice = helper.getView(R.id.original_price);
        // Only prices strictly above 1000 hide the market price: 1200.0 hides it, while 1000.0
        // still shows it.
        if (memberprice > 1000) {
            doubPrice.setVisibility(View.GONE);
        } else {
            doubPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.original_price, "¥ " + AppUtils2.formatPrice(item.getMarketprice()));
            doubPrice.getPaint().setAntiAlias(true);
            // setFlags replaces the paint's whole flag set, leaving only strike-through and
            // anti-aliasing.
            doubPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public void onViewRecycled( BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request stops a recycled view from receiving a late image meant for
        // its former item.
        ImageView view = holder.getView(2131231337);
        if (view != null) {
            Glide.with(context).clear(view);
        }
    }
}
