/*
 * Binds a list of category entries to rows. Each row shows the entry's title and hides the divider
 * view on the last row. Taps on the row container are reported to the adapter's child-click
 * listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;

import java.util.ArrayList;
import java.util.List;

public class SortitemAdapter extends BaseQuickAdapter<ShopDataModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private int position = 0;
    private List<ShopDataModel.DataBean.ListBeanX.ListBean> items = new ArrayList<>();
    private Context context;

    public SortitemAdapter(int layoutResId, List<ShopDataModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        items.clear();
        items.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDataModel.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.sort_name, item.getColTitle());
        // The divider myview shows on every row but the last. With 5 items, position 4 equals size
        // - 1, so setGone(..., false) hides it there. Both branches set visibility, so a reused
        // row never keeps the state from its previous position.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.myview, false);
        } else {
            helper.setGone(R.id.myview, true);
        }
        // Registering rl_sort makes its taps arrive through OnItemChildClickListener with this
        // row's position, not through the item click listener.
        helper.addOnClickListener(R.id.rl_sort);
    }
}
