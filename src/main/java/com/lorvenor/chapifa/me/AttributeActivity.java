/*
 * Lets the user review and fill in a product's parameter rows and then broadcasts the result back
 * together with total quantity, SKU and unit. The row list, the unit options and the starting
 * field values all arrive in the launching Intent, and initData2 reads them before initViews
 * builds the list. Row clicks open either an option picker that splits the row's comma-separated
 * values, or a date picker that fills one of two date slots and sets its flag. Save-all checks
 * every row against those flags and choices. Only when every row passes does it send the broadcast
 * and finish.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.codbking.widget.OnSureLisener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import com.lorvenor.chapifa.common.adapter.AddItemAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.ToastUtils2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AttributeActivity extends BaseActivity implements View.OnClickListener {


    private AddItemAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the adapter. initData2 replaces this empty list with the Intent's "itemList"
     * before initViews passes it to the adapter, so that order must be kept.
     */
    private List<AddCommodityItemDataModel.DataBean> itemList = new ArrayList<>();
    /**
     * Unit choices from the Intent's "mdata" extra, offered by the picker behind next_btn.
     */
    private List<String> attrList = new ArrayList<>();
    private int selectedPosition = -1;
    private int checkedPosition = -1;
    private String columnId;
    private String titleColumnId;
    private TextView unitText;
    private EditText skuEdit;
    private EditText totalQuantityEdit;
    /**
     * Null extras become empty strings so the edit fields never show "null". An empty or missing
     * unit shows the placeholder "请选择" in the layout's colour, while a real unit is shown in
     * black.
     */
    private void initViews() {
        @SuppressLint("InflateParams") View footView = View.inflate(this,R.layout.attr_footview,null);
        footView.findViewById(R.id.add_item).setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        skuEdit = (EditText) findViewById(R.id.sku_edit);
        unitText = (TextView) findViewById(R.id.unit_text);
        totalQuantityEdit = (EditText) findViewById(R.id.total_quantity_edit);
        String zongliang = getIntent().getStringExtra("zongliang");
        String sku = getIntent().getStringExtra("sku");
        String unit = getIntent().getStringExtra("unit");
        if (zongliang == null) {
            zongliang = "";
        }
        totalQuantityEdit.setText(zongliang);
        if (sku == null) {
            sku = "";
        }
        skuEdit.setText(sku);
        unitText.setText(zongliang);
        if (unit == null||unit.equals("")){
            unit = "请选择";
        }else{
            unitText.setTextColor(Color.parseColor("#000000"));
        }
        unitText.setText(unit);
        recyclerView = (RecyclerView) findViewById(R.id.mcontent_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps up to 50 off-screen row views attached to the cache instead of sending them back
        // for rebinding.
        recyclerView.setItemViewCacheSize(50);
        adapter = new AddItemAdapter(R.layout.item_add_commodity,itemList,this);
        recyclerView.setAdapter(adapter);
        // The adapter gets two footers, one holding the add-row button and the other the save-all
        // button, and both route to onClick.
        adapter.addFooterView(footView);

        @SuppressLint("InflateParams") View footView2 = View.inflate(this,R.layout.item_modify_specifications_footview,null);
        adapter.addFooterView(footView2);
        footView2.findViewById(R.id.btn_save_all).setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is hidden first so that it does not cover the picker or date dialog
                // about to open.
                ClipboardUtils.hideKeyboard(AttributeActivity.this,view);
                switch (view.getId()){
                    case R.id.attr_type_text://属性
                        String myName = itemList.get(position).getAttr_values();
                        String[] split;
                        // For example, "A,B" gives ["A","B"]. An empty string gives [""], which
                        // still opens a one-item picker. Only a string made wholly of commas, such
                        // as ",,", gives an empty array and returns without a picker.
                        split = myName.split(","); //字符串转化为数组
                        List<String> list = new ArrayList<>(Arrays.asList(split));
                        if (list.size()==0){
                            return;
                        }
                        selectedPosition = position;
                        showOptionPicker(list,2,position);
                        break;
                    case R.id.m_choice_time_2:
                        showDatePicker(position,2);
                        break;
                    case R.id.m_choice_time_1:
                        showDatePicker(position,1);
                        break;
                    default:break;
                }
            }
        });
    }

    /**
     * Opens a year-month-day picker for the row at position. Type 1 fills the first date slot and
     * any other type fills the second.
     */
    private void showDatePicker(final int position, final int type) {
        DatePickDialog dialog=new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(90);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date _date) {
                // Rows store the date in the pattern yyyy年MM月dd日 rather than the dialog's
                // yyyy-MM-dd display format.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String s = sdf.format(_date);
                if (type == 1) {
                    adapter.getData().get(position).setmTime1(s);
                    // The type1 and type2 flags are what save-all checks, so setting the date text
                    // without its flag would still fail validation.
                    adapter.getData().get(position).setType1(true);
                }else{
                    adapter.getData().get(position).setmTime2(s);
                    adapter.getData().get(position).setType2(true);
                }
                // Only the changed row is rebound, so the list does not redraw everything.
                adapter.notifyItemChanged(position);
            }

        });
        dialog.show();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        columnId = getIntent().getStringExtra("columnid");
        titleColumnId = getIntent().getStringExtra("titlecolumnid");
        itemList = (List<AddCommodityItemDataModel.DataBean>) getIntent().getSerializableExtra("itemList");
        attrList = (List<String>) getIntent().getSerializableExtra("mdata");
        initViews();
    }

    /**
     * Type 1 updates only the unit text; any other type writes the choice into the row at
     * position, which must then index an existing row.
     */
    public void showOptionPicker(final List<String> options, final int type, final int position) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type==1){
                    unitText.setText(options.get(options1));
                    unitText.setTextColor(Color.parseColor("#000000"));
                }else{
                    // The chosen option is stored as the row's value, which save-all compares
                    // against the "请选择" placeholder and the empty string.
                    adapter.getData().get(position).setMyName(options.get(options1));
                    adapter.notifyItemChanged(position);
                }
            }
        }).build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_all: //全部保存
                List<AddCommodityItemDataModel.DataBean> data = adapter.getData();
                for (int i = 0; i <data.size() ; i++) {
                    String attrType = data.get(i).getAttr_type();
                    // Rows with input type "3" need both dates picked, and for them the required
                    // check below is skipped. Otherwise a row with attr_type "1" must have a value
                    // other than "请选择" or "".
                    if(data.get(i).getAttr_input_type().equals("3")){
                        boolean type1 = data.get(i).isType1();
                        boolean type2 = data.get(i).isType2();
                        if (!type1||!type2){
                            ToastUtils2.showToast(this,"请选择完整日期");
                            // Validation stops at the first failing row with a toast, so nothing
                            // is broadcast and the screen stays open.
                            return;
                        }
                    }else if (attrType.equals("1")){ //带星号的必填
                        String myName = data.get(i).getMyName();
                        if (myName.equals("请选择")||myName.equals("")){
                            ToastUtils2.showToast(AttributeActivity.this,"带星号的必填");
                            return;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.setAction("com.cn.chadianwnag.attribute");
                // The receiver gets the row list plus the three header fields under the action
                // above. The unit is sent as displayed, so it can be the placeholder text.
                intent.putExtra("mlist", (Serializable) itemList);
                //总量
                intent.putExtra("zongliang", totalQuantityEdit.getText().toString());
                //sku
                intent.putExtra("sku", skuEdit.getText().toString());
                //单位
                intent.putExtra("unit", unitText.getText().toString());
                sendBroadcast(intent);
                finish();
                break;
            case R.id.next_btn:
                // Position 0 is unused for type 1, which sets only the unit.
                showOptionPicker(attrList,1,0);
                break;

            case R.id.add_item:
                final InputDialog dialog = new InputDialog(this);
                // Parameter names are capped at 8 characters by the length filter.
                InputFilter[] filter = {new InputFilter.LengthFilter(8)};
                dialog.setTitle("参数名")
                        .setHint("请输入参数名")
                        .setInputConfig(InputType.TYPE_CLASS_TEXT, filter)
                        .setNegativeButton("取消")
                        .setPositiveButton("确定")
                        .setListener(new InputDialog.InputDialogListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(EditText et) {
                                if (!et.getText().toString().equals("")){
                                    List<AddCommodityItemDataModel.DataBean> data = adapter.getData();
                                    AddCommodityItemDataModel.DataBean dataBean = new AddCommodityItemDataModel.DataBean();
                                    // New rows get input type "0" and attr_type "0", so save-all
                                    // never blocks on them, and "请输入" is their starting value.
                                    dataBean.setAttr_input_type("0");
                                    dataBean.setAttr_name(et.getText().toString());
                                    dataBean.setAttr_type("0");
                                    dataBean.setMyName("请输入");
                                    data.add(dataBean);
                                    // A blank entry adds nothing, and the dialog is dismissed in
                                    // both cases.
                                    adapter.notifyDataSetChanged();
                                }
                                dialog.dismiss();
                            }
                        });
                dialog.build().show();
                break;
        }
    }
    public void disimis_view(View view){
    }
    @Override
    protected int getBackgroundRes() {
        return R.mipmap.app_header;
    }

    @Override
    protected String getTitle2() {
        return "参数";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_attribute;
    }

}
