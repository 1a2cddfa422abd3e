package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatMsgListFModel;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.image.UrlUtils;

public class ChatMsgAdapter extends BaseQuickAdapter<ChatMsgListFModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    protected ChatMsgAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgListFModel.DataBean.ListBean item) {
        context = helper.itemView.getContext();
        // The badge is hidden before the null check, so a recycled row never shows a stale count,
        // even for a null item.
        helper.setGone(R.id.tv_num, false);
        if (item == null) {
            return;
        }
        ImageView iv_image = helper.getView(R.id.iv_head);
        String head_url = item.getHead_url();
        ImageLoader3.loadImageWithResId(context, UrlUtils.toOssUrl(head_url), iv_image, R.mipmap.default4);
        // The action label flips between pin and unpin, and the pinned marker follows the same
        // flag.
        boolean istop = item.isIsTop();
        if (istop) {
            helper.setText(R.id.tv_zhiding, "取消置顶");
        } else {
            helper.setText(R.id.tv_zhiding, "置顶");
        }
        helper.setGone(R.id.tv_isTop, istop);
        helper.setText(R.id.tv_nickname, item.getNickname());
        // A null shop name is cleared to "" so a recycled row doesn't keep another chat's shop.
        if (item.getShopName() != null) {
            helper.setText(R.id.tv_shop_name, item.getShopName());
        } else {
            helper.setText(R.id.tv_shop_name, "");
        }
        int unreadCount = item.getUnreadcount();
        helper.setText(R.id.tv_num, unreadCount + "");
        // The badge shows only for a non-zero count, so zero unread leaves it hidden.
        if (unreadCount != 0) {
            helper.setGone(R.id.tv_num, true);
        }
        helper.setText(R.id.time, DateUtils.formatRelativeTime(item.getTimestamp()));
        // Types 0, 1, 2, 3, 5, 7 and 8 have previews. Anything else, including 4 and 6, falls to
        // the unknown label.
        int msgType = item.getMessageType();
        if (msgType == 0) {
            helper.setText(R.id.tv_last_msg, item.getMsg());
        } else if (msgType == 1) {
            helper.setText(R.id.tv_last_msg, "[图片]");
        } else if (msgType == 2) {
            helper.setText(R.id.tv_last_msg, "[语音]");
        } else if (msgType == 3) {
            helper.setText(R.id.tv_last_msg, "[商品]");
        } else if (msgType == 5) {
            int fromUserId = item.getFromUserId();
            // A recall is attributed to the current user when the stored user id string equals
            // fromUserId as text.
            if (PreferenceUtils.getUserId().equals(fromUserId + "")) {
                helper.setText(R.id.tv_last_msg, "你撤回了一条消息");
            } else {
                helper.setText(R.id.tv_last_msg, "对方撤回了一条消息");
            }
        } else if (msgType == 7) {
            helper.setText(R.id.tv_last_msg, "[优惠券]");
        } else if (msgType == 8) {
            helper.setText(R.id.tv_last_msg, "[收货地址]");
        } else {
            helper.setText(R.id.tv_last_msg, "[未知类型]");
        }
        helper.addOnClickListener(R.id.tv_zhiding, R.id.tv_delate,
                R.id.head_layout);
    }


}
