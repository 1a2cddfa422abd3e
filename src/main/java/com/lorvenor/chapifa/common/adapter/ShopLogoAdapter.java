/*
 * Binds rows that each show a drawable and a name from a LogoModel, with taps on ll_shopbuttom
 * reported through the child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogoModel;

import java.util.List;

/*商品logo-adapter*/
public class ShopLogoAdapter extends BaseQuickAdapter<LogoModel, BaseViewHolder> {
    private Context context;

    public ShopLogoAdapter(int layoutId, List<LogoModel> data, Context context) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoModel model) {
        // The model's id is used directly as a drawable resource id; an id with no matching
        // drawable throws Resources.NotFoundException.
        helper.setImageDrawable(R.id.im_image, context.getResources().getDrawable(model.getId(), null));
        helper.setText(R.id.tv_titlename,model.getName());

        helper.addOnClickListener(R.id.ll_shopbuttom);
    }
}
