/*
 * Binds the goods of one shipment, each with a quantity field that is focusable only when the
 * adapter is editable. Each valid typed count is capped at the item's order quantity and then
 * reported to an OnCountChangedListener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.util.List;

public class SendProductGoodsAdapter extends BaseQuickAdapter<BreakOrderSendBean.ListBean, BaseViewHolder> {
private OnCountChangedListener listener;
private final boolean editable;

public SendProductGoodsAdapter(List<BreakOrderSendBean.ListBean> data,boolean editable){
        super(R.layout.item_send_product_goods,data);
        this.editable = editable;
        }

public void setOnCountChangedListener(OnCountChangedListener listener){
        this.listener=listener;
        }

@Override
protected void convert(final BaseViewHolder holder,final BreakOrderSendBean.ListBean item){
        holder.setText(R.id.tv_settle_produce_name,item.getProductname())
        .setText(R.id.tv_norms,item.getProduct_attr());

final EditText editText=(EditText)holder.getView(R.id.et_count);
        editText.setFocusable(editable);
        // Removing the previous bind's watcher first stops the setText below from reporting a
        // count for a different row.
        if(editText.getTag()instanceof TextWatcher){
        editText.removeTextChangedListener((TextWatcher)editText.getTag());
        }
final int productcount=item.getProductcount();
        // A zero count leaves the field empty with a hint of 0, so the watcher sees empty text and
        // reports nothing.
        if(productcount == 0) {
            editText.setText("");
            editText.setHint("" + productcount);
        }else{
            editText.setText(""+productcount);
        }


final TextWatcher watcher=new TextWatcher(){
@Override
public void beforeTextChanged(CharSequence charSequence,int i,int i1,int i2){

        }

@Override
public void onTextChanged(CharSequence charSequence,int i,int i1,int i2){

        }

@Override
public void afterTextChanged(Editable editable){
final String s=editable.toString().trim();
        if(TextUtils.isEmpty(s)){
        return;
        }
        // Non-digit text reports nothing. A number beyond int range is above any orderNum, so it
        // is clamped below like any other overflow.
        int i;
        try {
        i = Integer.valueOf(s);
        } catch (NumberFormatException e) {
        if (!TextUtils.isDigitsOnly(s)) {
        return;
        }
        i = Integer.MAX_VALUE;
        }
        // An over-limit count is replaced by the limit. With orderNum 5, typing 8 shows the toast
        // and sets "5". Because this watcher is still attached, that setText re-enters
        // afterTextChanged, passes the check and reports 5.
        if(i>item.getOrderNum()){

        ToastUtils.showToast("当前数量不能超过"+item.getOrderNum());
        String text=""+item.getOrderNum();
        editText.setText(text);
        // Putting the caret after the replaced digits keeps further typing at the end of the
        // number.
        editText.setSelection(text.length());
        return;
        }
        if(listener!=null){
        // The position passed on is the holder's layout position inside this nested list.
        listener.onCountChanged(holder.getLayoutPosition(),i);
        }
        }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        holder.addOnClickListener(R.id.tv_settle_produce_name);
        }
/**
 * Receives the row position and the parsed count, only after the count has passed the
 * order-quantity check.
 */
public interface OnCountChangedListener{
    void onCountChanged(int position,int count);
}
        }
