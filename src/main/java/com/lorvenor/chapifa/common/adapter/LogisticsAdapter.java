/*
 * Draws a tracking timeline. Each trace's accept time is parsed and split into a month-day label
 * and an hour-minute label, shown next to the station text. The first data row, counted after any
 * header views, gets the green dot and orange text; every other row gets a gray dot and gray text.
 * Both branches set the dot and all three text colors, so a recycled row never keeps the wrong
 * style.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogisticsModel;
import com.lorvenor.chapifa.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsModel.DataBean.ExpressBean.TracesBean, BaseViewHolder> {
    private Context context;

    public LogisticsAdapter(int layoutResId, List<LogisticsModel.DataBean.ExpressBean.TracesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsModel.DataBean.ExpressBean.TracesBean item) {
        Date date = DateUtils.parseDateSafe(item.getAcceptTime());
        // "MM-dd" and the 24-hour "HH:mm" split one time; 14:05 on 7 March gives "03-07" and
        // "14:05".
        String month = DateUtils.formatDate(date, "MM-dd");
        String p = DateUtils.formatDate(date, "HH:mm");
        helper.setText(R.id.tv1, month);
        helper.setText(R.id.tv2, p);
        helper.setText(R.id.text, item.getAcceptStation());

        // Subtracting the header count turns the adapter position into a data index. With one
        // header, adapter position 1 is the newest trace and is highlighted.
        if ((helper.getAdapterPosition() - getHeaderLayoutCount()) == 0) {
            ((ImageView) helper.getView(R.id.dotImageView)).setImageDrawable(context.getResources().getDrawable(R.drawable.shape_green));
            helper.setTextColor(R.id.tv1, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tv2, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.text, Color.parseColor("#e6841b"));
        } else {
            ((ImageView) helper.getView(R.id.dotImageView)).setImageDrawable(context.getResources().getDrawable(R.drawable.shape_gary));
            helper.setTextColor(R.id.tv1, Color.parseColor("#a0a0a0"));
            helper.setTextColor(R.id.tv2, Color.parseColor("#a0a0a0"));
            helper.setTextColor(R.id.text, Color.parseColor("#a0a0a0"));
        }
    }
}
