/*
 * Binds large product rows with name, buyer count and formatted member price. Taps on the whole
 * row are reported through the child-click listener. The cover image is loaded straight away at
 * the 300 size, so its dimensions come from the layout rather than being adjusted after measuring.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

/*商品数据list-大*/
public class ShopListData_towAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getProductname());
        helper.setText(R.id.tv_buycount,item.getBuycount() +" 人付款");
        helper.setText(R.id.tv_moneyone, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));
        // The host tells rows apart through the child-click listener's position.
        helper.addOnClickListener(R.id.ll_item);
        //商品图片
        ImageLoader2.loadSizedImage(helper.itemView.getContext(), (NiceImageView) helper.getView(R.id.im_image), "https://img.example/" , item.getPicurl(), ImageLoader2.SIZE_300);
    }

    /**
     * Passes layout id 0 and no data; only subclasses or package code can call it.
     */
    protected ShopListData_towAdapter() {
        super(0);
    }
}
