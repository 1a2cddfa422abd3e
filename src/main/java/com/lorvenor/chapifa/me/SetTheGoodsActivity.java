/*
 * Shows the shop's products, one page of 10 at a time, filtered by the category id ("cid") passed
 * in the intent and by a search keyword. The user ticks one product and saves it against the item
 * id ("id") from the intent. initData builds each list request from the shared fields pageIndex,
 * keyword and status. Pull-to-refresh and search reset pageIndex to 1, and load-more increments
 * it. Save (onRightTextClick) reads the tick flags from the adapter's data and calls submitGoods,
 * which posts the choice and closes the screen on code 0.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.adapter.SendFansAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 设置商品的
 */
public class SetTheGoodsActivity extends BaseActivity implements View.OnClickListener {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private SendFansAdapter goodsAdapter;
    private EditText searchEdit;
    private ImageView searchIcon;
    /**
     * The same status value is sent as the list filter and passed to the adapter when it is built.
     */
    private int status = 1;
    /**
     * The page that was last requested, or is being requested now. A failed page above 1 is rolled
     * back so that the next load-more asks for it again.
     */
    private int pageIndex = 1;
    private String keyword = "";
    private String categoryId = "";
    private String goodsId = "";
    private String productId = "";

    private String picUrl = "";
    private String productName = "";

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.browse_the_history_bg;
    }

    @Override
    protected String getTitle2() {
        return "设置商品";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_the_goods;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        // Either extra may be null if it is missing; both are sent as request parameters as they
        // stand.
        categoryId = getIntent().getStringExtra("cid");
        goodsId = getIntent().getStringExtra("id");

        initViews();
        initData();
    }

    @Override
    protected String getRightText() {
        return "保存";
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);

        // Scans the whole loaded list, not only the visible rows, for items whose flag was toggled
        // by a tap.
        List<ShopManageDataModel.DataBean.ListBean> listBeans = goodsAdapter.getData();
        List<ShopManageDataModel.DataBean.ListBean> typeListBeans = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isType()) {
                typeListBeans.add(listBeans.get(i));
            }

        }
        if (typeListBeans.size() == 0) {
            ToastUtils2.show(this, "请选择商品");
            return;
        }
        // Exactly one item has to be ticked. For example, two ticks give the "只能选择一个商品" toast, and
        // nothing is sent.
        if (typeListBeans.size() != 1) {
            ToastUtils2.show(this, "只能选择一个商品");
            return;
        }
        // Copies the chosen item into fields so that submitGoods can read them as request
        // parameters.
        productId = typeListBeans.get(0).getId() + "";
        picUrl = typeListBeans.get(0).getPicurl();
        productName = typeListBeans.get(0).getProductname();
        //提交选择的商品
        submitGoods();
    }

    private void submitGoods() {
        loadingDialog.show();
        // Posts the chosen product's id, picture and name with the goods id and the user id. The
        // loading dialog is dismissed in both callbacks.
        OkHttpUtils.post().url(ApiUrls.SET_THE_GOODS_URL)
                .addParams("userid", PreferenceUtils.getUserId())
                .addParams("id", goodsId)
                .addParams("productId", productId)
                .addParams("picurl", picUrl)
                .addParams("productname", productName)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                loadingDialog.dismiss();
                ToastUtils.show("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                DataModel dataModel = JSON.parseObject(response, DataModel.class);
                // Closes the screen only on code 0; the server's errmsg is shown as a toast either
                // way.
                if (dataModel.getCode() == 0) {
                    finish();
                }
                ToastUtils.show(dataModel.getErrmsg());
            }
        });
    }

    private void initViews() {
        searchIcon = (ImageView) findViewById(R.id.img_search_icon);
        searchIcon.setOnClickListener(this);

        searchEdit = (EditText) findViewById(R.id.et_search_content);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

                // Only the keyboard's search action starts a new search from page 1; other actions
                // return false, so the default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        pageIndex = 1;
                        initData();
                        return true;
                    default:
                        return false;
                }
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The refresh layout only handles pull-to-refresh; paging is driven by the adapter's
        // load-more listener set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(
                new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.text_font_1));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });
        // Inflated without a parent because the adapter attaches it only when page 1 comes back
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new SendFansAdapter(R.layout.releasefansitem, this, status);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap on a child view flips that row's flag, so a second tap unticks it.
                goodsAdapter.getData().get(position).setType(!goodsAdapter.getData().get(position).isType());
                goodsAdapter.notifyItemChanged(position);
            }
        });
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before the request; the failure paths in initData undo
                // this step.
                pageIndex++;
                initData();
            }
        }, recyclerView);

    }

    private void initData() {
        // The keyword is read from the box only for page 1, so later pages keep the keyword of the
        // first page.
        if (pageIndex == 1) {
            keyword = searchEdit.getText().toString();
        }
        OkHttpUtils.get().url(ApiUrls.SHOP_PRODUCT_LIST_URL)
                .addParams("shopid", "" + PreferenceUtils.getShopId())
                .addParams("status", "" + status)
                .addParams("keyword", keyword)
                .addParams("pagesize", "10")
                .addParams("cid", categoryId)
                .addParams("pageindex", "" + pageIndex)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshLayout.finishRefresh();
                // On a network error during load-more, the page number is rolled back. For
                // example, a failed request for page 3 sets it back to 2, and the next load-more
                // asks for 3 again. A failed page 1 only stops the refresh.
                if (pageIndex > 1) {
                    pageIndex--;
                    goodsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ShopManageDataModel dataModel = JSON.parseObject(response, ShopManageDataModel.class);
                // Nothing further happens if the body parses to null, so no empty view is shown
                // and no load-more state is reported.
                if (dataModel == null) return;
                if (dataModel.getCode() == 0) {
                    List<ShopManageDataModel.DataBean.ListBean> datas = dataModel.getData().getList();
                    if (datas != null && datas.size() > 0) {
                        // Page 1 replaces the list, and later pages are appended. loadMoreComplete
                        // lets the adapter ask for the next page.
                        if (pageIndex == 1) {
                            goodsAdapter.setNewData(datas);
                        } else {
                            goodsAdapter.addData(datas);
                        }
                        goodsAdapter.loadMoreComplete();
                    } else {
                        // An empty page 1 clears the list and shows the empty view. An empty later
                        // page ends paging, so no more requests are made.
                        if (pageIndex == 1) {
                            goodsAdapter.setNewData(null);
                            goodsAdapter.setEmptyView(emptyView);
                        } else {
                            goodsAdapter.loadMoreEnd();
                        }
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                    goodsAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search_icon:
                pageIndex = 1;
                initData();
                break;
        }
    }
}
