/*
 * Binds one red-packet payment row. It shows the add time as MM-dd and the amount with a leading
 * minus sign and 元. The change description falls back to AppUtils.getDefaultChangeDesc when empty.
 * A bottom divider is toggled by comparing the adapter position with the data size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class HongBaoPayListAdapter extends BaseQuickAdapter<RedPagePayBean.ListBean, BaseViewHolder> {
    private Context context;
    public HongBaoPayListAdapter( Context context) {
        // The layout is fixed to item_hb_pay_list, and the data starts null.
        super(R.layout.item_hb_pay_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPagePayBean.ListBean item) {
        Date d = DateUtils.parseDateSafe(item.getAddtime());
        helper.setText(R.id.list_item_date_text_c, DateUtils.formatDate(d, "MM-dd"));
        // The "-" is prepended as text, so a negative amount would show two minus signs.
        helper.setText(R.id.list_item_money_text_view,"-"+item.getAmount()+" 元");
        List<RedPagePayBean.ListBean> data = getData();
        // The divider is VISIBLE only when the adapter position equals the data size; adapter
        // positions include any header views.
        if (data.size() == helper.getAdapterPosition()){
            helper.setGone(R.id.line_bottom,true);
        } else {
            helper.setGone(R.id.line_bottom,false);
        }

        String desc = item.getChange_desc();
        // The fallback text comes from AppUtils using the context given to the constructor.
        helper.setText(R.id.list_item_date_text_name,TextUtils.isEmpty(desc)?AppUtils.getDefaultChangeDesc(context):desc);

    }
}
