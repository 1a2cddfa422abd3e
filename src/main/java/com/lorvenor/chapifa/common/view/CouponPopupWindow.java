/*
 * Shows a list of coupons in a popup window with a dimmed background, anchored to the bottom of a
 * given view. The constructor builds the popup through CommonPopWindow's builder, whose view
 * callback runs initView on the inflated layout. initView builds the list adapter from the data
 * that setData stored, passes item child clicks to the registered listener and hooks the close
 * button. setData refreshes the adapter if it already exists, and show and dismiss act on the
 * popup that was built.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.common.adapter.ProductCouponAdapter;

import java.util.List;

public class CouponPopupWindow implements View.OnClickListener {

    private List<CouponBean> productdata;
    /**
     * Used for the layout manager and the adapter, which are created when the popup's layout
     * reaches initView.
     */
    private final Context context;
    private CommonPopWindow couponPop;
    private ProductCouponAdapter productCouponAdapter;
    private OnItemClickListener onItemClickListener;
    private String text = "";

    public CouponPopupWindow(Context context) {
        this.context = context;
        // The popup spans the full width and wraps its content height; its background is dimmed to
        // 0.8 alpha while it shows.
        couponPop = CommonPopWindow.newBuilder()
                .setView(2131362482)
                .setAnimationStyle(2131689981)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(2131689969)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
                        // Only the coupon layout id triggers wiring, so any other layout passed to
                        // this callback is left alone.
                        if (layoutResId == 2131362482) {
                            initView(view);//初始化dialog中的布局视图
                        }
                    }
                })
                .build(context);
    }

    private void initView(View view) {
        RecyclerView rvCoupon = view.findViewById(R.id.rv_coupon);
        TextView tvCoupon = view.findViewById(R.id.tv_coupon);
        // The count title is set only when the list is non-empty; a null or empty list keeps the
        // layout's own text.
        if (productdata != null && productdata.size() > 0) {
            tvCoupon.setText("共" + productdata.size() + "张优惠券");
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built from whatever productdata and text hold at this moment, so data set
        // later arrives through setData instead.
        rvCoupon.setAdapter(productCouponAdapter = new ProductCouponAdapter(2131362483, productdata, context, text));
        productCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // Passes the adapter position, so the caller looks it up in the same list it
                    // gave to setData.
                    onItemClickListener.onItemClick(view, position);//对外的接口
                }
            }
        });
        view.findViewById(R.id.my_dialog_close).setOnClickListener(this);
    }

    public void dismiss() {
        // Acts only while the popup is showing, so calling this on a hidden or unbuilt popup does
        // nothing.
        if (couponPop != null && couponPop.getPopupWindow().isShowing()) {
            CommonPopWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_dialog_close:
                // The close button dismisses this instance's own PopupWindow directly.
                couponPop.getPopupWindow().dismiss();
                break;
        }
    }

    /**
     * 传入数据
     */
    public void setData(List<CouponBean> productdata, String text) {
        this.productdata = productdata;
        this.text = text;
        // An existing adapter gets the new hint and list at once; before initView runs, the values
        // are only stored.
        if (productCouponAdapter != null) {
            productCouponAdapter.setHintText(text);
            productCouponAdapter.setNewData(productdata);//刷新数据
        }
    }

    /**
     * 对外提供方法
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(View anchorView) {
        // Does nothing if the popup was not built; otherwise it shows the popup relative to
        // anchorView through showAsBottom.
        if (couponPop != null) {
            couponPop.showAsBottom(anchorView);
        }
    }
}
