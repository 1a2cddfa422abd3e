/*
 * Shows product search results as a paged list that the user can re-sort by default, sales or
 * price and switch between a one-column list and a two-column grid. The arguments set the keyword
 * and the special-area flag. Sort buttons, the view switch and pull-to-refresh each reset the page
 * index to 0 and call loadProducts. Scrolling to the last item calls it again for the next page.
 * loadProducts builds the query from the sort fields, fetches one page and appends it to
 * productList, which both adapters share. A sequence counter drops late responses, and a separate
 * flag blocks repeated add-to-cart requests.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.AddCartModel;
import com.lorvenor.chapifa.bean.GetProductsModel;
import com.lorvenor.chapifa.common.adapter.FenLeiAdapter;
import com.lorvenor.chapifa.common.adapter.FenLeiAdapter_tow;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DividerItemDecoration;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

//搜索结果界面
public class SearchResultFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    private TextView sortDefaultView;
    private TextView sortSalesView;
    private TextView sortPriceView;
    private LinearLayout priceSortLayout;
    private ImageView priceSortArrow;
    private ImageView gridSwitchButton;
    private ImageView listSwitchButton;
    /**
     * Sort selection state. At most one of default, sales or price is active after any click
     * handler runs. priceSortState is 0 when price is off, 1 for descending and 2 for ascending.
     */
    private boolean defaultSortSelected = true;
    private boolean salesSortSelected = false;
    private int priceSortState = 0;
    private RecyclerView recyclerView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    private int initialPage = 1;
    private String extraParam = "";
    /**
     * Backing list that is handed by reference to whichever adapter is current, so clearing or
     * appending here changes what the adapter shows.
     */
    private List<GetProductsModel.DataBean.ListBean> productList = new ArrayList<>();
    /**
     * Last page requested. Resets set it to 0 and loadProducts increments it before sending, so
     * the first request of a fresh load asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * True means no page request is pending, so a next-page load may start. A reset with pageIndex
     * 0 ignores it.
     */
    private boolean isLoading = true;
    /**
     * Incremented for every request. Callbacks compare their captured copy against it and drop any
     * response that a newer request has superseded.
     */
    private int loadSeq = 0;
    /**
     * Query values derived in loadProducts from getSortType and priceSortState: "1"/"2"/"3" for
     * default/sales/price, with "desc" or "asc".
     */
    private String sortId = "1";
    private String sortOrder = "";
    private String keyword = "";
    /**
     * Equal to 1 when opened for the special area. That adds isspecial=1 to every product query.
     */
    private int specialPage;
    private FenLeiAdapter gridAdapter;
    private FenLeiAdapter_tow listAdapter;
    /**
     * 1 shows the LinearLayoutManager list with listAdapter, and 2 shows the two-column grid with
     * gridAdapter. Response handling picks its adapter from this value.
     */
    private int viewMode = 1;
    // 是否允许添加到购物车
    private boolean isAddingToCart = true;

    /**
     * Resolves the active sort by priority: default, then sales, then price. For example, default
     * off, sales off and priceSortState 2 gives 3. If nothing is selected it falls back to 1.
     */
    public int getSortType() {
        if (defaultSortSelected) {
            return 1;
        }
        if (salesSortSelected) {
            return 2;
        }
        if (priceSortState != 0) {
            return 3;
        }
        return 1;
    }

    public int getPriceSortState() {
        return priceSortState;
    }

    /**
     * Reads the page flag and keyword from the arguments, so the fragment must be created with an
     * arguments bundle. It then sets up views, repeats the default-sort highlighting and starts
     * the first load.
     */
    @Override
    protected void initViews(View rootView) {
        // 获取传递过来的页码和关键词
        specialPage = getArguments().getInt("args_page");
        keyword = getArguments().getString("str");
        // 加载控件
        bindViews(rootView);

        // 默认排序
        defaultSortSelected = true;
        salesSortSelected = false;
        priceSortState = 0;
        sortDefaultView.setTextColor(Color.parseColor("#f02b2b"));
        sortSalesView.setTextColor(Color.parseColor("#666666"));
        sortPriceView.setTextColor(Color.parseColor("#666666"));
        priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_grey_down_arrow));
        // The arguments are not read by reloadProducts. The sort actually sent comes from the
        // fields set just above.
        reloadProducts(1, 0);
    }

    // 加载控件
    private void bindViews(View rootView) {
        // 默认排序
        sortDefaultView = rootView.findViewById(R.id.tv_default_sort);
        // 销量排序
        sortSalesView = rootView.findViewById(R.id.tv_sales_sort);
        // 价格排序
        sortPriceView = rootView.findViewById(R.id.tv_price_sort);
        // 布局
        priceSortLayout = rootView.findViewById(R.id.ll_price_sort);
        priceSortArrow = rootView.findViewById(R.id.iv_price_sort_arrow);
        gridSwitchButton = rootView.findViewById(R.id.iv_grid_switch);
        listSwitchButton = rootView.findViewById(R.id.iv_list_switch);
        gridSwitchButton.setOnClickListener(this);
        listSwitchButton.setOnClickListener(this);
        sortDefaultView.setOnClickListener(this);
        sortSalesView.setOnClickListener(this);
        priceSortLayout.setOnClickListener(this);
        defaultSortSelected = true;
        salesSortSelected = false;
        priceSortState = 0;
        sortDefaultView.setTextColor(Color.parseColor("#f02b2b"));
        sortSalesView.setTextColor(Color.parseColor("#666666"));
        sortPriceView.setTextColor(Color.parseColor("#666666"));
        priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_grey_down_arrow));
        // 列表
        recyclerView = rootView.findViewById(R.id.rv_view);
        recyclerView.setHasFixedSize(true);
        // Inflated with no parent and kept, so it can be handed to whichever adapter needs to show
        // an empty result later.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_shop, null);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(false);

        // viewMode is still its initial 1 here, so the list layout is what gets built on first
        // display.
        if (viewMode == 1) {//显示list列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            listAdapter = new FenLeiAdapter_tow(R.layout.item_liebiao, productList, getActivity(), 1);
            setItemChildClickListener(listAdapter);
            listAdapter.setHasStableIds(true);
            recyclerView.setAdapter(listAdapter);
        } else {//显示grid列表
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            gridAdapter = new FenLeiAdapter(R.layout.pro_ver_item, productList, getActivity(), 1);
            gridAdapter.setHasStableIds(true);
            setItemChildClickListener(gridAdapter);
            recyclerView.setAdapter(gridAdapter);
        }
        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast holds in both modes because GridLayoutManager is a subclass of
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int tijiao = recyclerView.getAdapter().getItemCount();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount(); // count of items on screen
                // The next page loads only once scrolling stops with the last adapter item
                // visible. For example, with 20 items, the last visible position must be 19. The
                // childCount check skips an empty list.
                if (RecyclerView.SCROLL_STATE_IDLE == newState && lastCompletelyVisibleItemPosition == --tijiao && childCount > 0) {
                    loadProducts();
                }
            }
        });
        // 添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getActivity())));
        // 设置SmartRefreshLayout
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.colorAccent));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after a fixed 2000 ms delay, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
                // Restarts paging from the top. loadProducts will send pageindex 1 and bypass the
                // pending-request check because pageIndex is 0.
                pageIndex = 0;
                productList.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                loadProducts();
            }
        });
    }

    /**
     * 重新加载商品
     */
    public void reloadProducts(int sortType, int priceOrder) {
        // The loading dialog is dismissed in either response callback of the request started
        // below.
        this.loadingDialog.show();//加载菊花
        // Reloads only when the adapter for the current mode exists. It clears the shared list,
        // refreshes the view, then fetches page 1 with the current sort fields.
        if (viewMode == 1 && listAdapter != null) {
            productList.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            pageIndex = 0;
            loadProducts();
        } else if (viewMode == 2 && gridAdapter != null) {
            productList.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            pageIndex = 0;
            loadProducts();
        }
    }

    /**
     * 加载商品列表
     */
    private void loadProducts() {
        // This flag guards against overlapping page requests. It is cleared before sending and
        // set again when the response arrives. A fresh load (pageIndex 0) always goes through and
        // replaces any request still in flight.
        if (!isLoading && pageIndex != 0) {
            return;
        }
        // Maps the UI state to query values. Price sort with state 1 sends ordersid 3 and orders
        // desc, and state 2 sends asc. Any other price state keeps the previous sortOrder.
        int sortType = this.getSortType();
        int priceOrder = this.getPriceSortState();
        if (sortType == 1) {
            sortId = "1";
            sortOrder = "desc";
        } else if (sortType == 2) {
            sortId = "2";
            sortOrder = "desc";
        } else if (sortType == 3) {
            sortId = "3";
            if (priceOrder == 1) {
                sortOrder = "desc";
            } else if (priceOrder == 2) {
                sortOrder = "asc";
            }
        }
        // Marks a request as pending and captures this request's sequence number, so only the most
        // recent request updates the list.
        isLoading = false;
        pageIndex++;
        final int seq = ++loadSeq;
        String appendString = "分类:" + sortId;
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("cid", "0");
        // Values are sent as strings. The empty-string prefix turns the page number and any null
        // keyword into text.
        params.put("pageindex", "" + pageIndex);
        params.put("keyword", "" + keyword);
        params.put("ordersid", "" + sortId);
        params.put("orders", "" + sortOrder);
        //专区
        if (specialPage == 1) {
            params.put("isspecial", 1 + "");
        }
        // The user id is attached only when one is stored, so searches also work when logged out.
        String userId = UserPrefs.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }
        OkHttpUtils.get()
                .url(ApiUrls.productListUrl)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A superseded request exits here without touching paging state or the
                        // dialog.
                        if (seq != loadSeq) {
                            return;
                        }
                        refreshLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        // Rolls back the increment made before sending, so the next scroll retries
                        // the same page rather than skipping it.
                        pageIndex--;
                        refreshLayout.finishRefresh(false);
                        if (viewMode == 2) {
                            gridAdapter.loadMoreFail();
                        } else {
                            listAdapter.loadMoreFail();
                        }

                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != loadSeq) {
                            return;
                        }
                        refreshLayout.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                        // The server reports success with code 0. A null parse result or any other
                        // code falls to the else branch, which rolls back the page and shows the
                        // server message or a generic error.
                        GetProductsModel getProductsModel = JSON.parseObject(response, GetProductsModel.class);
                        if (getProductsModel != null && getProductsModel.getCode() == 0) {
                            // New items are appended, not replaced. A fresh load emptied the list
                            // beforehand, so page 1 starts from nothing.
                            List<GetProductsModel.DataBean.ListBean> list = getProductsModel.getData().getList();
                            productList.addAll(list);
                            if (viewMode == 2) {
                                gridAdapter.notifyDataSetChanged();
                                // Once 50 or more items have accumulated, the adapter is told
                                // there is no more to load. With zero items the empty view is
                                // installed instead. Any other count marks this page as complete.
                                if (productList.size() >= 50) {
                                    gridAdapter.loadMoreEnd();
                                } else if (productList.size() == 0) {
                                    gridAdapter.setNewData(productList);
                                    gridAdapter.setEmptyView(emptyView);
                                } else {
                                    gridAdapter.loadMoreComplete();
                                }
                            } else {
                                listAdapter.notifyDataSetChanged();
                                if (productList.size() >= 50) {
                                    listAdapter.loadMoreEnd();
                                } else if (productList.size() == 0) {
                                    listAdapter.setNewData(productList);
                                    listAdapter.setEmptyView(emptyView);
                                } else {
                                    listAdapter.loadMoreComplete();
                                }
                            }
                            refreshLayout.finishRefresh(true);
                            isLoading = true;
                        } else {
                            isLoading = true;
                            // Same rollback as in onError, so the failed page is requested again
                            // next time.
                            pageIndex--;
                            ToastUtils2.show(getActivity(), getProductsModel != null ? getProductsModel.getErrmsg() : "服务器异常");
                        }
                    }
                });
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_default_sort:
                // Selecting the already active default or sales sort does nothing, so no reload
                // happens.
                if (defaultSortSelected) {
                    return;
                }
                defaultSortSelected = true;
                salesSortSelected = false;
                priceSortState = 0;
                sortDefaultView.setTextColor(Color.parseColor("#f02b2b"));
                sortSalesView.setTextColor(Color.parseColor("#666666"));
                sortPriceView.setTextColor(Color.parseColor("#666666"));
                priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_grey_down_arrow));
                reloadProducts(1, 0);
                break;
            case R.id.tv_sales_sort:
                if (salesSortSelected) {
                    return;
                }
                defaultSortSelected = false;
                salesSortSelected = true;
                priceSortState = 0;
                sortDefaultView.setTextColor(Color.parseColor("#666666"));
                sortSalesView.setTextColor(Color.parseColor("#f02b2b"));
                sortPriceView.setTextColor(Color.parseColor("#666666"));
                priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_grey_down_arrow));
                reloadProducts(2, 0);
                break;
            case R.id.ll_price_sort:
                // Each click on the price header toggles between descending (1) and ascending (2).
                // The first click from the off state (0) starts at descending. The list always
                // reloads, even when price was already active.
                if (priceSortState == 0) {
                    priceSortState = 1;
                    priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_to_top_arrow));
                } else if (priceSortState == 1) {
                    priceSortState = 2;
                    priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_grey_to_bottom_arrow));
                } else if (priceSortState == 2) {
                    priceSortState = 1;
                    priceSortArrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_to_top_arrow));
                }
                salesSortSelected = false;
                defaultSortSelected = false;
                sortDefaultView.setTextColor(Color.parseColor("#666666"));
                sortSalesView.setTextColor(Color.parseColor("#666666"));
                sortPriceView.setTextColor(Color.parseColor("#f02b2b"));
                reloadProducts(3, priceSortState);
                break;
            case R.id.iv_grid_switch:
                gridSwitchButton.setVisibility(View.GONE);
                listSwitchButton.setVisibility(View.VISIBLE);
                // switchViewMode runs before viewMode is updated, but its fetch completes
                // asynchronously, so the response handler sees the new mode and uses the matching
                // adapter.
                switchViewMode(2);
                viewMode = 2;
                break;
            case R.id.iv_list_switch:
                gridSwitchButton.setVisibility(View.VISIBLE);
                listSwitchButton.setVisibility(View.GONE);
                switchViewMode(1);
                viewMode = 1;
                break;
            default:
                break;
        }
    }

    /**
     * 切换View模式
     */
    public void switchViewMode(int targetMode) {
        // Returns early only if bindViews has not yet created an adapter.
        if (gridAdapter == null && listAdapter == null) {
            return;
        }
        // A new adapter and layout manager are built on every switch, each wrapping the same
        // productList, and the item-click handler is attached again.
        if (targetMode == 1) {
            // 列表模式
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            listAdapter = new FenLeiAdapter_tow(R.layout.item_liebiao, productList, getActivity(), 1);
            setItemChildClickListener(listAdapter);
            listAdapter.setHasStableIds(true);
            recyclerView.setAdapter(listAdapter);
        } else {
            // 网格模式
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            gridAdapter = new FenLeiAdapter(R.layout.pro_ver_item, productList, getActivity(), 1);
            setItemChildClickListener(gridAdapter);
            gridAdapter.setHasStableIds(true);
            recyclerView.setAdapter(gridAdapter);
        }
        // After the switch the data is cleared and page 1 is fetched, so the user returns to the
        // top of the results in the new layout.
        productList.clear();
        pageIndex = 0;
        loadProducts();
    }

    // 设置商品列表的Item子控件的点击事件
    public void setItemChildClickListener(BaseQuickAdapter<GetProductsModel.DataBean.ListBean, BaseViewHolder> adapter) {
        // Clicks are dispatched by child view id. The image opens product details, and the cart
        // icon adds one unit to the cart.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pro_iamge_view: // 点击进入商品详情
                        Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                        // The adapter position indexes productList directly, which holds because
                        // the adapter is backed by this same list.
                        intent.putExtra("id", productList.get(position).getId());
                        intent.putExtra("adordersn", productList.get(position).getAdordersn());
                        startActivity(intent);
                        break;
                    case R.id.add_cart_image_view: // 点击添加商品到购物车
                        addToCart(productList.get(position).getId());
                        break;
                }
            }
        });
    }

    private void addToCart(int proId) {
        // With no stored user id, the user is sent to the login screen instead of adding to the
        // cart.
        if (UserPrefs.getUserId().equals("")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }

        // Blocks repeated taps while a cart request is pending. The flag is cleared here and
        // restored in both callbacks, so a failure does not leave it blocked.
        if (!isAddingToCart) {
            // 如果已经在添加到购物车的过程中，直接返回
            return;
        }

        isAddingToCart = false;

        OkHttpUtils.post()
                .url(ApiUrls.addCartUrl)
                .addParams("product_id", "" + proId)
                .addParams("good_id", "")
                .addParams("goods_num", "1")
                .addParams("userid", UserPrefs.getUserId())
                .addParams("user_rank", "1")
                .addParams("subtype", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isAddingToCart = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isAddingToCart = true;
                        AddCartModel addCartModel = JSON.parseObject(response, AddCartModel.class);
                        if (addCartModel != null && addCartModel.getCode() == 0) {
                            List<String> arrayList = addCartModel.getData();
                            // On code 0 a toast appears only when the returned data list is null
                            // or empty, and it shows the server message.
                            if (arrayList == null || arrayList.size() == 0) {
                                ToastUtils2.show(getActivity(), addCartModel.getErrmsg());
                            }
                        } else {
                            ToastUtils2.show(getActivity(), "服务器异常");
                        }
                    }
                });
    }

}
