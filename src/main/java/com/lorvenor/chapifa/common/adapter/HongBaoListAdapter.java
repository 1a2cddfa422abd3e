/*
 * Binds one red-packet record row. It shows the add time as MM-dd, the amount followed by 元, and
 * the change description, falling back to a fixed label when that is empty. A bottom divider is
 * toggled by comparing the row's adapter position with the data size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class HongBaoListAdapter extends BaseQuickAdapter<HongBaoListBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * The row layout is supplied by the caller, and the data starts null.
     */
    public HongBaoListAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HongBaoListBean.ListBean item) {
        Date d = DateUtils.parseDateSafe(item.getAddtime());
        helper.setText(R.id.list_item_date_text_c, DateUtils.formatDate(d, "MM-dd"));
        helper.setText(R.id.list_item_money_text_view,item.getAmount()+" 元");
        List<HongBaoListBean.ListBean> data = getData();
        // setGone(id, true) makes the divider VISIBLE only when the adapter position equals the
        // data size. Adapter positions count header views, so with one header the last of five
        // items sits at position 5.
        if (data.size() == helper.getAdapterPosition()){
            helper.setGone(R.id.line_bottom,true);
        } else {
            helper.setGone(R.id.line_bottom,false);
        }

        String desc = item.getChange_desc();
        // An empty or null description falls back to a fixed label.
        helper.setText(R.id.list_item_date_text_name,TextUtils.isEmpty(desc)?"每日红包":desc);

    }
}
