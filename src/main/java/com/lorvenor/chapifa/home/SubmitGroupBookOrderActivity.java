/*
 * Confirms a group-buy order by requesting an order preview for the goods and quantity from the
 * launching intent, then showing the delivery address, a per-shop product list and a footer of
 * discount options with a running total. Each successful preview response rebuilds the shop list,
 * recomputes the red-packet and points caps, reloads platform coupons and resets the discount
 * switches. Quantity taps and the quantity dialog re-request the preview rather than editing
 * totals locally. A platform coupon, points and red packet are mutually exclusive;
 * applyDiscountType records the choice in discountModel, and couponDiscount holds the amount that
 * updateTotal subtracts. Submitting sends the serialized discount choice and per-shop remarks and
 * coupons; a successful submit response opens PayActivity.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PTCouponDataModel;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.GroupShopAdapter;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CouponPopupWindow;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.me.AddressActivity;
import com.lorvenor.chapifa.me.PayActivity;
import com.lorvenor.chapifa.presenter.GroupBookingPresenter;
import com.lorvenor.chapifa.view.GroupBookingView;
import com.google.gson.Gson;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交拼团订单
 */
public class SubmitGroupBookOrderActivity extends BaseActivity implements View.OnClickListener, GroupBookingView {

    private LinearLayout layoutAddress;
    private TextView tvConsignee;
    private TextView tvAddress;
    private TextView tvMobile;

    private View footerView;
    CustomDialog dialog;

    private GroupShopAdapter adapter;

    /**
     * Read from the "pid" extra (0 if absent) and only forwarded, as a string, with the submit
     * request.
     */
    private int pid;
    private String goodsId = "";
    private GroupBookingPresenter presenter;

    /**
     * Shop list from the latest successful preview response; it stays null until the first one
     * arrives, and the click handlers, updateTotal and submit all index into it.
     */
    private List<OrderSubmitPreviewBean.ShopsBean> shops;

    private TextView tvCouponStatus;
    private LinearLayout layoutAddressInfo;
    private LinearLayout layoutAddressEmpty;
    private Switch switchRedPacket, switchPoints;
    private TextView tvTotal, tvPoints, tvRedPacket;

    /**
     * 0 means no address is chosen, and submit refuses to proceed while it is 0. It is set from
     * the preview response or from AddressActivity's result, and sent with every preview request.
     */
    private int addressId;
    /**
     * Quantity sent with preview and submit requests; it starts from the "product_count" extra
     * (default 1) and is overwritten by plus/minus taps and the quantity dialog.
     */
    private int productCount;
    /**
     * Adapter position of the last child click, read later by the shop coupon popup to know which
     * shop's coupon choice to change.
     */
    private int shopPosition;

    private CouponPopupWindow platCouponPopup;
    /**
     * Collects the discount type, the platform coupon id, the red-packet amount and the points to
     * spend; it is serialized with Gson on submit.
     */
    private PTCouponDataModel discountModel = new PTCouponDataModel();
    private List<CouponBean> platCoupons = new ArrayList<>();
    /**
     * Points to spend for the points discount, computed in each preview as whole yuan times the
     * points-per-yuan rate.
     */
    private int points = 0;

    /**
     * Reused buffer of CouponBeans for the shop coupon popup, cleared before each fill.
     */
    private List<CouponBean> selectedShopCoupons = new ArrayList<>();

    /**
     * Index into platCoupons of the chosen platform coupon, or -1 when none is chosen or when
     * points or red packet are used instead.
     */
    private int couponIndex = -1;
    private double couponDiscount = 0d;   //已选优惠金额，用于页面实时计算

    private double pointsDiscount = 0d;   //积分可抵扣优惠
    private double redPacketDiscount = 0d;  //红包可抵扣优惠
    private CouponPopupWindow shopCouponPopup;

    @Override
    protected int getBackIconRes() {
        return R.drawable.svg64_close;
    }

