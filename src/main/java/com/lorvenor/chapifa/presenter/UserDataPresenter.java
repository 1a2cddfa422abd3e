/*
 * Supplies a UserDataView with user-related data from ApiRepository: home content, settings, a
 * user-data update, shop data and the user centre data. Every method runs its request on the io
 * scheduler, hands the result to the view on the main thread, and registers the subscription
 * through addDisposable. Only updateUserData passes the whole response wrapper; the other four
 * forward getData() alone. The methods share nothing but the repository field, so they can run in
 * any order or concurrently.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.UserDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserDataPresenter extends BasePresenter<UserDataView> {
    private final ApiRepository apiService;

    public UserDataPresenter(UserDataView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * fetchHomeModel takes no arguments, so this method supplies no user identity; the HomeModel
     * goes to showUserHome.
     */
    public void loadHomeData() {
        apiService.fetchHomeModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeModel>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription when it starts; each method in this class
                        // repeats this step.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeModel> response) {
                        getView().showUserHome(response.getData());
                    }
                });
    }

    /**
     * Like loadHomeData, this takes no input and forwards only getData(), here a SettingModel, to
     * showSettings.
     */
    public void loadSettings() {
        apiService.fetchSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SettingModel>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SettingModel> response) {
                        getView().showSettings(response.getData());
                    }
                });
    }

    //用户数据更新
    public void updateUserData(String  id) {
        // id is sent to fetchUserDataUpdate, and the payload arrives as an upDateUserDataModel.
        apiService.fetchUserDataUpdate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<upDateUserDataModel>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<upDateUserDataModel> response) {
                        // Passes the full BaseResponse, so onUserDataUpdated must unwrap getData()
                        // itself, unlike the other callbacks in this class.
                        getView().onUserDataUpdated(response);
                    }
                });
    }

    /**
     * user_id goes to fetchUserShopData, and only the UserShopDataModel reaches showUserShopData.
     */
    public void loadUserShop(String user_id) {
        apiService.fetchUserShopData(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<UserShopDataModel>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserShopDataModel> response) {
                        getView().showUserShopData(response.getData());
                    }
                });
    }

    //用户中心
    public void loadMeUserData(String token) {
        // Keyed by token rather than user_id, unlike loadUserShop. The MeUserDataModel is
        // unwrapped before it reaches showUserData.
        apiService.fetchMyUserData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MeUserDataModel>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MeUserDataModel> response) {
                        getView().showUserData(response.getData());
                    }
                });
    }
}
