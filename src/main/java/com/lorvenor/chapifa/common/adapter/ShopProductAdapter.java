/*
 * Binds a shop product card with its image, name, member and activity prices, a type badge and a
 * purchase-count line. The adapter starts with no data and a fixed layout, and rows are supplied
 * later through the base adapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class ShopProductAdapter extends BaseQuickAdapter<ShopProductBean.ListBean, BaseViewHolder> {
    private Context context;

    public ShopProductAdapter(Context context) {
        super(R.layout.shop_product_item, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductBean.ListBean item) {
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.icon_img), "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(R.id.item_title, item.getProductname());
        // Both prices are concatenated as returned, with no price formatting.
        helper.setText(R.id.item_money, "¥ "+item.getMemberprice());
        helper.setText(R.id.item_money_org, "¥ "+item.getActivityprice());
        // Both badges are hidden first, then isType picks exactly one: true shows iv_ptsp, and
        // false shows iv_jfsp.
        helper.setGone(R.id.iv_jfsp,false);
        helper.setGone(R.id.iv_ptsp,false);
        if (item.isType()){
            helper.setGone(R.id.iv_ptsp,true);
        }else {
            helper.setGone(R.id.iv_jfsp,true);
        }
        // Only the buyer count varies; the review part is fixed text showing zero.
        helper.setText(R.id.item_info, item.getBuycount()+"人付款"+"  0评价   ");
    }
}
