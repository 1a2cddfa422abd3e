/*
 * Declares a data source: an item count, a view per index that can reuse a recycled view, a
 * drop-down view, and observer registration.
 */
package com.codbking.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 数据源接口
 */
public interface DataAdapter {

      void registerDataSetObserver(DataSetObserver observer);

      void unregisterDataSetObserver(DataSetObserver observer);


      int getCount();

      View getView(int index, View convertView, ViewGroup parent);

      View getDropDownView(View convertView, ViewGroup parent);
}
