/*
 * The message list and four BaseBean outcomes (delete, action, send and read) arrive as
 * BaseResponse wrappers. Only showGetMsg gets its GetMsgMsgBean unwrapped.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;

public interface ChatView extends BaseView {
    void onChatMsgList(BaseResponse<ChatMsgListBean> response);
    void showGetMsg(GetMsgMsgBean msg);
    void onChatDeleteResult(BaseResponse<BaseBean> response);
    void onChatActionResult(BaseResponse<BaseBean> response);
    void onChatSendResult(BaseResponse<BaseBean> response);
    void onChatReadResult(BaseResponse<BaseBean> response);
}
