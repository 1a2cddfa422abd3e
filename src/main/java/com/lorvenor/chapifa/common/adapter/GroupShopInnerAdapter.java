/*
 * Binds one product line inside a GroupShopAdapter shop card, showing the title, attributes, unit
 * price, quantity and a thumbnail loaded at SIZE_300. The list it shows is the shop bean's product
 * list, passed in by the parent card on each bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

public class GroupShopInnerAdapter extends BaseQuickAdapter<OrderSubmitPreviewBean.ShopsBean
        .ProductListBean, BaseViewHolder> {


    private Context context;

    public GroupShopInnerAdapter(int layoutResId,
                                 List<OrderSubmitPreviewBean.ShopsBean.ProductListBean> data,
                                 Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitPreviewBean.ShopsBean
            .ProductListBean item) {
        helper.setText(R.id.item_title_tv, item.getProduct_name());

        String product_attr = item.getProduct_attr();
        if (!TextUtils.isEmpty(product_attr)) {
            // The "、" separators in the attributes become "_"; an empty or null attribute string
            // leaves this view's text unset.
            helper.setText(R.id.item_size_tv, product_attr.replace("、", "_"));
        }

        // shop_price arrives as a string and is parsed before formatting, so a null or non-numeric
        // value throws here instead of showing.
        helper.setText(R.id.item_shop_price_tv, AppUtils2.formatPrice(Double.parseDouble(item
                .getShop_price())));
        String product_count = item.getProduct_count();
        // A count of "2" shows as "x2"; an empty or null count shows nothing.
        helper.setText(R.id.item_product_count_tv, TextUtils.isEmpty(product_count) ? "" : "x" +
                product_count);
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.item_whole_iv),
                "https://img-bucket.example/", item.getProduct_img(), ImageLoader2.SIZE_300);

    }
}
