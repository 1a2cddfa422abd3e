/*
 * Shows one category's product list with pull-to-refresh and load-more, fetching result pages in
 * random order instead of sequentially. The first response for page 1 serves only to learn the
 * total page count. pendingPages is filled with every page number, one is picked at random and
 * requested, and from then on each response is appended to products. Each load-more drops the page
 * just shown and requests another random page until none remain. The first category also loads a
 * horizontal recommendation strip, which showRecommend adds as a list header; other categories
 * remove any header.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.common.adapter.HotStyleAdapter;
import com.lorvenor.chapifa.common.adapter.OnSaleRecommendAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.HomeActivitiesPresenter;
import com.lorvenor.chapifa.view.HomeRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HotStyleFragment extends BaseFragment implements HomeRecommendView {
    private HotStyleAdapter productAdapter;
    /**
     * Sent as a string in the fourth loadActivities argument; pageSizeText goes in the last.
     */
    private int pageSize = 4;
    /**
     * Page of the request in flight; after the first response it is a randomly chosen entry of
     * pendingPages, not a running counter.
     */
    private int page = 1;
    private String pageSizeText = "20";
    private SmartRefreshLayout refreshLayout;
    /**
     * True until the first non-null activities response; while it is true and page is 1, a
     * response is treated as a page-count probe and its items are discarded.
     */
    private boolean firstLoad = true;
    private View emptyView;
    /**
     * Page numbers not yet shown, held as strings such as "1", "2", "3"; a page is removed only
     * when the following load-more starts.
     */
    private ArrayList<String> pendingPages = new ArrayList<>();
    /**
     * Accumulates the items of every page received since the last refresh; each append sets it as
     * the adapter's data again.
     */
    private List<HomeActivitisListBean.ListBean> products = new ArrayList<>();
    private String prid;
    private int pos;// 当前栏目 index
    private HomeActivitiesPresenter presenter;

    /**
     * Recommendation strip inflated once in initViews; only showRecommend at position 0 attaches
     * it as a list header.
     */
    private View headerView;
    private OnSaleRecommendAdapter recommendAdapter;
    private RecyclerView recyclerView;

    /**
     * initViews reads both arguments back and expects them to be present.
     */
    public static HotStyleFragment newInstance(String prid, int pos) {
        HotStyleFragment fragment = new HotStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prid", prid);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Configures the strip inside the given header view: a 5dp corner radius on its top_bar
     * container and a horizontal list whose taps open product details by recommendation id,
     * ignoring rapid repeat taps.
     */
    private void initRecommendList(View view) {
        QMUILinearLayout itemLayout = view.findViewById(R.id.top_bar);
        itemLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 5));

        RecyclerView recyclerView = view.findViewById(R.id.rlv_recommend_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recommendAdapter = new OnSaleRecommendAdapter(getContext()));
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                SelectionRecommendBean.RecommendBean bean = recommendAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_hot_style;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void showActivities(HomeActivitisListBean bean) {
        // Non-first categories never keep the recommendation header, so any attached header is
        // removed before the response is handled.
        if (pos != 0 && productAdapter.getHeaderLayoutCount() > 0)
            productAdapter.removeHeaderView(headerView);

        if (bean == null)
            return;
        // Page-count probe: with 3 total pages, pendingPages becomes ["1","2","3"], a random index
        // such as 1 selects page 2, and page 2 is requested; the probe's own items are not shown.
        if (firstLoad && page == 1) {
            int totalPageCount = bean.getPages();
            if (totalPageCount > 0) {
                for (int i = page; i <= totalPageCount; i++) {
                    pendingPages.add(i + "");
                }
                if (pendingPages.size() > 0) {
                    Random random = new Random();
                    int rsp = random.nextInt(pendingPages.size());
                    page = Integer.valueOf(pendingPages.get(rsp));
                    // The first category sends "1" in the first slot and prid in the third; other
                    // categories send prid in the second slot and leave the first and third empty.
                    presenter.loadActivities(pos == 0 ? "1" : "",
                            pos == 0 ? "" : prid + "",
                            pos == 0 ? prid : "", pageSize + "", "", page + "", pageSizeText);
                }
            } else {
                // Zero total pages: the list is cleared and the empty layout is shown.
                productAdapter.setNewData(null);
                productAdapter.setEmptyView(emptyView);
            }
        } else {
            List<HomeActivitisListBean.ListBean> list = bean.getList();
            // A non-empty page is appended and the load-more footer reset; an empty page ends
            // load-more.
            if (list != null && list.size() > 0) {
                products.addAll(list);
                productAdapter.setNewData(products);
                productAdapter.loadMoreComplete();
            } else {
                productAdapter.loadMoreEnd();
            }
        }
        // Reached for every non-null response, so only the first response after a start or refresh
        // takes the probe branch.
        firstLoad = false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the first category fetches the recommendation strip; the products request goes out
        // with page 1, which is the case the probe logic in showActivities expects.
        if (pos == 0)
            presenter.loadRecommend(prid);
        loadingDialog.show();
        presenter.loadActivities(pos == 0 ? "1" : "",
                pos == 0 ? "" : prid + "",
                pos == 0 ? prid : "", pageSize + "", "", page + "", pageSizeText);
    }

    @Override
    protected void initViews(View view) {
        // Both values come from newInstance; pos chooses the request shape and whether a header
        // may be shown.
        prid = getArguments().getString("prid");
        pos = getArguments().getInt("pos");
        presenter = new HomeActivitiesPresenter(this);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        // The pull-to-refresh header shows the last update time in the "更新于 %s" format.
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.text_gray9b));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (pos == 0)
                    presenter.loadRecommend(prid);
                // Resets to the state of a fresh start, so the next response is treated as a new
                // page-count probe.
                pendingPages.clear();
                products.clear();
                productAdapter.notifyDataSetChanged();
                firstLoad = true;
                page = 1;
                presenter.loadActivities(pos == 0 ? "1" : "",
                        pos == 0 ? "" : prid + "",
                        pos == 0 ? prid : "", pageSize + "", "", page + "", pageSizeText);
            }
        });

        // Built for every position, though only position 0 ever attaches it.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_recomment_list, null);
        initRecommendList(headerView);

        recyclerView = view.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen item views bound, and a pool of its own keeps this list's
        // views out of other lists' pools.
        recyclerView.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);

        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        productAdapter = new HotStyleAdapter(getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Other categories get item spacing here with a header count of 0, since they never keep a
        // header; position 0 adds its spacing in showRecommend once the header exists.
        if (pos > 0)
            recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), productAdapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(productAdapter);
        // Removes the page just displayed, then requests a random remaining page; with ["1","3"]
        // left after page 2, either comes next, and once both are used load-more ends.
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (pendingPages.contains(String.valueOf(page))) {
                    pendingPages.remove(String.valueOf(page));
                }
                if (pendingPages.size() > 0) {
                    Random random = new Random();
                    int rsp = random.nextInt(pendingPages.size());
                    page = Integer.valueOf(pendingPages.get(rsp));
                    presenter.loadActivities(pos == 0 ? "1" : "",
                            pos == 0 ? "" : prid + "",
                            pos == 0 ? prid : "", pageSize + "", "", page + "", pageSizeText);
                } else {
                    productAdapter.loadMoreEnd();
                }

            }
        }, recyclerView);
        // Ignores rapid repeat taps and passes the tapped product's id to ProductdetailsActivity
        // under the "id" key.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                HomeActivitisListBean.ListBean bean = productAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void showRecommend(SelectionRecommendBean bean) {
        List<SelectionRecommendBean.RecommendBean> list = bean.getRecommend();
        // The header and its spacing are added at most once; the decoration receives the header
        // count after the add, which is 1.
        if (pos == 0 && productAdapter.getHeaderLayoutCount() == 0) {
            productAdapter.addHeaderView(headerView);
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), productAdapter.getHeaderLayoutCount(), true, 0));
        }
        // Recommendations are refreshed even when the header was already attached.
        recommendAdapter.setNewData(list);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh animation whenever a load finishes, whether or not a pull
        // started it.
        refreshLayout.finishRefresh();
    }

}
