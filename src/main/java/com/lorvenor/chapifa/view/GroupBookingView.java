/*
 * Declares the callbacks for group booking screens, covering booking data, recommendations, group
 * lists, detail pages, an order submit preview, the submitted order and two generic action
 * outcomes. Every callback takes a BaseResponse wrapper, so implementers get the full response
 * rather than a bare bean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;

import java.util.List;

public interface GroupBookingView extends BaseView {
    void showGroupBooking(BaseResponse<GroupBookingBean> groupBookingBeanBaseResponse);

    void showStrictRecommend(BaseResponse<List<StrictRecommendBean>> strictRecommendBeanBaseResponse);

    void showGroupBookList(BaseResponse<List<GroupBookListBean>> groupBookListBeanBaseResponse);

    /**
     * Takes the same GroupBookingBean type as showGroupBooking, so only the method name separates
     * detail results from the main booking data.
     */
    void showGroupBookingDetail(BaseResponse<GroupBookingBean> groupBookingBeanBaseResponse);

    void showPintuanDetail(BaseResponse<PintuanDetailBean> pintuanDetailBeanBaseResponse);

    void showOrderSubmitPreview(BaseResponse<OrderSubmitPreviewBean> orderSubmitPreviewBeanBaseResponse);

    void showGroupOrderSubmit(BaseResponse<GroupOrderSubmitBean> groupOrderSubmitBeanBaseResponse);

    void onGroupActionResult(BaseResponse<BaseBean> baseBean);

    void onGroupBookActionResult(BaseResponse<BaseBean> baseBean);


}
