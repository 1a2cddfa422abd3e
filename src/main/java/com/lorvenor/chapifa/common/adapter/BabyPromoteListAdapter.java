/*
 * Shows promotion orders with the product name, an optional view count, an unpaid marker, title
 * text and a picture styled by type, and the validity period. With type 1 a row shows the keyword
 * and title and loads a 200-size image at 70dp. Any other type shows the placement and loads the
 * toOssUrl result as is at 100dp.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;

public class BabyPromoteListAdapter extends BaseQuickAdapter<BabyPromoteListBean.ListBean, BaseViewHolder> {

    private final Context context;
    private final int type;

    public BabyPromoteListAdapter(Context context, int type) {
        super(R.layout.item_baby_promote_list, null);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyPromoteListBean.ListBean item) {
        String hits = item.getHits();
        // A null or empty hits value hides the view count line.
        if(TextUtils.isEmpty(hits)) {
            helper.setGone(R.id.tv_read_num, false);
        }else{
            helper.setGone(R.id.tv_read_num, true);
            helper.setText(R.id.tv_read_num, "广告浏览量：" + item.getHits());
        }
        int pay_status = item.getPay_status();
        // tv_status is shown only when pay_status is 0.
        helper.setGone(R.id.tv_status, pay_status == 0);
        helper.setText(R.id.tv_name, item.getProductname());
        if(type == 1) {
            helper.setText(R.id.orderTitle, "关键词：" + item.getKeyword() + "-" + item.getTitle());
            // dp2px turns the dp size into pixels for the screen's density, and
            // loadCompressedImage uses it as the target size.
            ImageLoader3.loadCompressedImage(context, UrlUtils.toOssUrl(item.getPicurl()) + Constants.IMAGE_200_URL,
                    ((ImageView) helper.getView(R.id.image)), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 70));
        }else{
            helper.setText(R.id.orderTitle, "推广位置：" + item.getTitle());
            ImageLoader3.loadCompressedImage(context, UrlUtils.toOssUrl(item.getPicurl()), ((ImageView) helper.getView(R.id.image)),
                    com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 100));
        }
        // Keeps the first ten characters of each date string; a string shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.orderDate, "有效期 " + item.getStartdate().substring(0, 10) + " 至 " +
                item.getEnddate().substring(0, 10));
        // Registers both the button and layout_who as child clicks in one call.
        helper.addOnClickListener(R.id.button, R.id.layout_who);

    }
}
