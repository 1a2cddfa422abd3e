/*
 * Stretches each row's head container to a width proportional to its price. The width is price
 * times maxWidth divided by maxPrice, and it never drops below the width the container already
 * has. The row then shows the item's time and its price to two decimals.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.NewDemoModel;

import java.text.DecimalFormat;

/**
 * Demo示例
 */
public class NewDemoAdapter extends BaseQuickAdapter<NewDemoModel, BaseViewHolder> {
    /**
     * Never assigned in the code shown, so it keeps its default of 0.
     */
    private int maxWidth ;
    private double maxPrice ;
    /**
     * Shared by all rows and overwritten by each posted task, so it only holds the last measured
     * width.
     */
    private int containerWidth;

    protected NewDemoAdapter(){
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDemoModel item) {
        // For example, price 50 with maxWidth 300 and maxPrice 100 gives 150.
        final double priceWidth = item.getPrice() * maxWidth / maxPrice;

        // Posting defers the work until after layout, so getWidth returns the measured width
        // rather than 0.
        helper.getView(R.id.head_container).post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  helper.getView(R.id.head_container).getLayoutParams();
                containerWidth = helper.getView(R.id.head_container).getWidth();

                if (priceWidth > containerWidth) {
                    layoutParams.width = (int) priceWidth;
                } else {
                    layoutParams.width = containerWidth;
                }
                helper.getView(R.id.head_container).setLayoutParams(layoutParams);
                helper.setText(2131232539,item.getTime());
                // "#0.00" always shows two decimals, so 3.5 becomes "3.50".
                DecimalFormat format = new DecimalFormat("#0.00");
                String price = format.format(item.getPrice());
                helper.setText(2131232487,price);
            }
        });
    }
}
