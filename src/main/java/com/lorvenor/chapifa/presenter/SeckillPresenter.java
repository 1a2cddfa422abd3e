/*
 * Feeds the seckill screen with its tabs and two kinds of product lists. Each method subscribes on
 * the io scheduler, calls one SeckillView method on the main thread with only the unwrapped data,
 * and registers its Disposable with addDisposable. The presenter keeps no tab selection of its
 * own, so the caller supplies tabId or the paging strings on every call.
 */
package com.lorvenor.chapifa.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.api.ApiRepository;
import com.lorvenor.chapifa.view.SeckillView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SeckillPresenter extends BasePresenter<SeckillView> {
    private final ApiRepository api = new ApiRepository();

    public SeckillPresenter(SeckillView view) {
        super(view);
    }

    public void loadSeckillProducts(String tabId, String keyword) {
        // Sends tabId and keyword to fetchSeckillListByTab. The list goes to showSeckillList.
        api.fetchSeckillListByTab(tabId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SeckillProductListBean>>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SeckillProductListBean>> resp) {
                        // This method and loadSeckillProductsByTab both produce lists of
                        // SeckillProductListBean, yet they end in different callbacks,
                        // showSeckillList here and showSeckillProducts there.
                        getView().showSeckillList(resp.getData());
                    }
                });
    }

    public void getSeckillTabs() {
        // Tab list request with no arguments. Only the List of SeckillTabBean is passed on.
        api.fetchSeckillTabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SeckillTabBean>>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SeckillTabBean>> resp) {
                        getView().showSeckillTabs(resp.getData());
                    }
                });
    }

    // 加载秒杀商品列表
    public void loadSeckillProductsByTab(String pageNum, String pageSize, String isSelected, String type) {
        // Paging, isSelected and type strings go unchanged to fetchSeckillProducts.
        api.fetchSeckillProducts(pageNum, pageSize, isSelected, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SeckillProductListBean>>>(getView()) {
                    @Override
                    public void onDisposable(Disposable d) { addDisposable(d); }
                    @Override
                    public void onSuccess(BaseResponse<List<SeckillProductListBean>> resp) {
                        getView().showSeckillProducts(resp.getData());
                    }
                });
    }
}
