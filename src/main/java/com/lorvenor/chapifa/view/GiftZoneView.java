/*
 * Declares two callbacks for a gift zone screen: home activities arrive as an unwrapped list bean,
 * and recommendations as a BaseResponse wrapping a list.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;

import java.util.List;

public interface GiftZoneView extends BaseView {
    void showHomeActivities(HomeActivitisListBean listBean);
    void showGiftZoneRecommend(BaseResponse<List<GiftZoneRecommendBean>> baseResponse);
}
