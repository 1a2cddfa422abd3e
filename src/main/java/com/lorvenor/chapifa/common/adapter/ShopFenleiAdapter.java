/*
 * Binds product rows for the category list: name, buyer count and formatted member price, with
 * taps on the whole row reported through the child-click listener. The cover image is sized and
 * loaded only after layout. A posted Runnable reads the measured width, sets the height equal to
 * it and then requests the picture at the 300 size, so each cover comes out square.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

/*分类列表*/
public class ShopFenleiAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    /**
     * Reassigned from the item view on every bind because the constructor takes no Context; the
     * posted Runnable reads it later.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        context = helper.itemView.getContext();
        helper.setText(R.id.tv_title,item.getProductname());
        helper.setText(R.id.tv_buycount,item.getBuycount() +" 人付款");
        helper.setText(R.id.tv_moneyone, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));

        helper.addOnClickListener(R.id.ll_item);

        // Posting defers the work until the view has been laid out; before that getWidth() returns
        // 0 and the image would get zero height.
        helper.getView(R.id.im_image).post(new Runnable() {
            @Override
            public void run() {
                // 获取视图实际宽度
                int width = helper.getView(R.id.im_image).getWidth();
                // 设置视图的高度等于宽度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.im_image).getLayoutParams();
                layoutParams.height = width;
                helper.getView(R.id.im_image).setLayoutParams(layoutParams);
                ImageLoader2.loadSizedImage(context, (NiceImageView) helper.getView(R.id.im_image),  "https://img.example/" , item.getPicurl(), ImageLoader2.SIZE_300);
            }
        });


    }

    /**
     * Passes layout id 0 and no data; only subclasses or code in this package can call it.
     */
    protected ShopFenleiAdapter() {
        super(0);
    }
}
