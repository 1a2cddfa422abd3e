/*
 * Settings, home, user and shop data arrive unwrapped. The result of an update arrives as a
 * BaseResponse wrapper around upDateUserDataModel.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;

public interface UserDataView extends BaseView {

    void showSettings(SettingModel settings);
    /**
     * The same HomeModel type that HomeDataView.showHomeModel takes.
     */
    void showUserHome(HomeModel model);
    void showUserData(MeUserDataModel data);
    void showUserShopData(UserShopDataModel data);
    void onUserDataUpdated(BaseResponse<upDateUserDataModel> response);
}
