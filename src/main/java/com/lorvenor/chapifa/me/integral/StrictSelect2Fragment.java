/*
 * Shows a product list in a two-column staggered grid, paged from HomePresenter.loadHomeActivities
 * for the pid passed through newInstance. lazyLoad asks for the current page and the adapter's
 * load-more callback asks for each page after it; both replies come back through
 * showRecommendActivities, which replaces the data on page 1 and appends on later pages. Tapping
 * an item opens the product detail screen. A long press or a tap on the cover view stores the row
 * in the position field and lays the ItemLongClickMaskHelper mask over it, and the mask callbacks
 * (collection, findLike, findSame, notLike) then act on that stored row, so position must be set
 * before any of them runs.
 */
package com.lorvenor.chapifa.me.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.Strict2Adapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.itemMask.ItemLongClickMaskHelper;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.FindSimilarActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * 瀑布流商品列表页面
 */

public class StrictSelect2Fragment extends BaseFragment implements StrictRecommendView, ItemLongClickMaskHelper.ItemMaskClickListener {

    /**
     * A 1-based page counter shared by lazyLoad, the load-more listener and
     * showRecommendActivities; its value decides whether a reply replaces or appends.
     */
    private int page = 1;
    /**
     * Held as a string because it goes into the request as is; initViews also parses it as an int,
     * so it must stay numeric.
     */
    private String pageSize = "20";
    private String pid;
    private Strict2Adapter adapter;
    private HomePresenter presenter;
    private View emptyView;
    private ItemLongClickMaskHelper longClickHelper;
    /**
     * Adapter index of the row whose mask is showing; written by the long-click and cover-click
     * handlers and read by the mask callbacks.
     */
    private int position;
    /**
     * Puts pid in the arguments Bundle, which initViews reads back; arguments are kept when the
     * system recreates the fragment.
     */
    public static StrictSelect2Fragment newInstance(String pid){
        StrictSelect2Fragment strictSelectFragment = new StrictSelect2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        strictSelectFragment.setArguments(bundle);
        return strictSelectFragment;
    }

    @Override
    public void showRecommendActivities(HomeActivitisListBean homeActivitisListBean) {
        // A null reply leaves the list and the load-more state as they were.
        if (homeActivitisListBean == null)
            return;
        List<HomeActivitisListBean.ListBean> list = homeActivitisListBean.getList();
        if (list!=null&&list.size()>0){
            // Page 1 replaces whatever is shown; any later page is appended below the rows already
            // loaded.
            if(page==1){
                adapter.setNewData(list);
            }else{
                adapter.addData(list);
            }
            // Tells the adapter this page is done, so it may ask for the next one when the user
            // nears the end.
            adapter.loadMoreComplete();
        }else{
            // An empty first page clears the list and shows the empty layout; an empty later page
            // means there is nothing more, so load-more is ended.
            if (page == 1){
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }else
                adapter.loadMoreEnd();
        }
    }

    @Override
    public void showRecommendPoints(PointRegistBean pointRegistBean) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Asks for the page held in page, with the page size as a string.
        loadingDialog.show();
        presenter.loadHomeActivities(pid, "", "","" + page, pageSize);
    }

    @Override
    public void showStrictRecommends(List<StrictRecommendBean> strictRecommendBean) {

    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        ToastUtils.show(baseBeanBaseResponse.getMsg());
    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_strict_top1;
    }

    @Override
    protected void initViews(View view) {
        // Reads the pid that newInstance stored; a fragment created without newInstance has no
        // arguments here.
        pid = getArguments().getString("pid");
        presenter = new HomePresenter(this);
        RecyclerView recyclerView = view.findViewById(R.id.item_rl_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);

        // Inflated once without a parent and reused each time the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new Strict2Adapter(getContext(), 1);
        adapter.setHasStableIds(true);
        // The preload threshold is half a page: with pageSize "20", 20 / 2 = 10, so the next page
        // is asked for about 10 items before the end.
        adapter.setPreLoadNumber(Integer.valueOf(pageSize)/2);
        recyclerView.setAdapter(adapter);
        // 6dp spacing across 2 columns; the header count is read at this point, so it reflects
        // only headers added before this line.
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 6), adapter.getHeaderLayoutCount(), true, 2));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the reply sees page above 1 and
                // appends.
                page++;
                presenter.loadHomeActivities(pid, "", "","" + page, pageSize);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap that comes too soon is ignored, so the detail screen is not opened
                // twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Uses the fragment's adapter field rather than the callback parameter of the same
                // name; position indexes getData() directly.
                HomeActivitisListBean.ListBean listBean= StrictSelect2Fragment.this.adapter.getData().get(position);
                int ProductId=listBean.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", ProductId);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row's inner layout is cast to FrameLayout below, so item_strict_layout must
                // be a FrameLayout in the item layout.
                View tempView = StrictSelect2Fragment.this.adapter.getViewByPosition(position, R.id.item_strict_layout);
                switch (view.getId()) {
                    case R.id.cover:
                        // A cover tap does the same as a long press, but the mask is attached to
                        // the inner layout instead of the whole item view.
                        StrictSelect2Fragment.this.position = position;
                        longClickHelper.setRootFrameLayout((FrameLayout) tempView);
                        StrictSelect2Fragment.this.adapter.setMaskHelper(longClickHelper, position);
                        break;
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StrictSelect2Fragment.this.position = position;
                // Here the whole item view becomes the mask root, so the item layout's root must
                // be a FrameLayout.
                longClickHelper.setRootFrameLayout((FrameLayout) view);
                StrictSelect2Fragment.this.adapter.setMaskHelper(longClickHelper, position);
                // Returning true consumes the long press.
                return true;
            }
        });
        // Created after the listeners are registered; they only read it once the user touches an
        // item, by which time it exists.
        longClickHelper = new ItemLongClickMaskHelper(getContext());
        longClickHelper.setMaskItemListener(this);
    }

    @Override
    public void collection() {
        // Saving needs a logged-in user: with no stored user id, the login screen opens and
        // nothing is sent.
        if (TextUtils.isEmpty(UserPrefs.getUserId())){
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        HomeActivitisListBean.ListBean listBean=adapter.getData().get(position);
        int id=listBean.getId();
        loadingDialog.show();
        // Sends the user id and the product id, both as strings.
        presenter.saveHomeSetting(UserPrefs.getUserId(),""+id);
    }

    @Override
    public void findLike() {
        HomeActivitisListBean.ListBean listBean=adapter.getData().get(position);
        // Opens the similar-items screen for this product; this call passes "2" and findSame
        // passes "1", each with its own title.
        startActivity(FindSimilarActivity.createIntent(getContext(), 0, "猜你喜欢", listBean.getId()+"", "2"));
    }

    @Override
    public void findSame() {
        HomeActivitisListBean.ListBean listBean=adapter.getData().get(position);
        startActivity(FindSimilarActivity.createIntent(getContext(), 0, "找相似", listBean.getId()+"", "1"));
    }

    @Override
    public void notLike() {
        // Removes the row from the adapter only; no request is sent.
        adapter.remove(position);
    }
}
