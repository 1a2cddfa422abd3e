/*
 * Lists express companies by name, one clickable row each, for choosing a logistics provider.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetExpressModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 添加物流适配器
 * */

public class AddLogisticsAdapter extends BaseQuickAdapter<GetExpressModel.DataBean, BaseViewHolder> {
    private Context context;
    private List<ShoppingItemAdapter> items = new ArrayList<>();

    public AddLogisticsAdapter(int layoutResId, List<GetExpressModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetExpressModel.DataBean item) {

        // tv_address shows the express name. Its click goes to the item child click listener,
        // which receives the row position and can look up the DataBean.
        helper.setText(R.id.tv_address, item.getExpressName());
        helper.addOnClickListener(R.id.tv_address);

    }
}
