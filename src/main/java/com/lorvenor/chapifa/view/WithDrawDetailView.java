/*
 * One callback delivers the withdraw detail as a BaseResponse wrapping a WithDrawDetalBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;

public interface WithDrawDetailView extends BaseView{
     void showWithDrawDetail(BaseResponse<WithDrawDetalBean> mWithDrawDetalBeanBaseResponse);

}
