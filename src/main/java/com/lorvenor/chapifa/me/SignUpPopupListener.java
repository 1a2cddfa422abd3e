package com.lorvenor.chapifa.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.common.adapter.ActivityProjectSkuAdapter;
import com.lorvenor.chapifa.common.view.CommonPopWindow;

/**
 * 弹窗的子view点击事件处理者
 */
class SignUpPopupListener implements CommonPopWindow.ViewClickListener {

    /**
     * 1修改
     */
    final int mode;
    final GroupBookingBean.ListBean bean;

    public final GroupBookingFragment fragment;

    SignUpPopupListener(GroupBookingFragment fragment, int mode, GroupBookingBean.ListBean listBean) {
        this.fragment = fragment;
        this.mode = mode;
        this.bean = listBean;
    }


    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_project_sku:
                // These fragment fields are set only here, so they stay null until a popup has
                // been built.
                fragment.productImage = view.findViewById(R.id.niv_product_picurl); //商品图片
                fragment.productNameView = view.findViewById(R.id.tv_project_name); //商品名字
                fragment.marketPriceView = view.findViewById(R.id.tv_overline_prices);   //商品市场价
                fragment.memberPriceView = view.findViewById(R.id.tv_product_memberprice); //会员价
                RecyclerView skuRecycle = view.findViewById(R.id.rv_sku);
                skuRecycle.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                // The adapter is given the fragment's shared skuList, which showSkuPopup clears
                // and refills for each product.
                fragment.skuAdapter = new ActivityProjectSkuAdapter(R.layout.item_project_sku, fragment.skuList, fragment.getContext());
                fragment.submitButton = view.findViewById(R.id.tv_sign_up);
                skuRecycle.setAdapter(fragment.skuAdapter);
                fragment.skuAdapter.setOnItemChildClickListener(new SkuItemChildClickListener(this));
                //提交报名
                if (mode == 1) {
                    fragment.submitButton.setText("保存修改");
                } else {
                    fragment.submitButton.setText("报名");
                }
                view.findViewById(R.id.tv_sign_up).setOnClickListener(new SignUpClickListener(this));
                //关闭弹窗
                view.findViewById(R.id.img_close_pop).setOnClickListener(new PopupCloseClickListener(this));
                break;
        }
    }
}
