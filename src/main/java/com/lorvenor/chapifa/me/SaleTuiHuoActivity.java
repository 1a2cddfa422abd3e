/*
 * Shows the return or exchange address for the intent's aid and lets the user send it or agree to
 * the request. initData2 reads aid and saleType, looks up the views, then initData loads an
 * address from SHOP_AFTER_SALE_ADDRESS. Tapping the address opens AddsaleRessActivity with request
 * code 125, and onActivityResult replaces the shown address; both paths set addressId, which the
 * submit calls send. With saleType 0 a dialog sets refundType and the button calls agreeRefund on
 * SHOP_AFTER_SALE_HANDLE; any other saleType calls agreeExchange on SHOP_AFTER_SALE_EXCHANGE.
 */
package com.lorvenor.chapifa.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddSaleResslistModel;
import com.lorvenor.chapifa.bean.SaleDataTuiHuoModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CopySpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleTuiHuoActivity extends BaseActivity implements View.OnClickListener {

    private String aid;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private TextView remarkText;
    private TextView reasonText;
    /**
     * Index chosen in showRefundTypeDialog: 0 asks for the goods back and sends addressid, 1
     * refunds directly. It starts at 0, which matches the initial button label "发送退货地址".
     */
    private int refundType;
    private LinearLayout addressLayout;
    private TextView submitButton;
    /**
     * 0 is the return flow with the refund-type choice; any other value is the exchange flow. Read
     * from the "saleType" extra that createIntent sets.
     */
    private int saleType;
    private TextView emptyView;
    private RelativeLayout contentLayout;
    /**
     * Id of the shown address, set by initData or by the picker result and sent as addressid; it
     * stays 0 until one of them sets it.
     */
    private int addressId;


    /**
     * Fetches the address for this shop and aid. Code 0 with data fills the fields and swaps the
     * empty view for the content; any other response shows the empty view, and a failed request
     * changes no view.
     */
    private void initData() {
        OkHttpUtils.post().url(ApiUrls.SHOP_AFTER_SALE_ADDRESS)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("aid", aid + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.logLongMessage("获取售后地址", "response:" + response);
                SaleDataTuiHuoModel model = JSON.parseObject(response, SaleDataTuiHuoModel.class);
                int code = model.getCode();
                SaleDataTuiHuoModel.DataBean data = model.getData();
                if (code == 0 && data != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    addressId = data.getId();
                    nameText.setText(data.getConsignee());
                    phoneText.setText(data.getTel());
                    // The label is area + address + a space, followed by a clickable "复制" span
                    // whose CopySpan gets the same text without the trailing space. The
                    // LinkMovementMethod set in initViews is what lets that span receive taps.
                    addressText.setText(SpanFactory.create(SaleTuiHuoActivity.this, data.getAreaname() + data.getAddress() + " ").setForegroundColor(getResources().getColor(R.color.tt33)).append("复制").setClickSpan(new CopySpan(SaleTuiHuoActivity.this, data.getAreaname() + data.getAddress())).build());
                    remarkText.setText(data.getRemark());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only reachable for saleType 0, since the reason row gets its listener only then. The chosen
     * index becomes refundType and the button label follows it: 0 gives "发送退货地址", 1 gives "同意退货".
     */
    private void showRefundTypeDialog() {
        final String[] choiceItems = {"需要客户退回商品", "直接退款，不需要客户退回商品"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setItems(choiceItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refundType = which;
                if (refundType == 0) {
                    if (saleType == 0) {
                        submitButton.setText("发送退货地址");
                    } else {
                        submitButton.setText("发送换货地址");
                    }
                } else {
                    if (saleType == 0) {
                        submitButton.setText("同意退货");
                    } else {
                        submitButton.setText("同意换货");
                    }
                }
                reasonText.setText(choiceItems[which]);
                dialog.dismiss();
            }
        });


        dialog.create().show();
    }

    /**
     * Builds the launch intent with the "aid" and "saleType" extras that initData2 reads back.
     */
    public static Intent createIntent(Context context, String aid, int saleType) {
        Intent intent = new Intent(context, SaleTuiHuoActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("saleType", saleType);
        return intent;
    }


    private void initViews() {
        nameText = findViewById(R.id.sale_tuihuo_name_text);
        phoneText = findViewById(R.id.sale_tuihuo_phone_text);
        addressText = findViewById(R.id.sale_tuihuo_address_text);
        addressText.setMovementMethod(new LinkMovementMethod());
        remarkText = findViewById(R.id.sale_tuihuo_remark_text);
        reasonText = findViewById(R.id.sale_tuihuo_reason_text);
        LinearLayout reasonLayout = findViewById(R.id.sale_tuihuo_reason_layout);
        submitButton = findViewById(R.id.sale_tuihuo_ok_button);
        // For saleType 0 the refund-type row is shown and clickable; otherwise it is hidden and
        // never gets a listener, so refundType plays no part in the exchange flow.
        if (saleType == 0) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonLayout.setOnClickListener(this);
            submitButton.setText("发送退货地址");
        } else {
            reasonLayout.setVisibility(View.GONE);
            submitButton.setText("发送换货地址");
        }
        submitButton.setOnClickListener(this);
        emptyView = findViewById(R.id.sale_tuihuo_empty);
        contentLayout = findViewById(R.id.sale_tuihuo_content_layout);
        addressLayout = findViewById(R.id.sale_tuihuo_address_layout);
        addressLayout.setOnClickListener(this);
    }

    /**
     * Posts the shop, aid and addressId to the exchange endpoint. Code 0 closes the screen, any
     * other code shows a failure toast, and a network error only dismisses the loading dialog.
     */
    private void agreeExchange() {
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.SHOP_AFTER_SALE_EXCHANGE)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("aid", aid + "")
                .addParams("addressid", addressId + "")
                .addParams("userid", UserPrefs.getUserId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int i) {
                loadingDialog.dismiss();
                LogUtils.logLongMessage("换货同意", "response:" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        ToastUtils.showToast("提交成功");
                        finish();
                    } else {
                        ToastUtils.showToast("提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sale_tui_huo;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.icon_back;
    }

    @Override
    protected String getTitle2() {
        return "退款与售后";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        aid = getIntent().getStringExtra("aid");
        // A missing "saleType" extra selects the return flow (0).
        saleType = getIntent().getIntExtra("saleType", 0);
        // initViews must run before initData, because the response callback writes into the views
        // it looks up.
        initViews();
        initData();
    }

    /**
     * 同意退货
     */
    public void agreeRefund() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserPrefs.getUserId());
        params.put("shopid", UserPrefs.getShopId() + "");
        params.put("refund", refundType + "");
        // addressid is sent only when the goods are to be returned (refundType 0); a direct refund
        // (1) posts refund "1" with no address.
        if (refundType == 0) {
            params.put("addressid", addressId + "");
        }
        params.put("aid", aid);
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.SHOP_AFTER_SALE_HANDLE).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int i) {
                loadingDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    // Unlike agreeExchange, a non-zero code shows no message; only the loading
                    // dialog is dismissed.
                    if (code == 0) {
                        ToastUtils2.showToast(SaleTuiHuoActivity.this, "提交成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent leaves the current address and addressId as they are.
        if (data == null) {
            return;
        }

        // 125 is the request code used in onClick to open AddsaleRessActivity; its "addressBean"
        // extra fills the same fields and addressId that initData fills.
        if (requestCode == 125) {
            AddSaleResslistModel.DataBean dataBean = (AddSaleResslistModel.DataBean) data.getSerializableExtra("addressBean");
            if (dataBean != null) {
                contentLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addressId = dataBean.getId();
                nameText.setText(dataBean.getConsignee());
                phoneText.setText(dataBean.getTel());
                addressText.setText(SpanFactory.create(this, dataBean.getAreaname() + dataBean.getAddress() + " ").setForegroundColor(getResources().getColor(R.color.tt33)).append("复制").setClickSpan(new CopySpan(this, dataBean.getAreaname() + dataBean.getAddress())).build());
                remarkText.setText(dataBean.getRemark());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sale_tuihuo_address_layout:
                Intent intent = new Intent(this, AddsaleRessActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 125);
                break;
            case R.id.sale_tuihuo_reason_layout:
                showRefundTypeDialog();
                break;
            case R.id.sale_tuihuo_ok_button:
                // saleType 0 goes through agreeRefund with the chosen refundType; every other
                // saleType agrees to an exchange.
                if (saleType == 0) {
                    if (refundType == -1) {
                        ToastUtils.showToast("请选择退款方式");
                    } else {
                        agreeRefund();
                    }
                } else {
                    agreeExchange();
                }
                break;

        }
    }


}
