/*
 * One callback takes a BaseResponse<Object>, whose payload type is left open, while the HongBao
 * list and the RedPagePay data arrive as unwrapped beans.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;

public interface RedPacketPayView extends BaseView {
    void onRedPacketResult(BaseResponse<Object> baseResponse);

    void showHongBaoList(HongBaoListBean hongBaoListBean);

    void showRedPagePay(RedPagePayBean redPagePayBean);
}
