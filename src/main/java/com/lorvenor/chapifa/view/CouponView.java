/*
 * Coupon callbacks, all taking BaseResponse wrappers: a list of user coupons, a MainCouponModel,
 * and two BaseBean outcomes that are kept apart only by separate methods.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.UserCouponListBean;

import java.util.List;

public interface CouponView extends BaseView {
    void onUserCouponList(BaseResponse<List<UserCouponListBean>> response);
    void onMainCoupon(BaseResponse<MainCouponModel> response);
    void onCouponActionResult(BaseResponse<BaseBean> response);
    void onCouponOtherResult(BaseResponse<BaseBean> response);
}
