/*
 * Shows one category's live streams in a vertical list and, once that list runs out, continues
 * below it with a two-column grid of activity products. LivePresenter answers in onLiveList and
 * HomeActivitiesPresenter answers in showActivities. The noMoreData flag passes control from one
 * to the other. It is set when a live page comes back empty, and from then on reaching the bottom
 * of the outer scroll view asks for the next activity page instead of the next live page.
 * Pull-to-refresh clears the flag and both page counters and starts again from live page 1.
 */
package com.lorvenor.chapifa.home.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.adapter.LiveListVerticalAdapter;
import com.lorvenor.chapifa.common.adapter.OnSaleGridAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.EmptyLoadMoreView;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.HomeActivitiesPresenter;
import com.lorvenor.chapifa.presenter.LivePresenter;
import com.lorvenor.chapifa.view.HomeRecommendView;
import com.lorvenor.chapifa.view.LiveView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LiveList2Fragment extends BaseFragment implements LiveView, HomeRecommendView {

    private BaseQuickAdapter verticalAdapter;
    private SmartRefreshLayout refreshLayout;
    private LivePresenter liveListPresenter;
    private HomeActivitiesPresenter homeActivitiesPresenter;
    /**
     * Both counters are 1-based. page counts live-list pages and activityPage counts activity-grid
     * pages, and each decides in its callback whether a reply replaces the adapter data or is
     * appended to it.
     */
    private int page = 1, activityPage = 1;
    /**
     * Sent to the presenters as a string, and also parsed as an int in showActivities to decide
     * whether the grid has ended.
     */
    private String pageSize = "20";
    private int categoryId;
    private View emptyView;
    private OnSaleGridAdapter gridAdapter;
    private RecyclerView gridRecyclerView;
    private RecyclerView verticalRecyclerView;
    /**
     * Becomes true after an empty live page and is cleared only by pull-to-refresh. While it is
     * true, live load-more does nothing and bottom-of-scroll events page the activity grid.
     */
    private boolean noMoreData;

    /**
     * The category id is stored under "cid", and initViews reads it back from there, so the
     * fragment is meant to be created through this method.
     */
    public static LiveList2Fragment newInstance(int cid) {
        LiveList2Fragment fragment = new LiveList2Fragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362128;
    }

    private void setupGridView(View view) {
        gridRecyclerView = view.findViewById(R.id.grid_recycler_view);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridRecyclerView.setHasFixedSize(true);
        // Each grid cell gets half of the screen width minus 32dp. For example, a 1080px-wide
        // screen at 3x density gives (1080 - 96) / 2 = 492px per item.
        gridAdapter = new OnSaleGridAdapter(getContext(), 4, (QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 32)) / 2, 2);
        gridRecyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 8), 0, true, 1));

        ((SimpleItemAnimator) gridRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        gridRecyclerView.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap that comes too quickly is dropped, so one selection opens only one
                // product-details screen.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                HomeActivitisListBean.ListBean bean = gridAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        // paging of the activities list is driven by the scroll view listener
        gridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, gridRecyclerView);

    }

    @Override
    protected void initViews(View view) {
        // getArguments() is non-null only when the fragment was built by newInstance; otherwise
        // this line throws.
        categoryId = getArguments().getInt("cid");
        liveListPresenter = new LivePresenter(this);
        homeActivitiesPresenter = new HomeActivitiesPresenter(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsHeader refreshHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshHeader.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // All paging state is reset before the request, so the reply is handled as page 1.
                // The grid is emptied so that activities start over from page 1 once the live list
                // runs out again.
                noMoreData = false;
                activityPage = 1;
                page = 1;
                gridAdapter.setNewData(null);
                liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
            }
        });
        emptyView = getLayoutInflater().inflate(2131362530, null);

        setupGridView(view);

        verticalRecyclerView = view.findViewById(R.id.recycler_view);
        verticalRecyclerView.setHasFixedSize(true);
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        verticalAdapter = new LiveListVerticalAdapter(getContext());
        // Uses EmptyLoadMoreView as this list's load-more footer.
        verticalAdapter.setLoadMoreView(new EmptyLoadMoreView());
        verticalRecyclerView.setAdapter(verticalAdapter);
        verticalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the live list is exhausted, load-more requests are ignored and page keeps
                // its last value.
                if (!noMoreData) {
                    page++;
                    liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
                }

            }
        }, verticalRecyclerView);
        verticalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user with no stored id is sent to the login screen, with a toast, instead of
                // the player.
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                List<LiveListBean.ListBean> data = verticalAdapter.getData();
                // Passes the whole loaded list together with the current page and the tapped
                // position, so the play screen can keep paging the same category.
                startActivity(LivePlayActivity.createIntent(getContext(), categoryId, page, position, 2, data));
            }
        });


        ObservableScrollView scrollView = view.findViewById(R.id.scrollView);
        scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // at the bottom, once the live list is exhausted, load the next page of activities
                if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()) {
                    // The bottom check needs an exact match. For example, with a content height of
                    // 3000 and a view height of 1800, it passes only at scrollY 1200. Each such
                    // event while noMoreData is true advances activityPage once.
                    if (noMoreData) {
                        activityPage++;
                        // A category id of 0 sends "1" as the first argument, and any other id
                        // sends "0".
                        homeActivitiesPresenter.loadProducts(categoryId == 0 ? "1" : "0", categoryId + "", "", activityPage + "", pageSize);
                    }
                }
            }
        });
    }

    @Override
    public void showRecommend(SelectionRecommendBean selectionRecommendBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 201. It restores page, the list and the scroll position from the
        // extras, and page falls back to 0 when the extra is missing.
        if (requestCode == 201 && data != null) {
            page = data.getIntExtra("page", 0);
            int currentPos = data.getIntExtra("currentPos", 0);
            List<LiveListBean.ListBean> list = (List<LiveListBean.ListBean>) data.getSerializableExtra("data");
            verticalAdapter.setNewData(list);
            verticalRecyclerView.scrollToPosition(currentPos);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Both counters start at 1 before the first live request.
        page = 1;
        activityPage = 1;
        liveListPresenter.loadLiveList(categoryId + "", page + "", pageSize);
    }

    @Override
    public void onLiveList(BaseResponse<LiveListBean> listBean) {
        // A reply with a nonzero code, or with null data, leaves the screen as it is.
        if (listBean.getCode() == 0) {
            LiveListBean liveListBean = listBean.getData();
            if (liveListBean == null) return;
            List<LiveListBean.ListBean> list = liveListBean.getList();
            if (list == null || list.size() <= 0) {
                // An empty first page hides the live list completely. An empty later page ends
                // load-more with the end footer hidden, because BaseQuickAdapter's
                // loadMoreEnd(true) removes that view, and then disables load-more.
                if (page == 1) {
                    verticalAdapter.setNewData(null);
                    verticalRecyclerView.setVisibility(View.GONE);
                } else {
                    verticalAdapter.loadMoreEnd(true);
                    verticalAdapter.setEnableLoadMore(false);
                }
                noMoreData = true;

                // no more live data: continue with the activities list
                homeActivitiesPresenter.loadProducts(categoryId == 0 ? "1" : "0", categoryId + "", "", activityPage + "", pageSize);
            } else {
                if (page == 1) {
                    // An empty first page before a refresh had hidden the list.
                    verticalRecyclerView.setVisibility(View.VISIBLE);
                    verticalAdapter.setNewData(list);
                } else {
                    verticalAdapter.addData(list);
                }
                verticalAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showActivities(HomeActivitisListBean activitisListBean) {
        List<HomeActivitisListBean.ListBean> actList = activitisListBean.getList();
        if (actList != null && actList.size() > 0) {
            gridRecyclerView.setVisibility(View.VISIBLE);
            if (activityPage == 1) {
                gridAdapter.setNewData(actList);
            } else {
                gridAdapter.addData(actList);
            }
            gridAdapter.loadMoreComplete();
            // The check compares the total number of grid items, not the size of this page, with
            // pageSize. For example, a first page of 12 items is below 20, so load-more ends at
            // once.
            if (gridAdapter.getData().size() < Integer.parseInt(pageSize)) {
                gridAdapter.loadMoreEnd();
            }
        } else {
            // An empty first activity page hides the grid. If the live list is also empty, it
            // shows the live list again with the empty view, because onLiveList hid that list.
            if (activityPage == 1) {
                gridAdapter.setNewData(null);
                gridRecyclerView.setVisibility(View.GONE);
                if (verticalAdapter.getData().size() == 0) {
                    verticalRecyclerView.setVisibility(View.VISIBLE);
                    verticalAdapter.setEmptyView(emptyView);
                }
            } else {
                gridAdapter.loadMoreEnd();
            }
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
        // The null checks cover a fragment destroyed before initViews created the presenters.
        if (homeActivitiesPresenter != null) {
            homeActivitiesPresenter.unsubscribe();
        }
        if (liveListPresenter != null) {
            liveListPresenter.unsubscribe();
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
