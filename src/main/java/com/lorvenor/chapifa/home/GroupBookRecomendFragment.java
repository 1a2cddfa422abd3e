/*
 * Lists group-buy products for one column, fetched page by page through GroupBookingPresenter and
 * shown by GroupBookListAdapter. With colId 0 the fragment uses a single-column list. It first
 * loads a horizontal row of recommended products into a header, then asks for the first list page
 * from showStrictRecommend. Any other colId uses a two-column staggered grid and loads the list
 * straight away. Refresh, load-more and the result callback share pageNum, and the callback lowers
 * it again when a later page fails. Taps on rows, their child views and header items open
 * ProductdetailsActivity, and scrolling past the first item changes the background colour.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.GroupBookListAdapter;
import com.lorvenor.chapifa.common.adapter.StrictSelectTopAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.GroupBookingPresenter;
import com.lorvenor.chapifa.view.GroupBookingView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Description:拼团推荐
 */
public class GroupBookRecomendFragment extends BaseFragment implements GroupBookingView {

    private SmartRefreshLayout refreshLayout;
    private GroupBookingPresenter presenter;
    /**
     * 0 selects the recommend-plus-list layout. Any other value is sent as the column id of list
     * requests.
     */
    private int colId;
    private String prId = "";
    private GroupBookListAdapter listAdapter;

    /**
     * Passed unchanged to the list adapter and to every presenter call.
     */
    private int type;

    private RecyclerView recyclerView;
    /**
     * Page number starting at 1. Load-more raises it, refresh resets it, and it is lowered again
     * when a later page fails.
     */
    private int pageNum = 1;
    private String pageSize = "20";

    private StrictSelectTopAdapter topAdapter;
    private QMUIFrameLayout topLayout;
    /**
     * Inflated once and attached as the adapter header, only when colId is 0 and recommend data
     * arrives.
     */
    private View headerView;
    /**
     * Empty view shown when the first page returns no rows; its text is turned white in initViews.
     */
    private View footerView;

