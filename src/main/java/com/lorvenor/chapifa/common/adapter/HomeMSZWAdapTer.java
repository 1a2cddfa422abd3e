/*
 * Binds one Vipproducts cell the same way HomeMSAdapTer binds a flash-sale cell. It sizes the
 * image to imageSize and loads a SIZE_300 picture from a fixed host. It shows a struck-through
 * market price and the activity price, and registers the background for child clicks.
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

public class HomeMSZWAdapTer extends BaseQuickAdapter<HomeModel.Vipproducts, BaseViewHolder> {
    private Context context;
    private int imageSize;
    protected HomeMSZWAdapTer() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.Vipproducts item) {
        //图片
        ImageView imageView = helper.getView(R.id.activity_main_ms_image);
        // The cast needs the image's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        imageView.setLayoutParams(layoutParams);

        // The context comes from the item view itself, so this doesn't depend on the context
        // field.
        ImageLoader2.loadSizedImage(helper.itemView.getContext(),(ImageView) helper.getView(R.id.activity_main_ms_image), "https://images.example/",item.getPicurl(), ImageLoader2.SIZE_300);
        //旧价格
        TextView oldPrice = helper.getView(R.id.activity_main_ms_old_price);
        // setFlags overwrites every earlier paint flag with just strike-through and anti-aliasing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        oldPrice.setText("¥ " +  AppUtils2.formatPrice(item.getMarketprice()));
        //秒杀价
        helper.setText(R.id.activity_main_ms_new_price,"¥ "+  AppUtils2.formatPrice(item.getActivityprice()));
        // Taps on the background go to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.activity_main_ms_list_bg);
    }
}
