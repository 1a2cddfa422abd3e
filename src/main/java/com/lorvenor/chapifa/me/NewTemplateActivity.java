/*
 * Builds the screen for creating or editing a freight template: a main entry holding the name,
 * shipping origin, charge mode and default first and continuation amounts and prices, plus a list
 * of rows that each cover a set of provinces. initData2 reads the "id" extra, builds the views and
 * loads the province list, then fetches the saved template only when the id is nonzero. Each
 * province's position field names the row in templates that owns it, or -1 when unowned. The
 * region popup edits a copy of that list, and only its submit button writes the copy back. submit
 * validates, puts the main entry in front of the rows and posts them as one JSON list.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.CityModel;
import com.lorvenor.chapifa.bean.MyDataModel;
import com.lorvenor.chapifa.bean.MyNewTPAModel;
import com.lorvenor.chapifa.bean.MyProvinceModel;
import com.lorvenor.chapifa.bean.NewTemplateModel;
import com.lorvenor.chapifa.common.adapter.NewTemplateAdapter;
import com.lorvenor.chapifa.common.adapter.NewTemplatePopAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow;
import com.lorvenor.chapifa.common.view.AddressPopupWindow;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class NewTemplateActivity extends BaseActivity implements View.OnClickListener {

    private EditText templateNameInput; //模板名称
    private TextView regionText; //发货地址
    /**
     * Rows under the main entry, in display order; province positions are indexes into this list,
     * so any removal must shift them.
     */
    private List<NewTemplateModel> templates = new ArrayList<>(); //模板个列表
    private RecyclerView recyclerView2; //最外层的recyclerview
    /**
     * Master province list, whose position fields record ownership across every row. It is rebuilt
     * only when the popup is confirmed or when a row is deleted.
     */
    private List<MyProvinceModel> provinces = new ArrayList<>(); //省份列表
    /**
     * Working copy shown in the popup, made of new objects, so cancelling leaves provinces
     * untouched.
     */
    private List<MyProvinceModel> popProvinces = new ArrayList<>(); //弹框内的省份列表
    private TextView chargeTypeText; //计费模式
    private EditText firstHeavyInput; //首重个
    private EditText firstHeavyPriceInput; //首重价格
    private EditText continuationInput; //续重个
    private EditText continuationPriceInput; //续重价格
    private TextView firstLabel; //首个提示
    private TextView continuationLabel; //续个提示
    private View popupView; //弹出窗口控件
    /**
     * Mirrors the popup's select-all icon and is recomputed from popProvinces whenever a row's
     * popup opens or an item is tapped.
     */
    private boolean selectAll = false; //是否全选
    private NewTemplateAdapter templateAdapter; //模板列表
    private RecyclerView popupRecyclerView;
    private NewTemplatePopAdapter popAdapter; //弹出框的 adapter
    private ImageView selectAllIcon; //全选图标
    /**
     * Empty means no origin chosen, and submit blocks saving in that case; otherwise it holds a
     * numeric id for Integer.parseInt in submit.
     */
    private String regionId = ""; //发货地地址ID
    /**
     * Main entry sent when templateId is 0; submit fills it in again on each call.
     */
    NewTemplateModel newModel = new NewTemplateModel();
    private ConfigurablePopupWindow popupDialog;
    private int templateId = 0; //模板ID，为0是新增模板，否则是编辑模板
    /**
     * Raw server entries from initData; stays null when creating, so only code guarded by
     * templateId != 0 reads it.
     */
    private List<MyNewTPAModel.DataBean> dataBeans; //模板列表
    private String[] chargeTypes = new String[]{"按件计费", "按重量计费"};
    /**
     * Index into chargeTypes is chargeType - 1 for both values, so 1 shows the first label and 2
     * the second.
     */
    private int chargeType = 1; //1 按件计费，2 按重量计费
    /**
     * Response index of the entry whose parentID is 0; submit takes its ID, parent, shop and range
     * from that entry when editing.
     */
    private int editIndex = 0;
    /**
     * Row whose region popup is open; -1 until the first popup opens, which matches the unowned
     * marker.
     */
    private int selectedIndex = -1;

    /**
     * Opens the origin picker; on confirm only the province name is shown and the fourth callback
     * argument becomes regionId, while city and district are ignored.
     */
    private void showAddressPicker(View v) {
        AddressPopupWindow mAddressPopupWindow = new AddressPopupWindow(NewTemplateActivity.this);
        mAddressPopupWindow.setOnAddressPickerSure(new AddressPopupWindow.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String province, String city,String district, String provinceid) {
                // 回调
                regionId = provinceid;
                regionText.setText(province);
            }
        });

        mAddressPopupWindow.show(v);
    }


    /**
     * Searches the three-level tree in address.json depth first for an id, checking a top-level
     * entry before its children. The first match sets regionId and returns the names joined by
     * spaces: a second-level hit under province P with name C gives "P C". No match or a read
     * error clears regionId and returns "请选择".
     */
    private String getRegionName(String regionid) {
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets()
                    .open("address.json")));
            String line;
            //分行读取
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            CityModel data = JSON.parseObject(stringBuilder.toString(), CityModel.class);
            List<CityModel.DataBean> list = data.getData();
            for (int i = 0; i < list.size(); i++) {
                int id = list.get(i).getId();
                String name = list.get(i).getName();
                // Ids are ints in the JSON, so they are compared as strings by appending "".
                if (regionid.equals(id + "")) {
                    this.regionId = id + "";
                    return name;
                }
                List<CityModel.DataBean.ListBeanX> listBeanXlist = list.get(i).getList();
                for (int j = 0; j < listBeanXlist.size(); j++) {
                    int id2 = listBeanXlist.get(j).getId();
                    String name2 = listBeanXlist.get(j).getName();
                    if (regionid.equals(id2 + "")) {
                        this.regionId = id2 + "";
                        return name + " " + name2;
                    }
                    List<CityModel.DataBean.ListBeanX.ListBean> listBeanList = listBeanXlist.get(j).getList();
                    for (int k = 0; k < listBeanList.size(); k++) {
                        int id3 = listBeanList.get(k).getId();
                        String name3 = listBeanList.get(k).getName();
                        if (regionid.equals(id3 + "")) {
                            this.regionId = id3 + "";
                            return name + " " + name2 + " " + name3;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on no match and after an IOException, so a failed read also counts as no origin
        // chosen.
        this.regionId = "";
        return "请选择";
    }



    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {

        // 隐藏系统自带的键盘
        View view = activity.getCurrentFocus();
        if (view != null) {
            // Does nothing when no view has focus, since there is then no window token to hide the
            // keyboard from.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //读取省份数据
    private void loadProvinces() {
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets()
                    .open("province.json")));
            String line;
            //分行读取
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //解析省份的json数据
        List<MyProvinceModel> provinceBeanList = JSON.parseArray(stringBuilder.toString(), MyProvinceModel.class);
        provinces.clear();
        provinces.addAll(provinceBeanList);
        //通知更新
        popAdapter.notifyDataSetChanged();
    }

    /**
     * Finds and wires the form views and builds the popup once, with its adapter over
     * popProvinces. The popup view is reused by every showPopupWindow call. Also sets up the row
     * list with its footer add button, and the row delete and region actions.
     */
    private void initViews() {
        templateNameInput = findViewById(R.id.template_name_input);

        findViewById(R.id.submit_btn).setOnClickListener(this);

        //把弹窗控件转为view
        popupView = View.inflate(this, R.layout.region_content_view, null);
        selectAllIcon = popupView.findViewById(R.id.select_all_icon);
        //全选事件
        popupView.findViewById(R.id.select_all_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all only touches provinces that are unowned or owned by the open row;
                // provinces held by other rows keep their owner in both branches.
                selectAll = !selectAll;
                if (selectAll){
                    //全选
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.approved));
                    for (int i = 0; i < popProvinces.size(); i++) {
                        int selectPosition = popProvinces.get(i).getPosition();
                        if (selectPosition == -1 || selectPosition == selectedIndex){
                            popProvinces.get(i).setPosition(selectedIndex);
                        }
                    }
                }else{
                    //取消全选
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.approved_filling));
                    for (int i = 0; i < popProvinces.size(); i++) {
                        int selectPosition = popProvinces.get(i).getPosition();
                        if (selectPosition == -1 || selectPosition == selectedIndex){
                            popProvinces.get(i).setPosition(-1);
                        }
                    }
                }
                popAdapter.notifyDataSetChanged();
            }
        });

        //取消
        popupView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        //确定
        popupView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        //确认提交
        popupView.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provinces.clear();
                String address = "";
                String addressId = "";
                for (int i = 0; i < popProvinces.size(); i++) {
                    String province_name = popProvinces.get(i).getName();
                    String province_id = popProvinces.get(i).getId();
                    int selectPosition = popProvinces.get(i).getPosition();
                    if (selectPosition == selectedIndex){
                        addressId += province_id+",";
                        address += province_name+"|";
                    }
                    // Every province is copied back, not only the selected ones, so ownership by
                    // other rows survives the rebuild.
                    provinces.add(new MyProvinceModel(province_name, province_id, selectPosition));
                }
                // Trims the trailing separator; with nothing selected both strings stay empty, and
                // submit then rejects the row.
                if (address.length() != 0){
                    address = address.substring(0, address.length() - 1);
                }
                if (addressId.length() != 0){
                    addressId = addressId.substring(0, addressId.length() - 1);
                }
                //更新list中对于Item的地址
                templates.get(selectedIndex).setName(address);
                templates.get(selectedIndex).setTransportRange(addressId);
                // A new template gives the row parentID 1; when editing, the row gets the ID of
                // the first response entry.
                if (templateId == 0){
                    //没有父模板
                    templates.get(selectedIndex).setParentID(1);
                }else{
                    //有父模板
                    templates.get(selectedIndex).setParentID(dataBeans.get(0).getID());
                }
                templateAdapter.notifyDataSetChanged();
                popupDialog.dismiss();
            }
        });

        // Three columns of provinces in the popup.
        popupRecyclerView = popupView.findViewById(R.id.recyclerView);
        // 设置成3列
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        popAdapter = new NewTemplatePopAdapter(R.layout.item_chapifa_pop, popProvinces, NewTemplateActivity.this);
        popupRecyclerView.setAdapter(popAdapter);
        //添加单个地址
        popAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.sendName_tv) {
                    int m = popProvinces.get(position).getPosition();
                    if (m == -1) {
                        popProvinces.get(position).setPosition(selectedIndex);
                        popAdapter.notifyItemChanged(position);
                    } else if (m == selectedIndex){
                        popProvinces.get(position).setPosition(-1);
                        popAdapter.notifyItemChanged(position);
                    }

                    //是否全选
                    boolean hasUncheck = false; //是否包含为选中的选项
                    boolean hasChecked = false; //是否包含已选中的选项
                    for (int i = 0; i < popProvinces.size(); i++) {
                        int mm = popProvinces.get(i).getPosition();
                        if (mm == -1){
                            hasUncheck = true;
                        }
                        if (mm == selectedIndex){
                            hasChecked = true;
                        }
                    }
                    if (!hasUncheck && hasChecked){
                        //没有未选中的子项，说明为全选
                        selectAll = true;
                        selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.approved));
                    }else{
                        //有未选中的子项，说明为未全选
                        selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.approved_filling));
                        selectAll = false;
                    }
                }
            }
        });

        //添加footerview
        View footView = View.inflate(this, R.layout.footer_v, null);
        footView.findViewById(R.id.invite_right).setOnClickListener(this);

        recyclerView2 = findViewById(R.id.recyclerView);
        recyclerView2.setLayoutManager(new WrapContentLinearLayoutManager(this));
        templateAdapter = new NewTemplateAdapter(R.layout.item_regionale, templates, NewTemplateActivity.this);
        recyclerView2.setAdapter(templateAdapter);
        templateAdapter.addFooterView(footView);
        templateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Row child clicks carry the row index i, which is also the owner value stored in
                // province positions.
                switch (view.getId()) {
                    case R.id.addLayout: //选择地址
                        // selectedIndex must be set before copying and before the select-all check
                        // below, since both compare positions against it.
                        selectedIndex = i;
                        popProvinces.clear();
                        // Copies into new objects so popup edits stay apart from provinces until
                        // the popup's submit button writes them back.
                        for (int j = 0; j < provinces.size(); j++) {
                            String province_name = provinces.get(j).getName();
                            String province_id = provinces.get(j).getId();
                            int selectPosition = provinces.get(j).getPosition();
                            popProvinces.add(new MyProvinceModel(province_name, province_id, selectPosition));
                        }
                        popAdapter.setSelectedPosition(i);
                        popAdapter.notifyDataSetChanged();
                        showPopupWindow(view);
                        //是否全选
                        boolean hasUncheck = false; //是否包含为选中的选项
                        boolean hasChecked = false; //是否包含已选中的选项
                        for (int k = 0; k < popProvinces.size(); k++) {
                            int mm = popProvinces.get(k).getPosition();
                            if (mm == -1){
                                hasUncheck = true;
                            }
                            if (mm == selectedIndex){
                                hasChecked = true;
                            }
                        }
                        if (!hasUncheck && hasChecked){
                            //没有未选中的子项，说明为全选
                            selectAll = true;
                            selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.approved));
                        }else{
                            //有未选中的子项，说明为未全选
                            selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.approved_filling));
                            selectAll = false;
                        }
                        break;
                    // Frees the row's provinces, removes the row, then shifts owners of later rows
                    // down by one so positions still match templates indexes. For example,
                    // deleting row 1 turns a province owned by row 3 into one owned by row 2, and
                    // row 1's own provinces become -1.
                    case R.id.delectLayout: //删除模板
                        String deleteAdress = templates.get(i).getTransportRange();
                        // A row without a range, such as a fresh "未指定地区" row, frees nothing.
                        if (deleteAdress != null && !deleteAdress.equals("")){
                            String[] deleteAdds = deleteAdress.split(",");
                            for (int j = 0; j < deleteAdds.length; j++) {
                                String deleteAddId = deleteAdds[j];
                                for (int k = 0; k < provinces.size(); k++) {
                                    if (deleteAddId.equals(provinces.get(k).getId()+"")){
                                        provinces.get(k).setPosition(-1);
                                        break;
                                    }
                                }
                            }
                        }
                        templates.remove(i);
                        for (int k = 0; k < provinces.size(); k++) {
                            int ownerIndex = provinces.get(k).getPosition();
                            if (ownerIndex > i) {
                                provinces.get(k).setPosition(ownerIndex - 1);
                            }
                        }
                        // Adapter positions count header views, so the header count is added to
                        // the list index.
                        templateAdapter.notifyItemRemoved(i+templateAdapter.getHeaderLayoutCount());
                        break;
                }
            }
        });

        //发货地点
        findViewById(R.id.choose_address_btn).setOnClickListener(this);
        regionText = findViewById(R.id.address_show_txt);

        //计费模式
        findViewById(R.id.template_type_btn).setOnClickListener(this);
        chargeTypeText = findViewById(R.id.template_type_txt);

        //首重、首重价格
        firstHeavyInput = findViewById(R.id.first_heavy_input);
        firstHeavyPriceInput = findViewById(R.id.first_heavy_price_input);

        //续重、续重价格
        continuationInput = findViewById(R.id.continuation_input);
        continuationPriceInput = findViewById(R.id.continuation_price_input);

        //首重提示
        firstLabel = findViewById(R.id.first_heavy_label);

        //续重提示
        continuationLabel = findViewById(R.id.continuation_label);

        // Default label for the per-piece mode, matching chargeType's initial 1.
        chargeTypeText.setText(chargeTypes[0]);
    }


    //展示弹窗
    private void showPopupWindow(View v) {
        popupDialog = new ConfigurablePopupWindow.Builder(this)
                .setContentView(popupView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popup_window)
                .setFocusable(true)
                .build();
        popupDialog.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Loads the saved template for templateId. The request is async, so the response lands after
     * loadProvinces has filled provinces, which the row parsing needs for id matching. Errors are
     * ignored and leave the form as initViews set it. A nonzero response code changes nothing.
     */
    private void initData() {
        OkHttpUtils.post()
                .url(ApiUrls.FREIGHT_TEMPLATE_DETAIL)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("id", templateId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {

                        LogUtils.logLongMessage("运费模板", "运费:" + s);
                        MyNewTPAModel model = JSON.parseObject(s, MyNewTPAModel.class);
                        if (model.getCode() == 0) {
                            dataBeans = model.getData();
                            //解析数据
                            String localAdd = "";
                            if (dataBeans != null && dataBeans.size() > 0) {
                                templates.clear();
                                for (int j = 0; j < dataBeans.size(); j++) {
                                    MyNewTPAModel.DataBean dataBean = dataBeans.get(j);
                                    int parentID = dataBean.getParentID();
                                    // The entry with parentID 0 fills the header fields; every
                                    // other entry may become a row.
                                    if (parentID == 0) {
                                        //parentid==0是主模板
                                        editIndex = j;
                                        int regionId = dataBean.getRegionId();
                                        String templateName = dataBean.getTemplateName();
                                        // Also sets or clears regionId as a side effect, so a
                                        // stored origin missing from address.json leaves submit
                                        // asking for an origin.
                                        localAdd = getRegionName(regionId + "");
                                        regionText.setText(localAdd);//地区
                                        templateNameInput.setText(TextUtils.isEmpty(templateName) ? "" : templateName);//模板名称
                                        chargeType = dataBean.getType();//计费方式
                                        // 1 selects the per-piece label and any other value the
                                        // weight label; the units become "件" or "kg", e.g.
                                        // "首重(kg)" for weight.
                                        chargeTypeText.setText(chargeTypes[chargeType == 1 ? 0 : 1]);
                                        String con1 = chargeType == 2 ? "重" : "件";
                                        String con2 = "(" + (chargeType == 2 ? "kg" : "件") + ")";
                                        firstLabel.setText("首" + con1 + con2);//首件提示
                                        continuationLabel.setText("续" + con1 + con2);//续件提示
                                        // A zero value is shown only as a hint and leaves the
                                        // field empty; submit then reads empty price fields as
                                        // "0", but an empty first amount stops the save with a
                                        // prompt.
                                        if (dataBean.getFirstHeavy() == 0){
                                            firstHeavyInput.setHint(dataBean.getFirstHeavy() + "");
                                        }else{
                                            firstHeavyInput.setText(dataBean.getFirstHeavy() + "");//首重、首件
                                        }
                                        if (dataBean.getFirstHeavyprice() == 0){
                                            firstHeavyPriceInput.setHint(dataBean.getFirstHeavyprice() + "");
                                        }else{
                                            firstHeavyPriceInput.setText(dataBean.getFirstHeavyprice() + "");//首重价格
                                        }
                                        if (dataBean.getContinuation() == 0){
                                            continuationInput.setHint(dataBean.getContinuation() + "");
                                        }else{
                                            continuationInput.setText(dataBean.getContinuation() + "");//续重、续件
                                        }
                                        if (dataBean.getContinuationPrice() == 0){
                                            continuationPriceInput.setHint(dataBean.getContinuationPrice() + "");
                                        }else{
                                            continuationPriceInput.setText(dataBean.getContinuationPrice() + "");//续重价格
                                        }
                                    } else {
                                        //省份id
                                        String address_ids = dataBean.getTransportRange();
                                        // Entries with an empty range are skipped and never become
                                        // rows.
                                        if (!TextUtils.isEmpty(address_ids)){
                                            localAdd = "";
                                            //解析省份
                                            String[] ids = address_ids.split(",");
                                            for (int k = 0; k < ids.length; k++) {
                                                String province_id = ids[k];
                                                for (int m = 0; m < provinces.size(); m++) {
                                                    String id = provinces.get(m).getId();
                                                    // Ids not found in provinces are skipped and add
                                                    // nothing to the display name.
                                                    if (id.equals(province_id)) {
                                                        //设置选中的地址
                                                        provinces.get(m).setPosition(j - 1);
                                                        localAdd += provinces.get(m).getName() + "|";
                                                        break;
                                                    }
                                                }
                                            }
                                            if (localAdd.length() != 0) {
                                                localAdd = localAdd.substring(0, localAdd.length() - 1);
                                            }
                                            dataBeans.get(j).setName(localAdd);
                                            //准备列表使用的数据
                                            NewTemplateModel templateModel = new NewTemplateModel();
                                            templateModel.setParentID(dataBeans.get(j).getParentID());
                                            templateModel.setShopID(dataBeans.get(j).getShopID());
                                            templateModel.setName(dataBeans.get(j).getName());
                                            templateModel.setTransportRange(dataBeans.get(j).getTransportRange());
                                            templateModel.setTemplateName(dataBeans.get(j).getTemplateName());
                                            templateModel.setRegionId(dataBeans.get(j).getRegionId());
                                            templateModel.setFirstHeavy(dataBeans.get(j).getFirstHeavy());
                                            templateModel.setID(dataBeans.get(j).getID());
                                            // Uses chargeType as last set from a main entry, not
                                            // the entry's own type, so every row shares the
                                            // header's mode.
                                            templateModel.setType(chargeType);
                                            templateModel.setFirstHeavy(dataBean.getFirstHeavy());//首重、首件
                                            templateModel.setFirstHeavyprice(dataBean.getFirstHeavyprice());//首重价格
                                            templateModel.setContinuation(dataBean.getContinuation());//续重、续件
                                            templateModel.setContinuationPrice(dataBean.getContinuationPrice());//续重价格
                                            templates.add(templateModel);
                                        }

                                    }
                                }
                            }
                            // Hands the rebuilt list to the adapter so it redraws all rows.
                            templateAdapter.setNewData(templates);
                        }
                    }
                });
    }

    //提交数据
    public void submit() {
        String templateName = templateNameInput.getText().toString();
        for (int i = 0; i < templates.size(); i++) {
            double heavy = templates.get(i).getFirstHeavy();
            double firstHeavyPrice = templates.get(i).getFirstHeavyprice();
            double  continuation = templates.get(i).getContinuation();
            if (heavy < 0) {
                ToastUtils.show("请输入首"+(chargeType == 2?"重":"件"));
                return;
            }
            // Weight mode caps first and continuation amounts below 100 and piece mode below
            // 10000; for example, 100 kg in weight mode is refused.
            if (chargeType == 2) {
                if (heavy >= 100 || continuation >=100) {
                    ToastUtils.show("首重不能≥100");
                    return;
                }
            } else {
                if (heavy >= 10000 || continuation >=10000){
                    ToastUtils.show("首件不能≥10000");
                    return;
                }
            }

            // "未指定地区" is the placeholder name given to rows added from the footer, so a row whose
            // region was never chosen blocks saving.
            if ("未指定地区".equals(templates.get(i).getName())){
                ToastUtils.show("未指定地区");
                return;
            }
            if ("".equals(templates.get(i).getName())){
                ToastUtils.show("未指定地区");
                return;
            }
        }
        String heavy = firstHeavyInput.getText().toString(); //首重、首件
        //未填写的数值按0处理
        String firstHeavyPriceStr = TextUtils.isEmpty(firstHeavyPriceInput.getText().toString()) ? "0" : firstHeavyPriceInput.getText().toString(); //首重价格
        String continuation = TextUtils.isEmpty(continuationInput.getText().toString()) ? "0" : continuationInput.getText().toString(); //续重、续件
        String continuationPrice = TextUtils.isEmpty(continuationPriceInput.getText().toString()) ? "0" : continuationPriceInput.getText().toString(); //续重价格
        if (TextUtils.isEmpty(heavy)) {
            ToastUtils.show("请输入默认首"+(chargeType == 2?"重":"件"));
            return;
        }
        if (chargeType == 2) {
            if (Double.valueOf(heavy) >=100 || Double.valueOf(continuation) >=100){
                ToastUtils.show("首重不能≥100");
                return;
            }
        } else {
            if (Double.valueOf(heavy) >=10000 || Double.valueOf(continuation) >=10000){
                ToastUtils.show("首件不能≥10000");
                return;
            }
        }
        if ("".equals(templateName)) {
            ToastUtils.show("请填写模板名称");
            return;
        }
        if ("".equals(regionId)) {
            ToastUtils.show("请选择发货地址");
            return;
        }

        // Copies the rows so prepending the main entry does not add it to the displayed list.
        List<NewTemplateModel> saveList = new ArrayList<>(templates);
        if (templateId == 0) {
            // A new template's main entry has ID 0 and parentID 0, the same marker initData uses
            // to tell the main entry apart.
            newModel.setID(0);
            newModel.setTemplateName(templateName);
            newModel.setShopID(UserPrefs.getShopId());
            newModel.setParentID(0);
            newModel.setRegionId(Integer.parseInt(regionId));
            newModel.setType(chargeType);
            newModel.setFirstHeavy(Double.valueOf(TextUtils.isEmpty(heavy) ? "0" : heavy));//首重、首件
            newModel.setFirstHeavyprice(Double.valueOf(TextUtils.isEmpty(firstHeavyPriceStr) ? "0" : firstHeavyPriceStr));//首重价格
            newModel.setContinuation(Double.valueOf(TextUtils.isEmpty(continuation) ? "0" : continuation));//续重、续件
            newModel.setContinuationPrice(Double.valueOf(TextUtils.isEmpty(continuationPrice) ? "0" : continuationPrice));//续重价格
            saveList.add(0, newModel);
        } else {
            // Editing keeps the stored ID, parent, shop, name and range of the main entry and
            // overwrites only the values edited on this screen.
            MyNewTPAModel.DataBean dataBean = dataBeans.get(editIndex);
            NewTemplateModel templateModel = new NewTemplateModel();
            templateModel.setID(dataBean.getID());
            templateModel.setParentID(dataBean.getParentID());
            templateModel.setShopID(dataBean.getShopID());
            templateModel.setName(dataBean.getName());
            templateModel.setTransportRange(dataBean.getTransportRange());
            templateModel.setTemplateName(templateName);
            templateModel.setRegionId(Integer.parseInt(regionId));
            templateModel.setType(chargeType);
            templateModel.setFirstHeavy(Double.valueOf(TextUtils.isEmpty(heavy) ? "0" : heavy));//首重、首件
            templateModel.setFirstHeavyprice(Double.valueOf(TextUtils.isEmpty(firstHeavyPriceStr) ? "0" : firstHeavyPriceStr));//首重价格
            templateModel.setContinuation(Double.valueOf(TextUtils.isEmpty(continuation) ? "0" : continuation));//续重、续件
            templateModel.setContinuationPrice(Double.valueOf(TextUtils.isEmpty(continuationPrice) ? "0" : continuationPrice));//续重价格
            saveList.add(0, templateModel);
        }

        LogUtils.logLongMessage("提交数据", "提交" + JSON.toJSONString(saveList));
        // The whole list travels as a single JSON string in the "req" form field.
        OkHttpUtils.post().url(ApiUrls.SAVE_FREIGHT_TEMPLATE)
                .addParams("req", JSON.toJSONString(saveList))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.logLongMessage("保存运费模板", "保存:" + s);
                        MyDataModel model = JSON.parseObject(s, MyDataModel.class);
                        if (model.getCode() == 0) {
                            onBackPressed();
                        }
                        // Shown on success as well as failure, carrying the server's message.
                        ToastUtils.show(model.getErrmsg());
                    }
                });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        templateId = getIntent().getIntExtra("id", 0);
        initViews();
        loadProvinces();
        if (templateId != 0) {
            initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_address_btn:
                //选择发货地
                showAddressPicker(view);
                hideKeyboard(this);
                break;
            case R.id.template_type_btn:
                //计费方式
                hideKeyboard(this);
                // options1 is the picked index into chargeTypes: 0 gives chargeType 1 and 1 gives
                // 2. Labels and every row's type are then updated to match.
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String typeStr = chargeTypes[options1];
                        chargeTypeText.setText(typeStr);
                        if (options1 == 0){
                            chargeType = 1;
                        }else{
                            chargeType = 2;
                        }
                        String con1 = chargeType == 2 ? "重" : "件";
                        String con2 = "(" + (chargeType == 2 ? "kg" : "件") + ")";
                        //更新单位提示
                        firstLabel.setText("首" + con1 + con2);//首件提示
                        continuationLabel.setText("续" + con1 + con2);//续件提示

                        //更新列表内部提示
                        if (templates != null && templates.size() > 0){
                            for (int i = 0; i < templates.size(); i++) {
                                templates.get(i).setType(chargeType);
                            }
                            templateAdapter.notifyDataSetChanged();
                        }
                    }
                }).build();

                pickerView.setPicker(Arrays.asList(chargeTypes));
                pickerView.show();
                break;
            case R.id.invite_right:
                //添加模板
                NewTemplateModel templateModel = new NewTemplateModel();
                templateModel.setID(0);
                templateModel.setName("未指定地区");
                templateModel.setShopID(UserPrefs.getShopId());
                if (templateId != 0){
                    templateModel.setParentID(dataBeans.get(0).getID());
                }
                templates.add(templateModel);
                // The new row's adapter position is its list index plus the header count.
                templateAdapter.notifyItemInserted(templates.size() - 1 + templateAdapter.getHeaderLayoutCount());
                break;
            case R.id.submit_btn:
                //保存
                submit();
                break;
        }
    }

    @Override
    protected String getTitle2() {
        // Picks the add or edit title from templateId.
        return templateId == 0 ? "新增运费模板" : "编辑运费模板";
    }

    public void disimis_view(View view) {

    }


    @Override
    protected int getBackgroundRes() {
        return R.drawable.white_bg;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_template;
    }
}
