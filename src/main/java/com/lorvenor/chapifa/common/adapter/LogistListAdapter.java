/*
 * Edits the waybills of an order. Each row shows a numbered label, a tracking-number field whose
 * edits are written back into that row's bean, the shipping name, and a nested list of the
 * waybill's goods. The field's text watcher is kept in its tag, so the next bind of a recycled row
 * can remove the old watcher before setting new text.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class LogistListAdapter extends BaseQuickAdapter<BreakOrderSendBean, BaseViewHolder> {
    private final Context context;

    public LogistListAdapter(Context context) {
        super(R.layout.item_buy_product_logistics, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreakOrderSendBean shopTrackBean) {
        // The layout position is zero-based, so position 0 is labelled 运单1.
        int adapterPosition = helper.getLayoutPosition();

        QMUIRoundButton tvIndex = helper.getView(R.id.tvIndex);
        tvIndex.setText("运单" + (adapterPosition + 1));

        EditText etCourierNumber = helper.getView(R.id.etCourierNumber);
        // The old watcher must be removed before setText. Otherwise setText, and every later edit,
        // would write into the bean the row was bound to before.
        if (etCourierNumber.getTag() instanceof TextWatcher) {
            etCourierNumber.removeTextChangedListener((TextWatcher) etCourierNumber.getTag());
        }
        // The new watcher is attached only after setText, so filling in the stored value does not
        // trigger a write-back.
        etCourierNumber.setText(shopTrackBean.getTracknum());
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored value is trimmed, while the field keeps what was typed; for example,
                // " SF123 " is saved as "SF123".
                String text = s.toString().trim();
                shopTrackBean.setTracknum(text);
            }
        };
        etCourierNumber.addTextChangedListener(tw);
        etCourierNumber.setTag(tw);

        helper.setText(R.id.tvPickOption, shopTrackBean.getShipping_name());

        List<BreakOrderSendBean.ListBean> listBeanList = shopTrackBean.getList();

        RecyclerView recyclerView = helper.getView(R.id.rvAddProducts);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new goods adapter over this waybill's own list is created on each bind.
        SendProductGoodsAdapter adapter = new SendProductGoodsAdapter(listBeanList, false);
        recyclerView.setAdapter(adapter);
        // Touches on the nested list go to the row's itemView, so pressing inside the goods list
        // acts on the whole row.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });

        // In this library setGone(id, false) sets the view to GONE, so the delete control is
        // hidden on every row.
        helper.setGone(R.id.tvDeleteLogistic, false);
    }


}
