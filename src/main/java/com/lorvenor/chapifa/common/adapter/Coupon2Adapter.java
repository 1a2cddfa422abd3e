/*
 * Binds each string item into a coupon row. The only per-row work shown is choosing the background
 * of the selection button from the row's position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;

public class Coupon2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public Coupon2Adapter() {
        // Starts with no data list.
        super(R.layout.adapter_coupon_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout linearLayout = helper.getView(R.id.selection_btn);
        // Only positions 0 to 4 get a background. Later rows have their background cleared.
        switch (helper.getLayoutPosition()) {
            case 0:
                linearLayout.setBackgroundResource(R.drawable.bg_coupon1_color);
                break;
            case 1:
                linearLayout.setBackgroundResource(R.drawable.bg_coupon2_color);
                break;
            case 2:
                linearLayout.setBackgroundResource(R.drawable.bg_coupon3_color);
                break;
            case 3:
                linearLayout.setBackgroundResource(R.drawable.bg_coupon4_color);
                break;
            case 4:
                linearLayout.setBackgroundResource(R.drawable.bg_coupon5_color);
                break;

            default:
                // Clearing is needed because holders are recycled. A row past the fifth could
                // otherwise keep a colored background from an earlier position.
                linearLayout.setBackgroundResource(0);
                break;
        }

    }
}
