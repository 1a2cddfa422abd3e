/*
 * Lets the user set how a product is priced and sold, then returns those settings to the caller.
 * createIntent packs the current settings into extras, and initData2 reads them back to fill the
 * fields and set the starting text and layout visibility. Clicks open pickers that change
 * priceType and saleType and show or hide the matching layouts. The price list is edited in
 * another screen whose result comes back through onActivityResult, while spec data arrives through
 * the SpecPriceReceiver broadcast. The done button checks the fields in a fixed order and finishes
 * with RESULT_OK and an intent carrying the chosen values.
 */
package com.lorvenor.chapifa.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.bean.SpceValuesModel;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddProductSetPriceActivity extends BaseActivity implements View.OnClickListener {

    private TextView priceTypeView;
    private LinearLayout quantityLayout;
    private TextView priceListView;
    private TextView saleTypeView;
    private LinearLayout batchLayout;
    private TextView unitView;
    private TextView specDescView;

    /**
     * 0 means normal sale and any other value means batch sale; the sale type picker only ever
     * sets 0 or 1.
     */
    private int saleType = 0;
    /**
     * Pricing mode: 0 unset, 1 by quantity, 2 by specification. initData2 overwrites this starting
     * value with the price_type extra, which falls back to 0 when absent.
     */
    private int priceType = 1;
    /**
     * Picker labels; the picker callback maps index 0 to priceType 1 and index 1 to priceType 2.
     */
    private String[] priceTypes = new String[]{"按产品数量报价", "按产品规格报价"};
    /**
     * Indexed directly by saleType.
     */
    private String[] saleTypes = new String[]{"普通售卖", "批量售卖"};
    private String saleUnit = "";
    private String saleNum = "";
    private String priceList;
    private String unit;
    /**
     * The unit picker shows unitDataList as labels but looks up the chosen index in unitList, so
     * the two lists must have the same order and length.
     */
    private ArrayList<UnitBean> unitList;
    private EditText minBuyEdit;
    private ArrayList<String> unitDataList;
    /**
     * Registered in initData2 and unregistered in onDestroy.
     */
    private SpecPriceReceiver receiver;
    private TextView equivalentLabel;
    private EditText equivalentEdit;
    private LinearLayout specValueLayout;
    private LinearLayout specPriceLayout;

    /**
     * Both spec lists are replaced by the intent extras in initData2 and then refilled in place by
     * SpecPriceReceiver, so the edit button always passes on the latest received data.
     */
    private List<SpceValuesModel> specValues = new ArrayList<>();
    private List<SpceModel.DataBean.SpecValuesBean> specDesc = new ArrayList<>();

    /**
     * The keys written here must match the ones initData2 reads. The two List parameters are cast
     * to Serializable, which compiles for any List but throws ClassCastException at runtime if the
     * implementation is not serializable.
     */
    public static Intent createIntent(Context context, String pricelist, String unit2, ArrayList<UnitBean> mUnitList, ArrayList<String> munitDataList,
                                      int price_type, int sale_type, String sale_unit, String sale_num, List<SpceModel.DataBean.SpecValuesBean> spec_desc, List<SpceValuesModel> spec_values) {
        Intent intent = new Intent(context, AddProductSetPriceActivity.class);
        intent.putExtra("pricelist", pricelist);
        intent.putExtra("unit2", unit2);
        intent.putExtra("mUnitList", mUnitList);
        intent.putExtra("mUnitDataList", munitDataList);
        intent.putExtra("price_type", price_type);
        intent.putExtra("sale_type", sale_type);
        intent.putExtra("sale_unit", sale_unit);
        intent.putExtra("sale_num", sale_num);
        intent.putExtra("spec_desc", (Serializable) spec_desc);
        intent.putExtra("spec_values", (Serializable) spec_values);
        return intent;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_product_setprice;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Missing int extras fall back to 0, so an intent without price_type starts with no
        // pricing mode chosen.
        unit = getIntent().getStringExtra("unit2");
        priceList = getIntent().getStringExtra("pricelist");
        unitList = (ArrayList<UnitBean>) getIntent().getSerializableExtra("mUnitList");
        unitDataList = (ArrayList<String>) getIntent().getSerializableExtra("mUnitDataList");
        priceType = getIntent().getIntExtra("price_type", 0);
        saleType = getIntent().getIntExtra("sale_type", 0);
        saleUnit = getIntent().getStringExtra("sale_unit");
        saleNum = getIntent().getStringExtra("sale_num");
        specValues = (List<SpceValuesModel>) getIntent().getSerializableExtra("spec_values");
        specDesc = (List<SpceModel.DataBean.SpecValuesBean>) getIntent().getSerializableExtra("spec_desc");

        priceTypeView = (TextView) findViewById(R.id.addpriceProductActivity_tv06);
        priceTypeView.setOnClickListener(this);

        quantityLayout = (LinearLayout) findViewById(R.id.quantityLayout);

        priceListView = (TextView) findViewById(R.id.addpriceProductActivity_tv04);
        priceListView.setOnClickListener(this);

        saleTypeView = (TextView) findViewById(R.id.addpriceProductActivity_tv07);
        saleTypeView.setOnClickListener(this);

        batchLayout = (LinearLayout) findViewById(R.id.batchLayout);

        unitView = (TextView) findViewById(R.id.addpriceProductActivity_tv08);
        unitView.setOnClickListener(this);

        equivalentEdit = (EditText) findViewById(R.id.send_deliver_order_reason);
        equivalentLabel = (TextView) findViewById(R.id.addpriceProductActivity_tv09);

        findViewById(R.id.addpriceProductActivity_tv05).setOnClickListener(this);
        specValueLayout = (LinearLayout) findViewById(R.id.layout2);

        findViewById(R.id.addpriceProductActivity_tv01).setOnClickListener(this);
        specPriceLayout = (LinearLayout) findViewById(R.id.specPriceLayout);


        minBuyEdit = (EditText) findViewById(R.id.addpriceProductActivity_et01);
        minBuyEdit.setFocusable(true);
        minBuyEdit.setFocusableInTouchMode(true);
        // Places the cursor after any existing text.
        minBuyEdit.setSelection(minBuyEdit.getText().length());

        specDescView = (TextView) findViewById(R.id.xiugai_specDesc);

        // The receiver stays registered while another screen is in front, until onDestroy. On API
        // 33 and above it is registered as not exported, so it does not get broadcasts from other
        // apps.
        receiver = new SpecPriceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn.addprice");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,filter);
        }

        // Sets up the layouts for the starting pricing mode; an unset mode (0) only shows a hint
        // and leaves every layout's visibility unchanged.
        switch (priceType) {
            case 1:
                priceTypeView.setText("按产品数量报价");
                quantityLayout.setVisibility(priceType == 1 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                priceTypeView.setText("按产品规格报价");
                specValueLayout.setVisibility(View.VISIBLE);
                specPriceLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                priceTypeView.setHint("请选择报价方式");
                break;
        }

        // Any nonzero saleType shows the batch layout.
        saleTypeView.setText(saleType == 0 ? "普通售卖" : "批量售卖");
        batchLayout.setVisibility(saleType == 0 ? View.GONE : View.VISIBLE);

        // The saved sale unit and equivalent quantity are shown only for batch sale; empty values
        // show prompts instead.
        if (saleType > 0) {
            unitView.setText(TextUtils.isEmpty(saleUnit) ? "请选择销售单位" : saleUnit);
            if (TextUtils.isEmpty(saleNum)) equivalentEdit.setHint("请输入对等数量");
            else equivalentEdit.setText(saleNum);
        }

        // Only whether a price list exists is shown, not its contents.
        if (!TextUtils.isEmpty(priceList)) priceListView.setText("已编辑");
        else priceListView.setHint("未编辑");

        // A null or empty spec description counts as not edited.
        if(specDesc == null || specDesc.size() == 0){
            specDescView.setHint("去编辑");
        }else{
            specDescView.setText("已编辑");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 222:
                    priceList = data.getStringExtra("pricelist");
                    if (!TextUtils.isEmpty(priceList)) priceListView.setText("已编辑");
            }
        }
    }

    /**
     * Receives edited spec data as two serializable lists and copies them into specDesc and
     * specValues, clearing and refilling those lists in place rather than reassigning them.
     */
    class SpecPriceReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("com.cn.addprice")){
                List<SpceModel.DataBean.SpecValuesBean> spec_desc = (List<SpceModel.DataBean.SpecValuesBean>) intent.getSerializableExtra("spec_desc");
                List<PriceSpceModel> spec_values = (List<PriceSpceModel>) intent.getSerializableExtra("spec_values");
                // If either extra is missing, the current spec data is left as it was.
                if (spec_desc == null || spec_values == null) return;

                specValues.clear();
                specDesc.clear();
                // Each PriceSpceModel becomes a SpceValuesModel carrying its price, spec values,
                // props, storage, picture and market price, with the fixed strings "1" and "0" as
                // the first and third constructor arguments.
                for(int i=0;i<spec_values.size();i++){
                    PriceSpceModel spceModel = spec_values.get(i);
                    SpceValuesModel valuesModel =  new SpceValuesModel( "1", spceModel.getPrice(), "0",  spceModel.getSpec_values(),
                            spceModel.getSpec_props(), spceModel.getStorage(), spceModel.getPic_url(), spceModel.getMarketprice());
                    specValues.add(valuesModel);
                }
                specDesc.addAll(spec_desc);

                if(spec_desc == null || spec_desc.size() == 0){
                    specDescView.setHint("去编辑");
                }else{
                    specDescView.setText("已编辑");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addpriceProductActivity_tv06: {  // 报价方式
                if (TextUtils.isEmpty(unit)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                // Example: choosing the second entry gives options1 = 1, so priceType becomes 2;
                // the quantity layout is hidden and both spec layouts are shown.
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String type = priceTypes[options1];
                        priceTypeView.setText(type);
                        if (options1 == 0) AddProductSetPriceActivity.this.priceType = 1;
                        else AddProductSetPriceActivity.this.priceType = 2;
                        quantityLayout.setVisibility(priceType == 1 ? View.VISIBLE : View.GONE);
                        specValueLayout.setVisibility(priceType == 1 ? View.GONE : View.VISIBLE);
                        specPriceLayout.setVisibility(priceType == 1 ? View.GONE : View.VISIBLE);

                    }
                }).build();
                pvOptions.setPicker(Arrays.asList(priceTypes));
                pvOptions.show();
                break;
            }
            case R.id.addpriceProductActivity_tv04: { // 报价列表
                // Request code 222 ties the result of this screen to onActivityResult.
                Intent intent = BidManagmentActivity.newIntent(this, priceList, unit);
                startActivityForResult(intent, 222);
                break;
            }
            case R.id.addpriceProductActivity_tv07: { // 售卖方式
                if (TextUtils.isEmpty(unit)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker index is stored directly, so 0 means normal sale and 1 means
                        // batch sale.
                        saleType = options1;
                        String type = saleTypes[options1];
                        saleTypeView.setText(type);
                        batchLayout.setVisibility(saleType == 0 ? View.GONE : View.VISIBLE);
                        // The label names the base unit that the equivalent quantity is counted
                        // in.
                        equivalentLabel.setText("对等" + unit + "数");
                    }
                }).build();
                pvOptions.setPicker(Arrays.asList(saleTypes));
                pvOptions.show();
                break;
            }
            case R.id.addpriceProductActivity_tv08: { // 选择销售单位
                // The labels come from unitDataList, but the callback reads unitList at the same
                // index; if unitList is null, the selection is ignored.
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (unitList == null) return;
                        UnitBean bean = unitList.get(options1);
                        saleUnit = bean.getName();
                        unitView.setText(saleUnit);
                        // The hint asks how many base units one sale unit equals.
                        equivalentEdit.setHint("一" + saleUnit + "相当于多少" + unit);
                    }
                }).build();
                pvOptions.setPicker(unitDataList);
                pvOptions.show();
                break;
            }
            case R.id.addpriceProductActivity_tv05: { // 完成
                // Checks run in this order and stop at the first failure: pricing mode chosen,
                // price list present for quantity pricing, minimum order present for spec pricing,
                // then sale unit and equivalent quantity for batch sale.
                if (priceType == 0) {
                    ToastUtils.show("请选择报价方式");
                    return;
                } else if (priceType == 1 && TextUtils.isEmpty(priceList)) {
                    ToastUtils.show("请选择报价区间");
                    return;
                }
                String minBuy = minBuyEdit.getText().toString().trim();
                if(priceType == 2 && TextUtils.isEmpty(minBuy)){
                    ToastUtils.show("请输入起订量");
                    return;
                }
                if (saleType == 1) {
                    if (TextUtils.isEmpty(saleUnit)) {
                        ToastUtils.show("请选择销售单位");
                        return;
                    }
                    // saleNum is read from the edit box only here, so for normal sale it keeps the
                    // value received from the intent.
                    saleNum = equivalentEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(saleNum)) {
                        ToastUtils.show("请选择对等数量");
                        return;
                    }
                }
                // The result reuses the createIntent keys and adds minbuynum, which is sent even
                // when it is empty.
                Intent intent = new Intent();
                intent.putExtra("pricelist", priceList);
                intent.putExtra("unit2", unit);
                intent.putExtra("mUnitList", unitList);
                intent.putExtra("mUnitDataList", unitDataList);
                intent.putExtra("minbuynum", minBuy);
                intent.putExtra("price_type", priceType);
                intent.putExtra("sale_type", saleType);
                intent.putExtra("sale_unit", saleUnit);
                intent.putExtra("sale_num", saleNum);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.addpriceProductActivity_tv01:{ // 编辑
                // No result is requested from this screen; spec edits come back only through
                // SpecPriceReceiver.
                Intent intent = new Intent(this, ComSpecActivity.class);
                intent.putExtra("spec_desc", (Serializable) specDesc);
                intent.putExtra("spec_values", (Serializable) specValues);
                startActivity(intent);
                break;
            }

        }
        // Runs only for clicks that reach the end of the switch.
        ClipboardUtils.hideKeyboard(this, view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only if initData2 never ran.
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_navigation;
    }

    @Override
    protected String getTitle2() {
        return "设定价格";
    }

}
