/*
 * Loads the category tree for a CategoryView through ApiRepository.fetchClassifyTree and hands the
 * unwrapped ClassifyBean to getCategorylist on the Android main thread.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.view.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    /**
     * Assigned in the constructor; the single request uses it.
     */
    private final ApiRepository model;

    public CategoryPresenter(CategoryView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * The call runs on the io scheduler, its Disposable is registered with BasePresenter in
     * onSubscribe, and errors are left to ResponseObserver because only onSuccess is overridden.
     */
    public void loadCategories() {
        model.fetchClassifyTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<ClassifyBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<ClassifyBean> response) {
                                getView().getCategorylist(response.getData());
                            }
                        }
                );
    }
}
