/*
 * Binds one row per commodity attribute, choosing one of five layouts from attr_input_type and
 * marking the row required when attr_type is "1". The switch state and notes text are written back
 * into the bean at getData().get(position), so the list holds the form's state. The chooser rows
 * and the two time fields only register child clicks; whatever handles those clicks sets the
 * values, which appear on the next bind. myName backs both the notes field and the chosen-value
 * text.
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

/*
 *  商品参数 规格
 * */
public class AddItemAdapter extends BaseQuickAdapter<AddCommodityItemDataModel.DataBean, BaseViewHolder> {
    private Context context;

    public AddItemAdapter(int layoutResId, List<AddCommodityItemDataModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddCommodityItemDataModel.DataBean item) {

        // 保存当前item索引
        final int position = helper.getAdapterPosition();

        // Every container and required mark is hidden first, and only the one matching this row is
        // shown again. This way a recycled view never keeps the previous row's layout.
        helper.setGone(R.id.cl_1, false);
        helper.setGone(R.id.cl_2, false);
        helper.setGone(R.id.cl_3, false);
        helper.setGone(R.id.cl_4, false);
        helper.setGone(R.id.cl_5, false);

        //必填标记
        helper.setGone(R.id.tv_must1, false);
        helper.setGone(R.id.tv_must2, false);
        helper.setGone(R.id.tv_must3, false);
        helper.setGone(R.id.tv_must4, false);
        helper.setGone(R.id.tv_must5, false);

        EditText etNotes = helper.getView(R.id.etx_notes);
        Switch switch_btn = helper.getView(R.id.switch_btn);

        //开关
        switch_btn.setOnCheckedChangeListener(null);
        switch_btn.setChecked("1".equals(item.getAttr_values()));
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getData().get(position).setAttr_values("1");
                } else  {
                    getData().get(position).setAttr_values("0");
                }
            }
        });

        //监听备注
        Object oldWatcher = etNotes.getTag(R.id.etx_notes);
        if (oldWatcher instanceof TextWatcher) {
            etNotes.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // "请输入" is the placeholder of rows added with add_item; the field shows its hint instead.
        etNotes.setText("请输入".equals(item.getMyName()) ? "" : item.getMyName());
        TextWatcher notesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String notes = s.toString();
                getData().get(position).setMyName(notes);
            }
        };
        etNotes.addTextChangedListener(notesWatcher);
        etNotes.setTag(R.id.etx_notes, notesWatcher);


        //按 attr_input_type 显示对应布局
        if ("4".equals(item.getAttr_input_type())) {

            helper.setText(R.id.tv_title_cl, "" + item.getAttr_name());
            helper.setText(R.id.tv_mcontent, item.getMyName());

            helper.setGone(R.id.cl_5, true);

            //attr_type为1时必填
            helper.setGone(R.id.tv_must5, item.getAttr_type().equals("1"));

            if (item.getMyName().equals("请选择")) {
                helper.setTextColor(R.id.tv_mcontent, context.getResources().getColor(R.color.hint_color));
            } else {
                helper.setTextColor(R.id.tv_mcontent, context.getResources().getColor(R.color.black));
            }

        } else {

            // Type "0" shows only the name in cl_1, "1" shows cl_2 with the chosen value, "2"
            // shows cl_3, and "3" shows cl_4 with two times. Any other value leaves every
            // container hidden.
            if ("0".equals(item.getAttr_input_type())) {

                helper.setText(R.id.tv_name, "" + item.getAttr_name());

                helper.setGone(R.id.cl_1, true);
                //attr_type为1时必填
                helper.setGone(R.id.tv_must1, item.getAttr_type().equals("1"));

            } else if ("1".equals(item.getAttr_input_type())) {
                helper.setText(R.id.tv_name2, "" + item.getAttr_name());
                helper.setText(R.id.tv_mcontent2, item.getMyName());
                helper.setGone(R.id.cl_2, true);

                //attr_type为1时必填
                helper.setGone(R.id.tv_must2, item.getAttr_type().equals("1"));

                if (item.getMyName().equals("请选择")) {
                    helper.setTextColor(R.id.tv_mcontent2, context.getResources().getColor(R.color.hint_color));
                } else {
                    helper.setTextColor(R.id.tv_mcontent2, context.getResources().getColor(R.color.black));
                }

            } else if ("2".equals(item.getAttr_input_type())) {
                helper.setText(R.id.tv_name3, "" + item.getAttr_name());
                helper.setGone(R.id.cl_3, true);

                //attr_type为1时必填
                helper.setGone(R.id.tv_must3, item.getAttr_type().equals("1"));


            } else if ("3".equals(item.getAttr_input_type())) {
                helper.setText(R.id.tv_name4, "" + item.getAttr_name());
                helper.setGone(R.id.cl_4, true);

                //attr_type为1时必填
                helper.setGone(R.id.tv_must4, item.getAttr_type().equals("1"));


                //显示时间
                helper.setText(R.id.tv_mtime1,item.getmTime1());
                helper.setText(R.id.tv_mtime2,item.getmTime2());

                // Each time stays grey until its isType flag is set. For example, isType1 false
                // and isType2 true give a grey first time and a black second time.
                if (!item.isType1()) {
                    helper.setTextColor(R.id.tv_mtime1, context.getResources().getColor(R.color.hint_color));
                } else {
                    helper.setTextColor(R.id.tv_mtime1, context.getResources().getColor(R.color.black));
                }

                if (!item.isType2()) {
                    helper.setTextColor(R.id.tv_mtime2, context.getResources().getColor(R.color.hint_color));
                } else {
                    helper.setTextColor(R.id.tv_mtime2, context.getResources().getColor(R.color.black));
                }


            }
        }


        // 点击事件设置
        helper.addOnClickListener(R.id.cl_2);
        helper.addOnClickListener(R.id.cl_5);
        helper.addOnClickListener(R.id.cl_4);
        helper.addOnClickListener(R.id.tv_mtime1);
        helper.addOnClickListener(R.id.tv_mtime2);

    }
}
