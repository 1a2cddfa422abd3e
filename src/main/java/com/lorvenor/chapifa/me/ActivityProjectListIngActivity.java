/*
 * Shows a paged, searchable list of products for one activity, whose id comes from the "id" intent
 * extra, and lets the user cancel a product's entry or open its details. The fields keyword and
 * pageIndex are shared by every trigger: pull-to-refresh, the search key and clearing the search
 * box each reset to page 1, and the adapter's load-more listener advances the page. Each of these
 * then calls initData, which posts the request and replaces or appends the list in its callback.
 * Cancelling an entry goes through a confirm dialog, then cancelActivityProduct, which removes the
 * row on success without reloading.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectNotAllowIngAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ActivityProjectListIngActivity extends BaseActivity {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityProjectNotAllowIngAdapter adapter;
    private EditText searchEdit;
    private View emptyView;
    /**
     * Sent with every list request and starts empty; the search action stores the raw text, while
     * the text watcher stores the trimmed text on every edit, so a typed but unsubmitted keyword
     * is also used by the next refresh or load-more.
     */
    private String keyword = "";
    /**
     * One-based page sent as "pageindex"; reset to 1 by refresh, search and clearing, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    private int pageIndex = 1;
    /**
     * Read once from the "id" extra; it is 0 when the extra is absent.
     */
    private int activityId;

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_title_red;
    }

    @Override
    protected String getTitle2() {
        return "活动进行中";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_project_list_ing;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        activityId = getIntent().getIntExtra("id", 0);
        // Views must exist before the first request, because its callbacks use refreshLayout and
        // adapter.
        initViews();
        initData();
    }

    /**
     * Requests page pageIndex for the current keyword. A reply is used only while pageIndex still
     * equals the page it was sent for, and that page decides between replacing and appending.
     */
    private void initData() {
        // Captured so each callback can compare it with the current page: if page 2 is in flight
        // and the user pulls to refresh (pageIndex becomes 1), the late page-2 reply sees 2 != 1
        // and is dropped.
        final int requestPage = pageIndex;
        OkHttpUtils
                .post()
                .url(ApiUrls.ACTIVITY_PRODUCT_LIST_URL)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("keyword", keyword)
                .addParams("activityId", activityId + "")
                .addParams("pagesize", "10")
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // Called on every current failure, including a failed load-more, which
                        // simply has no refresh running.
                        refreshLayout.finishRefresh(false);
                        // Undoes the increment made by the load-more listener, so the next attempt
                        // asks for the same page: page 3 fails, pageIndex drops back to 2, and the
                        // next load-more requests 3 again. A failed page 1 leaves the current list
                        // untouched.
                        if (requestPage > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (requestPage != pageIndex) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        ActivityprojectAllowModel model = null;
                        try {
                            // A parse failure leaves model null, so the reply only ends the
                            // refresh.
                            model = com.alibaba.fastjson.JSON.parseObject(response, ActivityprojectAllowModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A non-zero code or missing data leaves the adapter and its load-more
                        // state unchanged.
                        if (model != null && model.getCode() == 0 && model.getData() != null) {
                            List<ActivityprojectAllowModel.DataBean.ListBean> list=model.getData().getList();
                            if(list!=null&&list.size()>0){
                                // Page 1 replaces whatever is shown (a new search or refresh),
                                // while later pages are appended.
                                if (pageIndex == 1){
                                    adapter.setNewData(list);
                                }else {
                                    adapter.addData(list);
                                }
                                // Re-arms the adapter so scrolling to the end can request the next
                                // page.
                                adapter.loadMoreComplete();
                            }else {
                                if(pageIndex==1){
                                    // An empty first page clears the list and shows the shared
                                    // empty view; an empty later page only ends loading.
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                }else {
                                    adapter.loadMoreEnd();
                                }
                            }

                        }
                    }
                });
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a reload; other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEdit.getText().toString();
                    pageIndex = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // Typing alone never reloads; only emptying the box reloads page 1 with no
                // keyword.
                if (TextUtils.isEmpty(keyword)) {
                    pageIndex = 1;
                    initData();
                }
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        // Load-more is left to the adapter's listener, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader rHeader = new ClassicsHeader(this);
        rHeader.setAccentColor(getResources().getColor(R.color.appGray)).setEnableLastTime(false);
        refreshLayout.setRefreshHeader(rHeader);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                initData();
            }
        });

        // Inflated once and attached only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_common_view, null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityProjectNotAllowIngAdapter(R.layout.item_activity_projec_notallow_ing,this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so initData asks for the next page; onError restores
                // it on failure.
                pageIndex++;
                initData();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up when the child view is tapped; the dialog callback below uses this
                // captured item and position.
                final ActivityprojectAllowModel.DataBean.ListBean item = ActivityProjectListIngActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_edit:
                        final DialogBuilder dialog = new DialogBuilder(ActivityProjectListIngActivity.this);
                        dialog.setTitle("确定退出此活动？").setLeftButtonText("取消").setRightButtonText("确定").setListener(new DialogBuilder.DialogButtonListener() {
                            @Override
                            public void onLeftClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                // Sends the item's activity-product id, not its product id, along
                                // with the row position captured at tap time.
                                cancelActivityProduct("" + item.getActivityProductsId(), position);
                                dialog.dismiss();
                            }
                        });
                        dialog.create().show();
                        break;
                    case R.id.img_cart:
                        // Opens the product page with the item's id and adordersn extras.
                        Intent intent = new Intent(ActivityProjectListIngActivity.this, ProductdetailsActivity.class);
                        intent.putExtra("id",item.getId());
                        intent.putExtra("adordersn",item.getAdordersn());
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    //退出活动
    public void cancelActivityProduct(String id, final int position) {
        // Shown for the whole request; both callbacks dismiss it.
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.CANCEL_ACTIVITY_PRODUCT_URL)
                .addParams("id", id)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        try {
                            DataModel model = com.alibaba.fastjson.JSON.parseObject(response, DataModel.class);
                            String errmsg = model.getErrmsg();
                            // The server message is shown whether or not the cancel succeeded.
                            ToastUtils2.showToast(ActivityProjectListIngActivity.this, errmsg);
                            if (model.getCode() == 0) {
                                // On success only the row at the captured position is removed;
                                // nothing is reloaded.
                                adapter.remove(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.showToast(ActivityProjectListIngActivity.this, "服务器异常");
                        }
                    }
                });
    }
}
