/*
 * Renders order message rows: a relative time, title, product name, order number and product
 * image, plus a marker whose visibility follows the read status. The timestamp is brought to
 * milliseconds before DateUtils formats it, and taps anywhere on the row container go to the
 * host's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TuikuangModel;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.shehuan.niv.NiceImageView;

public class TuiKuangMsgAdapter extends BaseQuickAdapter<TuikuangModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public TuiKuangMsgAdapter(int layoutResId, Context context) {
        // No rows exist until data is supplied through the base adapter.
        super(layoutResId, null); // 传入 null 作为数据源
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuikuangModel.DataBean.ListBean item) {
        // 处理时间戳（秒级转毫秒）
        long rawTimestamp = item.getTimestamp();
        // Values under 10^12 are taken as seconds, so 1700000000 becomes 1700000000000, while a
        // 13-digit value passes through unchanged.
        long millisTimestamp = rawTimestamp < 1000000000000L
                ? rawTimestamp * 1000L
                : rawTimestamp;
        // setGone takes a visibility flag here, so read status 1 hides botton_iv and any other
        // status shows it.
        if (item.getReadstatus() ==1){
            helper.setGone(R.id.botton_iv,false);
        }else {
            helper.setGone(R.id.botton_iv,true);
        }
        // 格式化时间
        helper.setText(R.id.time_textview, DateUtils.formatRelativeTime(millisTimestamp));
        helper.setText(R.id.title_textview,item.getTitle());
        helper.setText(R.id.desc_textview,item.getProductname());
        helper.setText(R.id.tvorder_sn,"订单号: "+item.getOrdersn());
        // 加载商品图片
        NiceImageView imageView = helper.getView(R.id.productimg_iv);

        ImageLoader2.loadSizedImage(
                context,// 上下文
                imageView, // ImageView 控件
                "https://images.example/", // 基础地址
                item.getPicurl(),// 图片地址
                ImageLoader2.SIZE_300 // 尺寸常量
        );

        // 设置点击事件
        helper.addOnClickListener(R.id.ll_refundMsgItem);
    }
}
