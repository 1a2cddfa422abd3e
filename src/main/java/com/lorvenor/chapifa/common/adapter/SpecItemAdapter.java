/*
 * Shows each string as a single icon button. The entry "add_jia" shows the iv_jia icon, and any
 * other entry shows iv_jian. Taps on either icon go to the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;

import java.util.List;

public class SpecItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SpecItemAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both icons are hidden first, so a recycled row never keeps the icon from its previous
        // item before one is shown again.
        helper.setGone(R.id.iv_jia, false);
        helper.setGone(R.id.iv_jian, false);
        if (item.equals("add_jia")) {
            helper.setGone(R.id.iv_jia, true);
        } else {
            helper.setGone(R.id.iv_jian, true);
        }
        helper.addOnClickListener(R.id.iv_jia);
        helper.addOnClickListener(R.id.iv_jian);
    }
}
