/*
 * Cart contents arrive in a BaseResponse wrapper, while messages arrive as a plain String with no
 * wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopCarListBean;

public interface ShopCarView extends BaseView {
    void onShopCarLoaded(BaseResponse<ShopCarListBean> response);
    void showShopCarMessage(String message);
}
