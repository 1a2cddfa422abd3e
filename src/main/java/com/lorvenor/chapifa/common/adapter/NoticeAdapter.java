/*
 * Lists shop notices in a ListView, showing each notice's title in a row and reporting taps by
 * position. setData replaces the list, stores the context and refreshes. getView reuses inflated
 * rows through the holder kept in the view tag. The listener from setOnItemClickListener is called
 * directly when a row's container is tapped, so it must be set before any tap.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserShopDataModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private List<UserShopDataModel.NoticelistBean.ListBean> notices = new ArrayList<>();
    private Context context;
    private OnNoticeClickListener itemClickListener;

    @Override
    public UserShopDataModel.NoticelistBean.ListBean getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    public void setData(Context context,List<UserShopDataModel.NoticelistBean.ListBean> notices) {
        this.notices = notices;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnNoticeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_shop_notice, parent, false);
            NoticeViewHolder holder = new NoticeViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Recycled rows bring their holder in the tag, so only new rows are inflated.
        NoticeViewHolder holder = (NoticeViewHolder) convertView.getTag();
        String title = notices.get(position).getTitle();
        // Null or empty titles become an empty string, which also clears any text left from a
        // recycled row.
        holder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        // The listener is set again on each bind, so the captured position follows the row.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    public interface OnNoticeClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the title view and the tappable container for one row.
     */
    private static class NoticeViewHolder {
        private final TextView titleView;
        private final LinearLayout container;

        public NoticeViewHolder(View itemView) {
            titleView= (TextView) itemView.findViewById(R.id.tv_shop_head_title);
            container= (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
