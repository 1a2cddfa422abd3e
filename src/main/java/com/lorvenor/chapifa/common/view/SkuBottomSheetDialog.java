/*
 * Shows a bottom sheet where the user picks a product's spec combination and quantity, sees the
 * matching price, stock, picture and the best usable shop coupon, and sends quantity, spec id and
 * coupon id to an OnActionClickListener when a buy, cart or confirm button is tapped. setData has
 * to be called before the dialog is first created, because onCreateDialog builds the view only
 * once and initView reads the data stored by setData. SkuAttributeAdapter calls back into
 * selectedAttribute and uncheckAttribute, which rebuild the spec id and refresh price, stock and
 * skuProductPrice. InitCoupons then picks a coupon for skuProductPrice times pop_num, and the
 * quantity buttons in onClick run that same coupon check again.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.GoodsAttrsBean;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.adapter.SkuAttributeAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.home.sku.SKUSelectListener;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SkuBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener, SKUSelectListener {
    public static final String TAG = "SkuBottomSheetDialog";
    private TextView tvPopPrice;
    private TextView tvPopUsedCouponPrice;
    private boolean isShowCar;
    /**
     * Purchase quantity; starts at 1, and the reduce button never takes it below 1.
     */
    private int pop_num = 1;
    /**
     * Underscore-joined value ids of the current selection; stays null until the adapter reports a
     * selection, so the action callbacks can receive null.
     */
    private String my_specification_id;
    private TextView tvStorage;
    private ImageView ivGoods;
    private TextView tvChoose;
    private TextView tvSure;
    private TextView tvAddCar;
    private TextView tvBuyNow;
    private ImageView ivReduce;
    private ImageView ivAdd;
    private TextView tvCount;
    private TextView tvCoupons;
    /**
     * Set by setData and read without a null check in InitCoupons and the selection callbacks, so
     * it must be set before the user can interact with the sheet.
     */
    private ProductDetailBean detailData;
    /**
     * Unit price of the last matched SKU; 0 until a full match is found, and InitCoupons
     * multiplies it by pop_num to test coupon thresholds.
     */
    private double skuProductPrice;
    private String points;
    private GoodsAttrsBean goodsAttrsBean;
    /**
     * Set by initView so setData can tell whether the views already exist and the buttons can be
     * refreshed at once.
     */
    private boolean isCreat;
    /**
     * Only used by setButtonStatus to choose button labels; the shown price comes from detailData
     * instead.
     */
    private double productPrice;
    /**
     * Assigned in selectedAttribute and read by InitCoupons; setInfo and setButtonStatus use local
     * variables of the same name and leave this field unchanged.
     */
    private boolean ispintuan;
    private int type;
    private boolean isSingleBuy = true;
    /**
     * Scratch list that every getCoponsRange call clears and refills.
     */
    List<ProductCoponModel.DataBean> couponsList = new ArrayList<>();
    private boolean isShowCoupon;
    /**
     * Coupon passed to every action callback; 0 means no coupon applies.
     */
    private int couponId;
    /**
     * Picks a coupon for the current total and shows the after-coupon price; e.g. skuProductPrice
     * 120 and pop_num 2 give a total of 240, so a coupon "spend 200 save 30" qualifies and the
     * shown price is 120 - 30 = 90.
     */
    private void InitCoupons() {
        List<ProductCoponModel.DataBean> coupon = detailData.getCoupon();
        // For group-buy products or products with no coupons, returns without touching the coupon
        // views, so they keep their current state.
        if (ispintuan || coupon == null || coupon.size() <= 0)
            return;
        ProductCoponModel.DataBean dataBean = getCoponsRange(coupon, skuProductPrice * pop_num);
        if (dataBean != null && isShowCoupon) {
            tvCoupons.setVisibility(View.VISIBLE);
            couponId = dataBean.getCouponId();
            double minusprice = dataBean.getMinusprice();
            double price = dataBean.getPrice();
            // The discount is taken from the single-unit price, not from the total used for the
            // threshold check.
            double used = skuProductPrice - price;
            Logger.logLongMessage("券后价格", "used:" + used);
            tvPopUsedCouponPrice.setVisibility(View.VISIBLE);
            tvPopUsedCouponPrice.setText(
                    SpanFactory.create(getContext(), "券后").append("¥" + AppUtils2.formatPrice(used))
                            .setForegroundColor(getResources().getColor(R.color.colorPrimary)).build()
            );
            tvCoupons.setText(
                    SpanFactory.create(getContext(), "当前商品可使用 ").append("满" + AppUtils2.formatPrice(minusprice) + "减" + AppUtils2.formatPrice(price)).setForegroundColor(getResources().getColor(R.color.colorPrimary))
                            .append(" 店铺优惠券").setForegroundColor(getResources().getColor(R.color.text_black_gray3)).build()
            );
        } else {
            // Resetting couponId here makes later callbacks report no coupon once the total drops
            // below every threshold.
            tvCoupons.setVisibility(View.INVISIBLE);
            tvPopUsedCouponPrice.setVisibility(View.GONE);
            couponId = 0;
        }
    }
    /**
     * Works in two passes: first it collects, in list order, every coupon whose threshold is at or
     * below price, then it walks that list from the end and returns the first one still under its
     * use limit. With thresholds [100, 200, 300] and price 250 it collects [100, 200] and tries
     * 200 first; if 200's use_count has reached its limitnum, it falls back to 100. It returns
     * null when nothing qualifies.
     */
    private ProductCoponModel.DataBean getCoponsRange(List<ProductCoponModel.DataBean> productList, double price) {
        couponsList.clear();
        for (int i = 0; i < productList.size(); i++) {
            ProductCoponModel.DataBean data = productList.get(i);
            double minusprice = data.getMinusprice();
            if (price >= minusprice) {
                couponsList.add(data);
            }
        }
        // couponsList is a field created at construction, so only the size check decides this
        // branch.
        if (couponsList != null && couponsList.size() > 0) {
            for (int i = couponsList.size() - 1; i >= 0; i--) {
                ProductCoponModel.DataBean data = couponsList.get(i);
                double minusprice = data.getMinusprice();
                int limitnum = data.getLimitnum();
                int use_count = data.getUse_count();
                if (price >= minusprice && use_count < limitnum) {
                    return data;
                }
            }
        }
        return null;
    }
    /**
     * Runs once per dialog instance, from onCreateDialog, and reads the fields set by setData.
     */
    private void initView(View view) {
        Logger.logLongMessage(TAG, "initView");
        isCreat = true;
        ivGoods = view.findViewById(R.id.iv_sku_img);
        tvPopPrice = view.findViewById(R.id.tv_pop_price);
        tvPopUsedCouponPrice = view.findViewById(R.id.tv_pop_used_coupon_price);
        tvStorage = view.findViewById(R.id.tv_pop_count);
        tvChoose = view.findViewById(R.id.tv_choose);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // When goodsAttrsBean is null, the adapter gets the current attributes and stockGoods
        // values, which are null on first creation.
        if (goodsAttrsBean != null) {
            attributes = goodsAttrsBean.getAttributes();
            stockGoods = goodsAttrsBean.getStockGoods();
        }
        SkuAttributeAdapter attributeAdapter = new SkuAttributeAdapter(getContext(), attributes, stockGoods);
        attributeAdapter.setSelectionListener(this);
        recyclerView.setAdapter(attributeAdapter);
        View cphb_couponprice = view.findViewById(R.id.cphb_couponprice);
        // The after-coupon price block is shown only when no points value was given.
        if (TextUtils.isEmpty(points)) {
            cphb_couponprice.setVisibility(View.VISIBLE);
        } else {
            cphb_couponprice.setVisibility(View.GONE);
        }
        tvCount = (TextView) view.findViewById(R.id.tv_pop_buy_num);
        tvCoupons = (TextView) view.findViewById(R.id.tv_pop_hongbao);
        tvSure = view.findViewById(R.id.tv_sure);
        tvAddCar = view.findViewById(R.id.tv_addcart);
        tvBuyNow = view.findViewById(R.id.tv_buynow);
        ivReduce = view.findViewById(R.id.iv_reduce);
        ivAdd = view.findViewById(R.id.iv_add);
        view.findViewById(R.id.iv_delete).setOnClickListener(this);
        tvAddCar.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // A missing info object leaves price, stock, picture and button labels at their layout
        // defaults.
        if (detailData != null) {
            ProductDetailBean.InfoBean infoBean = detailData.getInfo();
            if (infoBean == null)
                return;
            setInfo(infoBean);
            setButtonStatus(infoBean);
        }
    }
    /**
     * With no stored user id it opens LoginActivity and returns without changing any button.
     * Otherwise isShowCar decides between the cart/buy-now pair and the single confirm button, and
     * the labels depend on group-buy mode, single-buy mode, coupons and type.
     */
    private void setButtonStatus(ProductDetailBean.InfoBean infoBean) {
        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        List<ProductCoponModel.DataBean> coupon = detailData.getCoupon();
        boolean ispintuan = infoBean.isIspintuan();
        if (isShowCar) {
            tvAddCar.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            tvAddCar.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.GONE);
        }
        if (ispintuan) {
            if (isSingleBuy) {
                tvSure.setText("单独购买");
            } else {
                tvSure.setText("拼团购买");
            }
        } else {
            if (coupon != null && coupon.size() > 0 && isShowCoupon) {
                // getCoponsRange returns only coupons whose threshold is at or below productPrice,
                // so the "确定" branch below is reached only when productPrice is 0 or negative.
                ProductCoponModel.DataBean dataBean = getCoponsRange(coupon, productPrice);
                // When no coupon qualifies, the labels are left as they were and couponId keeps
                // its previous value.
                if (dataBean != null) {
                    couponId = dataBean.getCouponId();
                    double minusprice = dataBean.getMinusprice();
                    if (!(productPrice > 0 && productPrice >= minusprice)) {
                        tvSure.setText("确定");
                        tvBuyNow.setText("立即购买");
                    } else {
                        // The coupon-purchase label is used only when type is 1; otherwise the
                        // confirm button keeps a plain label and tvBuyNow is left unchanged.
                        if (type == 1) {
                            tvSure.setText("领券购买");
                            tvBuyNow.setText("领券购买");
                        } else {
                            tvSure.setText("确定");
                        }
                    }
                }
            } else {
                tvSure.setText("确定");
                tvBuyNow.setText("立即购买");
            }
        }
    }
    /**
     * Shows the product-level stock, price and picture that are used before a full SKU match.
     * Special-offer items that are not group-buy show the formatted activity price; all others
     * show the data price string unformatted.
     */
    private void setInfo(ProductDetailBean.InfoBean infoBean) {
        boolean ispintuan = infoBean.isIspintuan();
        String isspecialoffer = infoBean.getIsspecialoffer();
        int storage = infoBean.getStorage();
        tvStorage.setText("库存:" + storage);
        if (ispintuan) {
            String price = detailData.getData().getPrice();
            tvPopPrice.setText(price);
        } else {
            if ("1".equals(isspecialoffer)) {
                tvPopPrice.setText("" + AppUtils2.formatPrice(detailData.getInfo().getActivityprice()));
            } else {
                String price = detailData.getData().getPrice();
                tvPopPrice.setText(price);
            }
        }
        // Loads at the 100 size, while a matched SKU in selectedAttribute loads at the 200 size.
        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(infoBean.getPicurl(), Constants.IMAGE_100_URL), ivGoods);
    }
    private List<GoodsAttrsBean.AttributesBean> attributes;
    private List<GoodsAttrsBean.StockGoodsBean> stockGoods;
    private OnActionClickListener onActionClickListener;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog dialog;

    /**
     * Relies on mBehavior, which exists only after onCreateDialog has run.
     */
    public void doclick(View view) {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.iv_reduce:
                // At 1 this is a no-op; reaching 1 from above switches the reduce icon to a
                // separate drawable that marks the lower bound.
                if (pop_num == 1) {
                    return;
                } else {
                    pop_num--;
                    if (pop_num == 1) {
                        ivReduce.setImageDrawable(getResources().getDrawable(R.drawable.product_selected_num_reduce2));
                    } else {
                        ivReduce.setImageDrawable(getResources().getDrawable(R.drawable.product_selected_num_reduce));
                    }
                    tvCount.setText("" + pop_num);
                    // The coupon is re-evaluated because the threshold is compared with
                    // skuProductPrice times pop_num.
                    InitCoupons();
                }
                break;
            case R.id.iv_add:
                // No upper bound or stock check is applied to the quantity here.
                pop_num++;
                ivReduce.setImageDrawable(getResources().getDrawable(R.drawable.product_selected_num_reduce));
                tvCount.setText("" + pop_num);
                InitCoupons();
                break;
            case R.id.tv_sure:
                // Each action passes the current quantity, the spec id (possibly null) and
                // couponId (0 for none).
                if (onActionClickListener != null)
                    onActionClickListener.onComplete(pop_num, my_specification_id, couponId);
                break;
            case R.id.tv_addcart:
                if (onActionClickListener != null)
                    onActionClickListener.addCar(pop_num, my_specification_id, couponId);
                break;
            case R.id.tv_buynow:
                if (onActionClickListener != null)
                    onActionClickListener.buyNow(pop_num, my_specification_id, couponId);
                break;
            default:
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is cached, so showing the fragment again reuses the same view and selection,
        // and initView does not run again.
        if (dialog == null) {
            dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            View view = View.inflate(getContext(), R.layout.sku_layout, null);
            initView(view);
            dialog.setContentView(view);
            dialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(R.color.translate));
            setCancelable(true);
            // The content's parent is the bottom-sheet container only after setContentView, so
            // this line must come after it.
            mBehavior = BottomSheetBehavior.from((View) view.getParent());
        }
        return dialog;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The sheet opens fully expanded and skips the collapsed state; onCreateDialog has already
        // run, so mBehavior is set.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setSkipCollapsed(true);
    }

    @Override
    public void uncheckAttribute(String[] values, String[] names) {
        String mSpecification_id = "";
        String nStr = "";
        for (int i = 0; i < values.length; i++) {
            if (!names[i].equals("")) {
                nStr += names[i] + "、";
            }
            mSpecification_id += TextUtils.isEmpty(values[i]) ? "无" : values[i] + "_";
        }
        mSpecification_id = mSpecification_id.substring(0, mSpecification_id.length() - 1);
        nStr = nStr.length() != 0 ? nStr.substring(0, nStr.length() - 1) : nStr;
        my_specification_id = mSpecification_id;
        tvChoose.setText("已选:" + nStr);
        // The price and coupon views are cleared first, then setInfo restores the product-level
        // price, stock and picture; skuProductPrice keeps its last matched value.
        tvPopPrice.setText("");
        tvCoupons.setVisibility(View.INVISIBLE);
        tvPopUsedCouponPrice.setVisibility(View.GONE);
        couponId = 0;
        setInfo(detailData.getInfo());

        if (onActionClickListener != null)
            onActionClickListener.uncheckAttr(nStr);
    }

    @Override
    public void selectedAttribute(String[] values, String[] names) {
        String mSpecification_id = "";
        String nStr = "";
        for (int i = 0; i < values.length; i++) {
            if (!names[i].equals("")) {
                nStr += names[i] + "、";
            }
            mSpecification_id += TextUtils.isEmpty(values[i]) ? "无" : values[i] + "_";
        }
        mSpecification_id = mSpecification_id.substring(0, mSpecification_id.length() - 1);
        nStr = nStr.length() != 0 ? nStr.substring(0, nStr.length() - 1) : nStr;
        my_specification_id = mSpecification_id;
        tvPopPrice.setText("");
        tvChoose.setText("已选:" + nStr);
        ProductDetailBean.InfoBean infoBean = detailData.getInfo();
        List<ProductDetailBean.DataBean.PRODUCTHASHBean> product_hash = detailData.getData().getPRODUCT_HASH();
        // Falls back to product-level info when any value is empty; values ["12",""] give "12_无",
        // which trims to "12_", so the trailing underscore check catches an empty last value whose
        // "无" marker was removed.
        if (mSpecification_id.contains("无") || "_".equals(mSpecification_id.substring(mSpecification_id.length() - 1, mSpecification_id.length()))) {
            setInfo(infoBean);
        } else {
            for (int i = 0; i < product_hash.size(); i++) {
                String spec_private_value_id = product_hash.get(i).getGoodsinfo().getSpec_private_value_id();
                String price = product_hash.get(i).getGoodsinfo().getPrice();
                String activityprice = product_hash.get(i).getGoodsinfo().getActivityprice();
                if (mSpecification_id.equals(spec_private_value_id)) {
                    String isspecialoffer = infoBean.getIsspecialoffer();
                    ispintuan = infoBean.isIspintuan();
                    // Group-buy uses the plain price for single buying and the activity price for
                    // group buying; other products use the activity price only when marked as a
                    // special offer.
                    if (ispintuan) {
                        if (isSingleBuy) {
                            tvPopPrice.setText(AppUtils2.isNumeric(price) ? AppUtils2.formatPrice(Double.parseDouble(price)) : price);
                            if (AppUtils2.isNumeric(price)) {
                                skuProductPrice = Double.valueOf(price);
                            } else if (price.contains("-")) {
                                String[] split = price.split("-");
                                if (split.length > 0) {
                                    String s = split[0];
                                    skuProductPrice = AppUtils2.isNumeric(s) ? Double.valueOf(s) : 0;
                                }
                            }
                        } else {
                            // Double.parseDouble throws NumberFormatException if activityprice is
                            // not numeric.
                            tvPopPrice.setText(AppUtils2.formatPrice(Double.parseDouble(activityprice)));
                            skuProductPrice = Double.parseDouble(activityprice);
                        }
                    } else {
                        if ("1".equals(isspecialoffer)) {
                            tvPopPrice.setText(AppUtils2.formatPrice(Double.parseDouble(activityprice)));
                            skuProductPrice = Double.parseDouble(activityprice);
                        } else {
                            tvPopPrice.setText(AppUtils2.isNumeric(price) ? AppUtils2.formatPrice(Double.parseDouble(price)) : price);
                            if (AppUtils2.isNumeric(price)) {
                                skuProductPrice = Double.valueOf(price);
                            } else if (price.contains("-")) {
                                String[] split = price.split("-");
                                if (split.length > 0) {
                                    String s = split[0];
                                    skuProductPrice = AppUtils2.isNumeric(s) ? Double.valueOf(s) : 0;
                                }
                            }
                        }
                    }
                    // Must run after skuProductPrice is updated, because the coupon check uses it.
                    InitCoupons();
                    tvStorage.setText("库存:" + product_hash.get(i).getGoodsinfo().getStorage());
                    String pic_url = product_hash.get(i).getGoodsinfo().getPic_url();
                    // The SKU's own picture is preferred, and the product picture is used when the
                    // SKU has none.
                    if (pic_url != null && !pic_url.equals("")) {
                        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(pic_url, Constants.IMAGE_200_URL), ivGoods);
                    } else {
                        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(infoBean.getPicurl(), Constants.IMAGE_200_URL), ivGoods);
                    }
                    if (onActionClickListener != null)
                        onActionClickListener.selectedAttr(nStr);
                    // Stops at the first matching entry; if no entry matches, the price view stays
                    // blank and selectedAttr is not called.
                    return;
                }
            }
        }
    }

    /**
     * @param goodsAttrsBean  规则属性
     * @param detailData      商品信息
     * @param points          积分
     * @param productPrice    商品价格
     * @param type            为1时显示领券购买
     * @param isSingleBuy     单独购买
     * @param isShowCar       显示加入购物车和立即购买按钮
     * @param isShowCoupon    显示优惠券提示
     */
    public void setData(GoodsAttrsBean goodsAttrsBean, ProductDetailBean detailData, String points, double
            productPrice, int type, boolean isSingleBuy, boolean isShowCar, boolean isShowCoupon) {
        // Only stores values; when called after the view exists, it refreshes just the buttons,
        // not the attribute list, price or coupons.
        this.goodsAttrsBean = goodsAttrsBean;
        this.detailData = detailData;
        this.points = points;
        this.productPrice = productPrice;
        this.type = type;
        this.isSingleBuy = isSingleBuy;
        this.isShowCar = isShowCar;
        this.isShowCoupon = isShowCoupon;
        if (isCreat && detailData != null) {
            ProductDetailBean.InfoBean infoBean = detailData.getInfo();
            if (infoBean == null)
                return;
            setButtonStatus(infoBean);
        }
    }

    public void setOnActionClick(OnActionClickListener onActionClickListener) {
        // With no listener set, button taps and selection changes are not reported anywhere.
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * selectedAttr receives the "、"-joined names only after a full SKU match, and uncheckAttr
     * receives them after every deselection.
     */
    public interface OnActionClickListener {
        void buyNow(int num, String specification_id, int couponId);
        void addCar(int num, String specification_id, int couponId);
        void onComplete(int num, String specification_id, int couponId);
        void selectedAttr(String attrs);
        void uncheckAttr(String attrs);
    }

}
