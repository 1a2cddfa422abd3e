/*
 * Fills each feedback row with its number, type, time, description and reply text, and shows the
 * reply block only when a reply exists.
 */
package com.lorvenor.chapifa.common.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyFeedBackBean;

//我的反馈
public class FeedBackListAdapter extends BaseQuickAdapter<MyFeedBackBean.ListBean.DsBean,BaseViewHolder> {

    public FeedBackListAdapter() {
        super(R.layout.item_feedback_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedBackBean.ListBean.DsBean item) {
        // A null reply is written as empty text.
        helper.setText(R.id.fdNo,"反馈编号:"+item.getId())
            .setText(R.id.fdType,"类型:"+item.getFeedbackType())
                .setText(R.id.fdTime,item.getAddtime())
                .setText(R.id.feedback_reason,item.getDescription())
                .setText(R.id.feedback_reply,TextUtils.isEmpty(item.getReplyContent())?"":item.getReplyContent());
        // A null or empty reply hides tip_linear; any other text shows it.
        helper.setGone(R.id.tip_linear,!TextUtils.isEmpty(item.getReplyContent()));
    }
}
