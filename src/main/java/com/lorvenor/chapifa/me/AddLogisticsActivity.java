/*
 * Records the shipment of one order. The user picks a courier from a list fetched on entry, enters
 * or scans a tracking number and adds an optional note, and all of it is posted with the user,
 * shop and order ids. initData2 reads the order id and an optional preset tracking number from the
 * launching intent before it builds the views, then requests the courier list that backs the
 * adapter. Tapping a courier row copies its name, id and code into the activity and hides the
 * panel. A successful save broadcasts an order-update action and leaves the screen.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ADDlogisticsSaveModel;
import com.lorvenor.chapifa.bean.GetExpressModel;
import com.lorvenor.chapifa.common.adapter.AddLogisticsAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发货：填写物流信息
 **/
public class AddLogisticsActivity extends BaseActivity implements View.OnClickListener {
    private TextView companyText;
    private LinearLayout expressPanel;
    private RecyclerView expressList;
    private AddLogisticsAdapter expressAdapter;

    private EditText trackingEdit;

    private EditText noteEdit;

    /**
     * The characters accepted in the tracking-number field, ASCII letters and digits, enforced by
     * the key listener set in initViews.
     */
    private final String allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

    /**
     * This is the list the adapter was constructed with. Loading refills this instance in place
     * and then notifies the adapter.
     */
    List<GetExpressModel.DataBean> expressData = new ArrayList<>();

    // 物流公司的ID
    private String companyId = "";
    /**
     * The courier code comes from the tapped row and is sent as ExpressCode. It stays empty if no
     * row was tapped; submit checks only the label text.
     */
    private String expressCode = "";

    private String orderId = "";

    private String presetTrackingNo = "";


    /**
     * Must run after presetTrackingNo is read, because it copies a non-empty preset into the
     * tracking field.
     */
    private void initViews() {
        findViewById(R.id.scan_button).setOnClickListener(this);
        companyText = findViewById(R.id.company_name);
        expressPanel = findViewById(R.id.express_panel);
        expressPanel.setVisibility(View.GONE);

        expressList = findViewById(R.id.express_list);
        findViewById(R.id.expand_button).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        expressList.setLayoutManager(new LinearLayoutManager(this));

        expressAdapter = new AddLogisticsAdapter(R.layout.item_express, expressData, this);
        expressList.setAdapter(expressAdapter);

        expressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the name view inside a row selects it. position indexes
                // expressData, the list the adapter displays.
                switch (view.getId()) {
                    case R.id.express_name:
                        companyText.setText(expressData.get(position).getExpressName());
                        companyId = expressData.get(position).getID() + "";
                        expressCode = expressData.get(position).getExpressCode();
                        expressPanel.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        findViewById(R.id.manual_input).setOnClickListener(this);
        trackingEdit = findViewById(R.id.tracking_no);
        noteEdit = findViewById(R.id.note);

        if (presetTrackingNo != null && !"".equals(presetTrackingNo)) {
            trackingEdit.setText(presetTrackingNo);
        }
        // 只允许输入英文字母和数字
        trackingEdit.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return allowedChars.toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    /**
     * Checks the courier and then the tracking number, trimming both. The note is sent as typed
     * and may be empty. The courier name sent is the label text set when a row was tapped.
     */
    private void submitLogistics() {
        String company = companyText.getText().toString().trim();
        if (company.equals("请选择")) {
            ToastUtils.show("请选择物流公司");
            return;
        }

        String tracking = trackingEdit.getText().toString().trim();
        if (TextUtils.isEmpty(tracking)) {
            ToastUtils.show("请输入快递单号");
            return;
        }


        String note = noteEdit.getText().toString();

        OkHttpUtils.post().url(ApiUrls.saveLogisticsUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", UserPrefs.getShopId() + "")

                .addParams("orderid", orderId)
                .addParams("ExpressCode", expressCode)
                .addParams("tracknum", tracking)
                .addParams("action_note", note + "")
                .addParams("shipping_name", company)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(AddLogisticsActivity.this, "保存失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is mapped with fastjson. On code 0 the server's errmsg is
                        // still shown, as the success message.
                        ADDlogisticsSaveModel addlogisticsSaveModel = JSON.parseObject(response, ADDlogisticsSaveModel.class);
                        if (addlogisticsSaveModel.getCode() == 0) {
                            ToastUtils2.show(AddLogisticsActivity.this, addlogisticsSaveModel.getErrmsg());

                            //通知订单更新
                            Intent intent2 = new Intent();
                            // Broadcasts the order-update action so a registered receiver can
                            // refresh. It then leaves through onBackPressed, so the keyboard is
                            // hidden first.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setAction("com.chadianwang.shop.orderupdate");
                            sendBroadcast(intent2);
                            onBackPressed();
                        } else {
                            String errMsg = addlogisticsSaveModel.getErrmsg();
                            ToastUtils2.show(AddLogisticsActivity.this, errMsg);
                        }
                    }
                });
    }

    /**
     * Fetches the courier list once on entry. On failure the list stays empty and the user is
     * asked to re-enter the screen.
     */
    private void initData() {
        OkHttpUtils.get().url(ApiUrls.expressListUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.show(AddLogisticsActivity.this, "物流公司加载失败，请检查网络后重新进入");
            }

            @Override
            public void onResponse(String response, int id) {
                GetExpressModel model = JSON.parseObject(response, GetExpressModel.class);
                if (model.getCode() == 0) {
                    List<GetExpressModel.DataBean> list = model.getData();
                    expressData.clear();
                    expressData.addAll(list);
                    expressAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils2.show(AddLogisticsActivity.this, model.getErrmsg());
                }
            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Both extras are read before initViews, which depends on presetTrackingNo. Either may be
        // null if the caller did not supply it.
        orderId = getIntent().getStringExtra("orderid");

        presetTrackingNo = getIntent().getStringExtra("str");

        initViews();
        initData();
    }

    /**
     * Opens the scanner only after camera permission is granted. It uses request code 111, which
     * onActivityResult matches.
     */
    public void openScanner() {
        requestPermissions(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AddLogisticsActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 111);
            }
        }, R.string.permission_request, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored, leaving the field unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            // 扫码结果含“=”时，取最后一个“=”之后的内容作为单号
            String result = data.getStringExtra("codedContent");
            // For example, a scan of "a=b=123" has its last '=' at index 3, so the field gets
            // "123". Text with no '=' is used whole.
            int last = result.lastIndexOf("=");
            if (last != -1 && last < result.length()) {
                result = result.substring(last + 1, result.length());
            }
            trackingEdit.setText(result);
        }
    }

    /**
     * Hides the keyboard before leaving. This runs for the back key and after a successful save.
     */
    @Override
    public void onBackPressed() {
        ClipboardUtils.hideKeyboard(this, companyText);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Manual input only hides the courier panel, the same as close. Expanding the panel also
        // hides the keyboard so it does not cover the list.
        switch (v.getId()) {
            case R.id.expand_button:
                expressPanel.setVisibility(View.VISIBLE);
                ClipboardUtils.hideKeyboard(this, companyText);
                break;
            case R.id.close:
                expressPanel.setVisibility(View.GONE);
                break;
            case R.id.manual_input:
                expressPanel.setVisibility(View.GONE);
                break;
            case R.id.scan_button:
                openScanner();
                break;

            case R.id.submit:
                submitLogistics();
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.background_gray;
    }

    @Override
    protected String getTitle2() {
        return "发货";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_logistics;
    }
}
