/*
 * Draws the tab row at the top of the daily good shop page. The tab whose adapter position equals
 * selectedPosition gets an underline and 18 sp text. The other tabs get 16 sp text with the
 * underline hidden. Taps on a tab are forwarded to the item-child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.DailyGoodShopTobModel;

//每日好店页面的顶部适配器
public class DailyGoodShopTopRecyAdapter extends BaseQuickAdapter<DailyGoodShopTobModel.DataBean.DsBean, BaseViewHolder> {


    /**
     * Starts at 0, so the first tab is drawn as selected unless this field changes.
     */
    private int selectedPosition;


    /**
     * Because the constructor is protected, only subclasses and classes in this package can create
     * the adapter. It passes 0 as the layout resource.
     */
    protected DailyGoodShopTopRecyAdapter() {
        super(0);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyGoodShopTobModel.DataBean.DsBean dsBean) {
        if(baseViewHolder.getAdapterPosition() == selectedPosition) {
            baseViewHolder.setVisible(R.id.view_main_tag_line, true);
            baseViewHolder.setTextColor(R.id.tv_main_menu_text, Color.parseColor("#ffffff"));
            ((TextView)baseViewHolder.getView(R.id.tv_main_menu_text)).setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 18);
        } else {
            baseViewHolder.setTextColor(R.id.tv_main_menu_text, Color.parseColor("#ffffff"));
            ((TextView)baseViewHolder.getView(R.id.tv_main_menu_text)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // setVisible(false) makes the underline INVISIBLE rather than GONE, so a tab keeps the
            // same height whether it is selected or not.
            baseViewHolder.setVisible(R.id.view_main_tag_line, false);
        }
        baseViewHolder.setText(R.id.tv_main_menu_text, dsBean.getTitle());
        baseViewHolder.addOnClickListener(R.id.ll_main_tag_parent);


    }
}
