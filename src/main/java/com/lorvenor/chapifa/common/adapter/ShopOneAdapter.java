/*
 * Binds small product rows with the raw member price, name and buyer count. The cover is resized
 * after layout to a square matching its measured width, then loaded at the 300 size using the
 * image view's own Context.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

/*商品数据list-小*/
public class ShopOneAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        // The price is concatenated unformatted, unlike the rows that use formatPrice.
        helper.setText(R.id.tv_moneyone,"¥ "+item.getMemberprice());
        helper.setText(R.id.tv_title,item.getProductname());
        helper.setText(R.id.tv_buycount,item.getBuycount() +" 人付款");

        //商品图片
        helper.getView(R.id.im_image).post(new Runnable() {
            // Runs once the view is laid out, so getWidth() returns the real width instead of 0;
            // the parent must be a LinearLayout for the cast.
            @Override
            public void run() {
                // 获取视图实际宽度
                int width = helper.getView(R.id.im_image).getWidth();
                // 设置视图的高度等于宽度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.im_image).getLayoutParams();
                layoutParams.height = width;
                helper.getView(R.id.im_image).setLayoutParams(layoutParams);
                ImageLoader2.loadSizedImage(helper.getView(R.id.im_image).getContext(), (NiceImageView) helper.getView(R.id.im_image), "https://img.example/" , item.getPicurl(), ImageLoader2.SIZE_300);
            }
        });
    }

    /**
     * Passes layout id 0 and no data; only subclasses or package code can call it.
     */
    protected ShopOneAdapter() {
        super(0);
    }
}
