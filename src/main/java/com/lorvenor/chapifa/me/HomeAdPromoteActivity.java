/*
 * Shows the current user's carousel promotion entries in a paged, pull-to-refresh list that an
 * AdPresenter fills through the AdView callbacks here. Loading starts on page 1 in initData2.
 * Pull-to-refresh, load-more and the EventBus "refresh_picture_ad_list" event each set page and
 * request again, and showBabyPromoteList replaces or appends rows according to page. A row's
 * button sends a status update and queues that row; onAdSubmitStatus takes the oldest queued row
 * and removes it when the reply's code is 0. EventBus registration in initData2 is undone in
 * onDestroy.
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
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.adapter.BabyPromoteListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.presenter.AdPresenter;
import com.lorvenor.chapifa.view.AdView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class HomeAdPromoteActivity extends BaseActivity implements AdView, View.OnClickListener{

    private RecyclerView recyclerView;
    private BabyPromoteListAdapter adapter;
    private AdPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    /**
     * 1-based page sent to the presenter. showBabyPromoteList reads it to choose between replacing
     * and appending, so it must still hold the page of the request whose reply arrives.
     */
    private int page = 1;
    private String pageSize = "20";
    /**
     * Holds the data index of the last child click. removeClickedItem removes exactly this index,
     * so onAdSubmitStatus points it at the row its status response belongs to before removing.
     */
    private int clickedPosition;//记录子项点击位置（删除用）
    /**
     * Rows whose status requests are still awaiting a response, in request order.
     */
    private final LinkedList<BabyPromoteListBean.ListBean> pendingStatusBeans = new LinkedList<>();

    /**
     * Builds an Intent with no extras; the list loads from the stored user id, not from the
     * intent.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HomeAdPromoteActivity.class);
        return intent;
    }

    @Override
    protected String getTitle2() {
        return "轮播推广";
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home_ad_promote;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Registration is needed for renfreshData to get events; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        presenter = new AdPresenter(this);

        //refresh
        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this);
        DynamicTimeFormat format = new DynamicTimeFormat("更新于 %s");
        header.setTimeFormat(format);
        header.setAccentColor(getResources().getColor(R.color.text_title));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes showBabyPromoteList replace the rows
                // instead of appending.
                page = 1;
                String userId = UserPrefs.getUserId() + "";
                presenter.loadBabyPromotes(userId, pageSize, page + "");
            }
        });

        //recyclerview
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Inflated with no parent and reused both for an empty first page and when removing the
        // last row empties the list.
        emptyView = getLayoutInflater().inflate(R.layout.layout_set_empty, null);

        adapter = new BabyPromoteListAdapter(this, 2);
        recyclerView.setAdapter(adapter);

        //分页
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 has loaded this asks for "2".
                page++;
                String userId = UserPrefs.getUserId() + "";
                presenter.loadBabyPromotes(userId, pageSize, page + "");
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // Every child click sets this, but onAdSubmitStatus overwrites it with the index
                // of the row its reply belongs to before anything is removed.
                clickedPosition = position;

                switch (view.getId()) {
                    case R.id.button:
                        // The row object is queued rather than its index, so the reply can still
                        // find it with indexOf after other rows move. It is queued before the
                        // request so it is already there when the reply polls. Example: clicking
                        // rows 3 and then 5 queues both, and the first reply takes row 3's bean.
                        pendingStatusBeans.add(HomeAdPromoteActivity.this.adapter.getData().get(position));
                        int adId = HomeAdPromoteActivity.this.adapter.getData().get(position).getId();
                        presenter.updateAdStatus(UserPrefs.getUserId() + "", adId + "");
                        break;
                    case R.id.layout_who:
                        //去支付
                        BabyPromoteListBean.ListBean bean = HomeAdPromoteActivity.this.adapter.getData().get(position);
                        int payStatus = bean.getPay_status();
                        //0-没支付,其它：已经支付
                        if(payStatus==0){
                            String ordersn = bean.getOrdersn();
                            Intent intent = new Intent(HomeAdPromoteActivity.this, ClassifedADPayActivity.class);
                            intent.putExtra("price", bean.getOrderAmount());
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("ordersn", ordersn);

                            startActivity(intent);

                        }else{
                            Intent intent =  PicturePromoteActivity.newIntent(HomeAdPromoteActivity.this, true);
                            intent.putExtra("BabyPromoteListBean", bean);
                            startActivity(intent);
                        }

                        break;
                    default:
                }
            }
        });

        loadingDialog.show();
        // First load: page is still 1, so the reply fills the list from scratch.
        presenter.loadBabyPromotes("" + UserPrefs.getUserId(), pageSize, page + "");

        findViewById(R.id.ad).setOnClickListener(this);


    }

    @Override
    public void showAdList(List<AdListBean> beans) {
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the header animation after every load, including load-more and event-driven loads.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showBabyPromoteList(BabyPromoteListBean babyPromoteListBean) {
        List<BabyPromoteListBean.ListBean> dataList = babyPromoteListBean.getList();// data
        // A non-empty page 1 replaces the rows and turns load-more off if they don't fill the
        // screen. A later page appends. An empty page 1 clears the list and shows emptyView, and
        // an empty later page ends load-more. Example: 20 rows on page 1, then 0 rows on page 2,
        // calls loadMoreEnd.
        if (dataList != null && dataList.size() > 0) {
            if (page == 1) {
                adapter.setNewData(dataList);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(dataList);
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onAdSubmitStatus(BaseResponse<BaseBean> response) {
        // Polls on success and on failure alike, so each reply uses up exactly one queued row and
        // later replies stay matched to their own requests in order.
        BabyPromoteListBean.ListBean statusBean = pendingStatusBeans.poll();
        if(response.getCode()==0){
            // The row may have moved or gone since the click, for example after a refresh. indexOf
            // gives -1 when the list no longer holds it, and then nothing is removed.
            clickedPosition = adapter.getData().indexOf(statusBean);
            if (clickedPosition >= 0) {
                removeClickedItem();
            }

        }else{
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onAdActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onSamplePictures(BaseResponse<List<SamplePictureBean>> response) {

    }

    @Override
    public void onSubmitAdOrder(BaseResponse<SubmitAdOrderBean> response) {
    }

    //移除列表列表指定位置后，刷新列表
    private void removeClickedItem() {
        // Removes by data index but notifies at the adapter position, which counts header views.
        // Example: with one header, data index 2 is adapter position 3.
        adapter.getData().remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition + adapter.getHeaderLayoutCount());
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ad:
                //发布广告(轮播推广)
                Intent intent = PicturePromoteActivity.newIntent(HomeAdPromoteActivity.this, false);
                startActivity(intent);

                break;
        }
    }

    /**
     * 收到刷新消息后重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Only this event type reloads; other MessageEvent types reach this method and are
        // ignored.
        if (event.getType().equals("refresh_picture_ad_list")) {
            //刷新广告列表
            page = 1;
            String userId = UserPrefs.getUserId() + "";
            presenter.loadBabyPromotes(userId, pageSize, page + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the presenter's pending work so no callback reaches this finished activity.
        if (presenter != null) {
            presenter.unsubscribe();
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
