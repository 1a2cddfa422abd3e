/*
 * Renders one card per shop on an order-submit screen, with a coupon summary, total price,
 * shipping text, a nested product list and an editable note. mode decides whether the coupon views
 * show and whether the selected coupon is taken off the shown total. Typed notes are written back
 * into the shop beans in getData(), so the submitting code reads them from this adapter's data.
 * Each note field keeps its current TextWatcher in a view tag so that rebinding swaps the watcher
 * instead of stacking them.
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
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.HashMap;
import java.util.List;

public class GroupShopAdapter extends BaseQuickAdapter<OrderSubmitPreviewBean.ShopsBean,
        BaseViewHolder> {

    private int mode;
    private Context context;
    /**
     * Note fields keyed by data index (layout position minus header count); an entry is replaced
     * whenever a holder is bound to that index.
     */
    private HashMap<Integer, EditText> editTexts = new HashMap<>();

    public GroupShopAdapter(Context context, int mode) {
        super(R.layout.item_group_shop_submit, null);
        this.context =context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderSubmitPreviewBean.ShopsBean item) {


        // With BaseViewHolder.setGone, true keeps a view visible and false makes it GONE, so mode
        // 1 shows the coupon views and product count and hides item_shop_name_tv1; any other mode
        // does the opposite.
        if (mode == 1) {
            holder.setGone(R.id.item_add_coupon_tv, true);
            holder.setGone(R.id.item_choose_coupon_ll, true);
            holder.setGone(R.id.item_shop_name_tv1, false);
            holder.setGone(R.id.item_product_num_tv, true);
        } else {
            holder.setGone(R.id.item_add_coupon_tv, false);
            holder.setGone(R.id.item_choose_coupon_ll, false);
            holder.setGone(R.id.item_shop_name_tv1, true);
            holder.setGone(R.id.item_product_num_tv, false);
        }
        holder
                .addOnClickListener(R.id.item_send_style_iv, R.id.item_send_iv, R.id
                        .item_expand_product_tv)
                .addOnClickListener(R.id.item_choose_coupon_ll);
        double gouxianeprice = 0;
        List<OrderSubmitPreviewBean.ShopsBean.Coupons> coupons = item.getCoupons();
        if (coupons == null || coupons.size() == 0) {
            holder.setText(R.id.item_choose_coupon_tv, "无可用优惠券");
        } else {

            // The shop's getPosition() picks the selected coupon from its list, so it must be a
            // valid index whenever the list is non-empty.
            holder.setText(R.id.item_choose_coupon_tv, "满" + AppUtils2.formatPrice(coupons.get
                    (item.getPosition()).getMinusprice()) + "减" +
                    AppUtils2.formatPrice(coupons.get(item.getPosition()).getPrice()));
            gouxianeprice = coupons.get(item.getPosition()).getPrice();
        }

        holder.setText(R.id.item_shop_name_tv, item.getShopname());
        // Only mode 1 subtracts the selected coupon's price, e.g. a total of 100 with a 10 coupon
        // shows 90 while other modes show 100; with no coupons the deduction stays 0.
        holder.setText(R.id.item_shop_price_tv, mode == 1 ? "" + AppUtils2.formatPrice(item
                .getTotal_amount() - gouxianeprice) : "" + AppUtils2.formatPrice(item
                .getTotal_amount()));


        RecyclerView recyclerView = holder.getView(R.id.item_recyclerview);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are turned off so rebinding the nested product list doesn't cross-fade
        // its rows.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        if (item.getProductList() != null && item.getProductList().size() != 0) {
            holder.setText(R.id.item_expand_product_tv, item.getProductList().get(0)
                    .getProduct_count());
        }

        List<OrderSubmitPreviewBean.ShopsBean.ProductListBean> productList = item
                .getProductList();
        recyclerView.setAdapter(new GroupShopInnerAdapter(R.layout.item_group_inner_submit,
                productList, context));

        double shippingfee = item.getShippingfee();
        // A zero fee shows the free-shipping text; otherwise the double is concatenated as is, so
        // 8 shows as "快递 ¥8.0".
        if (shippingfee == 0) {
            holder.setText(R.id.item_send_style_tv, "快递 包邮");
        } else {
            holder.setText(R.id.item_send_style_tv, "快递 ¥" + shippingfee);
        }

        EditText view = holder.getView(R.id.item_ctx_et);
        Object oldWatcher = view.getTag(R.id.item_ctx_et);
        // The watcher stored on the previous bind is removed first; without this, a recycled field
        // would keep writing into the shop it showed before.
        if (oldWatcher instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The field shows this shop's note, not one typed for the holder's previous shop; it is
        // only rewritten when it differs, so typing keeps its cursor.
        if (!view.getText().toString().trim().equals(item.getCtx() == null ? "" : item.getCtx())) {
            view.setText(item.getCtx());
        }
        editTexts.put(holder.getLayoutPosition() - getHeaderLayoutCount(), view);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                final String trim = s.toString().trim();
                // The write is posted to the current thread's looper instead of running inline,
                // and it reads the holder's layout position only when it runs, so the note lands
                // on whichever shop the holder shows at that moment.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getData().get(holder.getLayoutPosition() - getHeaderLayoutCount()).setCtx
                                (trim);
                    }
                });
            }
        };
        editTexts.get(holder.getLayoutPosition() - getHeaderLayoutCount()).addTextChangedListener
                (watcher);
        view.setTag(R.id.item_ctx_et, watcher);


    }
}
