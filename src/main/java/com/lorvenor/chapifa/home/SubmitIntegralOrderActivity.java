/*
 * Confirms an order priced in points. It parses a JSON list of shops from the launching intent,
 * lists them, and shows the first shop's total in points. It loads the user's addresses to fill in
 * the default one, and the user can pick another through AddressActivity with request code 10. On
 * submit it sends CountPresenter the chosen address, the first product and good ids, the user data
 * and a one-element shop array. shopId, addressId, productId and goodId are set by initData2,
 * showAddresses and onActivityResult, and the submit click reads them. onCountResult opens the
 * order details when the server returns code 0.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.common.adapter.ShopAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.me.AddressActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.presenter.AddressPresenter;
import com.lorvenor.chapifa.presenter.CountPresenter;
import com.lorvenor.chapifa.view.AddressView;
import com.lorvenor.chapifa.view.CountView;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives both presenter callbacks itself: AddressView for the address list and CountView for the
 * submit result.
 */
public class SubmitIntegralOrderActivity extends BaseActivity implements AddressView, View.OnClickListener, CountView {

    private ShopAdapter shopAdapter;
    private int shopId;
    private int addressId;
    private LinearLayout addressEmptyLayout;
    private LinearLayout addressLayout;
    private TextView consigneeView;
    private TextView addressView;
    private TextView mobileView;
    private int defaultAddressIndex=0;
    private String productId;
    private String goodId;
    private CountPresenter orderSubmitPresenter;
    private AddressPresenter addressListPresenter;
    public static Intent createIntent(Context context) {
        return new Intent(context, SubmitIntegralOrderActivity.class);
    }


    @Override
    public void onCountResult(BaseResponse<Integer> data) {
        // Code 0 counts as success. The returned Integer is passed to OrderDetailsActivity under
        // the "orderid" key, and onBackPressed then closes this confirmation screen.
        if (data.getCode() == 0) {
            Integer orderid = data.getData();
            Intent orderDetailIntent = new Intent(this, OrderDetailsActivity.class);
            orderDetailIntent.putExtra("orderid", orderid);
            startActivity(orderDetailIntent);
            onBackPressed();
        }
        // Runs on success and on failure alike, so the server message is always shown.
        ToastUtils.show(data.getMsg());
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        addressEmptyLayout = (LinearLayout) findViewById(R.id.addressEmptyLayout);
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        consigneeView = (TextView) findViewById(R.id.consigneeView);
        addressView = (TextView) findViewById(R.id.addressView);
        mobileView = (TextView) findViewById(R.id.mobileView);
        addressLayout.setOnClickListener(this);
        addressEmptyLayout.setOnClickListener(this);
        addressListPresenter = new AddressPresenter(this);
        // The address request starts before the shop JSON is checked, so addresses still load when
        // the early return below is taken.
        addressListPresenter.loadAddresses(PreferenceUtils.getUserId());
        orderSubmitPresenter = new CountPresenter(this);
        String shopJson = getIntent().getStringExtra("shopJson");
        // On an empty extra the method returns before shopAdapter is created and before the submit
        // button gets its listener.
        if (TextUtils.isEmpty(shopJson)) {
            ToastUtils.show("获取数据失败");
            return;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so the parser can build
        // ShopsBean elements for the list.
        Type type = new TypeToken<ArrayList<OrderSubmitModle.DataBean.ShopsBean>>() {
        }.getType();
        List<OrderSubmitModle.DataBean.ShopsBean> jsonShops = (List<OrderSubmitModle.DataBean.ShopsBean>) JsonUtils.parseJsonType(shopJson, type);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        shopAdapter = new ShopAdapter(this, 0);
        shopAdapter.setNewData(jsonShops);
        recyclerView.setAdapter(shopAdapter);
        TextView integTv=(TextView)findViewById(R.id.tv_sinteg);
        // Only the first shop is used for the shown total and for shopId, and only that shop's
        // first product gives productId and goodId. With two shops, the second shop's total never
        // appears here.
        if (jsonShops!=null&&jsonShops.size()>0) {
            OrderSubmitModle.DataBean.ShopsBean shopsBean=jsonShops.get(0);
            double total_amount=shopsBean.getTotal_amount();
            shopId=shopsBean.getShopId();
            integTv.setText(AppUtils2.formatPrice(total_amount)+"积分");

            List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> products=shopsBean.getProductList();
            if (products!=null&&products.size()>0){
               productId= products.get(0).getProduct_id();
                goodId=products.get(0).getGood_id();
            }
        }
        findViewById(R.id.sumbitBtn).setOnClickListener(this);

    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "确认订单";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_confirm_order2;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    public void showAddresses(List<AddressListBean> addresses) {
        // A null list is treated as a failed load. The empty-address prompt is shown, and
        // addressLayout keeps whatever visibility it had.
        if (addresses == null) {
            ToastUtils.show("获取收货地址失败");
            addressEmptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (addresses.size() > 0) {
            addressLayout.setVisibility(View.VISIBLE);
            addressEmptyLayout.setVisibility(View.GONE);
            // Takes the first address flagged as default. If none is flagged, defaultAddressIndex
            // keeps its earlier value, which is 0 on the first call. Example: three addresses with
            // the second flagged gives index 1; with none flagged it gives 0.
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).isIs_default()) {
                    defaultAddressIndex = i;
                    break;
                }
            }
            AddressListBean addressDetail = addresses.get(defaultAddressIndex);
            addressId = addressDetail.getAddress_id();
            consigneeView.setText(addressDetail.getConsignee());
            mobileView.setText(addressDetail.getMobile());
            addressView.setText(addressDetail.getAreaname() + "  " + addressDetail.getAddress());
        } else {
            addressEmptyLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the one used when opening AddressActivity from onClick. The
        // picked address comes back as a Parcelable under the "addrssBean" key.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            AddRessListModel.DataBean addressModel = data.getParcelableExtra("addrssBean");
            // A missing address leaves the current addressId and the shown text as they are.
            if (addressModel == null) {
                return;
            }
            addressId = addressModel.getAddress_id();
            consigneeView.setText(addressModel.getConsignee());
            mobileView.setText(addressModel.getMobile());
            addressView.setText(addressModel.getAreaname() + "  " + addressModel.getAddress());


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressEmptyLayout:
            case R.id.addressLayout:
                Intent intent = new Intent(this, AddressActivity.class);
                // Passes "2" under the "type" key to AddressActivity.
                intent.putExtra("type", "2");
                startActivityForResult(intent, 10);


                break;
            case R.id.sumbitBtn:
                List<OrderSubmitModle.DataBean.ShopsBean> jsonShops = shopAdapter.getData();
                // The remark comes from the first shop's ctx, or null when the adapter holds no
                // shops.
                String ctx = jsonShops.isEmpty() ? null : jsonShops.get(0).getCtx();
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // The shop id is sent as a string. For example, shopId 12 with remark "r"
                // serializes to [{"shopid":"12","remark":"r"}]. With fastjson defaults, a null
                // remark is left out of the output.
                jsonObject.put("shopid", "" + shopId);
                jsonObject.put("remark", ctx);
                jsonArray.add(jsonObject);
                String shopJson = JSON.toJSONString(jsonArray);

                loadingDialog.show();
                // addressId is 0 and is sent as "0" when no address was loaded or picked.
                // productId and goodId stay null when the first shop had no products.
                orderSubmitPresenter.getCount("" + addressId, productId, goodId, PreferenceUtils.getUserId(), PreferenceUtils.getUserRank(), shopJson);

                break;
        }
    }
}
