/*
 * Binds a user's classified-ad placement orders. Each row first hides both the picture and the
 * delete-status block. It then reopens one of them depending on whether the order is paid. The
 * status text comes from the linked product, and an unpaid label overrides it. Hits, validity
 * dates and the tap targets for order info and delete are set after that.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

public class ClassificationOfSetTopAdapter extends BaseQuickAdapter<AdOrderListBean.ListBean, BaseViewHolder> {
    private Context context;

    public ClassificationOfSetTopAdapter(Context context) {
        super(R.layout.item_classified_ad_order, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdOrderListBean.ListBean item) {
        // Both views are hidden first because rows are recycled. The pay-status branch below
        // reopens only the one that applies.
        baseViewHolder.setText(R.id.item_title, item.getTitle() + ":" + item.getCategoryname() + "-" + item.getWeizhi())
                .setGone(R.id.gallery_imageview, false)
                .setGone(R.id.del_status_layout, false);

        // An empty or null hit count hides the views field instead of showing an empty label.
        if (TextUtils.isEmpty(item.getHits())) {
            baseViewHolder.setGone(R.id.item_setprice, false);
        } else {
            baseViewHolder.setGone(R.id.item_setprice, true)
                    .setText(R.id.item_setprice, "广告浏览量：" + item.getHits());

        }

        // A pay_status above 0 shows the ad picture. Zero or a negative value shows the delete
        // block instead.
        if (item.getPay_status() > 0) {//已支付
            NiceImageView imageView = baseViewHolder.getView(R.id.gallery_imageview);
            ImageLoader2.loadSizedImage(context, imageView,"https://media.example/",item.getPicurl(), ImageLoader2.SIZE_300);
            baseViewHolder.setGone(R.id.gallery_imageview, true);

        } else {
            baseViewHolder.setGone(R.id.del_status_layout, true);
        }

        // A productId of 0 means no product is attached to this slot.
        if (item.getProductId() == 0) {
            baseViewHolder.setText(R.id.item_status, "未设置宝贝");
        } else {
            baseViewHolder.setText(R.id.item_status, item.getProductname());

        }

        // This runs after the product check, so an unpaid order shows the unpaid label whatever
        // product is set.
        if (item.getPay_status() <= 0) {//未支付
            baseViewHolder.setText(R.id.item_status, "未支付");
        }

        baseViewHolder.setText(R.id.came_from,
                "有效期 " + item.getStartdate().substring(0, 10) + " 至 " +
                        item.getEnddate().substring(0, 10));

        // Taps on the order info area and on the delete button both go to the owner's child-click
        // listener.
        baseViewHolder.addOnClickListener(R.id.order_info_layout, R.id.tv_delete);


    }
}
