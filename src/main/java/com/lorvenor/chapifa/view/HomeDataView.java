/*
 * Home model, products and classify data arrive unwrapped. The outcome of a home action comes as a
 * BaseResponse wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;

public interface HomeDataView extends BaseView {

    /**
     * HomeModel is also the type that UserDataView.showUserHome takes.
     */
    void showHomeModel(HomeModel model);
    void showHomeProducts(HomeProductsModel products);
    void showClassify(HomeClassifyBean classify);
    void onHomeActionResult(BaseResponse<BaseBean> response);
}
