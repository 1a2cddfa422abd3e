/*
 * Lists logistics records in a ListView, one row per LastLogistBean, with the product image, a
 * state label and icon, and the first tracking step. setData swaps in the list and the context
 * that getView uses for image loading and color lookups, so it must run before rows are drawn.
 * getView picks the state color and arrow from the express state code, then fills time and station
 * from the first trace or a placeholder. Tapping a row's container passes its position to the
 * listener from setOnItemClickListener. That listener is called directly, so it must be set before
 * any tap.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：物流信息ListView Adapter
 */
public class LogisticsAdapter2 extends BaseAdapter {
    /**
     * setData replaces this list by reference; it starts empty, so getCount is 0 before any data.
     */
    private List<LastLogistBean> logistics = new ArrayList<>();
    private Context context;
    private OnLogisticsClickListener itemClickListener;

    @Override
    public LastLogistBean getItem(int position) {
        return logistics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        return logistics.size();
    }

    public void setData(Context context,List<LastLogistBean> logistics) {
        this.logistics = logistics;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnLogisticsClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_current_order_logistics, parent, false);
            LogisticsViewHolder holder = new LogisticsViewHolder(convertView);
            convertView.setTag(holder);
        }
        LogisticsViewHolder holder = (LogisticsViewHolder) convertView.getTag();
        LastLogistBean bean = logistics.get(position);
        bean.getInfo();
        String product_img = bean.getProduct_img();

        ImageLoader3.loadImageOrGif(context,UrlUtils.toOssUrl(product_img) , holder.productImage);

        LastLogistBean.ExpressBean expressBean = bean.getExpress();
        // getExpress() is used without a check, so each bean needs an express part with a state
        // code.
        String state = expressBean.getState();
        String stateName = expressBean.getStateName();
        holder.stateText.setText(stateName);
        // Codes 0, 1, 2 and 4 get the unfinished color and first arrow, and code 3 gets the accent
        // color and second arrow. Any other code leaves whatever a recycled view showed before.
        switch (state) {
            case "0":
            case "1":
            case "2":
            case "4":
                holder.stateText.setTextColor(context.getResources().getColor(R.color.text_logistics_state_unComplete));
                holder.stateIcon.setImageResource(R.drawable.arrow_icon1);
                break;
            case "3":
                holder.stateText.setTextColor(context.getResources().getColor(R.color.textAccent));
                holder.stateIcon.setImageResource(R.drawable.arrow_icon2);
                break;
        }
        // A second pass on the same code fills time and station; codes outside 0 to 4 leave these
        // texts untouched as well.
        switch (state) {
            case "0":
                // State "0" shows a placeholder and no time.
                holder.timeText.setText("");
                holder.stationText.setText("暂无物流信息");
                break;
            case "1":
            case "2":
            case "3":
            case "4":
                List<LastLogistBean.TracesBean> traces = expressBean.getTraces();
                // Only the first trace is shown. With no traces, the time and station are
                // cleared.
                if (traces != null && traces.size() > 0) {
                    LastLogistBean.TracesBean expressTraceBean = traces.get(0);
                    String acceptTime = expressTraceBean.getAcceptTime();
                    String acceptStation = expressTraceBean.getAcceptStation();
                    // acceptTime must match yyyy-MM-dd HH:mm:ss; only the month and day are shown,
                    // as MM-dd.
                    holder.timeText.setText(TimeUtils.formatTime("MM-dd", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", acceptTime)));

                    holder.stationText.setText(acceptStation);

                } else {
                    holder.timeText.setText("");
                    holder.stationText.setText("");
                }
                break;
        }
        // The listener is set again on every bind, so the captured position matches the row's
        // current item.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    public interface OnLogisticsClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the row's views, found once per inflated layout and kept in the view's tag.
     */
    private static class LogisticsViewHolder {
        private final TextView stationText;
        private final LinearLayout container;
        private final ImageView productImage;
        private final TextView stateText;
        private final TextView timeText;
        private final ImageView stateIcon;

        public LogisticsViewHolder(View itemView) {
            // The same text view shows both the no-logistics placeholder and a real station.
            stationText= (TextView) itemView.findViewById(R.id.tv_logistics_noLogistics);
            container= (LinearLayout) itemView.findViewById(R.id.ll_container);
            productImage= (ImageView) itemView.findViewById(R.id.iv_item_logistics_product);
            stateText= (TextView) itemView.findViewById(R.id.tv_item_logistics_state);
            timeText= (TextView) itemView.findViewById(R.id.tv_item_logistics_time);
            stateIcon= (ImageView) itemView.findViewById(R.id.iv_item_logistics_state);
        }
    }
}
