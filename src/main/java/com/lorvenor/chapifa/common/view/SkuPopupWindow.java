/*
 * Builds a bottom popup where the user picks a product's SKU attributes and quantity, and shows
 * the matching price, stock, picture and any usable shop coupon. The constructor inflates the
 * layout, and initView wires the views and a SkuAttributeAdapter, whose selection callbacks come
 * back to selectedAttribute and uncheckAttribute. Those callbacks build an underscore-joined spec
 * id and look it up in PRODUCT_HASH to set skuProductPrice, which InitCoupons then uses with
 * pop_num to pick a coupon. pop_num, my_specification_id and couponId are shared state, and they
 * are handed to OnActionClickListener when a button is pressed. show dims the host Activity window
 * to 0.8 alpha, and dis restores it to 1 on every dismissal path.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.GoodsAttrsBean;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.adapter.SkuAttributeAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.home.sku.SKUSelectListener;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品SKU规格
 */

public class SkuPopupWindow implements View.OnClickListener, SKUSelectListener, PopupWindow.OnDismissListener {

    public static final String TAG = "SkuPopupWindow";
    private GoodsAttrsBean goodsAttrsBean;
    /**
     * Host window whose alpha is dimmed while the popup is up; it comes from casting the
     * constructor's context to Activity, so any other Context type throws ClassCastException.
     */
    private final Window mWindow;
    private Context context;

    private TextView tvChoose;
    private ImageView ivAdd, ivReduce, ivGoods;
    private TextView tvSure, tvCount, tvPopPrice, tvAddCar, tvBuyNow, tvStorage,
            tvCoupons,//优惠券可用信息
            tvPopUsedCouponPrice;//使用后的价格
    /**
     * Set only in selectedAttribute once a complete SKU matches, so before any selection it is 0
     * and InitCoupons works with a zero total.
     */
    private double skuProductPrice;//选中规格的单价
    /**
     * Caller-supplied price; setButtonStatus uses it instead of skuProductPrice to choose labels
     * and the initial couponId.
     */
    private double productPrice;//实际商品价格

    /**
     * Quantity, starting at 1; the reduce button never takes it below 1.
     */
    private int pop_num = 1;
    /**
     * Underscore-joined attribute ids from the last adapter callback; null until the adapter
     * reports a selection, and passed as-is to the listener.
     */
    private String my_specification_id;
    /**
     * The field is assigned only in selectedAttribute; setButtonStatus and setInfo read their own
     * local copies, so InitCoupons sees false until a SKU has matched.
     */
    private boolean ispintuan;
    /**
     * Set in initView, so setData refreshes buttons only after the constructor has built the
     * views.
     */
    private boolean isCreat;
    private boolean isSingleBuy = true; //是否是单独购买 默认单独
    private boolean isShowCar;
    private boolean isShowCoupon;

    private List<GoodsAttrsBean.AttributesBean> attributes;
    private List<GoodsAttrsBean.StockGoodsBean> stockGoods;
    private PopupWindow skuPop;
    private OnActionClickListener onActionClickListener;
    private ProductDetailBean detailData;
    /**
     * 0 means no coupon; InitCoupons and setButtonStatus set it, and uncheckAttribute resets it.
     */
    private int couponId;

    /**
     * A value of 1 makes setButtonStatus show the 领券购买 label when a coupon applies.
     */
    private int type;
    /**
     * Only its emptiness is read: a non-empty value hides the divider line in initView.
     */
    private String points;

    public SkuPopupWindow(Context context, GoodsAttrsBean goodsAttrsBean, ProductDetailBean detailData, String points, double productPrice, int type, boolean isSingleBuy, boolean isShowCar, boolean isShowCoupon) {
        this.context = context;
        this.goodsAttrsBean = goodsAttrsBean;
        this.detailData = detailData;
        this.points = points;
        this.productPrice = productPrice;
        this.type = type;
        this.isSingleBuy = isSingleBuy;
        this.isShowCar = isShowCar;
        this.isShowCoupon = isShowCoupon;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_popwindow_sku, null);

