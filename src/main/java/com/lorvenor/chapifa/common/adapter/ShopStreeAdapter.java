/*
 * Binds a shop-street card: logo, name, description, distance to the user and a coupon area. The
 * distance shows only when the shop has coordinates and a stored latitude exists, in metres below
 * 1 and kilometres from 1 upward. Clicks on jrxd_layout and btn_delete go to the host's child
 * click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopStreetModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.shehuan.niv.NiceImageView;

import java.text.DecimalFormat;

public class ShopStreeAdapter extends BaseQuickAdapter<ShopStreetModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private boolean showDeleteButton;


    /**
     * The constructor is protected, so only subclasses or same-package code create this adapter;
     * it passes 0 as the layout id.
     */
    protected ShopStreeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStreetModel.DataBean.ListBean item) {
        // Takes the context from the item view rather than the context field and loads the logo at
        // the 300 size.
        ImageLoader2.loadOssImage(helper.itemView.getContext(), (NiceImageView) helper.getView(R.id.icon_img), "https://img.example/", item.getPicurl(), ImageLoader2.SIZE_300,R.drawable.photo_default);
        // jrxd_layout visibility follows showDeleteButton, which is false unless set.
        helper.setGone(R.id.jrxd_layout, showDeleteButton);

        //名称
        helper.setText(R.id.shop_brand_name, item.getShopName());
        //描述
        helper.setText(R.id.shop_brand_des, item.getShopDescript());

        double distance = item.getDistance();
        // A zero latitude or longitude counts as missing, so such a shop, or a user with an empty
        // stored latitude, gets the distance label hidden.
        if (item.getLat() != 0 && item.getLng() != 0 && !UserPrefs.getLatitude().equals("")) {
            helper.setGone(R.id.shop_brand_distance, true);
            // Below 1, the value is shown in whole metres with truncation: 0.4567 gives 456. From
            // 1 up it is shown with two decimals: 12.3 gives "12.30".
            if (distance < 1) {
                String dis = (int) (distance * 1000) + "";
                helper.setText(R.id.shop_brand_distance, "距离 " + dis + " 米");
            } else {
                DecimalFormat df = new DecimalFormat("#0.00");
                helper.setText(R.id.shop_brand_distance, "距离 " + df.format(distance) + " 公里");
            }
        } else {
            helper.setGone(R.id.shop_brand_distance, false);
        }

        // Only shop type 3 shows the coupon area.
        if (item.getShopType()==3){
            helper.setGone(R.id.coupon_area, true);

        }else {
            helper.setGone(R.id.coupon_area, false);
        }
        helper.addOnClickListener(R.id.jrxd_layout);
        helper.addOnClickListener(R.id.btn_delete);

    }
}
