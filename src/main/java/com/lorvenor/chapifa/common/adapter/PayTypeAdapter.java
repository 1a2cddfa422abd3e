/*
 * Fills each payment-option row from a PayTypeBean: a title with the yearly price in yuan, the end
 * date, and a checkbox that mirrors the bean's check flag. Selection state lives in the beans and
 * is redrawn on every bind.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.PayTypeBean;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter(){
        super(R.layout.item_paytype, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {

        helper.setText(2131232986,item.getTitle()+"（"+item.getPrice()+"元/年）");
        helper.setText(R.id.tv_period,item.getEnddate());
        helper.setChecked(R.id.checkBox, item.isCheck());

    }
}
