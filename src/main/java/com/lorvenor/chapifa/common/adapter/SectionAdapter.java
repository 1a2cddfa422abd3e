/*
 * Binds the category grid, which is grouped into sections. Header rows show the section title.
 * Item rows unwrap the category entry from item.t and show its small picture and its title.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.MySection;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类adapter
 */

public class SectionAdapter extends BaseSectionQuickAdapter<MySection,BaseViewHolder>{
    private Context context;
    private List<MySection> sections = new ArrayList<>();
    private final int itemWidth;//item渲染后的宽度

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        // This is one column out of three, after taking a quarter of the screen and 32dp off the
        // width. On a 1080px screen at 3px per dp that is (1080 - 270 - 96) / 3 = 238px, cast down
        // to an int.
        itemWidth = (int) ((QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.getScreenWidth(context) * 0.25 - QMUIDisplayHelper.dp2px(context, 32)) / 3);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_sorttitle,item.header);
    }

    @Override
    protected void convert( BaseViewHolder holder,MySection item) {
        GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean itemDataBean = item.t;
        ImageView ivAvatar = holder.getView(R.id.iv_logo);
        // Images load through the constructor's context at SIZE_300 from the fixed image host.
        ImageLoader2.loadSizedImage(context, ivAvatar, "https://img.example/", itemDataBean.getPictureSmall(), ImageLoader2.SIZE_300);
        holder.setText(R.id.tv_sort,itemDataBean.getColTitle());
    }
}
