/*
 * Shows one column's activity items in a two-column staggered grid, one page at a time, through
 * HomePresenter. The presenter calls back into showRecommendActivities. pageIndex is shared by
 * pull-to-refresh, load-more and that callback. Refresh resets it to 1, load-more raises it, and
 * the callback replaces the data on page 1 and appends it on later pages. Tapping an item opens
 * ProductdetailsActivity with the item's id. lazyLoad and both listeners need the presenter and
 * colId, which are set in initViews.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.CouponStrictAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class CouponsRecommendFragment extends BaseFragment implements StrictRecommendView {
    /**
     * 1-based page counter; page 1 means "replace the data", any higher page means "append".
     */
    private int pageIndex = 1;
    /**
     * Kept as a string because every paging argument is passed to the presenter as text.
     */
    private String pageSize = "20";
    private CouponStrictAdapter adapter;
    private HomePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private int colId;
    /**
     * colId travels in the arguments bundle. initViews copies it to the field.
     */
    public static CouponsRecommendFragment newInstance(int colId){
        CouponsRecommendFragment mFragment = new CouponsRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("colId",colId);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    public void showRecommendActivities(HomeActivitisListBean activityBean) {
        if (activityBean == null)return;
        List<HomeActivitisListBean.ListBean> list =activityBean.getList();
        // A null or zero-length list both count as no data.
        boolean haveData = (list != null && list.size() > 0);

        if (haveData) {
            // For example, after a refresh, page 1 replaces whatever was shown; page 3 from
            // load-more is added after pages 1 and 2.
            if (pageIndex == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the grid and shows the empty view. An empty later page
            // calls loadMoreEnd so the adapter asks for no further pages.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> response) {

    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // The column id and page number are turned into strings. The two middle arguments are sent
        // empty.
        presenter.loadHomeActivities(colId+"","","",pageIndex+"",pageSize);
    }
    @Override
    public void onStrictResult(BaseResponse<BaseBean> nullBaseBeanBaseResponse) {

    }

    @Override
    public void showStrictRecommends(List<StrictRecommendBean> list) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void showRecommendPoints(PointRegistBean pointRegistBean) {

    }

    @Override
    protected void initViews(View view) {
        // Reads the value newInstance put in the arguments.
        colId = getArguments().getInt("colId");
        presenter = new HomePresenter(this);
         refreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.color_999999));
        refreshLayout.setRefreshHeader(classicsHeader);
        // Resetting to page 1 before the request makes showRecommendActivities replace the list
        // rather than append to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            presenter.loadHomeActivities(colId+"","","",pageIndex+"",pageSize);
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,null);
        adapter = new CouponStrictAdapter(getActivity());
        // The item gap is 6 dp converted to pixels for this screen.
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),6), adapter.getHeaderLayoutCount(), true, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            // The page number rises before the request, so after page 1 has loaded the next
            // load-more asks for page 2.
            pageIndex++;
            presenter.loadHomeActivities(colId+"","","",pageIndex+"",pageSize);
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // A second tap in quick succession is ignored, so the details screen opens only once.
            if(DoubleUtils.isFastDoubleClick()){
                return;
            }
            // The lambda's own adapter parameter shadows the field, so the field is named
            // explicitly. The item's id goes to the details screen under "id".
            int id = CouponsRecommendFragment.this.adapter.getData().get(position).getId();
            Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
            intent.putExtra("id",id);
            startActivity(intent);
        });
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the refresh header's animation whenever the presenter reports that loading has
        // finished.
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }
}
