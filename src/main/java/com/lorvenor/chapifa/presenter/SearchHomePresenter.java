/*
 * Supplies the search home screen with keyword suggestions and a home product list. Both methods
 * subscribe on the io scheduler, deliver to SearchLikeView on the main thread and register their
 * Disposable through addDisposable. Each passes only getData() to the view.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.SearchLikeView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchHomePresenter extends BasePresenter<SearchLikeView> {
    private final ApiRepository api = new ApiRepository();

    public SearchHomePresenter(SearchLikeView view) {
        super(view);
    }

    public void loadSearchLikes(String keyword) {
        // Each call with a new keyword starts a separate request. Nothing here cancels an earlier
        // one, so the view may receive results for several keywords.
        api.fetchSearchSuggestions(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SearchLikeModel>>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SearchLikeModel>> resp) {
                        getView().showSearchLikes(resp.getData());
                    }
                });
    }

    public void loadHomeProducts() {
        // Takes no arguments. The elements are the nested HomeProductsModel.ListBean type, and
        // showHomeProducts gets the bare list.
        api.fetchHomeProductList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<HomeProductsModel.ListBean>>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeProductsModel.ListBean>> resp) {
                        getView().showHomeProducts(resp.getData());
                    }
                });
    }
}
