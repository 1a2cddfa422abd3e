/*
 * Order confirmation screen: it loads a priced order for the cart ids passed in the intent and
 * shows one row per shop with its products, shipping fee, shop coupon and remark. It also lets the
 * user pick one platform-level discount before submitting. onResume calls loadOrder each time the
 * screen shows, and loadOrder rebuilds the shop and platform coupon lists, the address header and
 * the red-packet and points limits. The shops list is shared by reference with ShopAdapter, so
 * shop coupon indexes and remarks written into its beans are what updateTotal shows and
 * submitOrder sends. Platform coupon, points and red packet exclude each other through
 * selectDiscount, which records the kind in platCouponData and puts its value in couponAmount for
 * updateTotal to subtract; on a successful submit the order data goes to PayActivity and this
 * screen finishes.
 */
package com.lorvenor.chapifa.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BaseModel;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.bean.PTCouponDataModel;
import com.lorvenor.chapifa.bean.UpDateCartModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.KeyboardVisibilityListener;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CouponPopupWindow;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.LoaddingDialog;
import com.lorvenor.chapifa.me.AddressActivity;
import com.lorvenor.chapifa.me.NewAddressActivity;
import com.lorvenor.chapifa.me.PayActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Handles the submit and back buttons and the platform coupon row through its own onClick.
 * Shop-row controls reach it through the adapter's child-click listener set in initViews.
 */
