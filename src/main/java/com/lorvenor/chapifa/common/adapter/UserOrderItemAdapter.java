/*
 * Binds each product of one order to a row with its name, yen price, quantity, attributes, image
 * and an action button whose text is the label chosen by the owner. The button is registered as a
 * child click, so the owner's OnItemChildClickListener receives the taps. When the label is 详情 the
 * button also gets an arrow icon on its right.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

import java.util.List;

/**
 * 用户订单中商品列表
 */

public class UserOrderItemAdapter extends BaseQuickAdapter<UserOrderBean.ListBean.OrderItemsBean, BaseViewHolder> {

    private final Context context;
    /**
     * Must not be null, since convert calls equals on it for every row.
     */
    private final String buttonLabel;//按钮文字

    public UserOrderItemAdapter(Context context, List<UserOrderBean.ListBean.OrderItemsBean> data, String buttonLabel) {
        super(R.layout.item_rv_user_order_item, data);
        this.context = context;
        this.buttonLabel = buttonLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           UserOrderBean.ListBean.OrderItemsBean bean) {
        //订单商品
        final UserOrderBean.ListBean.OrderItemsBean.ItemBean item = bean.getItem();
        //商品名字
        helper.setText(R.id.item_tv_order_item_name, item.getProductname())
                .setText(R.id.order_item_tv_price, "¥ " + AppUtils2.formatPrice(item.getShop_price()))
                .setText(R.id.item_tv_order_item_number, "x" + item.getOrdernum())
                .setText(R.id.item_tv_order_guiGe, bean.getItem().getProduct_attr())
                .setText(R.id.order_item_bt_show_hide, buttonLabel);
        TextView buttonView = helper.getView(R.id.order_item_bt_show_hide);
        // The else branch clears the icon, so a recycled button that showed the arrow for 详情 does
        // not keep it under another label.
        if (buttonLabel.equals("详情")) {
            applyRightDrawable(context, buttonView, R.mipmap.icon_list_next);
        } else {
            buttonView.setCompoundDrawables(null, null, null, null);
        }
        helper.addOnClickListener(R.id.order_item_bt_show_hide);
        //加载商品的图片
        String item_product_img = item.getProduct_img();
        final ImageView image = (ImageView) helper.getView(R.id.item_iv_user_order_item);
        // The image URL is built from the product path with the 300-size variant from Constants.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item_product_img,
                Constants.IMAGE_300_URL), image);
    }

    /**
     * Loads the icon, sizes it to its intrinsic width and height, and places it on the right of
     * the text, replacing any other compound drawables.
     */
    private void applyRightDrawable(Context context, TextView buttonView, int icon) {
        Drawable drawable = context.getResources().getDrawable(icon);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        buttonView.setCompoundDrawables(null, null, drawable, null);

    }


}
