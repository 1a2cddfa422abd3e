/*
 * Lists products by category: a scrollable tab row built from a category list, a pull-to-refresh
 * list below it, and a toolbar that turns opaque as the header collapses. CategoryPresenter
 * delivers categories to getCategorylist, which puts an entry with id 0 first and adds one custom
 * tab for each entry. Selecting a tab stores its id in selectedColId and calls reloadStores, which
 * replaces HomePresenter and asks for page 1. The reply in showRecommendActivities replaces the
 * list and records the page count. Load-more then asks for the remaining pages in random order
 * through the same callback, which appends them.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.StricSelect2Adapter;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lorvenor.chapifa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 门店专供
 */
public class StoresForActivity extends BaseActivity implements CategoryView, StrictRecommendView {

    /**
     * The quick menu is anchored to the coordinator view and shown from the right toolbar icon.
     */
    private QuickMenuPopup loadingHelper;

    private TabLayout categoryTabs;
    //精品分类
    private List<ClassifyBean.ListBeanXX> categories;
    private CategoryPresenter categoryPresenter;

    private HomePresenter storePresenter;
    //门店适配器
    private StricSelect2Adapter storeAdapter;
    private View emptyView;
    //分页参数
    private int pageNumber = 1;
    private String pageSizeParam = "20";
    private ArrayList<String> pageNumbers = new ArrayList<>();
    private ArrayList<String> loadedPageNumbers = new ArrayList<>();
    private String selectedColId = "0";
    private boolean firstPage = true;

    private SmartRefreshLayout refreshLayout;

    private String promotionId;

    /**
     * Stores the id under "prid", the key that initData2 reads back.
     */
    public static Intent createIntent(Context context, String promotionId) {
        Intent intent = new Intent(context, StoresForActivity.class);
        intent.putExtra("prid", promotionId);
        return intent;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "门店专供";
    }

