/*
 * Shows a pull-to-refresh, load-more list of sale products for one category, identified by the
 * colId argument. initViews wires the refresh header, list, empty view and listeners. lazyLoad
 * fetches the first page through SeckillPresenter, and showSeckillProducts either replaces or
 * extends the list depending on pageNo. Refresh resets pageNo to 1 and load-more increments it, so
 * pageNo is the page last requested. Tapping a product opens ProductdetailsActivity with its id.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.common.adapter.SeckillClassifyAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.presenter.SeckillPresenter;
import com.lorvenor.chapifa.view.SeckillView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class SeckillClassifyFragment extends BaseFragment implements SeckillView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SeckillClassifyAdapter adapter;

    private View emptyView;
    private SeckillPresenter presenter;
    private int colId;

    /**
     * One-based page counter shared by lazyLoad, refresh, load-more and showSeckillProducts. Page
     * 1 replaces the shown data, and later pages append to it.
     */
    private int pageNo = 1;
    /**
     * Kept as a string because the presenter takes every paging argument as a string.
     */
    private String pageSize = "10";

    /**
     * Packs the category id into the arguments, where initViews reads it back.
     */
    public static SeckillClassifyFragment newInstance(int colId){
        SeckillClassifyFragment fragment = new SeckillClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("colId",colId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362141;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // The second argument is fixed at "0" here, in the position where SeckillFragment passes
        // its activity id.
        presenter.loadSeckillProductsByTab(""+colId,"0",pageSize,""+pageNo);
    }

    @Override
    public void showSeckillProducts(List<SeckillProductListBean> list) {
        if(list != null && list.size() > 0){

            // Example: the first call with 10 items shows those 10. After a load-more with pageNo
            // 2, the next 10 are appended, giving 20 rows.
            if(pageNo == 1){
                adapter.setNewData(list);
            }else{
                adapter.addData(list);
            }
            adapter.loadMoreComplete();

        }else {
            // An empty first page clears the data and shows the empty view. An empty later page
            // tells the adapter there is nothing more to load.
            if (pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void initViews(View view) {
        presenter = new SeckillPresenter(this);
        colId = getArguments().getInt("colId");
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the answer replace the current list instead of appending to
                // it.
                pageNo = 1;
                presenter.loadSeckillProductsByTab(""+colId,"0",pageSize,""+pageNo);
            }
        });


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        emptyView = getLayoutInflater().inflate(2131362530, null);

        adapter = new SeckillClassifyAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so showSeckillProducts sees a pageNo above 1 and
                // appends.
                pageNo++;
                presenter.loadSeckillProductsByTab(""+colId,"0",pageSize,""+pageNo);
            }
        },recyclerView);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that comes in quickly, so one product is not opened twice.
                if(DoubleUtils.isFastDoubleClick()){
                    return;
                }
                // Reads from the adapter field, not from the callback parameter that shadows it.
                int productId = SeckillClassifyFragment.this.adapter.getData().get(position).getProductId();
                Intent intent2 = new Intent(getContext(), ProductdetailsActivity.class);
                intent2.putExtra("id",productId);
                startActivity(intent2);
            }
        });

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh animation once the presenter reports the request finished.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showSeckillTabs(List<SeckillTabBean> list) {

    }

    @Override
    public void showSeckillList(List<SeckillProductListBean> list) {

    }


}
