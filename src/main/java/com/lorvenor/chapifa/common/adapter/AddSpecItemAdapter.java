/*
 * Lists the value options of a product spec, each with a checkbox, a name and an optional picture.
 * Selection and picture choice are reported through child clicks on iv_pic and ll_lutu. Each bind
 * redraws the row from the bean's isType flag.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/*
 * 商品规格选项
 * */
public class AddSpecItemAdapter extends BaseQuickAdapter<SpceModel.DataBean.SpecValuesBean, BaseViewHolder> {
    private Context context;
    private List<ShoppingItemAdapter> items = new ArrayList<>();

    public AddSpecItemAdapter(int layoutResId, List<SpceModel.DataBean.SpecValuesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpceModel.DataBean.SpecValuesBean item) {
        helper.setText(R.id.tv_type, item.getSpec_value());

        final int position = helper.getAdapterPosition();
        // isType drives both the checkbox and the text color: red #f02b2b when selected and grey
        // #848484 otherwise. Because it is reapplied on every bind, the checkbox always mirrors
        // the bean.
        if (item.isType()) {
            helper.setChecked(R.id.cb_check, true);
            helper.setTextColor(R.id.tv_type, Color.parseColor("#f02b2b"));
        } else {
            helper.setChecked(R.id.cb_check, false);
            helper.setTextColor(R.id.tv_type, Color.parseColor("#848484"));
        }

        String spec_image = item.getSpec_image();

        // A null or empty spec_image shows the add-picture icon. Otherwise the image is loaded
        // from the image host at SIZE_300.
        if (spec_image == null || spec_image.equals("")) {
            ((ImageView)helper.getView(R.id.iv_pic)).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_addpic));
        }else {

            ImageLoader2.loadSizedImage(context,(ImageView)helper.getView(R.id.iv_pic),"https://images.example/",spec_image,ImageLoader2.SIZE_300);
        }


        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.ll_lutu);
    }
}
