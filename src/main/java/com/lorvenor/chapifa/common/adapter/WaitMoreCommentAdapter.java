/*
 * Lists products waiting for a follow-up review, using the same row layout as WaitCommentAdapter.
 * Each row shows the product image and name, the button is relabelled 追评, and its taps go to the
 * adapter's item child click listener.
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

public class WaitMoreCommentAdapter extends BaseQuickAdapter<WaitCommnetBean.WaitmorecommentsBean, BaseViewHolder> {
    private final Context context;

    public WaitMoreCommentAdapter(Context context) {
        super(R.layout.item_wait_comment, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitCommnetBean.WaitmorecommentsBean item) {
        ImageView cover = helper.getView(R.id.item_cover_iv);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getProduct_img()), cover);
        helper.setText(R.id.title_tv, item.getProductname());

        QMUIRoundButton pingjiaBtn = helper.getView(R.id.pingjia_btn_item_wait_comment);
        pingjiaBtn.setChangeAlphaWhenPress(true);
        // Set on every bind, so each row shows this label whatever text the shared layout itself
        // carries.
        pingjiaBtn.setText("追评");

        // The caller tells rows apart by the position passed to its item child click listener.
        helper.addOnClickListener(R.id.pingjia_btn_item_wait_comment);
    }
}
