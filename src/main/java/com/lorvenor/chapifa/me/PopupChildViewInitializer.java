package com.lorvenor.chapifa.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.adapter.ActivityProjectSkuAdapter;
import com.lorvenor.chapifa.common.adapter.BidManagmentAdapter;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

    /**
     * Runs when the popup view is built and stores its child views in the activity's fields.
     * priceType picks the list adapter, and position is passed on to the submit button.
     */
    class PopupChildViewInitializer implements CommonPopWindow.ViewClickListener {
        final ActivityProjectListActivity activity;
        final int priceType;
        final int position;

        PopupChildViewInitializer(ActivityProjectListActivity activity, int priceType, int position) {
            this.activity = activity;
            this.priceType = priceType;
            this.position = position;
        }

        @Override
        public void getChildView(PopupWindow popupWindow, View contentView, int layoutResId) {
            if (layoutResId== R.layout.dialog_diancai) {
                activity.productImage = contentView.findViewById(R.id.iv);
                activity.productName = contentView.findViewById(R.id.tv_title);
                activity.marketPriceText = contentView.findViewById(R.id.tv_dikou);
                activity.memberPriceText = contentView.findViewById(R.id.tv_vip_price);
                activity.keyboardLayout = contentView.findViewById(R.id.keyboardLayout);
                activity.keyboardLayout.setKeyboardListener(new KeyboardStateListener(this));
                RecyclerView rv = contentView.findViewById(R.id.rv);
                rv.setLayoutManager(new LinearLayoutManager(activity));

                // For specified prices the adapter is bound to the activity's shared skuPopList.
                // Otherwise the bid adapter starts empty and showReportPopup fills it.
                if (priceType==2){
                    rv.setBackgroundResource(2131034112);
                    //若是指定则显示sku列表
                    activity.skuAdapter = new ActivityProjectSkuAdapter(R.layout.item_projectlist, activity.skuPopList,activity);
                    rv.setAdapter(activity.skuAdapter);

                    activity.skuAdapter.setOnItemChildClickListener(new SkuChildClickListener(this));
                }else {
                    rv.setBackgroundResource(R.color.white);
                    //竞价阶梯
                    activity.bidAdapter = new BidManagmentAdapter(null, false, true);
                    rv.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(activity, 10), activity.bidAdapter.getHeaderLayoutCount(), true, 0));
                    rv.setAdapter(activity.bidAdapter);
                    activity.bidAdapter.bindToRecyclerView(rv);

                }
                activity.submitButton = contentView.findViewById(R.id.tv_submit);
                // The text is picked from activityId here. showReportPopup sets it again from the
                // mode once the popup exists.
                if (activity.activityId!=0){
                    activity.submitButton.setText("保存修改");
                }else {
                    activity.submitButton.setText("报名");
                }
                // Submit uses the list position captured when this popup was built.
                contentView.findViewById(R.id.tv_submit).setOnClickListener(new SubmitClickListener(this));
                contentView.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
            }
        }
    }
