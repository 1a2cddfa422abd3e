/*
 * Lists integral tasks, each with a title, a description, a 100-size icon and a fixed action
 * label. Taps on that label go to the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class IntegralTaskAdapter extends BaseQuickAdapter<IntegralInfoBean.RenwuBean, BaseViewHolder> {

    private final Context context;

    public IntegralTaskAdapter(Context context) {
        super(R.layout.layout_item_integral_task, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfoBean.RenwuBean item) {
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sub_title, item.getDesc())
                .setText(R.id.tv_submit, "做任务");
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_100_URL),imageView);
        // Registers the label so the adapter's OnItemChildClickListener gets its clicks with the
        // row position.
        helper.addOnClickListener(R.id.tv_submit);
    }
}
