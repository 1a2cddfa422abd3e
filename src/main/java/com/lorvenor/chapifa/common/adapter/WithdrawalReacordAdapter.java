/*
 * Shows withdrawal records. Each row gets the title, the formatted amount and the date, plus a
 * status text whose color depends on the numeric state. The layout id comes from the caller and
 * must contain the four view ids used here.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.WithdrawalRecordModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;

public class WithdrawalReacordAdapter extends BaseQuickAdapter<WithdrawalRecordModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public WithdrawalReacordAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordModel.DataBean.ListBean item) {
        helper.setText(R.id.tixian_way_item_widthdrawal_tv, item.getTitle())
                .setText(R.id.amount_item_widthdrawal_tv, "" + AppUtils2.formatPrice(item.getAllamount()))
                .setText(R.id.date_item_widthdrawal_tv, item.getDate());
        int state = item.getState();
        TextView tv = helper.getView(R.id.state_item_widthdrawal_tv);
        // States 0 and 1 share one color and state 2 gets another, and both branches show
        // getStatus(). For any other state the status view keeps the text and color that the
        // layout or an earlier bind left there.
        switch (state) {
            case 0:
            case 1:
                tv.setTextColor(context.getResources().getColor(R.color.color_fbd55d));
                tv.setText(item.getStatus());
                break;
            case 2:
                tv.setTextColor(context.getResources().getColor(R.color.toolbar_color));
                helper.setText(R.id.state_item_widthdrawal_tv, item.getStatus());
                break;
        }

    }
}
