/*
 * Binds daily new products into a two-column grid. Each card shows the name, the member price with
 * a smaller decimal part, the shop name followed by an arrow, and a square image sized from the
 * screen width. A video mask appears only for products that have a video URL. Taps on the
 * add-to-cart button, the shop name and the whole card reach the item-child click listener.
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
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 每日新品
 */
public class DailyNewAdapter extends BaseQuickAdapter<DailyNewBean.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Square image side: half the screen width minus 30 dp, which is (1080 - 90) / 2 = 495 px at
     * density 3.
     */
    private final int itemSize;

    public DailyNewAdapter(Context context) {
        super(R.layout.item_daily_new, null);
        this.context = context;
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyNewBean.ListBean listBean) {
        QMUILinearLayout rootView = baseViewHolder.getView(R.id.qmui_linear_layout);
        rootView.setRadius(QMUIDisplayHelper.dp2px(context,10));
        baseViewHolder.setText(R.id.product_name, listBean.getProductname());
        baseViewHolder.setText(R.id.product_price, UiUtils.smallDecimalSpan(AppUtils2.formatPrice(listBean.getMemberprice())));
        baseViewHolder.setText(R.id.tv_shopName,listBean.getShopname()+" >");
        ImageView productImg= baseViewHolder.getView(R.id.iv_product_pic);
        ViewGroup.LayoutParams imgParams = productImg.getLayoutParams();
        // Width and height get the same value, which keeps the image square whatever the layout
        // file declares.
        imgParams.width=imgParams.height=itemSize;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(listBean.getPicurl(),Constants.IMAGE_300_URL),productImg);
        baseViewHolder.addOnClickListener(R.id.add_shopcar);
        // TextUtils.isEmpty treats null and empty alike, so either one hides the mask.
        if(TextUtils.isEmpty(listBean.getVideo_url())) {
            baseViewHolder.setGone(R.id.video_mask, false);
        } else {
            baseViewHolder.setGone(R.id.video_mask, true);
        }
        baseViewHolder.addOnClickListener(R.id.tv_shopName,R.id.item_view);
    }
}