        // initView runs before skuPop exists, so the views and button labels are ready before the
        // PopupWindow gets its content.
        initView(view);

        skuPop = new PopupWindow(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        skuPop.setContentView(view);

        // A background drawable is set together with focusable and outside-touchable so that
        // touches outside the content can close the popup.
        skuPop.setBackgroundDrawable(new ColorDrawable(0x0000));
        //设置popwindow是否可以点击
        skuPop.setTouchable(true);
        skuPop.setFocusable(true);
        skuPop.setOutsideTouchable(true);
        skuPop.setAnimationStyle(R.style.dialog_animation);

        // The window is dimmed here at construction time, not only in show.
        mWindow = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = 0.8f;
        mWindow.setAttributes(lp);

        skuPop.update();

        // Every dismissal path (outside touch, back key, iv_delete) reaches onDismiss, which
        // restores the window alpha through dis.
        skuPop.setOnDismissListener(this);
    }

    /**
     * 初始化优惠券信息
     */

    private void InitCoupons() {
        // Chooses a coupon against the current total and updates the coupon hint and the
        // after-coupon price; called after quantity changes and after a SKU match.
        List<ProductCoponModel.DataBean> coupon = detailData.getCoupon();
        // Returns early for group-buy goods or when there are no coupons, leaving the coupon views
        // and couponId unchanged.
        if (ispintuan || coupon == null || coupon.size() <= 0) return;
        // Total is unit price times quantity; for example, with skuProductPrice 30 and pop_num 2
        // the coupon thresholds are compared against 60.
        double price = skuProductPrice * pop_num;
        ProductCoponModel.DataBean coponsRange = getCoponsRange(coupon, price);
        if ((coponsRange != null && isShowCoupon)) {
            tvCoupons.setVisibility(View.VISIBLE);
            couponId = coponsRange.getCouponId();
            double minusprice = coponsRange.getMinusprice();
            double couponPrice = coponsRange.getPrice();
            //使用优惠券后的价格
            double usedPrice = skuProductPrice - couponPrice;
            Logger.logLongMessage("券后价格", "used:" + usedPrice);
            tvPopUsedCouponPrice.setVisibility(View.VISIBLE);
            tvPopUsedCouponPrice.setText(SpanFactory.create(context, "券后").append("¥" + AppUtils2.formatPrice(usedPrice)).setForegroundColor(context.getResources().getColor(R.color.orangle)).build());
            tvCoupons.setText(SpanFactory.create(context, "当前商品可使用 ").append("满" + AppUtils2.formatPrice(minusprice) + "减" + AppUtils2.formatPrice(couponPrice)).setForegroundColor(context.getResources().getColor(R.color.orangle)).append(" 店铺优惠券").setForegroundColor(context.getResources().getColor(R.color.colorPrimary)).build());
        } else {
            // INVISIBLE keeps the hint's layout space, while GONE collapses the after-coupon price
            // line.
            tvCoupons.setVisibility(View.INVISIBLE);
            tvPopUsedCouponPrice.setVisibility(View.GONE);
            couponId = 0;
        }
    }

    //使用到的优惠券集合,可用的优惠券
    List<ProductCoponModel.DataBean> couponsList = new ArrayList<>();

