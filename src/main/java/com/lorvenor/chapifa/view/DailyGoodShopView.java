/*
 * Declares the callbacks for a daily good shop screen, each taking an unwrapped bean: the tab
 * data, the shop list and a store ad.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;

public interface DailyGoodShopView extends BaseView {
    void showDailyGoodShopTab(DailyGoodShopTabBean dailyGoodShopTabBean);

    void showDailyGoodShopList(DailyGoodShopListBean dailyGoodShopListBean);

    void showStoreAd(StoreAdBean storeAdBean);

}
