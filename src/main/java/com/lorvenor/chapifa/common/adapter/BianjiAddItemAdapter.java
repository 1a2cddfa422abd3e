/*
 * Renders a form of commodity attributes, one row per DataBean. Each row shows one editor chosen
 * by attr_input_type: "0" single-line text, "1" dropdown, "2" switch, "3" date range, and "4" a
 * second dropdown style that fills the tv_fushuru labels. Text and switch edits are written
 * straight back into the bean's myName field, which therefore holds the row's current value.
 * Dropdown and date views are only registered as child-click targets, so the owning screen handles
 * those selections and updates the beans. A required-star marker appears only when attr_type is
 * "1".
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

import java.util.List;

public class BianjiAddItemAdapter extends BaseQuickAdapter<AddCommodityItemDataModel.DataBean,BaseViewHolder> {
    private Context context;

    public BianjiAddItemAdapter(int layoutId, List<AddCommodityItemDataModel.DataBean> listData,Context context) {
        super(layoutId, listData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCommodityItemDataModel.DataBean dataBean) {


       // The position is captured at bind time. The switch and text listeners below use it to find
       // the bean they write into.
       final int position = helper.getAdapterPosition();

        // Holders are recycled, so every section and star marker is hidden first. The branch below
        // then shows only what this row's input type needs.
        helper.setGone(R.id.rl_zifuchuan,false);
        helper.setGone(R.id.rl_xiala,false);
        helper.setGone(R.id.rl_openswitch,false);
        helper.setGone(R.id.rl_datechoose,false);
        helper.setGone(R.id.img_zifu_xinghao,false);
        helper.setGone(R.id.img_xiala_xinghao,false);
        helper.setGone(R.id.img_switch_xinghao,false);
        helper.setGone(R.id.img_dete_xinghao,false);
        helper.setGone(R.id.img_xiala,false);
        helper.setGone(R.id.img_xinghao_fushuru,false);


        final EditText mEditText = helper.getView(R.id.et_canshu4);
        final Switch mSwitch = helper.getView(R.id.switch_open);
        // The listener stores "1" or "0" in myName. It is replaced on each bind. setChecked in the
        // switch branch notifies it only when the checked state actually changes.
        mSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    getData().get(position).setMyName("1");
                }else{
                    getData().get(position).setMyName("0");
                }
            }
        });

        // The previous watcher is kept in a tag keyed by this view's id. Removing it before adding
        // the new one stops a recycled EditText from writing into the row it was bound to before.
        Object oldWatcher = mEditText.getTag(R.id.et_canshu4);
        if (oldWatcher instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text, including setText during binding, is copied into
                // myName of the row at the captured position.
                getData().get(position).setMyName(s.toString());
            }
        };
        mEditText.addTextChangedListener(mWatcher);
        mEditText.setTag(R.id.et_canshu4, mWatcher);

        // For type "4", the label and the current value go into the tv_fushuru views and the
        // dropdown arrow is shown.
        if ("4".equals(dataBean.getAttr_input_type())) {//下拉
            helper.setText(R.id.tv_fushuru,""+dataBean.getAttr_name());
            helper.setText(R.id.tv_fushuru_neirong,dataBean.getMyName());
            helper.setGone(R.id.img_xiala,true);//显示下拉
            helper.setGone(R.id.img_xinghao_fushuru, dataBean.getAttr_type().equals("1"));
            
            // While myName still holds the placeholder "请选择", the value is drawn in the hint
            // colour; any chosen value is drawn in black.
            if (dataBean.getMyName().equals("请选择")) {
                helper.setTextColor(R.id.tv_fushuru_neirong, context.getResources().getColor(R.color.text_colorhintc5c));
            } else {
                helper.setTextColor(R.id.tv_fushuru_neirong, context.getResources().getColor(R.color.black));
            }
        } else if ("0".equals(dataBean.getAttr_input_type())) {//单行文本
            helper.setText(R.id.tv_zifuchuan,""+dataBean.getAttr_name());
            // The new watcher is already attached, so this setText also fires it, and the same
            // text is written back into myName.
            helper.setText(R.id.et_canshu4,dataBean.getMyName());
            helper.setGone(R.id.rl_zifuchuan,true);//显示字符串
            helper.setGone(R.id.img_zifu_xinghao, dataBean.getAttr_type().equals("1"));

        } else if ("1".equals(dataBean.getAttr_input_type())) {//下拉
            helper.setText(R.id.tv_xiala,""+dataBean.getAttr_name());
            helper.setText(R.id.tv_xiala_neirong,dataBean.getMyName());
            helper.setGone(R.id.rl_xiala,true);//显示下拉
            helper.setGone(R.id.img_xiala_xinghao, dataBean.getAttr_type().equals("1"));
            if (dataBean.getMyName().equals("请选择")) {
                helper.setTextColor(R.id.tv_xiala_neirong, context.getResources().getColor(R.color.text_colorhintc5c));
            } else {
                helper.setTextColor(R.id.tv_xiala_neirong, context.getResources().getColor(R.color.black));
            }
            
        } else if ("2".equals(dataBean.getAttr_input_type())) {//开关
            helper.setText(R.id.tv_openswitch,""+dataBean.getAttr_name());
            helper.setGone(R.id.rl_openswitch,true);//显示开关
            helper.setGone(R.id.img_switch_xinghao, dataBean.getAttr_type().equals("1"));
            // Only a myName of "1" turns the switch on. When this changes the switch state, the
            // listener above stores "1" or "0" back into myName.
            if (dataBean.getMyName().equals("1")) {
                mSwitch.setChecked(true);
            } else {
                mSwitch.setChecked(false);
            }
        } else if ("3".equals(dataBean.getAttr_input_type())) {//日期选择
            
            helper.setText(R.id.tv_datechoose,""+dataBean.getAttr_name());
            helper.setGone(R.id.rl_datechoose,true);//显示日期选择
            helper.setGone(R.id.img_dete_xinghao, dataBean.getAttr_type().equals("1"));
            // The start and end dates come from mTime1 and mTime2. isType1 and isType2 say whether
            // each date has been picked, which selects black text over the hint colour.
            helper.setText(R.id.tv_qishi_datechoose, dataBean.getmTime1());
            helper.setText(R.id.tv_jiesu_datechoose, dataBean.getmTime2());
            if (!dataBean.isType1()) {
                helper.setTextColor(R.id.tv_qishi_datechoose, context.getResources().getColor(R.color.text_colorhintc5c));
            } else {
                helper.setTextColor(R.id.tv_qishi_datechoose, context.getResources().getColor(R.color.black));
            }

            if (!dataBean.isType2()) {
                helper.setTextColor(R.id.tv_jiesu_datechoose, context.getResources().getColor(R.color.text_colorhintc5c));
            } else {
                helper.setTextColor(R.id.tv_jiesu_datechoose, context.getResources().getColor(R.color.black));
            }
            
        } 
        // These views report taps through the adapter's child-click callback, so the owning screen
        // can open the matching choice for the tapped row.
        helper.addOnClickListener(R.id.rl_xiala);
        helper.addOnClickListener(R.id.rl_datechoose);
        helper.addOnClickListener(R.id.img_xiala);
        helper.addOnClickListener(R.id.tv_qishi_datechoose);
        helper.addOnClickListener(R.id.tv_jiesu_datechoose);
    }
}
