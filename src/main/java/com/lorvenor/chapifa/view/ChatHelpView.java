/*
 * Declares three callbacks for a chat help screen: help entries arrive as a bare list, while shop
 * and guess-like lists arrive wrapped in BaseResponse, so the implementer sees the whole response
 * for those two.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.GuessLikeListBean;

import java.util.List;

public interface ChatHelpView extends BaseView{
	void showChatHelp(List<ChatHelpBean> list);
	void showChatShops(BaseResponse<List<ChatShopNewBean>> mBBSBeanBaseResponse);
	void showGuessLikeList(BaseResponse<List<GuessLikeListBean>> mBaseResponse);

	
}
