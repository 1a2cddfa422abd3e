/*
 * Shows a paged list of daily shop results for the keyword passed in the "str" intent extra. The
 * keyword, a page size of 10 and the current page are posted to the search endpoint.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page, and the response callback
 * uses the shared pageIndex to decide whether to replace, append, end or roll back. initData2 must
 * work out the item width before initViews, because the adapter receives it. Tapping a row's shop
 * area opens the shop page, and tapping one of its three product images opens that product's
 * details.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.DailyGoodShopListModel;
import com.lorvenor.chapifa.common.adapter.DailyGoodshopListAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SearchDailyResultActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private DailyGoodshopListAdapter adapter;

    /**
     * 1-based page number sent as "pageindex". Load-more raises it before the request, and a
     * failed load-more lowers it again so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Overwritten from the "str" extra in initData2 before the first request.
     */
    private String keyword = "";

    private View emptyView;

    public int screenWidthDp;
    private float density;
    /**
     * Width in pixels of one of three items across a row, handed to the adapter when it is built.
     */
    private int itemWidth;

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_list;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected String getTitle2() {
        return "搜索结果";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Read before loadData so the first request already carries the search text.
        keyword = getIntent().getStringExtra("str");
        //获取屏幕dp信息
        WindowManager windowManager = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        density = metrics.density;
        // Converts the screen width from pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp.
        screenWidthDp = (int) (metrics.widthPixels / density);
        //每个条目的宽度，先算dp再换成像素
        itemWidth = (screenWidthDp - 42) / 3;
        itemWidth = (int) (itemWidth * density);
        // Must come after itemWidth is set, since initViews passes it to the adapter's
        // constructor.
        initViews();
        loadData();
    }

    private void loadData() {

        OkHttpUtils
                .post()
                .url(ApiUrls.SEARCH_DAILY_GOODSHOP)
                .addParams("keyword", keyword)
                .addParams("pagesize", "10")
                .addParams("pageindex", "" + pageIndex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Ends a pull-to-refresh as failed. A page above 1 means a load-more was
                        // pending, so the page is rolled back and the adapter shows its retry
                        // state; a first-page failure leaves the index at 1.
                        refreshLayout.finishRefresh(false);
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The refresh header is closed for any response, whatever its code.
                        refreshLayout.finishRefresh();

                        DailyGoodShopListModel model = JSON.parseObject(s, DailyGoodShopListModel.class);

                        // Only code 0 updates the list. Any other code leaves the list as it
                        // was and marks a pending load-more as failed.
                        if (model.getCode() == 0) {
                            List<DailyGoodShopListModel.DataBeanX.ListBean> list = model.getData().getList();
                            if (list != null && list.size() > 0) {
                                // Page 1 replaces the adapter's data, which is how a refresh drops
                                // the old results; later pages are appended.
                                if (pageIndex == 1) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                adapter.loadMoreComplete();
                            } else {
                                // An empty first page clears the list and shows the empty view,
                                // while an empty later page tells the adapter there are no more
                                // pages.
                                if (pageIndex == 1) {
                                    //没数据
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else if (pageIndex > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });

    }

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // The refresh header shows its last update time through this format string.
        DynamicTimeFormat timeFormat = new DynamicTimeFormat("更新于 %s");
        ClassicsHeader header = new ClassicsHeader(this)
                .setTimeFormat(timeFormat);

        header.setAccentColor(getResources().getColor(R.color.gray85));

        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Restarts from page 1; the old rows stay until the response replaces them through
                // setNewData.
                pageIndex = 1;
                loadData();
            }
        });
        // Inflated once here and attached only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new DailyGoodshopListAdapter(R.layout.item_daily_goodshop_list, this, itemWidth);
        recyclerView.setAdapter(adapter);

        //上拉加载下一页
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before the request; the callbacks undo this on failure or
                // on a non-zero code.
                pageIndex++;
                loadData();
            }
        }, recyclerView);

        //店铺和商品的点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the row from the activity's adapter field, which is the adapter this
                // listener is attached to.
                DailyGoodShopListModel.DataBeanX.ListBean gzkBean = SearchDailyResultActivity.this.adapter.getData().get(position);


                Intent intent = null;
                switch (view.getId()) {
                    case R.id.ll_shop_item:
                        // The shop number comes from the first shopinfo entry; a null or empty
                        // value makes the tap do nothing.
                        String shopNo = gzkBean.getShopinfo().get(0).getShopNo();
                        if (shopNo != null && !shopNo.equals("")) {
                            intent = new Intent(SearchDailyResultActivity.this, ShopHomeActivity.class);
                            intent.putExtra("shopNo", shopNo);
                            SearchDailyResultActivity.this.startActivity(intent);
                        }
                        break;

                    case R.id.product_img1:
                        // An id of 0 returns from the listener without opening anything; the other
                        // two image cases use the same check.
                        int id_large = gzkBean.getProlist().get(0).getId();
                        if (id_large == 0) return;
                        intent = new Intent(SearchDailyResultActivity.this, ProductdetailsActivity.class);
                        intent.putExtra("id", id_large);
                        // The adordersn of the same product goes along with its id to the details
                        // screen.
                        intent.putExtra("adordersn", gzkBean.getProlist().get(0).getAdordersn());
                        SearchDailyResultActivity.this.startActivity(intent);
                        break;

                    case R.id.product_img2:
                        // The second image maps to the second entry of prolist.
                        int id_middle = gzkBean.getProlist().get(1).getId();
                        if (id_middle == 0) return;
                        intent = new Intent(SearchDailyResultActivity.this, ProductdetailsActivity.class);
                        intent.putExtra("id", id_middle);
                        intent.putExtra("adordersn", gzkBean.getProlist().get(1).getAdordersn());
                        SearchDailyResultActivity.this.startActivity(intent);

                        break;

                    case R.id.product_img3:
                        // The third image maps to the third entry of prolist.
                        int id_right = gzkBean.getProlist().get(2).getId();
                        if (id_right == 0) return;
                        intent = new Intent(SearchDailyResultActivity.this, ProductdetailsActivity.class);
                        intent.putExtra("id", id_right);
                        intent.putExtra("adordersn", gzkBean.getProlist().get(2).getAdordersn());
                        SearchDailyResultActivity.this.startActivity(intent);

                        break;
                }
            }
        });
    }
}
