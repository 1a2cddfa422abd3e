/*
 * Binds home bestseller tiles with the title, member price, sales count, an optional coupon tag
 * and a square image. The tile size is computed once from the screen width so that three tiles fit
 * in a row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeHotAdapter extends BaseQuickAdapter<HomeClassifyBean
        .BaokuanBean, BaseViewHolder> {
    private Context context;
    private final int itemSize;

    public HomeHotAdapter(Context context) {
        super(R.layout.item_hot, null);
        this.context = context;
        //设置了px
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        int padding = QMUIDisplayHelper.dp2px(context, 54);
        // Screen width less 54dp, divided by 3, e.g. a 1080px screen at density 3 gives (1080 -
        // 162) / 3 = 306px.
        itemSize = (screenWidth - padding) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassifyBean.BaokuanBean item) {

        helper.setText(R.id.item_title_tv, item.getProductname())
                .setText(R.id.memberprice_tv, TextUtils.concat("¥", UiUtils.smallDecimalSpan(AppUtils2
                        .formatPrice(item.getMemberprice()))))
                .setText(R.id.item_bb_tv, "热销" + AppUtils2
                        .formatCount(item.getBuycount() + "",false) + "件");


        if (TextUtils.isEmpty(item.getCoupon())) {
            // setVisible(false) makes the coupon view INVISIBLE, so it keeps its space instead of
            // collapsing.
            helper.setVisible(R.id.item_coupon_tv, false);
        } else {
            helper.setVisible(R.id.item_coupon_tv, true);
            helper.setText(R.id.item_coupon_tv, item.getCoupon());
        }
        ImageView imageView = helper.getView(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = itemSize;
        // Width and height are both set to itemSize on the existing params object, making the
        // image square before it loads.
        layoutParams.width = itemSize;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl
                (item.getPicurl(), Constants.IMAGE_300_URL), imageView);
    }
}
