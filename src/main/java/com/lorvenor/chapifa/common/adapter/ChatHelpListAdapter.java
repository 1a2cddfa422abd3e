/*
 * Lists help article titles and hides view_top on the last row only.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatHelpBean;

import java.util.List;

public class ChatHelpListAdapter extends BaseQuickAdapter<ChatHelpBean.ListBean, BaseViewHolder> {
    private final Context context;

    public ChatHelpListAdapter(Context context, List<ChatHelpBean.ListBean> list) {
        super(R.layout.item_chat_help_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatHelpBean.ListBean item) {
        helper.setText(R.id.tv_info_title,item.getInfoTitle());
        // With five items only layout position 4 hides view_top; every other row shows it.
        if (helper.getLayoutPosition()==getData().size()-1){
            helper.setGone(R.id.view_top,false);
        }else {
            helper.setGone(R.id.view_top,true);
        }
    }
}
