/*
 * Draws achievement badges whose "not done" overlay shrinks as the percent rises. A percent label
 * is shown on each badge that is not exactly complete. The overlay's full size is fixed at 80dp in
 * the constructor.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class LifeAchieveMentAdapter extends BaseQuickAdapter<ChaDianLifeBean, BaseViewHolder> {

    private final Context context;
    private final int maxWidth;

    public LifeAchieveMentAdapter(Context context) {
        super(R.layout.layout_item_life_achievement, null);
        this.context = context;
        // The overlay is 80dp wide, and its height at 0 percent is also 80dp.
        maxWidth = QMUIDisplayHelper.dp2px(context, 80);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaDianLifeBean item) {
        double percent = item.getPercent();
        ImageView ivNoDone = helper.getView(R.id.iv_no_done);
        ViewGroup.LayoutParams layoutParams = ivNoDone.getLayoutParams();
        layoutParams.width = maxWidth;
        // The overlay covers the part of the badge that is still to do. For example, with maxWidth
        // 240px and a percent of 25, doneHeight is 60 and the height is (int) 180 = 180px.
        double doneHeight = maxWidth * percent / 100;
        layoutParams.height = (int) (maxWidth - doneHeight);

        helper
                .setText(R.id.tv_percent, AppUtils2.formatPrice(percent) + "%")
                .setText(R.id.tv_title, item.getTitle());

        // The label is visible only when the percent is not exactly 100, so 99.5 still shows it.
        helper.setGone(R.id.tv_percent, percent != 100);

        ImageView imageView = helper.getView(R.id.iv_task);
        // No size suffix is added here; the raw picurl goes straight to toOssUrl.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()), imageView);
    }
}
