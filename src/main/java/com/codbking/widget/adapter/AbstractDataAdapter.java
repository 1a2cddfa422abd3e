/*
 * Gives DataAdapter implementations a shared list of data-set observers, leaving getCount and
 * getView to subclasses.
 */
package com.codbking.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * 默认的抽象适配器
 */
public abstract class AbstractDataAdapter implements DataAdapter {

    /**
     * Created on the first registration, so it stays null for an adapter that nobody observes.
     */
    private List<DataSetObserver> observers;

    public AbstractDataAdapter() {

    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList<DataSetObserver>();
        }

        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Unregistering before any registration does nothing because the list is still null.
        if (observers != null) {
            observers.remove(observer);
        }
    }

    @Override
    public View getDropDownView(View convertView, ViewGroup parent) {
        // Returns null by default; subclasses that need a drop-down view override this.
        return null;
    }


}
