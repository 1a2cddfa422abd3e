/*
 * One callback delivers VIP information as a BaseResponse wrapping a VipShowBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.VipShowBean;

public interface VipShowView extends BaseView {
	void showVipInfo(BaseResponse<VipShowBean> mBaseResponse);
}
