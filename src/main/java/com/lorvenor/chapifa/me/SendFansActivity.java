/*
 * Lists the shop's products ten per page with an optional keyword, lets the user tick products,
 * and sends the ticked ones to fans as product-link chat messages. initData loads the next page
 * into items, which the adapter shows. It runs at start, on pull-to-refresh, on the keyboard
 * search action, on the clear button and when scrolling stops at the last row. Each reset path
 * sets pageIndex to 1, clears items and resets isLoading before calling initData, and
 * loadRequestId makes sure only the newest answer is applied. sendEnabled keeps a second send from
 * starting while one is in flight.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.adapter.SendFansAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.RecyclerViewForEmpty;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class SendFansActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerViewForEmpty recyclerView;
    private RefreshLayout refreshLayout;
    private ImageView clearButton;
    private SendFansAdapter adapter;
    /**
     * Sent as the status query parameter and also given to the adapter.
     */
    private int statusFilter = 1;
    private List<ShopManageDataModel.DataBean.ListBean> items = new ArrayList<>();
    /**
     * 1-based number of the next page to request; it grows only when a page comes back non-empty.
     */
    private int pageIndex = 1;
    private EditText searchInput;
    private String keyword = "";
    /**
     * Keeps scroll loads from starting overlapping list requests. Refresh, search and clear start a
     * new request, and the answer to any older one is ignored.
     */
    private boolean isLoading = false;
    /**
     * Number of the latest list request. Answers to older requests are ignored.
     */
    private int loadRequestId = 0;
    /**
     * Cleared when a send starts, and set again on an empty selection, on error or on response.
     */
    private boolean sendEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_fans);
        getBackgroundRes();
        initTitle("群发粉丝");
        initViews();
        // Called after initViews because initData reads searchInput and refreshes through the
        // adapter.
        initData();
    }

    private void initViews() {
        TextView tvRight = (TextView) findViewById(R.id.toolbar_right_text);
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);

        findViewById(R.id.toolbar_left_button).setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.ivClear);
        clearButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.etSearch);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a reload; returning false for other actions lets
                // the keyboard handle them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    items.clear();
                    adapter.notifyDataSetChanged();
                    // Reset so this reload is not blocked by a scroll load still in flight; that
                    // older answer is then dropped by the request id check.
                    isLoading = false;
                    initData();
                    return true;
                }
                return false;
            }
        });

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        // The footer load-more is off; further pages are loaded by the scroll listener below
        // instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.quick_text_content_black)).setEnableLastTime(false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                pageIndex = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                isLoading = false;
                initData();
            }
        });

        recyclerView = (RecyclerViewForEmpty) findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayout emptyView = (LinearLayout) findViewById(R.id.emptyView);
        recyclerView.setEmptyView(emptyView, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SendFansAdapter(R.layout.layout_item_send_fans, this, statusFilter);
        // Later loads add to items and call notify, so the adapter must be showing this same list.
        adapter.setNewData(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //修改需要发送宝贝状态
                boolean isType = SendFansActivity.this.adapter.getData().get(position).isType();
                SendFansActivity.this.adapter.getData().get(position).setType(!isType);
                SendFansActivity.this.adapter.notifyItemChanged(position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        /*当前RecyclerView显示出来的最后一个的item的position,findLastVisibleItemPosition 只是普通的 linearlayoutmanager*/
                int lastPosition = -1;

        /*当前状态为停止滑动*/
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A load starts only when scrolling stops and the last visible row is the last
                    // item. For example, with 10 items and row 9 visible, page 2 is requested.
                    // With no items both sides are -1, and only the childCount check prevents a
                    // load.
                    int itemCount = recyclerView.getAdapter().getItemCount();

                    lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
                    //如果相等则说明已经滑动到最后了
                    if (lastPosition == (itemCount - 1) && childCount > 0) {
                        initData();
                    }
                }
            }
        });
    }

    /**
     * Returns at once if a request is already running, so scroll events cannot stack requests.
     * Each call takes a new request id, which the callbacks compare against before changing any
     * state.
     */
    private void initData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        final int requestId = ++loadRequestId;
        // The keyword is read from the input only for page 1, so later pages keep the keyword
        // of the first page.
        if (pageIndex == 1) {
            keyword = searchInput.getText().toString();
        }

        OkHttpUtils.get()
                .url(ApiUrls.SHOP_PRODUCT_LIST)
                .addParams("shopid", PreferenceUtils.getShopId() + "")
                .addParams("status", statusFilter + "")
                .addParams("keyword", keyword)
                .addParams("pagesize", "10")
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Answers to older requests change nothing, so they cannot end a newer
                        // refresh or clear its loading flag.
                        if (requestId != loadRequestId) {
                            return;
                        }
                        isLoading = false;
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (requestId != loadRequestId) {
                            return;
                        }
                        isLoading = false;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // A null parse result ends the callback with no changes; the loading flag
                        // was already cleared above.
                        ShopManageDataModel shopManageDataModel = JSON.parseObject(response, ShopManageDataModel.class);
                        if (shopManageDataModel == null) {
                            return;
                        }
                        if (shopManageDataModel.getCode() == 0) {
                            List<ShopManageDataModel.DataBean.ListBean> data = shopManageDataModel.getData().getList();
                            // Appends instead of replacing, since reset paths clear items before
                            // requesting page 1.
                            items.addAll(data);
                            if (SendFansActivity.this.adapter != null) {
                                SendFansActivity.this.adapter.notifyDataSetChanged();
                            }
                            isLoading = false;
                            // An empty page leaves pageIndex as it is, so scrolling to the end
                            // again asks for the same page; e.g. if page 3 returns nothing, the
                            // next scroll load requests page 3 again.
                            if (data.size() != 0) {
                                pageIndex++;
                            }
                        }
                    }
                });
    }

    /**
     * Builds the id by joining "a", the current time in epoch milliseconds, and the result of
     * AppUtils2.random8DigitNumber.
     */
    public String generateMsgNo() {
        Date currentTime = new Date();
        long timeStamp = currentTime.getTime();
        return "a" + timeStamp + AppUtils2.random8DigitNumber();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_button:
                finish();
                break;
            case R.id.ivClear:
                // The reload reads the keyword again from the search input, since pageIndex is
                // back to 1.
                pageIndex = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                isLoading = false;
                initData();
                break;
            case R.id.toolbar_right_text:
                // Ignores taps while a send request is running.
                if (!sendEnabled) {
                    return;
                }
                sendEnabled = false;
                List<ShopManageDataModel.DataBean.ListBean> allItems = adapter.getData();
                List<ChatTextModel> sendItems = new ArrayList<>();
                List<ChatTextModel> sendimgItems = new ArrayList<>();

                for (int i = 0; i < allItems.size(); i++) {
                    // Only ticked products become messages, in the order they appear in the list.
                    if (allItems.get(i).isType()) {
                        ShopManageDataModel.DataBean.ListBean item = allItems.get(i);
                        ChatTextModel.ChatBean.ProlinkBean specModel = new ChatTextModel.ChatBean.ProlinkBean();
                        specModel.setPicurl(item.getPicurl());
                        specModel.setProductname(item.getProductname());
                        specModel.setPrice(item.getMemberprice());
                        // The product's member price is sent as the link price, and its id as
                        // prid.
                        specModel.setPrid(item.getId());

                        ChatTextModel.ChatBean chat1_2 = new ChatTextModel.ChatBean();
                        chat1_2.setProlink(specModel);
                        chat1_2.setTimeStamp(new Date().getTime() + "");
                        chat1_2.setMessagetype(3);
                        // Each message gets its own timestamp and message number at build time.
                        chat1_2.setMsgNo(generateMsgNo());
                        ChatTextModel showText1_2 = new ChatTextModel(1, chat1_2);
                        sendItems.add(showText1_2);

                    }

                }
                // Nothing ticked: the send flag is restored before returning so the user can try
                // again.
                if (sendItems.size() == 0) {
                    sendEnabled = true;
                    ToastUtils2.show(SendFansActivity.this, "请选择宝贝");
                    return;
                }
                OkHttpUtils.post()
                        .url(ApiUrls.SEND_FANS_PRODUCT_LINK)
                        .addParams("shopid", PreferenceUtils.getShopId() + "")
                        .addParams("req", JSON.toJSONString(sendItems))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                sendEnabled = true;
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Re-enabled before parsing, so a failed parse still allows
                                // another send.
                                sendEnabled = true;
                                DataModel dataModel = JSON.parseObject(response, DataModel.class);
                                if (dataModel == null) {
                                    return;
                                }
                                // The server's message is shown for any code, but the screen
                                // closes only on code 0.
                                ToastUtils2.show(SendFansActivity.this, dataModel.getErrmsg());
                                if (dataModel.getCode() == 0) {
                                    finish();
                                }
                            }
                        });

                break;
        }
    }
}
