/*
 * Binds the flash-sale time slots. Each slot gets a shared width and a highlight when it sits at
 * the selected position. It also gets a state label from comparing its start time with the
 * server's current time, and its start date. setSelectedPosition moves the highlight and rebinds
 * every slot. Slot taps reach the base adapter's child-click callback through ll_conter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SeckillDataModel;
import com.lorvenor.chapifa.common.utils.DateUtils;

public class SeckillTopRecyAdapter extends BaseQuickAdapter<SeckillDataModel.DataBean,BaseViewHolder> {

    private int itemWidth;
    private int selectedPosition;

    protected SeckillTopRecyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillDataModel.DataBean item) {

       final View view = helper.getView(R.id.ll_conter);
        // The width is applied in a posted task so the view already has layout params when it
        // runs. Every slot gets the same itemWidth once it has been set.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (itemWidth > 0) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
               lp.width = itemWidth;
                view.setLayoutParams(lp);
                }
            }
        });


        // The selected slot uses white text at 16sp and 12sp, and the others use the dimmer color
        // at 14sp and 10sp. Both branches set all four values, so a recycled slot is always reset.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_state,Color.parseColor("#ffffff"));
            ((TextView)helper.getView(R.id.tv_time)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            ((TextView)helper.getView(R.id.tv_state)).setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        } else {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ffbebe"));
            helper.setTextColor(R.id.tv_state,Color.parseColor("#ffbebe"));
            ((TextView)helper.getView(R.id.tv_time)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            ((TextView)helper.getView(R.id.tv_state)).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        }
        // The three times arrive as strings of milliseconds and must be numeric, because
        // Long.parseLong throws NumberFormatException for null or non-numeric text.
        Long datenow = Long.parseLong(item.getDatenow());
        Long begintime = Long.parseLong(item.getBegintime());
        Long.parseLong(item.getEndtime());
        // Only a strictly earlier start counts as running: begintime 1000 with datenow 2000 shows
        // 抢购中, while equal values fall to 即将开始.
        if (begintime<datenow){
            helper.setText(R.id.tv_state,"抢购中");
        }else {
            helper.setText(R.id.tv_state,"即将开始");
        }

        // Only the start date is shown, formatted by DateUtils.formatMillis with the "MM-dd "
        // pattern.
        helper.setText(R.id.tv_time, DateUtils.formatMillis(begintime, "MM-dd ") );
        helper.addOnClickListener(R.id.ll_conter);

    }

    /**
     * Refreshes every slot so only the picked one is highlighted.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
