/*
 * Shows a grid of tool shortcuts; each LogoModel supplies a drawable resource id and a caption for
 * the shared common layout.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogoModel;

import java.util.List;

public class ShopToolAdapter extends BaseQuickAdapter<LogoModel, BaseViewHolder> {

    private final Context context;

    public ShopToolAdapter(Context context,List<LogoModel> data) {
        super(R.layout.type_common, data);
        this.context = context;
    }

    /**
     * getId() is used directly as a drawable resource id with a null theme, so it must name an
     * existing drawable or getDrawable throws Resources.NotFoundException.
     */
    @Override
    protected void convert(BaseViewHolder helper, LogoModel item) {
        //图标
        helper.setImageDrawable(R.id.icon_img, context.getResources().getDrawable(item.getId(),null));
        //文字
        helper.setText(R.id.tools_text, item.getName());
    }
}
