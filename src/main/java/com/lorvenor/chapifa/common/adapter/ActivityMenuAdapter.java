/*
 * Shows menu entries as a title with an image. The picture path is converted to an OSS URL before
 * it is loaded. The constructor passes null data, so items arrive later through the adapter's data
 * methods.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class ActivityMenuAdapter extends BaseQuickAdapter<MeUserDataModel.MenuBean, BaseViewHolder> {

    private final Context context;

    public ActivityMenuAdapter(Context context) {
        super(R.layout.layout_menu_item_simple, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeUserDataModel.MenuBean item) {
        helper.setText(R.id.tv_combo_name, item.getTitle());
        ImageView  imageView= helper.getView(R.id.img_combo_menu);
        // The stored picture path goes through toOssUrl before loading, the same as in the account
        // and activity list adapters.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()),imageView);

    }


}
