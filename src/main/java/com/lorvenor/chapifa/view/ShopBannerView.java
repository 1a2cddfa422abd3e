package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;

import java.util.List;

public interface ShopBannerView extends BaseView{
    void showShopBanners(List<ShopBannerListBean> shopBannerListBeanList);
    /**
     * Save, sort and delete share one result type; separate methods tell the outcomes apart.
     */
    void onBannerSaveResult(BaseResponse<BaseBean> baseResponse);
    void onBannerSortResult(BaseResponse<BaseBean> baseResponse);
    void onBannerDeleteResult(BaseResponse<BaseBean> baseResponse);
}
