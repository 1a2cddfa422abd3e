/*
 * Binds the cells of the two-column grid built by HomeModel2Adapter, in two layouts chosen by item
 * view type. Type 1 draws a rounded price panel tinted with the item's bgcolor over a square
 * image. Type 2 shows a rounded tag frame with a subtitle, an optional label text, a label picture
 * and a taller image. Both image sizes are derived once in the constructor from the screen width.
 * After the switch, both types set the title text and colour and load the main picture.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HomeItemModelAdapter extends BaseMultiItemQuickAdapter<HomeModel.PifaBean.ListBeanX, BaseViewHolder> {
    private final Context context;
    /**
     * Side of the square image in type 1 cells, in pixels.
     */
    private final int imageSize;
    /**
     * Height of the image in type 2 cells: imageSize plus 44dp. The width is left as the layout
     * gives it.
     */
    private final int tallImageSize;

    public HomeItemModelAdapter(Context context, List<HomeModel.PifaBean.ListBeanX> data) {
        super(data);
        this.context = context;
        // Worked example on a 1080px screen at density 3: recyclerWidth = 1080 - 60 = 1020,
        // cellWidth = 510, availableImageWidth = 510 - 60 = 450, imageSize = 450 / 2 - 36 = 189,
        // and tallImageSize = 189 + 132 = 321.
        int recyclerWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20);
        int gap = QMUIDisplayHelper.dp2px(context, 20);
        int containerPadding = QMUIDisplayHelper.dp2px(context, 12);
        int cellWidth = recyclerWidth / 2;
        int availableImageWidth = cellWidth - gap;
        int bannerImageWidth = availableImageWidth / 2 - containerPadding;
        imageSize = bannerImageWidth;
        int pricePanelVerticalSpace = QMUIDisplayHelper.dp2px(context, 44);
        tallImageSize = imageSize + pricePanelVerticalSpace;
        addItemType(1, R.layout.home_item_14);
        addItemType(2, R.layout.home_item_15);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.PifaBean.ListBeanX item) {
        switch (helper.getItemViewType()) {
            case 1:
                //底色panel
                QMUILinearLayout layoutPrice = helper.getView(R.id.home_item_hs_price_bg);
                layoutPrice.setRadius(QMUIDisplayHelper.dp2px(context,5));
                // bgcolor must hold a colour string Color.parseColor accepts, such as #RRGGBB.
                layoutPrice.setBackgroundColor(Color.parseColor(item.getBgcolor()));
                helper.setText(R.id.home_item_pifa_type_price,UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice())));

                ViewGroup.LayoutParams layoutParams1 = ((ImageView) helper.getView(R.id.home_item_pifa_type_image) ).getLayoutParams();
                layoutParams1.height = imageSize;
                layoutParams1.width = imageSize;
                break;
            case 2:
                QMUIFrameLayout layoutTagPrice = helper.getView(R.id.home_item_hs_price_bg2);
                layoutTagPrice.setRadius(QMUIDisplayHelper.dp2px(context,5));
                helper.setText(R.id.home_item_hs_vipprice2,item.getSubtitle());
                // The subtitle colour comes from the same color field that is later applied to the
                // title.
                helper.setTextColor(R.id.home_item_hs_vipprice2, Color.parseColor(item.getColor()));

                // In this library setGone(id, true) makes the view VISIBLE and false makes it
                // GONE, so an empty label drops the tag view from the layout entirely.
                if (TextUtils.isEmpty(item.getBiaoqian())) {
                    helper.setGone(R.id.tvBiaoQian,false);
                }else {
                    helper.setGone(R.id.tvBiaoQian,true);
                    helper.setText(R.id.tvBiaoQianText,item.getBiaoqian());   //标签
                }

                //图片
                ViewGroup.LayoutParams layoutParams2 = ((ImageView) helper.getView(R.id.home_item_pifa_type_image) ).getLayoutParams();
                // Only the height is changed for type 2; the width keeps whatever was already in
                // the params.
                layoutParams2.height = tallImageSize;
                ImageView img2 = helper.getView(R.id.home_item_hs_by);
                String biaoqianpic = item.getBiaoqianpic();
                // The label picture goes into its own view, separate from the main picture loaded
                // below.
                ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(biaoqianpic),img2);
                break;
        }
        // A null or empty title is written as "" so that a recycled cell never keeps the previous
        // title.
        String text = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        helper.setText(R.id.home_item_tv_title,text);
        // This runs for both types; getColor is parsed on every bind and must be a valid colour
        // string.
        helper.setTextColor(R.id.home_item_tv_title,Color.parseColor(item.getColor()));
        ImageLoader3.loadImageOrGif(context,UrlUtils.toOssUrl(item.getPicurl()),(ImageView) helper.getView(R.id.home_item_pifa_type_image));
    }
}
