/*
 * Renders one card per shop with rounded corners and a shadow, showing the shop name, a shop image
 * and a nested vertical list of that shop's coupons. A shop id of 0 gets a default image and a
 * hidden jump icon. Otherwise the picture loads through ImageLoader2 and the icon, when tapped,
 * opens ShopHomeActivity with the shop number. Each bind creates a fresh layout manager and a new
 * UserCouponItemAdapter for the inner RecyclerView, handing it the coupon list and the shop
 * number.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserCouponModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class UserCouponAdapter extends BaseQuickAdapter<UserCouponModel.DataBean, BaseViewHolder> {
    private Context context;

    public UserCouponAdapter(int layoutResId, List<UserCouponModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, UserCouponModel.DataBean item) {
        // Rounds the card with a 5 dp radius and draws a shadow at elevation 2 and alpha 0.5.
        QMUILinearLayout llAll = (QMUILinearLayout )holder.getView(R.id.linear_ll_out);//圆角处理

        llAll.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,5), 2, 0.5f);
        holder.setText(R.id.shop_title_tv,item.getShopname());
        // setGone takes a visibility flag, so shop id 0 gets the default image and a hidden jump
        // icon, and any other id loads its picture at SIZE_100 and shows the icon.
        if (item.getShopid()==0){
            NiceImageView shop_imageView = holder.getView(R.id.img_shop);
            shop_imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_default));
            holder.setGone(R.id.home_jump_iv,false);
        }else {
            NiceImageView shop_imageView = holder.getView(R.id.img_shop);
            ImageLoader2.loadSizedImage(
                    context,// 上下文
                    shop_imageView, // ImageView 控件
                    "https://images.example/", // 基础地址
                    item.getPicurl(),// 图片地址
                    ImageLoader2.SIZE_100// 尺寸常量
            );
            holder.setGone(R.id.home_jump_iv,true);
        }
        // 初始化 itemRv
        RecyclerView itemRv = holder.getView(R.id.item_rv);
        // Without a layout manager, a RecyclerView lays out no children.
        itemRv.setLayoutManager(new LinearLayoutManager(context)); // 必须设置布局管理器

        List<UserCouponModel.DataBean.ListBean> list = item.getList();


        // 初始化适配器
        RecyclerView.Adapter<BaseViewHolder> userCouponItemAdapter = new UserCouponItemAdapter(R.layout.userposts_item,list, context,item.getShopno());
        itemRv.setAdapter(userCouponItemAdapter);
        userCouponItemAdapter.notifyDataSetChanged();

        holder.getView(R.id.home_jump_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ShopHomeActivity.class);
                // Concatenating with an empty string sends the shop number as a String extra.
                i.putExtra("shopNo", item.getShopno()+"");
                context.startActivity(i);
            }
        });

    }
}
