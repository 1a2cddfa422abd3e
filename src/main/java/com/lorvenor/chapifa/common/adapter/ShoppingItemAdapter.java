/*
 * Binds one cart product row: image, name, attributes, current and original price, quantity,
 * checkbox state, and a divider hidden on the last row. Tapping the image or the name opens
 * ProductdetailsActivity with the product id and adordersn. The decrease and increase buttons are
 * only registered as child clicks, so the adapter's OnItemChildClickListener handles them. Tapping
 * the checkbox reports the new checked state through OnItemCheckListener without changing the
 * bean.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.shehuan.niv.NiceImageView;

public class ShoppingItemAdapter extends BaseQuickAdapter<ShopCarListBean.ShopsBean.ProductListBean, BaseViewHolder> {
    private Context context;
    public interface OnItemCheckListener {
        void onItemCheckChanged(int position, boolean isChild,boolean isAllChecked,int count);
    }
    private OnItemCheckListener listener;

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }
    @Override
    protected void convert(final  BaseViewHolder holder, final  ShopCarListBean.ShopsBean.ProductListBean bean) {
        // The context comes from each bound view, and the click listeners below start activities
        // from it.
        context = holder.itemView.getContext();
        // 1. 加载商品图片
        NiceImageView img = holder.getView(R.id.img);
        ImageLoader2.loadSizedImage(
                context,
                img,
                "https://img.example/",
                bean.getProduct_img(),
                ImageLoader2.SIZE_300
        );

        // 2. 设置商品名称
        holder.setText(R.id.tv_product_name, bean.getProduct_name());

        // 3. 设置商品属性
        holder.setText(R.id.tv_attr, bean.getProduct_attr());

        // 4. 设置当前价格
        holder.setText(R.id.tv_order_price, "¥" + AppUtils2.formatPrice(Double.valueOf(bean.getOrder_price())))
                .setText(R.id.tv_price1, "原价:¥"+AppUtils2.formatPrice(bean.getPrice()));

        // 5. 显示商品数量
        holder.setText(R.id.tv_num,bean.getProduct_count());
        // 6. 设置选中状态 - 统一使用isCheckbox()作为判断依据
        if (bean.isCheckbox()) {
            holder.setChecked(R.id.iv_checked, true);
            bean.setCheckbox(true); // 确保状态同步
        } else {
            holder.setChecked(R.id.iv_checked, false);
            bean.setCheckbox(false); // 确保状态同步
        }
        // 7. 控制分割线显示
        int adapterPosition = holder.getLayoutPosition();

        // The divider is hidden (setGone false means GONE) only at the last position of getData().
        if (adapterPosition == getData().size() - 1) {
            holder.setGone(R.id.view_line, false);
        } else {
            holder.setGone(R.id.view_line, true);
        }
        // 添加点击事件
        holder.addOnClickListener(R.id.btn_decrease, R.id.btn_increase);
        holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // Integer.valueOf throws NumberFormatException if product_id is not a whole
                // number.
                intent.putExtra("id", Integer.valueOf(bean.getProduct_id()));
                intent.putExtra("adordersn",bean.getAdordersn());
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.tv_product_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", Integer.valueOf(bean.getProduct_id()));
                intent.putExtra("adordersn",bean.getAdordersn());
                context.startActivity(intent);
            }
        });
        //子选中
        holder.getView(R.id.iv_checked).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox view1 = (CheckBox) holder.getView(R.id.iv_checked);
                // A CheckBox toggles itself before its click listener runs, so this is the state
                // after the tap; isAllChecked is always false and count 0 on this path, and
                // updating the bean is left to the listener.
                boolean child = view1.isChecked();
                if (listener!=null){
                    listener.onItemCheckChanged(holder.getAdapterPosition(),child,false,0);
                }
            }
        });
    }

    protected ShoppingItemAdapter() {
        super(0);
    }

}
