/*
 * Binds brand cells of the hot-category page. Each brand's logo path goes through
 * UrlUtils.toOssUrl and is loaded compressed to a 90dp limit, and the brand name is shown beside
 * it.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 热门分类页面品牌列表
 */

public class ClassifyBrandHotAdapter extends BaseQuickAdapter<ClassifyBean.ListBeanXX.BrandListBean, BaseViewHolder> {

    private Context context;

    public ClassifyBrandHotAdapter(Context context) {
        super(R.layout.item_classify_brand_hot, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ListBeanXX.BrandListBean item) {

        ImageView imageView=helper.getView(R.id.classify_brand_hot_img);
        // The 90dp limit is converted to pixels for each device; for example, at a density of 3 it
        // becomes 270px.
        ImageLoader3.loadCompressedImage(context,UrlUtils.toOssUrl(item.getLogoPic()),imageView,QMUIDisplayHelper.dp2px(context,90));
        helper.setText(R.id.tv_brand_name, item.getBrandName());

    }
}
