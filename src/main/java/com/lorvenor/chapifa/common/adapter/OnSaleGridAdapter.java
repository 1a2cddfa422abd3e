/*
 * Binds grid product cards whose look is fixed per adapter instance: the style, image height and
 * title minimum lines come from the constructor and apply to every row. The adapter starts with no
 * data, so rows appear only after the caller supplies a list. Like the list adapter, it cancels
 * image loads on recycling and reports positions as item ids.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class OnSaleGridAdapter extends BaseQuickAdapter<HomeActivitisListBean.ListBean, BaseViewHolder> {
    private Context context;
    private final int style;
    private int imageHeight;
    private int minLines;

    public OnSaleGridAdapter(Context context, int style, int imageHeight, int minLines) {
        super(R.layout.item_grid_goods, null);
        this.context = context;
        this.style = style;
        this.imageHeight = imageHeight;
        this.minLines = minLines;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivitisListBean.ListBean item) {
        QMUILinearLayout layout = (QMUILinearLayout) helper.getView(R.id.qmui);
        // Sets a 10dp corner radius with a shadow elevation of 2 and a shadow alpha of 0.5.
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 10), 2, 0.5f);

        QMUIFrameLayout fl = (QMUIFrameLayout) helper.getView(R.id.fl);
        fl.setRadius(QMUIDisplayHelper.dp2px(context, 5));//设置圆角
        // Style 3 is the only value that gets the green image backdrop; every other style uses the
        // common background.
        if (style == 3) {
            fl.setBackgroundColor(context.getResources().getColor(R.color.home_green_t));
        } else {
            fl.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
        }
        //加载图片
        String url_200 = item.getPicurl();
        ImageView img_good = (ImageView) helper.getView(R.id.img_good);
        // The height is forced to the constructor value, in pixels, on each bind, so every card in
        // one grid has the same image height whatever the picture's size.
        img_good.getLayoutParams().height = imageHeight;

        // This uses the 300 size suffix rather than the 200 one used by the list adapter. The
        // handling of an empty path is the same.
        ImageLoader3.loadImageOrGif(context, TextUtils.isEmpty(url_200) ? "" : UrlUtils.toOssUrl(url_200 + Constants.IMAGE_300_URL), img_good);

        TextView tv_title = helper.getView(R.id.tv_title);
        // Zero or a negative value leaves the layout's own minimum line count. A positive value
        // makes even a one-line title take up minLines lines of height.
        if (minLines > 0) {
            tv_title.setMinLines(minLines);
        }
        tv_title.setText(item.getProductname());

        double memberprice = item.getMemberprice();
        helper.setText(R.id.tv_pice, UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(memberprice)));

        helper.setText(R.id.tv_sell, "已售" + item.getBuycount() + "件");
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // 当 ViewHolder 被回收时，释放 Glide 请求
        ImageView imageView = holder.getView(R.id.img_good);
        if (imageView != null) {
            Glide.with(context).clear(imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // 返回 position 作为唯一 ID，只适用于数据不会重新排序的情况
        return position;
    }
}
