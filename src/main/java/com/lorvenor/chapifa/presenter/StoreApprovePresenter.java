/*
 * Handles the store approval screen: loading the approval data and submitting the application
 * form. Both methods subscribe on the io scheduler, report to StoreApproveView on the main thread
 * and pass their Disposable to addDisposable. Loading passes only getData(), while submission
 * passes the whole response.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.StoreApproveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StoreApprovePresenter extends BasePresenter<StoreApproveView> {
    private final ApiRepository api = new ApiRepository();

    public StoreApprovePresenter(StoreApproveView view) { super(view); }

    public void loadStoreApprove(String pageNum) {
        // The single pageNum string is the only request argument.
        api.fetchStoreApproval(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<StoreApproveModel>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<StoreApproveModel> resp) {
                        getView().showStoreApprove(resp.getData());
                    }
                });
    }

    public void submitStoreApply(String nickname, String avatar, String storeName, String idCard, String phone, String wechat, String bizLicense, String foodLicense, String fileName1, String extra, String qq, String email, String address) {
        // The thirteen form strings are forwarded positionally in exactly this order. Because all
        // of them are Strings, reordering parameters here or in submitLongForm still compiles but
        // would file values under the wrong fields.
        api.submitLongForm(nickname, avatar, storeName, idCard, phone, wechat, bizLicense, foodLicense, fileName1, extra, qq, email, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> resp) {
                        // The full BaseBean response goes to onStoreApproveResult, so the view can
                        // read the outcome.
                        getView().onStoreApproveResult(resp);
                    }
                });
    }
}
