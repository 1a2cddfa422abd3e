/*
 * Holds the tag data and a set of positions to show as selected, and hands out one view per
 * position through the abstract getView. notifyDataChanged only calls the listener set through the
 * package-private setter, so changes made before a listener is set are not reported.
 * setSelectedList replaces the selection and then notifies.
 */
package com.lorvenor.chapifa.common.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout from a list of data.
 */
public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;
    private final HashSet<Integer> checkedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        // The list is stored as passed, so edits the caller makes to it show after the next
        // notifyDataChanged.
        tagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into a new ArrayList, so the adapter owns a resizable list separate
        // from the array.
        tagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    /**
     * Positions to show as selected the next time the layout takes the data.
     */
    public void setSelectedList(int... poses) {
        // Clearing first makes each call replace the earlier selection; a position given twice is
        // kept once in the set.
        checkedPosList.clear();
        for (int pos : poses) {
            checkedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPosList;
    }

    public int getCount() {
        // A null list counts as no tags.
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
