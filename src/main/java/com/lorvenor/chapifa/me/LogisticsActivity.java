/*
 * Shows shipment tracking for one order. The intent extras supply the order id, tracking number
 * and shipping fields, which are posted to ApiUrls.LOGISTICS_INFO. The response fills a header
 * view with the carrier name, tracking number, address, phone, logo and a list of trace entries.
 * That header is not placed directly in the layout; it is attached as the header of the two-column
 * recommendation grid, so the whole screen scrolls as one RecyclerView. When the isShowRecomment
 * extra is true, RecommendPresenter loads recommended products page by page and reports back
 * through getOrderRecommendProducts, which shares the page counter with the load-more listener.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.LogisticsModel;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.LogisticsAdapter;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.view.RecommendView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LogisticsActivity extends BaseActivity implements View.OnClickListener, RecommendView {

    /**
     * Lives inside the header view and holds the trace entries; nested scrolling is off so the
     * outer grid does all the scrolling.
     */
    private RecyclerView traceRecyclerView;

    private RecyclerView recommendRecyclerView;
    /**
     * Section of the header that frames the recommendations; visible only when recommendations are
     * enabled and a page with items has arrived.
     */
    private LinearLayout recommendLayout;

    private LogisticsAdapter logisticsAdapter;
    private RecommendAdapter recommendAdapter;
    private RecommendPresenter recommendPresenter;

    /**
     * Popup opened by the toolbar's secondary image button; created last in initData2 over the
     * content view.
     */
    private QuickMenuPopup loadingHelper;

    private ImageView logoView;
    private TextView addressView;

    private TextView expressNameView;
    private LinearLayout addressLayout;

    private TextView telView;

    /**
     * Request fields filled from intent extras; getStringExtra returns null for a missing extra,
     * so the empty defaults do not survive initData2.
     */
    private String orderId = "";
    private String shippingName = "";
    private String address = "";
    private String trackNum = "";
    private String shipping = "";

    /**
     * Backing list handed to logisticsAdapter. The response handler clears and refills this same
     * instance, so the adapter keeps seeing the current traces.
     */
    private List<LogisticsModel.DataBean.ExpressBean.TracesBean> traces = new ArrayList<>();

    /**
     * Carrier phone number from the latest successful response, read by the call button.
     */
    private String tel;

    /**
     * Recommendation page, starting at 1. Load-more increments it before requesting, and
     * getOrderRecommendProducts reads it to choose between replacing and appending.
     */
    private int page = 1;
    private String pageSize = "20";

    /**
     * From the isShowRecomment extra, default false; gates the first recommendation request and
     * the visibility of recommendLayout.
     */
    private boolean showRecommend;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logistics;
    }

    /**
     * Reads the extras, requests the first recommendation page if enabled, binds the views, then
     * posts the logistics request; the popup is created after the views exist.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        orderId = getIntent().getStringExtra("orderid");
        shippingName = getIntent().getStringExtra("wuliu");
        address = getIntent().getStringExtra("addres");
        trackNum = getIntent().getStringExtra("tracknum");
        shipping = getIntent().getStringExtra("shipping");

        showRecommend = getIntent().getBooleanExtra("isShowRecomment", false);

        recommendPresenter = new RecommendPresenter(this);
        if (showRecommend) {
            // page is still 1 here, so the callback treats this result as the first page and
            // replaces any adapter data.
            recommendPresenter.loadOrderRecommend(orderId, pageSize, "" + page);
        }

        initViews();
        initData();

        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.contentView), 1);

    }

    /**
     * The secondary button is enabled by isSecondaryImageButtonEnabled; a null popup is skipped
     * instead of shown.
     */
    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    /**
     * Shows the inherited loadingDialog and posts the tracking request; both callbacks dismiss the
     * dialog before doing anything else.
     */
    private void initData() {

        loadingDialog.show();

        OkHttpUtils
                .post()
                .url(ApiUrls.LOGISTICS_INFO)
                .addParams("tracknum", "" + trackNum)
                .addParams("shipping_name", shippingName)
                .addParams("orderid", orderId)
                .addParams("shipping", shipping)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        Logger.logLongMessage("获取物流信息", "response:" + response);
                        LogisticsModel model = JSON.parseObject(response, LogisticsModel.class);
                        // Only code 0 updates the screen; any other code leaves the existing
                        // content without a message.
                        if (model.getCode() == 0) {
                            String addressStr = model.getData().getAddress();
                            String tracknum = model.getData().getTracknum();
                            LogisticsModel.DataBean.InfoBean info = model.getData().getInfo();
                            // Without an info block the method returns before the trace list is
                            // refilled, so nothing on screen changes.
                            if (info == null) return;
                            String expressName = info.getExpressName();
                            String picUrl = info.getPicUrl();
                            tel = info.getTel();

                            // The tracking number shown comes from the response; for name X and
                            // number 123 the text is X：123 with a full-width colon.
                            expressNameView.setText(expressName + "：" + tracknum);
                            // An empty or null address hides the whole address row rather than
                            // showing the label alone.
                            if (TextUtils.isEmpty(addressStr)) {
                                addressLayout.setVisibility(View.GONE);
                            } else {
                                addressLayout.setVisibility(View.VISIBLE);
                                addressView.setText("[收货地址] " + addressStr);
                            }
                            telView.setText(tel);
                            ImageLoader3.loadImageAdjustBounds(LogisticsActivity.this, UrlUtils.toOssUrl(picUrl), logoView);

                            // Clearing and refilling the shared list keeps logisticsAdapter bound
                            // to the same data it displays, so notifyDataSetChanged is enough to
                            // redraw.
                            traces.clear();
                            List<LogisticsModel.DataBean.ExpressBean.TracesBean> traces2 = model.getData().getExpress().getTraces();
                            traces.addAll(traces2);
                            logisticsAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    /**
     * Builds the header with the trace list, carrier row, address row, call button and
     * recommendation section, then installs it as the grid's adapter header.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {

        // Inflated with a null parent because the adapter becomes its parent through
        // addHeaderView.
        View headerView = getLayoutInflater().inflate(R.layout.logistics_header_layout, null);
        traceRecyclerView = headerView.findViewById(R.id.logisticsRecView);
        traceRecyclerView.setNestedScrollingEnabled(false);
        traceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new LogisticsAdapter(R.layout.item_logistics_traces, traces, this);

        QMUIRoundButton button = headerView.findViewById(R.id.callPhoneBtn);
        button.setChangeAlphaWhenPress(true);
        button.setOnClickListener(this);
        expressNameView = headerView.findViewById(R.id.expressNameView);
        expressNameView.setOnClickListener(this);
        addressLayout = headerView.findViewById(R.id.addressLayout);
        addressView = headerView.findViewById(R.id.addressView);
        telView = headerView.findViewById(R.id.tel_view);
        logoView = headerView.findViewById(R.id.log_View);
        traceRecyclerView.setAdapter(logisticsAdapter);

        recommendLayout = headerView.findViewById(R.id.recommendLayout);
        if (showRecommend) {
            recommendLayout.setVisibility(View.VISIBLE);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        // 初始化推荐商品列表
        recommendRecyclerView = findViewById(R.id.recommendRecyclerView);
        recommendRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        recommendRecyclerView.setLayoutManager(layoutManager2);
        recommendAdapter = new RecommendAdapter(this);
        recommendRecyclerView.setAdapter(recommendAdapter);

        // Must come before getHeaderLayoutCount is read below, which then returns 1 and is passed
        // to SpaceItemDecoration together with the 6 dp spacing.
        recommendAdapter.addHeaderView(headerView);

        recommendRecyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this,
                6), recommendAdapter.getHeaderLayoutCount(),
                true,
                1));
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the first load-more asks for page 2 and the
                // callback appends the result.
                page++;
                recommendPresenter.loadOrderRecommend(orderId, pageSize, "" + page);
            }
        }, recommendRecyclerView);

    }

    /**
     * With items, page 1 replaces the data, later pages append, and loadMoreComplete re-arms
     * loading. With no items, an empty page 1 hides the section and an empty later page calls
     * loadMoreEnd; for example, an empty page 3 stops further requests.
     */
    @Override
    public void getOrderRecommendProducts(RecommendBean t) {
        List<RecommendBean.ListBean> list = t.getList();
        if (list != null && list.size() > 0) {
            // Shown here as well, so a non-empty result reveals the section even if an earlier
            // empty first page hid it.
            recommendLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                recommendAdapter.setNewData(list);
            } else {
                recommendAdapter.addData(list);
            }
            recommendAdapter.loadMoreComplete();
        } else {
            if (page == 1) {
                recommendLayout.setVisibility(View.GONE);
            } else {
                recommendAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected String getTitle2() {
        return "交易物流";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_black;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * Builds a tel: URI from the number; a null number produces the text tel:null.
     */
    public void callPhone(String phoneNumber) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }

    @Override
    public void onClick(View v) {
        // The phone button dials tel from the last successful response, which is null before one
        // arrives. ACTION_DIAL needs no permission, so it dials directly.
        switch (v.getId()) {
            case R.id.callPhoneBtn:
                callPhone(tel);
                break;
            case R.id.expressNameView:
                // Copies the tracking number from the intent extra, not the one in the response,
                // mapping null to an empty string.
                String copyStr = TextUtils.isEmpty(trackNum) ? "" : trackNum;
                ClipboardUtils.copyWithToast(this, copyStr, "复制成功");
                break;
        }
    }
}
