/*
 * Delivers a recommendation bean and an activities list bean, both unwrapped. The activities type
 * is shared with StrictRecommendView.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;

public interface HomeRecommendView extends BaseView {

    void showRecommend(SelectionRecommendBean recommend);
    void showActivities(HomeActivitisListBean activities);
}
