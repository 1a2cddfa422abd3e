/*
 * Backs PointView with four requests that share only the repository instance. submitPoints and
 * loadPointInfo report whole BaseResponse<BaseBean> wrappers to two separate callbacks.
 * registerPoints and registerPointsBatch both unwrap a PointRegistBean and deliver it to
 * showPointRegist, so the view cannot tell which of those two produced a result. Every request
 * subscribes on the IO scheduler, observes on the Android main thread and hands its Disposable to
 * addDisposable when it starts.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.PointView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PointPresenter extends BasePresenter<PointView> {
    /**
     * Created once per presenter and reused by all four requests.
     */
    private final ApiRepository model = new ApiRepository();

    public PointPresenter(PointView view) {
        super(view);
    }

    public void submitPoints(String userID, String deviceID) {
        // userID and deviceID are forwarded in that order to updateUserField. The outcome arrives
        // on onPointActionResult.
        model.updateUserField(userID, deviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onPointActionResult(response);
                    }

                });
    }

    public void loadPointInfo(String deviceID) {
        // Only the device id is sent, through clearCartItem. Its result goes to
        // onPointSecondResult, a callback kept apart from onPointActionResult so the view can tell
        // the two replies apart.
        model.clearCartItem(deviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onPointSecondResult(response);
                    }

                });
    }

    public void registerPoints(String userID,
                               String babyName,
                               String phone,
                               String deviceID) {
        // The four Strings reach fetchPointRules by position: userID, babyName, phone, deviceID.
        // None of them is checked here.
        model.fetchPointRules(userID, babyName, phone, deviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> response) {
                        // showPointRegist is shared with registerPointsBatch. If both requests are
                        // in flight, whichever response arrives last is the last one the view
                        // receives.
                        getView().showPointRegist(response.getData());
                    }

                });
    }

    public void registerPointsBatch(String userID,
                                    String startTime,
                                    String endTime,
                                    String type) {
        // startTime, endTime and type are forwarded unchanged to fetchPointHistory. This class
        // checks neither their format nor that the start is before the end.
        model.fetchPointHistory(userID, startTime, endTime, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<PointRegistBean>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PointRegistBean> response) {
                        // getData() is passed without a null check, exactly as in registerPoints.
                        getView().showPointRegist(response.getData());
                    }

                });
    }


}
