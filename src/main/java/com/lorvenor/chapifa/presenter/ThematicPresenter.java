/*
 * Loads themed-topic content for a ThematicView from ApiRepository. Six methods (by id, tag, date,
 * type, code and page) call different repository endpoints, yet all deliver a ThematicHomeBean to
 * the same showThematicHome callback. The view therefore cannot tell which request a result came
 * from, and if two overlap, whichever answers last is the last one handed over. The other methods
 * fetch all topics, a menu list, goods and video goods, each with its own callback, and every
 * request runs on the io scheduler, reports on the main thread and registers through
 * addDisposable.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.ThematicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ThematicPresenter extends BasePresenter<ThematicView> {
    /**
     * Created once in the constructor and reused by every request below.
     */
    private final ApiRepository apiService;

    public ThematicPresenter(ThematicView view) {
        super(view);
        this.apiService = new ApiRepository();
    }

    /**
     * 主页
     * @param id
     */
    public void getThematicHome(String  id) {
        // Fetches one topic's content by id through fetchThematicDetail.
        apiService.fetchThematicDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription as soon as it starts; every request in this
                        // class repeats this step.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        // Only getData() is forwarded. Every ThematicHomeBean path in this class
                        // does the same, so showThematicHome always receives the bare bean.
                        getView().showThematicHome(response.getData());
                    }
                });
    }

    /**
     * id and tag_cont go to fetchThematicSubset in that order. The result reuses showThematicHome,
     * the same callback as the other home loaders.
     */
    public void getThematicHomeByTag(String id, String  tag_cont) {
        apiService.fetchThematicSubset(id,tag_cont)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        getView().showThematicHome(response.getData());
                    }
                });
    }

    /**
     * BeginDate is passed as a plain string to fetchThematicAlbum, so its format is up to the
     * caller; no parsing or checking happens here.
     */
    public void getThematicHomeByDate(String id, String  BeginDate) {
        apiService.fetchThematicAlbum(id,BeginDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        getView().showThematicHome(response.getData());
                    }
                });
    }

    /**
     * 所有专题
     */
    public void getThematicAll(String type) {
        // type is the only filter. The whole collection comes back as one ThematicAllBean and goes
        // unwrapped to showThematicAll.
        apiService.fetchAllThematics(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicAllBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicAllBean> response) {
                        getView().showThematicAll(response.getData());
                    }
                });
    }


    /**
     * The argument order matters: type comes first here, matching fetchThematicList, while the
     * other id-based loaders put id first. Swapping the two would send each value in the other's
     * place.
     */
    public void getThematicHomeByType(String  type, String  id) {
        apiService.fetchThematicList(type,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        getView().showThematicHome(response.getData());
                    }
                });
    }

    /**
     * 细分 菜单
     */
    public void getThematicMenus(String id) {
        // The payload is a List<ThematicMenuBean>, and getData() is forwarded directly, so
        // showThematicMenus receives the list itself.
        apiService.fetchThematicMenu(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ThematicMenuBean>>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ThematicMenuBean>> response) {
                        getView().showThematicMenus(response.getData());
                    }
                });
    }

    /**
     * 专题 商品
     */
    public void getThematicGoods(String  sort,String page,String limit,String typeid) {
        // sort, page, limit and typeid are forwarded as strings in this order. Paging values are
        // neither checked nor tracked here, so the caller supplies each page number.
        apiService.fetchThematicGoods(sort,page,limit,typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicGoodsBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicGoodsBean> response) {
                        getView().showThematicGoods(response.getData());
                    }
                });
    }

    /**
     * Takes the same paging arguments as getThematicGoods, without typeid, and sends them to
     * fetchThematicVideoGoods; results go to showThematicVideoGoods.
     */
    public void getThematicVideoGoods(String  sort,String page,String limit) {
        apiService.fetchThematicVideoGoods(sort,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicVideoGoodsBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicVideoGoodsBean> response) {
                        getView().showThematicVideoGoods(response.getData());
                    }
                });
    }

    /**
     * versions_id is the only argument to fetchThematicById. The result lands in showThematicHome
     * like the other home loaders.
     */
    public void getThematicHomeByCode(String versions_id) {
        apiService.fetchThematicById(versions_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        getView().showThematicHome(response.getData());
                    }
                });
    }

    public void loadThematicHome(String page, String limit) {
        // page and limit pass straight to fetchThematicHome. Because this shares showThematicHome,
        // a paged result and a by-id result can arrive one after the other on the same callback.
        apiService.fetchThematicHome(page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        getView().showThematicHome(response.getData());
                    }
                });
    }
}
