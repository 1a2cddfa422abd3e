/*
 * Lists the products of an order being submitted, showing each one's name, spec, price, quantity
 * and image. The spec text has its "、" separators replaced with "_". The data list and layout are
 * supplied by the caller at construction.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

/*订单提交界面商品信息展示*/
public class ShopInnerAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean.ProductListBean, BaseViewHolder> {
    private Context context;

    /**
     * The Context is kept for image loading.
     */
    public ShopInnerAdapter(int layoutId, List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    /**
     * The price is a string parsed with Double.parseDouble before formatting, so a null, empty or
     * non-numeric price throws; an empty count shows as blank.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitModle.DataBean.ShopsBean.ProductListBean shopsBean) {
        //标题
        helper.setText(R.id.tv_title, shopsBean.getProduct_name());
        //规格
        String product_attr = shopsBean.getProduct_attr();
        // With an empty spec the view is cleared.
        if (!TextUtils.isEmpty(product_attr)) {
            // Every "、" becomes "_", so "A、B" displays as "A_B".
            helper.setText(R.id.tv_shopguige, product_attr.replace("、", "_"));
        } else {
            // Clearing matters because a recycled holder would otherwise keep the previous item's
            // spec.
            helper.setText(R.id.tv_shopguige, "");
        }
        //价格
        helper.setText(R.id.tv_shopmoney, AppUtils2.formatPrice(Double.parseDouble(shopsBean.getShop_price())));
        //数量
        helper.setText(R.id.tv_shopcount, TextUtils.isEmpty(shopsBean.getProduct_count()) ? "" : shopsBean.getProduct_count());
        //商品图片
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.im_image), "https://img.example/", shopsBean.getProduct_img(),ImageLoader2.SIZE_300);
    }
}
