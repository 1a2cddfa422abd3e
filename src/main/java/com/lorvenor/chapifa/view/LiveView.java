/*
 * Live callbacks, every one of which takes a BaseResponse wrapper. The payloads are a live list,
 * start info, goods, a room, tags, an Integer count, an info bean, and six BaseBean outcomes.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;

import java.util.List;

public interface LiveView extends BaseView {
    void onLiveList(BaseResponse<LiveListBean> response);
    void onLiveStartInfo(BaseResponse<LiveStartInfoBean> response);
    void onLiveGoodsList(BaseResponse<List<LiveGoodsBean>> response);
    void onLiveNoticeResult(BaseResponse<BaseBean> response);
    void onRoomCreated(BaseResponse<CreatRoomBean> response);
    /**
     * Tags arrive as plain Strings rather than as beans.
     */
    void onLiveTags(BaseResponse<List<String>> response);
    void onLiveCount(BaseResponse<Integer> response);
    void onLiveFollowResult(BaseResponse<BaseBean> response);
    void onLiveShareResult(BaseResponse<BaseBean> response);
    void onLiveInfo(BaseResponse<LiveInfoBean> response);
    void onLiveActionResult(BaseResponse<BaseBean> response);
    /**
     * The generic result and the action result share one payload type with four other callbacks,
     * so only the method called tells them apart.
     */
    void onLiveGenericResult(BaseResponse<BaseBean> response);
    void onLiveStopResult(BaseResponse<BaseBean> response);
}
