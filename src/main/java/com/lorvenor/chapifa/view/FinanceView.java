/*
 * Two callbacks each take an unwrapped bean: one the finance detail data, the other a
 * UuserOrderStjBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;

public interface FinanceView extends BaseView{
	//我的-财务明细 的view
	void showFinance(FinanceBean financeBean);
	void showUserOrderStj(UuserOrderStjBean uuserOrderStjBean);

}
