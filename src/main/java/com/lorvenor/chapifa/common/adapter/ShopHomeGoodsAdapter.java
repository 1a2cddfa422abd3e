/*
 * Binds product cards sized for two per row. Each card shows a square cover of fixed size, the
 * title and the member price with the ¥ sign smaller than the amount. The sales count appears in
 * one of two views chosen by showSales. Buy-button taps are reported through the child-click
 * listener, and tv_membernum shows only for items with a video URL.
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
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShopHomeGoodsAdapter extends BaseQuickAdapter<ShopHomeProductBean.ListBean, BaseViewHolder> {
    private final int imageSize;

    /**
     * Fixed per adapter instance: true shows tv_goods_sales, false shows tv_buycount.
     */
    private final boolean showSales;
    private Context context;

    public ShopHomeGoodsAdapter(Context context, boolean showSales) {
        super(R.layout.xml_shop_home_goods, null);
        this.context = context;
        this.showSales = showSales;
        // For example, a 1080 px screen at density 3 loses 54 px to the 18 dp, giving (1080 - 54)
        // / 2 = 513 px per side.
        imageSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    /**
     * The corner radius of 5 dp is reapplied on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopHomeProductBean.ListBean item) {
        ((QMUILinearLayout) helper.getView(R.id.ll_goods_item)).setRadius(QMUIDisplayHelper.dp2px(context, 5));
        helper.setText(R.id.tv_title, item.getProductname());
        String m = AppUtils2.formatPrice(item.getMemberprice());
        // The currency sign and the amount get separate absolute sizes, 12 and 16.
        helper.setText(R.id.tv_moneyone, SpanFactory
            .create(context, "¥")
            .setAbsoluteSize(12).append("" + m)
            .setAbsoluteSize(16)
            .build());
        // Exactly one of the two sales views is visible; both get the same text, so only
        // visibility depends on the flag.
        helper.setGone(R.id.tv_goods_sales, showSales);
        helper.setGone(R.id.tv_buycount, !showSales);
        helper.setText(R.id.tv_goods_sales, "成交" + item.getBuycount() + "笔");
        helper.setText(R.id.tv_buycount, "成交" + item.getBuycount() + "笔");

        ImageView box_cover = helper.getView(R.id.iv_goods_cover);
        ViewGroup.LayoutParams layoutParams = box_cover.getLayoutParams();

        // Width and height are both set on the existing params, making the cover square whatever
        // the layout declares.
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), box_cover);
        helper.addOnClickListener(R.id.tv_goods_buy);

        // A null or empty video URL hides the view; any other value shows it.
        if(TextUtils.isEmpty(item.getVideo_url()))
        {

            helper.setGone(R.id.tv_membernum, false);
        }
        else
        {
            helper.setGone(R.id.tv_membernum, true);
        }
    }
}