    @Override
    protected String getTitle2() {
        return "确认订单";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_submit_group_book_order;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * 跳转到这个界面
     * @param context
     * @param pid
     * @param goodsid
     * @param quantify
     * @return
     */
    public static Intent createIntent(Context context, int pid, String goodsid, int quantify) {
        Intent intent = new Intent(context, SubmitGroupBookOrderActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("goods_id", goodsid);
        intent.putExtra("product_count", quantify);
        return intent;
    }

    @Override
    protected void initData2( Bundle savedInstanceState) {
        pid = getIntent().getIntExtra("pid", 0);
        goodsId = getIntent().getStringExtra("goods_id");
        productCount = getIntent().getIntExtra("product_count", 1);
        //presenter处理各种类型的数据，各种类型的界面
        presenter = new GroupBookingPresenter(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);


        RecyclerView rvShop = findViewById(R.id.rv_shop);
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setHasFixedSize(true);
        // The footer is inflated once here but only added to the adapter after the first preview
        // response.
        footerView = View.inflate(this, R.layout.item_seckill_submit_order_footer, null);
        // Must run before any preview response, because showOrderSubmitPreview writes the footer's
        // text views and switches that this call looks up.
        initHeaderView(footerView);
        adapter = new GroupShopAdapter(this, 1);
        rvShop.setAdapter(adapter);
        //条目子控件点击：店铺优惠券、数量加减、输入数量
        adapter. setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shopPosition = position;

                List<OrderSubmitPreviewBean.ShopsBean.Coupons> coupons;
                int id = view.getId();


                switch (id) {
                    case R.id.item_choose_coupon_ll:
                        // Preview coupons are copied into CouponBeans for the popup; a shop
                        // without coupons shows nothing.
                        coupons = shops.get(position).getCoupons();
                        if (coupons != null && coupons.size() > 0) {
                            selectedShopCoupons.clear();
                            for (int index = 0; index < coupons.size(); index++) {
                                OrderSubmitPreviewBean.ShopsBean.Coupons beenCoupons = coupons.get(index);
                                CouponBean cb = new CouponBean(beenCoupons.getCouponId(), beenCoupons.getName(), beenCoupons.getBegintime(), beenCoupons.getEndtime(),
                                        beenCoupons.getNum(), beenCoupons.getIsdel(), beenCoupons.getMinusprice(), beenCoupons.getPicurl(), beenCoupons.getPrice(),
                                        beenCoupons.isIshomeshow(), beenCoupons.getLimitnum(), beenCoupons.getShopid(), beenCoupons.getCount(), beenCoupons.getUse_count());
                                selectedShopCoupons.add(cb);
                            }
                            showShopCouponPopup(view, selectedShopCoupons);
                        }
                        break;
                    case R.id.tv_minus:
                        // The current count is taken from the first shop's first product as last
                        // returned by the preview, so at 1 the minus tap sends nothing.
                        productCount = Integer.parseInt(shops.get(0).getProductList().get(0).getProduct_count());
                        //如果当前下单份数为1，直接return吧，不要执行后续了……
                        if (productCount == 1) {
                            return;
                        } else {
                            productCount -= 1;
                        }
                        // The list and total only change when the preview response for the new
                        // count comes back.
                        presenter.submitOrderPreview( PreferenceUtils.getUserId(),
                                PreferenceUtils.getUserRank(),goodsId,  "" + addressId, "" + productCount);
                        break;
                    case R.id.tv_num:
                        productCount = Integer.parseInt(shops.get(0).getProductList().get(0).getProduct_count());
                        // The dialog opens with the current count preselected.
                        showQuantityDialog(position, "" + productCount);
                        break;
                    case R.id.tv_add:
                        // No upper bound is checked here; the preview response decides what is
                        // shown.
                        productCount = Integer.parseInt(shops.get(0).getProductList().get(0).getProduct_count());
                        productCount += 1;
                        presenter.submitOrderPreview(PreferenceUtils.getUserId(),
                                PreferenceUtils.getUserRank(),goodsId,"" + addressId, "" + productCount);
                        break;
                    default:
                        break;

                }
            }
        });


