/*
 * Hosts a search screen: a text field with a suggestion list, above a three-page pager of results.
 * The first two pages are product list fragments and the third is a shop result fragment, all
 * built from the keyword and brand/category extras in the starting intent. Typing while the field
 * has focus hides the results and asks the search presenter for suggestions, which come back
 * through showSearchLikes. Picking a suggestion or pressing the keyboard's search action routes
 * the keyword to the fragment the pager currently shows, then switches back to the results.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.SearchHomePresenter;
import com.lorvenor.chapifa.view.SearchLikeView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.SearchLikeAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.ClearEditText;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchResultMyActivity extends BaseActivity implements View.OnClickListener, SearchLikeView {

    private ClearEditText searchEditText;
    /**
     * Keyword from the starting intent. It seeds the search field and every fragment the pager
     * creates.
     */
    private String keyword;
    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] titles = {"产品", "找工厂", "店铺"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private SearchLikeAdapter suggestAdapter;
    private RecyclerView suggestRecycler;
    private CoordinatorLayout resultContainer;
    /**
     * Trimmed text of the field, updated on every edit and focus change. showSearchLikes checks it
     * before showing a response.
     */
    private String currentKeyword;
    private SearchPagerAdapter pagerAdapter;
    private int statusBarHeight;
    private QuickMenuPopup popupHelper;
    private LinearLayout bottomBar;
    private SearchHomePresenter searchPresenter;
    /**
     * Index of the page in view, kept by the pager's page listener. performSearch uses it to pick
     * the fragment type.
     */
    private int currentTabIndex;
    /**
     * Defaults to -1 when the intent has no brand; the product fragments send -1 as an empty
     * brand.
     */
    private int brandId;
    private int categoryId;

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result2;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        searchPresenter = new SearchHomePresenter(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        keyword = getIntent().getStringExtra("str");
        brandId = getIntent().getIntExtra("brandid", -1);
        categoryId = getIntent().getIntExtra("cid", 0);
        statusBarHeight = AppUtils2.getScreenWidthDpFromActivity(this);
        setupViews();
        AppUtils2.startPostponedTransition(this);
    }

    /**
     * The tabs and the pager select each other, so either one can drive the page change. The
     * search field is wired last, then filled with the starting keyword.
     */
    private void setupViews() {
        suggestRecycler = findViewById(R.id.rv_like);
        suggestRecycler.setLayoutManager(new LinearLayoutManager(this));
        suggestRecycler.setHasFixedSize(true);
        suggestAdapter = new SearchLikeAdapter(this);
        suggestRecycler.setAdapter(suggestAdapter);
        suggestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped suggestion becomes the keyword and runs the search straight away.
                currentKeyword = suggestAdapter.getData().get(position).getKeywords();
                performSearch(currentKeyword);
            }
        });
        resultContainer = (CoordinatorLayout) findViewById(R.id.coordinator);

        findViewById(R.id.btn_back).setOnClickListener(this);
        bottomBar = findViewById(R.id.ll_content);
        popupHelper = new QuickMenuPopup(this, bottomBar, 1);
        findViewById(R.id.btn_more).setOnClickListener(this);
        tabEntities.add(new TabEntity(titles[0], 0, 0));
        tabEntities.add(new TabEntity(titles[1], 0, 0));
        tabEntities.add(new TabEntity(titles[2], 0, 0));

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);

        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager's page listener then updates currentTabIndex.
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
            public void onPageSelected(int position) {
                currentTabIndex = position;
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        // The limit of three covers every page, so no page is torn down when another is shown.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setCurrentTab(0);

        searchEditText = (ClearEditText) findViewById(R.id.edit_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentKeyword = s.toString().trim();
                // Edits made without focus, such as the initial setText or the one in
                // performSearch after focus is dropped, update the keyword but request no
                // suggestions.
                if (!searchEditText.hasFocus()) {
                    return;
                }
                searchSuggest(currentKeyword);
            }
        });
        searchEditText.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                currentKeyword = searchEditText.getText().toString().trim();
                // Regaining focus shows suggestions for the text already in the field, or the
                // results if it is empty.
                if (hasFocus) {
                    searchSuggest(currentKeyword);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the listeners above, the text is passed untrimmed.
                    String keyword = searchEditText.getText().toString();
                    performSearch(keyword);
                    // Returning true consumes the search action; any other editor action keeps
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        searchEditText.setText(keyword);
    }

    /**
     * Empty text shows the results and clears the suggestions. Anything else hides the results,
     * shows the suggestion list and requests matches.
     */
    private void searchSuggest(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            resultContainer.setVisibility(View.VISIBLE);
            suggestRecycler.setVisibility(View.GONE);
            suggestAdapter.setNewData(null);
        } else {
            resultContainer.setVisibility(View.GONE);
            suggestRecycler.setVisibility(View.VISIBLE);
            searchPresenter.loadSearchLikes(keyword);
        }
    }

    private void performSearch(String keyword) {
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            // Page 2 holds the shop fragment, and pages 0 and 1 hold product fragments, matching
            // getItem.
            if (currentTabIndex == 2) {
                ((SearchResultShopFragment) pagerAdapter.currentFragment).search(keyword);
            } else {
                ((SearchResultFragment2) pagerAdapter.currentFragment).setKeyword(keyword);
            }
        }
        // This setText can still reach the text watcher while the field is focused, so the
        // visibility reset below comes after it.
        searchEditText.setText(keyword);
        // Making the field unfocusable drops its focus, and allowing touch focus again lets a tap
        // bring the suggestions back.
        searchEditText.setFocusable(false);
        searchEditText.setFocusableInTouchMode(true);

        // Runs last, so the results stay shown even if the text watcher just switched to
        // suggestions.
        resultContainer.setVisibility(View.VISIBLE);
        suggestRecycler.setVisibility(View.GONE);
    }

    /**
     * Creates each page from the activity's current keyword, brand and category, and records the
     * page in view.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {
        protected Fragment currentFragment;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 2) {
                // The shop page gets only a 0 and the keyword, not the brand or category.
                return SearchResultShopFragment.newInstance(0, keyword);
            } else {
                // The page index is passed as the special type, so pages 0 and 1 are the same
                // fragment with different server filters.
                return SearchResultFragment2.newInstanceWithArgs(position, keyword, brandId, categoryId);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the page in view for performSearch. It stays null until the pager first
            // sets a primary item.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils2.finishWithTransition(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_more:
                popupHelper.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != searchPresenter) {
            searchPresenter.unsubscribe();
        }
    }

    @Override
    public void showSearchLikes(List<SearchLikeModel> data) {
        // The adapter gets the keyword current when the response arrives, which may be newer than
        // the request.
        suggestAdapter.setKeyword(currentKeyword);
        // If the field was cleared while the request was pending, the late results are dropped and
        // the list stays empty.
        if (TextUtils.isEmpty(currentKeyword)) {
            suggestAdapter.setNewData(null);
        } else {
            suggestAdapter.setNewData(data);
        }
    }

    @Override
    public void showHomeProducts(List<HomeProductsModel.ListBean> data) {

    }
}
