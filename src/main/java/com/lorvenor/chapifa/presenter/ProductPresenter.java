/*
 * Product detail presenter that loads a ProductDetailBean, submits an action with five string
 * fields and loads a list of strings. Each call goes through ApiRepository, is subscribed on the
 * IO scheduler and has its result delivered on the Android main thread, with Disposables
 * registered via addDisposable. The detail load passes only getData() to the view, while the other
 * two pass the whole BaseResponse.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.view.ProductDetailView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProductPresenter extends BasePresenter<ProductDetailView> {

    private final ApiRepository api;

    public ProductPresenter(ProductDetailView view) {
        super(view);
        this.api = new ApiRepository();
    }

    /**
     * The four ids go to fetchProductDetail in the same order, and showProductDetail receives only
     * the payload.
     */
    public void loadProductDetail(String ghMainId, String expenseId, String categoryId, String ghStoreId) {
        api.fetchProductDetail(ghMainId, expenseId, categoryId, ghStoreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ProductDetailBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }
                    @Override public void onSuccess(BaseResponse<ProductDetailBean> r) {
                        getView().showProductDetail(r.getData());
                    }
                });
    }

    /**
     * All five arguments, including rating as a string, are forwarded to uploadImages, and
     * onProductActionResult gets the BaseBean response.
     */
    public void submitComment(String commentId,String imgType,String ghStoreId,String content,String rating) {

        api.uploadImages(commentId,imgType,ghStoreId,content, rating)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override public void onSubscribe(Disposable d) { addDisposable(d); }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> r) {
                        getView().onProductActionResult(r);
                    }
                });
    }
    /**
     * ghMains, pages, sizes, userId and province go to fetchTagList, and the
     * BaseResponse<List<String>> is handed to showProductImages.
     */
    public void loadProductReviews(String ghMains,String pages,String sizes,String userId,String province) {
        api.fetchTagList(ghMains,pages,sizes,userId,province)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<String>>>(getView()) {
                    @Override public void onSubscribe(Disposable d) {addDisposable(d);}
                    @Override
                    public void onSuccess(BaseResponse<java.util.List<String>> r) {
                        getView().showProductImages(r);
                    }
                });
    }

}
