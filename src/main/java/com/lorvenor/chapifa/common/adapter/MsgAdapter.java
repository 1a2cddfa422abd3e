/*
 * Renders each chat conversation row: avatar, pin button and tag, display name with the search
 * keyword highlighted, unread badge, relative time and a one-line preview of the last message. The
 * preview text is chosen from the message type code. Plain text is shown as is, media and business
 * types get bracketed placeholders, and recalls are worded by comparing the sender with the stored
 * user id. One keyword, set through setKeyword, is shared by every row and is read on each bind.
 * Taps on pin, delete and the row, and long presses on the row, are passed to the adapter's child
 * listeners.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.UserPrefs;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.autolink.AutoLinkMode;

/**
 * 消息适配器
 */
public class MsgAdapter extends BaseQuickAdapter<ChatMsgListBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Shared by all rows; a new value only shows on rows bound after setKeyword is called.
     */
    private String keyword = "";

    public MsgAdapter(int layout_id, Context context) {
        super(layout_id, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgListBean.ListBean item) {
        // Hidden before the null check so a recycled row never keeps an old badge. It is shown
        // again further down only when the unread count is nonzero.
        helper.setGone(R.id.tv_unread_msg_number, false);
        if (item == null)
            return;
        ImageLoader3.loadImageWithResId(context, UrlUtils.toOssUrl(item.getHead_url()), (ImageView) helper.getView(R.id.iv_head), 2131166384);
        boolean isTop = item.isIsTop();
        if (isTop)
            helper.setText(R.id.tv_top, "取消置顶");
        else
            helper.setText(R.id.tv_top, "置顶");
        // The tag visibility and the button label both follow isTop, so a pinned row reads "取消置顶"
        // and shows the tag.
        helper.setGone(R.id.iv_top_tag, isTop);
        //有店铺名时显示店铺名，否则显示昵称
        String name;
        if (TextUtils.isEmpty(item.getShopName()))
            name = item.getNickname();
        else
            name = item.getShopName();
        SpannableStringBuilder name0;
        // Only the first occurrence is highlighted. For example, name "tea shop" with keyword
        // "shop" gives before "tea " and after "", and only "shop" gets the second color.
        if (name.contains(keyword)) {
            int start = name.indexOf(keyword);
            String before = name.substring(0, start);
            String after = name.substring(start + keyword.length(), name.length());
            name0 = SpanFactory.create(context, TextUtils.isEmpty(before) ? "" : before + "")
                    .setForegroundColor(context.getResources().getColor(2131034159))
                    .append(keyword)
                    .setForegroundColor(context.getResources().getColor(2131034113))
                    .append(TextUtils.isEmpty(after) ? "" : after)
                    .setForegroundColor(context.getResources().getColor(2131034159))
                    .build();
        } else {
            // With no match, the whole name is drawn in the normal color.
            name0 = SpanFactory.create(context, TextUtils.isEmpty(name) ? "" : name + "")
                    .setForegroundColor(context.getResources().getColor(2131034159))
                    .build();
        }
        //昵称、店铺名
        helper.setText(R.id.tv_name, name0);
        //未读条数
        int unreadCount = item.getUnreadcount();
        // The count text is always set, but its visibility is decided separately below.
        helper.setText(R.id.tv_unread_msg_number, unreadCount + "");
        //是不是客服
        helper.setGone(R.id.iv_shop_tag, item.getIsservice() == 1);
        //未读消息
        if (unreadCount != 0)
            helper.setGone(R.id.tv_unread_msg_number, true);
        //时间
        String timestamp = DateUtils.formatRelativeTime(item.getTimestamp());
        ((EmojiconTextView) helper.getView(R.id.tv_msg)).addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);
        helper.setText(R.id.time, timestamp);
        //预览
        int type = item.getMessageType();
        String message = item.getMsg();
        // Types 100 to 103 wrap the raw message, so "abc" shows as "[abc]". Any code not listed
        // falls to the default placeholder.
        switch (type) {
            case 0://文本
                helper.setText(R.id.tv_msg, message);
                break;
            case 1://图片
                helper.setText(R.id.tv_msg, "[图片]");
                break;
            case 2://语音
                helper.setText(R.id.tv_msg, "[语音]");
                break;
            case 3://商品
                helper.setText(R.id.tv_msg, "[商品]");
                break;
            case 7://优惠卷
                helper.setText(R.id.tv_msg, "[优惠券]");
                break;
            case 8://收货地址
                helper.setText(R.id.tv_msg, "[收货地址]");
                break;
            case 10://订单
                helper.setText(R.id.tv_msg, "[订单消息]");
                break;
            case 11://系统消息
                helper.setText(R.id.tv_msg, "[系统消息]");
                break;
            case 100:
                helper.setText(R.id.tv_msg, "[" + message + "]");
                break;
            case 101:
                helper.setText(R.id.tv_msg, "[" + message + "]");
                break;
            case 102:
                helper.setText(R.id.tv_msg, "[" + message + "]");
                break;
            case 103:
                helper.setText(R.id.tv_msg, "[" + message + "]");
                break;
            case 5://撤回消息
                int fromUserId = item.getFromUserId();
                // The stored id is a String, so the int sender id is turned into text first; for
                // example, 42 matches "42".
                if (UserPrefs.getUserId().equals(fromUserId + "")) {//自己撤回消息
                    helper.setText(R.id.tv_msg, "你撤回了一条消息");
                } else {//对方撤回消息
                    helper.setText(R.id.tv_msg, "对方撤回了一条消息");
                }
                break;
            default:
                helper.setText(R.id.tv_msg, "[其他消息]");
                break;
        }
        // These only register the child ids. The actual handling lives in the listeners set on
        // this adapter by its owner.
        helper.addOnClickListener(R.id.tv_top,R.id.tv_delete,R.id.item);
        helper.addOnLongClickListener(R.id.item);
    }

    /**
     * Does not rebind anything itself; rows pick up the keyword the next time they are bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
