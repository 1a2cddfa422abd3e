/*
 * Shows one thematic column's page: a header with a background colour and an image, a horizontal
 * strip of sub-columns, a three-per-row ranking grid, a two-per-row coupon grid and a tabbed pager
 * of goods lists. initData2 reads activityId, cid and colTitle from the launching intent, wires
 * the views and asks ThematicPresenter for the column's home data. showThematicHome then fills
 * every section from that one response. Pull-to-refresh repeats the same request, and
 * showLoadingComplete stops the refresh indicator. Tabs and pager are kept in step by listeners,
 * and ThematicPagerAdapter builds each page as a ThematicGoodsFragment from the shared columns
 * list.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ThematicView;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.CouponsAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicClassifyAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicRankAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThematicClassifyActivity extends BaseActivity implements ThematicView {

    private ThematicPresenter presenter;
    private int activityId;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout headerLayout;
    private ImageView headerImage;
    /**
     * Server columns from the latest response, with a synthetic recommendation entry inserted at
     * index 0; ThematicPagerAdapter reads page count, titles and ids from it, so it must be filled
     * before that adapter is attached.
     */
    private List<ThematicHomeBean.ColumnBean> columns;
    private ViewPager viewPager;
    private ThematicClassifyAdapter classifyAdapter;


    /**
     * Builds the launch intent; initData2 reads the same three extra keys back, and both ids
     * default to 0 when the activity is started without them.
     */
    public static Intent newIntent(Context context, int activityId, int cid, String colTitle) {
        Intent intent = new Intent(context, ThematicClassifyActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("cid", cid);
        intent.putExtra("colTitle", colTitle);
        return intent;
    }


    private int cid;
    private CouponsAdapter couponsAdapter;
    private ThematicRankAdapter rankAdapter;
    private QuickMenuPopup helper;


    /**
     * Copy of the server columns without the recommendation entry; it backs the horizontal strip
     * and is handed whole to ThematicSmallClassifyActivity, so the tapped position indexes the
     * same list there.
     */
    private List<ThematicHomeBean.ColumnBean> columnList = new ArrayList<>();
    /**
     * Normalised header colour from the last response; it stays null until showThematicHome runs
     * and is forwarded unchanged to the sub-column screen.
     */
    private String bgColor;
    private String colTitle;
    private SlidingTabLayout tabLayout;

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.common_bg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_thematic_classify;
    }

    /**
     * Links tab bar and pager both ways: selecting a tab moves the pager, and swiping the pager
     * moves the tab highlight. Reselect and double-tap do nothing. The pager only gets its adapter
     * later, in showThematicHome.
     */
    private void initTabs() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected String getTitle2() {
        // Falls back to an empty title when the intent had no colTitle, so the title bar never
        // receives null.
        return TextUtils.isEmpty(colTitle) ? "" : colTitle;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.home_icon_classify;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        activityId = getIntent().getIntExtra("activityId", 0);
        cid = getIntent().getIntExtra("cid", 0);
        colTitle = getIntent().getStringExtra("colTitle");
        presenter = new ThematicPresenter(this);
        loadingDialog.show();
        // Ids are sent as decimal strings; with missing extras both go out as "0".
        presenter.getThematicHomeByTag(activityId + "", cid + "");


        // The header stays hidden until a non-null response arrives; the heading set just after
        // shows colTitle followed by the fixed ranking suffix, or the suffix alone when colTitle
        // is empty.
        headerLayout = findViewById(R.id.llRoot);
        headerLayout.setVisibility(View.GONE);
        headerImage = findViewById(R.id.imgHead);
        ((TextView) findViewById(R.id.home_special_edit)).setText(TextUtils.isEmpty(colTitle) ? "榜单" : colTitle + "榜单");

        refreshLayout = findViewById(R.id.refresh_layout);
        // A refresh repeats the initial request; the indicator is stopped in showLoadingComplete,
        // not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getThematicHomeByTag(activityId + "", cid + "");
            }
        });


        RecyclerView classifyRecycler = findViewById(R.id.rv);
        classifyRecycler.setHasFixedSize(true);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classifyAdapter = new ThematicClassifyAdapter();
        classifyRecycler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the sub-column screen at the tapped position, passing the full columnList
                // and the current bgColor; the local cid shadows the field and holds the tapped
                // column's id.
                ThematicHomeBean.ColumnBean item = classifyAdapter.getData().get(position);
                int cid = item.getColumnid();
                Intent intent = ThematicSmallClassifyActivity.newIntent(ThematicClassifyActivity.this, activityId, cid, position, item.getColTitle());
                intent.putExtra("column", (Serializable) columnList);
                intent.putExtra("bgcolor", bgColor);
                startActivity(intent);
            }
        });

        RecyclerView rankRecycler = findViewById(R.id.recyclerView);
        rankRecycler.setHasFixedSize(true);
        // Ranking grid, three per row with 4dp spacing.
        rankRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        rankAdapter = new ThematicRankAdapter(this);
        rankRecycler.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 4), 0, true, 1));
        rankRecycler.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A ranking entry without a product does nothing on tap; otherwise the product id
                // opens the details screen.
                ThematicHomeBean.TopListBean.ProductBeanXXXXXX item = rankAdapter.getData().get(position).getProduct();
                if (item != null) {
                    int id = item.getId();
                    Intent intent = new Intent(ThematicClassifyActivity.this, ProductdetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });


        RecyclerView couponsRecycler = findViewById(R.id.rv_coupons);
        couponsRecycler.setHasFixedSize(true);
        // Coupon grid, two per row with the same 4dp spacing.
        couponsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        couponsRecycler.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 4), 0, true, 1));
        couponsAdapter = new CouponsAdapter(this);
        couponsRecycler.setAdapter(couponsAdapter);
        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ThematicHomeBean.CouponsBean item = couponsAdapter.getData().get(position);
                // A null coupon entry is skipped; otherwise its shop number is passed to
                // ShopHomeActivity.
                if (item == null) return;
                Intent intent = new Intent(ThematicClassifyActivity.this, ShopHomeActivity.class);
                intent.putExtra("shopNo", item.getShopno());
                startActivity(intent);
            }
        });

        initTabs();

        // Popup anchored to the header, opened from the secondary title-bar icon in
        // onSecondaryImageClick.
        helper = new QuickMenuPopup(this, headerLayout, 1);


        findViewById(R.id.home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThematicClassifyActivity.this, SearchActivity.class));
            }
        });

    }


    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        // Guarded in case the icon is tapped before initData2 has created the popup.
        if (helper != null) helper.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the activity is destroyed; presenter can be
        // null if initData2 never ran.
        if (presenter != null) presenter.unsubscribe();
    }

    /**
     * This screen uses only the home response, so the other view callbacks are empty.
     */
    @Override
    public void showThematicMenus(List<ThematicMenuBean> thematicHomeBean) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean thematicGoodsBean) {

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean video) {

    }


    @Override
    public void showThematicHome(ThematicHomeBean thematicHomeBean) {
        // A null response leaves the header hidden and every section unchanged.
        if (thematicHomeBean == null) return;
        headerLayout.setVisibility(View.VISIBLE);
        bgColor = thematicHomeBean.getBgcolor();
        // toColorString normalises the server value; Color.parseColor throws on any format it
        // rejects, and the catch keeps the header's current background in that case.
        bgColor = AppUtils2.toColorString(bgColor);
        try {
            headerLayout.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader3.loadImageRaw(this, UrlUtils.toOssUrl(thematicHomeBean.getPicurl()), headerImage);

        List<ThematicHomeBean.TopListBean> topList = thematicHomeBean.getTop_list();
        rankAdapter.setNewData(topList);


        columns = thematicHomeBean.getColumn();
        // With no columns, the pager, the tabs and columnList all keep whatever they held before.
        if (columns != null && columns.size() > 0) {

            // Cleared before refilling, so a refresh replaces the columns instead of appending to
            // them.
            columnList.clear();

            columnList.addAll(columns);

            classifyAdapter.setNewData(columnList);


            //为你推荐
            ThematicHomeBean.ColumnBean col = new ThematicHomeBean.ColumnBean();
            // The synthetic entry carries the activity's own cid and becomes page 0; it is
            // inserted into columns only after columnList was copied, so the strip never shows it.
            col.setColTitle("为你推荐");
            col.setId(cid);

            columns.add(0, col);

            // A fresh adapter on every response rebuilds the pages from the current columns, and
            // an offscreen limit equal to the page count keeps every created page alive. Example:
            // 4 server columns give 5 pages and a limit of 5.
            viewPager.setAdapter(new ThematicPagerAdapter(getSupportFragmentManager()));
            viewPager.setOffscreenPageLimit(columns.size());

            // Tabs are bound after the adapter so they take their titles from getPageTitle; the
            // first tab, the recommendation page, is selected.
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);

        }

        List<ThematicHomeBean.CouponsBean> coupons = thematicHomeBean.getCoupons();
        couponsAdapter.setNewData(coupons);

    }

    @Override
    public void showThematicAll(ThematicAllBean allThematicBean) {

    }


    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Also ends the pull-to-refresh animation whenever loading completes.
        refreshLayout.finishRefresh();
    }

    /**
     * Pages mirror columns at the time of each call, so columns must be non-null while the adapter
     * is attached; showThematicHome attaches it only after filling columns.
     */
    private class ThematicPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public ThematicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 uses the activity's cid instead of the entry's column id; every page asks for
            // item type 2 with the custom load-more footer.
            return ThematicGoodsFragment.newInstance(position == 0 ? cid : columns.get(position).getColumnid(),activityId,2,true);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getColTitle();
        }

        /**
         * The column id fills the upper 32 bits and the position the lower ones: column 7 at
         * position 2 gives 7 × 2^32 + 2 = 30064771074.
         */
        @Override
        public long getItemId(int position) {
            // A page is reused only when the same column sits at the same position.
            return ((long) columns.get(position).getColumnid() << 32) + position;
        }
    }

}
