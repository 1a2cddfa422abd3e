/*
 * Integral info arrives unwrapped. The Integer count and the SignInBean sign-in result arrive
 * inside BaseResponse wrappers.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.SignInBean;

public interface IntegralView extends BaseView {
    void showIntegralInfo(IntegralInfoBean info);
    void onIntegralCount(BaseResponse<Integer> response);
    void onSignInResult(BaseResponse<SignInBean> response);
}
