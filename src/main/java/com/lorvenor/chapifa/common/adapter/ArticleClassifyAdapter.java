/*
 * Lists article categories, showing each entry's column title in item_article_classify. The
 * adapter starts with no data, and the Context argument is not stored.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyModel;

public class ArticleClassifyAdapter extends BaseQuickAdapter<ClassifyModel.ListBean,BaseViewHolder> {

    public ArticleClassifyAdapter(Context context) {
        super(R.layout.item_article_classify,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyModel.ListBean item) {
        helper.setText(R.id.tv_name,item.getColTitle());
    }
}
