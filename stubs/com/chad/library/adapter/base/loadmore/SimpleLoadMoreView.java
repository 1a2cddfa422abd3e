// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
// (the default load-more row). The library ships it as a layout; here the row is built in code.
package com.chad.library.adapter.base.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout row = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.addView(label(row, LOADING_ID, "正在加载中..."));
        row.addView(label(row, FAIL_ID, "加载失败，请点我重试"));
        row.addView(label(row, END_ID, "没有更多数据"));
        return row;
    }

    private static TextView label(ViewGroup row, int id, String text) {
        TextView view = new TextView(row.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getLayoutId() {
        // This is 0 because createView builds the row in code. The library's class returns its
        // bundled load-more layout resource.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
