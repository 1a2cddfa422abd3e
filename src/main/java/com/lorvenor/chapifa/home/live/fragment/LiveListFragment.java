/*
 * Shows one category's live streams as a paged list: a two-column grid when liveType is 1, a
 * vertical list otherwise. LivePresenter fetches the pages. onLiveList replaces the data for page
 * 1 and appends it for later pages, and a failed load-more rolls the page counter back.
 * Pull-to-refresh and a "refresh_home_product_list" EventBus event both restart at page 1. Tapping
 * an item requires a login and opens the play screen for result 201, and its reply restores the
 * list, the page and the scroll position.
 */
package com.lorvenor.chapifa.home.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.LiveListAdapter;
import com.lorvenor.chapifa.common.adapter.LiveListVerticalAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.LivePresenter;
import com.lorvenor.chapifa.view.LiveView;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveListFragment extends BaseFragment implements LiveView {

    private BaseQuickAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private LivePresenter liveListPresenter;
    /**
     * Holds the last requested page, 1-based. It is raised before each load-more request and
     * lowered again by failLoadMore when that request fails.
     */
    private int page = 1;
    private String pageSize = "20";
    private int categoryId;
    private RecyclerView recyclerView;

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    public static LiveListFragment newInstance(int cid, int liveType) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putInt("liveType", liveType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362127;
    }

    @Override
    protected void initViews(View view) {
        // Registered here and unregistered in onDestroy, so the event bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
        categoryId = getArguments().getInt("cid");
        int liveType = getArguments().getInt("liveType");
        liveListPresenter = new LivePresenter(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsHeader refreshHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshHeader.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
            }
        });
        emptyView = getLayoutInflater().inflate(2131362530, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // live type 1 shows a two-column grid, any other a vertical list
        if (liveType == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new LiveListAdapter(getContext());
            // The adapter's header count is passed so the spacing decoration can take header rows
            // into account. The last argument differs between the grid and list branches.
            recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 8), adapter.getHeaderLayoutCount(), true, 1));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new LiveListVerticalAdapter(getContext());
            recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 8), adapter.getHeaderLayoutCount(), true, 0));
        }
        // BaseQuickAdapter's disableLoadMoreIfNotFullPage stops load-more from firing when the
        // first items do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so a failure has to undo it in
                // failLoadMore.
                page++;
                liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                List<LiveListBean.ListBean> data = LiveListFragment.this.adapter.getData();
                // Opens the player for result code 201 and hands it the loaded list, page and
                // position. onActivityResult takes back what the player returns.
                startActivityForResult(LivePlayActivity.createIntent(getContext(), categoryId, page, position, 2, data), 201);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && data != null) {
            // A missing "page" extra sets page to 0, so the next load-more raises it to 1 and
            // requests the first page.
            page = data.getIntExtra("page", 0);
            int currentPos = data.getIntExtra("currentPos", 0);
            List<LiveListBean.ListBean> list = (List<LiveListBean.ListBean>) data.getSerializableExtra("data");
            adapter.setNewData(list);
            recyclerView.scrollToPosition(currentPos);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Uses the current page without resetting it, and it is 1 on the first load.
        loadingDialog.show();
        liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
    }

    @Override
    public void onLiveList(BaseResponse<LiveListBean> listBean) {
        // A nonzero code and null data both go to failLoadMore.
        if (listBean.getCode() == 0) {
            LiveListBean liveListBean = listBean.getData();
            if (liveListBean == null) {
                failLoadMore();
                return;
            }
            List<LiveListBean.ListBean> list = liveListBean.getList();
            if (list == null || list.size() <= 0) {
                // An empty first page clears the list and shows the empty view. An empty later
                // page only ends load-more.
                if (page == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                adapter.loadMoreComplete();
            }
        } else {
            failLoadMore();
        }
    }

    /**
     * Only a failed load-more is rolled back. For example, if page 3 fails, page returns to 2 and
     * the footer shows the failed state, so a retry asks for page 3 again. A failure on page 1
     * changes nothing.
     */
    private void failLoadMore() {
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Closes the pull-to-refresh header whenever the base class reports that loading has
        // finished.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        // The handler runs on the main thread. Events with any other type are ignored, and an
        // event whose type is null would throw here.
        if (messageEvent.getType().equals("refresh_home_product_list")) {
            page = 1;
            liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
        }
    }

    /**
     * This screen does not handle the remaining LiveView callbacks, and their bodies are empty.
     */
    @Override
    public void onLiveGenericResult(BaseResponse<BaseBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveStartInfo(BaseResponse<LiveStartInfoBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveShareResult(BaseResponse<BaseBean> listBeanBaseResponse) {

    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveFollowResult(BaseResponse<BaseBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveNoticeResult(BaseResponse<BaseBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> listBeanBaseResponse) {

    }

    @Override
    public void onLiveTags(BaseResponse<List<String>> listBeanBaseResponse) {

    }

    @Override
    public void onLiveCount(BaseResponse<Integer> listBeanBaseResponse) {

    }

    @Override
    public void onLiveGoodsList(BaseResponse<List<LiveGoodsBean>> listBeanBaseResponse) {

    }

    @Override
    public void onLiveInfo(BaseResponse<LiveInfoBean> listBeanBaseResponse) {

    }
}
