/*
 * Lets the user fill in a product's parameter rows plus its total, SKU and unit, then hands
 * everything back by broadcast. initData2 first copies the Intent extras into fields, and only
 * then does initViews fill the form and build the list from itemList. Row taps open one of three
 * pickers: a date picker, a value picker built from the row's comma-separated options, or the
 * bottom address panel. The address panel's callback writes into the row saved in addPosition. The
 * confirm footer checks the required rows, sends itemList with the three text fields under the
 * action "com.cn.chadianwnag.attribute", and finishes.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.codbking.widget.OnSureLisener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import com.lorvenor.chapifa.bean.ComBabyModel;
import com.lorvenor.chapifa.common.adapter.BianjiAddItemAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.view.AddressPickerView.AddressPickerView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 编辑规格后的属性
 */

public class BianjiAttributeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 对话框所在
     **/
    private int attrPosition = -1;

    //总量、sku、单位
    private EditText skuEdit, totalEdit;
    private TextView unitText;

    /**
     * 底部滑动
     **/
    private LinearLayout addressContainer;
    private AddressPickerView addressPicker;

    private List<AddCommodityItemDataModel.DataBean> itemList = new ArrayList<>();

    private BianjiAddItemAdapter adapter;
    private RecyclerView recyclerView;
    private List<ComBabyModel.DataBean.AttrValuesBean> attrValues;
    private String pdtDesc;
    private String columnId;
    private String titleColumnId;

    private List<String> dataList = new ArrayList<>();

    /**
     * Hides the soft keyboard using the window token of whichever view has focus; if nothing has
     * focus it does nothing.
     */
    public static void hideKeyboard(Activity mActivty) {
        View view = mActivty.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivty.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bianjiattributes;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "参数";
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.homepage_index_bg;
    }

    private void initViews() {
        // The address panel starts hidden and is shown only when a row's value field is tapped.
        addressContainer = (LinearLayout) findViewById(R.id.address_container);
        addressContainer.setVisibility(View.GONE);

        addressPicker = (AddressPickerView) findViewById(R.id.address_picker_view);
        // The picker's image callback only hides the panel again, without changing any row.
        addressPicker.setonImgOnclick(new AddressPickerView.onImgOnclick() {
            @Override
            public void OnImgOnclick() {
                addressContainer.setVisibility(View.GONE);
            }
        });
        addressPicker.setOnAddressListener(new AddressPickerView.OnAddressListener() {
            @Override
            public void onSureClick(String address) {

                // addPosition stays -1 until a value field has been tapped, so an address
                // confirmed before that is ignored; otherwise it becomes that row's myName and
                // only that row is redrawn.
                if (addPosition == -1) return;
                adapter.getData().get(addPosition).setMyName(address);
                adapter.notifyItemChanged(addPosition);
                addressContainer.setVisibility(View.GONE);

            }
        });


        findViewById(R.id.ll_unit).setOnClickListener(this);

        skuEdit = (EditText) findViewById(R.id.et_sku);
        unitText = (TextView) findViewById(R.id.tv_unit);
        totalEdit = (EditText) findViewById(R.id.et_total);

        // Null extras become empty strings, so the edit fields never show the text "null".
        String zongliang = getIntent().getStringExtra("zongliang");
        String sku = getIntent().getStringExtra("sku");
        String unit = getIntent().getStringExtra("unit");
        if (zongliang == null) {
            zongliang = "";
        }
        if (sku == null) {
            sku = "";
        }
        totalEdit.setText(zongliang);
        skuEdit.setText(sku);

        unitText.setText(zongliang);
        // A missing or empty unit shows the placeholder "请选择" in the view's default color; a real
        // unit is drawn in black, as the unit picker also does after a choice.
        if (unit == null || unit.equals("")) {
            unit = "请选择";

        } else {
            unitText.setTextColor(Color.parseColor("#000000"));
        }
        unitText.setText(unit);


        // This footer's tv_footer click goes to onClick, which opens the dialog that appends a new
        // parameter row.
        View footvView = View.inflate(this, R.layout.foot_view_unit, null);
        footvView.findViewById(R.id.tv_footer).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemViewCacheSize(50);

        // The adapter is built on itemList, read from the "itemList" extra, and the confirm button
        // later broadcasts this same itemList.
        adapter = new BianjiAddItemAdapter(R.layout.item_bianjiadd, itemList, this);
        recyclerView.setAdapter(adapter);

        // Footers appear in the order they are added: first the add-parameter row, then the
        // confirm button.
        adapter.addFooterView(footvView);
        //添加底部完成按钮
        View footvView2 = View.inflate(this, R.layout.footer_attribute, null);
        adapter.addFooterView(footvView2);
        footvView2.findViewById(R.id.b_comfirmbtn).setOnClickListener(this);

        //列表项点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // The keyboard is hidden before any picker opens so it does not stay over the
                // picker.
                ClipboardUtils.hideKeyboard(BianjiAttributeActivity.this,view);

                switch (view.getId()) {
                    case R.id.tv_time1://时间选择
                        showDatePicker(position, 1);
                        break;
                    case R.id.tv_time2://时间选择
                        showDatePicker(position, 2);
                        break;
                    case R.id.tv_myname://下拉选择
                        // The row's attr_values is split on commas into picker choices, e.g.
                        // "a,b,c" gives three options; a value made only of commas, such as ",",
                        // splits to no entries and the method returns without a picker.
                        String attr_values = itemList.get(position).getAttr_values();
                        String[] strs = attr_values.split(",");
                        List<String> list = new ArrayList<>(Arrays.asList(strs));
                        if (list.size() == 0) return;
                        attrPosition = position;

                        // Mode 2 makes the chosen option this row's myName instead of the unit.
                        showOptionsPicker(list, 2, position);
                        break;
                    case R.id.et_value:
                        // The position is kept in addPosition because the address callback
                        // receives only the text, not the row.
                        addPosition = position;
                        hideKeyboard(BianjiAttributeActivity.this);
                        addressContainer.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Row whose value field opened the address panel; -1 means none has been tapped yet.
     */
    private int addPosition = -1;

    /**
     * Opens a year-month-day dialog for one row; type 1 fills the row's first date, any other type
     * its second.
     */
    private void showDatePicker(final int position, final int type) {
        //时间选择对话框
        DatePickDialog dialog2 = new DatePickDialog(this);
        //设置上下年分限制
        dialog2.setYearLimt(90);
        //设置标题
        dialog2.setTitle("选择时间");
        //设置类型
        dialog2.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog2.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog2.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog2.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The date is stored with the pattern "yyyy年MM月dd日", and the matching Type1 or
                // Type2 flag is set so the confirm check knows this half of the range was picked.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
                String mtime = sf.format(date);
                if (type == 1) {
                    adapter.getData().get(position).setmTime1(mtime);
                    adapter.getData().get(position).setType1(true);

                } else {
                    adapter.getData().get(position).setmTime2(mtime);
                    adapter.getData().get(position).setType2(true);

                }
                adapter.notifyItemChanged(position);
            }
        });
        dialog2.show();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        pdtDesc = getIntent().getStringExtra("pdt_desc");
        columnId = getIntent().getStringExtra("columnid");
        titleColumnId = getIntent().getStringExtra("titlecolumnid");
        attrValues = (List<ComBabyModel.DataBean.AttrValuesBean>) getIntent().getSerializableExtra("attr_values");
        itemList = (List<AddCommodityItemDataModel.DataBean>) getIntent().getSerializableExtra("itemList");
        // dataList, from the "mdata" extra, supplies the choices of the unit picker.
        dataList = (List<String>) getIntent().getSerializableExtra("mdata");


        // initViews runs only after the extras are read, since it builds the adapter from itemList
        // and fills the form from the Intent.
        initViews();

    }

    //传来的数据列表
    public void showOptionsPicker(final List<String> options, final int mode, final int position) {

        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position01, int option2, int options3, View v) {

                if (mode == 1) {
                    unitText.setText(options.get(position01));
                    unitText.setTextColor(Color.parseColor("#000000"));
                } else {
                    adapter.getData().get(position).setMyName(options.get(position01));
                    adapter.notifyItemChanged(position);
                }

            }
        }).build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.ll_unit:
                // The unit picker uses mode 1, so the position argument 0 is not used.
                showOptionsPicker(dataList, 1, 0);
                break;
            case R.id.b_comfirmbtn:

                //检查填写状况
                List<AddCommodityItemDataModel.DataBean> data01 = adapter.getData();
                for (int i = 0; i < data01.size(); i++) {
                    String attr_type = data01.get(i).getAttr_type();//1 为带星号的

                    // Input type "3" marks a date-range row, and both dates must have been picked;
                    // because of the else-if, such a row is not also checked against the star
                    // rule.
                    if (data01.get(i).getAttr_input_type().equals("3")) {
                        boolean type1 = data01.get(i).isType1();
                        boolean type2 = data01.get(i).isType2();
                        if (!type1 || !type2) {
                            ToastUtils2.show(this, "请选择完整日期");
                            return;
                        }
                    } else if (attr_type.equals("1")) {
                        String myName = data01.get(i).getMyName();
                        if (myName.equals("请选择") || myName.equals("")) {
                            ToastUtils2.show(this, "带星号的必填");
                            return;
                        }
                    }
                }

                //-------回传广播---------
                Intent intent = new Intent();
                // Only a receiver registered for this exact action string gets the data; "mlist",
                // "zongliang", "sku" and "unit" are the keys the values are sent under.
                intent.setAction("com.cn.chadianwnag.attribute");
                intent.putExtra("mlist", (Serializable) itemList);


                intent.putExtra("zongliang", totalEdit.getText().toString());
                intent.putExtra("sku", skuEdit.getText().toString());
                // The unit text is sent as shown, so a unit never chosen goes back as "请选择".
                intent.putExtra("unit", unitText.getText().toString());

                sendBroadcast(intent);
                // The screen closes right after the broadcast; nothing waits for a reply.
                finish();

                break;
            case R.id.tv_footer:
                final InputDialog dialog = new InputDialog(this);

                //长度限制
                InputFilter[] filters = {new InputFilter.LengthFilter(8)};
                dialog.setTitleText("参数名").setHintText("请输入参数名")
                        .setInputType(InputType.TYPE_CLASS_TEXT, filters)
                        .setCancelText("取消").setConfirmText("确定")
                        .setOnInputListener(new InputDialog.InputDialogListener() {

                            @Override
                            public void onCancel() {
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onConfirm(EditText editText) {

                                // An empty name adds nothing, but the dialog is closed either way.
                                if (!editText.getText().toString().equals("")) {
                                    List<AddCommodityItemDataModel.DataBean> data = adapter.getData();
                                    AddCommodityItemDataModel.DataBean dataBean = new AddCommodityItemDataModel.DataBean();
                                    // New rows get input type "0" and attr_type "0", so the
                                    // confirm checks never block on them; myName starts empty.
                                    dataBean.setAttr_input_type("0");
                                    dataBean.setAttr_name(editText.getText().toString());
                                    dataBean.setAttr_type("0");//非必填
                                    dataBean.setMyName("");
                                    data.add(dataBean);
                                    // The whole list is redrawn, including the footers that follow
                                    // the new row.
                                    adapter.notifyDataSetChanged();
                                }
                                dialog.dismissDialog();
                            }
                        });
                dialog.build().showDialog();
                break;
        }
    }

    public void disimis_view(View view) {

    }
}
