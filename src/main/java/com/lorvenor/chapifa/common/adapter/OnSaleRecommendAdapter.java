/*
 * Binds recommendation tiles laid out three across. One width is computed from the screen once in
 * the constructor and applied both to every tile and to the image height, which makes the images
 * square.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class OnSaleRecommendAdapter extends BaseQuickAdapter<SelectionRecommendBean.RecommendBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;

    public OnSaleRecommendAdapter(Context context) {
        super(R.layout.item_selection_recommend, null);
        this.context = context;
        // Takes the screen width minus 60dp and splits it in three. On a 1080px screen at density
        // 3, 60dp is 180px, so each tile is (1080 - 180) / 3 = 300px.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 60)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionRecommendBean.RecommendBean item) {
        QMUILinearLayout layout = (QMUILinearLayout) helper.getView(R.id.ll_recommend);
        layout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        //        设置宽度
        layout.getLayoutParams().width = itemWidth;
        helper.setText(R.id.tv_label, TextUtils.isEmpty(item.getBiaoqian()) ? "" : item.getBiaoqian());
        helper.setText(R.id.tv_pice, UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(item.getMemberprice())));

        ImageView image = (ImageView) helper.getView(R.id.item_recommend_image);
        image.getLayoutParams().height = itemWidth;
        // toImageUrl receives the path and the size suffix separately, unlike the list adapters,
        // which concatenate them before converting. An empty path passes "".
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(item.getPicurl()) ? "" : UrlUtils.toImageUrl(item.getPicurl(),Constants.IMAGE_200_URL),image);
    }

}
