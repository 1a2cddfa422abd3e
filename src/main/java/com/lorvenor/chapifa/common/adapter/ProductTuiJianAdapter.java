/*
 * Shows recommended shop products in cards of a width chosen by the caller, each with a square
 * image and a name. The price shown depends on whether the product is on special offer.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ProductTuiJianAdapter extends BaseQuickAdapter<ProductDetailBean.ShopRecommendListBean, BaseViewHolder> {
    private int itemWidth;
    private Context context;
    public ProductTuiJianAdapter(int layoutResId, List<ProductDetailBean.ShopRecommendListBean> data, Context context,int itemWidth) {
        super(layoutResId, data);
        // Width in pixels for each card and its square image, supplied by the caller rather than
        // computed here.
        this.itemWidth=itemWidth;
        this.context=context;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ShopRecommendListBean item) {
        View container = helper.getView(2131231458);
        LinearLayout.LayoutParams containerParams =
                (LinearLayout.LayoutParams) container.getLayoutParams();
        containerParams.width =itemWidth;
        // setLayoutParams applies the new width so the view is laid out again.
        container.setLayoutParams(containerParams);
        View imageView = helper.getView(2131231170);
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = itemWidth;
        params.height =itemWidth;
        imageView.setLayoutParams(params);
        // The image is loaded from a fixed base URL plus the product's picture path at SIZE_300.
        ImageLoader2.loadSizedImage(context,(NiceImageView) helper.getView(2131231170),"https://media-cdn.example/"
                ,item.getPicurl(), ImageLoader2.SIZE_300);
        helper.setText(2131232544,item.getProductname());
        // Putting "1" first makes a null flag count as not on offer. Offer items show the activity
        // price, and all others show the member price.
        if ("1".equals(item.getIsspecialoffer())){
            helper.setText(2131232487,""+AppUtils2.formatPrice(item.getActivityprice()));

        }else {
            helper.setText(2131232487,""+AppUtils2.formatPrice(item.getMemberprice()));

        }

    }


}
