/*
 * Binds a collection entry into item_thematic_right as a 5 dp rounded card with its title,
 * subtitle and a small picture built with the IMAGE_200_URL option.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ThematicRightAdapter extends BaseQuickAdapter<ThematicAllBean.DataBean.ListBean, BaseViewHolder> {

    private final Context context;

    public ThematicRightAdapter(Context context) {
        super(R.layout.item_thematic_right, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicAllBean.DataBean.ListBean item) {

        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.cl_item);
        qmuiLinearLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));

        String colTitle = item.getColTitle();
        String subtitle = item.getSubtitle();
        // Both texts are set in one chain because setText returns the holder.
        holder.setText(R.id.tv_name, colTitle).setText(R.id.tv_sub_title, subtitle);

        String pictureSmall = item.getPictureSmall();
        // The view is cast to ImageView to match the loader's parameter. No size is set here, so
        // the picture keeps the layout's dimensions.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(pictureSmall, Constants.IMAGE_200_URL), (ImageView) holder.getView(R.id.img_pic));

    }
}
