package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.JianDingModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;

/**
 * Lists model options, each with a title, an optional bracketed short title and a price in 元. One
 * marker view is shown only on the row whose adapter position equals selectedPosition.
 */
public class JianDingAdapter extends BaseQuickAdapter<JianDingModel.DataBean.DsBean, BaseViewHolder> {


    /**
     * Row index of the marked row. It starts at 0, so row 0 is marked until the value changes.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, JianDingModel.DataBean.DsBean item) {
        int position = helper.getAdapterPosition();

        if (selectedPosition == position) {
            // In this library, setGone's boolean means visible: true shows the view and false sets
            // it to GONE.
            helper.setGone(R.id.nimageview, true);
        } else {
            helper.setGone(R.id.nimageview, false);
        }

        String short_title = item.getShort_title() == null ? "" : item.getShort_title();

        // Only spaces are stripped for the empty test. A short title of "B" becomes "(B)", null
        // adds nothing, and a string of only spaces is appended as it is without brackets.
        if (!short_title.replaceAll(" ", "").equals("")) {
            short_title = "("+short_title+")";
        }

        helper.setText(R.id.tv_model_name, item.getTitle()+short_title);
        helper.setText(R.id.tv_model_price, AppUtils2.formatPrice(item.getPrice()) + "元");

        // Clicks on the row container are sent to the adapter's child-click listener.
        helper.addOnClickListener(R.id.qmuilayout);
    }

    protected JianDingAdapter() {
        super(0);
    }
}
