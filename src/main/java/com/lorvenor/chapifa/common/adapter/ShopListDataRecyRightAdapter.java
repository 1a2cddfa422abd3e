/*
 * Binds search-result product rows with the member price, name and a cover image loaded at the 300
 * size through the item view's own Context.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

/*商品大类数据list-搜索展示*/
public class ShopListDataRecyRightAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        // The price is concatenated as-is rather than passed through formatPrice, so it shows in
        // the value's default string form.
        helper.setText(R.id.tv_save_money,"¥ "+item.getMemberprice());
        helper.setText(R.id.tv_title,item.getProductname());

        //商品图片
        ImageLoader2.loadSizedImage(helper.itemView.getContext(), (NiceImageView) helper.getView(R.id.im_image), "https://img.example/" , item.getPicurl(), ImageLoader2.SIZE_300);
    }

    /**
     * Passes layout id 0 and no data; only subclasses or package code can call it.
     */
    protected ShopListDataRecyRightAdapter() {
        super(0);
    }
}
