/*
 * Binds one flash-sale product cell. It sizes the image view to imageSize and loads a picture at
 * SIZE_300 from a fixed image host. It shows the market price with a strike-through and the
 * activity price below it. The background view is registered for child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class HomeMSAdapTer extends BaseQuickAdapter<HomeModel.MsProListBean, BaseViewHolder> {
    private Context context;
    /**
     * Applied as both the width and the height of the image on every bind.
     */
    private int imageSize;
    protected HomeMSAdapTer() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.MsProListBean item) {
        // The context is taken from the item view on each bind and used for the image load.
        context = helper.itemView.getContext();
        //图片
        ImageView imageView = helper.getView(R.id.activity_main_ms_image);
        // The cast needs the image's parent to be a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        imageView.setLayoutParams(layoutParams);
        ImageLoader2.loadSizedImage(context,imageView, "https://images.example/",item.getPicurl(), ImageLoader2.SIZE_300);
        //旧价格
        TextView oldPrice = helper.getView(R.id.activity_main_ms_old_price);
        // setFlags replaces all paint flags, so a recycled view ends up with exactly
        // strike-through and anti-aliasing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        oldPrice.setText("¥ " +  AppUtils2.formatPrice(item.getMarketprice()));
        //秒杀价
        helper.setText(R.id.activity_main_ms_new_price,"¥ "+  AppUtils2.formatPrice(item.getActivityprice()));
        // Taps on the background are reported through the adapter's OnItemChildClickListener
        // rather than its item click listener.
        helper.addOnClickListener(R.id.activity_main_ms_list_bg);
    }
}
