/*
 * getHomeData requests the home feed for a HomeDataView through ApiRepository on an io thread and
 * hands the response data to the view on the main thread. The subscription is handed to
 * addDisposable so the presenter holds it with its other subscriptions. Anything other than
 * success is left to ResponseObserver, which is given the view.
 */
package com.lorvenor.chapifa.core.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.view.HomeDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home feed (apphome): banners, menus, columns and recommendations reach showHomeModel as data.
 */
public class HomePresenter extends BasePresenter<HomeDataView> {
    private final ApiRepository apiService;

    public HomePresenter(HomeDataView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    public void getHomeData() {
        apiService.fetchHomePage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeModel>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    // response.getData() is passed on as it is, so whatever the body holds, null
                    // included, reaches showHomeModel.
                    @Override
                    public void onSuccess(BaseResponse<HomeModel> response) { getView().showHomeModel(response.getData()); }
                });
    }
}
