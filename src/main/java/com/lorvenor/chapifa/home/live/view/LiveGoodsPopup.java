/*
 * Shows a goods list in a popup that rises from the bottom over a dimmed background. The
 * constructor builds a CommonPopWindow whose child-view callback runs initContentView to create
 * the RecyclerView, the adapter and the count label. setGoods pushes data into that adapter and
 * refreshes the label, show anchors the popup to a view, and dismiss hides it. Row taps, and
 * quick-buy taps only when mode is 2, open ProductdetailsActivity with the goods id and an
 * isLiving flag, and both kinds of tap are forwarded to the optional listener.
 */
package com.lorvenor.chapifa.home.live.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.common.adapter.LiveGoodsAdapter;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.home.ProductdetailsActivity;

import java.util.List;

/**
 * 商品列表窗口
 */
public class LiveGoodsPopup {

    /**
     * Used for the adapter, the layout manager, and starting the details screen.
     */
    private final Context context;
    private CommonPopWindow popupWindow;
    private LiveGoodsAdapter adapter;

    private TextView countView;
    private List<LiveGoodsBean> goods;

    private OnPopupGoodsListener listener;
    /**
     * The constructor replaces this default before initContentView hands the label to the adapter.
     */
    private String buttonText = "马上抢";
    /**
     * Mode 2 makes quick-buy taps open the details screen as well as notifying the listener.
     */
    private int mode;

    public LiveGoodsPopup(Context context, int mode, String buttonText) {
        this.context = context;
        this.buttonText = buttonText;
        this.mode = mode;
        // Full width with wrapped height, a transparent drawable background, the screen behind
        // dimmed to alpha 0.8, and the bottom-menu animation.
        popupWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.live_play_goods_dialog_fragment)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(R.style.style_bottom_menu_animation)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        // Only the goods layout is set up here; adapter and countView stay null
                        // until this callback has run.
                        if (layoutResId == R.layout.live_play_goods_dialog_fragment) {
                            initContentView(view);
                        }
                    }
                }).build(context);

    }

    /**
     * Fills the two fields setGoods relies on: the count label and the adapter.
     */
    private void initContentView(View view) {
        countView = view.findViewById(R.id.tv_live_prefecture_count);
        RecyclerView recyclerView = view.findViewById(R.id.rv_live_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveGoodsAdapter(context, buttonText);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = LiveGoodsPopup.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                intent.putExtra("id", id);
                // Every details screen opened from this popup receives isLiving set to true.
                intent.putExtra("isLiving", true);
                context.startActivity(intent);
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read for every child click, but only the quick-buy view triggers
                // navigation or the listener.
                LiveGoodsBean bean = ((LiveGoodsPopup.this.adapter)).getData().get(position);
                if (view.getId() == R.id.llt_live_quick_buy) {
                    if (mode == 2) {
                        int id = bean.getId();
                        Intent intent = new Intent(context, ProductdetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("isLiving", true);
                        context.startActivity(intent);
                    }
                    if (listener != null) {
                        listener.onGoodsChildClick(bean, view, position);
                    }
                }
            }
        });
    }

    public void dismiss() {
        // Dismisses only when this wrapper exists and its window is showing; the dismiss itself is
        // the static CommonPopWindow call, not a call on this instance.
        if (popupWindow != null && popupWindow.getPopupWindow().isShowing()) {
            CommonPopWindow.dismiss();
        }
    }

    /**
     * If the adapter does not exist yet, the list is only stored. With three goods the label reads
     * 全部宝贝(3), a count taken from the adapter's data after setNewData.
     */
    public void setGoods(List<LiveGoodsBean> goods) {
        this.goods = goods;
        if (adapter != null) {
            adapter.setNewData(goods);
            if (countView != null) {
                countView.setText("全部宝贝(" + adapter.getData().size() + ")");
            }
        }
    }

    public void setListener(OnPopupGoodsListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        if (popupWindow != null) {
            // Placement relative to the anchor is left to CommonPopWindow.showAsBottom; show does
            // nothing if the popup was not built.
            popupWindow.showAsBottom(view);
        }
    }

    public interface OnPopupGoodsListener {
        void onItemClick(View view, int position);

        void onGoodsChildClick(LiveGoodsBean bean, View view, int position);
    }
}
