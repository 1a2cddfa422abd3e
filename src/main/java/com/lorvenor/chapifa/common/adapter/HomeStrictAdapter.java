/*
 * Binds a product cell with a square image sized to a third of the screen width minus 52dp. It
 * shows the product name, the member price prefixed with ¥ and styled by smallDecimalSpan, a
 * formatted sales count, and an optional coupon text. The picture is loaded at the 300 size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeStrictAdapter extends BaseQuickAdapter<HomeClassifyBean.YanxuanBean, BaseViewHolder> {
    private Context context;
    private final int itemSize;

    public HomeStrictAdapter(Context context) {
        super(R.layout.home_item_type_item,null);
        this.context = context;
        // For example, a 1080px screen at density 3 gives (1080 - 156) / 3 = 308.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 52)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassifyBean.YanxuanBean item) {
        helper.setText(R.id.home_item_tv_title,item.getProductname())
                .setText(R.id.home_item_pifa_type_price, TextUtils.concat("¥", UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice()))))
                .setText(R.id.home_type_nnnn_item_num,"热销"+AppUtils2.formatCount(item.getBuycount()+"",false)+"件");

        String coupon = item.getCoupon();
        if (!TextUtils.isEmpty(coupon)) {
            helper.setVisible(R.id.home_type_nnnn_item_vipprice_text_view,true);
            helper.setText(R.id.home_type_nnnn_item_vipprice_text_view,coupon);
        } else {
            // setVisible(false) makes the view INVISIBLE, so the coupon's space stays even when
            // there is no coupon.
            helper.setVisible(R.id.home_type_nnnn_item_vipprice_text_view,false);
        }

        //图片
        ImageView imageView = helper.getView(R.id.home_item_pifa_type_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height =itemSize;
        // The picture URL is built for the 300 size and loaded into the image just sized above.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL),imageView);
    }
}
