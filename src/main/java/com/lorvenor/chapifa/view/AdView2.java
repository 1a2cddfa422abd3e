/*
 * Declares ad callbacks: ads arrive as a plain list and the baby promote list as a bare bean,
 * while a generic action outcome and the submitted ad order arrive wrapped in BaseResponse.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;

import java.util.List;

public interface AdView2 extends BaseView{
    void showAdList(List<AdListBean> adListBaseResponse);
    void onAdActionResult(BaseResponse<BaseBean> adActionResult);
    void showAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> submitAdOrderBean);

    void showBabyPromoteList(BabyPromoteListBean babyPromoteListBean);
}