public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Address id from the last order load; 0 means the user has no address, which blocks
     * submitOrder and selects the empty header in loadOrder.
     */
    public int addressId;
    private LinearLayout container;
    private TextView nameView;
    private TextView addressView;
    private TextView mobileView;
    private RecyclerView shopList;
    private ShopAdapter shopAdapter;

    /**
     * Backing list of shopAdapter, handed to its constructor and refilled in place by loadOrder.
     * Each bean also carries the chosen shop coupon index (position) and the buyer's remark (ctx),
     * which the UI writes and submitOrder reads.
     */
    List<OrderSubmitModle.DataBean.ShopsBean> shops = new ArrayList<>();
    private TextView submitButton;
    private TextView totalView;
    private String cartIds;
    private boolean keyboardOpen = true;
    private LoaddingDialog loadingDialog;
    CustomDialog dialog;
    private TextView couponText;
    private CouponPopupWindow couponPopup;
    private CouponPopupWindow platCouponPopup;
    private TextView pointsText;
    private Switch hongbaoSwitch;
    private Switch pointsSwitch;
    private TextView hongbaoText;
    /**
     * Order type from the intent extra "type", defaulting to 0; it is only passed on to
     * ShopAdapter.
     */
    private int type = 0;
    /**
     * Set by loadOrder from addressId; onClick uses it to choose between submitting and opening
     * the new-address screen.
     */
    private boolean hasAddress;
    /**
     * Index into shops of the row whose coupon popup is open, so the popup's click handler knows
     * which bean to update.
     */
    private int selectedShop = 0;

    /**
     * Platform discount payload that submitOrder serializes as "platdiscount": discount type "0"
     * none, "1" coupon, "2" points, "3" red packet, plus coupon id, red-packet balance and points
     * to spend.
     */
    private PTCouponDataModel platCouponData = new PTCouponDataModel();
    private List<CouponBean> shopCoupons = new ArrayList<>();
    private List<CouponBean> platCoupons = new ArrayList<>();
    /**
     * Index into platCoupons of the chosen platform coupon, or -1 when none is chosen; the switch
     * listeners read it to decide whether every discount is now off.
     */
    private int selectedCoupon = -1;
    /**
     * Value of the single active platform discount (coupon price, pointsAmount or hongbaoAmount),
     * subtracted once from the total by updateTotal.
     */
    private double couponAmount = 0;
    /**
     * Yuan that the usable points cover, capped by loadOrder at half the order total.
     */
    private double pointsAmount = 0;
    /**
     * Yuan of red packet usable on this order: the balance, or the truncated half of the total
     * when the balance is not below it.
     */
    private double hongbaoAmount = 0;
    /**
     * Points spent when the points discount is applied, always pointsAmount times the
     * points-per-yuan rate from the server.
     */
    private int pointsUsed = 0;
    /**
     * Intent extra "points"; when non-empty the order is priced in points, so the discount footer
     * is not added and rows show this value instead of a price.
     */
    private String pointsValue;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // A second tap that comes right after the first is dropped, so one press cannot
                // post the order twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                if (hasAddress) {
                    submitOrder();
                } else {
                    ToastUtils.show("请添加收货地址");
                    // Without an address the user is sent to create one; onResume reloads the
                    // order on return, which picks up the new address.
                    startActivity(new Intent(this, NewAddressActivity.class).putExtra("type", "3"));
                }
                break;
            case R.id.iv_actionbar_back:
                finish();
                break;
            case R.id.plat_coupon_layout:
                // With no platform coupons the row does nothing, so the popup is never shown
                // empty.
                if (platCoupons.size() == 0) {
                    return;
                }
                showPlatformCoupons(view, platCoupons);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        getBackgroundRes();
        initRightTextButton();
        // Intent extras: "type" for the adapter, "data" with the cart ids sent to the server, and
        // "points" for points-priced orders.
        type = getIntent().getIntExtra("type", 0);
        cartIds = getIntent().getStringExtra("data");
        pointsValue = getIntent().getStringExtra("points");

        getTitle2("确认订单");
        // Registers the activity in the shared stack used for product-flow screens.
        ActivityStack.getInstance().addProductActivity(this);
        initViews();
        loadingDialog = new LoaddingDialog(this);
    }
    /**
     * Posts the user id, user rank and cart ids to the order endpoint and, on code 0, rebuilds
     * everything the screen shows from the reply. Besides onResume it is called after every cart
     * count change.
     */
    private void loadOrder(String cartIds) {
        final String LOAD_ORDER_URL = ApiUrls.LOAD_ORDER_URL;
        final String getParameter =
                "url:" + LOAD_ORDER_URL + "&userid=" + UserPrefs.getUserId() + "&user_rank=" + UserPrefs.getUserRank()
                        + "&cart_id_list=" + cartIds;

        OkHttpUtils.post().url(LOAD_ORDER_URL).addParams("userid", UserPrefs.getUserId())
                .addParams("user_rank", UserPrefs.getUserRank()).addParams("cart_id_list", cartIds + "").build()
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        OrderSubmitModle orderSubmitModle = JSON.parseObject(response, OrderSubmitModle.class);

                        // Code 0 is success; any other code only shows the server's errmsg and
                        // leaves the previous data on screen.
                        if (orderSubmitModle.getCode() == 0) {
                            List<OrderSubmitModle.DataBean.PlatCoupons> plat_coupons =
                                    orderSubmitModle.getData().getPlat_coupons();

                            // Both switches start off on every load. A switch listener only runs
                            // when its state actually changes, and the coupon auto-select below
                            // then sets the discount again.
                            hongbaoSwitch.setChecked(false);
                            pointsSwitch.setChecked(false);


                            // Platform coupons are rebuilt from scratch into CouponBean objects,
                            // the form the popup takes.
                            platCoupons.clear();
                            if (plat_coupons != null && plat_coupons.size() > 0) {
                                for (int i = 0; i < plat_coupons.size(); i++) {
                                    OrderSubmitModle.DataBean.PlatCoupons coupon = plat_coupons.get(i);
                                    CouponBean couponBean = new CouponBean(coupon.getId(), coupon.getName(),
                                            coupon.getBegintime(), coupon.getEndtime(), coupon.getNum(),
                                            coupon.getIsdel(), coupon.getMinusprice(), coupon.getPicurl(),
                                            coupon.getPrice(), coupon.isIshomeshow(), coupon.getLimitnum(),
                                            coupon.getShopid(), coupon.getCount(), coupon.getUse_count());
                                    platCoupons.add(couponBean);
                                }
                            }

                            // 加载红包
                            double hb_Money = orderSubmitModle.getData().getHB_Money();
                            // The payload carries the full red-packet balance, while hongbaoAmount
                            // below holds the part that is usable on this order.
                            platCouponData.setDiscountAmount("" + hb_Money);

                            // The first platform coupon is chosen by default. selectedCoupon is
                            // set before selectDiscount(1) because that call unchecks the
                            // switches, and their listeners reset all discounts when
                            // selectedCoupon is -1.
                            if (plat_coupons != null && plat_coupons.size() != 0) {
                                selectedCoupon = 0;
                                selectDiscount(1,
                                        platCoupons.get(selectedCoupon).getCouponId() + "");
                            } else {
                                selectDiscount(0, "");
                                selectedCoupon = -1;
                            }


                            OrderSubmitModle.DataBean.AddressBean address = orderSubmitModle.getData().getAddress();
                            // Refilled in place rather than replaced, because shopAdapter holds
                            // this same list.
                            shops.clear();
                            shops.addAll(orderSubmitModle.getData().getShops());
                            // Headers are cleared before one is added, because this runs on every
                            // resume and after every count change and would otherwise stack
                            // address headers.
                            shopAdapter.removeAllHeaderView();
                            addressId = address.getAddress_id();
                            // A non-zero address id gets the filled header, whose name, mobile and
                            // address views submitOrder later reads for PayActivity. Otherwise an
                            // empty header is shown that also opens the address list.
                            if (addressId != 0) {
                                hasAddress = true;
                                View headerView = LayoutInflater.from(SubmitOrderActivity.this)
                                        .inflate(R.layout.address_shop_header_view, null);
                                shopAdapter.addHeaderView(headerView);
                                nameView = (TextView) headerView.findViewById(R.id.nameView);
                                addressView = (TextView) headerView.findViewById(R.id.addressView);
                                mobileView = (TextView) headerView.findViewById(R.id.mobileView);
                                headerView.findViewById(R.id.header_shipping_address).setOnClickListener(new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(SubmitOrderActivity.this, AddressActivity.class)
                                                .putExtra("type", "1"));
                                    }
                                });

                                nameView.setText(address.getConsignee());
                                mobileView.setText(address.getMobile());
                                addressView.setText(address.getAreaname() + "  " + address.getAddress());
                                // Sets couponAmount from selectedCoupon and refreshes the total,
                                // so the default coupon picked above is priced in.
                                updateCouponText();
                            } else {
                                hasAddress = false;
                                View headerView = LayoutInflater.from(SubmitOrderActivity.this)
                                        .inflate(R.layout.address_header_empty_view, null);
                                shopAdapter.addHeaderView(headerView);
                                headerView.findViewById(R.id.header_shipping_address).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SubmitOrderActivity.this,
                                                AddressActivity.class).putExtra("type","1"));
                                    }
                                });
                                updateCouponText();
                            }
                            shopAdapter.notifyDataSetChanged();

                            // Sum of each shop's total minus its chosen shop coupon. For example,
                            // shops of 120 and 80 with a 10 coupon on the first give 190.
                            double totalAmount = 0;
                            for (int i = 0; i < shops.size(); i++) {
                                // 减去已选的优惠金额
                                totalAmount += shops.get(i).getTotal_amount() - (shops.get(i).getCoupons() == null
                                        || shops.get(i).getCoupons().size() == 0 ? 0
                                        : shops.get(i).getCoupons().get(shops.get(i).getPosition()).getPrice());
                            }

                            // Red packet and points may each cover at most half the total,
                            // truncated to whole yuan. With a total of 190 the cap is 95, so a
                            // balance of 30 gives 30 and a balance of 120 gives 95.
                            double v = totalAmount / 2;
                            int newAmount = (int) (v);
                            if (hb_Money < newAmount) {
                                hongbaoAmount = hb_Money;
                                hongbaoText.setText("红包抵扣" + AppUtils.formatPrice(hb_Money) + "元");
                            } else {
                                hongbaoAmount = newAmount;
                                hongbaoText.setText("红包抵扣" + (newAmount) + "元");
                            }

                            // Integer division turns the user's points into whole yuan. At 100
                            // points per yuan, 2550 points give 25 yuan, so 2500 points are used;
                            // 20000 points give 200, which is over a cap of 95, so 9500 points
                            // cover 95 yuan.
                            int points = orderSubmitModle.getData().getPoints();//每 points 积分可抵扣 1 元
                            int currentPointAmount = orderSubmitModle.getData().getUser_Points() / points;


                            if (currentPointAmount < v) {
                                pointsUsed = currentPointAmount * points;
                                pointsText.setText("可用" + pointsUsed + "积分抵扣" + currentPointAmount + "元");
                                pointsAmount = currentPointAmount;
                            } else {
                                pointsText.setText("可用" + points * newAmount + "积分抵扣" + newAmount + "元");
                                pointsAmount = newAmount;
                                pointsUsed = points * newAmount;
                            }
                            // The points to spend are stored even when the points switch is off;
                            // the discount type decides whether they apply.
                            platCouponData.setPoints("" + pointsUsed);

                        } else {
                            ToastUtils.show(orderSubmitModle.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Binds the bottom bar, list and footer once. Data only arrives later from loadOrder through
     * the shared shops list.
     */
    private void initViews() {
        container = (LinearLayout) findViewById(R.id.container);
        shopList = (RecyclerView) findViewById(R.id.recyclerView);
        submitButton = (TextView) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        totalView = (TextView) findViewById(R.id.totalView);
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);

        //解决闪动问题
        ((SimpleItemAnimator) shopList.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        shopList.setLayoutManager(manager);
        // The adapter is given the same shops list that loadOrder refills, so notifyDataSetChanged
        // is enough to show new data.
        shopAdapter = new ShopAdapter(R.layout.submit_shop_item_view, shops, this, type);

        // The footer holds the platform coupon row and the red-packet and points switches.
        View footerView = View.inflate(this, R.layout.layout_device_footerview, null);
        footerView.findViewById(R.id.plat_coupon_layout).setOnClickListener(this);
        couponText = (TextView) footerView.findViewById(R.id.tv_plat_coupon);

        hongbaoSwitch = (Switch) footerView.findViewById(R.id.hongbao_switch);
        // Checking the red packet applies discount type 3, which unchecks points and clears the
        // platform coupon. Once all three are off, for example when the user unchecks the only
        // active switch, the discount resets to none.
        hongbaoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {


                if (checked) {
                    selectDiscount(3, "");
                }

                if (!hongbaoSwitch.isChecked() && !pointsSwitch.isChecked() && selectedCoupon == -1) {
                    selectDiscount(0, "");
                }


            }
        });

        // Both text views get their amounts in loadOrder.
        pointsText = (TextView) footerView.findViewById(R.id.points_text);
        hongbaoText = (TextView) footerView.findViewById(R.id.hongbao_text);
        pointsSwitch = (Switch) footerView.findViewById(R.id.points_switch);
        // Same as the red-packet listener: checking applies type 2 and unchecks the red packet,
        // and all-off resets to type 0.
        pointsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                if (checked) {
                    selectDiscount(2, "");

                }

                if (!hongbaoSwitch.isChecked() && !pointsSwitch.isChecked() && selectedCoupon == -1) {
                    selectDiscount(0, "");
                }
            }
        });

        // Points-priced orders get no footer, so they have no platform, red-packet or points
        // discount controls.
        if (TextUtils.isEmpty(pointsValue)) {
            shopAdapter.addFooterView(footerView);
        }

        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> productListBeans =
                        shopAdapter.getData().get(position).getProductList();
                // The shop-level count controls read and change only the first product of the
                // shop.
                String counts = productListBeans.get(0).getProduct_count();
                switch (view.getId()) {
                    case R.id.action_increase:

                        // Increase sends count + 1 to the server; the screen changes only when
                        // loadOrder reloads.
                        int increaseCount = Integer.parseInt(counts);
                        increaseCount += 1;

                        String recid = productListBeans.get(0).getRec_id();


                        updateCartCount(recid, increaseCount);

                        break;

                    case R.id.action_decrease:
                        int decreaseCount = Integer.parseInt(counts);
                        // A count of 1 is the floor: decrease does nothing there instead of
                        // sending 0.
                        if (decreaseCount == 1) {
                            return;
                        }
                        decreaseCount -= 1;
                        String recid2 = productListBeans.get(0).getRec_id();

                        updateCartCount(recid2, decreaseCount);

                        break;
                    case R.id.shop_coupon_layout:
                        // Remembered before the popup opens, since its click handler only gets the
                        // coupon index.
                        selectedShop = position;
                        shopCoupons.clear();
                        List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons =
                                shops.get(position).getCoupons();
                        // A shop without coupons opens no popup.
                        if (coupons != null && coupons.size() > 0) {

                            for (int i = 0; i < coupons.size(); i++) {
                                OrderSubmitModle.DataBean.ShopsBean.Coupons couponData = coupons.get(i);
                                CouponBean couponBean = new CouponBean(couponData.getCouponId(), couponData.getName(),
                                        couponData.getBegintime(), couponData.getEndtime(), couponData.getNum(),
                                        couponData.getIsdel(), couponData.getMinusprice(), couponData.getPicurl(),
                                        couponData.getPrice(), couponData.isIshomeshow(), couponData.getLimitnum(),
                                        couponData.getShopid(), couponData.getCount(), couponData.getUse_count());
                                shopCoupons.add(couponBean);
                            }

                            showShopCoupons(view, shopCoupons);

                        }
                        break;

                    case R.id.action_count:
                        // Opens a dialog to type the count directly, starting from the current
                        // first-product count.
                        showCountDialog(position, counts);

                        break;
                }
            }
        });

        // Set last, after the footer and listeners are in place.
        shopList.setAdapter(shopAdapter);

    }

    @SuppressLint("SetTextI18n")
    private void updateCouponText() {
        if (selectedCoupon == -1) {
            couponText.setText("暂无可用优惠券");
            couponAmount = 0;
            updateTotal();
        } else {
            couponText.setText("满" + AppUtils.formatPrice(platCoupons.get(selectedCoupon).getMinusprice()) + "减" +
                    AppUtils.formatPrice(platCoupons.get(selectedCoupon).getPrice()));
            couponAmount = platCoupons.get(selectedCoupon).getPrice();
            updateTotal();
        }

    }

    /**
     * Recomputes the subtotal as in loadOrder (shop totals minus chosen shop coupons) and shows it
     * minus couponAmount. With a subtotal of 190 and a 20 platform coupon it shows ¥170.
     */
    private void updateTotal() {
        double totalAmount = 0;
        for (int i = 0; i < shops.size(); i++) {
            // 减去已选的优惠金额
            totalAmount += shops.get(i).getTotal_amount() - (shops.get(i).getCoupons() == null
                    || shops.get(i).getCoupons().size() == 0 ? 0
                    : shops.get(i).getCoupons().get(shops.get(i).getPosition()).getPrice());
        }

        totalView.setText("¥" + AppUtils.formatPrice(totalAmount - couponAmount));
    }

    /**
     * Switches the single platform discount: 0 none, 1 platform coupon (id given), 2 points, 3 red
     * packet. Types 2 and 3 clear selectedCoupon and turn off the other switch; type 1 leaves
     * couponAmount alone, so callers run updateCouponText for it.
     */
    private void selectDiscount(int type, String id) {
        if (type == 1) {
            //平台优惠券
            platCouponData.setDiscountType("1");
            platCouponData.setCoupon_Tid(id);
            // Unchecking fires the switch listeners, but selectedCoupon is already set at this
            // point, so they do not reset the discount to none.
            hongbaoSwitch.setChecked(false);
            pointsSwitch.setChecked(false);
        } else if (type == 2) {
            selectedCoupon = -1;
            //积分优惠
            platCouponData.setDiscountType("2");
            if (platCoupons.size() != 0) {
                couponText.setText("已选择其它优惠");
            } else {
                couponText.setText("无可用优惠券");
            }

            // The points value, capped in loadOrder, becomes the amount subtracted from the total.
            couponAmount = pointsAmount;
            // The points switch is already checked when this listener runs, so the red-packet
            // listener's all-off check does not undo the choice.
            hongbaoSwitch.setChecked(false);
            updateTotal();
        } else if (type == 3) {
            selectedCoupon = -1;
            //红包优惠
            platCouponData.setDiscountType("3");
            if (platCoupons.size() != 0) {
                couponText.setText("已选择其它优惠");
            } else {
                couponText.setText("无可用优惠券");
            }

            couponAmount = hongbaoAmount;
            // Mirror of the points case: the red-packet switch is checked, so unchecking points
            // does not reset the discount.
            pointsSwitch.setChecked(false);
            updateTotal();
        } else if (type == 0) {
            selectedCoupon = -1;
            //取消优惠
            platCouponData.setDiscountType("0");
            if (platCoupons.size() != 0) {
                couponText.setText("有可用优惠券");
            } else {
                couponText.setText("无可用优惠券");
            }
            // With no discount the shown total is the subtotal after shop coupons.
            couponAmount = 0;
            updateTotal();
        }

    }

    /**
     * Opens the coupon list for the shop at selectedShop and stores the picked index in that
     * shop's bean.
     */
    private void showShopCoupons(View view, List<CouponBean> data) {
        couponPopup = new CouponPopupWindow(this);
        couponPopup.setData(data, "立即使用");
        couponPopup.setOnItemClickListener(new CouponPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // The index is read back by the adapter's coupon text, by updateTotal and by
                // submitOrder when it sends the coupon id.
                shops.get(selectedShop).setPosition(position);
                shopAdapter.notifyDataSetChanged();
                updateTotal();
                couponPopup.dismiss();


            }
        });
        couponPopup.show(view);
    }

    /**
     * Opens the platform coupon list; a pick makes that coupon the active platform discount.
     */
    private void showPlatformCoupons(View view, List<CouponBean> data) {
        platCouponPopup = new CouponPopupWindow(this);
        platCouponPopup.setData(data, "立即使用");
        platCouponPopup.setOnItemClickListener(new CouponPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Set before selectDiscount so the switch listeners it triggers see a chosen
                // coupon and skip their reset to none.
                selectedCoupon = position;
                updateTotal();
                updateCouponText();

                // Records type 1 and the coupon id in the payload and turns off points and the red
                // packet.
                selectDiscount(1, platCoupons.get(selectedCoupon).getCouponId() + "");


                platCouponPopup.dismiss();

            }
        });
        platCouponPopup.show(view);
    }

    /**
     * Posts the order with the address, cart ids, user, the platform discount JSON and a per-shop
     * JSON array of remark and shop coupon. A reply with code 0 opens the payment screen.
     */
    private void submitOrder() {
        // Checked again here even though onClick tests hasAddress, since the reply needs the
        // filled address header.
        if (addressId == 0) {
            ToastUtils2.show(this, "请填写收货地址");
            return;
        }
        loadingDialog.show();
        // One JSON entry per shop: id as a string, the remark typed in its row, and the id of its
        // chosen coupon when it has coupons.
        JSONArray array = new JSONArray();
        for (int i = 0; i < shops.size(); i++) {
            OrderSubmitModle.DataBean.ShopsBean shopsBean = shops.get(i);
            int shopid = shopsBean.getShopId();
            String ctx = shopsBean.getCtx();
            JSONObject json = new JSONObject();
            json.put("shopid", "" + shopid);
            json.put("remark", ctx);

            List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = shopsBean.getCoupons();
            // 店铺优惠券
            if (coupons != null && coupons.size() != 0) {
                int couponId = coupons.get(shopsBean.getPosition()).getId();
                json.put("CouponId", couponId);
            }
            array.add(json);
        }

        // Built only for logging; the request below serializes the same payload again.
        final String platforms = "plat:" + JSON.toJSONString(platCouponData);
        LogUtils.logLongMessage("平台优惠券", platforms);

        Map<String, String> params = new HashMap<>();
        params.put("address_id", "" + addressId);
        params.put("cart_id_list", cartIds);
        params.put("userid", UserPrefs.getUserId());
        params.put("user_rank", UserPrefs.getUserRank());
        // Sends the discount type, coupon id, red-packet balance and points chosen on this screen.
        params.put("platdiscount", JSON.toJSONString(platCouponData));
        params.put("remark", JSON.toJSONString(array));

        final String paramsStrings = "参数：" + new Gson().toJson(params);
        LogUtils.logLongMessage("提交订单参数", paramsStrings);

        OkHttpUtils.post().url(ApiUrls.SUBMIT_ORDER_URL).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the loading dialog closes; the user can tap
                        // submit again.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpDateCartModel upDateCartModel = JSON.parseObject(response, UpDateCartModel.class);
                        final String rulst = "response:" + response;

                        LogUtils.logLongMessage("提交订单", rulst);

                        loadingDialog.dismiss();
                        // A reply that does not parse to a model, or has no data, shows a generic
                        // server error.
                        if (upDateCartModel == null){
                            ToastUtils.show("服务器异常");
                            return;
                        }
                        if (upDateCartModel.getCode() == 0) {
                            // Read from the filled address header, which exists because addressId
                            // was non-zero at submit.
                            String name = nameView.getText().toString();
                            String mobile = mobileView.getText().toString();
                            String cit = addressView.getText().toString();

                            if (upDateCartModel.getData() == null) {
                                ToastUtils.show("服务器异常");
                                return;
                            }

                            String orderSn = upDateCartModel.getData().getOrderSn();
                            String Order_Ids = upDateCartModel.getData().getOrder_Ids();
                            int ID = upDateCartModel.getData().getID();
                            String OrderAmount = upDateCartModel.getData().getOrderAmount() + "";

                            // Shipping is the sum of each shop's fee, passed to the payment screen
                            // as a double.
                            double yunfei = 0;
                            for (int i = 0; i < shops.size(); i++) {
                                yunfei += shops.get(i).getShippingfee();
                            }

                            Intent intent = new Intent(SubmitOrderActivity.this, PayActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("type", "1");
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("cit", cit);
                            intent.putExtra("id", "" + ID);
                            intent.putExtra("OrderSn", orderSn);
                            intent.putExtra("Order_Ids", Order_Ids);
                            intent.putExtra("OrderAmount", OrderAmount);
                            intent.putExtra("yunfei", yunfei);

                            startActivity(intent);
                            // The confirmation screen closes, so going back from payment does not
                            // return to it.
                            SubmitOrderActivity.this.finish();
                            return;
                        } else {
                            ToastUtils2.show(SubmitOrderActivity.this, upDateCartModel.getErrmsg());
                            return;
                        }

                    }
                });
    }

    /**
     * Posts the new count for one cart record, then always reloads the order, on error too, so
     * totals, limits and counts come from the server after every change.
     */
    private void updateCartCount(String recItd, int number) {


        final String updateCount = "count：" + number;
        LogUtils.logLongMessage("商品数量", updateCount);
        loadingDialog.show();

        OkHttpUtils.post().url(ApiUrls.UPDATE_CART_URL).addParams("recid", recItd + "")
                .addParams("pcount", number + "").addParams("userid", UserPrefs.getUserId()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        loadOrder(cartIds);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final String isSuccess = "增加或减少：" + response;
                        LogUtils.logLongMessage("商品数量", isSuccess);

                        loadingDialog.dismiss();

                        BaseModel baseModel = GsonUtils.parseJson(response, BaseModel.class);
                        // The server's message is shown whether the update succeeded or not.
                        ToastUtils.show(baseModel.getErrmsg());

                        loadOrder(cartIds);

                    }
                });
    }

    /**
     * Shows a number-entry dialog for the first product of the shop at position. Confirm writes
     * the count locally for instant display and then sends it to the server.
     */
    public void showCountDialog(final int position, String countStr) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this).view(R.layout.dialog_go_setting).heightpx
                (ViewGroup.LayoutParams.WRAP_CONTENT).widthdp(260).cancelTouchout(true);
        dialog = new CustomDialog(builder, R.style.mystyle);
        dialog.show();

        TextView txCenterDialog = (TextView) dialog.findViewById(R.id.title_text);
        txCenterDialog.setText("请输入数量");
        final EditText countEdit = (EditText) dialog.findViewById(R.id.countEdit);
        countEdit.setText(countStr);
        countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cursor goes to the end of the prefilled count.
        countEdit.setSelection(countStr.length());


        final QMUIRoundButton btDialogCancle = (QMUIRoundButton) dialog.findViewById(R.id.btDialogCancle);
        QMUIRoundButton btDialogEnsure = (QMUIRoundButton) dialog.findViewById(R.id.btDialogEnsure);
        btDialogCancle.setChangeAlphaWhenPress(true);
        btDialogEnsure.setChangeAlphaWhenPress(true);

        btDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btDialogEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toString = countEdit.getText().toString();
                // Empty input is shown as "0" until the reload replaces it.
                shops.get(position).getProductList().get(0).setProduct_count(TextUtils.isEmpty(toString) ? "0" :
                        toString);
                shopAdapter.notifyDataSetChanged();

                String recidNum = shops.get(position).getProductList().get(0).getRec_id();
                int updateCount = 0;
                // Text that is not an integer is sent as 0, so the server decides what an invalid
                // count means.
                updateCount = AppUtils.isInteger(toString) ? Integer.valueOf(toString).intValue() : 0;
                updateCartCount(recidNum, updateCount);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Reloading here refreshes the address after returning from AddressActivity or
     * NewAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrder(cartIds);
        // Keyboard show and hide events only flip keyboardOpen.
        KeyboardVisibilityListener.attach(this, new KeyboardVisibilityListener.KeyboardCallback() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                keyboardOpen = true;
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardOpen = false;
            }
        });
    }

    /**
     * Binds one shop row: price or points, shop coupon, count, nested product list, shipping fee
     * and a remark field written back into the shop bean.
     */
    public class ShopAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean, BaseViewHolder> {
        private Context context;
        private int type = 0;

        public ShopAdapter(int layoutId, List<OrderSubmitModle.DataBean.ShopsBean> data, Context context, int type) {
            super(layoutId, data);
            this.context = context;
            this.type = type;
        }


        @Override
        protected void convert(final BaseViewHolder helper, final OrderSubmitModle.DataBean.ShopsBean item) {

            // BaseViewHolder.setGone(id, true) shows the view. Money orders show the price block
            // and the shop coupon row; points orders show the real-price view and hide the coupon
            // row.
            if (TextUtils.isEmpty(pointsValue)) {
                helper.setGone(R.id.price_layout, true);
                helper.setGone(R.id.tv_price_real, false);

                helper.setGone(R.id.shop_coupon_layout, true);
                helper.setGone(R.id.iv_coupon_arrow, true);
            } else {
                //计算得来单位是(积分)
                helper.setGone(R.id.price_layout, false);
                helper.setGone(R.id.tv_price_real, true);

                helper.setGone(R.id.shop_coupon_layout, false);
                helper.setGone(R.id.iv_coupon_arrow, false);
            }

            // Registered ids are reported to the activity's item-child listener, which handles
            // count changes and the shop coupon popup.
            helper.addOnClickListener(R.id.action_increase, R.id.action_decrease, R.id.action_count);


            helper.addOnClickListener(R.id.shop_coupon_layout);


            List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = item.getCoupons();
            double discount = 0;
            // The coupon shown is the one at the bean's stored index, and its price is taken off
            // the shown shop price.
            if (coupons != null && coupons.size() != 0) {
                helper.setText(R.id.couponText, "满" + AppUtils.formatPrice(coupons.get(item.getPosition())
                        .getMinusprice()) + "减" + AppUtils.formatPrice(coupons.get(item.getPosition()).getPrice()));
                discount = coupons.get(item.getPosition()).getPrice();
            } else {
                helper.setText(R.id.couponText, "无可用优惠券");
            }

            helper.setText(R.id.shopname_view, item.getShopname());
            // Money orders show total minus coupon; points orders show the points value from the
            // intent for every shop.
            helper.setText(R.id.price_text, TextUtils.isEmpty(pointsValue) ? ("" + AppUtils.formatPrice(item.getTotal_amount() -
                    discount)) : pointsValue + "积分");


            // Each bind creates a new layout manager and inner adapter for the product list.
            RecyclerView productRecyclerView = helper.getView(R.id.recyclerView);
            // 解决调用 notifyItemChanged 闪烁问题,取消默认动画
            ((SimpleItemAnimator) productRecyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            productRecyclerView.setLayoutManager(new LinearLayoutManager(context));


            //获取购物车数量
            if (item.getProductList() != null && item.getProductList().size() != 0) {
                String product_count = item.getProductList().get(0).getProduct_count();
                helper.setText(R.id.action_count, product_count);
            }


            List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> productList =
                    item.getProductList();
            final ShopInnerAdapter shopInnerAdapter = new ShopInnerAdapter(R.layout.submit_product_item_view,
                    productList, context);
            productRecyclerView.setAdapter(shopInnerAdapter);
            shopInnerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderSubmitModle.DataBean.ShopsBean.ProductListBean productListBean = shopInnerAdapter.getData()
                            .get(position);
                    // With sale_type 1 the count steps by sale_num, otherwise by 1. With sale_num
                    // 6, 12 goes up to 18 and down to 6, and at 6 decrease leaves it at 6 but
                    // still sends the update.
                    int sale_type = productListBean.getSale_type();
                    int sale_num = productListBean.getSale_num();
                    int currentCount = Integer.valueOf(productListBean.getProduct_count()); //当前的数量

                    String recid = productListBean.getRec_id();
                    switch (view.getId()) {
                        case R.id.product_increase:
                            //判断类型，=1的时候以sale_num为基数增加，否则+1
                            if (sale_type == 1) {
                                currentCount += sale_num;
                            } else {
                                currentCount += 1;
                            }
                            break;
                        case R.id.product_decrease: //判断类型，=1的时候以sale_num为基数减少，否则-1
                            if (sale_type == 1) {
                                if (currentCount > sale_num) {
                                    currentCount -= sale_num;
                                }
                            } else {
                                if (currentCount > 1) {
                                    currentCount -= 1;
                                }
                            }
                            break;
                    }

                    // The bean is changed first so the row shows the new count, and the server
                    // update then triggers a full reload.
                    productListBean.setProduct_count(currentCount + "");

                    updateCartCount(recid, currentCount);
                }
            });

            //运费  shippingfee
            double shippingfee = item.getShippingfee();
            // A fee of 0 is shown as free shipping, otherwise as the fee after a yuan sign.
            if (shippingfee == 0) {
                helper.setText(R.id.freightView, "快递 包邮");
            } else {
                helper.setText(R.id.freightView, "快递 ¥" + shippingfee);
            }


            //买家留言
            EditText remarkEdit = helper.getView(R.id.remarkEdit);
            if (remarkEdit.getTag(R.id.remarkEdit) instanceof TextWatcher) {
                remarkEdit.removeTextChangedListener((TextWatcher) remarkEdit.getTag(R.id.remarkEdit));
            }
            // The previous bind's watcher is removed and the stored remark is written back (only
            // when it differs from the shown text, so typing keeps its cursor) before the new
            // watcher is added, so each bind shows the text kept in shops without reporting it as
            // typed.
            String storedCtx = item.getCtx() == null ? "" : item.getCtx();
            if (!remarkEdit.getText().toString().trim().equals(storedCtx)) {
                remarkEdit.setText(item.getCtx());
            }

            // Writes each edit, trimmed, into the bean for this row so submitOrder sends it as the
            // shop's remark.
            TextWatcher remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    final String toString = s.toString();
                    final String trim = toString.trim();

                    // Posting defers the bean write and the rebind to a later turn of the main
                    // loop instead of doing them inside the text-change callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Layout position minus the header count gives the index into shops;
                            // with one address header, layout position 1 is shops[0].
                            shops.get(helper.getLayoutPosition() - getHeaderLayoutCount()).setCtx(trim);
                            // The rebind runs convert again, where the equality check keeps the
                            // text and cursor the user is typing.
                            notifyItemChanged(helper.getLayoutPosition() - getHeaderLayoutCount());

                        }
                    });

                }
            };
            // The watcher is kept on the view under this key so the next bind of this recycled
            // view can remove it.
            remarkEdit.setTag(R.id.remarkEdit, remarkWatcher);
            remarkEdit.addTextChangedListener(remarkWatcher);

        }

    }

    /**
     * Binds one product line inside a shop row: name, attributes, unit price, count and thumbnail,
     * with its own increase and decrease buttons.
     */
    public class ShopInnerAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean.ProductListBean,
            BaseViewHolder> {
        private Context context;

        public ShopInnerAdapter(int layoutId, List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> data,
                                Context context) {
            super(layoutId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderSubmitModle.DataBean.ShopsBean.ProductListBean item) {
            helper.setText(R.id.title_text, item.getProduct_name());
            // Attribute separators "、" are shown as underscores.
            helper.setText(R.id.property_text, item.getProduct_attr().replace("、", "_"));
            // The unit price comes as a string and is parsed to a double before formatting.
            helper.setText(R.id.price_text, AppUtils.formatPrice(Double.parseDouble(item.getShop_price())));
            helper.setText(R.id.priceCountView, item.getProduct_count());

            // Loads the thumbnail by joining the image path to a fixed base address, at the
            // loader's 300 size.
            ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.product_img),
                    "https://image-store.example/", item.getProduct_img(), ImageLoader2.SIZE_300);

            //内层数量添加监听
            helper.addOnClickListener(R.id.product_decrease, R.id.product_increase);

        }

    }


}