    public static GroupBookRecomendFragment newInstance(int colId, String prId, int type) {
        GroupBookRecomendFragment fragment = new GroupBookRecomendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("colId", colId);
        bundle.putString("prid", prId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sets the header's fixed titles and its horizontal product row. It is called once from
     * initViews before the header is attached.
     */
    private void initTopView(View convertView) {
        topLayout = (QMUIFrameLayout) convertView.findViewById(R.id.ll_strict);
        topLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));

        TextView title = convertView.findViewById(R.id.tv_manxian);
        title.setText("大家都在拼的好茶");
        TextView subtitle = convertView.findViewById(R.id.tv_subtitle);
        subtitle.setText("好茶万人热拼中");

        RecyclerView topRecycler = (RecyclerView) convertView.findViewById(R.id.rv_top);
        ((SimpleItemAnimator) topRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        topRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRecycler.setHasFixedSize(true);
        topAdapter = new StrictSelectTopAdapter(getContext());
        topRecycler.setAdapter(topAdapter);

        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                StrictRecommendBean item = topAdapter.getData().get(position);
                int id = item.getProductId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_allrecommendlayout;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        presenter = new GroupBookingPresenter(this);

        colId = getArguments().getInt("colId");
        prId = getArguments().getString("prid");

        type = getArguments().getInt("type");
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads from page 1 and, for colId 0, repeats the recommend-then-list
                // chain.
                pageNum = 1;
                if (colId == 0) {
                    presenter.loadStrictRecommend(type, prId);
                } else {
                    presenter.loadGroupBookList(type, "" + colId, "", "" + pageNum, pageSize);
                }
            }
        });

        headerView = getLayoutInflater().inflate(R.layout.layout_group_book_top, null);
        initTopView(headerView);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_giftlist);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        footerView = getLayoutInflater().inflate(R.layout.layout_seckill_empty,  null);
        TextView tv_empty = footerView.findViewById(R.id.tv_empty);
        tv_empty.setTextColor(getResources().getColor(R.color.white));

        listAdapter = new GroupBookListAdapter(getContext(), type);
        // Keeps the header visible together with the empty view when the first page is empty.
        listAdapter.setHeaderAndEmpty(true);


        // colId 0 gets a vertical list with 6 dp spacing added here. The staggered grid gets its
        // spacing later in showGroupBookList, once rows arrive. The count checks stop either path
        // from adding spacing twice.
        if (colId == 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), listAdapter.getHeaderLayoutCount(), true, 0));}
        } else {
            final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
        }
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; showGroupBookList lowers it again if the server
                // reports an error.
                pageNum++;
                presenter.loadGroupBookList(type, "" + colId, "", "" + pageNum, pageSize);
            }
        }, recyclerView);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                GroupBookListBean item = listAdapter.getData().get(position);
                int id = item.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // A tap on a child view of a row opens the same detail screen as a tap on the row itself.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                GroupBookListBean item = listAdapter.getData().get(position);
                int id = item.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos = 0;
                // Position of the first visible item: the first visible row for the list, or the
                // first fully visible item of the first column for the grid.
                if (colId == 0) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    pos = mLayoutManager.findFirstVisibleItemPosition();
                } else {
                    StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int[] lastPositions = mLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                    pos = lastPositions == null ? 0 : lastPositions[0];

                }

                // Grey once the first item has scrolled away, and transparent while it is still on
                // top. When a header is set, position 0 is the header.
                if (pos > 0) {
                    refreshLayout.setBackgroundResource(R.color.bar_grey_toge);
                } else {
                    refreshLayout.setBackgroundResource(R.color.transparent);
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // For colId 0 only the recommend row is requested here; showStrictRecommend then asks for
        // the list.
        if (colId == 0) {
            presenter.loadStrictRecommend(type, prId);
        } else {
            presenter.loadGroupBookList(type, "" + colId, "", "" + pageNum, pageSize);
        }
    }



    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showGroupBookList(BaseResponse<List<GroupBookListBean>> response) {
        // Code 0 means success; any other code shows the server message.
        if (response.getCode() == 0) {
            List<GroupBookListBean> data = response.getData();
            if (data != null && data.size() > 0) {

                //动态适配限时拼团中的布局
                for (int i = 0; i < data.size(); i++) {
                    GroupBookListBean item = data.get(i);
                    // Item type 1 for the single-column layout and 2 for the grid, so the adapter
                    // can pick the row layout.
                    if (colId == 0) {
                        item.setItemType(1);
                    } else {
                        item.setItemType(2);
                    }
                }
                // Page 1 replaces the rows so a refresh drops old pages; later pages are appended.
                if (pageNum == 1) {
                    listAdapter.setNewData(data);
                } else {
                    listAdapter.addData(data);
                }
                // The first non-empty page adds grid spacing when no decoration exists yet. The
                // colId 0 list already has one from initViews, so it is skipped there.
                if (recyclerView.getItemDecorationCount()==0){
                    recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), listAdapter.getHeaderLayoutCount(), true, 2));
                }
                listAdapter.loadMoreComplete();
            } else {
                // An empty first page shows the empty view; an empty later page ends load-more.
                if (pageNum == 1) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(footerView);
                } else {//没有更多数据了
                    listAdapter.loadMoreEnd();
                }
            }
        } else {
            ToastUtils.showToast(response.getMsg());
            // Only a failed later page undoes the increment, so the next load-more retries the
            // same page. For example, a failure on pageNum 3 sets it back to 2.
            if (pageNum > 1) {
                pageNum--;
                listAdapter.loadMoreFail();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, tells the presenter to unsubscribe if it was created.
        if (presenter != null) presenter.unsubscribe();
    }


    @Override
    public void showStrictRecommend(BaseResponse<List<StrictRecommendBean>> response) {
        if (response.getCode() == 0) {
            List<StrictRecommendBean> data = response.getData();
            if (data != null && data.size() > 0) {
                if (colId == 0) {
                    // The header is set once; later refreshes reuse it.
                    if (listAdapter.getHeaderLayoutCount() == 0) {
                        listAdapter.setHeaderView(headerView);
                    }
                }
                topLayout.setVisibility(View.VISIBLE);
                topAdapter.setNewData(data);
            } else {
                topLayout.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(response.getMsg());
        }
        // Runs whether or not the recommend call succeeded, so for colId 0 the list is always
        // requested after it.
        presenter.loadGroupBookList(type, "" + colId, "", "" + pageNum, pageSize);
    }

    @Override
    public void showGroupBooking(BaseResponse<GroupBookingBean> response) {

    }

    @Override
    public void showGroupBookingDetail(BaseResponse<GroupBookingBean> response) {

    }

    @Override
    public void showPintuanDetail(BaseResponse<PintuanDetailBean> response) {

    }

    @Override
    public void showOrderSubmitPreview(BaseResponse<OrderSubmitPreviewBean> response) {

    }

    @Override
    public void onGroupActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void showGroupOrderSubmit(BaseResponse<GroupOrderSubmitBean> response) {

    }

    @Override
    public void onGroupBookActionResult(BaseResponse<BaseBean> response) {

    }
}
