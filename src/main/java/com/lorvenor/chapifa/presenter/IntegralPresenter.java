/*
 * Feeds a ChaDianLifeView with point-related data from ApiRepository: a points summary, a list of
 * ChaDianLifeBean entries and an integer count. Each method runs its request on the io scheduler,
 * delivers the result on the main thread and registers the subscription through addDisposable. The
 * methods share only the repository field, so they can be called in any order.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ChaDianLifeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IntegralPresenter extends BasePresenter<ChaDianLifeView> {
    private final ApiRepository apiService;

    public IntegralPresenter(ChaDianLifeView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * 获取茶点人生  总积分
     * @param user_id
     */
    public void getIntegralInfo(String user_id) {
        apiService.fetchIntegralInfo(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<IntegralInfoBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<IntegralInfoBean> response) {
                        // Only getData() reaches showLifeIntegralInfo, so the view gets the
                        // IntegralInfoBean without the response wrapper.
                        getView().showLifeIntegralInfo(response.getData());
                    }
                });
    }

    /**
     * 获取茶点人生累积积分规则
     * @param integral_id
     * @param user_id
     */
    public void getChaDianLifeList(String integral_id, String user_id) {
        // Arguments go to fetchChaDianLife in the order integral_id, user_id, which matches this
        // method's own parameter order.
        apiService.fetchChaDianLife(integral_id, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ChaDianLifeBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChaDianLifeBean>> response) {
                        // The whole BaseResponse is forwarded, so onLifeList must call getData()
                        // itself to reach the List<ChaDianLifeBean>.
                        getView().onLifeList(response);
                    }
                });
    }

    /**
     * Calls fetchUnreadCount for user_id. The payload is a boxed Integer inside the whole wrapper
     * passed to onIntegralCountResult, so the view receives an object that can be null rather than
     * a plain int.
     */
    public void getIntegral(String user_id) {
        apiService.fetchUnreadCount(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        getView().onIntegralCountResult(response);
                    }
                });
    }
}
