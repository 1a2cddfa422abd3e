/*
 * Callbacks for ad screens. Four of them get the whole BaseResponse wrapper. Only showAdList and
 * showBabyPromoteList get their data already unwrapped, as a list and as a bean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;

import java.util.List;

public interface AdView extends BaseView {
    /**
     * Sample pictures come as a list inside the wrapper, not as a single bean.
     */
    void onSamplePictures(BaseResponse<List<SamplePictureBean>> response);
    void onSubmitAdOrder(BaseResponse<SubmitAdOrderBean> response);
    void onAdSubmitStatus(BaseResponse<BaseBean> response);
    void showAdList(List<AdListBean> ads);
    void showBabyPromoteList(BabyPromoteListBean list);
    void onAdActionResult(BaseResponse<BaseBean> response);
}
