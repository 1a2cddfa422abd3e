/*
 * Shows paged product search results for a keyword, either as a list when MyApplication.appMode is
 * 1 or as a two-column grid otherwise, with both adapters wrapping the same productList. initData
 * is the one fetch path. It turns the sort flags into request parameters, moves pageIndex on (0
 * means start over), sends a GET and appends the returned page to productList. It is called on
 * create, on a new search, on pull-to-refresh, when scrolling stops at the last item, on a sort
 * change and on a layout switch. canLoadMore, requestSeq and noMorePages together stop duplicate,
 * stale and unneeded page loads. Items can also be added to the cart, one request at a time, with
 * a redirect to login when no user id is stored.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddCartModel;
import com.lorvenor.chapifa.bean.GetProductsModel;
import com.lorvenor.chapifa.common.adapter.FenLeiAdapter;
import com.lorvenor.chapifa.common.adapter.FenLeiAdapter_tow;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.DividerItemDecoration;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.LoginActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 用来显示搜索结果的Activity,商品列表
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private EditText searchInput;
    private ImageView gridModeButton;
    private ImageView listModeButton;
    private TextView sortDefaultView;
    private TextView sortSalesView;
    private TextView sortPriceView;
    private LinearLayout priceSortLayout;
    private ImageView priceSortIcon;
    private RecyclerView recyclerView;


    /**
     * Grid adapter, used whenever appMode is not 1. It shares productList with listAdapter, so
     * filling productList and calling notifyDataSetChanged is how new rows appear.
     */
    private FenLeiAdapter gridAdapter;
    /**
     * List adapter, used when appMode is 1.
     */
    private FenLeiAdapter_tow listAdapter;
    private RefreshLayout refreshLayout;

    //全局使用的数据
    private boolean defaultSort = true;//是否是默认排序
    /**
     * getSortMode checks defaultSort first, then salesSort, then priceSortState, so every click
     * handler keeps at most one of them active.
     */
    private boolean salesSort = false;//是否是销量排序
    private int priceSortState = 0;//0无效，1从高到低，2从低到高

    //过滤的tag
    private String filterTag = "";
    //展示的list数据
    private List<GetProductsModel.DataBean.ListBean> productList = new ArrayList<>();
    //分页信息
    private int pageIndex = 1;
    /**
     * Acts as the in-flight guard. It is false while a product request is pending, so initData
     * calls made meanwhile are dropped unless they restart from page 1. Both callbacks set it
     * back to true.
     */
    private boolean canLoadMore = true;
    //当前请求的序号，旧请求的回调会被忽略
    private int requestSeq = 0;
    //已到达最后一页
    private boolean noMorePages = false;

    /**
     * Recomputed in initData before each request and sent as "ordersid" and "orders"; e.g. price
     * low-to-high gives "3" and "asc".
     */
    private String sortId = "1";
    private String sortOrder = "";
    //query条件
    private String keyword = "";

    /**
     * Allows one add-to-cart request at a time; both callbacks set it back to true.
     */
    private boolean cartRequestReady = true;


    private void initViews() {

        // The search icon; its taps go to onClick and do the same thing as the keyboard's search
        // action.
        View view = findViewById(R.id.iv);
        view.setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.et_input);

        // Prefills the box with the keyword this screen was opened with.
        searchInput.setText(keyword);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = searchInput.getText().toString();

                    if (str == null || str.equals("")) {
                        ToastUtils2.show(SearchResultActivity.this, "请输入搜索内容");
                    } else {
                        //触发查询动作
                        keyword = str;
                        // 0 marks a restart, so switchLayout clears the list and the initData call
                        // inside it requests page 1.
                        pageIndex = 0;

                        // Rebuilding the adapter for the current mode is how a new search drops
                        // the previous results before loading.
                        switchLayout(MyApplication.appMode);

                        hideKeyboard(searchInput);

                    }
                    return true;
                }
                return false;
            }
        });

        backButton = (ImageView) findViewById(R.id.home_back);
        backButton.setOnClickListener(this);

        sortDefaultView = (TextView) findViewById(R.id.tv_default);
        sortSalesView = (TextView) findViewById(R.id.tv_sales);
        sortPriceView = (TextView) findViewById(R.id.tv_price);
        priceSortLayout = (LinearLayout) findViewById(R.id.layout_price);
        priceSortIcon = (ImageView) findViewById(R.id.iv_price);

        gridModeButton = (ImageView) findViewById(R.id.iv_model1);
        listModeButton = (ImageView) findViewById(R.id.iv_model2);

        gridModeButton.setOnClickListener(this);
        listModeButton.setOnClickListener(this);

        sortDefaultView.setOnClickListener(this);
        sortSalesView.setOnClickListener(this);
        priceSortLayout.setOnClickListener(this);

        // Starts in default sort and highlights that tab to match.
        defaultSort = true;//是否是默认排序
        salesSort = false;//是否是销量排序
        priceSortState = 0;//0无效，1从高到低，2从低到高
        sortDefaultView.setTextColor(Color.parseColor("#f02b2b"));
        sortSalesView.setTextColor(Color.parseColor("#666666"));
        sortPriceView.setTextColor(Color.parseColor("#666666"));
        priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_edtext_down));

        recyclerView = (RecyclerView) findViewById(R.id.goods_list);
        recyclerView.setHasFixedSize(true);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);


        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭item条目更新动画,不让RecyclerView条目闪烁
        recyclerView.setNestedScrollingEnabled(false);

        // The mode stored on MyApplication picks the first layout: 1 gives a linear list, any
        // other value a two-column grid.
        if (MyApplication.appMode == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);


            listAdapter = new FenLeiAdapter_tow(R.layout.item_fenlei_tow, productList, this, 1);
            //添加footer
            View footer = LayoutInflater.from(this).inflate(R.layout.item_divider, null);
            View header = LayoutInflater.from(this).inflate(R.layout.layout_product_head, null);
            listAdapter.addFooterView(footer);
            listAdapter.setHasStableIds(true);//避免RecyclerView刷新闪烁
            setItemClickListener(listAdapter);

            recyclerView.setAdapter(listAdapter);
        } else {
            //设置grid
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(manager);

            gridAdapter = new FenLeiAdapter(R.layout.item_list_goods, productList, this, 1);
            //添加footer
            View footer = LayoutInflater.from(this).inflate(R.layout.item_divider, null);
            View header = LayoutInflater.from(this).inflate(R.layout.layout_product_head, null);
            gridAdapter.addFooterView(footer);
            gridAdapter.setHasStableIds(true);//避免RecyclerView刷新闪烁
            setItemClickListener(gridAdapter);

            recyclerView.setAdapter(gridAdapter);
        }

        //滑动到最下面，添加分页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast works in both modes because GridLayoutManager is a LinearLayoutManager.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取适配器adapter以及数据总量
                int itemCount = recyclerView.getAdapter().getItemCount();
                //获取当前可见的底部条目
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                //获取最近或正在附近的条目的Child数量，参见ViewGroup的getChildCount方法
                int visibleItemCount = recyclerView.getChildCount();

                // Loads the next page only when scrolling has stopped, the last adapter position
                // is visible, at least one child is on screen and the last page has not been
                // reached; initData still drops the call while a request is pending.
                if (newState == recyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == itemCount - 1
                        && visibleItemCount > 0 && !noMorePages) {
                    //去执行加载数据操作
                    initData();
                }
            }
        });

        //RecyclerView添加自定义分割线，也可以添加自定义装饰
        recyclerView.addItemDecoration(new DividerItemDecoration(this));


        //下拉刷新控件设置
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        // The refresh layout's own load-more is off; paging comes from the scroll listener above.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The header does not show a last-update time.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.gray85)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks the header to close after 2000 ms; a successful response also calls
                // finishRefresh.
                refreshLayout.finishRefresh(2000);

                //刷新是重新获取从第一页开始
                pageIndex = 0;
                // Clearing first matters because responses append, so the page-1 result fills an
                // empty list.
                productList.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before initViews looks up its views.
        setContentView(R.layout.act_search_result);

        keyword = getIntent().getStringExtra("str");

        // 0 makes the first initData call request page 1.
        pageIndex = 0;

        initViews();

        initData();
    }

    //1，下拉刷新时，从第一页开始，获取数据，清空数据集
    //2,上拉加载时，获取后面的页码
    private void initData() {
        // Returns while a request is in flight, which stops scroll from stacking duplicate page
        // loads. A restart from page 1 proceeds and supersedes the pending request.
        if (!canLoadMore && pageIndex != 0) return;
        // A restart clears the end-of-results flag so scrolling can load pages again.
        if (pageIndex == 0) noMorePages = false;
        //获取排序方式
        int sortMode = getSortMode();
        int priceSortMode = getPriceSortState();

        // Default sort sends "1"/"desc", sales sends "2"/"desc", and price sends "3" with "desc"
        // for state 1 or "asc" for state 2.
        if (sortMode == 1) {
            sortId = "1";
            sortOrder = "desc";
        } else if (sortMode == 2) {
            sortId = "2";
            sortOrder = "desc";
        } else if (sortMode == 3) {
            sortId = "3";

            if (priceSortMode == 1) {
                sortOrder = "desc";
            } else if (priceSortMode == 2) {
                sortOrder = "asc";
            }
        }
        // Marks a request as pending before it is sent, so scroll triggers that come in meanwhile
        // are dropped.
        canLoadMore = false;
        // Each call takes a new sequence number. A later initData bumps requestSeq, so callbacks
        // of this request compare unequal and return without touching any state.
        final int requestId = ++requestSeq;

        // Page moves on before the request: a restart goes 0 to 1, and a scroll load goes from n
        // to n + 1. Failure paths subtract 1 so the same page is retried.
        pageIndex += 1;

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        // Category is always sent as "0".
        params.put("cid", "0");
        params.put("pageindex", pageIndex + "");
        params.put("keyword", keyword + "");
        params.put("ordersid", sortId + "");
        params.put("orders", sortOrder + "");

        // The user id is sent only when one is stored.
        String userid = UserPrefs.getUserId();
        if (!TextUtils.isEmpty(userid)) {
            params.put("userid", userid);
        }


        OkHttpUtils.get()
                .url(ApiUrls.GET_PRODUCTS)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A superseded request's error is ignored.
                        if (requestId != requestSeq) return;
                        pageIndex -= 1;
                        canLoadMore = true;
                        refreshLayout.finishRefresh(false);
                        // Puts the adapter of the current mode into its load-failed state.
                        if (MyApplication.appMode == 1) {
                            listAdapter.loadMoreFail();
                        } else {
                            gridAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (requestId != requestSeq) return;
                        GetProductsModel dataModel = JSON.parseObject(response, GetProductsModel.class);
                        // Missing data is handled like an error: the page is rolled back and the
                        // guard released, but the adapter's load state is left as it was.
                        if (dataModel == null || dataModel.getData() == null || dataModel.getData().getList() == null) {
                            pageIndex -= 1;
                            canLoadMore = true;
                            refreshLayout.finishRefresh(false);
                            return;
                        }
                        List<GetProductsModel.DataBean.ListBean> list = dataModel.getData().getList();
                        // Always appends. Page 1 replaces the old results only because every
                        // restart path clears productList first.
                        productList.addAll(list);
                        // Stops scroll loading on an empty page or once 50 products are held, e.g.
                        // 48 held plus a page of 6 gives 54, which stops further pages.
                        noMorePages = list.isEmpty() || productList.size() >= 50;

                        // Mode 2 refreshes the grid adapter; any other mode refreshes the list
                        // adapter.
                        if (MyApplication.appMode == 2) {
                            //添加到adapter,刷新
                            gridAdapter.notifyDataSetChanged();

                            // At 50 or more items the adapter shows its end state; otherwise it is
                            // ready for another load.
                            if (productList.size() >= 50) {
                                gridAdapter.loadMoreEnd();
                            } else {
                                gridAdapter.loadMoreComplete();
                            }
                        } else {
                            //添加到adapter,刷新
                            listAdapter.notifyDataSetChanged();
                            if (productList.size() >= 50) {
                                listAdapter.loadMoreEnd();
                            } else {
                                listAdapter.loadMoreComplete();
                            }
                        }
                        refreshLayout.finishRefresh(true);//传入false表示刷新失败
                        // The guard is released only after the list and adapters are updated.
                        canLoadMore = true;

                    }
                });
    }

    //加入到购物车
    private void addToCart(int pid) {
        String userid = UserPrefs.getUserId();

        // An empty user id opens the login screen and sends no request.
        if (userid.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // A tap while an add-to-cart request is pending is dropped.
        if (!cartRequestReady) return;
        cartRequestReady = false;

        OkHttpUtils
                .post()
                .url(ApiUrls.ADD_CART)
                .addParams("product_id", "" + pid)
                .addParams("good_id", "")
                .addParams("goods_num", "1")
                .addParams("userid", UserPrefs.getUserId())
                .addParams("user_rank", "1")
                .addParams("subtype", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        cartRequestReady = true;
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Released before parsing, so the next tap can send a request however this
                        // one turns out.
                        cartRequestReady = true;
                        AddCartModel model = JSON.parseObject(s, AddCartModel.class);

                        // Code 0 with empty data shows the server's errmsg, and code 0 with data
                        // shows nothing. A null model or any other code shows a generic server
                        // error toast.
                        if (model != null && model.getCode() == 0) {
                            List<String> dataList = model.getData();
                            if (dataList == null || dataList.size() == 0) {

                                ToastUtils2.show(SearchResultActivity.this, model.getErrmsg());
                            }

                        } else {
                            ToastUtils2.show(SearchResultActivity.this, "服务器异常");

                        }
                    }
                });
    }

    /**
     * Returns 1 for default, 2 for sales and 3 for price; with all flags off and price state 0 it
     * falls back to 1.
     */
    public int getSortMode() {

        if (defaultSort) {
            return 1;
        } else if (salesSort) {
            return 2;
        } else if (priceSortState != 0) {
            return 3;
        }

        return 1;
    }

    public int getPriceSortState() {
        return priceSortState;
    }


    /**
     * 收起键盘
     *
     * @param editText
     */
    public void hideKeyboard(EditText editText) {

        //获取InputMethodManager的引用

        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the application context's input method manager with the edit box's window token to
        // close the keyboard.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Does nothing before initViews has built an adapter. Otherwise it builds a fresh adapter for
     * the given mode over the same productList, with a header and footer, then clears the list and
     * restarts from page 1.
     */
    public void switchLayout(int mode) {
        if (gridAdapter == null && listAdapter == null) return;
        //切换布局,创建新的adapter
        if (mode == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);

            listAdapter = new FenLeiAdapter_tow(R.layout.item_fenlei_tow, productList, this, 1);
            listAdapter.setHasStableIds(true);//避免RecyclerView刷新闪烁

            //添加footer
            View footer = LayoutInflater.from(this).inflate(R.layout.item_divider, null);
            //添加header
            View header = LayoutInflater.from(this).inflate(R.layout.layout_product_head, null);
            // Unlike the adapter set up in initViews, adapters built here carry a header view.
            listAdapter.addHeaderView(header);
            listAdapter.addFooterView(footer);
            setItemClickListener(listAdapter);

            recyclerView.setAdapter(listAdapter);
        } else {
            //设置grid
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(manager);

            gridAdapter = new FenLeiAdapter(R.layout.item_list_goods, productList, this, 1);
            gridAdapter.setHasStableIds(true);//避免RecyclerView刷新闪烁

            //添加footer
            View footer = LayoutInflater.from(this).inflate(R.layout.item_divider, null);
            //添加header
            View header = LayoutInflater.from(this).inflate(R.layout.layout_product_head, null);
            gridAdapter.addHeaderView(header);
            gridAdapter.addFooterView(footer);
            setItemClickListener(gridAdapter);

            recyclerView.setAdapter(gridAdapter);

        }
        // Cleared after the new adapter is attached; the adapter shares this list, so it is empty
        // too until page 1 arrives.
        productList.clear();

        pageIndex = 0;
        initData();
    }

    /**
     * Both adapters get the same handler, which looks up the tapped product in productList by the
     * reported position.
     */
    public void setItemClickListener(BaseQuickAdapter<GetProductsModel.DataBean.ListBean, BaseViewHolder> adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    // The cart button adds one unit of the tapped product.
                    case R.id.ll_cart:
                        addToCart(productList.get(position).getId());
                        break;
                    // The info area opens the details screen with the product id.
                    case R.id.ll_info:
                        Intent intent = new Intent(SearchResultActivity.this, ProductdetailsActivity.class);
                        int id = productList.get(position).getId();
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Clears the list and restarts from page 1 on the adapter of the current mode. It returns
     * early if that adapter was never built, and does nothing for any mode other than 1 or 2. The
     * sort to use is read from the fields inside initData.
     */
    public void onSortChanged(int state, int priceState) {

        if (MyApplication.appMode == 1) {
            if (listAdapter == null) return;

            productList.clear();
            recyclerView.getAdapter().notifyDataSetChanged();

            pageIndex = 0;
            initData();
        } else if (MyApplication.appMode == 2) {
            if (gridAdapter == null) return;

            productList.clear();
            recyclerView.getAdapter().notifyDataSetChanged();

            pageIndex = 0;
            initData();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_back://返回按钮
                finish();
                break;
            case R.id.tv_default:
                // Tapping the active default tab does nothing, so no reload happens.
                if (defaultSort) return;

                defaultSort = true;//是否是默认排序
                salesSort = false;//是否是销量排序
                priceSortState = 0;//0无效，1从高到低，2从低到高
                sortDefaultView.setTextColor(Color.parseColor("#f02b2b"));
                sortSalesView.setTextColor(Color.parseColor("#666666"));
                sortPriceView.setTextColor(Color.parseColor("#666666"));
                priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_edtext_down));

                onSortChanged(1, priceSortState);

                break;
            case R.id.tv_sales:
                // Tapping the active sales tab does nothing.
                if (salesSort) return;

                defaultSort = false;//是否是默认排序
                salesSort = true;//是否是销量排序
                priceSortState = 0;
                sortDefaultView.setTextColor(Color.parseColor("#666666"));
                sortSalesView.setTextColor(Color.parseColor("#f02b2b"));
                sortPriceView.setTextColor(Color.parseColor("#666666"));
                priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_edtext_down));

                onSortChanged(2, priceSortState);

                break;
            case R.id.layout_price:

                //如果首次，变成从高到低箭头
                //从高到低，变成从低到高箭头
                //否则，变成从高到低箭头
                if (priceSortState == 0) {
                    // The price arrow cycles 0 → 1 → 2 → 1 → 2; only the default or sales tab sets
                    // it back to 0.
                    priceSortState = 1;//从高到低
                    priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_edtext_lower_down));
                } else if (priceSortState == 1) {
                    priceSortState = 2;
                    priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_edtext_lower_up));
                } else if (priceSortState == 2) {
                    priceSortState = 1;
                    priceSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_edtext_lower_down));
                }

                // Clearing both flags lets getSortMode reach the price branch.
                salesSort = false;//是否是销量排序
                defaultSort = false;//是否是默认排序

                sortDefaultView.setTextColor(Color.parseColor("#666666"));
                sortSalesView.setTextColor(Color.parseColor("#666666"));
                sortPriceView.setTextColor(Color.parseColor("#f02b2b"));

                onSortChanged(3, priceSortState);

                break;

            case R.id.iv_model1:
                //切换成网格模式
                MyApplication.appMode = 2;
                // Hides the grid button and shows the list button so the user can switch back.
                // appMode is stored on MyApplication, so this choice also picks the layout used
                // the next time initViews runs.
                gridModeButton.setVisibility(View.GONE);
                listModeButton.setVisibility(View.VISIBLE);

                switchLayout(MyApplication.appMode);
                break;
            case R.id.iv_model2:
                MyApplication.appMode = 1;
                gridModeButton.setVisibility(View.VISIBLE);
                listModeButton.setVisibility(View.GONE);

                switchLayout(MyApplication.appMode);

                break;

            // Same handling as the keyboard search action: an empty box shows a toast, otherwise
            // the keyword is replaced and results reload from page 1.
            case R.id.iv:
                //处理搜索点击
                String str = searchInput.getText().toString();

                if (str == null || str.equals("")) {
                    ToastUtils2.show(this, "请输入搜索内容");
                } else {
                    //触发查询动作
                    keyword = str;
                    pageIndex = 0;

                    switchLayout(MyApplication.appMode);

                    hideKeyboard(searchInput);
                }

                break;
        }
    }

}
