/*
 * Shows one paged list of thematic goods inside a pager page. newInstance packs cid, activityId,
 * the item type and a load-more-view flag into the arguments, and initViews reads them back and
 * builds the presenter, layout manager and adapter. lazyLoad requests the current page, and
 * scrolling to the end increments page and requests the next one. showThematicGoods places each
 * response by the page value at the time it arrives: page 1 replaces the list, later pages append,
 * and empty or null responses end or fail the load-more.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ThematicView;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicGoodsAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.WhiteLoadMoreView;
import com.lorvenor.chapifa.home.ProductdetailsActivity;

import java.util.List;

public class ThematicGoodsFragment extends BaseFragment implements ThematicView  {

    private ThematicPresenter presenter;
    private int cid;
    /**
     * 1-based page of the latest request; incremented before each load-more request and rolled
     * back if that request returns null.
     */
    private int page = 1;
    private ThematicGoodsAdapter adapter;
    private View emptyView;
    /**
     * Item view type stamped on every loaded item; 1 selects a single-column list, any other value
     * a two-column staggered grid.
     */
    private int type;
    private boolean loadMoreCustom;
    /**
     * Sent as a string, like every other request parameter here.
     */
    private String pageSize = "20";
    private int activityId;


    public static ThematicGoodsFragment newInstance(int cid,int activityId,int type,boolean setCustomerLoadview) {
        ThematicGoodsFragment fragment = new ThematicGoodsFragment();
        Bundle b = new Bundle();
        b.putInt("cid", cid);
        b.putInt("type", type);
        b.putInt("activityId", activityId);
        b.putBoolean("setCustomerLoadview", setCustomerLoadview);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_goods;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requests whatever page is current, which is 1 on the first load.
        presenter.getThematicGoods(cid+"",activityId+"", pageSize, page + "");
    }

    @Override
    public void showThematicHome(ThematicHomeBean thematicHomeBean) {

    }

    @Override
    public void showThematicMenus(List<ThematicMenuBean> thematicHomeBean) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean body) {
        if (body == null) {
            // A null body is reported as a failed load even on the first page. A failed later page
            // is rolled back so a retry requests it again.
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
            return;
        }
        List<ThematicGoodsBean.ListBean> data = body.getList();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Each item takes the fragment's type so the adapter picks the matching layout.
                data.get(i).setItemType(type);
            }
            if (page == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and shows the white-text empty view; an empty
            // later page ends load-more.
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean video) {

    }

    @Override
    protected void initViews(View view) {
        cid = getArguments().getInt("cid");
        activityId = getArguments().getInt("activityId");
        type = getArguments().getInt("type");
        loadMoreCustom = getArguments().getBoolean("setCustomerLoadview");

        presenter = new ThematicPresenter(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);
        if(type==1){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }else{
            // Two-column staggered grid with 6dp spacing.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), 0, true, 2));
        }

        emptyView = getLayoutInflater().inflate(R.layout.layout_not_data, null);
        TextView textView = emptyView.findViewById(R.id.tv_hint);
        // The hint on the empty view is drawn in white.
        textView.setTextColor(0xffffffff);

        adapter = new ThematicGoodsAdapter(getContext());
        // The custom load-more footer is used only when the flag is set; ThematicClassifyActivity
        // passes true.
        if(loadMoreCustom){
            adapter.setLoadMoreView(new WhiteLoadMoreView());
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, and showThematicGoods reverts it on a null
                // response. Example: if page 2 fails, page drops back to 1 and the next scroll
                // asks for page 2 again.
                page++;
                presenter.getThematicGoods(cid +"",activityId+"", pageSize, "" + page);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id is passed to the product details screen.
                int shopId = ThematicGoodsFragment.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", shopId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the fragment is destroyed.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void showThematicAll(ThematicAllBean allThematicBean) {

    }

}
