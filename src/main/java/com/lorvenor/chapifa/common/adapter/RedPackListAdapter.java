/*
 * Binds red packet helper rows with nickname, short time, current amount in yuan, and an avatar
 * whose URL is built by UrlUtils.toOssUrl and loaded by ImageLoader3.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class RedPackListAdapter extends BaseQuickAdapter<RedPackZuLiBean.ListBean, BaseViewHolder> {

    private final Context context;

    public RedPackListAdapter(Context context) {
        super(R.layout.item_redpack_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackZuLiBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getShorttime())
                .setText(R.id.tv_money, item.getCur_amount() + "元");

        ImageView imageView = helper.getView(R.id.image);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getHeadurl()), imageView);

        // Subtracting the header count makes this true only for the first data row and false for
        // every later row, whatever headers sit above the list.
        helper.setGone(R.id.line, helper.getLayoutPosition() - getHeaderLayoutCount() == 0);
    }

}
