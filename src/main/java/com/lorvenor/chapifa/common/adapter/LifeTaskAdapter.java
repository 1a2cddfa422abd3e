/*
 * Lists life tasks with an icon resource, a title, a progress text and a two-part subtitle span.
 * The button's text and style depend on the row's position and, for the first row, on the task
 * status. Button taps go to the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.common.utils.SpanFactory;

public class LifeTaskAdapter extends BaseQuickAdapter<ChaDianLifeBean.TaskBean, BaseViewHolder> {

    private final Context context;

    public LifeTaskAdapter(Context context) {
        super(R.layout.layout_item_life_task, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaDianLifeBean.TaskBean item) {
        // A status above 0 picks the checked-in label for the first row.
        int status = item.getStatus();

        helper
                .setText(R.id.tv_integral, SpanFactory.create(context, item.getSubTitle())
                        .append(item.getSsubTitle())
                        .setForegroundColor(context.getResources().getColor(R.color.color_theme))
                        .build()
                ).setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_trace, item.getProgress());
        ImageView ivTask = helper.getView(R.id.iv_task);
        ivTask.setImageResource(item.getImgRes());
        Button btnSubmit = helper.getView(R.id.btn_submit);

        // The style is chosen by layout position, not by item data. Only positions 0 and 1 are
        // styled here, and other rows keep whatever their view already shows.
        switch (helper.getLayoutPosition()) {
            case 0:
                if (status > 0) {
                    btnSubmit.setText("已签到");
                } else {
                    btnSubmit.setText("签到");
                }
                // Row 0 gets a filled round background with white text, whatever its status.
                btnSubmit.setBackgroundResource(R.drawable.bg_btn_round);
                btnSubmit.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 1:
                btnSubmit.setText("去完成 >");
                // Row 1 gets an outlined round background with theme-coloured text.
                btnSubmit.setBackgroundResource(R.drawable.bg_btn_round_boder_stroke);
                btnSubmit.setTextColor(context.getResources().getColor(R.color.color_theme));
                break;
        }

        helper.addOnClickListener(R.id.btn_submit);
    }
}
