/*
 * Binds one points record: its description (empty text when missing), its change time and its
 * points, coloring the points with resources from the constructor's context.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SignInBean;

import java.util.List;

public class SigninAdapter extends BaseQuickAdapter<SignInBean.ListBean, BaseViewHolder> {
    private Context context;
    public SigninAdapter(int layoutResId, List<SignInBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInBean.ListBean item) {
        holder.setText(R.id.tv_title,TextUtils.isEmpty(item.getChange_desc())?"":item.getChange_desc());
        holder.setText(R.id.tv_time,item.getChange_time());
        //kind 为 1 时显示带加号的积分
        int kind = item.getKind();
        TextView tv = holder.getView(R.id.tv_integral);
        // kind 1 shows the points with a leading "+ " in red, so 20 reads "+ 20"; any other kind
        // shows the bare number in renzheng_huang.
        if (kind==1){
            tv.setText("+ "+item.getRank_points());
            tv.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            tv.setText(""+item.getRank_points());
            tv.setTextColor(context.getResources().getColor(R.color.renzheng_huang));
        }
    }
}
