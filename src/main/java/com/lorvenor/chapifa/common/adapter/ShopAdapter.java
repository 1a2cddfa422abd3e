/*
 * Binds one shop block of an order being submitted. The display type decides which sections are
 * visible, and whether the total is money after the chosen coupon or an amount of points. Each
 * block nests its product list and shows the shipping fee. It also keeps a buyer-message field
 * whose text is copied back into the shop item. editTextMap holds each block's message field,
 * keyed by data index. The coupon, points and btn_tc views are child-click targets handled by the
 * base adapter's callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.HashMap;
import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<OrderSubmitModle.DataBean.ShopsBean, BaseViewHolder> {
    public ShopAdapter(Context context, int type) {
        super(R.layout.item_shop_order, null);
        this.context = context;
        this.displayType = type;
    }

    private Context context;
    private int displayType;


    private HashMap<Integer, EditText> editTextMap = new HashMap<>();


    @Override
    protected void convert(final BaseViewHolder holder, final OrderSubmitModle.DataBean.ShopsBean item) {

        // Type 1 shows fl_jf, btn_tc and fl_zd and hides iv_right; any other type does the
        // reverse.
        if (displayType == 1) {
            holder.setGone(R.id.fl_jf, true);
            holder.setGone(R.id.btn_tc, true);
            holder.setGone(R.id.iv_right, false);
            holder.setGone(R.id.fl_zd, true);
        } else {
            holder.setGone(R.id.fl_jf, false);
            holder.setGone(R.id.btn_tc, false);
            holder.setGone(R.id.iv_right, true);
            holder.setGone(R.id.fl_zd, false);
        }

        holder.addOnClickListener(R.id.edit_coupon);
        holder.addOnClickListener(R.id.fl_points);

        holder.addOnClickListener(R.id.btn_tc);

        final List<OrderSubmitModle.DataBean.ShopsBean.Coupons> coupons = item.getCoupons();
        double minusprice = 0.0;
        if (coupons == null || coupons.size() == 0) {
            holder.setText(R.id.tv_coupon, "无可用优惠券");
        } else {
            // item.getPosition() picks the coupon in use and must be a valid index into the list.
            // The label reads 满 threshold 减 discount, and only the discount is kept for the total.
            holder.setText(R.id.tv_coupon, "满" + AppUtils2.formatPrice(coupons.get(item.getPosition()).getMinusprice()) + "减" + AppUtils2.formatPrice(coupons.get(item.getPosition()).getPrice()));
            minusprice = coupons.get(item.getPosition()).getPrice();
        }


        holder.setText(R.id.tv_supply_name, item.getShopname());


        if (displayType == 1) {
            // Type 1 subtracts the chosen coupon's discount, so a total of 100 with a discount of
            // 10 shows 90 as formatted by formatPrice. With no coupons the discount stays 0.0.
            holder.setText(R.id.tv_total_count, "" + AppUtils2.formatPrice(item.getTotal_amount() - minusprice));
        } else {
            // Any type other than 1 shows the full total as points, with no coupon taken off.
            holder.setText(R.id.tv_total_count, AppUtils2.formatPrice(item.getTotal_amount()) + "积分");
        }


        RecyclerView innerView = holder.getView(R.id.rv_inner);
        ((SimpleItemAnimator) innerView.getItemAnimator()).setSupportsChangeAnimations(false);
        innerView.setLayoutManager(new LinearLayoutManager(context));
        if (item.getProductList() != null && item.getProductList().size() != 0) {
            // tv_buy shows the first product's count only when the list has products; otherwise it
            // keeps whatever it showed before.
            holder.setText(R.id.tv_buy, item.getProductList().get(0).getProduct_count());
        }
        List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> productList = item.getProductList();
        // A fresh inner adapter over this shop's products is built on every bind.
        ShopInnerAdapter adapter = new ShopInnerAdapter(R.layout.item_product_goods_list, productList, context);
        innerView.setAdapter(adapter);

        //邮费
        double shippingfee = item.getShippingfee();
        // Only an exact zero fee reads 快递 包邮; any other fee is appended as a double, so 8 shows 快递
        // ¥8.0.
        if (shippingfee == 0.00) {
            holder.setText(R.id.tv_settle_post_postage, "快递 包邮");
        } else {
            holder.setText(R.id.tv_settle_post_postage, "快递 ¥" + shippingfee);
        }
        //买家留言,需要塞到实体类里面去
        final EditText editText = holder.getView(R.id.et_content);
        // The watcher is kept under the et_content tag key, so a rebind can detach the one tied to
        // this holder's earlier shop before any text is set.
        if (editText.getTag(R.id.et_content) instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_content));
        }
        // The field shows this shop's message, not one typed for the holder's previous shop; it is
        // only rewritten when it differs, so typing keeps its cursor.
        if (!editText.getText().toString().trim().equals(item.getCtx() == null ? "" : item.getCtx())) {
            editText.setText(item.getCtx());
        }
        // The key is the data index, which is the layout position minus the header rows; position
        // 3 with one header gives 2.
        editTextMap.put(holder.getLayoutPosition() - getHeaderLayoutCount(), editText);
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String str = s.toString().trim();
                // The write is posted to a Handler on the current thread's looper. The index is
                // worked out when the task runs, from the holder's position at that moment.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getData().get(holder.getLayoutPosition() - getHeaderLayoutCount()).setCtx(str);
                    }
                });
            }

        };
        editText.setTag(R.id.et_content, watcher);
        // The map entry just stored is this same editText, so the watcher is attached to the field
        // bound in this call.
        editTextMap.get(holder.getLayoutPosition() - getHeaderLayoutCount()).addTextChangedListener(watcher);
    }
}
