/*
 * Renders the articles of one headline group as handed over by HeadLineAdapter, using the type-1
 * layout for the first article and the type-2 layout for the rest, each with a title and a cover
 * image.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

import java.util.List;

public class HeadLineItemAdapter extends BaseMultiItemQuickAdapter<HeadLineListBean.ListBeanX
        .ListBean, BaseViewHolder> {
    private final Context context;
    public HeadLineItemAdapter(Context context, List<HeadLineListBean.ListBeanX.ListBean> data) {
        super(data);
        this.context=context;
        addItemType(1, R.layout.item_head_line_normal);
        addItemType(2, R.layout.item_head_line_big);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineListBean.ListBeanX.ListBean item) {
        // Only type-1 rows carry the divider; it is made GONE when the group holds a single
        // article and shown otherwise.
        if (helper.getItemViewType()==1){
            if (getData().size()==1){
                helper.setGone(R.id.item_line,false);
            }else {
                helper.setGone(R.id.item_line,true);
            }
        }
        helper.setText(R.id.item_title_tv,item.getTitle());
        ImageLoader3.loadImageOrGif(
                context,
                UrlUtils.toOssUrl(item.getPicurl()),
                (ImageView) helper.getView(R.id.item_cover_iv));



    }
}
