/*
 * One callback that passes an unwrapped ShopManageDataBean to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopManageDataBean;

public interface ShopManageView extends BaseView {
    void showShopManageData(ShopManageDataBean data);
}
