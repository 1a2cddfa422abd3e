/*
 * One callback that delivers an AfterSaleBean, already unwrapped, to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AfterSaleBean;

public interface AfterSaleView extends BaseView {
    void showAfterSale(AfterSaleBean afterSale);
}
