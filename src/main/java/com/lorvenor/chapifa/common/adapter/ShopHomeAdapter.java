/*
 * Binds home-page product rows with title, formatted price, buyer count and a square cover image.
 * Tapping the row starts ProductdetailsActivity with the item's id. The ll_shopbuttom footer is
 * visible only on the last two positions, and ll_opendown is hidden on every row. The image height
 * is matched to its width after layout, then the picture is loaded.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopListDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;

public class ShopHomeAdapter extends BaseQuickAdapter<ShopListDataModel.DataBean.ListBean, BaseViewHolder> {
    /**
     * Refreshed from the item view on each bind; both the posted Runnable and the click listener
     * read it.
     */
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, ShopListDataModel.DataBean.ListBean item) {
        context = helper.itemView.getContext();
        int position = helper.getAdapterPosition();
        // For example, with 10 items, positions 8 and 9 show the footer and 0 to 7 hide it.
        if (position == (getData().size() - 1) || position == (getData().size() - 2)) {
            // 最后两个条目显示底部布局
            helper.setGone(R.id.ll_shopbuttom, true);
        } else {
            // Holders are recycled, so the footer has to be hidden explicitly or a reused row
            // would keep it.
            helper.setGone(R.id.ll_shopbuttom, false);
        }


        helper.setText(R.id.tv_title,item.getProductname());
        helper.setText(R.id.tv_moneyone, "¥ " + AppUtils2.formatPrice(item.getMemberprice()));
        helper.setText(R.id.tv_buycount,item.getBuycount() +" 人付款");
        helper.setGone(R.id.ll_opendown,false);

        ImageView imageView =  helper.getView(R.id.im_image);
        // Runs after layout so getWidth() returns the measured width rather than 0; the parent
        // must be a LinearLayout for the cast.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // 获取视图实际宽度
                int width = imageView.getWidth();
                // 设置视图的高度等于宽度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = width;
                imageView.setLayoutParams(layoutParams);
                ImageLoader2.loadSizedImage(context, imageView,  "https://img.example/" , item.getPicurl(), ImageLoader2.SIZE_300);
            }
        });

        //点击跳转至详情页面
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id",item.getId());
                context.startActivity(intent);
            }
        });
    }

    protected ShopHomeAdapter() {
        super(0);
    }
}
