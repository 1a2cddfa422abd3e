/*
 * Binds group-buying product rows in two layouts chosen by item type: type 1 shows member and
 * market price, and type 2 shows market, member and activity price plus stock. After the switch,
 * each row also gets the product name and a 100-size image, so both layouts must contain those
 * view IDs.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class GroupBookIngAdapter extends BaseMultiItemQuickAdapter<GroupBookingBean.ListBean, BaseViewHolder> {
    private final Context context;

    public GroupBookIngAdapter(Context context) {
        // Starts with no data. The item type each bean reports picks the layout registered below.
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_my_groupbookind);
        addItemType(2, R.layout.card_my_spike);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBookingBean.ListBean item) {
        // Types other than 1 and 2 skip the switch, and only the name and image are bound.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.product_tv_pro_price_odz, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));
                holder.setText(R.id.grouppurchase_tv_marketprice, "¥ " + AppUtils2.formatPrice(item.getMarketprice()));
                holder.addOnClickListener(R.id.ll_grouppurchase);

                break;
            case 2:
                holder.setText(R.id.grouppurchase_tv_beforeprice1, "¥ " + AppUtils2.formatPrice(item.getMarketprice()));
                holder.setText(R.id.grouppurchase_tv_beforeprice2, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));

                holder.setText(R.id.grouppurchase_tv_shopprice, "¥ " + AppUtils2.formatPrice(item.getActivityprice()));
                // The stock count is turned into text by concatenation. Passing a bare int to
                // setText would be treated as a string resource ID.
                holder.setText(R.id.grouppurchase_tv_stock, item.getActivityStorage() + "");

                // The two type-2 buttons report taps through the child-click listener.
                holder.addOnClickListener(R.id.grouppurchase_tv_tucancount);
                holder.addOnClickListener(R.id.grouppurchase_button);
                break;
        }

        holder.setText(R.id.product_tv_pro_name_odz, item.getProductname());
        ImageView ivHead = holder.getView(R.id.iv_img);
        // toImageUrl combines the path with the 100 size suffix.
        ImageLoader3.loadImageOrGif(context,
                UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_100_URL),
                ivHead);
    }


}
