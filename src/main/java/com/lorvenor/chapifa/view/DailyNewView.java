/*
 * One callback delivers the daily new data still wrapped in BaseResponse, so the implementer
 * receives the whole response.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.DailyNewBean;

public interface DailyNewView extends BaseView{
	//每日上新的view
	void showDailyNew(BaseResponse<DailyNewBean> baseResponse);

}
