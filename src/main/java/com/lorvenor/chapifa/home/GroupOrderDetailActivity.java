/*
 * Shows the detail screen of a group-buy order. A header holds the product, a three-step progress
 * bar, a countdown, member avatars and an action button, and sits above a two-column grid of
 * recommended products that loads page by page. initData2 reads the order id, creates both
 * presenters, inflates the header and sends the detail and first-page recommendation requests.
 * Results come back through showPintuanDetail and getOrderRecommendProducts. The header is
 * attached to the adapter inside getOrderRecommendProducts. The fields pintuanStatus, endTime and
 * pintuanId, set from the detail response, decide what the action button does and how the
 * countdown is refreshed on scroll.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.StepBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.lorvenor.chapifa.common.view.GroupRulePopupWindow;
import com.lorvenor.chapifa.common.view.StepView;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.pile.PileAvertView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.presenter.GroupBookingPresenter;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.view.GroupBookingView;
import com.lorvenor.chapifa.view.RecommendView;
import com.lorvenor.chapifa.mvp.listener.ShareCallback;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单详情
 */
public class GroupOrderDetailActivity extends BaseActivity implements RecommendView, View.OnClickListener, GroupBookingView {
    /**
     * Read from the "orderid" extra, defaulting to 0 when the extra is missing. It is sent as a
     * string to both presenters and forwarded under the same key to OrderDetailsActivity.
     */
    private int orderId;
    /**
     * Starts at 1 and is incremented before each load-more request. getOrderRecommendProducts
     * checks whether it equals 1 to choose between replacing the list and appending to it.
     */
    private int pageNo = 1;           //页号
    private String pageSize = "20";     //每页数量
    private ShareHelper shareHelper;

    private RecyclerView recyclerView;
    private RecommendAdapter recommendAdapter;
    private RecommendPresenter recommendPresenter;
    private GroupBookingPresenter pintuanPresenter;
    /**
     * Inflated once in initData2 and reused as the single adapter header, so the header views
     * found in initViews stay valid for the life of the screen.
     */
    private View headerView;
    private CountdownView countdownView;
    private PileAvertView avatarPile;
    private TextView shopPrice;
    private TextView marketPrice;
    private TextView titleView;
    private TextView shortTitleView;
    private TextView bottomTitleView;
    private TextView actionButton;
    private TextView productName;
    private ImageView productImage;
    private FrameLayout recommendLayout;
    private ImageView statusImage;
    private ImageView firstImage;
    private ImageView secondImage;

    private StepView stepView;
    private int pintuanStatus;   //拼团状态 0邀请好友参团 1拼团成功 2拼团失败
    /**
     * Compared against System.currentTimeMillis, so it is treated as epoch milliseconds. It stays
     * 0 until the detail response arrives, so a refresh before then shows all zeros.
     */
    private long endTime;       //结束时间
    /**
     * Sent as the share id when the action button is tapped in any state other than success. It
     * stays 0 if no detail has loaded.
     */
    private int pintuanId;

    /**
     * Uses the "orderid" key, which must match the key read in initData2.
     */
    public static Intent createIntent(Context context, int orderId) {
        Intent intent = new Intent(context, GroupOrderDetailActivity.class);
        intent.putExtra("orderid", orderId);
        return intent;
    }

    /**
     * 初始化
     */
    private void initViews(View headerView) {
        // All lookups run against the given header view, not the activity layout, because these
        // widgets live in the separately inflated header.
        productImage = headerView.findViewById(R.id.iv_ImgUrl);
        productName = headerView.findViewById(R.id.tv_product_name);
        shopPrice = headerView.findViewById(R.id.tv_shop_price);
        marketPrice = headerView.findViewById(R.id.tv_market_price);
        marketPrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag at once, so the anti-alias flag is combined here with
        // strike-through; otherwise the setAntiAlias call above would be undone.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        titleView = headerView.findViewById(R.id.tv_title);
        shortTitleView = headerView.findViewById(R.id.tv_short_title);
        bottomTitleView = headerView.findViewById(R.id.tv_bot_title);
        countdownView = headerView.findViewById(R.id.countdownView);
        actionButton = headerView.findViewById(R.id.btn_action);
        avatarPile = headerView.findViewById(R.id.pile_avatar);

        stepView = headerView.findViewById(R.id.stepView);
        // This default step list covers the waiting and success states. showPintuanDetail replaces
        // it only when the status is 2.
        List<StepBean> stepList = new ArrayList<>();
        stepList.add(new StepBean("发起拼团", R.mipmap.ic_tuan_ok, R.mipmap.ic_tuan_ok));
        stepList.add(new StepBean("邀请好友参团", R.mipmap.ing, R.mipmap.ing1));
        stepList.add(new StepBean("拼团成功", R.mipmap.ic_success, R.mipmap.ic_success_select));
        stepView.setSteps(stepList);

        statusImage = headerView.findViewById(R.id.iv_status);
        firstImage = headerView.findViewById(R.id.iv_first);
        secondImage = headerView.findViewById(R.id.iv_second);

        recommendLayout = headerView.findViewById(R.id.fl_recommend);

        headerView.findViewById(R.id.tv_rule).setOnClickListener(this);
        actionButton.setOnClickListener(this);

        // Created here and released in onDestroy. Success, cancel and error each show a short
        // toast, while onStart and onResult do nothing.
        shareHelper = new ShareHelper(this);
        shareHelper.setShareModel(new ShareCallback() {
            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onSuccess() {
                ToastUtils2.show(getApplicationContext(), "分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtils2.show(getApplicationContext(), "分享取消");
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(getApplicationContext(), "分享失败");
            }

            @Override
            public void onResult(String msg) {

            }
        });
    }

    /**
     * 规则
     */
    private void showRulePopup(View view) {
        // A new popup is built on every tap and anchored to the tapped rule view.
        GroupRulePopupWindow groupRulePopupWindow = new GroupRulePopupWindow(this);
        groupRulePopupWindow.show(view);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_group_order_detail;
    }

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.image_new_defult;
    }

