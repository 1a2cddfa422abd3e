/*
 * Lists report reasons as rows with a radio-style indicator and the reason text. The indicator
 * shows the checked drawable when the bean's check flag is set and the unchecked one otherwise.
 * Because the selection lives in the beans, changing it requires updating a bean and rebinding its
 * row.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveReportTypeBean;

public class LiveReportAdapter extends BaseQuickAdapter<LiveReportTypeBean, BaseViewHolder> {
    public LiveReportAdapter() {
        super(R.layout.item_live_report, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportTypeBean liveReportBean) {
        helper.setImageResource(R.id.ivChecked, liveReportBean.isCheck() ? R.drawable.radio_button_checked_checked : R.drawable.radio_button_check_nochecked);
        helper.setText(2131232894, liveReportBean.getReason());
    }
}