        layoutAddressInfo = findViewById(R.id.layout_address_info);
        layoutAddressEmpty = findViewById(R.id.layout_address_empty);
        layoutAddress = findViewById(R.id.layout_address);

        tvConsignee = findViewById(R.id.tv_consignee);
        tvAddress = findViewById(R.id.tv_address);
        tvMobile = findViewById(R.id.tv_mobile);
        tvTotal = findViewById(R.id.tv_total_amount);

        layoutAddress.setOnClickListener(this);
        layoutAddressEmpty.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        //显示一下自定义的progressDialog，直接调用就好
        loadingDialog.show();
        //网络请求一下，获取显示需求的所有数据
        presenter.submitOrderPreview(PreferenceUtils.getUserId(),PreferenceUtils.getUserRank(), goodsId,  "" + addressId, "" + productCount);
        ActivityStack.getInstance().addProductActivity(this);

    }

    /**
     * 显示订单预览数据
     * @param response
     */
    @Override
    public void showOrderSubmitPreview(BaseResponse<OrderSubmitPreviewBean> response) {
        // Code 0 is success; any other code only shows the server message and leaves the screen as
        // it was.
        if (response.getCode() == 0) {
            //获取数据，进行绑定显示，
            OrderSubmitPreviewBean data = response.getData();
            if (data == null){
                return;
            }
            OrderSubmitPreviewBean.AddressBean address = data.getAddress();

            // A missing address and an address id of 0 are both shown as the empty-address prompt.
            if (address == null) {
                layoutAddressEmpty.setVisibility(View.VISIBLE);
                layoutAddress.setVisibility(View.GONE);
            } else {
            //获取收货地址Id
                addressId = address.getAddress_id();
                if (addressId == 0) {
                    layoutAddressEmpty.setVisibility(View.VISIBLE);
                    layoutAddress.setVisibility(View.GONE);
                } else {
                    //显示选择的收货地址界面
                    layoutAddressEmpty.setVisibility(View.GONE);
                    layoutAddress.setVisibility(View.VISIBLE);
                    layoutAddressInfo.setVisibility(View.VISIBLE);
                    //显示收货人信息
                    tvConsignee.setText(address.getConsignee());
                    tvMobile.setText(address.getMobile());
                    tvAddress.setText(address.getAreaname() + "  " + address.getAddress());

                }
            }
            //获取店铺列表
            shops = data.getShops();
            //店铺列表不为空时计算红包、积分可抵扣金额
            if (shops != null && shops.size() > 0) {

                // Sum of each shop's amount minus the price of that shop's coupon at its chosen
                // position. Example: shops of 120 and 80 with a 10 coupon chosen on the first give
                // 110 + 80 = 190.
                double total = 0;
                //各店铺金额减去所选店铺优惠券金额后求和
                for (int i = 0; i < shops.size(); i++) {
                    total += shops.get(i).getTotal_amount() - (shops.get(i).getCoupons() == null || shops.get(i).getCoupons().size() == 0 ? 0 : shops.get(i).getCoupons().get(shops.get(i).getPosition()).getPrice());
                }
                double hbMoney = data.getHB_Money();
                discountModel.setDiscountAmount("" + hbMoney);
                // Half the order total caps both red packet and points. Example: 190 gives 95.0; a
                // 30 red packet is used in full, while a 120 one is cut to 95. A red packet equal
                // to the cap also takes the else branch and yields the same value.
                double discount = (total)/2;
                // 红包最多抵扣订单金额一半（取整）
                if (hbMoney < (int) discount) {
                    redPacketDiscount = hbMoney;
                    tvRedPacket.setText("红包抵扣" + AppUtils2.formatPrice(hbMoney) + "元");
                } else {
                    redPacketDiscount = (int) discount;
                    tvRedPacket.setText("红包抵扣" + ((int) discount) + "元");
                }

                //每元抵扣所需积分
                int points = data.getPoints();
                //积分数量转换为现金,积分可抵用金额
                int point = data.getUser_Points() / points;

                //积分可抵扣金额小于订单金额一半
                if ((double) point < discount) {
                    this.points = point * points;
                    tvPoints.setText("可用" + this.points + "积分抵扣" + point + "元");
                    pointsDiscount = (double) point;
                } else {
                    this.points = ((int) discount) * points;
                    tvPoints.setText("可用" + this.points + "积分抵扣" + (int) discount + "元");
                    pointsDiscount = (int) discount;
                }
                discountModel.setPoints("" + this.points);
            }
            adapter.setNewData(shops);
            // Guards against stacking a second copy of the footer on later previews.
            if (adapter.getFooterLayoutCount() == 0) {
                adapter.addFooterView(footerView);
            }

            //平台优惠券
            List<OrderSubmitPreviewBean.PlatCoupons> coupons = data.getPlat_coupons();

            // Switches are reset on every preview; if one was on, its listener fires and may apply
            // type 0 before the coupon choice below.
            switchRedPacket.setChecked(false);
            switchPoints.setChecked(false);

            platCoupons.clear();
            if (coupons != null && coupons.size() > 0) {
                for (int i = 0; i < coupons.size(); i++) {
                    OrderSubmitPreviewBean.PlatCoupons platCoupons = coupons.get(i);
                    CouponBean couponBean = new CouponBean(platCoupons.getCouponId(), platCoupons.getName(), platCoupons.getBegintime(), platCoupons.getEndtime(),
                            platCoupons.getNum(), platCoupons.getIsdel(), platCoupons.getMinusprice(), platCoupons.getPicurl(), platCoupons.getPrice(),
                            platCoupons.isIshomeshow(), platCoupons.getLimitnum(), platCoupons.getShopid(), platCoupons.getCount(), platCoupons.getUse_count());
                    this.platCoupons.add(couponBean);
                }
            }

            // With no platform coupons the discount falls back to none; otherwise the first coupon
            // is preselected. couponIndex is set before applyDiscountType(1) so that the switch
            // listeners triggered inside it do not reset to type 0.
            if (platCoupons.size() == 0) {
                applyDiscountType(0, "");
                couponIndex = -1;
            } else {
                 couponIndex = 0;
                applyDiscountType(1, "" + platCoupons.get(couponIndex).getCouponId());
            }

            // Sets couponDiscount from the preselected coupon (or 0) and redraws the total.
            updateCouponStatus();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }


    /**
     * 提交订单
     * @param response
     */
    @Override
    public void showGroupOrderSubmit(BaseResponse<GroupOrderSubmitBean> response) {
        if (response.getCode() == 0) {
            GroupOrderSubmitBean data = response.getData();
            if (data == null) {
                ToastUtils.show("获取数据异常!");
                return;
            }
            //获取当前界面的数据，包括收货人信息，和手机号，以及商品多少钱等等
            String name = tvConsignee.getText().toString();
            String mobile = tvMobile.getText().toString();
            String cit = tvAddress.getText().toString();
            String OrderSn=data.getOrderSn();
            String Order_Ids = data.getOrder_Ids();
            int id=data.getID();
            String OrderAmount="" + data.getOrderAmount();
            //获取商品的多少钱运费,多商家运费累计
            double yunfei = 0;
            for (int i = 0; i < shops.size(); i++) {
                yunfei +=shops.get(i).getShippingfee() ;
            }
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("name",name);
            intent.putExtra("type","1");
            intent.putExtra("mobile",mobile);
            intent.putExtra("cit",cit);
            intent.putExtra("id",""+id);
            intent.putExtra("OrderSn",OrderSn);
            intent.putExtra("Order_Ids",Order_Ids);
            intent.putExtra("OrderAmount",OrderAmount);
            intent.putExtra("yunfei",yunfei);
            startActivity(intent);
            // Called after startActivity so this screen is closed behind the payment screen.
            onBackPressed();
        } else {
            ToastUtils.show(response.getMsg());
        }

    }



    /**
     * 初始化列表底部视图信息
     * @param footerView
     */
    private void initHeaderView(View footerView) {
        // Taps on the coupon row reach onClick, which opens the platform coupon popup.
        footerView.findViewById(R.id.layout_coupon).setOnClickListener(this);
        //字符串形状显示满200 - 100
        tvCouponStatus = footerView.findViewById(R.id.tv_coupon_status);

        switchRedPacket = footerView.findViewById(R.id.switch_red_packet);
        switchRedPacket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the red packet on selects type 3, which unchecks the points switch and
                // drops any platform coupon.
                if (isChecked) {
                    applyDiscountType(3,"");
                }
                // Turning the last option off with no coupon chosen clears the discount back to
                // type 0.
                if (!switchRedPacket.isChecked()&&!switchPoints.isChecked()&&couponIndex == -1){
                    applyDiscountType(0,"");
                }
            }
        });
        //积分可抵扣金额text
        tvPoints = footerView.findViewById(R.id.tv_points);
        //红包可抵扣
        tvRedPacket = footerView.findViewById(R.id.tv_red_packet);

        switchPoints = footerView.findViewById(R.id.switch_points);
        switchPoints.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning points on selects type 2, which unchecks the red-packet switch; that
                // switch's listener then sees points still on and does not reset.
                if (isChecked) {
                    applyDiscountType(2,"");
                }
                if (!switchRedPacket.isChecked()&&!switchPoints.isChecked()&&couponIndex == -1){
                    applyDiscountType(0,"");
                }
            }
        });

    }
    /**
     * 优惠券状态
     */
    private void updateCouponStatus() {
        // Shows the chosen coupon as threshold and amount, and makes its price the active
        // discount; -1 clears the discount.
        if (couponIndex == -1) {
            tvCouponStatus.setText("无可用优惠券");
            couponDiscount = 0.0;
            updateTotal();
        } else {
            tvCouponStatus.setText("满" + AppUtils2.formatPrice(platCoupons.get(couponIndex).getMinusprice()) + "减" + AppUtils2.formatPrice(platCoupons.get(couponIndex).getPrice()));
            couponDiscount = platCoupons.get(couponIndex).getPrice();
            updateTotal();
        }
    }

    /**
     * 更新总价格
     */
    private void updateTotal() {
        // Recomputes the same per-shop sum as the preview, then subtracts the active discount,
        // whether coupon, points or red packet. Example: 190 - 20 gives ¥170 after formatting.
        double total = 0;
        for (int i = 0; i < shops.size(); i++) {
            total += shops.get(i).getTotal_amount() - (shops.get(i).getCoupons() == null || shops.get(i).getCoupons().size() == 0 ? 0 : shops.get(i).getCoupons().get(shops.get(i).getPosition()).getPrice());
        }
        tvTotal.setText("\u00A5" + AppUtils2.formatPrice(total- couponDiscount));
    }

    /**
     * Type 0 is no discount, 1 a platform coupon, 2 points and 3 red packet. Type 1 only records
     * the coupon id and unchecks both switches; it does not touch couponDiscount, so callers pair
     * it with updateCouponStatus. couponIndex must already be set, or the switch listeners fired
     * here will reset to type 0.
     */
    private void applyDiscountType(int type,String couponId) {

        if (type == 1) {
            discountModel.setDiscountType("1");
            discountModel.setCoupon_Tid(couponId);
            switchRedPacket.setChecked(false);
            switchPoints.setChecked(false);
        } else if( type == 2) {
            couponIndex = -1;
            discountModel.setDiscountType("2");
            if (platCoupons.size() != 0) {
                tvCouponStatus.setText("已选择其它优惠");
            } else {
                tvCouponStatus.setText("无可用优惠券");
            }
            // Points replace any coupon, so the coupon text changes and the points amount becomes
            // the active discount.
            couponDiscount = pointsDiscount;
            switchRedPacket.setChecked(false);
            updateTotal();
        } else if( type == 3) {
            couponIndex = -1;
            discountModel.setDiscountType("3");
            if (platCoupons.size() != 0) {
                tvCouponStatus.setText("已选择其它优惠");
            } else {
                tvCouponStatus.setText("无可用优惠券");
            }
            // Mirrors type 2 with the red-packet amount.
            couponDiscount = redPacketDiscount;
            switchPoints.setChecked(false);
            updateTotal();
        } else if( type == 0) {
            couponIndex = -1;
            discountModel.setDiscountType("0");
            if (platCoupons.size() != 0) {
                tvCouponStatus.setText("有可用优惠券");
            } else {
                tvCouponStatus.setText("无可用优惠券");
            }
            couponDiscount = 0d;
            updateTotal();
        }
    }
    /**
     * 显示商家优惠券
     * @param view
     * @param coupons
     */
    private void showShopCouponPopup(View view, List<CouponBean> coupons) {
        // A new popup is created each time. The chosen index becomes the shop's position, which
        // feeds both updateTotal's per-shop subtraction and the CouponId sent on submit. The
        // red-packet and points caps are not recomputed until the next preview.
        shopCouponPopup = new CouponPopupWindow(this);
        shopCouponPopup.setData(coupons, "立即使用");
        shopCouponPopup.setOnItemClickListener(new CouponPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                shops.get(shopPosition).setPosition(position);
                adapter.notifyDataSetChanged();
                updateTotal();
                shopCouponPopup.dismiss();
            }
        });
        shopCouponPopup.show(view);
    }

    /**
     * 显示平台优惠券
     */
    private void showPlatformCouponPopup(View view, List<CouponBean> coupons) {
        platCouponPopup = new CouponPopupWindow(this);
        platCouponPopup.setData(coupons, "立即使用");
        platCouponPopup.setOnItemClickListener(new CouponPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                 // The popup position is used directly as couponIndex because it is built from
                 // platCoupons in the same order.
                 couponIndex = position;
                updateTotal();
                updateCouponStatus();
                applyDiscountType(1,""+platCoupons.get(couponIndex).getCouponId());
                platCouponPopup.dismiss();
            }
        });
        platCouponPopup.show(view);
    }

    /**
     * 显示数量文本框
     * @param index
     * @param num
     */
    public void showQuantityDialog(int index, String num) {//动态改变数量 ，增加删减
        CustomDialog.Builder builder = new CustomDialog.Builder(this).view(R.layout.dialog_quantity)//设置dialog布局
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)  //高度自适应内容的
                .widthdp(260)// 宽度
                .cancelTouchout(true); // 设置外面是否可点击
        // The dialog field is replaced on each call; the button handlers dismiss whichever dialog
        // is current.
        dialog = new CustomDialog(builder, R.style.dialog);
        dialog.show();
        TextView titleTv = (TextView) dialog.findViewById(R.id.tv_title);
        titleTv.setText("请输入数量");
        final EditText quantityEt = (EditText) dialog.findViewById(R.id.et_quantity);
        quantityEt.setText(num);
        quantityEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Puts the cursor after the prefilled count.
        quantityEt.setSelection(num.length());
        QMUIRoundButton btn_confirm = (QMUIRoundButton) dialog.findViewById(R.id.btn_confirm);
        QMUIRoundButton btn_cancel = (QMUIRoundButton) dialog.findViewById(R.id.btn_cancel);

        btn_confirm.setChangeAlphaWhenPress(true);
        btn_cancel.setChangeAlphaWhenPress(true);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = quantityEt.getText().toString();
                int count;
                try {
                    // Empty or non-numeric input becomes 0 and is rejected by the check below.
                    count = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    count = 0;
                }
                if (count < 1) {
                    ToastUtils.show("请输入数量");
                    return;
                }
                productCount = count;

                // Only a count of at least 1 is accepted. The preview request receives the text
                // exactly as typed.
                shops.get(index).getProductList().get(0).setProduct_count(TextUtils.isEmpty(quantity) ? "0" : quantity);
                adapter.notifyDataSetChanged();
                presenter.submitOrderPreview(PreferenceUtils.getUserId(),PreferenceUtils.getUserRank(),goodsId,  "" + addressId, "" + quantity);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Group-booking callbacks required by GroupBookingView that this screen leaves empty; only the
     * preview and submit responses are handled.
     */
    @Override
    public void onGroupActionResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void showGroupBookList(BaseResponse<List<GroupBookListBean>> data) {

    }

    @Override
    public void showGroupBooking(BaseResponse<GroupBookingBean> data) {

    }

    @Override
    public void showGroupBookingDetail(BaseResponse<GroupBookingBean> data) {

    }

    @Override
    public void showPintuanDetail(BaseResponse<PintuanDetailBean> data) {

    }

    @Override
    public void onGroupBookActionResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void showStrictRecommend(BaseResponse<List<StrictRecommendBean>> data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the address picker started in onClick.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                AddRessListModel.DataBean addrssBean = data.getParcelableExtra("addrssBean");
                if (addrssBean == null) {
                    return;
                }
                layoutAddressInfo.setVisibility(View.VISIBLE);
                layoutAddress.setVisibility(View.VISIBLE);
                layoutAddressEmpty.setVisibility(View.GONE);
                // Only the shown address and addressId change here; no new preview is requested,
                // so totals stay as they were.
                addressId = addrssBean.getAddress_id();
                tvConsignee.setText(addrssBean.getConsignee());
                tvMobile.setText(addrssBean.getMobile());
                tvAddress.setText(addrssBean.getAreaname() + "  " + addrssBean.getAddress());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_address_empty:
            case R.id.layout_address:

                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("type", "2"), 10);
                break;

            case R.id.layout_coupon:
                // The tap is ignored when there are no platform coupons.
                if (platCoupons.size() == 0) {
                    return;
                }
                //平台优惠券
                showPlatformCouponPopup(v, platCoupons);
                break;


            case R.id.tv_submit:
                //确认提交
                if (addressId == 0) {
                    ToastUtils.show("请选择收货地址");
                    return;
                }

                // The discount choice is serialized with Gson, while the per-shop list below is
                // built with fastjson.
                String ptCpString = new Gson().toJson(discountModel);
                loadingDialog.show();
                JSONArray array = new JSONArray();


                // Each shop becomes an object with its id and remark, for example
                // {"shopid":"12","remark":"..."}.
                for (int i = 0; i < shops.size(); i++) {
                    OrderSubmitPreviewBean.ShopsBean shopsBean = shops.get(i);
                    int shopId = shopsBean.getShopId();
                    String remark = shopsBean.getCtx();

                    JSONObject object = new JSONObject();
                    object.put("shopid", "" + shopId);
                    object.put("remark", remark);

                    List<OrderSubmitPreviewBean.ShopsBean.Coupons> coupons = shopsBean.getCoupons();
                    if (coupons != null && coupons.size() != 0) {
                        // CouponId is added only for shops that have coupons, taken at the shop's
                        // chosen position.
                        object.put("CouponId", coupons.get(shopsBean.getPosition()).getId());
                    }

                    array.add(object);
                }

                String productsJson = JSON.toJSONString(array);

                // pid and the quantity are sent as strings. productCount holds the count from the
                // last plus or minus tap or quantity dialog entry, or the initial extra.
                presenter.submitGroupOrder("" + addressId, goodsId,PreferenceUtils.getUserId(),PreferenceUtils.getUserRank(), productsJson, ptCpString, "" + pid, "" + productCount);

                break;
            default:
                break;
        }
    }
}
