/*
 * Shows a new-product screen with a grid of headline products above a paged product list, filtered
 * by a category tab. initData2 sets up both lists and the tab strip, then asks CategoryPresenter
 * for categories. getCategorylist builds one tab per category behind a "精选" tab with id 0 and
 * requests the first product page. Tab selection, load-more and that first load all call
 * TryProductPresenter.submitTry with the current categoryId, page and pageSize, and
 * onNewProductTry sends each response into the grid and the list. Tab changes reset page to 1,
 * load-more increments it, and failLoadMore rolls it back.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.common.adapter.NewProductAdapter;
import com.lorvenor.chapifa.common.adapter.NewProductRecommendAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.presenter.TryProductPresenter;
import com.lorvenor.chapifa.view.CategoryView;
import com.lorvenor.chapifa.view.NewProductTryView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Description: 新品试销
 */
public class NewProductActivity extends BaseActivity implements CategoryView, NewProductTryView {
    private NewProductRecommendAdapter recommendAdapter;
    private TabLayout tabLayout;
    private NewProductAdapter productAdapter;
    private View emptyView;
    private CategoryPresenter categoryPresenter;
    /**
     * Set in getCategorylist with "精选" at index 0; tab positions index straight into it.
     */
    private List<ClassifyBean.ListBeanXX> categories;
    /**
     * Category sent with each product request; it stays 0, the id given to "精选", until a tab
     * selection changes it.
     */
    private int categoryId = 0;
    /**
     * Page of the latest product request; onNewProductTry replaces the list for page 1 and appends
     * for higher pages.
     */
    private int page = 1;
    private String pageSize = "20";
    private TryProductPresenter productPresenter;
    /**
     * Holds the headline grid; hidden when page 1 returns no headline products.
     */
    private QMUILinearLayout headerContainer;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NewProductActivity.class);
        return intent;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "店铺上新";
    }

    @Override
    protected int getTitleBarRes() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_product;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.icon_header_back;
    }

    /**
     * Sets up the tab strip: a 5dp rounded container, a listener that restarts paging for the
     * chosen category, and dividers between tabs.
     */
    private void initTabs() {
        QMUIFrameLayout container = findViewById(R.id.tab_container);
        container.setRadius(QMUIDisplayHelper.dp2px(this, 5));

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Switching tabs always reloads from page 1, so onNewProductTry replaces the list
                // instead of appending to it.
                loadingDialog.show();
                page = 1;
                // Tab positions map one-to-one onto categories, so position 0 is "精选" with id 0.
                categoryId = categories.get(pos).getColId();
                productPresenter.submitTry(categoryId + "", page + "", pageSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The TabLayout's first child is its internal strip of tab views; dividers are drawn
        // between the tabs, inset by 10dp.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_italic_horizontal));
        tabStrip.setDividerPadding(QMUIDisplayHelper.dp2px(this, 10));
    }

    /**
     * Shrinks every tab to the width of its label, with 12dp margins on each side, reaching
     * private TabLayout fields by reflection.
     */
    private void adjustTabWidth() {
        // Posted so it runs after the newly added tabs are laid out and their labels have real
        // widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the support TabLayout's private field names; if one is absent, the
                    // exception is caught and printed, and the tabs keep their default widths.
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);

                    LinearLayout tabStrip = (LinearLayout) mTabStrip.get(tabLayout);
                    int contentMarginPx = QMUIDisplayHelper.dp2px(NewProductActivity.this, 12);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);

                        TextView mTextView1 = (TextView) mTextView.get(tabView);
                        // Padding is cleared so the tab's width equals the label width set below.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView1.getWidth();
                        // A label that has not been laid out reports 0; measuring it with 0 specs,
                        // which mean UNSPECIFIED, yields its natural text width.
                        if (width == 0) {
                            mTextView1.measure(0, 0);
                            width = mTextView1.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, a label measuring 120px gives a tab 120px wide, with 12dp
                        // margins outside it on both sides.
                        params.width = width;
                        params.leftMargin = contentMarginPx;
                        params.rightMargin = contentMarginPx;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Switches the status bar to dark icons for a light background.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        categoryPresenter = new CategoryPresenter(this);
        productPresenter = new TryProductPresenter(this);

        headerContainer = findViewById(R.id.header_container);
        // Uses a 6dp corner radius and a shadow of elevation 2 at 0.6 alpha.
        headerContainer.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 6), 2, 0.6f);
        RecyclerView recommendRecyclerView = findViewById(R.id.rlv_recommend_list);
        ((SimpleItemAnimator) recommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Headline products are laid out three per row.
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recommendRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendRecyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 10), 0, true, 1));
        recommendRecyclerView.setAdapter(recommendAdapter = new NewProductRecommendAdapter(this));
        // Opens details for the tapped headline product and ignores rapid repeat taps.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                int prid = recommendAdapter.getData().get(position).getId();
                Intent intent = new Intent(NewProductActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", prid);
                startActivity(intent);
            }
        });

        // Tabs must exist before getCategorylist adds to them; the categories request is issued
        // only at the end of this method.
        initTabs();

        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        RecyclerView recyclerView = findViewById(R.id.content);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new NewProductAdapter(this);
        // Lets a header and the empty view show together when a page-1 load returns no products.
        productAdapter.setHeaderAndEmpty(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 10), 0, true, 0));
        recyclerView.setAdapter(productAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Advances to the next page for the current category; onNewProductTry handles a failed or
        // empty answer through failLoadMore or loadMoreEnd.
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                productPresenter.submitTry(categoryId + "", page + "", pageSize);
            }
        }, recyclerView);
        // Opens details for the tapped list product by its id.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int prid = productAdapter.getData().get(position).getId();
                Intent intent = new Intent(NewProductActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", prid);
                startActivity(intent);
            }
        });
        // Issued after both lists and the tabs are ready, since getCategorylist fills the tabs and
        // starts the first product load.
        categoryPresenter.loadCategories();
    }

    @Override
    public void getCategorylist(ClassifyBean bean) {
        // A null response stops here, so no tabs are added and no product request is made.
        if (bean == null)
            return;
        List<ClassifyBean.ListBeanXX> list = bean.getList();
        categories = list;
        // Tabs are built only for a non-empty list; in either case the product request below runs,
        // with categoryId 0 unless a tab selection has changed it.
        if (list != null && list.size() > 0) {
            ClassifyBean.ListBeanXX listBeanXX = new ClassifyBean.ListBeanXX();
            listBeanXX.setColTitle("精选");
            listBeanXX.setColId(0);

            this.categories.add(0, listBeanXX);
            for (ClassifyBean.ListBeanXX list1 : categories) {
                tabLayout.addTab(tabLayout.newTab().setText(list1.getColTitle()));
            }
            // Resizing is queued after all tabs are added, so it covers every tab.
            adjustTabWidth();
        }
        productPresenter.submitTry(categoryId + "", page + "", pageSize);
    }

    /**
     * Only code 0 with data is shown; other responses fail a pending load-more. The header is hidden only when page
     * 1 has no head products, so later pages keep it visible.
     */
    @Override
    public void onNewProductTry(BaseResponse<NewProductTryBean> response) {
        if (response.getCode() == 0) {
            NewProductTryBean bean = response.getData();
            if (bean == null) {
                failLoadMore();
                return;
            }
            List<NewProductTryBean.HeadproductlistBean> list = bean.getHeadproductlist();
            // Any page that carries headline products replaces the grid's contents, not only page
            // 1.
            if (list != null && list.size() > 0) {
                headerContainer.setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(list);
            } else if (page == 1) {
                headerContainer.setVisibility(View.GONE);
            }

            List<NewProductTryBean.ProductlistBean> novelties = bean.getProductlist();
            if (novelties != null && novelties.size() > 0) {
                // Page 1 replaces the list and later pages append; both reset the load-more footer
                // so that another page can be requested.
                if (page == 1) {
                    productAdapter.setNewData(novelties);
                    productAdapter.loadMoreComplete();
                } else {
                    productAdapter.addData(novelties);
                    productAdapter.loadMoreComplete();
                }
            } else {
                // An empty page 1 clears the list and shows the empty layout; an empty later page
                // ends load-more and leaves page where it is, so an empty page 3 keeps page at 3.
                if (page == 1) {
                    productAdapter.setNewData(null);
                    productAdapter.setEmptyView(emptyView);
                } else {
                    productAdapter.loadMoreEnd();
                }
            }
        } else {
            failLoadMore();
        }
    }

    /**
     * Only load-more failures are undone: if page 3 fails, page drops back to 2, so the next
     * load-more asks for 3 again; a failed page 1 leaves the list as it was.
     */
    private void failLoadMore() {
        if (page > 1) {
            page -= 1;
            productAdapter.loadMoreFail();
        }
    }
}