    @Override
    protected int getLayoutRes() {
        return 2131361998;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        promotionId = getIntent().getStringExtra("prid");

        categoryPresenter = new CategoryPresenter(this);
        // Categories arrive later in getCategorylist. The first product request is made when the
        // first tab gets selected, not here.
        categoryPresenter.loadCategories();
        storePresenter = new HomePresenter(this);

        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.coordinator), 1);

        setupTabs();

        refreshLayout = findViewById(2131232017);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadStores();
            }
        });
        //适配器
        RecyclerView recyclerView = findViewById(2131232150);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        emptyView = getLayoutInflater().inflate(2131362530, null);

        storeAdapter = new StricSelect2Adapter(this);

        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 10), storeAdapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(storeAdapter);

        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Removes the page just loaded, then picks a random page from the rest, or ends
                // load-more when none remain. With 2 pages, for example, the list holds only "2"
                // after page 1, so page 2 is requested, and the next call finds the list empty.
                if (pageNumbers.contains(String.valueOf(pageNumber))) {
                    pageNumbers.remove(String.valueOf(pageNumber));
                }

                if (pageNumbers.size() > 0) {
                    Random random = new Random();
                    int tag = random.nextInt(pageNumbers.size());
                    pageNumber = Integer.valueOf(pageNumbers.get(tag));

                    // Only selectedColId and the page change between requests, and the reply lands
                    // in showRecommendActivities.
                    storePresenter.loadHomeActivities(selectedColId, "", "",pageNumber + "", pageSizeParam);
                } else {
                    storeAdapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Reads from the adapter's own data, which holds every page shown so far and is
                // the list the position indexes.
                HomeActivitisListBean.ListBean bean = StoresForActivity.this.storeAdapter.getData().get(position);

                Intent intent = new Intent(StoresForActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", bean.getId());
                StoresForActivity.this.startActivity(intent);
            }
        });

        final Toolbar toolbar = findViewById(R.id.toolbar);

        AppBarLayout appBarLayout = findViewById(2131230799);
        // toolbar background fades in while the app bar collapses
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // For example, verticalOffset -150 with a total scroll range of 300 gives 0.5. The
                // fraction runs from 0 when the header is expanded to 1 when it is fully
                // collapsed.
                toolbar.setBackgroundColor(UiUtils.withAlpha(getResources().getColor(2131034212), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    @Override
    protected boolean showTitleLine() {
        return false;
    }

    @Override
    protected int getRightSecondIconRes() {
        return 2131166246;
    }

    @Override
    protected int getRightIconRes() {
        return 2131166359;
    }

    @Override
    protected boolean showRightSecondIcon() {
        return true;
    }

    @Override
    protected boolean showRightIcon() {
        return true;
    }

    /**
     * The right icon opens the quick menu, and the second icon opens StrictSearchActivity.
     */
    @Override
    protected void onRightIconClick(View v) {
        super.onRightIconClick(v);
        if (null != loadingHelper) {
            loadingHelper.show();
        }
    }

    @Override
    protected void onRightSecondIconClick(View v) {
        super.onRightSecondIconClick(v);
        Intent intent = new Intent(this, StrictSearchActivity.class);
        startActivity(intent);
    }

    /**
     * The selected tab gets one background and unselected tabs another. A tab without a custom
     * view is ignored, and every tab built in getCategorylist has one.
     */
    private void setupTabs() {
        categoryTabs = findViewById(2131232298);

        categoryTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }

                view.setBackgroundResource(2131167022);

                // categories is filled before any tab exists, and tabs follow its order, so the
                // position maps directly to an entry.
                selectedColId = "" + categories.get(position).getColId();

                loadingDialog.show();
                reloadStores();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getPosition();

                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }

                view.setBackgroundResource(2131034589);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Pull-to-refresh also comes here, so a refresh reloads the current category from page 1.
     */
    private void reloadStores() {
        // A reply still on its way belongs to the category left behind, so it is cancelled rather
        // than taken as this category's first page.
        storePresenter.unsubscribe();
        storePresenter = new HomePresenter(this);
        pageNumbers.clear();
        loadedPageNumbers.clear();
        // pageNumber 1 with firstPage true makes showRecommendActivities treat the reply as a new
        // first page and replace the list instead of appending to it.
        pageNumber = 1;

        firstPage = true;
        storePresenter.loadHomeActivities(selectedColId, "", "",pageNumber + "", pageSizeParam);
    }


    @Override
    public void getCategorylist(ClassifyBean bean) {
        if (bean == null) {
            return;
        }

        categories = bean.getList();
        // An empty or missing list adds no tabs, so no tab gets selected and no product request is
        // made.
        if (categories != null && categories.size() > 0) {
            ClassifyBean.ListBeanXX allBean = new ClassifyBean.ListBeanXX();
            allBean.setColTitle("精选");
            allBean.setColId(0);
            // The added entry shares id 0 with the initial selectedColId and sits at position 0,
            // which keeps tab positions aligned with the list.
            categories.add(0, allBean);

            for (int i = 0; i < categories.size(); i++) {
                ClassifyBean.ListBeanXX bean_ = categories.get(i);

                TabLayout.Tab tab = categoryTabs.newTab();

                View root = View.inflate(this, 2131362333, null);
                TextView label = root.findViewById(2131232986);
                label.setText(bean_.getColTitle());

                ImageView icon = root.findViewById(2131231417);
                // The id-0 entry uses a local image. The others load their small picture from a
                // URL built by UrlUtils.toOssUrl.
                if (bean_.getColId() == 0) {
                    ImageLoader3.loadResourceImage(this, 2131166092, icon);
                } else {
                    ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(bean_.getPictureSmall()), icon);
                }

                tab.setCustomView(root);
                // Adding the first tab to an empty TabLayout selects it, which runs onTabSelected
                // and with it the first reloadStores.
                categoryTabs.addTab(tab);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (categoryPresenter != null) {
            categoryPresenter.unsubscribe();
        }
    }

    /**
     * This and the other empty callbacks do nothing here. The screen relies only on the
     * categories, the activity list and loading completion.
     */
    @Override
    public void onStrictResult(BaseResponse<BaseBean> response) {
    }


    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();

        // Ends the pull-to-refresh that reloadStores answered.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showRecommendActivities(HomeActivitisListBean bean) {
        if (bean == null) {
            return;
        }

        List<HomeActivitisListBean.ListBean> dataList = bean.getList();
        // A first page with more than 0 pages seeds pageNumbers from 1 to pages and replaces the
        // list. With 0 or fewer pages the empty view shows whatever the list holds. Later pages
        // are appended, and an empty later page ends load-more.
        if (firstPage && pageNumber == 1) {
            int pages = bean.getPages();
            if (pages > 0) {
                for (int i = pageNumber; i <= pages; i++) {
                    pageNumbers.add(i + "");
                    loadedPageNumbers.add(i + "");
                }

                if (dataList != null && dataList.size() > 0) {
                    storeAdapter.setNewData(dataList);
                    storeAdapter.loadMoreComplete();
                } else {
                    storeAdapter.setNewData(null);
                    storeAdapter.setEmptyView(emptyView);
                }
            } else {
                storeAdapter.setNewData(null);
                storeAdapter.setEmptyView(emptyView);
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                storeAdapter.addData(dataList);
                storeAdapter.loadMoreComplete();
            } else {
                storeAdapter.loadMoreEnd();
            }
        }

        // Cleared after any non-null reply. A null reply returns early and keeps the first-page
        // state for the next reply.
        firstPage = false;
    }

    @Override
    public void showRecommendPoints(PointRegistBean bean) {

    }

    @Override
    public void showStrictRecommends(List<StrictRecommendBean> bean) {
    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> bean) {
    }
}
