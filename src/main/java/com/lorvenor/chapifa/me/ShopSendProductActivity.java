/*
 * Records how an order is shipped, either as one parcel with a single courier and tracking number
 * or split into several parcels that each carry their own courier, tracking number and item list.
 * On start it reads the order id and update flag, then asks the presenters for the courier list,
 * the order's items and, when editing, the existing shipments. The callbacks onExpressList,
 * onBreakOrderList and onBreakOrderSendList fill expressList, splitItems and either singleOrder or
 * the adapter. The selected tab sets sendMode, which picks both the visible panel and what the
 * bottom button submits. Scanner results come back through onActivityResult, where request code
 * 1011 targets a split row and 1012 targets the single parcel.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.BreakOrderPresenter;
import com.lorvenor.chapifa.presenter.ExpressPresenter;
import com.lorvenor.chapifa.view.BreakOrderView;
import com.lorvenor.chapifa.view.ExpressView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.SendProductAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopSendProductActivity extends BaseActivity implements View.OnClickListener, ExpressView, BreakOrderView {

    private CommonTabLayout tabLayout;
    /**
     * Tab index matches the pos passed to onTabSelect: index 0 is the normal single-parcel panel
     * and index 1 is the split panel.
     */
    private String[] tabTitles = {"常规发货", "拆单发货"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ExpressPresenter expressPresenter;
    /**
     * Stays null until onExpressList succeeds; both courier pickers check for null or empty and
     * show a toast instead of opening.
     */
    private List<ExpressBean> expressList;
    private LinearLayout normalLayout, splitLayout;
    private TextView shippingNameView;
    private EditText trackNumInput;
    private SendProductAdapter sendAdapter;
    private RecyclerView recyclerView;
    /**
     * Rebuilt each time a picker opens so that the picker's option1 index points at the same entry
     * in expressList.
     */
    private List<String> expressNames = new ArrayList<>();
    /**
     * Adapter row whose child view was tapped last; the 1011 scan result is written into this row
     * when the scanner returns, so it must keep its value until then.
     */
    private int clickedPosition;
    private int orderId;
    private QuickMenuPopup viewHelper;
    /**
     * Order items from onBreakOrderList; in normal mode each one becomes a submitted item whose
     * productcount is the full ordered quantity.
     */
    private List<BreakOrderBean> breakOrders;
    private List<BreakOrderSendBean> splitOrders = new ArrayList<>();
    private EditText countInput;
    /**
     * Template items with productcount 0, copied into every parcel each time the order is split.
     */
    private List<BreakOrderSendBean.ListBean> splitItems = new ArrayList<>();
    private int sendMode = 1;//1常规发货，2拆单发货
    /**
     * Payload of the submit button, cleared at the start of every submit click.
     */
    private List<BreakOrderSendBean> selectedOrders = new ArrayList<>();
    private BreakOrderPresenter breakOrderPresenter;
    /**
     * The single parcel for normal mode, filled by the courier picker, by the 1012 scan, or by an
     * existing shipment when editing; its fields are updated in place rather than replacing the
     * object.
     */
    private BreakOrderSendBean singleOrder = new BreakOrderSendBean();
    /**
     * 0 means a new shipment and 1 means editing one; it sets the title and button text, controls
     * whether existing shipments are loaded, and is passed through to sendBreakOrder.
     */
    private int update;

    /**
     * The extra keys "orderid" and "update" must match the keys read in initData2; missing extras
     * are read there as 0.
     */
    public static Intent newIntent(Context context, int orderId, int update) {
        Intent intent = new Intent(context, ShopSendProductActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("update", update);
        return intent;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_send_product;
    }

    /**
     * Called from initData2 before the panels and list are looked up; the listener only touches
     * them when a tab is tapped later, by which time they are set.
     */
    private void initTabLayout() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                // Tab 0 shows the courier and tracking fields and hides the split list; any other
                // tab shows the split controls and list.
                if (pos == 0) {
                    normalLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    splitLayout.setVisibility(View.GONE);
                    sendMode = 1;
                } else {
                    sendMode = 2;
                    recyclerView.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    splitLayout.setVisibility(View.VISIBLE);
                }
                ClipboardUtils.hideKeyboard(ShopSendProductActivity.this,tabLayout);
            }

            @Override
            public void onTabDouble(int pos) {

            }

            @Override
            public void onTabReselect(int pos) {

            }
        });
    }

    @Override
    public void onBreakOrderSendList(BaseResponse<List<BreakOrderSendBean>> baseResponse) {
        if (baseResponse.getCode() == 0) {
            List<BreakOrderSendBean> datas = baseResponse.getData();
            if (datas != null && datas.size() > 0) {
                if (datas.size() == 1) {
                    BreakOrderSendBean bean = datas.get(0);
                    // Copying field by field keeps singleOrder as the same object that the picker,
                    // the scan result and submit work on.
                    singleOrder.setShipping_id(bean.getShipping_id());
                    singleOrder.setShipping_name(bean.getShipping_name());
                    singleOrder.setExpresscode(bean.getExpresscode());
                    singleOrder.setTracknum(bean.getTracknum());
                    shippingNameView.setText(bean.getShipping_name());
                    trackNumInput.setText(bean.getTracknum());
                    // Visibility and sendMode are set here as well as in the tab listener, so the
                    // panel, the tab and the submit mode agree after loading.
                    tabLayout.setCurrentTab(0);
                    sendMode = 1;
                    normalLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    splitLayout.setVisibility(View.GONE);
                } else {
                    sendAdapter.setNewData(datas);
                    tabLayout.setCurrentTab(1);
                    sendMode = 2;
                    recyclerView.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    splitLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        orderId = getIntent().getIntExtra("orderid", 0);
        update = getIntent().getIntExtra("update", 0);
        breakOrderPresenter = new BreakOrderPresenter(this);
        expressPresenter = new ExpressPresenter(this);
        initTabLayout();
        normalLayout = (LinearLayout) findViewById(R.id.layout_normal_send);
        shippingNameView = (TextView) findViewById(R.id.tv_shipping_name);
        trackNumInput = (EditText) findViewById(R.id.edt_trackcode);
        findViewById(R.id.img_scan).setOnClickListener(this);
        shippingNameView.setOnClickListener(this);
        QMUIRoundButton btnSplit = (QMUIRoundButton) findViewById(R.id.btn_split);
        btnSplit.setChangeAlphaWhenPress(true);
        btnSplit.setOnClickListener(this);
        countInput = (EditText) findViewById(R.id.edt_split_count);
        splitLayout = (LinearLayout) findViewById(R.id.layout_split_send);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sendAdapter = new SendProductAdapter(this);
        // Spaces rows by 10dp converted to pixels, passing the adapter's header count to the
        // decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 10),
                sendAdapter.getHeaderLayoutCount(), true, 0));
        recyclerView.setAdapter(sendAdapter);
        expressPresenter.loadExpressList();
        loadingDialog.show();
        if (update == 1) {
            breakOrderPresenter.loadBreakOrderSends(orderId + "");
        }
        breakOrderPresenter.loadBreakOrders(orderId + "");
        sendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stored before handling the tap so that a scan started from this row can find it
                // again in onActivityResult.
                clickedPosition = position;
                final BreakOrderSendBean bean = sendAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_next_send:
                        // Opens the scanner only after camera permission is granted; request code
                        // 1011 sends the result to this row rather than to singleOrder.
                        requestPermissions(new PermissionActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent i = new Intent(ShopSendProductActivity.this, CaptureActivity.class);
                                startActivityForResult(i, 1011);
                            }
                        }, R.string.permission_message, Manifest.permission.CAMERA);
                        break;
                    case R.id.tv_send_way:
                        // The row's courier picker; the final bean captured here is the row that
                        // receives the chosen courier.
                        if (expressList == null || expressList.size() == 0) {
                            ToastUtils.show("获取物流列表失败");
                            return;
                        }
                        expressNames.clear();
                        for (int i = 0; i < expressList.size(); i++) {
                            ExpressBean expressBean = expressList.get(i);
                            expressNames.add(expressBean.getExpressName());
                        }
                        OptionsPickerView pickerView = new OptionsPickerBuilder(ShopSendProductActivity.this,
                                new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                        // option1 indexes expressNames, which was just built in
                                        // expressList order, so the same index gives the matching
                                        // ExpressBean.
                                        ExpressBean bean1 = expressList.get(option1);
                                        bean.setShipping_id(bean1.getID());
                                        bean.setShipping_name(bean1.getExpressName());
                                        bean.setExpresscode(bean1.getExpressCode());
                                        // Refreshes the list so the row shows the chosen courier
                                        // name.
                                        sendAdapter.notifyDataSetChanged();
                                    }
                                }).build();
                        pickerView.setPicker(expressNames);
                        pickerView.show();
                        break;
                }
                ClipboardUtils.hideKeyboard(ShopSendProductActivity.this,view);
            }
        });
        // Menu anchored to the title bar and shown from the secondary icon in
        // onSecondaryImageClick.
        viewHelper = new QuickMenuPopup(this, findViewById(R.id.titleBar), 1);
        QMUIRoundButton btnSend = (QMUIRoundButton) findViewById(R.id.btn_bottom);
        // With update 0 the button reads as send, otherwise as modify, matching the title from
        // getTitle2.
        btnSend.setText(update == 0 ? "发货" : "修改");
        btnSend.setChangeAlphaWhenPress(true);
        btnSend.setOnClickListener(this);
    }

    @Override
    protected String getTitle2() {
        return update == 0 ? "发货" : "修改物流";
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.icon_grey_more;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        // Null check covers a tap on the icon before initData2 has created the menu.
        if (viewHelper != null)
            viewHelper.show();
    }

    @Override
    public void onBreakOrderList(BaseResponse<List<BreakOrderBean>> baseResponse) {
        if (baseResponse.getCode() == 0) {
            breakOrders = baseResponse.getData();
            if (breakOrders != null && breakOrders.size() > 0) {
                splitItems.clear();
                for (int i = 0; i < breakOrders.size(); i++) {
                    BreakOrderBean breakOrderBean = breakOrders.get(i);
                    BreakOrderSendBean.ListBean item = new BreakOrderSendBean.ListBean();
                    item.setOrder_itemid(breakOrderBean.getItem_id());
                    item.setProductcount(0);
                    item.setProduct_attr(breakOrderBean.getProduct_attr());
                    item.setOrderNum(breakOrderBean.getOrdernum());
                    item.setProductname(breakOrderBean.getProductname());
                    splitItems.add(item);
                }
            }
        } else
            ToastUtils.show(baseResponse.getMsg());
    }

    @Override
    public void onExpressList(BaseResponse<List<ExpressBean>> baseResponse) {
        if (baseResponse.getCode() == 0) {
            // On failure expressList keeps its old value, which is null before any success, so the
            // pickers report the failure instead of opening.
            expressList = baseResponse.getData();
        } else
            ToastUtils.show(baseResponse.getMsg());
    }

    @Override
    public void onBreakOrderActionResult(BaseResponse<BaseBean> baseResponse) {
        // On success the screen closes; the server message is shown in both cases.
        if (baseResponse.getCode() == 0)
            onBackPressed();
        ToastUtils.show(baseResponse.getMsg());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored, so the tracking number keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1011) {
                //扫描结果，取最后一个“=”之后的内容
                String content = data.getStringExtra("codedContent");
                // Keeps the text after the last "=". For "a=b=X1" lastIndexOf gives 3 and the
                // result is "X1"; without any "=" lastIndexOf is -1, so substring(0) keeps the
                // whole content.
                String typeStr = content.substring(content.lastIndexOf("=") + 1);
                BreakOrderSendBean bean = sendAdapter.getData().get(clickedPosition);
                bean.setTracknum(typeStr);
                sendAdapter.notifyDataSetChanged();
            } else if (requestCode == 1012) {
                //扫描结果
                String content = data.getStringExtra("codedContent");
                String typeStr = content.substring(content.lastIndexOf("=") + 1);
                // Writes to both singleOrder and the input; submit reads the input again, so a
                // later edit by hand replaces the scanned value.
                singleOrder.setTracknum(typeStr);
                trackNumInput.setText(typeStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_split:
                // Makes count new parcels, each with blank courier fields and a list built from
                // splitItems. With count 3 and two order items, the list holds 3 parcels, and
                // before the JSON round trip all of them point at the same 2 item objects.
                String countStr = countInput.getText().toString().trim();
                if (TextUtils.isEmpty(countStr)) {
                    ToastUtils.show("请输入拆单数量");
                    return;
                }
                splitOrders.clear();
                int count = Integer.valueOf(countStr);
                for (int i = 0; i < count; i++) {
                    BreakOrderSendBean item = new BreakOrderSendBean();
                    // A single space rather than an empty string; submit trims these fields, so
                    // the placeholders count as empty until a courier is picked and a number is
                    // scanned.
                    item.setShipping_name(" ");
                    item.setTracknum(" ");
                    item.setExpresscode(" ");
                    item.setShipping_id(0);
                    List<BreakOrderSendBean.ListBean> tempItems = new ArrayList<>();
                    tempItems.addAll(splitItems);
                    item.setList(tempItems);
                    splitOrders.add(item);
                }
                // 通过 JSON 往返深拷贝，使每个拆单拥有独立的商品对象
                Gson gson = new Gson();
                String json = gson.toJson(splitOrders);
                // The copied list replaces splitOrders and becomes the adapter data, so any
                // earlier split and the counts entered for it are discarded.
                splitOrders = (List<BreakOrderSendBean>) GsonUtils.parseJsonType(json, new
                        TypeToken<ArrayList<BreakOrderSendBean>>() {
                        }.getType());
                sendAdapter.setNewData(splitOrders);
                ClipboardUtils.hideKeyboard(ShopSendProductActivity.this,v);
                break;
            case R.id.btn_bottom:
                selectedOrders.clear();
                // Normal mode ships the whole order in one parcel: an item ordered 5 times is sent
                // with productcount 5.
                if (sendMode == 1) {
                    List<BreakOrderSendBean.ListBean> fullItems = new ArrayList<>();
                    if (breakOrders != null && breakOrders.size() > 0) {
                        for (int i = 0; i < breakOrders.size(); i++) {
                            BreakOrderBean breakOrderBean = breakOrders.get(i);
                            BreakOrderSendBean.ListBean item = new BreakOrderSendBean.ListBean();
                            item.setOrder_itemid(breakOrderBean.getItem_id());
                            item.setProductcount(breakOrderBean.getOrdernum());
                            item.setProduct_attr(breakOrderBean.getProduct_attr());
                            item.setOrderNum(breakOrderBean.getOrdernum());
                            item.setProductname(breakOrderBean.getProductname());
                            fullItems.add(item);
                        }
                    }
                    // singleOrder is added before validation; if a check fails and returns, the
                    // next click clears selectedOrders first, so nothing builds up.
                    singleOrder.setList(fullItems);
                    selectedOrders.add(singleOrder);
                    // Unlike split mode there is no trim here; the courier name comes only from
                    // the picker or from an existing shipment.
                    if (TextUtils.isEmpty(singleOrder.getShipping_name())) {
                        ToastUtils.show("请选择快递公司");
                        return;
                    }
                    // The tracking number is always taken from the input at submit time, whether
                    // it was typed or placed there by the 1012 scan.
                    String trackNumStr = trackNumInput.getText().toString().trim();
                    singleOrder.setTracknum(trackNumStr);
                    if (TextUtils.isEmpty(trackNumStr)) {
                        ToastUtils.show("请填写快递单号");
                        return;
                    }
                } else {
                    // Split mode sends the adapter rows as they are; every row needs a courier
                    // name and a tracking number that are not blank after trimming, and the first
                    // row that fails stops the submit with a toast.
                    selectedOrders.addAll(sendAdapter.getData());
                    // An empty adapter means the order has not been split yet.
                    if (selectedOrders == null || selectedOrders.size() == 0) {
                        ToastUtils.show("请拆分订单");
                        return;
                    }
                    for (int i = 0; i < selectedOrders.size(); i++) {
                        BreakOrderSendBean bean = selectedOrders.get(i);
                        if (TextUtils.isEmpty(bean.getShipping_name().trim())) {
                            ToastUtils.show("请选择快递公司");
                            return;
                        } else if (TextUtils.isEmpty(bean.getTracknum().trim())) {
                            ToastUtils.show("请填写快递单号");
                            return;
                        }
                    }
                }
                // The whole parcel list goes to the presenter as one JSON string, together with
                // the update flag, the user id and the shop and order ids as strings.
                Gson gson2 = new Gson();
                String json2 = gson2.toJson(selectedOrders);
                LogUtils.logLongMessage("拆分订单", "req：" + json2);
                loadingDialog.show();
                breakOrderPresenter.sendBreakOrder(update, UserPrefs.getUserId(),
                        UserPrefs.getShopId() + "", orderId + "", json2);
                break;
            case R.id.img_scan:
                // Scanner for the single parcel; request code 1012 sends the result to singleOrder
                // and the tracking input.
                requestPermissions(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent i = new Intent(ShopSendProductActivity.this, CaptureActivity.class);
                        startActivityForResult(i, 1012);
                    }
                }, R.string.permission_message, Manifest.permission.CAMERA);
                break;
            case R.id.tv_shipping_name:
                // Courier picker for normal mode; the choice is written to singleOrder and shown
                // in the label, and submit checks that label's value through getShipping_name.
                if (expressList == null || expressList.size() == 0) {
                    ToastUtils.show("获取物流列表失败");
                    return;
                }
                expressNames.clear();
                for (int i = 0; i < expressList.size(); i++) {
                    ExpressBean expressBean = expressList.get(i);
                    expressNames.add(expressBean.getExpressName());
                }
                OptionsPickerView pickerView = new OptionsPickerBuilder(ShopSendProductActivity.this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                ExpressBean bean = expressList.get(option1);
                                singleOrder.setShipping_id(bean.getID());
                                singleOrder.setShipping_name(bean.getExpressName());
                                singleOrder.setExpresscode(bean.getExpressCode());
                                shippingNameView.setText(bean.getExpressName());
                            }
                        }).build();
                pickerView.setPicker(expressNames);
                pickerView.show();
                ClipboardUtils.hideKeyboard(ShopSendProductActivity.this,v);
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes both presenters when the screen is destroyed; the null checks cover a
        // screen destroyed before initData2 created them.
        super.onDestroy();
        if (expressPresenter != null)
            expressPresenter.unsubscribe();
        if (breakOrderPresenter != null)
            breakOrderPresenter.unsubscribe();
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.icon_black_back2;
    }
}
