/*
 * Lists the ad products for one category, taken from the launching Intent, with pull-to-refresh,
 * and turns a tap on an item's buy button into a pay request whose returned order number opens
 * ClassifedADPayActivity. initData2 reads the extras, builds the refresh header and list, then
 * loads the products. The refresh listener calls the same initData. cid, url and categoryName are
 * read once and shared by the adapter, the product query and the pay request.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AdproductsModel;
import com.lorvenor.chapifa.bean.ClassADPayModel;
import com.lorvenor.chapifa.bean.ClassAdPaygetOrdersnModel;
import com.lorvenor.chapifa.common.adapter.ClassifedADTopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ClassifiedADTopActivity extends BaseActivity {

    private String cid = "";
    /**
     * Holds null if the Intent has no "url" extra, because getStringExtra returns null for a
     * missing key; it is passed unchanged into the adapter.
     */
    private String url = "";
    private String categoryName = "";

    private RefreshLayout refreshLayout;
    private View emptyView;

    private RecyclerView recyclerView;
    private ClassifedADTopAdapter adapter;

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_commom_list;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "位置选择";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // getIntExtra falls back to 0, so a missing "cid" becomes the string "0" in both the
        // product query and the pay request.
        cid = "" + getIntent().getIntExtra("cid", 0);
        url = getIntent().getStringExtra("url");
        categoryName = getIntent().getStringExtra("name");

        initRefreshAndList();
        initData();
    }

    /**
     * 初始化刷新和列表数据
     */
    private void initRefreshAndList() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is turned off because initData fetches the whole product list in one request,
        // with no page parameter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        final ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Inflated without a parent and attached to the adapter only when a successful response
        // has no products.
        emptyView = getLayoutInflater().inflate(R.layout.no_record_layout, null);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassifedADTopAdapter(R.layout.item_ad_top_classified, this, url, categoryName);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field rather than the callback
                // parameter; the row's price and id feed the pay request.
                AdproductsModel.DataBean item = ClassifiedADTopActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.buy_action:
                        // A second tap that follows too quickly is dropped, so one tap sends one
                        // pay request.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            submitAdPay(item.getPrice(), "" + cid, categoryName, "" + item.getId());
                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Posts only cid. A failed call ends the refresh as failed and leaves the current list
        // shown.
        OkHttpUtils.post().url(ApiUrls.CATEGORY_AD_PRODUCTS)
                .addParams("cid", cid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();

                AdproductsModel adproductsModel = JSON.parseObject(response, AdproductsModel.class);
                // A nonzero code leaves the list as it was and shows no message.
                if (adproductsModel.getCode() == 0) {
                    List<AdproductsModel.DataBean> list = adproductsModel.getData();
                    // A null or empty list clears the rows and shows emptyView, so stale products
                    // from an earlier load are not kept.
                    if (list != null && list.size() > 0) {
                        adapter.setNewData(list);
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(emptyView);
                    }
                }

            }
        });

    }

    /**
     * 分类广告提交支付
     */
    private void submitAdPay(double price, String cid, String name, String adproductsId) {
        // Shows the loading dialog, sends the order fields as one JSON string under "req", and
        // opens the pay screen with the returned order number. productId is always sent as "0".
        // price is not sent; it is only forwarded to the next screen.
        loadingDialog.show();
        ClassADPayModel classADPayModel = new ClassADPayModel();
        classADPayModel.setCid(cid);
        classADPayModel.setUserid(UserPrefs.getUserId());
        classADPayModel.setCategoryname(name);
        classADPayModel.setProductId("0");
        classADPayModel.setAdproductsId(adproductsId);
        OkHttpUtils.post().url(ApiUrls.CATEGORY_AD_PAY)
                .addParams("req", JSON.toJSONString(classADPayModel))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog, without any message to the
                        // user.
                        loadingDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final ClassAdPaygetOrdersnModel classAdPaygetOrdersnModel = JSON.parseObject(response, ClassAdPaygetOrdersnModel.class);
                        loadingDialog.cancel();
                        if (classAdPaygetOrdersnModel.getCode() == 0) {
                            final ClassAdPaygetOrdersnModel.DataBean data = classAdPaygetOrdersnModel.getData();
                            // A code of 0 with no data is handled the same way as a nonzero code:
                            // the server's errmsg is toasted.
                            if (data != null) {
                                String ordersn = data.getOrdersn();
                                //跳转支付
                                Intent intent = new Intent(ClassifiedADTopActivity.this, ClassifedADPayActivity.class);
                                // The price comes from the tapped row, not from the server
                                // response; title and ordersn come from the response.
                                intent.putExtra("price", price);
                                intent.putExtra("title", data.getTitle());
                                intent.putExtra("ordersn", ordersn);
                                startActivity(intent);
                            } else {
                                String errmsg = classAdPaygetOrdersnModel.getErrmsg();
                                ToastUtils2.show(ClassifiedADTopActivity.this, errmsg);
                            }
                        } else {
                            String errmsg = classAdPaygetOrdersnModel.getErrmsg();
                            ToastUtils2.show(ClassifiedADTopActivity.this, errmsg);
                        }
                    }
                });
    }
}
