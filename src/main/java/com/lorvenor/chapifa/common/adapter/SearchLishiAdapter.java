/*
 * Binds each search-history string into a flow label and registers that label for child clicks, so
 * taps reach the adapter's item-child click listener instead of the whole row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;

import java.util.List;

public class SearchLishiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SearchLishiAdapter(int layoutResId, List<String> data,  Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String name) {
        helper.setText(R.id.tv_item_lishi_flow, name);
        helper.addOnClickListener(R.id.tv_item_lishi_flow);
    }
}
