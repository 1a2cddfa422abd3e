/*
 * Shows chat suggestion titles, each drawn over one background resource shared by all rows;
 * setBackgroundRes changes it and rebinds every row.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatTextModel;

public class ChatNeedAdapter extends BaseQuickAdapter<ChatTextModel.ChatNeedBean, BaseViewHolder> {

    /**
     * Background for every row until setBackgroundRes replaces it.
     */
    private int backgroundRes = R.mipmap.xhd_liaotiance1;

    public ChatNeedAdapter() {
        super(R.layout.item_chat_need, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTextModel.ChatNeedBean item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        helper.setBackgroundRes(R.id.tv_item_name, backgroundRes);
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        // A full refresh is needed because every row reads this field when bound.
        notifyDataSetChanged();
    }
}
