/*
 * Shows a list of coupons in a bottom-sheet dialog fragment that opens fully expanded. Callers
 * pass the coupons and a hint string through setData and may register an item listener.
 * onCreateDialog builds the dialog once, inflates its layout and wires the list through initView,
 * and onStart expands the sheet. Child clicks in the list are passed to the listener by position,
 * and a close view dismisses the fragment.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.common.adapter.ProductCouponAdapter;
import com.lorvenor.chapifa.R;

import java.util.List;

@Deprecated//不使用这个
public class CouponBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * initView reads this list to build the adapter, so setData called before the dialog exists
     * only stores it here.
     */
    private List<CouponBean> productdata;
    private BottomSheetBehavior mBehavior;
    /**
     * Cached so that the layout is inflated and wired only on the first onCreateDialog call.
     */
    private BottomSheetDialog dialog;
    private ProductCouponAdapter productCouponAdapter;
    private OnItemClickListener onItemClickListener;
    private String text = "";

    private void initView(View view) {
        RecyclerView rvCoupon = view.findViewById(2131231861);
        TextView tvCoupon = view.findViewById(2131232885);
        // The count title is set only for a non-empty list; otherwise the layout's own text stays.
        if (productdata != null && productdata.size() > 0) {
            tvCoupon.setText("共" + productdata.size() + "张优惠券");
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(productCouponAdapter = new ProductCouponAdapter(2131362483, productdata, getContext(), text));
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
        view.findViewById(2131232720).setOnClickListener(this);
    }

    public void doclick(View view) {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131232720:
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            View view = View.inflate(getContext(), 2131362482, null);
            initView(view);//初始化dialog中的布局视图
            dialog.setContentView(view);
            dialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(getContext().getResources().getColor(2131034589));
            setCancelable(true);
            // The behavior is taken from the inflated view's parent, which exists only after
            // setContentView; onStart needs this field to be set.
            mBehavior = BottomSheetBehavior.from((View) view.getParent());
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the collapsed state skipped, dragging the sheet down hides it instead of stopping
        // at a peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setSkipCollapsed(true);//去掉折叠区域-->直接显示全部
    }

    /**
     * 传入数据
     */
    public void setData(List<CouponBean> productdata, String text) {
        this.productdata = productdata;
        this.text = text;
        // An existing adapter is refreshed in place; otherwise initView picks up the stored list
        // and text when it builds the adapter.
        if (productCouponAdapter != null) {
            productCouponAdapter.setHintText(text);
            productCouponAdapter.setNewData(productdata);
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
}
