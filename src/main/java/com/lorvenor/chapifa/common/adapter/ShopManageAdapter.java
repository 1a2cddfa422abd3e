/*
 * Binds rows of the product management list with the image, name, member price, activity price,
 * buyer count and comment count. The type given at construction chooses the action buttons: 1
 * labels them "下架商品" and "分享商品", 2 labels them "上架商品" and "删除商品", and 5 or 6 hide the first action
 * and its divider and show only "删除商品". Several views report taps through the child-click listener
 * so the host can act on the row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

/**
 * 商品管理-列表适配器
 */
public class ShopManageAdapter extends BaseQuickAdapter<ShopManageDataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's life, so every row gets the same button labels.
     */
    private int type = 0;

    public ShopManageAdapter(int layoutId, Context context, int type) {
        super(layoutId, null);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManageDataBean.ListBean listBean) {
        //图片
        ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.im_image), "https://img.example/" , listBean.getPicurl(), ImageLoader2.SIZE_300);


        //名称
        helper.setText(R.id.tv_shopname, listBean.getProductname());
        helper.setText(R.id.tv_hisprice, "¥ " + AppUtils2.formatPrice(listBean.getMemberprice()));
        helper.setText(R.id.tv_nowprice, "¥ " + AppUtils2.formatPrice(listBean.getActivityprice()));

        // Type 0 and any unlisted value leave the layout's default texts and visibility untouched.
        switch (type) {
            case 0:
                break;
            case 1:
                helper.setText(R.id.tv_shopbyno, "下架商品");
                helper.setText(R.id.tv_shopdel, "分享商品");
                break;
            case 2:
                helper.setText(R.id.tv_shopbyno, "上架商品");
                helper.setText(R.id.tv_shopdel, "删除商品");
                break;
            case 5:
            case 6:
                // Hidden views can't be clicked even though their listeners are still registered
                // below.
                helper.setGone(R.id.view_quexian1, false);
                helper.setGone(R.id.tv_shopbyno, false);
                helper.setGone(R.id.tv_shopdel, true);
                helper.setText(R.id.tv_shopdel, "删除商品");
                break;
        }

        //购买人数、评价
        helper.setText(R.id.tv_shopno, listBean.getBuycount() + "人付款  " + listBean.getCommentscount() + "评价   ");

        helper.addOnClickListener(2131233042);
        // With type 1 this button reads "分享商品" and otherwise "删除商品", so the host must check type
        // to know which action was tapped.
        helper.addOnClickListener(R.id.tv_shopdel);
        //上下架商品
        helper.addOnClickListener(R.id.tv_shopbyno);
        helper.addOnClickListener(R.id.view_quexian1);
        helper.addOnClickListener(R.id.ll_shopbuttom);
    }
}
