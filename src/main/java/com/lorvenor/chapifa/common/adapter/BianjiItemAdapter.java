/*
 * Renders editable commodity attribute rows for input types "0" to "3": single-line text,
 * dropdown, switch and date range. It follows the same hide-then-show pattern as
 * BianjiAddItemAdapter, but it splits the stored values. Typed text goes into myName, and the
 * switch state goes into attr_values as "1" or "0". Dropdown and date views are registered as
 * child-click targets, so the owning screen handles those choices.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;

public class BianjiItemAdapter extends BaseQuickAdapter<AddCommodityItemDataModel.DataBean,BaseViewHolder>{
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, AddCommodityItemDataModel.DataBean dataBean) {
        // The position captured here is what the switch and text listeners use to find the bean to
        // update.
        final int position = helper.getAdapterPosition();
        // No constructor sets the context, so it is read from the row view on each bind. The
        // colour lookups below need it.
        context = helper.itemView.getContext();
        // Recycled holders may still show another type's section, so all sections and star markers
        // are hidden before one is shown again.
        helper.setGone(R.id.rl_zifuchuan,false);
        helper.setGone(R.id.rl_xiala,false);
        helper.setGone(R.id.rl_openswitch,false);
        helper.setGone(R.id.rl_datechoose,false);

        helper.setGone(R.id.img_zifu_xinghao,false);
        helper.setGone(R.id.img_xiala_xinghao,false);
        helper.setGone(R.id.img_switch_xinghao,false);
        helper.setGone(R.id.img_dete_xinghao,false);


        final EditText mEditText = helper.getView(R.id.et_canshu4);
        final Switch mSwitch = helper.getView(R.id.switch_open);
        // The switch writes its state into attr_values, not myName.
        mSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked){
                    getData().get(position).setAttr_values("1");
                }else{
                    getData().get(position).setAttr_values("0");
                }
            }
        });
        // The old watcher is kept in a tag keyed by the field id and removed before the new one is
        // added. This keeps a recycled field from updating a bean it no longer shows.
        Object oldWatcher = mEditText.getTag(R.id.et_canshu4);
        if (oldWatcher instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including the setText below, is copied into myName of the row
                // at the captured position.
                getData().get(position).setMyName(s.toString());
            }
        };
        mEditText.addTextChangedListener(watcher);
        mEditText.setTag(R.id.et_canshu4, watcher);

        if ("0".equals(dataBean.getAttr_input_type())) {//单行文本
            helper.setText(R.id.tv_zifuchuan,""+dataBean.getAttr_name());
            helper.setGone(R.id.rl_zifuchuan,true);//显示字符串
            // The watcher is already attached, so populating the field also writes the same text
            // back into myName.
            mEditText.setText(dataBean.getMyName());

            helper.setGone(R.id.img_zifu_xinghao, dataBean.getAttr_type().equals("1"));
        } else if ("1".equals(dataBean.getAttr_input_type())) {//下拉

            helper.setText(R.id.tv_xiala,""+dataBean.getAttr_name());
            helper.setText(R.id.tv_xiala_neirong,dataBean.getMyName());
            helper.setGone(R.id.rl_xiala,true);//显示下拉
            helper.setGone(R.id.img_xiala_xinghao, dataBean.getAttr_type().equals("1"));
            // The placeholder "请选择" is shown in mainColor_3, and a chosen value in black.
            if (dataBean.getMyName().equals("请选择")) {
                helper.setTextColor(R.id.tv_xiala_neirong, context.getResources().getColor(R.color.mainColor_3));
            } else {
                helper.setTextColor(R.id.tv_xiala_neirong, context.getResources().getColor(R.color.black));
            }

        } else if ("2".equals(dataBean.getAttr_input_type())) {//开关
            helper.setText(R.id.tv_openswitch,""+dataBean.getAttr_name());
            helper.setGone(R.id.rl_openswitch,true);//显示开关
            helper.setGone(R.id.img_switch_xinghao, dataBean.getAttr_type().equals("1"));
            // The switch is checked only when attr_values is "1". setChecked notifies the listener
            // only when the state changes; when it does, the listener stores "1" or "0" for this
            // row.
            mSwitch.setChecked("1".equals(dataBean.getAttr_values()));
           

        } else if ("3".equals(dataBean.getAttr_input_type())) {//日期选择

            helper.setText(R.id.tv_datechoose,""+dataBean.getAttr_name());
            helper.setGone(R.id.rl_datechoose,true);//显示日期选择
            helper.setGone(R.id.img_dete_xinghao, dataBean.getAttr_type().equals("1"));

            helper.setText(R.id.tv_qishi_datechoose, dataBean.getmTime1());
            helper.setText(R.id.tv_jiesu_datechoose, dataBean.getmTime2());
        

            // isType1 and isType2 mark whether the start and end dates have been picked; unpicked
            // dates use mainColor_3.
            if (!dataBean.isType1()) {
                helper.setTextColor(R.id.tv_qishi_datechoose, context.getResources().getColor(R.color.mainColor_3));
            } else {
                helper.setTextColor(R.id.tv_qishi_datechoose, context.getResources().getColor(R.color.black));
            }

            if (!dataBean.isType2()) {
                helper.setTextColor(R.id.tv_jiesu_datechoose, context.getResources().getColor(R.color.mainColor_3));
            } else {
                helper.setTextColor(R.id.tv_jiesu_datechoose, context.getResources().getColor(R.color.black));
            }

        } 
        // Taps on these views reach the owning screen through the adapter's child-click callback.
        helper.addOnClickListener(R.id.rl_xiala);
        helper.addOnClickListener(R.id.rl_datechoose);
        helper.addOnClickListener(R.id.tv_qishi_datechoose);
        helper.addOnClickListener(R.id.tv_jiesu_datechoose);
    }

    /**
     * Passes 0 as the layout id and supplies no list. Because the constructor is protected, it can
     * only be called from subclasses and from this package.
     */
    protected BianjiItemAdapter() {
        super(0);
    }
}
