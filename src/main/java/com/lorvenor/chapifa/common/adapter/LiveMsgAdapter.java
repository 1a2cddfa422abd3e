/*
 * Renders each live-room chat message as one styled line: the sender's name in a chosen color,
 * followed by a white text span. The message type decides the name color and whether the text is
 * the message content or a fixed phrase. A random index into four color resources is drawn on
 * every bind, so a name's color can change each time its row is rebound. When the chat object is
 * null, or the type is not 0, 3, 7 or 8, the row's text is left as it was.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveChatBean;
import com.lorvenor.chapifa.common.utils.SpanFactory;

import java.util.Random;

public class LiveMsgAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {
    private Random random = new Random();
    private int[] colorResIds = {R.color.font_ffFEE43C, R.color.font_FFF5CD7F, R.color.font_FF5BC7E1, R.color.font_FFFA5787};
    private final Context context;

    public LiveMsgAdapter(Context context) {
        super(R.layout.item_live_msg, null);
        this.context = context;
    }

    /**
     * The index must lie in 0..colorResIds.length-1. The only caller passes
     * random.nextInt(colorResIds.length), which gives 0 to 3.
     */
    private int getColorResource(int i) {
        return colorResIds[i];
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveChatBean liveChatBean) {
        LiveChatBean.ChatBean chatBean = liveChatBean.getChat();
        if (chatBean == null) {
            return;
        }
        // The index is drawn even for types that never use it, such as type 3.
        int i = random.nextInt(colorResIds.length);
        switch (chatBean.getMessagetype()) {
            case 0:
                // fromuserid 为 "0" 时名字用固定颜色
                if (chatBean.getFromuserid().equals("0")) {
                    helper.setText(R.id.tv, SpanFactory.create(context, chatBean.getName() + " ").setForegroundColor(context.getResources().getColor(R.color.com_gold)).append(chatBean.getMsgcontent()).setForegroundColor(context.getResources().getColor(R.color.white)).build()
                    );
                } else {
                    helper.setText(R.id.tv, SpanFactory.create(context, chatBean.getName() + " ").setForegroundColor(context.getResources().getColor(getColorResource(i))).append(chatBean.getMsgcontent()).setForegroundColor(context.getResources().getColor(R.color.white)).build()
                    );
                }

                break;
            case 3:
                // Type 3 always uses the fixed gold name color with the message content.
                helper.setText(R.id.tv, SpanFactory.create(context, chatBean.getName() + " ").setForegroundColor(context.getResources().getColor(R.color.com_gold)).append(chatBean.getMsgcontent()).setForegroundColor(context.getResources().getColor(R.color.white)).build()
                );

                break;
            // Types 7 and 8 ignore the message content and append a fixed phrase after the name.
            case 7:  // 分享直播
                helper.setText(R.id.tv, SpanFactory.create(context, chatBean.getName() + " ").setForegroundColor(context.getResources().getColor(getColorResource(i))).append("分享了直播间").setForegroundColor(context.getResources().getColor(R.color.white)).build()
                );
                break;
            case 8:  // 关注直播
                helper.setText(R.id.tv, SpanFactory.create(context, chatBean.getName() + " ").setForegroundColor(context.getResources().getColor(getColorResource(i))).append("关注了直播间").setForegroundColor(context.getResources().getColor(R.color.white)).build()
                );
                break;
        }

    }
}
