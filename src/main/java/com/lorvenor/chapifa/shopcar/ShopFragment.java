/*
 * Shows the shopping cart as the header of a recommendations grid, and keeps the selected-item
 * totals, tier prices and coupon discounts in step with the user's checks. lazyLoad, onResume,
 * pull-to-refresh, delete and failed count updates all reload the cart through CartPresenter, and
 * onShopCarLoaded refills the shared shops list and then asks RecommendPresenter for
 * recommendations. Check and count changes from ShoppingAdapter go through updateProductCheck or
 * updateShopCheck, which recompute one shop's selected summary, then through updateShopAllChecked,
 * updateAllChecked and updateSummary, which recompute the grand total and pick coupons. Settling
 * with a discount first sends couponIds through orderPresenter and submits from its callback;
 * without a discount it submits directly. Deleting, changing counts and claiming coupons post
 * straight to ApiUrls endpoints with OkHttpUtils.
 */
package com.lorvenor.chapifa.shopcar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ShopCarView;
import com.lorvenor.chapifa.view.RecommendView;
import com.lorvenor.chapifa.view.CouponView;
import com.lorvenor.chapifa.presenter.CartPresenter;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.presenter.CouponPresenter;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.adapter.ShopCouponAdapter;
import com.lorvenor.chapifa.common.adapter.ShoppingAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.lorvenor.chapifa.home.SubmitOrderActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for three presenters: CartPresenter calls onShopCarLoaded, RecommendPresenter
 * calls getOrderRecommendProducts, and CouponPresenter calls the onCoupon and onMainCoupon
 * callbacks. It also handles the clicks of the header, bottom bar and empty view.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener, RecommendView, ShopCarView, CouponView {

    private Context context;
    private RecyclerView shopListView;
    private ShoppingAdapter shoppingAdapter;
    private TextView totalPriceText;
    private TextView selectAllText;
    private TextView deleteText;
    private TextView countText;
    private TextView purchaseCountText;
    private TextView manageButtonBottom;
    private TextView manageButton;
    private TextView settleButton;
    private TextView couponCountText;
    private TextView discountText;
    private TextView totalLabelText;
    private CheckBox selectAllCheckBox;
    private LinearLayout manageLayout;
    private LinearLayout titleBarLayout;
    private View emptyView;
    private ShopCouponAdapter couponAdapter;
    private PopupWindow couponPopup;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout recommendLayout;
    private RelativeLayout contentLayout;
    private CartPresenter cartPresenter;
    private CouponPresenter orderPresenter;
    private RecommendAdapter recommendAdapter;
    private RecommendPresenter couponPresenter;
    /**
     * The same list instance is passed to shoppingAdapter at construction and again through
     * setNewData, so in the usual case shoppingAdapter.getData() and shops refer to the same rows.
     * onShopCarLoaded fills it only with shops that have at least one product.
     */
    private List<ShopCarListBean.ShopsBean> shops = new ArrayList<ShopCarListBean.ShopsBean>();
    /**
     * True while manage mode shows the delete action in place of the totals bar; onClick toggles
     * it.
     */
    private boolean editing = false;
    /**
     * Set after the first successful cart response, so onResume reloads only once lazyLoad has
     * done the first load.
     */
    private boolean loaded = false;
    // 优惠卷数据源
    final List<ShopCarListBean.ShopsBean.Coupons> coupons = new ArrayList<>();
    // 可用优惠价总金额
    private double discountTotal = 0;
    /**
     * Comma-joined ids of the coupons picked by updateSummary, for example "3,8"; rebuilt from
     * empty on every recalculation.
     */
    private String couponIds;
    /**
     * Running sum of vertical scroll deltas of the outer list, used to fade in the title bar.
     */
    private int scrollDistance;
    /**
     * Set only by the one-argument constructor; the value 1 shows both back icons.
     */
    private int mode = 0;
    /**
     * Scroll distance at which the title bar becomes fully opaque.
     */
    private int scrollThreshold = 500;


    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews(View view) {
        // Cached activity, used as the Context for the cart list's layout manager.
        context = getActivity();
        cartPresenter = new CartPresenter(this);
        orderPresenter = new CouponPresenter(this);
        couponPresenter = new RecommendPresenter(this);
        // Views must exist before resetSummary, which writes to the totals bar found here.
        initViews2(view);
        // Built up front because the promotion click handler returns early when couponPopup is
        // null.
        initCouponPopup();
        resetSummary();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goCartBtnBottom:
                // The empty-cart button opens MainActivity and posts the skip_2_home event on the
                // default EventBus.
                startActivity(MainActivity.createIntent(getContext()));
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("skip_2_home"));
                break;

            case R.id.manageButton:
            case R.id.manageButtonBottom:
                // Entering manage mode clears every shop and product check, so a delete acts only
                // on what the user picks after this point.
                if (!editing) {
                    editing = true;
                    manageButton.setText("完成");
                    manageButtonBottom.setText("完成");
                    manageLayout.setVisibility(View.INVISIBLE);
                    deleteText.setVisibility(View.VISIBLE);
                    selectAllCheckBox.setChecked(false);
                    // Loops by shops.size() but writes through the adapter's data, which relies on
                    // both holding the same rows.
                    for (int i = 0; i < shops.size(); i++) {
                        shoppingAdapter.getData().get(i).setCheckbox(false);
                        for (int j = 0; j < shops.get(i).getProductList().size(); j++) {
                            shoppingAdapter.getData().get(i).getProductList().get(j).setCheckbox(false);
                        }
                        shoppingAdapter.refreshItem(i,false);
                    }
                    selectAllText.setText("全选");
                    // With nothing checked, the recalculation shows a zero total and disables the
                    // settle button.
                    updateSummary();
                } else {
                    // Leaving manage mode restores the labels and totals bar but leaves the checks
                    // as they are.
                    editing = false;
                    manageButton.setText("管理");
                    manageButtonBottom.setText("管理");
                    manageLayout.setVisibility(View.VISIBLE);
                    deleteText.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.selectAll:
                // The label only forwards the tap; performClick toggles the box and re-enters
                // onClick with the selectAllCheckBox id.
                selectAllCheckBox.performClick();
                break;

            case R.id.selectAllCheckBox:
                // isChecked already reflects the toggle made by this click, so it is the target
                // state for every shop and product.
                if (selectAllCheckBox.isChecked()) {
                    for (int i = 0; i < shoppingAdapter.getData().size(); i++) {
                        shoppingAdapter.getData().get(i).setCheckbox(true);
                        for (int j = 0; j < shoppingAdapter.getData().get(i).getProductList().size(); j++) {
                            shoppingAdapter.getData().get(i).getProductList().get(j).setCheckbox(true);
                            // updateShopCheck also recomputes that shop's selected count and tier
                            // prices, so each shop's summary line matches the new state.
                            updateShopCheck(i, true);
                        }
                    }
                } else {
                    for (int i = 0; i < shops.size(); i++) {
                        shoppingAdapter.getData().get(i).setCheckbox(false);
                        for (int j = 0; j < shoppingAdapter.getData().get(i).getProductList().size(); j++) {
                            shoppingAdapter.getData().get(i).getProductList().get(j).setCheckbox(false);
                            updateShopCheck(i, false);
                        }
                    }
                }
                // One full refresh after all rows change, then the grand total is rebuilt.
                shoppingAdapter.notifyDataSetChanged();
                selectAllText.setText("全选");
                updateSummary();
                break;

            case R.id.deleteSelect:
                showDeleteDialog();
                break;

            case R.id.settleButton:
                // When coupons apply, their ids go through orderPresenter.saveAddress first, and
                // onCouponOtherResult then calls submitOrder; otherwise submitOrder runs at once.
                if (discountTotal > 0) {
                    loadingDialog.show();
                    orderPresenter.saveAddress(UserPrefs.getUserId(), couponIds);
                } else {
                    submitOrder();
                }
                break;

            case R.id.backBtnBot:
            case R.id.backBtn:
                // requireNonNull throws straight away when the fragment has no activity, instead
                // of failing on the finish call.
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                activity.finish();
                break;

            default:
                break;
        }
    }


    // 订单确认，单品推荐数据
    @Override
    public void getOrderRecommendProducts(RecommendBean bean) {
        // Shows the recommendation section only for a non-empty list. The whole list is set at
        // once, and loadMoreEnd marks the end because the load-more listener does nothing.
        List<RecommendBean.ListBean> lists = bean.getList();
        if (lists != null && lists.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(lists);
            recommendAdapter.loadMoreEnd();
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponActionResult(BaseResponse<BaseBean> response) {

    }

    // 请求成功后提交订单
    @Override
    public void onCouponOtherResult(BaseResponse<BaseBean> response) {
        // The response body is not inspected; submitOrder reads the checks as they are at that
        // moment.
        submitOrder();
    }

    // 购物车列表数据
    @Override
    public void onShopCarLoaded(BaseResponse<ShopCarListBean> response) {
        // The totals bar goes back to zero before the list is replaced, so it never describes the
        // previous list.
        resetSummary();
        if (response.getCode() == 0) {
            ShopCarListBean bean = response.getData();
            if (bean != null) {
                List<ShopCarListBean.ShopsBean> shopList = bean.getShops();
                if (shopList != null && shopList.size() > 0) {
                    // Cleared and refilled in place, so the adapter's reference to shops stays
                    // valid.
                    shops.clear();
                    int allCount = 0;
                    for (int i = 0; i < shopList.size(); i++) {
                        // Shops whose product list is null or empty are dropped from the display.
                        if (shopList.get(i).getProductList() != null && shopList.get(i).getProductList().size() != 0) {
                            List<ShopCarListBean.ShopsBean.Coupons> cs = shopList.get(i).getCoupons();
                            // Sorted by coupon value in ascending order, so findBestCoupon, which
                            // scans from the end, tries the largest coupon first.
                            sortCoupons(cs);
                            shopList.get(i).setCoupons(cs);
                            shops.add(shopList.get(i));
                            List<ShopCarListBean.ShopsBean.ProductListBean> productLists = shopList.get(i).getProductList();
                            for (int j = 0; j < productLists.size(); j++) {
                                // allCount sums units, not lines, across all kept shops: lines of
                                // 2 and 3 units give "(5)". Integer.parseInt throws
                                // NumberFormatException for a non-numeric count.
                                int count = Integer.parseInt(productLists.get(j).getProduct_count());
                                allCount += count;
                            }
                            // Each shop's selected summary starts at zero kinds and zero units
                            // until a check recomputes it.
                            shopList.get(i).setItemCheckCount("共0种0件");
                        }
                    }
                    // Every shop had an empty product list, so the content area is hidden and the
                    // empty view is shown.
                    if (shops.size() == 0) {
                        contentLayout.setVisibility(View.GONE);
                        shoppingAdapter.setNewData(null);
                        shoppingAdapter.setEmptyView(emptyView);
                    } else {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    // Header and title both show the total unit count computed above.
                    countText.setText("(" + allCount + ")");
                    purchaseCountText.setText("进货单(" + allCount + ")");
                    shoppingAdapter.setNewData(shops);
                } else {
                    shops.clear();
                    contentLayout.setVisibility(View.GONE);
                    shoppingAdapter.setNewData(null);
                    shoppingAdapter.setEmptyView(emptyView);
                }
                // Recommendations are requested after each successful response that has data,
                // whether or not the cart is empty.
                couponPresenter.loadRecommend(UserPrefs.getUserId());
                loaded = true;
            } else {
                shoppingAdapter.setNewData(null);
                shoppingAdapter.setEmptyView(emptyView);
            }
        } else {
            // A non-zero code shows the server message and leaves the current list untouched.
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void showShopCarMessage(String errMsg) {

    }

    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> response) {

    }

    @Override
    public void onUserCouponList(BaseResponse<List<UserCouponListBean>> response) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load shows the loading dialog; the later reloads from onResume and refresh do
        // not.
        loadingDialog.show();
        cartPresenter.loadCart(UserPrefs.getUserId(), UserPrefs.getUserRank());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until lazyLoad has produced one successful response.
        if (loaded) {
            cartPresenter.loadCart(UserPrefs.getUserId(), UserPrefs.getUserRank());
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh header animation once the presenter reports completion.
        refreshLayout.finishRefresh();
    }

    /**
     * The screen is one RecyclerView (exampleList) of recommendations in two columns; the cart
     * list, counts and manage button live in listHead, which becomes that list's header.
     */
    private void initViews2(View view) {
        contentLayout = view.findViewById(R.id.contentLayout);
        purchaseCountText = view.findViewById(R.id.purchaseCountText);
        titleBarLayout = view.findViewById(R.id.titleBarLayout);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only pull-down refresh is enabled; pulling up never loads more cart data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The refresh header shows its last update time through DynamicTimeFormat.
        final ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.text_666));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the cart with the current user id and rank.
                cartPresenter.loadCart(UserPrefs.getUserId(), UserPrefs.getUserRank());
            }
        });

        selectAllText = view.findViewById(R.id.selectAll);
        selectAllText.setOnClickListener(this);

        totalPriceText = view.findViewById(R.id.totalPriceText);
        totalLabelText = view.findViewById(R.id.totalLabelText);
        discountText = view.findViewById(R.id.discountText);
        settleButton = view.findViewById(R.id.settleButton);
        manageLayout = view.findViewById(R.id.manageLayout);

        deleteText = view.findViewById(R.id.deleteSelect);
        manageButton = view.findViewById(R.id.manageButton);
        manageButton.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        settleButton.setOnClickListener(this);

        // Inflated with no parent because addHeaderView attaches it further down.
        View listHead = getLayoutInflater().inflate(R.layout.shop_list_head, null);
        emptyView = getLayoutInflater().inflate(R.layout.shop_empty_item, null);

        shopListView = listHead.findViewById(R.id.shopList);
        // Nested scrolling is off so the outer recommendation list handles all scrolling of the
        // embedded cart list.
        shopListView.setHasFixedSize(true);
        shopListView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) shopListView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        shopListView.setLayoutManager(linearLayoutManager);
        // The adapter receives the shops list itself, so refilling shops in place also updates the
        // adapter's data.
        shoppingAdapter = new ShoppingAdapter(R.layout.item_cart_shops, shops, getActivity());
        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_shop_checked:  // 商铺
                        // Reads the shop box's state after the click, pushes it to every product
                        // in that shop, then syncs the global select-all box and the totals.
                        boolean isChecked = ((CheckBox) view).isChecked();
                        shoppingAdapter.getData().get(position).setCheckbox(isChecked);
                        updateShopCheck(position, isChecked);
                        updateAllChecked();
                        break;

                    case R.id.tv_shop_name: // 进入店铺
                        // Opens the shop's home page, passing its shop number as the shopNo extra.
                        String shopno = shoppingAdapter.getData().get(position).getShopno();
                        Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                        intent.putExtra("shopNo", shopno);
                        startActivity(intent);
                        break;

                    case R.id.ll_promotion:   // 优惠卷
                        // The popup shows this shop's coupons; they are copied into the shared
                        // coupons list so couponAdapter picks them up.
                        List<ShopCarListBean.ShopsBean.Coupons> temp = shops.get(position).getCoupons();
                        couponCountText.setText("共" + temp.size() + "张优惠券");
                        coupons.clear();
                        coupons.addAll(temp);
                        couponAdapter.notifyDataSetChanged();
                        if (couponPopup == null) {
                            return;
                        }
                        couponPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        // 选中的商品变动时，修改价格
        shoppingAdapter.setOnProductChangeListener(new ShoppingAdapter.OnProductChangeListener() {
            @Override
            public void onProductChanged(int position, int position2, boolean isChecked, int type, int count) {
                switch (type) {
                    case 1:   // 数量
                        // The new count is stored in the model first, so the shop summary, the
                        // server update and the grand total all use it.
                        shoppingAdapter.getData().get(position)
                                .getProductList().get(position2).setProduct_count("" + count);
                        updateProductCheck(position, position2, isChecked, type);
                        updateProductCount(shoppingAdapter.getData().get(position).getProductList()
                                .get(position2).getRec_id(), count);
                        updateSummary();
                        break;
                    case 2:
                    case 3:
                        // After a check change, the shop box and the global box are recomputed
                        // from the product checks, each followed by a new grand total.
                        updateProductCheck(position, position2, isChecked, type);
                        updateShopAllChecked(position);
                        updateAllChecked();
                        break;
                }
            }
        });
        shopListView.setAdapter(shoppingAdapter);

        selectAllCheckBox = view.findViewById(R.id.selectAllCheckBox);
        selectAllCheckBox.setOnClickListener(this);
        countText = listHead.findViewById(R.id.countText);
        manageButtonBottom = listHead.findViewById(R.id.manageButtonBottom);
        manageButtonBottom.setOnClickListener(this);
        TextView goCartBtnBottom = emptyView.findViewById(R.id.goCartBtnBottom);
        goCartBtnBottom.setOnClickListener(this);

        recommendLayout = listHead.findViewById(R.id.recommendLayout);
        ImageView topBackIcon = view.findViewById(R.id.backBtn);
        ImageView headerBackIcon = listHead.findViewById(R.id.backBtnBot);
        topBackIcon.setOnClickListener(this);
        headerBackIcon.setOnClickListener(this);
        // Both back icons are visible only when the fragment was created with mode 1.
        if (mode == 1) {
            topBackIcon.setVisibility(View.VISIBLE);
            headerBackIcon.setVisibility(View.VISIBLE);
        } else {
            topBackIcon.setVisibility(View.GONE);
            headerBackIcon.setVisibility(View.GONE);
        }
        RecyclerView recy = view.findViewById(R.id.exampleList);
        recy.setHasFixedSize(true);
        recy.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((SimpleItemAnimator) shopListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Recommendations fill the grid below the cart header.
        recommendAdapter = new RecommendAdapter(getContext());
        recy.setAdapter(recommendAdapter);
        recommendAdapter.addHeaderView(listHead);
        recommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The spacing decoration gets a 6dp gap and the header count of the recommendation
        // adapter.
        recy.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6), recommendAdapter.getHeaderLayoutCount(), true, 1));
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar stays hidden up to 200px of scroll, then fades with alpha
                // distance/500 until 500px: at 350px the alpha is 0.7, and just past 200 it starts
                // at about 0.4.
                scrollDistance += dy;
                if (scrollDistance <= 200) {
                    titleBarLayout.setAlpha(0);
                    titleBarLayout.setVisibility(View.GONE);
                } else if (scrollDistance > 200 && scrollDistance < scrollThreshold) {
                    float alpha = (float) scrollDistance / scrollThreshold;
                    titleBarLayout.setVisibility(View.VISIBLE);
                    titleBarLayout.setAlpha(alpha);
                } else {
                    titleBarLayout.setVisibility(View.VISIBLE);
                    titleBarLayout.setAlpha(1);
                }
            }
        });
        // The listener is empty; together with loadMoreEnd this leaves the recommendations as a
        // single page.
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, recy);
    }

    /**
     * The no-argument constructor lets the system re-create the fragment; mode then keeps its
     * default of 0.
     */
    public ShopFragment() {
    }

    /**
     * 构造方法
     *
     * @param mode 模式
     */
    @SuppressLint("ValidFragment")
    public ShopFragment(int mode) {
        // The only place mode is set; it is read once in initViews2 to decide whether the back
        // icons are visible.
        this.mode = mode;
    }

    /**
     * 商铺选中状态修改
     *
     * @param position 位置
     * @param isAll    是否选中
     */
    private void updateShopCheck(int position, boolean isAll) {

        // Groups the checked lines of this shop by product_id.
        Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> allProductsMap = new HashMap<>();

        int itemCount = 0;
        int allNum = 0;
        for (int i = 0; i < shoppingAdapter.getData().get(position).getProductList().size(); i++) {

            shoppingAdapter.getData().get(position).getProductList().get(i).setCheckbox(isAll);
            ShopCarListBean.ShopsBean.ProductListBean product = shoppingAdapter.getData().get(position).getProductList().get(i);

            if (product.isCheckbox()) {
                String key = product.getProduct_id();
                String product_count = product.getProduct_count();
                itemCount += 1;
                // itemCount counts checked lines and allNum their units: lines of 2 and 5 units
                // give "共2种7件".
                allNum += Integer.valueOf(product_count);
                List<ShopCarListBean.ShopsBean.ProductListBean> productList = allProductsMap.get(key);
                if (productList == null) {
                    productList = new ArrayList<>();
                }
                productList.add(product);
                allProductsMap.put(key, productList);
            } else {
                String shop_price = product.getShop_price();
                product.setOrder_price(shop_price);
            }
        }
        // orderPrice is declared outside the group loop, so each tiered product starts from
        // whatever value the previous one left.
        double allPrice1 = 0;
        double orderPrice = 0;
        for (String key : allProductsMap.keySet()) {
            List<ShopCarListBean.ShopsBean.ProductListBean> productList = allProductsMap.get(key);

            if (productList != null && productList.size() > 0) {

                // productCount is the whole group's quantity, so every line in the group is priced
                // at the same tier.
                int productCount = 0;
                for (int i = 0; i < productList.size(); i++) {

                    String product_num = productList.get(i).getProduct_count();

                    productCount += Integer.valueOf(product_num);
                }

                double prices1 = 0;
                for (int i = 0; i < productList.size(); i++) {

                    ShopCarListBean.ShopsBean.ProductListBean product = productList.get(i);
                    double shop_price = Double.valueOf(product.getShop_price());
                    List<ShopCarListBean.PricelistBean> pricelist = product.getPricelist();
                    int price_type = product.getPrice_type();
                    String good_id = product.getGood_id();
                    int product_count = Integer.valueOf(product.getProduct_count());

                    if (price_type == 1) {

                        // 阶梯价格，按同一商品选中的总数量取对应档位的价格
                        if (pricelist != null && pricelist.size() > 0) {

                            // A single tier applies its price whatever the quantity.
                            if (pricelist.size() == 1) {
                                ShopCarListBean.PricelistBean priceInfo = pricelist.get(0);
                                int min_buycount = priceInfo.getMin_buycount();
                                orderPrice = priceInfo.getPrice();
                            } else if (pricelist.size() == 2) {

                                // With two tiers the first price applies unless the total reaches
                                // both minimums: with minimums 1 and 10 and prices 5 and 4, a
                                // total of 9 costs 5 each and 10 costs 4 each.
                                ShopCarListBean.PricelistBean priceInfo0 = pricelist.get(0);
                                int min_buycount0 = priceInfo0.getMin_buycount();
                                orderPrice = priceInfo0.getPrice();

                                ShopCarListBean.PricelistBean priceInfo1 = pricelist.get(1);
                                int min_buycount1 = priceInfo1.getMin_buycount();
                                double oPrice1 = priceInfo1.getPrice();

                                if (productCount >= min_buycount0 && productCount >= min_buycount1) {
                                    orderPrice = oPrice1;
                                }

                            } else if (pricelist.size() == 3) {

                                ShopCarListBean.PricelistBean priceInfo0 = pricelist.get(0);
                                int min_buycount0 = priceInfo0.getMin_buycount();
                                double oPrice0 = priceInfo0.getPrice();

                                ShopCarListBean.PricelistBean priceInfo1 = pricelist.get(1);
                                int min_buycount1 = priceInfo1.getMin_buycount();
                                double oPrice1 = priceInfo1.getPrice();
                                orderPrice = oPrice1;

                                ShopCarListBean.PricelistBean priceInfo2 = pricelist.get(2);
                                int min_buycount2 = priceInfo2.getMin_buycount();
                                double oPrice2 = priceInfo2.getPrice();

                                // With three tiers the total picks the band: minimums 1, 10 and 50
                                // with prices 5, 4 and 3 give 5 for totals below 10, 4 for 10 to
                                // 49 and 3 from 50.
                                if (productCount < min_buycount0) {
                                    orderPrice = oPrice0;
                                } else if (productCount < min_buycount1 && productCount >= min_buycount0) {
                                    orderPrice = oPrice0;
                                } else if (productCount < min_buycount2 && productCount >= min_buycount1) {
                                    orderPrice = oPrice1;
                                } else {
                                    orderPrice = oPrice2;
                                }

                            }
                        }

                        // Each line pays the group's tier price times its own count: lines of 7
                        // and 5 at tier price 4 add 28 and 20.
                        double totalMoney = product_count * orderPrice;
                        prices1 += totalMoney;

                        // 同一商品的价格一致
                        for (int i1 = 0; i1 < shoppingAdapter.getData().get(position).getProductList().size(); i1++) {
                            ShopCarListBean.ShopsBean.ProductListBean prod = shoppingAdapter.getData().get(position).getProductList().get(i1);
                            if (good_id.equals(prod.getGood_id())) {
                                prod.setOrder_price("" + orderPrice);
                            }
                        }
                    } else {
                        // Lines that are not tiered add shop_price times their count.
                        prices1 += shop_price * product_count;
                    }

                }

                allPrice1 += prices1;
            }
        }

        // The summary text and amount are stored on the shop row, and the adapter redraws them on
        // the refresh below.
        shoppingAdapter.getData().get(position).setItemCheckCount("共" + itemCount + "种" + allNum + "件");
        shoppingAdapter.getData().get(position).setItemCheckPrice(allPrice1);

        shoppingAdapter.notifyDataSetChanged();
    }

    /**
     * 商品选中状态修改
     *
     * @param shopsPos   商铺的位置
     * @param productPos 商品的位置
     * @param isChecked  是否选中状态
     * @param type2      变动类型
     */
    private void updateProductCheck(int shopsPos, int productPos, boolean isChecked, int type2) {

        Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> allProductsMap = new HashMap<>();

        // Type 3 applies the new check to every line in this shop with the same product_id.
        if (type2 == 3) {

            String product_id = shoppingAdapter.getData().get(shopsPos).getProductList().get(productPos).getProduct_id();
            List<ShopCarListBean.ShopsBean.ProductListBean> productList = shoppingAdapter.getData().get(shopsPos).getProductList();

            for (int i3 = 0; i3 < productList.size(); i3++) {
                ShopCarListBean.ShopsBean.ProductListBean product = productList.get(i3);
                if (product.getProduct_id().equals(product_id)) {
                    product.setCheckbox(isChecked);
                }
            }

        } else {
            // Other types change only the line that was tapped.
            shoppingAdapter.getData().get(shopsPos).getProductList().get(productPos).setCheckbox(isChecked);
        }

        int itemCount = 0;
        int allNum = 0;

        for (int i2 = 0; i2 < shoppingAdapter.getData().get(shopsPos).getProductList().size(); i2++) {
            ShopCarListBean.ShopsBean.ProductListBean product = shoppingAdapter.getData().get(shopsPos).getProductList().get(i2);
            if (product.isCheckbox()) {
                String key = product.getGood_id();
                String product_count = product.getProduct_count();
                itemCount += 1;
                allNum += Integer.valueOf(product_count);
                List<ShopCarListBean.ShopsBean.ProductListBean> productList = allProductsMap.get(key);
                if (productList == null) {
                    productList = new ArrayList<>();
                }
                productList.add(product);
                allProductsMap.put(key, productList);
            } else {
                // Unchecked lines go back to showing their plain shop_price.
                String shop_price = product.getShop_price();
                product.setOrder_price("" + shop_price);
            }
        }

        double allPrice1 = 0;
        double orderPrice = 0;
        for (String key : allProductsMap.keySet()) {

            List<ShopCarListBean.ShopsBean.ProductListBean> productList = allProductsMap.get(key);

            if (productList != null && productList.size() > 0) {
                // productCount is a running sum inside the loop, so each line is priced at the
                // tier reached by the lines before it plus itself: with one tier minimum of 10,
                // two lines of 6 see 6 and then 12.
                int productCount = 0;
                for (int i = 0; i < productList.size(); i++) {
                    ShopCarListBean.ShopsBean.ProductListBean product = productList.get(i);
                    String goodID = product.getGood_id();
                    double shopPrice = Double.valueOf(product.getShop_price());
                    int lineCount = Integer.valueOf(product.getProduct_count());
                    List<ShopCarListBean.PricelistBean> pricelist = product.getPricelist();
                    int priceType = product.getPrice_type();
                    productCount += lineCount;

                    if (priceType == 1) {

                        // 阶梯价格，按同一商品已累计的数量取对应档位的价格
                        if (pricelist != null && pricelist.size() > 0) {

                            // The tier selection below uses the same bands as in updateShopCheck,
                            // applied to the running count.
                            if (pricelist.size() == 1) {
                                ShopCarListBean.PricelistBean priceInfo = pricelist.get(0);
                                int min_buycount = priceInfo.getMin_buycount();
                                orderPrice = priceInfo.getPrice();
                            } else if (pricelist.size() == 2) {

                                ShopCarListBean.PricelistBean priceInfo0 = pricelist.get(0);
                                int min_buycount0 = priceInfo0.getMin_buycount();
                                orderPrice = priceInfo0.getPrice();

                                ShopCarListBean.PricelistBean priceInfo1 = pricelist.get(1);
                                int min_buycount1 = priceInfo1.getMin_buycount();
                                double oPrice1 = priceInfo1.getPrice();

                                if (productCount >= min_buycount0 && productCount >= min_buycount1) {
                                    orderPrice = oPrice1;
                                }

                            } else if (pricelist.size() == 3) {

                                ShopCarListBean.PricelistBean priceInfo0 = pricelist.get(0);
                                int min_buycount0 = priceInfo0.getMin_buycount();
                                double oPrice0 = priceInfo0.getPrice();

                                ShopCarListBean.PricelistBean priceInfo1 = pricelist.get(1);
                                int min_buycount1 = priceInfo1.getMin_buycount();
                                double oPrice1 = priceInfo1.getPrice();
                                orderPrice = oPrice1;

                                ShopCarListBean.PricelistBean priceInfo2 = pricelist.get(2);
                                int min_buycount2 = priceInfo2.getMin_buycount();
                                double oPrice2 = priceInfo2.getPrice();

                                if (productCount < min_buycount0) {
                                    orderPrice = oPrice0;
                                } else if (productCount < min_buycount1 && productCount >= min_buycount0) {
                                    orderPrice = oPrice0;
                                } else if (productCount < min_buycount2 && productCount >= min_buycount1) {
                                    orderPrice = oPrice1;
                                } else {
                                    orderPrice = oPrice2;
                                }

                            }
                        }

                        // Each line adds its own count times the tier price chosen for it.
                        double totalMoney = lineCount * orderPrice;
                        allPrice1 += totalMoney;

                        // 同一商品的价格一致
                        for (int i1 = 0; i1 < shoppingAdapter.getData().get(shopsPos).getProductList().size(); i1++) {
                            ShopCarListBean.ShopsBean.ProductListBean prod = shoppingAdapter.getData().get(shopsPos).getProductList().get(i1);
                            if (prod.getGood_id().equals(goodID)) {
                                product.setOrder_price("" + orderPrice);
                            }
                        }

                    } else {
                        // Lines that are not tiered add shop_price times their count.
                        allPrice1 += shopPrice * lineCount;
                    }

                }
            }

        }

        // Per-shop results are stored on the row and shown after the refresh.
        shoppingAdapter.getData().get(shopsPos).setItemCheckCount("共" + itemCount + "种" + allNum + "件");
        shoppingAdapter.getData().get(shopsPos).setItemCheckPrice(allPrice1);

        shoppingAdapter.notifyDataSetChanged();
    }

    /**
     * 判断各商铺全选状态，修改全选按钮
     */
    private void updateAllChecked() {
        // Stops at the first unchecked shop; when every shop is checked the box ends up checked.
        // Either way the grand total is recomputed.
        for (int i = 0; i < shoppingAdapter.getData().size(); i++) {
            if (!shoppingAdapter.getData().get(i).isCheckbox()) {
                selectAllCheckBox.setChecked(false);
                selectAllText.setText("全选");
                updateSummary();
                return;
            }
        }
        selectAllCheckBox.setChecked(true);
        selectAllText.setText("全选");
        updateSummary();
    }

    /**
     * 判断当前商铺的全选按钮状态
     *
     * @param shopPosition 商铺位置
     */
    private void updateShopAllChecked(int shopPosition) {
        // A shop counts as checked only when every one of its products is checked; the box state
        // is written to the row and the total is rebuilt.
        List<ShopCarListBean.ShopsBean.ProductListBean> productList = shoppingAdapter.getData().get(shopPosition).getProductList();
        for (int i = 0; i < productList.size(); i++) {
            if (!productList.get(i).isCheckbox()) {
                shoppingAdapter.getData().get(shopPosition).setCheckbox(false);
                shoppingAdapter.notifyDataSetChanged();
                updateSummary();
                return;
            }
        }
        shoppingAdapter.getData().get(shopPosition).setCheckbox(true);
        shoppingAdapter.notifyDataSetChanged();
        updateSummary();
    }

    /**
     * 重置商品总结信息
     */
    private void resetSummary() {
        // Shows a zero total and a disabled grey settle button until updateSummary finds checked
        // lines.
        totalLabelText.setText("合计：");
        selectAllText.setText("全选");
        selectAllCheckBox.setChecked(false);
        totalPriceText.setText("¥ 0.0");
        settleButton.setText("结算（0）");
        settleButton.setBackgroundResource(R.color.gray);
        settleButton.setEnabled(false);
        discountText.setVisibility(View.GONE);
    }

    // 初始化优惠卷窗口
    private void initCouponPopup() {
        // Built only once: a full-screen, focusable popup whose list is bound to the shared
        // coupons list.
        if (couponPopup == null) {
            View taoquanView = View.inflate(getActivity(), R.layout.dialog_ticket, null);
            couponPopup = new PopupWindow(taoquanView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            UiUtils.setLayoutInScreen(couponPopup, true);
            couponPopup.setBackgroundDrawable(new BitmapDrawable());
            couponPopup.setFocusable(true);
            couponPopup.setOutsideTouchable(true);
            RecyclerView recyclerView = taoquanView.findViewById(R.id.shopList);
            couponCountText = taoquanView.findViewById(R.id.shopTaquanCount);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // The adapter is bound to the same coupons list that the promotion click refills.
            if (couponAdapter == null) {
                couponAdapter = new ShopCouponAdapter(R.layout.item_ticket, coupons, getActivity());
                recyclerView.setAdapter(couponAdapter);
                couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        switch (view.getId()) {
                            case R.id.tv_use_btn:
                                // The claim button passes the tapped coupon's id and its position
                                // in coupons to receiveCoupon.
                                int couponsId = coupons.get(position).getCouponId();
                                receiveCoupon(couponsId + "", position);
                                break;
                        }
                    }
                });
            }
            // Both the close button and the inner background view dismiss the popup.
            taoquanView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {    // 关闭
                @Override
                public void onClick(View v) {
                    couponPopup.dismiss();
                }
            });
            taoquanView.findViewById(R.id.innerView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponPopup.dismiss();
                }
            });
        }
        // A popup left showing is dismissed.
        if (couponPopup.isShowing()) {
            couponPopup.dismiss();
        }
    }

    // 显示删除对话框
    private void showDeleteDialog() {
        // Asks for confirmation; only the positive button calls deleteSelected, and cancel does
        // nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定删除所选商品吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelected();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User cancelled the dialog
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // 删除选中的商品
    private void deleteSelected() {
        // Each checked line adds "," plus its rec_id, and the leading comma is then dropped: ids 7
        // and 9 give ",7,9" and then "7,9".
        String prodcut_id = "";
        for (int i = 0; i < shops.size(); i++) {
            List<ShopCarListBean.ShopsBean.ProductListBean> productList = shops.get(i).getProductList();
            for (int j = 0; j < productList.size(); j++) {
                if (productList.get(j).isCheckbox()) {
                    prodcut_id += ("," + productList.get(j).getRec_id());
                }
            }
        }
        // With nothing checked, only the toast is shown and no request is sent.
        if (prodcut_id.equals("")) {
            ToastUtils2.show(getActivity(), "未选择商品");
            return;
        }

        prodcut_id = prodcut_id.substring(1);
        // Posts the rec_id list as recid. On any response, select-all is cleared and the cart
        // reloads so the list reflects the server; onError does nothing.
        OkHttpUtils.post().url(ApiUrls.DELETE_CART).addParams("recid", prodcut_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                selectAllText.setText("全选");
                selectAllCheckBox.setChecked(false);
                ToastUtils2.show(getActivity(), "删除成功");
                cartPresenter.loadCart(UserPrefs.getUserId(), UserPrefs.getUserRank());
            }
        });
    }

    // 满足订单金额的优惠卷列表
    private List<ShopCarListBean.ShopsBean.Coupons> applicableCoupons = new ArrayList<>();

    // 从商铺的优惠卷列表里面找出最适合此订单的优惠卷；couponLists 商铺的优惠卷，price 订单金额
    private ShopCarListBean.ShopsBean.Coupons findBestCoupon(List<ShopCarListBean.ShopsBean.Coupons> couponLists, double price) {

        LogUtils.logLongMessage("获取优惠券区间", "productPrice:" + price);
        applicableCoupons.clear();
        // 1、筛选订单价格不小于minusprice 最小订单价格的劵
        for (int i = 0; i < couponLists.size(); i++) {
            ShopCarListBean.ShopsBean.Coupons coupon = couponLists.get(i);
            if (price >= coupon.getMinusprice()) {
                applicableCoupons.add(coupon);
            }
        }

        // 2、从列表末尾开始，取第一张满足订单价格且未用完次数的优惠卷
        if (applicableCoupons != null && applicableCoupons.size() > 0) {
            for (int i = applicableCoupons.size() - 1; i >= 0; i--) {
                ShopCarListBean.ShopsBean.Coupons coupon = applicableCoupons.get(i);
                // 订单满多少可使用
                double limitOrderMoney = coupon.getMinusprice();
                // 最高可使用次数
                int maxUseCount = coupon.getLimitnum();
                // 已使用次数
                int alreadyUserCount = coupon.getUse_count();
                // The minimum is checked again next to the usage limit, so a coupon needs both the
                // order amount and uses left.
                if (price >= limitOrderMoney && alreadyUserCount < maxUseCount) {
                    return coupon;
                }
            }
        }
        return null;
    }

    // 更新购物车汇总信息
    private void updateSummary() {

        // Discount and coupon ids are rebuilt from zero on each call, so they always describe the
        // current checks.
        discountTotal = 0;
        couponIds = "";

        double prices = 0;

        // 选中的商品数量
        int itemCount = 0;

        // Walks every shop; within a shop, checked lines are grouped by product_id, priced by
        // tier, and matched to a coupon one group at a time.
        for (int i = 0; i < shoppingAdapter.getData().size(); i++) {

            ShopCarListBean.ShopsBean shopsBean = shoppingAdapter.getData().get(i);

            Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> allProductsListMap = new HashMap<>();

            // 商铺的优惠卷
            List<ShopCarListBean.ShopsBean.Coupons> couponList = shoppingAdapter.getData().get(i).getCoupons();

            // 各商铺的商品
            for (int j = 0; j < shopsBean.getProductList().size(); j++) {

                // 商铺的商品
                ShopCarListBean.ShopsBean.ProductListBean prodList = shopsBean.getProductList().get(j);

                String key = prodList.getProduct_id();

                if (prodList.isCheckbox()) {

                    // itemCount counts checked lines, not units; it drives the settle label and
                    // whether settling is enabled.
                    itemCount++;

                    // 按商品归类
                    List<ShopCarListBean.ShopsBean.ProductListBean> productList = allProductsListMap.get(key);
                    if (productList == null) {
                        productList = new ArrayList<>();
                    }
                    productList.add(prodList);
                    allProductsListMap.put(key, productList);
                }
            }

            // 当前使用的阶梯价
            double orderPrice = 0;

            // 按商品统计选中金额（应用相同商品阶梯价），并为每组商品匹配优惠卷
            for (String key : allProductsListMap.keySet()) {

                //同一商品的列表
                List<ShopCarListBean.ShopsBean.ProductListBean> productList = allProductsListMap.get(key);

                // 同一商品总额
                double allProductPrice1 = 0;

                if (productList != null && productList.size() > 0) {

                    // 同一商品选中的总数量
                    int productCount = 0;

                    // Sums the group's units so all of its lines use the same tier: two lines of 6
                    // with tiers at minimums 1 and 10 both get the second price.
                    for (int pro = 0; pro < productList.size(); pro++) {
                        String product_count = productList.get(pro).getProduct_count();
                        productCount += Integer.valueOf(product_count);
                    }

                    for (int i1 = 0; i1 < productList.size(); i1++) {

                        ShopCarListBean.ShopsBean.ProductListBean product = productList.get(i1);

                        double shop_price = Double.valueOf(product.getShop_price());
                        String product_count = product.getProduct_count();
                        int nPCount = Integer.valueOf(product_count);

                        List<ShopCarListBean.PricelistBean> pricelist = product.getPricelist();

                        int price_type = product.getPrice_type();

                        if (price_type == 1) {

                            // 阶梯价格，按同一商品选中的总数量取对应档位的价格
                            if (pricelist != null && pricelist.size() > 0) {

                                // The tier bands match updateShopCheck: one tier is fixed, two
                                // tiers switch once both minimums are reached, and three tiers
                                // pick a band by total.
                                if (pricelist.size() == 1) {
                                    orderPrice = pricelist.get(0).getPrice();
                                } else if (pricelist.size() == 2) {

                                    ShopCarListBean.PricelistBean priceInfo0 = pricelist.get(0);
                                    int min_buycount0 = priceInfo0.getMin_buycount();
                                    orderPrice = priceInfo0.getPrice();

                                    ShopCarListBean.PricelistBean priceInfo1 = pricelist.get(1);
                                    int min_buycount1 = priceInfo1.getMin_buycount();
                                    double oPrice1 = priceInfo1.getPrice();

                                    if (productCount >= min_buycount0 && productCount >= min_buycount1) {
                                        orderPrice = oPrice1;
                                    }

                                } else if (pricelist.size() == 3) {

                                    ShopCarListBean.PricelistBean priceInfo0 = pricelist.get(0);
                                    int min_buycount0 = priceInfo0.getMin_buycount();
                                    double oPrice0 = priceInfo0.getPrice();

                                    ShopCarListBean.PricelistBean priceInfo1 = pricelist.get(1);
                                    int min_buycount1 = priceInfo1.getMin_buycount();
                                    double oPrice1 = priceInfo1.getPrice();
                                    orderPrice = oPrice1;

                                    ShopCarListBean.PricelistBean priceInfo2 = pricelist.get(2);
                                    int min_buycount2 = priceInfo2.getMin_buycount();
                                    double oPrice2 = priceInfo2.getPrice();

                                    if (productCount < min_buycount0) {
                                        orderPrice = oPrice0;
                                    } else if (productCount < min_buycount1 && productCount >= min_buycount0) {
                                        orderPrice = oPrice0;
                                    } else if (productCount < min_buycount2 && productCount >= min_buycount1) {
                                        orderPrice = oPrice1;
                                    } else {
                                        orderPrice = oPrice2;
                                    }

                                }
                            }


                            double totalMoney = nPCount * orderPrice;
                            allProductPrice1 += totalMoney;

                            // 同一商品的价格一致
                            for (int i2 = 0; i2 < productList.size(); i2++) {
                                ShopCarListBean.ShopsBean.ProductListBean prod = productList.get(i2);
                                String goodID = prod.getGood_id();
                                for (int i3 = 0; i3 < shoppingAdapter.getData().get(i).getProductList().size(); i3++) {
                                    ShopCarListBean.ShopsBean.ProductListBean prod0 = shoppingAdapter.getData().get(i).getProductList().get(i3);
                                    if (goodID.equals(prod0.getGood_id())) {
                                        prod0.setOrder_price("" + orderPrice);
                                    }
                                }
                            }

                        } else {
                            // Lines that are not tiered add shop_price times their count.
                            allProductPrice1 += shop_price * nPCount;
                        }
                    }

                    prices += allProductPrice1;
                }

                if (couponList != null && couponList.size() > 0) {
                    // The coupon is matched against this group's own amount, not the shop's total,
                    // so one shop can add one coupon for each of its groups.
                    ShopCarListBean.ShopsBean.Coupons bestCoupon = findBestCoupon(couponList, allProductPrice1);
                    if (bestCoupon != null) {
                        discountTotal += bestCoupon.getPrice();
                        int couponId = bestCoupon.getCouponId();
                        // Ids are joined with commas and no leading comma: picking 3 and then 8
                        // gives "3,8".
                        if (couponIds.isEmpty()) {
                            couponIds += couponId;
                        } else {
                            couponIds += "," + couponId;
                        }
                    }
                }
            }
        }

        // 优惠券
        if (discountTotal > 0) {
            discountText.setVisibility(View.VISIBLE);
            totalLabelText.setText("优惠合计：");
            discountText.setText("共减：¥" + discountTotal);
            prices -= discountTotal;
        } else {
            totalLabelText.setText("合计：");
            discountText.setVisibility(View.GONE);
        }

        LogUtils.logLongMessage("计算价格", "prices：" + prices);

        // AppUtils2.formatPrice formats the final total for display.
        totalPriceText.setText("¥ " + AppUtils2.formatPrice(prices));
        settleButton.setText("结算（" + itemCount + "）");

        // Settling is enabled, with the primary colour, only when at least one line is checked.
        settleButton.setBackgroundResource(itemCount > 0 ? R.color.colorPrimary : R.color.gray);
        settleButton.setEnabled(itemCount > 0);
    }

    // 修改商品数量
    private void updateProductCount(String recId, int count) {

        // Posts the rec id, new count and user id. The local model already holds the new count; a
        // failure shows a toast and reloads the cart to bring back the server's counts.
        OkHttpUtils.post().url(ApiUrls.UPDATE_COUNT)
                .addParams("recid", recId)
                .addParams("pcount", count + "")
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("修改数量失败");
                        cartPresenter.loadCart(UserPrefs.getUserId(), UserPrefs.getUserRank());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // On success the unit total is recounted over all shops and shown in the
                        // header and the title.
                        int allNum = 0;
                        for (int m = 0; m < shops.size(); m++) {
                            if (shops.get(m).getProductList() == null || shops.get(m).getProductList().size() == 0) {
                                continue;
                            }
                            List<ShopCarListBean.ShopsBean.ProductListBean> productLists = shops.get(m).getProductList();
                            for (int j = 0; j < productLists.size(); j++) {
                                int count = Integer.parseInt(productLists.get(j).getProduct_count());
                                allNum += count;
                            }
                        }
                        countText.setText("(" + allNum + ")");
                        purchaseCountText.setText("进货单(" + allNum + ")");
                    }
                });
    }

    // 领取优惠卷
    private void receiveCoupon(String couponsId, final int position) {

        // 1、用户未登入弹出登入页面
        if (UserPrefs.getUserId().equals("")) {
            if (couponPopup.isShowing()) {
                couponPopup.dismiss();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        // Posts the user id and coupon id. The reply's errmsg is always toasted; code 0 sets the
        // coupon's count to 1 and redraws the list.
        OkHttpUtils.post().url(ApiUrls.RECEIVE_COUPON)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("CouponId", couponsId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils2.show(getActivity(), jsonObject.getString("errmsg"));
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // position indexes the coupons list as it was when the button was
                                // tapped.
                                coupons.get(position).setCount(1);
                                couponAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A reply without the expected JSON fields only prints the stack
                            // trace.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 提交订单
    private void submitOrder() {
        // Collects the rec_id of each checked line across all shops in list order; with none
        // checked it only shows a toast.
        JSONArray array = new JSONArray();
        for (int i = 0; i < shops.size(); i++) {
            List<ShopCarListBean.ShopsBean.ProductListBean> productList = shops.get(i).getProductList();
            for (int j = 0; j < productList.size(); j++) {
                if (productList.get(j).isCheckbox()) {
                    array.add(productList.get(j).getRec_id());
                }
            }
        }
        if (array.size() == 0) {
            ToastUtils2.show(getActivity(), "未选择商品");
            return;
        }

        // The ids reach SubmitOrderActivity as a fastjson string in the data extra, for example
        // [7,9].
        startActivity(new Intent(getActivity(), SubmitOrderActivity.class)
                .putExtra("data", com.alibaba.fastjson.JSON.toJSONString(array))
        );

    }

    /**
     * 优惠卷按金额排序，小到大
     */
    private void sortCoupons(List<ShopCarListBean.ShopsBean.Coupons> couponList) {

        for (int i = 0; i < couponList.size() - 1; i++) {

            for (int j = 0; j < couponList.size() - 1; j++) {

                ShopCarListBean.ShopsBean.Coupons coupons0 = couponList.get(j);
                double prices0 = coupons0.getPrice();

                int j1 = j + 1;
                ShopCarListBean.ShopsBean.Coupons coupons1 = couponList.get(j1);
                double prices1 = coupons1.getPrice();

                if (prices0 > prices1) {
                    couponList.set(j, coupons1);
                    couponList.set(j1, coupons0);
                }

            }

        }
    }

}
