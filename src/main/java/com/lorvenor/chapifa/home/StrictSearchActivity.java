/*
 * Runs a keyword search over the activity list that HomePresenter loads and shows the results in a
 * vertical list that loads more pages as the user scrolls. requestSearch resets to page 1 and asks
 * the presenter. The presenter answers through showRecommendActivities, which replaces the list
 * for page 1 and appends for any later page. The load-more listener raises pageIndex before each
 * further request, so pageIndex always names the page whose response comes back next. The keyword
 * is read from the input only when the keyboard's search action fires, and one search with an
 * empty keyword runs as soon as the screen opens.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.StricSelectAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class StrictSearchActivity extends BaseActivity implements StrictRecommendView, View.OnClickListener {


    private RecyclerView recyclerView;
    private HomePresenter presenter;
    /**
     * 1-based number of the page last requested. showRecommendActivities reads it to choose
     * between replacing and appending, so it must be set before the request is sent.
     */
    private int pageIndex = 1;
    /**
     * Rows per request, kept as a string because the presenter takes every paging argument as a
     * string.
     */
    private String pageSize = "20";
    private EditText searchInput;
    /**
     * Last submitted search text. It starts empty, so the startup request carries no keyword, and
     * load-more reuses it, so text typed without pressing search does not affect later pages.
     */
    private String keyword = "";
    private StricSelectAdapter adapter;
    private View emptyView;
    /**
     * Built once in initData2 and anchored to the filter button; onClick only shows it.
     */
    private QuickMenuPopup popupHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_strict_search;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    /**
     * Resets paging so the response is treated as a fresh page 1, and shows the inherited
     * loadingDialog before calling the presenter. It is called at startup and from the search
     * action.
     */
    private void requestSearch() {
        pageIndex = 1;
        loadingDialog.show();
        // The first two arguments stay empty here; only the keyword and the paging values vary on
        // this screen.
        presenter.loadHomeActivities("", "", keyword, pageIndex + "", pageSize);
    }

    /**
     * A null bean is ignored. A non-empty list replaces the data on page 1 and is appended on
     * later pages. An empty list shows the empty view on page 1 and ends load-more on later pages.
     */
    @Override
    public void showRecommendActivities(HomeActivitisListBean bean) {
        if (bean == null) {
            return;
        }
        List<HomeActivitisListBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(list);
            } else
                adapter.addData(list);
            // Marks the current load-more as finished so the adapter can request the next page
            // when the list reaches the bottom again.
            adapter.loadMoreComplete();
        } else {
            if (pageIndex == 1) {
                // For example, a keyword with no matches leaves page 1 empty and shows emptyView;
                // if page 3 comes back empty after two full pages, loadMoreEnd stops further
                // requests instead.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else
                adapter.loadMoreEnd();
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The presenter receives this screen as its StrictRecommendView and delivers results
        // through the callbacks in this class.
        presenter = new HomePresenter(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Inflated without a parent and attached only through setEmptyView when page 1 comes back
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_strict, null);

        adapter = new StricSelectAdapter(this);
        // Spacing of 10dp is converted to pixels; the header count is read once, before the
        // adapter is attached to the list.
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 10), adapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the response arrives with pageIndex above 1 and
                // gets appended; after the first search it goes from 1 to 2.
                pageIndex += 1;
                presenter.loadHomeActivities("", "", keyword, pageIndex + "", pageSize);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a second tap that comes in quick succession, so the detail screen is not
                // opened twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The position indexes the outer adapter field's data, and that item's id is
                // passed to the detail screen under "id".
                int id = StrictSearchActivity.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(StrictSearchActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        searchInput = findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchInput.getText().toString();
                    // Clearing first removes the old results while the new search loads.
                    adapter.setNewData(null);
                    requestSearch();

                    return true;
                }
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the input becomes empty, the list is cleared and the empty view is turned
                // off, so a blank field is not shown as "no results". The keyword field still
                // holds the previous search.
                if (TextUtils.isEmpty(s)) {
                    adapter.setNewData(null);
                    adapter.isUseEmpty(false);
                }
            }
        });

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.filtrate).setOnClickListener(this);

        popupHelper = new QuickMenuPopup(this, findViewById(R.id.filtrate), 1);

        // Initial load when the screen opens, with the empty starting keyword.
        requestSearch();

    }


    /**
     * Empty: this screen shows nothing for these presenter results.
     */
    @Override
    public void showRecommendPoints(PointRegistBean bean) {
    }

    @Override
    public void showStrictRecommends(List<StrictRecommendBean> list) {

    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    /**
     * Back leaves the screen, and the filter button opens the popup created in initData2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.filtrate:
                if (popupHelper != null)
                    popupHelper.show();
                break;
        }
    }
}
