/*
 * Shows a product's wholesale price tiers, each as a price plus a quantity description. With
 * priceType 0 the regular price is shown in red with a gray description. With any other type the
 * text is white, the activity price is shown, and the regular price appears struck through beside
 * it. buildPriceDescs writes each tier's description from the tiers' minimum buy counts, and
 * convert shows that text through getDesc.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class SkuPriceAdapter extends BaseQuickAdapter<ProductDetailBean.PricelistBean, BaseViewHolder> {
    private final Context context;
    public SkuPriceAdapter(Context context) {
        super(R.layout.pricedesc_item, null);
        this.context = context;
    }
    // 价格展示类型：0 为普通模式，其他为活动模式（显示划线原价）
    private int priceType = 0;
    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.PricelistBean item) {
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_price_old2 = helper.getView(R.id.tv_price_old);
        // priceType is read on each bind, so a setPriceType call only affects rows bound after it.
        if (priceType == 0) {
            tv_price_old2.setVisibility(View.GONE);
            tv1.setTextColor(context.getResources().getColor(R.color.red));
            tv_price.setTextColor(context.getResources().getColor(R.color.red));
            tv_desc.setTextColor(context.getResources().getColor(R.color.renzheng_hui));
        } else {
            tv_price_old2.setVisibility(View.VISIBLE);
            // OR-ing adds the strike-through and keeps the paint's other flags.
            tv_price_old2.getPaint().setFlags(tv_price_old2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price_old2.setText("¥" + item.getPrice());
            tv1.setTextColor(context.getResources().getColor(R.color.white));
            tv_price.setTextColor(context.getResources().getColor(R.color.white));
            tv_desc.setTextColor(context.getResources().getColor(R.color.white));
        }
        // 普通模式显示原价，活动模式显示活动价
        tv_price.setText(AppUtils2.formatPrice(priceType == 0 ? item.getPrice() : item.getActivityprice()));
        tv_desc.setText(item.getDesc());
    }
    /**
     * 根据各档起批量生成价格描述
     * @param list 价格档位列表
     * @param colorName 拼接在数量后面的文字
     */
    public List<ProductDetailBean.PricelistBean> buildPriceDescs(List<ProductDetailBean.PricelistBean> list, String colorName) {
        ProductDetailBean.PricelistBean tc0;
        ProductDetailBean.PricelistBean tc1;
        ProductDetailBean.PricelistBean tc2;
        // The list is changed in place and the same instance returned; a null or empty list, or
        // one with more than three tiers, is left untouched.
        if (list != null && list.size() > 0) {
            int size = list.size();
            // Example with minimum buy counts 10, 50, 100 and colorName 件: 10件起批, 50-99件, ≥100件;
            // the middle tier ends one below the start of the next tier.
            if (size == 3) {
                // 第一个套餐
                tc0 = list.get(0); int c0 = tc0.getMin_buycount();
                // 第二个套餐
                tc1 = list.get(1); int c1 = tc1.getMin_buycount();
                // 第三个套餐
                tc2 = list.get(2); int c2 = tc2.getMin_buycount();
                // 格式化文本
                tc0.setDesc(c0 + colorName + "起批");
                tc1.setDesc(c1 + "-" + (c2 - 1) + colorName);
                tc2.setDesc("≥" + c2 + colorName);
            } else if (size == 2) {
                // 第一个套餐
                tc0 = list.get(0); int c0 = tc0.getMin_buycount();
                // 第二个套餐
                tc1 = list.get(1); int c1 = tc1.getMin_buycount();
                // 格式化文本
                tc0.setDesc(c0 + colorName + "起批");
                // Example with 10 and 50: 10件起批 and ≥50件.
                tc1.setDesc("≥" + c1 + colorName);
            } else if (size == 1) {
                // 第一个套餐
                tc0 = list.get(0);
                // A single tier of 10 reads ≥10件起批.
                tc0.setDesc("≥" + tc0.getMin_buycount() + colorName + "起批");
            }
        }
        return list;
    }
    public void setPriceType(int type) {
        this.priceType = type;
    }
}
