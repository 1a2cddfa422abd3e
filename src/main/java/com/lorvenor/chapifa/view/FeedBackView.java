/*
 * Declares a single callback that receives MyFeedBackBean directly, without a BaseResponse
 * wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.MyFeedBackBean;

public interface FeedBackView extends BaseView{
	//我的-意见反馈 的view
	void showFeedBack(MyFeedBackBean myFeedBackBean);

}
