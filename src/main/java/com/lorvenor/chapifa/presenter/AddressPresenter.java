/*
 * Loads a user's address list for AddressView. fetchAddressList runs on the IO scheduler and its
 * result is observed on the Android main thread. Only the list payload reaches showAddresses. The
 * subscription's Disposable is passed to BasePresenter's addDisposable when the request starts.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.AddressView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressPresenter extends BasePresenter<AddressView> {
    private final ApiRepository model = new ApiRepository();

    public AddressPresenter(AddressView view) {
        super(view);
    }

    /**
     * 获取地址列表
     */
    public void loadAddresses(String userId) {
        // userId is forwarded unchanged; nothing here checks it for null or empty.
        model.fetchAddressList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AddressListBean>>>(getView()) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AddressListBean>> response) {
                        // getData() is passed without a null or empty check, so the view receives
                        // whatever list the response holds.
                        getView().showAddresses(response.getData());
                    }

                });
    }
}
