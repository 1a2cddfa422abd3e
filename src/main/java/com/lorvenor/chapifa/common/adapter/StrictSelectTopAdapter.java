/*
 * Binds recommended products to square thumbnails laid out three to a row. Each shows the member
 * price prefixed by the huishoudian string and a sold count.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class StrictSelectTopAdapter extends BaseQuickAdapter<StrictRecommendBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;

    public StrictSelectTopAdapter(Context context) {
        super(R.layout.item_strict_select_top, null);
        this.context = context;
        int width = QMUIDisplayHelper.getScreenWidth(context);
        // Three per row. With width 1080 and QMUIDisplayHelper.dp2px(context, 70) returning 210, itemWidth = (1080 -
        // 210) / 3 = 290.
        itemWidth = (width - QMUIDisplayHelper.dp2px(context, 70)) / 3;

    }

    @Override
    protected void convert(BaseViewHolder helper, StrictRecommendBean item) {
        QMUILinearLayout layout = helper.getView(R.id.loading_lay);
        // The corner radius is 5dp converted to pixels.
        layout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        helper.setText(R.id.tv_price, context.getResources().getString(R.string.huishoudian)+AppUtils2.formatPrice(item.getMemberprice()));
        // With buycount 37 the text reads 爆卖37件.
        helper.setText(R.id.tv_sell,"爆卖"+item.getBuycount()+"件");
        ImageView imageView = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width and height both take itemWidth, making the image square. The params object is
        // changed in place before the load.
        layoutParams.width = layoutParams.height = itemWidth;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL), helper.getView(R.id.iv_img));
    }
}
