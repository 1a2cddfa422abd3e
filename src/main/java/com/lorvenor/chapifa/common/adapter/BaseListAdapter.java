/*
 * Provides a RecyclerView adapter base that keeps a list of items and hands each one to a subclass
 * through bindItem, using SKUViewHolder for every row. onCreateViewHolder inflates the layout that
 * the subclass returns from getItemLayoutId and wires the optional click and long-click listeners,
 * and onBindViewHolder then passes the row's item to bindItem. Listeners must be set before rows
 * are created, because they are attached only when a holder is made.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvenor.chapifa.home.sku.SKUViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<SKUViewHolder> {
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    protected LayoutInflater inflater;
    // 公共布局数据
    protected List<T> data;


    // 上下文
    protected final Context context;
    // 意图
    protected Intent intent = new Intent();


    public BaseListAdapter(Context context, List<T> data) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never
        // dereference null; a non-null list is stored by reference, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(SKUViewHolder holder, int position) {
        bindItem(holder, position, data.get(position));
    }

    @Override
    public SKUViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemLayoutId is called with the view type. Inflating with the parent and false gives
        // the row correct layout params without adding it to the parent.
        final SKUViewHolder holder = new SKUViewHolder(context,inflater.inflate(
                getItemLayoutId(viewType), parent, false));
        // Checked once per created holder, so a listener set after holders exist is attached only
        // to holders created later.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at creation, so it
                    // follows the holder after rows move or are recycled.
                    itemClickListener.onItemClick(holder.itemView,
                            holder.getPosition());
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView,
                            holder.getPosition());
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 设置item点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置item长按监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 用来设置布局界面布局的id
     */
    public abstract int getItemLayoutId(int position);


    /**
     * item点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * item长按监听器
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    /**
     * 用来循环绑定Adapter的数据
     */
    public abstract void bindItem(SKUViewHolder holder, int position, T item);
}
