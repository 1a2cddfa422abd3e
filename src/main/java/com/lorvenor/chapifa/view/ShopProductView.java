/*
 * One callback that passes an unwrapped ShopProductBean to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopProductBean;

public interface ShopProductView extends BaseView {
    void showShopProducts(ShopProductBean products);
}
