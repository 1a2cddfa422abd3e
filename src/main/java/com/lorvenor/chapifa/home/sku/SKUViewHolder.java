/*
 * Wraps a RecyclerView item view and caches child lookups by id in a SparseArray, so each found id
 * is searched with findViewById only once per holder.
 */
package com.lorvenor.chapifa.home.sku;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class SKUViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;
    private Context context;

    public SKUViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
    }

    /**
     * If findViewById returns null, null is stored and the next get misses again, so the search
     * repeats. The unchecked cast only fails where the caller uses the view as the wrong type.
     */
    private <T extends View> T findCachedView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(int viewId) {
        return findCachedView(viewId);
    }

}
