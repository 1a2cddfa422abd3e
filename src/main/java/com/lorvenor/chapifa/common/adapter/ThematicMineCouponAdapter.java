/*
 * Binds the user's coupons. Each row shows the shop logo, shop name, formatted coupon amount and
 * threshold, and exposes a delete button through child clicks. Its background cycles among three
 * colors by position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 *  我的优惠卷列表页的adapter
 */

public class ThematicMineCouponAdapter extends BaseQuickAdapter<ThematicHomeBean.CouponsBean, BaseViewHolder> {

    private final Context context;

    public ThematicMineCouponAdapter(Context context) {
        super(R.layout.rv_item_tm_coupon, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.CouponsBean item) {

        ((QMUILinearLayout) helper.getView(R.id.qll_root)).setRadius(QMUIDisplayHelper.dp2px(context, 5));

        //图片
        ImageView iv_product = helper.getView(R.id.iv_shop_logo);
        // The logo is requested at the 100 size variant of the image url.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getShoplogo(), Constants.IMAGE_100_URL), iv_product);
        //商店名字
        helper.setText(R.id.tv_store_name, TextUtils.isEmpty(item.getShopname()) ? "" : item.getShopname());
        //价格
        helper.setText(R.id.tv_coupon_price, AppUtils2.formatPrice(item.getPrice()));

        //优惠券
        helper.setText(R.id.tv_coupon, "满" + item.getMinusprice() + "元可用");

        ((QMUIRoundButton) helper.getView(R.id.tv_delete)).setChangeAlphaWhenPress(true);
        // Taps on delete are reported to the item-child-click listener along with the row
        // position.
        helper.addOnClickListener(R.id.tv_delete);

        LinearLayout ll_root = helper.getView(R.id.ll_coupon);

        int layoutPosition = helper.getLayoutPosition();
        // Position plus one, modulo 3, cycles the colors: positions 0, 1 and 2 give 1, 2 and 0 for
        // blue, orange and purple, and position 3 starts again with blue.
        int itemPosition = (layoutPosition + 1) % 3;
        switch (itemPosition) {
            case 1:
                ll_root.setBackgroundResource(R.drawable.coupon_bg_blue);
                break;
            case 2:
                ll_root.setBackgroundResource(R.drawable.coupon_bg_orange);
                break;
            case 0:
                ll_root.setBackgroundResource(R.drawable.coupon_bg_purple);
                break;
        }

    }
}
