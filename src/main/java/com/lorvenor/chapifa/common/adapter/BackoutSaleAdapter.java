/*
 * Binds each BackoutDataModel.DataBean to a row of the layout passed in. Each row shows only the
 * item's express name. The express-name view is registered as a child-click target, so taps on it
 * go to the item-child click listener that the owning screen sets on this adapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BackoutDataModel;

import java.util.ArrayList;
import java.util.List;

public class BackoutSaleAdapter extends BaseQuickAdapter<BackoutDataModel.DataBean, BaseViewHolder> {
    private Context context;
    private  List<ShoppingItemAdapter> items=new ArrayList<>();

    public BackoutSaleAdapter(int layoutRes, List<BackoutDataModel.DataBean> listData, Context context) {
        super(layoutRes, listData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BackoutDataModel.DataBean dataBean) {
        baseViewHolder.setText(R.id.backout_expressage, dataBean.getExpressName());
        baseViewHolder.addOnClickListener(R.id.backout_expressage);
    }



}
