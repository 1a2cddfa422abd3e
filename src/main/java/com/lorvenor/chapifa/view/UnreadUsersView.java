/*
 * One callback delivers the unread users as a BaseResponse wrapping a list of UsersUnreadBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.UsersUnreadBean;

import java.util.List;

public interface UnreadUsersView extends BaseView {
	void showUnreadUsers(BaseResponse<List<UsersUnreadBean>> userUnreadBeanList);
}
