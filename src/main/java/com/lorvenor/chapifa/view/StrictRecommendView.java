/*
 * A recommendation list, an activities bean and a PointRegistBean arrive unwrapped. Three BaseBean
 * outcomes arrive as BaseResponse wrappers.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;

import java.util.List;

public interface StrictRecommendView extends BaseView {
    void showStrictRecommends(List<StrictRecommendBean> recommends);
    void showRecommendActivities(HomeActivitisListBean activities);
    /**
     * Takes the same PointRegistBean type as PointView and PointRegistView, so one bean instance
     * can be handed to all three.
     */
    void showRecommendPoints(PointRegistBean registration);
    void onStrictResult(BaseResponse<BaseBean> response);
    void onStrictActionResult(BaseResponse<BaseBean> response);
    void onStrictSubmitResult(BaseResponse<BaseBean> response);
}
