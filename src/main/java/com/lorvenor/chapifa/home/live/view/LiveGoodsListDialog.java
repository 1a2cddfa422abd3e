/*
 * Bottom-sheet dialog fragment listing goods in a RecyclerView, with its dialog built once and
 * reused on later onCreateDialog calls. Tapping a row opens ProductdetailsActivity with the goods
 * id and then notifies the optional listener. Tapping a row's quick-buy view opens the same screen
 * only when mode is 2, and in any mode passes the bean to the listener. onStart forces the sheet
 * fully open, which needs the behavior found while building the dialog.
 */
package com.lorvenor.chapifa.home.live.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.common.adapter.LiveGoodsAdapter;
import com.lorvenor.chapifa.home.ProductdetailsActivity;

/**
 * 商品列表窗口
 */
@Deprecated
public class LiveGoodsListDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView countView;
    private LiveGoodsAdapter adapter;

    private BottomSheetBehavior behavior;
    private BottomSheetDialog bottomSheetDialog;
    private OnGoodsActionListener listener;
    /**
     * Label for each row's action button, read only when initView builds the adapter.
     */
    private String buttonText = "马上抢";
    /**
     * Only the value 2 makes a quick-buy tap also open the details screen.
     */
    private int mode;

    public interface OnGoodsActionListener {
        void onItemClick(View view, int position);

        void onGoodsChildClick(LiveGoodsBean bean, View view, int position);
    }

    /**
     * Called once from onCreateDialog on the newly inflated layout; it sets up the list and both
     * click paths.
     */
    private void initView(View view) {
        countView = view.findViewById(R.id.tv_live_prefecture_count);
        RecyclerView recyclerView = view.findViewById(R.id.rv_live_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveGoodsAdapter(getContext(), buttonText);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter field's current data, indexed directly by the
                // tapped position.
                int id = LiveGoodsListDialog.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up on every child click, but only clicks on the quick-buy
                // view act on it.
                LiveGoodsBean bean = ((LiveGoodsListDialog.this.adapter)).getData().get(position);
                if (view.getId() == R.id.llt_live_quick_buy) {
                    // In mode 2 the details screen opens first and the listener still runs
                    // afterwards; any other mode only notifies the listener.
                    if (mode == 2) {
                        int id = bean.getId();
                        Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                    if (listener != null) {
                        listener.onGoodsChildClick(bean, view, position);
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because the dialog is cached, the view tree, adapter and behavior are created only on
        // the first call, and later calls return the same instance.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            View view = View.inflate(getContext(), R.layout.live_play_goods_dialog_fragment, null);
            initView(view);
            bottomSheetDialog.setContentView(view);
            // The sheet's container frame, design_bottom_sheet, gets its background from a color
            // resource id.
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(2131034589));
            setCancelable(true);
            // The content's parent exists only after setContentView above; onStart depends on this
            // field being set.
            behavior = BottomSheetBehavior.from((View) view.getParent());
        }
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the sheet expanded and the collapsed state skipped, it opens at full height and a
        // downward drag dismisses it instead of stopping half way.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);

    }

    @Override
    public void onClick(View v) {
    }
}
