/*
 * Loads the unread-user list for an UnreadUsersView, subscribing fetchUnreadUsers on the IO
 * scheduler and passing the full BaseResponse to showUnreadUsers on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.UsersUnreadBean;
import com.lorvenor.chapifa.view.UnreadUsersView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UnreadPresenter extends BasePresenter<UnreadUsersView> {

    private final ApiRepository api;

    public UnreadPresenter(UnreadUsersView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * userId is the only input. The Disposable is registered through addDisposable so the
     * presenter keeps a handle on the in-flight request.
     */
    public void loadUnreadUsers(String userId) {

        api.fetchUnreadUsers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<UsersUnreadBean>>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<UsersUnreadBean>> r) {
                        getView().showUnreadUsers(r);
                    }
                });
    }

}
