/*
 * One callback that passes an unwrapped RecommendBean to the implementing view.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.RecommendBean;

public interface RecommendView extends BaseView {
    void getOrderRecommendProducts(RecommendBean recommendBeans);
}
