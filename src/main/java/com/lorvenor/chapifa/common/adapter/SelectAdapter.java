/*
 * Binds spec value rows, each showing its value and a delete icon. Whether the icon shows depends
 * on the adapter-wide status and on the row's count.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceItemModel;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SpceItemModel, BaseViewHolder>{
    private final String status;
    private Context context;

    public SelectAdapter(int layoutResId,List<SpceItemModel> data,Context context,String status){
        super(layoutResId,data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpceItemModel item) {

        int count = item.getCount();
        helper.setText(R.id.tv_spce_cont,item.getSpce_value());
        // setGone's flag means visible, so the icon shows when status is "1" or the count is 0;
        // status "2" with count 3 hides it. status must not be null, since equals is called on it.
        helper.setGone(R.id.iv_delete,status.equals("1")||count==0);
        helper.addOnClickListener(R.id.tv_recovery,R.id.iv_delete);
    }

}