    @Override
    protected String getTitle2() {
        return "拼团详情";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Must run before the requests below, which send orderId as their key.
        orderId = getIntent().getIntExtra("orderid", 0);
        recommendPresenter = new RecommendPresenter(this);
        pintuanPresenter = new GroupBookingPresenter(this);
        recyclerView = findViewById(R.id.rv_recommend);
        // The RecyclerView's parent only supplies layout params. Because attachToRoot is false,
        // the header is not placed in any hierarchy until the adapter receives it.
        headerView = getLayoutInflater().inflate(R.layout.group_buy_header_layout, (ViewGroup) recyclerView.getParent(), false);
        initViews(headerView);

        recyclerView.setHasFixedSize(true);
        // Two columns per row. The adapter header is placed before the product items.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendAdapter(this);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is bumped before the request, so the response handler sees the page
                // number it asked for.
                pageNo++;
                recommendPresenter.loadOrderRecommend(orderId + "", pageSize, pageNo + "");
            }
        }, recyclerView);

        // The dialog is shown just before both requests start. Each result arrives through its own
        // view callback.
        loadingDialog.show();
        pintuanPresenter.loadPintuanDetail(PreferenceUtils.getUserId(), orderId + "");
        recommendPresenter.loadOrderRecommend(orderId + "", pageSize, pageNo + "");
        // When the scroll state changes while position 0 (the header, once attached) is the first
        // visible item, the countdown restarts from endTime. This makes it match the current time
        // after the header scrolls back into view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int position = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (position == 0) {
                        refreshCountdown();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    //刷新倒计时
    public void refreshCountdown() {
        // Guards against a call before initViews has found the countdown widget.
        if (countdownView == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // For example, with endTime equal to now plus 90000, leftTime is 90000 and the countdown
        // starts at 90 seconds. With endTime still 0, leftTime is negative, so the countdown stops
        // and shows zeros.
        long leftTime = endTime - currentTime;
        if (leftTime > 0) {
            //倒计时
            countdownView.start(leftTime);
        } else {
            //倒计时为0
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

    @Override
    public void getOrderRecommendProducts(RecommendBean recommendBean) {
        List<RecommendBean.ListBean> list = recommendBean.getList();
        if (list != null && list.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            // The header check appears in both branches, so the header is added only once,
            // whichever kind of first response arrives.
            if (recommendAdapter.getHeaderLayoutCount() == 0) {
                recommendAdapter.setHeaderView(headerView);
            }
            // The decoration is added once. The header count passed in is read after the header
            // was set just above, so it is 1 here.
            if (recyclerView.getItemDecorationCount() == 0) {
                int space = QMUIDisplayHelper.dp2px(this, 6);
                recyclerView.addItemDecoration(new SpaceItemDecoration(space, recommendAdapter.getHeaderLayoutCount(), true, 1));
            }
            // Page 1 replaces the adapter data, and any later page appends to it.
            if (pageNo == 1) {
                recommendAdapter.setNewData(list);
            } else {
                recommendAdapter.addData(list);
            }
            // Marks the current load-more as finished so the adapter can ask for the next page.
            recommendAdapter.loadMoreComplete();
        } else {
            // An empty first page still attaches the header but hides the recommendation section.
            // An empty later page calls loadMoreEnd, which stops further paging.
            if (pageNo == 1) {
                if (recommendAdapter.getHeaderLayoutCount() == 0) {
                    recommendAdapter.setHeaderView(headerView);
                }
                recommendLayout.setVisibility(View.GONE);
            } else {
                recommendAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 显示拼团详情
     */
    @Override
    public void showPintuanDetail(BaseResponse<PintuanDetailBean> response) {
        // Code 0 is treated as success. Any other code shows the response message as a toast and
        // leaves the views unchanged.
        if (response.getCode() == 0) {
            PintuanDetailBean pintuanDetailBean = response.getData();
            // Null data returns early, so the fields and views keep their previous values.
            if (pintuanDetailBean == null) {
                return;
            }
            pintuanId = pintuanDetailBean.getId();
            pintuanStatus = pintuanDetailBean.getPintuan_status();
            String short_title = pintuanDetailBean.getShort_title();
            String bot_title = pintuanDetailBean.getBot_title();
            String title = pintuanDetailBean.getTitle();
            // Also read later by refreshCountdown when the header scrolls back into view.
            endTime = pintuanDetailBean.getTime();

            long currentTime = System.currentTimeMillis();

            shortTitleView.setText(short_title);
            bottomTitleView.setText(bot_title);

            // Status 0 is waiting, 1 is success and 2 is failure. Any other value updates only the
            // two short titles and leaves the rest of the header as it was.
            switch (pintuanStatus) {
                case 0:
                    stepView.selectedStep(2);
                    statusImage.setVisibility(View.GONE);
                    firstImage.setVisibility(View.GONE);
                    secondImage.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    countdownView.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("邀请好友");
                    // Reuses the currentTime captured above. A past endTime gives a non-positive
                    // duration here.
                    countdownView.start(endTime - currentTime);
                    break;
                case 1:
                    stepView.selectedStep(3);
                    countdownView.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    firstImage.setVisibility(View.VISIBLE);
                    secondImage.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.mipmap.ic_success111);
                    titleView.setText(title);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("查看订单");
                    break;
                case 2:
                    // On failure, the step list is rebuilt with the first label changed to the
                    // failure text. The action button is not touched, so a tap still opens the
                    // share popup because the status is not 1.
                    List<StepBean> stepList = new ArrayList<>();
                    stepList.add(new StepBean("拼团失败", R.mipmap.ic_tuan_ok, R.mipmap.ic_tuan_ok));
                    stepList.add(new StepBean("邀请好友参团", R.mipmap.ing, R.mipmap.ing1));
                    stepList.add(new StepBean("拼团成功", R.mipmap.ic_success, R.mipmap.ic_success_select));
                    stepView.setSteps(stepList);

                    firstImage.setVisibility(View.GONE);
                    secondImage.setVisibility(View.GONE);
                    countdownView.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    shortTitleView.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(R.mipmap.ic_faile);
                    break;
            }

            // Only the first product in the list is shown. An empty or null list leaves the
            // product views as laid out.
            List<PintuanDetailBean.ProductsBean> products = pintuanDetailBean.getProducts();
            if (products != null && products.size() > 0) {
                PintuanDetailBean.ProductsBean productsBean = products.get(0);
                String productname = productsBean.getProductname();
                double price = productsBean.getShop_price();
                double market_price = productsBean.getMarket_price();
                String productImgUrl = productsBean.getProduct_img();
                productName.setText(productname);
                // Both prices go through AppUtils2.formatPrice. The shop price is wrapped by
                // smallDecimalSpan, and the market price gets the currency string resource as a
                // prefix.
                shopPrice.setText(UiUtils.smallDecimalSpan("" + AppUtils2.formatPrice(price)));
                marketPrice.setText(getResources().getString(R.string.money_character) + AppUtils2.formatPrice(market_price));
                ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(productImgUrl), productImage);
            }

            // Every user's head URL is collected in order without filtering, then handed to the
            // pile view with the arguments 60, 60 and 3.
            List<PintuanDetailBean.UsersBean> users = pintuanDetailBean.getUsers();
            if (users != null && users.size() > 0) {
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < users.size(); i++) {
                    String headUrl = users.get(i).getHead_url();
                    imageList.add(headUrl);
                }
                avatarPile.setAvertImages(imageList, 60, 60, 3);
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // In the success state, the button opens the order details for the same order. In
                // every other state it opens the share popup, anchored on the list, with type "7"
                // and the group id.
                if (pintuanStatus == 1) {
                    Intent intent = new Intent(this, OrderDetailsActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                } else {
                    shareHelper.showSharePopup(recyclerView, "7", pintuanId + "");
                }
                break;
            case R.id.tv_rule:
                showRulePopup(v);
                break;
        }
    }

    @Override
    protected int getMainViewId() {
        // Returns 0 for the base class's main view id.
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Each helper is checked for null before cleanup. Unsubscribing both presenters and
        // releasing the share helper comes after the base class teardown.
        super.onDestroy();
        if (recommendPresenter != null) {
            recommendPresenter.unsubscribe();
        }
        if (pintuanPresenter != null) {
            pintuanPresenter.unsubscribe();
        }
        if (shareHelper != null) {
            shareHelper.release();
        }
    }
    /*---------------------无用回调-------------------*/

    @Override
    public void showOrderSubmitPreview(BaseResponse<OrderSubmitPreviewBean> response) {

    }

    @Override
    public void showGroupOrderSubmit(BaseResponse<GroupOrderSubmitBean> response) {

    }

    @Override
    public void showGroupBooking(BaseResponse<GroupBookingBean> bean) {

    }

    @Override
    public void onGroupActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onGroupBookActionResult(BaseResponse<BaseBean> bean) {

    }

    @Override
    public void showGroupBookList(BaseResponse<List<GroupBookListBean>> bean) {

    }

    @Override
    public void showStrictRecommend(BaseResponse<List<StrictRecommendBean>> bean) {

    }

    @Override
    public void showGroupBookingDetail(BaseResponse<GroupBookingBean> bean) {

    }
}
