/*
 * Lists points-mall products for one category in a two-column grid with pull-to-refresh, paging,
 * three sort tabs and a min/max points filter. Every request sends the same fields (user id,
 * categoryId, keyword, sortType, sortOrder, minPoints, maxPoints, pageIndex, pageSize), so a
 * control changes one field and then reloads. Reloads reset pageIndex to 1, and load-more
 * increments it. showIntegralProducts uses pageIndex to decide whether to replace or append the
 * list, and whether to show the empty view or end paging. The first successful response also posts
 * the user's rank points over EventBus for the hosting activity.
 */
package com.lorvenor.chapifa.me.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.IntegralProductBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.IntragleProductAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.IntegralProductPresenter;
import com.lorvenor.chapifa.view.IntegralProductView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallFragment extends BaseFragment implements IntegralProductView {

    private IntegralProductPresenter presenter;
    /**
     * Read from the "pid" argument in initViews; 0 is the "全部" category from the activity.
     */
    private int categoryId;
    private IntragleProductAdapter productAdapter;
    /**
     * One-based page number; it must match the page that the pending response belongs to, because
     * showIntegralProducts decides replace or append from it.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    private CommonTabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] tabTitles = new String[]{"综合", "销量", "积分 "};
    /**
     * Tab positions 0, 1 and 2 map to sortType 1, 2 and 3.
     */
    private int sortType = 1;
    /**
     * Either "desc" or "asc"; on the points tab, ascending tracks which arrow is shown and flips
     * on each reselect.
     */
    private String sortOrder = "desc";
    private String keyword = "";
    /**
     * Both are 0 when their input is empty and are sent as decimal strings.
     */
    private int minPoints, maxPoints;
    private boolean ascending = false;
    /**
     * Ensures the points event is posted only for the first non-null response, not on every page
     * or refresh.
     */
    private boolean pointsLoaded;

    private void initTab(View view) {
        tabEntities.add(new TabEntity(tabTitles[0], 0, 0));
        tabEntities.add(new TabEntity(tabTitles[1], 0, 0));
        // Only the points tab carries an arrow icon, which onTabReselect swaps between the up and
        // down images.
        tabEntities.add(new TabEntity(tabTitles[2], R.drawable.dowm, 2131166455));
        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setTabData(tabEntities);
        tabLayout.setIconGravity(5);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        sortType = 1;
                        break;
                    case 1:
                        sortType = 2;
                        break;
                    case 2:
                        sortType = 3;
                        break;
                }
                // Selecting the last (points) tab starts in ascending order; any other tab goes
                // back to descending. Both paths reload from page 1 without showing the loading
                // dialog.
                if (position == tabLayout.getTabCount() - 1) {
                    ascending = true;
                    sortOrder = "asc";
                    refreshList();
                } else {
                    ascending = false;
                    sortOrder = "desc";
                    refreshList();
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the points tab toggles the order. After selecting it (ascending
                // true, "asc"), one reselect shows the up arrow and sends "desc" with ascending
                // false; the next shows the down arrow and sends "asc" with ascending true.
                if (position == tabLayout.getTabCount() - 1) {
                    ImageView icon = tabLayout.getIconView(position);
                    if (ascending) {
                        icon.setImageResource(R.drawable.uparrow);
                        sortOrder = "desc";
                    } else {
                        icon.setImageResource(R.drawable.dowm);
                        sortOrder = "asc";
                    }
                    ascending = !ascending;
                    loadingDialog.show();
                    // Does the same as refreshList, but also shows the loading dialog.
                    pageIndex = 1;
                    presenter.loadIntegralProducts(UserPrefs.getUserId(), categoryId + "", keyword, sortType + ""
                            , sortOrder, minPoints + "", maxPoints + "", pageIndex + "", pageSize);
                }
            }

            @Override
            public void onTabDouble(int position) {

            }
        });
        // Marks the "综合" tab, which matches the field defaults sortType 1 and "desc".
        tabLayout.setCurrentTab(0);
    }

    /**
     * Fragments must be created here so that initViews finds "pid" in the arguments, which survive
     * fragment recreation.
     */
    public static IntegralMallFragment newInstance(int pid) {
        IntegralMallFragment fragment = new IntegralMallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新列表数据
     */
    private void refreshList() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageIndex = 1;
        presenter.loadIntegralProducts(UserPrefs.getUserId(), categoryId + "", keyword, sortType + ""
                , sortOrder, minPoints + "", maxPoints + "", pageIndex + "", pageSize);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Uses the current field values, which are page 1 with default sorting and no filter
        // unless the user has already changed them.
        presenter.loadIntegralProducts(UserPrefs.getUserId(), categoryId + "", keyword, sortType + ""
                , sortOrder, minPoints + "", maxPoints + "", pageIndex + "", pageSize);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.prseceneconfirmation_abendliu;
    }

    @Override
    protected void initViews(View view) {
        // getArguments is non-null only when the fragment was built with newInstance.
        categoryId = getArguments().getInt("pid");
        presenter = new IntegralProductPresenter(this);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        final ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.product_name_and_strut));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        // A pull reloads page 1; showLoadingComplete stops the header when the request finishes.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // Inflated once and reused whenever page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(2131362530, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_top_brand);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置固定大小
        recyclerView.setHasFixedSize(true);

        productAdapter = new IntragleProductAdapter(getContext());
        productAdapter.setHeaderAndEmpty(true);
        // Puts 10 dp of spacing, converted to pixels, between grid cells.
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), productAdapter.getHeaderLayoutCount(), false, 1));
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so the response is appended because
                // pageIndex is above 1.
                pageIndex ++;
                presenter.loadIntegralProducts(UserPrefs.getUserId(), categoryId + "", keyword, sortType + ""
                        , sortOrder, minPoints + "", maxPoints + "", pageIndex + "", pageSize);
            }
        }, recyclerView);

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralProductBean.ListBean listBean = productAdapter.getData().get(position);
                int productid = listBean.getProductid();
                String row = listBean.getPoints();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id",productid);
                // The product id and its points string are passed together to the detail screen.
                intent.putExtra("points",row);
                startActivity(intent);
            }
        });

        initTab(view);

        final EditText minPointsInput = view.findViewById(R.id.et_search_minimum_points);
        minPointsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = minPointsInput.getText().toString();
                // Typing only updates the field; a request is made only on the keyboard search
                // action. An empty box means 0, and input such as "99999999999" overflows int and
                // keeps the earlier value.
                if (TextUtils.isEmpty(input)) {
                    minPoints = 0;
                } else {
                    try {
                        minPoints = Integer.valueOf(input);
                    } catch (NumberFormatException e) {
                        // Keep the last value that fit in an int.
                    }
                }
            }
        });
        minPointsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard and reloads page 1 with the current min/max values; returning
                // true consumes the action, while other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ClipboardUtils.hideKeyboard(getContext(), minPointsInput);
                    refreshList();
                    return true;
                }
                return false;
            }
        });

        final EditText maxPointsInput = view.findViewById(R.id.et_search_max_points);
        maxPointsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = maxPointsInput.getText().toString();
                // Follows the same rules as the minimum box: empty gives 0 and input that cannot
                // be parsed leaves the last value.
                if (TextUtils.isEmpty(input)) {
                    maxPoints = 0;
                } else {
                    try {
                        maxPoints = Integer.valueOf(input);
                    } catch (NumberFormatException e) {
                        // Keep the last value that fit in an int.
                    }
                }
            }
        });
        maxPointsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ClipboardUtils.hideKeyboard(getContext(), maxPointsInput);
                    refreshList();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void showIntegralProducts(IntegralProductBean integralProductBean) {
        // On a null result the current list is left unchanged and only a toast is shown.
        if (integralProductBean == null) {
            ToastUtils.show("获取数据失败!");
            return;
        }
        // The activity's renfreshData receives this event and shows the points.
        if (!pointsLoaded) {
            int point = integralProductBean.getRank_points();
            MessageEvent messageEvent = new MessageEvent("refresh_strict_regist_points");
            messageEvent.setCount(point);
            EventBus.getDefault().post(messageEvent);
            pointsLoaded = true;
        }
        List<IntegralProductBean.ListBean> productBeans = integralProductBean.getList();
        if (productBeans != null && productBeans.size() > 0) {
            // A non-empty page replaces the list on page 1 and appends otherwise, and
            // loadMoreComplete lets the next scroll request more.
            if (pageIndex == 1) {
                productAdapter.setNewData(productBeans);
            } else {
                productAdapter.addData(productBeans);
            }
            productAdapter.loadMoreComplete();
        } else {
            // With 45 items and a page size of 20, pages 1 to 3 hold 20, 20 and 5 items, and the
            // empty page 4 calls loadMoreEnd. An empty page 1 clears the list and shows the empty
            // view instead.
            if (pageIndex == 1) {
                productAdapter.setNewData(null);
                productAdapter.setEmptyView(emptyView);
            } else {
                productAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Runs after each request finishes, so the pull-to-refresh header does not keep spinning.
        refreshLayout.finishRefresh();
    }
}
