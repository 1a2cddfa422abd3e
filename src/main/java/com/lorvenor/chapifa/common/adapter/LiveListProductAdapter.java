/*
 * Shows a stream's products as fixed-height cells with a picture and a price. When there are more
 * products than minVisibleCount, the last visible cell is replaced by a "more" overlay with the
 * total count. The cell height and the product total are fixed in the constructor, and the layout
 * position decides which cell gets the overlay.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class LiveListProductAdapter extends BaseQuickAdapter<LiveListBean.ListBean.ProductsBean, BaseViewHolder> {

    private final Context context;
    private final int columnCount;
    private final int itemSize;
    /**
     * The total number of products, used both to decide whether the overlay appears and as the
     * number it shows.
     */
    private final int productCount;
    /**
     * Threshold and overlay slot: with 2, the overlay sits at position 1.
     */
    private int minVisibleCount = 2;

    /**
     * @param productCount    商品一共多少个
     */
    public LiveListProductAdapter(Context context, int columnCount, int productCount) {
        super(R.layout.layout_item_live_product, null);
        this.context = context;
        this.columnCount = columnCount;
        this.productCount = productCount;
        // The cell height is (columnCount − 30dp) / 2. For example, columnCount 700 with 30dp =
        // 90px gives 305.
        itemSize = (columnCount - QMUIDisplayHelper.dp2px(context, 30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ListBean.ProductsBean item) {
        int layoutPosition = helper.getLayoutPosition();

        QMUIFrameLayout qmuiLayout = helper.getView(R.id.qmui_container);
        qmuiLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        ViewGroup.LayoutParams layoutParams = qmuiLayout.getLayoutParams();
        // Only the height is set, so the width comes from the layout.
        layoutParams.height = itemSize;
        ImageView imageView = helper.getView(R.id.iv_buy);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_100_URL),imageView);

        TextView tvPrice = helper.getView(R.id.tv_price);
        FrameLayout layoutMore = helper.getView(R.id.layout_more);
        TextView tvTreasure = helper.getView(R.id.tv_treasure);
        // For example, with productCount 5, position 0 shows its price and position 1 shows the
        // overlay text "5\n宝贝". With productCount 2, both positions show prices.
        if (productCount > minVisibleCount) {
            if (layoutPosition == minVisibleCount - 1) {
                layoutMore.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                tvTreasure.setText(productCount + "\n宝贝");
            } else {
                // Both views must be reset here, because a recycled cell may have been the overlay
                // cell.
                layoutMore.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("¥" + AppUtils2.formatPrice(item.getPrice()));
            }
        } else {
            // Both views are reset here too, for the same reason, when no overlay is needed at
            // all.
            layoutMore.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + AppUtils2.formatPrice(item.getPrice()));
        }
    }
}
