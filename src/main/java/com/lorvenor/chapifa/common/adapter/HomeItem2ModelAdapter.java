/*
 * Binds the product cells of the horizontal row built by HomeModel3Adapter, choosing one of two
 * layouts by item view type. Type 1 shows the bought count, the member price and a struck-through
 * market price, and type 2 shows a tinted background with a subtitle. Both types size the product
 * image to a square whose side is computed once in the constructor from the screen width. After
 * the type-specific part, both load the item picture through the OSS URL helper.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HomeItem2ModelAdapter extends BaseMultiItemQuickAdapter<HomeModel.PifaBean.ListBeanX,BaseViewHolder> {
    private final Context context;
    /**
     * Side of the square product image in pixels: a quarter of the screen width after 70dp is
     * removed. For example, a 1080px screen at density 3 gives (1080 - 210) / 4 = 217 with integer
     * division.
     */
    private final int itemSize;

    public HomeItem2ModelAdapter(Context context, List<HomeModel.PifaBean.ListBeanX> data) {
        super(data);
        this.context = context;
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 70)) / 4 ;
        // BaseMultiItemQuickAdapter picks the layout from each entry's item type, so ListBeanX
        // entries must report 1 or 2 to match these keys.
        addItemType(1, R.layout.home_item_22);
        addItemType(2, R.layout.home_item_23);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.PifaBean.ListBeanX item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.home_item_pifa_num,"已批"+item.getBuycount()+"份")
                        .setText(R.id.home_item_pifa_type_price, UiUtils.smallDecimalSpan(AppUtils2.formatPrice(item.getMemberprice())))
                        .setText(R.id.home_item_pifa_type_old_price,"¥"+ AppUtils2.formatPrice(item.getMarketprice()));
                TextView oldPriceView = helper.getView(R.id.home_item_pifa_type_old_price);
                // ORing keeps whatever paint flags are already set, such as anti-aliasing, and
                // adds the strike-through on top.
                oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The params object is changed in place, so the new size applies when the view is
                // next laid out.
                ViewGroup.LayoutParams layoutParams1 = ((ImageView) helper.getView(R.id.home_item_pifa_type_image)).getLayoutParams();
                layoutParams1.height = itemSize;
                layoutParams1.width = itemSize;
                ViewGroup.LayoutParams layoutParams2 = helper.getView(R.id.home_item_pifa_num).getLayoutParams();
                // The bought-count label gets the same width as the image so that it lines up
                // under it.
                layoutParams2.width = itemSize;
                break;
            case 2:
                LinearLayout llBg = helper.getView(R.id.home_item_pifa_other_bg);
                //背景色
                String bgcolor = item.getBgcolor();
                // A null or empty bgcolor falls back to a pale default. Any other value must be a
                // colour string that Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                llBg.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bgcolor) ? "#fff9e9" : item.getBgcolor()));
                helper.setText(R.id.home_item_tv_title,item.getSubtitle());
                ViewGroup.LayoutParams layoutParams3 = ((ImageView) helper.getView(R.id.home_item_pifa_type_image)).getLayoutParams();
                layoutParams3.height = itemSize;
                layoutParams3.width = itemSize;
                break;
        }
        // This runs after the switch, so every type loads its picture into the same image id.
        ImageLoader3.loadImageOrGif(context,UrlUtils.toOssUrl(item.getPicurl()),(ImageView) helper.getView(R.id.home_item_pifa_type_image));
    }
}
