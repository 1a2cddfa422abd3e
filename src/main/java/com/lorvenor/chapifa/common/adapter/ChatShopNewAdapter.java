/*
 * Shows shop product images whose height is one third of the screen width left after 92dp, each
 * loaded from its OSS URL through ImageLoader3.loadImageOrGif. The height is computed once in the
 * constructor and applied on every bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ChatShopNewAdapter extends BaseQuickAdapter<ChatShopNewBean, BaseViewHolder> {

    private final int itemWidth;
    private final Context context;

    public ChatShopNewAdapter(Context context) {
        super(R.layout.item_chat_shop_new, null);
        this.context = context;
        // On a 1080px screen at density 3, 92dp is 276px and (1080 - 276) / 3 gives 268.
        this.itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 92)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatShopNewBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Only the height is set here; the width comes from the row layout.
        imageView.getLayoutParams().height = itemWidth;

        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()), imageView);
    }
}
