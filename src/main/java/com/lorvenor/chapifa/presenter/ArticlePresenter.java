/*
 * Feeds ArticleClassifyView with article lists and categories and sends one article action, each
 * through its own ApiRepository call. Every request is subscribed on the io scheduler, observed on
 * the Android main thread, and registered with BasePresenter via addDisposable in onSubscribe, so
 * each view callback runs on the UI thread. Only onSuccess is overridden; failures are left to
 * ResponseObserver, which receives the view.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.view.ArticleClassifyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ArticlePresenter extends BasePresenter<ArticleClassifyView> {

    /**
     * One repository instance used by all three requests.
     */
    private final ApiRepository model;

    public ArticlePresenter(ArticleClassifyView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * articleId and sessionToken go to updateAccountBalance in that order; the view receives the
     * full BaseResponse rather than its data.
     */
    public void saveArticle(String articleId, String sessionToken) {
        model.updateAccountBalance(articleId, sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onArticleActionResult(response);
                    }
                });
    }

    /**
     * Page, sort and category arguments reach fetchArticleList unchanged as strings, so the caller
     * chooses the page; only the unwrapped ArticleListBean is passed to the view.
     */
    public void loadArticleList(String pageIndex, String sortType, String categoryId, String sessionToken) {
        model.fetchArticleList(pageIndex, sortType, categoryId, sessionToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ArticleListBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArticleListBean> response) {
                        getView().showArticleList(response.getData());
                    }
                });
    }

    /**
     * Takes no arguments and reports through its own callback, separate from the list callback,
     * and the two loads share nothing but the repository, so they can be issued in any order.
     */
    public void loadClassify() {
        model.fetchClassifyModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ClassifyModel>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ClassifyModel> response) {
                        getView().showArticleClassify(response.getData());
                    }
                });
    }
}
