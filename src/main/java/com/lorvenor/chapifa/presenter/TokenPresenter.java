/*
 * Requests a string result for a given url from fetchUploadToken on the io scheduler. The whole
 * response is delivered to StringResultView on the main thread, and the Disposable is registered
 * through addDisposable.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.StringResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TokenPresenter extends BasePresenter<StringResultView> {
    private final ApiRepository api = new ApiRepository();

    public TokenPresenter(StringResultView view) {
        super(view);
    }

    public void loadText(String url) {
        api.fetchUploadToken(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> resp) {
                        // Passes the full BaseResponse rather than the string payload, so the view
                        // reads the value itself.
                        getView().showStringResult(resp);
                    }
                });
    }
}
