/*
 * Binds delivery-address entries to rows of a list that supports dragging through
 * BaseItemDraggableAdapter: consignee, phone, area plus street address, an edit button reported as
 * a child click, and one of two views chosen by the entry's is_cb flag.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddRessListModel;

import java.util.List;

public class ChatAddressAdapter extends BaseItemDraggableAdapter<AddRessListModel.DataBean, BaseViewHolder> {
    public ChatAddressAdapter(int layoutResId, List<AddRessListModel.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddRessListModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getMobile());
        // Area and address are joined with three spaces, so "A" and "B" give "A   B".
        helper.setText(R.id.tv_address, item.getAreaname() + "   " + item.getAddress());
        helper.addOnClickListener(R.id.iv_bianji);
        // setGone(id, true) makes the view visible in this library, so a set is_cb shows tv_mr and
        // hides cv_moren2; the two views are always in opposite states.
        if (item.isIs_cb()) {
            helper.setGone(R.id.cv_moren2, false);
            helper.setGone(R.id.tv_mr, true);
        } else {
            helper.setGone(R.id.cv_moren2, true);
            helper.setGone(R.id.tv_mr, false);
        }
    }
}
