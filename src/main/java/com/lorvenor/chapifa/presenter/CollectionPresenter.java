/*
 * Drives the collection screen: three paged loads (collections, collected shops, collected
 * articles) and three modifying requests, each mapped to one ApiRepository call. Every request
 * uses the same chain: io scheduler for the call, Android main thread for the result, and
 * addDisposable in onSubscribe so BasePresenter holds each subscription. Loads hand the view
 * response.getData(), while the modifying requests hand over the whole BaseResponse. Errors are
 * not handled in this class; ResponseObserver, built with the view, receives them.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.view.CollectionView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for CollectionView. Each request reports to a view callback: onCollectActionResult,
 * showCollections, showCollectedShops, onCollectCancelResult (both removals of products and of
 * shops) and showCollectedArticles.
 */
public class CollectionPresenter extends BasePresenter<CollectionView> {

    /**
     * Shared by all six requests and assigned once in the constructor.
     */
    private final ApiRepository model;

    public CollectionPresenter(CollectionView view) {
        super(view);
        model = new ApiRepository();
    }

    /**
     * targetId and fileUrl go to joinGroup in that order; the view gets the full response, not its
     * data.
     */
    public void addCollection(String targetId, String fileUrl) {
        model.joinGroup(targetId, fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            // observeOn above puts this call on the main thread, so the view can
                            // update widgets directly.
                            @Override
                            public void onSuccess(BaseResponse<BaseBean> response) {
                                getView().onCollectActionResult(response);
                            }
                        }
                );
    }

    /**
     * Page number, page size and token are passed as strings with no checks here; any validation
     * or default paging is left outside this class.
     */
    public void loadCollection(String pageNumber, String pageSize, String token) {
        model.fetchCollections(pageNumber, pageSize, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<CollectionModel>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<CollectionModel> response) {
                                getView().showCollections(response.getData());
                            }
                        }
                );
    }

    /**
     * url and token are forwarded to setOnlineStatus in the order received, and the full response
     * is passed on.
     */
    public void removeCollection(String url, String token) {
        model.setOnlineStatus(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // The result of this request arrives in onCollectCancelResult.
                        getView().onCollectCancelResult(response);
                    }
                });
    }

    /**
     * Takes the same paging arguments as loadCollection, but the data is a List of
     * CollectShopModel handed to the view as is, with no filtering or mapping here.
     */
    public void loadCollectedShops(String pageNumber, String pageSize, String token) {
        model.fetchCollectedShops(pageNumber, pageSize, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<List<CollectShopModel>>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<List<CollectShopModel>> response) {
                                getView().showCollectedShops(response.getData());
                            }
                        }
                );
    }

    /**
     * The result arrives in onCollectCancelResult, like that of removeCollection.
     */
    public void cancelCollection(String productId, String shopId) {
        // productId and shopId go to updateDisplayName; since removeCollection delivers the same
        // response type to the same callback, a view that issues both cannot tell from the
        // callback alone which request finished.
        model.updateDisplayName(productId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onCollectCancelResult(response);
                    }
                });
    }

    /**
     * Argument order here is sourceType, pageIndex, pageSize, unlike the other two loads, which
     * start with the page; fetchCollectedArticles receives them in exactly this order.
     */
    public void loadCollectedArticles(String sourceType, String pageIndex, String pageSize) {
        model.fetchCollectedArticles(sourceType, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<BaseResponse<CollectArticleModel>>(getView()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(BaseResponse<CollectArticleModel> response) {
                                getView().showCollectedArticles(response.getData());
                            }
                        }
                );
    }
}
