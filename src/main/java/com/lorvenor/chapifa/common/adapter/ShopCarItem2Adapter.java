/*
 * Binds one cart row that groups the variants of a product. Each row is a map whose "data" entry
 * holds those variants as a JSON array. The header shows the first variant, and a group checkbox
 * stays ticked only while every variant is selected. A nested ShopCarItem3Adapter lists the
 * variants with add, subtract and select buttons. Changes to count or selection go to the
 * OnCartChangeListener, tagged with an operate code and the variant's index in productList, which
 * indexOfGood looks up by good id. Tapping the image or title opens ProductdetailsActivity with
 * the product id and adordersn.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCarItem2Adapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private final Context context;
    /**
     * Flat product list used only to turn a good id into the index passed to the listener.
     */
    private final List<ShopCarListBean.ShopsBean.ProductListBean> productList;
    /**
     * Optional; while it is null, count and selection changes stay inside this adapter.
     */
    private OnCartChangeListener listener;

    public void setListener(OnCartChangeListener listener) {
        this.listener = listener;
    }

    public ShopCarItem2Adapter(Context context, List<Map<String, String>> data, List<ShopCarListBean.ShopsBean.ProductListBean> productList) {
        super(R.layout.shop_car_item_2, data);
        this.context = context;
        this.productList = productList;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Map<String, String> item) {
        // The JSON is parsed afresh on every bind. Edits to dataList therefore last only if they
        // are written back into the map, as the group checkbox does.
        final List<ShopCarListBean.ShopsBean.ProductListBean> dataList = JsonUtils.parseJsonType(item.get("data"), new TypeToken<ArrayList<ShopCarListBean.ShopsBean.ProductListBean>>() {
        }.getType());
        // An empty or unparseable "data" value returns at once and leaves the recycled views as
        // they were last bound.
        if (dataList == null || dataList.size() == 0) return;
        final ShopCarListBean.ShopsBean.ProductListBean product = dataList.get(0);
        final String product_attr = product.getProduct_attr();
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(product.getProduct_img(), Constants.IMAGE_300_URL), (ImageView) holder.getView(R.id.iv_shop));
        holder.setText(R.id.tv_title, product.getProduct_name());
        holder.setText(R.id.pic, product.getProduct_attr());
        // The order price is a string parsed as a double, so a non-numeric value throws
        // NumberFormatException.
        holder.setText(R.id.tv_price, "¥" + AppUtils2.formatPrice(Double.valueOf(product.getOrder_price()).doubleValue())).setText(R.id.tv_oldprice, "原价:¥" + AppUtils2.formatPrice(product.getPrice()));
        holder.setText(R.id.tv_num, product.getProduct_count());
        // The group box ends up ticked only if every variant is ticked. The first unticked one
        // clears it and stops the loop, so [true, false, true] gives unticked.
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isCheckbox()) {
                holder.setChecked(R.id.cb_select, false);
                break;
            } else {
                holder.setChecked(R.id.cb_select, true);
            }
        }
        // Given how setGone works here, the check view shows only when the group has exactly one
        // variant with empty attribute text. Several variants, or one variant with an attribute,
        // hide it.
        if (dataList.size() > 1) {
            holder.setGone(R.id.check, false);
        } else {
            if (TextUtils.isEmpty(product_attr)) {
                holder.setGone(R.id.check, true);
            } else {
                holder.setGone(R.id.check, false);
            }
        }
        // The divider is hidden on the last row and shown on every other row.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.view_line, false);
        } else {
            holder.setGone(R.id.view_line, true);
        }
        // These buttons are registered as child clicks, so the item-child click listener set on
        // this adapter receives them.
        holder.addOnClickListener(R.id.btn_add, R.id.btn_jian);
        holder.getView(R.id.iv_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // The product id string is converted to an Integer, so a non-numeric id throws
                // NumberFormatException when the image is tapped.
                intent.putExtra("id", Integer.valueOf(product.getProduct_id()));
                intent.putExtra("adordersn", product.getAdordersn());
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", Integer.valueOf(product.getProduct_id()));
                intent.putExtra("adordersn", product.getAdordersn());
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.cb_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked returns
                // the new state, which is then copied to every variant.
                boolean checked = ((CheckBox) holder.getView(R.id.cb_select)).isChecked();
                //更新组状态
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setCheckbox(checked);
                }
                // Writing the list back as JSON keeps the new state through the next bind, and
                // notifyItemChanged rebinds the row from it.
                item.put("data", new Gson().toJson(dataList));
                notifyItemChanged(holder.getLayoutPosition());
                if (listener != null) {
                    int goodsItemIndex = indexOfGood(productList, product.getGood_id());
                    // Operate code 3 marks a whole-group selection; num is 0 here.
                    listener.onCartItemChanged(goodsItemIndex, checked, 3, 0);
                }
            }
        });
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no attribute text the sub-list gets null and shows no variant rows. Otherwise it
        // shares the dataList objects, so child edits change the same beans.
        final ShopCarItem3Adapter adapter = new ShopCarItem3Adapter((dataList.size() < 1 || TextUtils.isEmpty(product_attr)) ? null : dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                ShopCarListBean.ShopsBean.ProductListBean listBean = adapter.getData().get(position);
                String good_id = listBean.getGood_id();
                boolean isCheckbox = listBean.isCheckbox();
                int sale_type = listBean.getSale_type();
                int sale_num = listBean.getSale_num();
                String product_count = listBean.getProduct_count();
                int storage = listBean.getStorage();
                // The stored count is a string, so a non-numeric value throws
                // NumberFormatException before any button is handled.
                int goodsNum = Integer.valueOf(product_count);
                switch (view.getId()) {
                    case R.id.btn_add:
                        int num = 0;
                        // With sale_type 1 the count steps by sale_num, so 10 with sale_num 5
                        // becomes 15; otherwise 10 becomes 11. A result above storage shows a
                        // toast and returns before anything changes.
                        if (sale_type == 1) {
                            num = goodsNum + sale_num;
                        } else {
                            num = goodsNum + 1;
                        }
                        if (num > storage) {
                            ToastUtils.show("所选数量超过库存");
                            return;
                        }
                        listBean.setProduct_count(num + "");
                        if (listener != null) {
                            int goodsItemIndex = indexOfGood(productList, good_id);
                            listener.onCartItemChanged(goodsItemIndex, isCheckbox, 1, num);
                        }
                        break;
                    case R.id.btn_jian:
                        // Subtracting uses the same step. With sale_type 1 and sale_num 5, 10
                        // becomes 5; otherwise 3 becomes 2, while 1 stays 1 and is stored
                        // unchanged.
                        if (sale_type == 1 ? goodsNum > sale_num : goodsNum > 1) {
                            goodsNum = sale_type == 1 ? goodsNum - sale_num : goodsNum - 1;
                        }
                        if (sale_type == 1 ? goodsNum < sale_num : goodsNum <= 0) {
                            ToastUtils.show("不能在减了");
                            return;
                        }
                        listBean.setProduct_count(goodsNum + "");
                        if (listener != null) {
                            int goodsItemIndex = indexOfGood(productList, good_id);
                            listener.onCartItemChanged(goodsItemIndex, isCheckbox, 1, goodsNum);
                        }
                        break;
                    case R.id.cb_select:
                        // The stored flag is toggled, and the child checkbox is redrawn from it.
                        // Operate code 2 reports a single-variant selection together with the
                        // current count.
                        isCheckbox = !isCheckbox;
                        listBean.setCheckbox(isCheckbox);
                        if (listener != null) {
                            int goodsItemIndex = indexOfGood(productList, good_id);
                            listener.onCartItemChanged(goodsItemIndex, isCheckbox, 2, goodsNum);
                        }
                        // The group box is recomputed after the toggle: it is cleared at the first
                        // unselected variant and ticked only when all are selected.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (!adapter.getData().get(i).isCheckbox()) {
                                holder.setChecked(R.id.cb_select, false);
                                return;
                            }
                        }
                        holder.setChecked(R.id.cb_select, true);
                        break;
                }
                // Rebinds the tapped variant so its count and checkbox show the updated bean.
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Searches the list in order by good id. When nothing matches it returns 0, the same value as
     * a match at the first index. An entry with a null good id throws NullPointerException.
     */
    public int indexOfGood(List<ShopCarListBean.ShopsBean.ProductListBean> data, String goodId) {
        for (int i = 0; i < data.size(); i++) {
            ShopCarListBean.ShopsBean.ProductListBean item = data.get(i);
            if (item.getGood_id().equals(goodId)) return i;
        }
        return 0;
    }

    /**
     * Codes used in this adapter: 1 is a count change with the new count in num, 2 is a
     * single-variant selection, and 3 is a whole-group selection with num 0. groupPosition is an
     * index into productList.
     */
    public interface OnCartChangeListener {
        void onCartItemChanged(int groupPosition, boolean selected, int operate, int num);
    }

}
