/*
 * Lists headline items a user can sign up for, choosing between a normal and a big row layout by
 * each bean's item type, 1 or 2. Every row shows the sign-up count and registers item_enter_tv as
 * a child click target; only type-2 rows also set the title view.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;

public class HeadLineApplyAdapter extends BaseMultiItemQuickAdapter<HeadLineApplyBean.ListBean,
        BaseViewHolder> {


    private final Context context;

    public HeadLineApplyAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_head_line_apply_normal);
        addItemType(2, R.layout.item_head_line_apply_big);


    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineApplyBean.ListBean item) {
        if (helper.getItemViewType() == 2) {
            helper.setText(R.id.item_title_tv, "文章标题");
        }
        helper.setText(R.id.item_bb_tv, "已报:" + item.getBm_count())
                .addOnClickListener(R.id.item_enter_tv);

    }


}
