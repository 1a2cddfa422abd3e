/*
 * Declares red packet callbacks, each taking a BaseResponse: info, share apply data, Hb info and
 * RedPackZuLi data, plus two callbacks of the same BaseResponse<BaseBean> type.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;

public interface RedPacketInfoView extends BaseView{
    void showRedPacketInfo(BaseResponse<RedPacketInfoBean> packetInfoBaseBean);
    void showShareApply(BaseResponse<ShareApplyBean> shareApplyBeanBaseBean);
    void onRedPacketActionResult(BaseResponse<BaseBean> baseResponse);
    void showHbInfo(BaseResponse<HbInfoBean> baseResponse);
    void showRedPackZuLi(BaseResponse<RedPackZuLiBean> baseResponse);
    /**
     * Shares its parameter type with onRedPacketActionResult, so implementers must keep the two
     * outcomes apart by method.
     */
    void onRedPackActionDone(BaseResponse<BaseBean> baseResponse);
}
