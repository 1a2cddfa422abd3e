/*
 * Hides itself and shows an empty view whenever the adapter holds no more than fixedCount items,
 * and does the reverse otherwise. A single observer is moved from the old adapter to the new one
 * in setAdapter. The observer, setAdapter and setEmptyView all rerun checkIfEmpty, so the state is
 * checked again on inserts, removals, full changes and whenever either input is set. Nothing is
 * toggled until both an empty view and an adapter exist.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows an empty view in its place while its adapter holds no more items than
 * the given count of fixed items (headers).
 */
public class RecyclerViewForEmpty extends RecyclerView {

    private View emptyView;
    private int fixedCount;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerViewForEmpty(Context context) {
        super(context);
    }

    public RecyclerViewForEmpty(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForEmpty(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void checkIfEmpty() {
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        // With fixedCount 1 for one header, an item count of 1 counts as empty and a count of 2
        // shows the list.
        boolean empty = getAdapter().getItemCount() <= fixedCount;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter stops its later changes from toggling this view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs after the observer is registered, so the new adapter's current count decides the
        // visibility right away.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView, int fixedCount) {
        this.emptyView = emptyView;
        this.fixedCount = fixedCount;
        checkIfEmpty();
    }
}
