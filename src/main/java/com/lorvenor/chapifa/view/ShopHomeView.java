/*
 * Home, info and product beans arrive unwrapped. Three BaseBean outcomes arrive as BaseResponse
 * wrappers, each through its own method.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;

public interface ShopHomeView extends BaseView {

    void showShopHome(ShopHomeBean shop);
    void showShopInfo(ShopInfoBean info);
    void showShopHomeProduct(ShopHomeProductBean product);
    void onShopHomeActionResult(BaseResponse<BaseBean> response);


    /**
     * Follow and edit share their payload type with onShopHomeActionResult, so only the method
     * name separates them.
     */
    void onShopFollowResult(BaseResponse<BaseBean> response);
    void onShopEditResult(BaseResponse<BaseBean> response);
}
