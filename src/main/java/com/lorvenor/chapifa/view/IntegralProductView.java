/*
 * One callback that passes an unwrapped IntegralProductBean to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.IntegralProductBean;

public interface IntegralProductView extends BaseView {
    void showIntegralProducts(IntegralProductBean products);
}
