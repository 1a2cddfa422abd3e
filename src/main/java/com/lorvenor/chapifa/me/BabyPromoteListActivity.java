/*
 * Shows the signed-in user's promotion entries as a paged list and is the view that
 * AdOrderPresenter2 calls back with results. The list is loaded on setup, again on every resume,
 * on pull-to-refresh and when the list scrolls to its end. Every path writes pageNo before it asks
 * the presenter, and showBabyPromoteList reads that same field to decide whether to replace the
 * rows or append to them. Tapping a row's button sends a status update, and a successful reply
 * removes the row whose id was stored in pendingId. Tapping an unpaid row opens the payment screen
 * with that order's details.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.adapter.BabyPromoteListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.presenter.AdOrderPresenter2;
import com.lorvenor.chapifa.view.AdView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class BabyPromoteListActivity extends BaseActivity implements AdView2, View.OnClickListener {
    /**
     * One-based page sent with every list request; showBabyPromoteList treats 1 as "replace the
     * list" and anything higher as "append".
     */
    private int pageNo = 1;
    /**
     * Kept as a string because the presenter's list call takes every argument as a string.
     */
    private String pageSize = "10";
    private SmartRefreshLayout refreshLayout;
    private BabyPromoteListAdapter adapter;
    private RecyclerView recyclerView;
    private AdOrderPresenter2 presenter;
    private View emptyView;
    /**
     * Index of the last tapped row; removeItem later overwrites it with the index it finds by id,
     * or with -1 if none is found.
     */
    private int position;
    /**
     * Id of the row whose status update is in flight; removeItem matches rows against it when the
     * reply arrives.
     */
    private int pendingId;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BabyPromoteListActivity.class);
        return intent;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361843;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "搜索推广";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new AdOrderPresenter2(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        //设置 Header 为经典风格
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(header);
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                pageNo = 1;
                // Resetting to page 1 makes the reply replace the rows; the refresh spinner is
                // stopped in showLoadingComplete.
                presenter.loadBabyPromoteList(UserPrefs.getUserId()+"",pageSize,pageNo+"");
            }
        });
        recyclerView = findViewById(R.id.baseListView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        //emptyView就是没有数据时候的显示
        emptyView = getLayoutInflater().inflate(2131362530, null);

        adapter = new BabyPromoteListAdapter(this, 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                pageNo++;
                presenter.loadBabyPromoteList(UserPrefs.getUserId()+"",pageSize,pageNo+"");
            }
        },recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the row whose status is being updated is kept in a field because
                // removeItem() runs later, when the status update returns, and looks that row up by id.
                BabyPromoteListActivity.this.position=position;
                switch (view.getId()) {
                    case R.id.button:
                        int id=BabyPromoteListActivity.this.adapter.getData().get(position).getId();
                        pendingId=id;
                        presenter.updateAdStatus(UserPrefs.getUserId()+"",id+"");
                        break;
                    case R.id.layout_who:
                        BabyPromoteListBean.ListBean listBean=BabyPromoteListActivity.this.adapter.getData().get(position);
                        // Only a pay status of 0 opens the payment screen; rows with any other
                        // status ignore the tap.
                        if (listBean.getPay_status()==0){
                            String ordersn=listBean.getOrdersn();
                            Intent intent=new Intent(BabyPromoteListActivity.this,ClassifedADPayActivity.class);
                            intent.putExtra("price",listBean.getOrderAmount());
                            intent.putExtra("title",listBean.getTitle());
                            intent.putExtra("ordersn",ordersn);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        findViewById(R.id.pay_add).setOnClickListener(this);
        presenter.loadBabyPromoteList(UserPrefs.getUserId()+"",pageSize,pageNo+"");
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.pay_add){
            startActivity(BabyPromoteActivity.createIntent(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null) presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on each resume shows the current list after returning from the payment
        // or create screen.
        pageNo =1;
        presenter.loadBabyPromoteList(UserPrefs.getUserId()+"",pageSize,pageNo+"");
    }

    @Override
    public void showAdList(List<AdListBean> listBeans) {

    }

    @Override
    public void showAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> submitted) {

    }

    @Override
    public void showBabyPromoteList(BabyPromoteListBean listBean) {
        List<BabyPromoteListBean.ListBean> list=listBean.getList();
        // A null or empty page is handled below: on page 1 the rows are cleared and the empty view
        // is shown, and on a later page paging is ended.
        if(list!=null&&list.size()>0){
            if (pageNo == 1) {
                //第一次加载数据
                adapter.setNewData(list);
                //如果传过来的数据没有布满一屏幕,就关闭上拉加载更多的功能
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(list);
            }
            // Tells the adapter this page is done so it can request the next one when the user
            // scrolls to the end again.
            adapter.loadMoreComplete();
        } else {
            if (pageNo == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh spinner after every load, whichever path started it.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onAdActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        // Code 0 means the server accepted the update; any other code shows the server's message
        // and leaves the row in place.
        if (baseBeanBaseResponse.getCode()==0){
            removeItem();
        }else{
            ToastUtils.show(baseBeanBaseResponse.getMsg());
        }
    }
    /**
     * Finds the row by id, not by the tapped index, because a refresh or resume reload between the
     * tap and the reply can shift the indexes.
     */
    private void removeItem(){
        position=-1;
        List<BabyPromoteListBean.ListBean> data=adapter.getData();
        for (int i=0;i<data.size();i++){
            if (data.get(i).getId()==pendingId){
                position=i;
                break;
            }
        }
        if (position<0) return;
        adapter.getData().remove(position);
        // notifyItemRemoved takes adapter positions, which count header views, e.g. with one
        // header the data index 2 is adapter position 3.
        adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
        // Shows the empty view once the last row has been removed.
        if (adapter.getData().size()==0){
            adapter.setEmptyView(emptyView);
        }
    }
}
