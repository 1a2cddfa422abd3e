/*
 * Binds each shipment of a split order. Each row has a numbered waybill label and an editable
 * tracking number that is copied back into the item as the user types. It also shows the shipping
 * method and a nested list of the shipment's goods, whose edited counts are written back to those
 * goods. Taps on the shipping method and next-shipment views go to the base adapter's child-click
 * callback.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class SendProductAdapter extends BaseQuickAdapter<BreakOrderSendBean, BaseViewHolder> {
private final Context context;

public SendProductAdapter(Context context){
        super(R.layout.item_send_product,null);
        this.context = context;
        }

@Override
protected void convert(final BaseViewHolder helper,final BreakOrderSendBean item){
        QMUIRoundButton tvBt = (QMUIRoundButton)helper.getView(R.id.round_bt);
        // Numbers are one-based and come from the layout position, so the first row reads 运单1.
        tvBt.setText("运单"+(helper.getLayoutPosition()+1));

final EditText etNumber = (EditText) helper.getView(R.id.et_number);

        // The watcher left from this holder's previous bind is removed before setText; if it
        // stayed attached, it would copy this item's number into the previous item.
        if(etNumber.getTag()instanceof TextWatcher){
        etNumber.removeTextChangedListener((TextWatcher)etNumber.getTag());
        }

        etNumber.setText(item.getTracknum());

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

        item.setTracknum(s);

        }
        };
        etNumber.addTextChangedListener(watcher);
        // Storing the watcher in the view tag lets the next bind of this holder find it and remove
        // it.
        etNumber.setTag(watcher);
        helper.setText(R.id.tv_send_way,item.getShipping_name());

final List<BreakOrderSendBean.ListBean> goodsList=item.getList();

final RecyclerView rvGoods=(RecyclerView)helper.getView(R.id.rv_goods);
        rvGoods.setHasFixedSize(true);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));


// A new editable goods adapter is built on every bind over this item's own list, so getData in the
// callback is that list and setProductcount changes the goods held by this shipment.
final SendProductGoodsAdapter adapter=new SendProductGoodsAdapter(goodsList,true);
        rvGoods.setAdapter(adapter);
        adapter.setOnCountChangedListener(new SendProductGoodsAdapter.OnCountChangedListener(){
        @Override
public void onCountChanged(int position,int count){
        adapter.getData().get(position).setProductcount(count);
        }
        });
        helper.addOnClickListener(R.id.tv_send_way,R.id.tv_next_send);
        }
        }
