/*
 * Lays out help categories as fixed-width cells, each showing its title and a small picture whose
 * OSS URL gets Constants.IMAGE_100_URL appended. The cell width is computed once in the
 * constructor from the screen width and applied to every bound row.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ChatHelpAdapter extends BaseQuickAdapter<ChatHelpBean, BaseViewHolder> {
    private final Context context;
    /**
     * Pixel width of one cell; on a 1080px screen at density 3, 36dp is 108px and (1080 - 108) / 5
     * gives 194 after integer division.
     */
    private final int itemWidth;

    public ChatHelpAdapter(Context context, List<ChatHelpBean> list) {
        super(R.layout.item_chat_help, list);
        this.context = context;
        // Five items share the width left after 36dp of padding
        this.itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 36)) / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatHelpBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_root);
        // The layout params are changed in place on every bind, so recycled rows all carry the
        // same width.
        linearLayout.getLayoutParams().width = itemWidth;

        helper.setText(R.id.tv_title, item.getColTitle());
        // A null or empty small picture leaves the empty string, so toOssUrl never receives null.
        String str = "";
        if (!TextUtils.isEmpty(item.getPictureSmall())) {
            str = item.getPictureSmall();
        }

        ImageLoader3.loadImageOrGif(
                context,
                UrlUtils.toOssUrl(str) + Constants.IMAGE_100_URL,
                (ImageView) helper.getView(R.id.iv_img)
        );
    }
}
