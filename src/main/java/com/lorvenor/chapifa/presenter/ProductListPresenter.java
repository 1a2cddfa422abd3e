/*
 * Fetches product lists, the classify data and the add-to-favourites action through one
 * ApiRepository for a HomeDataView. Each method runs its request on Schedulers.io(), returns to
 * the main thread, registers the Disposable with addDisposable and answers in onSuccess. The list
 * and classify calls pass only response.getData() to the view, dropping the code and message.
 * collectProduct is the only one that passes the whole response.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.HomeDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Product lists of the home and category screens: the filtered product search (GetProducts), the
 * home product tabs (GetHomeProducts), a column's top products (columntopproducts) and adding a
 * product to the favourites (AddFavorite). Lists reach the view as data only.
 */
public class ProductListPresenter extends BasePresenter<HomeDataView> {
    /**
     * The single repository that every request of this presenter is built from.
     */
    private final ApiRepository apiService;

    public ProductListPresenter(HomeDataView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * All ten filters travel as strings, page and pageSize included, in the same positional order
     * as fetchHomeProducts; a null or empty one is passed on unchanged.
     */
    public void loadProducts(String brandId, String isSpecial, String keyword, String categoryId, String isRecommend,
                             String page, String sortId, String sortOrder, String pageSize, String filterAttr) {
        apiService.fetchHomeProducts(brandId, isSpecial, keyword, categoryId, isRecommend, page, sortId, sortOrder, pageSize, filterAttr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeProductsModel>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    // Only the data part reaches showHomeProducts; the code and message of the
                    // answer never reach the view here.
                    @Override
                    public void onSuccess(BaseResponse<HomeProductsModel> response) { getView().showHomeProducts(response.getData()); }
                });
    }

    /**
     * An overload taking three strings. Both loadProducts overloads end in showHomeProducts with a
     * HomeProductsModel, so the view handles their answers the same way.
     */
    public void loadProducts(String type, String page, String pageSize) {
        apiService.fetchHomeProductsByCategory(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeProductsModel>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HomeProductsModel> response) { getView().showHomeProducts(response.getData()); }
                });
    }

    /**
     * The categoryId goes unchanged to fetchHomeClassify; the classify data alone reaches
     * showClassify.
     */
    public void loadClassifyData(String categoryId) {
        apiService.fetchHomeClassify(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeClassifyBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<HomeClassifyBean> response) { getView().showClassify(response.getData()); }
                });
    }

    /**
     * Unlike the list calls, the whole BaseResponse<BaseBean> goes to onHomeActionResult, so the
     * view can read the code and message of the action.
     */
    public void collectProduct(String userId, String productId) {
        apiService.cancelAppointment(userId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) { getView().onHomeActionResult(response); }
                });
    }
}
