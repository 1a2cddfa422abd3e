/*
 * Shows integral-shop products as square pictures in two columns, with a name and a points label.
 * The square size is worked out once from the screen width in the constructor and then reused for
 * every bind.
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
import com.lorvenor.chapifa.bean.IntegralProductBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class IntragleProductAdapter extends BaseQuickAdapter<IntegralProductBean.ListBean, BaseViewHolder> {

    private final Context context;
    private final int itemSize;

    public IntragleProductAdapter(Context context) {
        super(R.layout.layout_item_intragle_product, null);
        this.context = context;
        // This gives two columns after taking 30dp of spacing from the screen width. For example,
        // a 1080px screen at 3x density gives (1080 − 90) / 2 = 495px.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralProductBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width and height are both set to itemSize, so each picture is square.
        layoutParams.height = layoutParams.width = itemSize;
        helper
                .setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_points, TextUtils.isEmpty(item.getPoints()) ? "0 积分" : item.getPoints() + " 积分");

        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL),imageView);
    }
}
