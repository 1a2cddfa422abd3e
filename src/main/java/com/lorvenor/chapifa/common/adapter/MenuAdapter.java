/*
 * Lists menu entries; each row shows the bean's logo through setImageResource and the bean's
 * title.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MenuBean;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public MenuAdapter(Context context) {
        super(R.layout.item_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        // getLogo must return a drawable resource id, because setImageResource takes a resource
        // id, not a URL or bitmap.
        helper.setImageResource(R.id.ivLogo, item.getLogo());
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
