/*
 * Lists products in a live stream, each with a picture, a name, a price, a running number and an
 * action button. Every row's button shares one caller-given label.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveGoodsBean, BaseViewHolder> {
    private final Context context;
    /**
     * Button text shown on every row.
     */
    private final String label;

    public LiveGoodsAdapter(Context context, String label) {
        super(R.layout.layout_item_live_goods, null);
        this.context = context;
        this.label = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL),imageView);
        helper
                .setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_price, "¥" + AppUtils2.formatPrice(item.getMemberprice()))
                .setText(R.id.btn_goods, label);

        QMUIRoundButton btn = helper.getView(R.id.btn_index);
        // Numbers start at 1, so layout position 0 shows "1".
        btn.setText("" + (helper.getLayoutPosition() + 1));
        // Taps on the action button, not the index badge, go to the child-click listener.
        helper.addOnClickListener(R.id.btn_goods);
    }
}
