/*
 * Binds a grid or list of order shortcut entries: each row gets a title, an icon resource and an
 * unread-count badge. The badge view gets a 1px stroke in the theme teal, and `UnreadMsgUtils`
 * shows the item's message count. The adapter starts with no data, which the caller supplies
 * afterwards.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MeOrderItemBean;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.tablayout.utils.UnreadMsgUtils;
import com.lorvenor.chapifa.common.view.tablayout.widget.MsgView;

import java.util.HashMap;

public class OrderItemAdapter extends BaseQuickAdapter<MeOrderItemBean, BaseViewHolder> {
    private HashMap<Integer,Badge> badges;
    private final Context context;

    public OrderItemAdapter( Context context ) {
        super( R.layout.item_order_item, null );
        badges = new HashMap<>();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeOrderItemBean item) {
        final int layoutPosition = helper.getLayoutPosition();
        helper.setText( R.id.tv_item_name, item.getTitle() );
        helper.setImageResource( R.id.iv_icon, item.getImgRes() );
        MsgView msgView = helper.getView( R.id.qmv_ceiling_order_unread );
        // Stroke settings are applied on every bind before the count is shown, so recycled badge
        // views always carry the same style.
        msgView.setStrokeColor(context.getResources().getColor(R.color.color_0DB8AA));
        msgView.setStrokeWidth(1);
        UnreadMsgUtils.show( msgView, item.getMsgCount() );

    }

}
