/*
 * Binds each shop of the shopping cart as a card holding the shop checkbox, coupon text, checked
 * totals and its own nested list of products. Products are grouped by product id with
 * buildProductGroups, and each group becomes a map whose "data" entry holds the group's products
 * as JSON; a ShopCarItem2Adapter shows these groups. A quantity button click in that nested list
 * parses the group's JSON and changes the first product's count within sale-unit and stock limits.
 * The new count is written back to the JSON and to the shop's flat product list, then reported
 * through OnProductChangeListener. Changes raised inside the nested adapter go to the same
 * listener along with the shop's current position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAdapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean, BaseViewHolder> {

    private Context context;
    /**
     * Single receiver set through setOnProductChangeListener; while it is null, counts are still
     * changed in the beans but nothing is reported.
     */
    private OnProductChangeListener listener;
    public interface OnProductChangeListener {
        /**
         * groupPosition is the shop's adapter position and childPosition an index into that shop's
         * getProductList(); the last two slots carry whatever each call site in convert passes.
         */
        void onProductChanged(int groupPosition, int childPosition, boolean isGroupChecked, int count, int totalCount);
    }

    public ShoppingAdapter(int layoutResId, List<ShopCarListBean.ShopsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Rebinds the whole shop card, so convert runs again and builds a fresh nested adapter from
     * the current beans.
     */
    public void refreshItem(int groupPosition, boolean isChildrenChange) {
        notifyItemChanged(groupPosition);
    }
    @Override
    protected void convert(final BaseViewHolder holder, ShopCarListBean.ShopsBean item) {
        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.qm_card);
        qmuiLinearLayout.setRadiusAndShadow(0, 1, 0.4f);
        holder.setText(R.id.tv_shop_name, item.getShopname());
        RecyclerView childRv = holder.getView(R.id.rv_view);
        // A new layout manager and nested adapter are made on every bind, so nothing from a
        // recycled card's previous shop carries over.
        childRv.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator)childRv.getItemAnimator()).setSupportsChangeAnimations(false);
        List<ShopCarListBean.ShopsBean.ProductListBean> products = item.getProductList();
        // 将产品按 pid 分组
        List<Map<String, String>> groupedProducts = buildProductGroups(products);
        // The nested adapter gets both the grouped maps and the flat list; the click handler below
        // updates both so they agree on the count.
        ShopCarItem2Adapter childAdapter = new ShopCarItem2Adapter(context, groupedProducts, products);
        childAdapter.setListener(new ShopCarItem2Adapter.OnCartChangeListener() {
            @Override
            public void onCartItemChanged(int productIndex, boolean isProductChecked, int storeStatus, int quantity) {
                if (listener != null) {
                    // getAdapterPosition is read when the event fires, not at bind time, so the
                    // shop index follows moved rows; it is RecyclerView.NO_POSITION (-1) once the
                    // card has left the adapter. storeStatus and quantity fill the count and
                    // totalCount slots.
                    listener.onProductChanged(holder.getAdapterPosition(), productIndex, isProductChecked, storeStatus, quantity);
                }
            }
        });
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter,  View view, int position) {
                // The group's products exist only as JSON in the "data" entry, so each click
                // parses them again; the first entry stands for the whole group.
                Map<String,String> map = childAdapter.getData().get(position);
                List<ShopCarListBean.ShopsBean.ProductListBean> productListBeans = (List<ShopCarListBean.ShopsBean.ProductListBean>) GsonUtils.parseJsonType(map.get("data"),
                        new TypeToken<ArrayList<ShopCarListBean.ShopsBean.ProductListBean>>() {
                        }.getType()
                );
                ShopCarListBean.ShopsBean.ProductListBean bean = productListBeans.get(0);
                boolean isProductChecked = bean.isCheckbox();
                int sale_type = bean.getSale_type();
                int sale_num = bean.getSale_num();
                String product_count = bean.getProduct_count();
                int storage = bean.getStorage();
                // product_count is kept as a string; Integer.valueOf throws NumberFormatException
                // if it is null or not a whole number.
                int newCount = Integer.valueOf(product_count);
                switch (view.getId()) {
                    case R.id.btn_add:
                        // With sale_type 1 the count moves in steps of sale_num, otherwise by one.
                        // Example: count 10, sale_num 5, storage 12 gives 15, which exceeds
                        // storage, so a toast is shown and nothing is changed or reported.
                        if (sale_type == 1) {
                            newCount += sale_num;
                        } else {
                            newCount++;
                        }
                        if (newCount > storage) {
                            ToastUtils.show("所选数量超过库存");
                            return;
                        }
                        break;
                    case R.id.btn_jian:
                        // Example with sale_type 1 and sale_num 5: count 12 becomes 7 and passes;
                        // count 5 stays 5 because it is not above sale_num, passes the check and
                        // is written back unchanged; count 3 stays 3 and is refused below. Without
                        // sale_type 1, count 1 stays 1 and also passes.
                        if (sale_type == 1) {
                            if (newCount > sale_num) {
                                newCount = newCount - sale_num;
                            }
                        } else {
                            if (newCount > 1) {
                                newCount--;
                            }
                        }
                        if (sale_type == 1) {
                            if (newCount < sale_num) {
                                ToastUtils.show("不能在减了");
                                return;
                            }
                        } else {
                            if (newCount <= 0) {
                                ToastUtils.show("不能在减了");
                                return;
                            }
                        }
                        break;
                }
                // Only the group's first product changes; re-serializing the list into the map
                // lets the next click parse the new count.
                bean.setProduct_count(newCount + "");
                map.put("data", new Gson().toJson(productListBeans));
                // bean is the first product of its pid group, so the first match in the flat list
                // is the same cart row. Its index there, not the group position, goes to the
                // listener, which indexes getProductList() with it.
                int productIndex = position;
                for (int i = 0; i < products.size(); i++) {
                    if (TextUtils.equals(products.get(i).getProduct_id(), bean.getProduct_id())) {
                        products.get(i).setProduct_count(newCount + "");
                        productIndex = i;
                        break;
                    }
                }
                // Only the group row in the nested list is redrawn; the shop card and its totals
                // are not rebound here.
                childAdapter.notifyItemChanged(position);
                if (listener != null) {
                    // On this path the fourth argument is always 1 and the fifth is the new count.
                    listener.onProductChanged(holder.getAdapterPosition(), productIndex, isProductChecked, 1, newCount);
                }
            }
        });
        childRv.setAdapter(childAdapter);
        holder.setChecked(R.id.iv_shop_checked, item.isCheckbox());
        // With coupons, ll_promotion is shown (setGone true means visible) and every coupon is
        // listed as 满 getMinusprice 减 getPrice, comma-separated after the fixed prefix; two
        // coupons (100, 10) and (200, 30) give 单笔订单满100减10, 满200减30, with the numbers as
        // AppUtils2.formatPrice renders them.
        if (item.getCoupons() != null && item.getCoupons().size() != 0) {
            holder.setGone(R.id.ll_promotion, true);
            //显示优惠信息
            String formattedPriceStr = "单笔订单";
            for (int i = 0; i < item.getCoupons().size(); i++) {
                ShopCarListBean.ShopsBean.Coupons coupons = item.getCoupons().get(i);
                String value = "满" + AppUtils2.formatPrice(coupons.getMinusprice()) + "减" + AppUtils2.formatPrice(coupons.getPrice());
                if (i == item.getCoupons().size() - 1) {
                    formattedPriceStr += value;
                } else {
                    formattedPriceStr += value + ", ";
                }
            }
            holder.setText(R.id.acti_items, formattedPriceStr);
        } else {
            holder.setGone(R.id.ll_promotion, false);
        }
        // These ids become child clicks of this outer adapter, handled by whatever
        // OnItemChildClickListener its owner sets.
        holder.addOnClickListener(R.id.iv_shop_checked, R.id.tv_shop_name, R.id.ll_promotion);
        // An empty or null check summary falls back to zero kinds and zero pieces.
        holder.setText(R.id.tv_desc, TextUtils.isEmpty(item.getItemCheckCount()) ? "共0种0件" : item.getItemCheckCount())
                .setText(R.id.tv_total_price, "¥" + AppUtils2.formatPrice(item.getItemCheckPrice().doubleValue()));
    }

    /**
     * 将产品按 pid 分组
     */
    public List<Map<String, String>> buildProductGroups(List<ShopCarListBean.ShopsBean.ProductListBean> products) {
        // LinkedHashMap keeps pids in the order they first appear, so groups follow cart order.
        // Example: products with ids A, B, A give two maps, pid A with data [p0, p2] and pid B
        // with data [p1]. A null or empty list yields an empty result.
        Map<String, List<ShopCarListBean.ShopsBean.ProductListBean>> pidMap = new LinkedHashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                ShopCarListBean.ShopsBean.ProductListBean product = products.get(i);
                String pid = product.getProduct_id(); // 商品id
                List<ShopCarListBean.ShopsBean.ProductListBean> childList = pidMap.get(pid);
                if (null == childList) childList = new ArrayList<>();
                childList.add(product);
                pidMap.put(pid, childList);
            }
        }
        // 组装数据
        Iterator<Map.Entry<String, List<ShopCarListBean.ShopsBean.ProductListBean>>> it = pidMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<ShopCarListBean.ShopsBean.ProductListBean>> entry = it.next();
            String key = entry.getKey();
            List<ShopCarListBean.ShopsBean.ProductListBean> value = entry.getValue();
            Map<String, String> map = new LinkedHashMap<>();
            map.put("pid", key);
            Gson gson = new Gson();
            String s = gson.toJson(value);
            map.put("data", s);
            list.add(map);
        }
        return list;
    }

    /**
     * Replaces any earlier listener; every card reads the field when an event fires, so cards
     * already bound use the new one too.
     */
    public void setOnProductChangeListener(OnProductChangeListener listener) {
        this.listener = listener;
    }
}
