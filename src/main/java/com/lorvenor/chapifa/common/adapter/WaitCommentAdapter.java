/*
 * Lists products waiting for a first review. Each row shows the product image and name and a
 * rating button whose taps go to the adapter's item child click listener. It shares its row layout
 * with WaitMoreCommentAdapter and keeps the button text the layout gives.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class WaitCommentAdapter extends BaseQuickAdapter<WaitCommnetBean.WaitcommentsBean, BaseViewHolder> {
    private final Context context;


    public WaitCommentAdapter(Context context) {
        // Starts with no data, and the caller supplies items later.
        super(R.layout.item_wait_comment, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitCommnetBean.WaitcommentsBean item) {
        ImageView cover = helper.getView(R.id.item_cover_iv);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getProduct_img()), cover);
        helper.setText(R.id.title_tv, item.getProductname());

        QMUIRoundButton pingjiaBtn = helper.getView(R.id.pingjia_btn_item_wait_comment);
        // Makes the button change its alpha while pressed, as touch feedback.
        pingjiaBtn.setChangeAlphaWhenPress(true);
        helper.addOnClickListener(R.id.pingjia_btn_item_wait_comment);
    }
}
