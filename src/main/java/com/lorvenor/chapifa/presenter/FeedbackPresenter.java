/*
 * Submits one feedback entry through ApiRepository.fetchFeedbackList and shows the returned
 * MyFeedBackBean on a FeedBackView. The call runs on the IO scheduler and the data is delivered on
 * the main thread; only onSubscribe and onNext are overridden, so error and completion handling
 * come from ResponseObserver itself.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.MyFeedBackBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.FeedBackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedBackView> {
    private final ApiRepository apiService;

    public FeedbackPresenter(FeedBackView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * All four strings are passed in the same order to fetchFeedbackList; nothing is validated
     * here, so empty content is still sent.
     */
    public void submitFeedback(String navId, String proId, String content, String dataInfo) {
        apiService.fetchFeedbackList(navId, proId, content, dataInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MyFeedBackBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onNext(BaseResponse<MyFeedBackBean> response) { getView().showFeedBack(response.getData()); }
                });
    }
}