    /**
     * 根据当前总价获取可用的优惠券
     */
    private ProductCoponModel.DataBean getCoponsRange(List<ProductCoponModel.DataBean> list, double price) {
        // couponsList is a reused field, cleared on each call; the first pass keeps, in list
        // order, every coupon whose threshold the price reaches.
        couponsList.clear();
        for (int i = 0; i < list.size(); i++) {
            ProductCoponModel.DataBean d = list.get(i);
            if (price >= d.getMinusprice()) {
                couponsList.add(d);
            }
        }
        if (couponsList != null && couponsList.size() > 0) {
            // The backward walk returns the last qualifying coupon in list order that still has
            // uses left (use_count below limitnum); for example, with thresholds [50, 100] and
            // price 120, the 100 coupon is checked first. Returns null when none fits.
            for (int i = couponsList.size() - 1; i >= 0; i--) {
                ProductCoponModel.DataBean d = couponsList.get(i);
                double minusprice = d.getMinusprice();
                int limitnum = d.getLimitnum();
                int used = d.getUse_count();
                if (price >= minusprice && used < limitnum) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * Finds the views, sets up the attribute list and click handlers, then fills the default info
     * and button labels; attributes and stockGoods stay null when goodsAttrsBean is null.
     */
    private void initView(View view) {
        isCreat = true;
        ivGoods = view.findViewById(R.id.iv_goods);
        tvPopPrice = view.findViewById(R.id.tv_price);
        tvPopUsedCouponPrice = view.findViewById(R.id.tv_use_price_coupon);
        tvStorage = view.findViewById(R.id.tv_storage);
        tvChoose = view.findViewById(R.id.sku_choose);
        RecyclerView rv = view.findViewById(R.id.rv_sku);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setFocusable(false);
        if (goodsAttrsBean != null) {
            attributes = goodsAttrsBean.getAttributes();
            stockGoods = goodsAttrsBean.getStockGoods();
        }
        // The adapter reports picks through this class's SKUSelectListener methods, which drive
        // all later price and coupon updates.
        SkuAttributeAdapter adapter = new SkuAttributeAdapter(context, attributes, stockGoods);
        adapter.setSelectionListener(this);
        rv.setAdapter(adapter);
        View line = view.findViewById(R.id.line);
        if (TextUtils.isEmpty(points)) {//不存在积分云购首页
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        tvCount = view.findViewById(R.id.sku_tv_num);
        tvCoupons = view.findViewById(R.id.tv_coupons);
        tvSure = view.findViewById(R.id.tv_sure);
        tvAddCar = view.findViewById(R.id.tv_add_cart);
        tvBuyNow = view.findViewById(R.id.tv_buy_now);
        ivReduce = view.findViewById(R.id.iv_reduce);
        ivAdd = view.findViewById(R.id.iv_add);

        View iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        tvAddCar.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        if (detailData != null) {
            ProductDetailBean.InfoBean info = detailData.getInfo();
            // With no info, price, stock, picture and button labels are left at their layout
            // defaults.
            if (info == null) return;
            setInfo(info);
            setButtonStatus(info);
        }
    }

    private void setButtonStatus(ProductDetailBean.InfoBean info) {
        // When no user id is stored, the method opens LoginActivity and returns without setting
        // labels; because the constructor calls this path too, building the popup while logged out
        // starts the login screen.
        final String userId = PreferenceUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        List<ProductCoponModel.DataBean> coupon = detailData.getCoupon();
        boolean ispintuan = info.isIspintuan();
        // isShowCar shows the add-cart and buy-now pair; otherwise only the single confirm button
        // is shown.
        if (isShowCar) {
            tvAddCar.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            tvAddCar.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.GONE);
        }
        if (ispintuan) {//拼团商品
            if (isSingleBuy) {//单独购买
                tvSure.setText("单独购买");
            } else {//拼团购买
                tvSure.setText("拼团购买");
            }
        } else {
            // Labels and couponId are set from productPrice before any SKU is chosen; if coupons
            // exist but none qualifies, the labels keep their previous text.
            if (coupon != null && coupon.size() > 0 && isShowCoupon) {
                ProductCoponModel.DataBean coponsRange = getCoponsRange(coupon, productPrice);
                if (coponsRange != null) {
                    couponId = coponsRange.getCouponId();
                    double minusprice = coponsRange.getMinusprice();
                    // For example, productPrice 80 against a threshold of 50 counts as usable, and
                    // type 1 then shows 领券购买.
                    if (productPrice > 0 && productPrice >= minusprice) {//可用优惠券
                        if (type == 1) {//领券中心
                            tvSure.setText("领券购买");
                            tvBuyNow.setText("领券购买");
                        } else {
                            tvSure.setText("确定");
                        }
                    } else {
                        tvSure.setText("确定");
                        tvBuyNow.setText("立即购买");
                    }
                }
            } else {
                tvSure.setText("确定");
                tvBuyNow.setText("立即购买");
            }
        }
    }

    /**
     * 未选中属性之前设置的商品信息
     */
    private void setInfo(ProductDetailBean.InfoBean info) {
        // Shows the pre-selection price, stock and picture: group-buy and normal goods show the
        // raw price string from getData(), and special-offer goods ("1") show the formatted
        // activityprice. The 100-size image here is replaced by the 200-size one after a SKU
        // match.
        boolean ispintuan = info.isIspintuan();
        String isspecialoffer = info.getIsspecialoffer();
        int storage = info.getStorage();
        tvStorage.setText("库存:" + storage);
        if (ispintuan) {//拼团商品
            String price = detailData.getData().getPrice();
            tvPopPrice.setText(price);
        } else {
            if ("1".equals(isspecialoffer)) {//秒杀
                tvPopPrice.setText("" + AppUtils2.formatPrice(detailData.getInfo().getActivityprice()));
            } else {
                String price = detailData.getData().getPrice();
                tvPopPrice.setText(price);
            }
        }
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(info.getPicurl(), Constants.IMAGE_100_URL), ivGoods);
    }

    /**
     * 手动隐藏
     */
    public void dis() {
        // Restores full window alpha before dismissing; skuPop.dismiss() then fires onDismiss,
        // which runs this again and sets the same value.
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = 1f;
            mWindow.setAttributes(lp);
        }
        if (skuPop != null && skuPop.isShowing()) skuPop.dismiss();
    }

    /**
     * 手动隐藏
     */
    public void dismiss() {
        // Alias of dis for callers.
        dis();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reduce:
                // 1 is the floor, so a press at 1 changes nothing.
                if (pop_num == 1) return;
                pop_num--;
                // The grey icon marks that the minimum has been reached.
                if (pop_num == 1) {
                    ivReduce.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_reduce_grey));
                } else {
                    ivReduce.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_reduce_blue));
                }
                tvCount.setText(pop_num + "");
                // The total changed, so the coupon choice and the after-coupon text are
                // recomputed.
                InitCoupons();
                break;
            case R.id.iv_add:
                pop_num++;
                // After any increase the quantity is above 1, so the reduce icon is always
                // switched back to the active one.
                ivReduce.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_reduce_blue));
                tvCount.setText(pop_num + "");
                InitCoupons();
                break;
            case R.id.tv_sure:
                if (onActionClickListener != null) {
                    // Passes the current quantity, the spec id (null if nothing was selected yet)
                    // and couponId (0 for none).
                    onActionClickListener.onComplete(pop_num, my_specification_id, couponId);
                }
                break;
            case R.id.iv_delete:
                // Closing here fires onDismiss, which restores the window alpha.
                if (skuPop != null && skuPop.isShowing()) skuPop.dismiss();
                break;
            case R.id.tv_add_cart:
                if (onActionClickListener != null) {
                    onActionClickListener.addCar(pop_num, my_specification_id, couponId);
                }
                break;
            case R.id.tv_buy_now:
                if (onActionClickListener != null) {
                    onActionClickListener.buyNow(pop_num, my_specification_id, couponId);
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        dis();
    }

    @Override
    public void selectedAttribute(String[] names, String[] values) {
        //  names 属性ID   values 属性值
        String my_specification_name = "";
        String my_choose = "";

        // Non-empty values are joined with "、" for display; an empty attribute id adds "无" with no
        // separator, and any other id adds id plus "_". For example, names ["12","","7"] give
        // "12_无7_".
        for (int i = 0; i < names.length; i++) {
            if (!values[i].equals("")) {
                my_choose += values[i] + "、";
            }
            my_specification_name += TextUtils.isEmpty(names[i]) ? "无" : names[i] + "_";
        }
        // Drops the last character, which is normally the trailing "_"; if the last id is empty it
        // cuts "无" instead, so ["12",""] becomes "12_", which the completeness check below
        // rejects.
        my_specification_name = my_specification_name.substring(0, my_specification_name.length() - 1);
        if (my_choose.length() != 0) {
            my_choose = my_choose.substring(0, my_choose.length() - 1);
        }
        //存储sku信息
        my_specification_id = my_specification_name;
        tvPopPrice.setText("");
        tvChoose.setText("已选:" + my_choose);


        ProductDetailBean.InfoBean info = detailData.getInfo();

        // A selection is complete when the id has no "无" and does not end in "_"; complete ids are
        // matched against spec_private_value_id, while incomplete ones fall back to setInfo and
        // leave skuProductPrice and couponId as they were.
        List<ProductDetailBean.DataBean.PRODUCTHASHBean> product_hash = detailData.getData().getPRODUCT_HASH();
        //不包含无的时候
        if (!my_specification_id.contains("无") &&
                !"_".equals(my_specification_id.substring(my_specification_id.length() - 1, my_specification_id.length()))) {//选中某个属性后

            // Linear search; the first matching entry wins, and the break stops the loop. If
            // nothing matches, the price text stays empty as cleared above.
            for (int i = 0; i < product_hash.size(); i++) {
                String spec_private_value_id = product_hash.get(i).getGoodsinfo().getSpec_private_value_id();
                String price = product_hash.get(i).getGoodsinfo().getPrice();
                String activityprice = product_hash.get(i).getGoodsinfo().getActivityprice();
                if (my_specification_id.equals(spec_private_value_id)) {//当前可用
                    String isspecialoffer = info.getIsspecialoffer();
                    // Assigns the field, so this InitCoupons call and later ones skip coupons for
                    // group-buy goods.
                    ispintuan = info.isIspintuan();
                    if (ispintuan) {
                        if (isSingleBuy) {
                            // The price may be a range such as "19.9-29.9": non-numeric text is
                            // shown raw, and the unit price takes the lower bound, 19.9. Text that
                            // is neither numeric nor a range leaves skuProductPrice unchanged.
                            tvPopPrice.setText(AppUtils2.isNumeric(price) ? AppUtils2.formatPrice(Double.parseDouble(price)) : price);
                            if (AppUtils2.isNumeric(price)) {
                                skuProductPrice = Double.valueOf(price);
                            } else if (price.contains("-")) {
                                String[] priceSplit = price.split("-");
                                if (priceSplit.length > 0) {
                                    skuProductPrice = AppUtils2.isNumeric(priceSplit[0]) ? Double.valueOf(priceSplit[0]) : 0;
                                }
                            }
                        } else {
                            // For group purchase the activity price is parsed directly with no
                            // numeric check.
                            tvPopPrice.setText(AppUtils2.formatPrice(Double.parseDouble(activityprice)));
                            skuProductPrice = Double.parseDouble(activityprice);
                        }
                    } else {
                        if ("1".equals(isspecialoffer)) {//秒杀
                            tvPopPrice.setText(AppUtils2.formatPrice(Double.parseDouble(activityprice)));
                            skuProductPrice = Double.parseDouble(activityprice);
                        } else {
                            tvPopPrice.setText(AppUtils2.isNumeric(price) ? AppUtils2.formatPrice(Double.parseDouble(price)) : price);
                            if (AppUtils2.isNumeric(price)) {
                                skuProductPrice = Double.valueOf(price);
                            } else if (price.contains("-")) {
                                String[] priceSplit = price.split("-");
                                if (priceSplit.length > 0) {
                                    skuProductPrice = AppUtils2.isNumeric(priceSplit[0]) ? Double.valueOf(priceSplit[0]) : 0;
                                }
                            }
                        }
                    }
                    // Runs after skuProductPrice is updated, so the coupon is chosen against the
                    // new unit price.
                    InitCoupons();
                    tvStorage.setText("库存:" + product_hash.get(i).getGoodsinfo().getStorage());
                    String pic_url = product_hash.get(i).getGoodsinfo().getPic_url();
                    // The SKU's own picture is preferred; the product picture is the fallback.
                    if (pic_url != null && !pic_url.equals("")) {
                        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(pic_url, Constants.IMAGE_200_URL), ivGoods);
                    } else {
                        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(info.getPicurl(), Constants.IMAGE_200_URL), ivGoods);
                    }
                    if (onActionClickListener != null) {
                        // The listener gets the readable "、"-joined choice, not the id.
                        onActionClickListener.selectedAttr(my_choose);
                    }
                    break;
                }
            }
        } else {
            //包含无，说明还选中属性不完全
            setInfo(info);
        }
    }

    /**
     * 设置数据
     */
    public void setData(GoodsAttrsBean goodsAttrsBean, ProductDetailBean detailData, String points, double productPrice, int type, boolean isSingleBuy, boolean isShowCar, boolean isShowCoupon) {
        this.goodsAttrsBean = goodsAttrsBean;
        this.detailData = detailData;
        this.points = points;
        this.productPrice = productPrice;
        this.type = type;
        this.isSingleBuy = isSingleBuy;
        this.isShowCar = isShowCar;
        this.isShowCoupon = isShowCoupon;
        // Only the button labels are refreshed; the adapter, attribute list, price, stock and
        // picture keep the data the popup was built with.
        if (isCreat && detailData != null) {
            ProductDetailBean.InfoBean info = detailData.getInfo();
            if (info == null) return;
            setButtonStatus(info);
        }
    }

    /**
     * 取消属性
     *
     * @param names  属性id
     * @param values 属性值
     */
    @Override
    public void uncheckAttribute(String[] names, String[] values) {
        // Builds the same spec id and display text as selectedAttribute; the id is stored, but no
        // price lookup is made.
        String my_specification_name = "";
        String my_choose = "";
        for (int i = 0; i < names.length; i++) {
            if (!values[i].equals("")) {
                my_choose += values[i] + "、";
            }
            my_specification_name += TextUtils.isEmpty(names[i]) ? "无" : names[i] + "_";
        }
        my_specification_name = my_specification_name.substring(0, my_specification_name.length() - 1);
        if (my_choose.length() != 0) {
            my_choose = my_choose.substring(0, my_choose.length() - 1);
        }
        my_specification_id = my_specification_name;
        tvChoose.setText("已选:" + my_choose);
        tvPopPrice.setText("");
        tvCoupons.setVisibility(View.INVISIBLE);
        tvPopUsedCouponPrice.setVisibility(View.GONE);
        // Clearing the coupon state here means an unchecked attribute never carries a coupon into
        // a purchase; skuProductPrice keeps its last value.
        couponId = 0;
        ProductDetailBean.InfoBean info = detailData.getInfo();
        setInfo(info);
        if (onActionClickListener != null) {
            onActionClickListener.uncheckAttr(my_choose);
        }
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void setOnActionClick(OnActionClickListener listener) {
        this.onActionClickListener = listener;
    }

    /**
     * Callbacks receive the quantity, the spec id built from the selections, and couponId (0 when
     * no coupon applies).
     */
    public interface OnActionClickListener {
        //添加购物车
        void addCar(int num, String specificationId, int couponId);

        //立即购买
        void buyNow(int num, String specificationId, int couponId);

        //完成选择
        void onComplete(int num, String specificationId, int couponId);

        /**
         * 选中属性
         *
         * @param attr 属性名字
         */
        void selectedAttr(String attr);

        /**
         * 取消属性
         *
         * @param attr 属性名字
         */
        void uncheckAttr(String attr);
    }

    /**
     * 手动显示
     */
    public void show(View view) {
        // Dims again because every dismissal set alpha back to 1.
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = 0.8f;
            mWindow.setAttributes(lp);
        }
        // The popup is placed at the bottom of the window that holds the given view, spanning its
        // full width with wrapped height.
        if (skuPop != null) skuPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
