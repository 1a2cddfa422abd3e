/*
 * Binds each blacklist entry to a row supplied by the caller's layout: an avatar loaded through
 * ImageLoader2 at the SIZE_100 size, the nickname, and a click hook on one child view that the
 * host receives through the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BlackListModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListModel.DataBean.ListBean, BaseViewHolder> {
    /**
     * Context kept only for image loading in convert.
     */
    private Context context;

    public BlackListAdapter(int layoutResId, List<BlackListModel.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListModel.DataBean.ListBean item) {

        ImageView iv_image = helper.getView(R.id.iv_icon);
        // ImageLoader2 gets a fixed base address, the entry's head path and SIZE_100 as separate
        // arguments.
        ImageLoader2.loadSizedImage(context,iv_image, "https://images.example/",
                item.getHead_url(),ImageLoader2.SIZE_100);
        helper.setText(R.id.tv_name, item.getNickname());
        // Taps on this child go to the OnItemChildClickListener with the row's position instead of
        // the row's item click.
        helper.addOnClickListener(R.id.iv_shoucang);

    }
}
