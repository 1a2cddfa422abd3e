/*
 * Shows a form that creates, edits or deletes an after-sales return address. It works like the
 * shipping address form, with a name field, a remark field and a shop id in the request. Area
 * picking uses an inline AddressPickerView inside pickerPanel: tapping pickerTrigger shows the
 * panel, and either the close image or a confirmed choice hides it. loadAddressData reads the
 * "type" extra; for type "2" it fills the form and shows the delete row, whose tap posts a delete
 * for addressId. Both the save and the delete close the screen with result code 2 on server code
 * 0, and the save shows loadingDialog while its request runs.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.AddressPickerView.AddressPickerView;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSaleAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inline picker held inside pickerPanel; it reports the chosen ids through the confirm
     * callback set in initViews.
     */
    private AddressPickerView addressPicker;

    private TextView addressText;
    private String type;

    private EditText titleEdit;
    private EditText nameEdit;
    private EditText phoneEdit;
    /**
     * Delete row, shown only when editing so that a tap always has a real addressId to send.
     */
    private RelativeLayout deleteLayout;
    private EditText detailEdit;
    private EditText remarkEdit;
    private Switch defaultSwitch;
    /**
     * Container for the picker, switched to visible by pickerTrigger and back to gone by the
     * picker's close image or confirm.
     */
    private LinearLayout pickerPanel;
    private LinearLayout pickerTrigger;
    /**
     * Bound to the view with id submitButton, which is also the id onClick matches on.
     */
    private RelativeLayout submitLayout;

    /**
     * Start empty so submitAddress can tell that no area was picked; replaced together by the
     * picker confirm or the edit extras.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";

    /**
     * String flag "1" or "0" sent as is_default; the switch listener keeps it up to date.
     */
    private String isDefault = "0";
    /**
     * Empty for a new address; holds the edited address's id, used by both save and delete.
     */
    private String addressId = "";

    /**
     * Posts the id and the user id to the delete endpoint; only code 0 gives feedback, while other
     * codes and network errors leave the screen as it is without a message.
     */
    private void deleteAddress(String address_id) {

        String tmp = "address_id:" + address_id;

        OkHttpUtils.post()
                .url(ApiUrls.deleteAddressUrl)
                .addParams("address_id", address_id)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // A reply without "code" throws a JSONException, which is only printed.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");

                            if (code == 0) {

                                ToastUtils2.show(NewSaleAddressActivity.this, "删除成功");
                                Intent intent = new Intent();
                                setResult(2, intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Hides the soft keyboard for the focused view; with no focus there is no window token, so it
     * returns.
     */
    public static void hideKeyboard(Activity act) {

        View v = act.getCurrentFocus();

        if (v == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) act
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Must run before loadAddressData, which writes into these views and sets deleteLayout's
     * visibility.
     */
    private void initViews() {

        remarkEdit = (EditText) findViewById(R.id.remarkEdit);
        titleEdit = (EditText) findViewById(R.id.titleEdit);
        deleteLayout = (RelativeLayout) findViewById(R.id.deleteLayout);
        deleteLayout.setOnClickListener(this);

        addressPicker = (AddressPickerView) findViewById(R.id.addressPicker);

        nameEdit = (EditText) findViewById(R.id.nameEdit);
        submitLayout = (RelativeLayout) findViewById(R.id.submitButton);
        submitLayout.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        detailEdit = (EditText) findViewById(R.id.detailEdit);
        defaultSwitch = (Switch) findViewById(R.id.defaultSwitch);
        // Keeps isDefault matching the switch and logs each change; setChecked during prefill also
        // fires it when the state changes.
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    isDefault = "1";
                } else {
                    isDefault = "0";
                }

                String tmp = "is_default:" + isDefault;
                LogUtils.logLongMessage("保存地址", tmp);
            }
        });

        addressText = (TextView) findViewById(R.id.addressText);
        pickerPanel = (LinearLayout) findViewById(R.id.pickerPanel);
        pickerTrigger = (LinearLayout) findViewById(R.id.pickerTrigger);

        pickerTrigger.setOnClickListener(this);

        // The picker starts hidden until pickerTrigger is tapped.
        pickerPanel.setVisibility(View.GONE);

        // The close image only hides the panel; the ids and the label keep their earlier values.
        addressPicker.setonImgOnclick(new AddressPickerView.onImgOnclick() {
            @Override
            public void OnImgOnclick() {

                pickerPanel.setVisibility(View.GONE);

            }
        });

        // The three ids and the label are replaced together, then the panel closes.
        addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String areaCode) {

                provinceId = provinceCode;
                cityId = cityCode;
                districtId = areaCode;

                addressText.setText(address);
                pickerPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * type is read here, and equals is called on it directly, so the launching intent must carry a
     * "type" extra.
     */
    private void loadAddressData() {

        type = getIntent().getStringExtra("type");

        // Type "2" copies the ids and addressId from the extras and fills every field, including
        // name and remark; any other type leaves the form empty and hides deletion.
        if (type.equals("2")) {

            String name = getIntent().getStringExtra("name");
            addressId = getIntent().getStringExtra("address_id");
            cityId = getIntent().getStringExtra("city_id");
            provinceId = getIntent().getStringExtra("province_id");
            districtId = getIntent().getStringExtra("district_id");

            String phone = getIntent().getStringExtra("phone");
            String areaname = getIntent().getStringExtra("areaname");
            String address = getIntent().getStringExtra("address");

            String title = getIntent().getStringExtra("title");
            String remark = getIntent().getStringExtra("remark");

            boolean is_default = getIntent().getBooleanExtra("is_default", false);

            titleEdit.setText(title);
            remarkEdit.setText(remark);

            nameEdit.setText(name);
            phoneEdit.setText(phone);
            detailEdit.setText(address);
            addressText.setText(areaname);
            defaultSwitch.setChecked(is_default);

            // No district given: use the city instead
            if (districtId.equals("0")) {

                districtId = cityId;
            }

            deleteLayout.setVisibility(View.VISIBLE);
        } else {

            deleteLayout.setVisibility(View.GONE);
        }
    }

    public void disimis_view(View view) {

    }

    @Override
    protected String getTitle2() {

        // Chooses the edit title for type "2" and the add title for anything else; like
        // loadAddressData, it needs type to be non-null.
        if (type.equals("2")) {

            return "修改售后地址";
        } else {

            return "新增售后地址";
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_sale_address;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_gray;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * initViews runs before loadAddressData because the latter fills the views it looks up.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(NewSaleAddressActivity.this);

        initViews();
        loadAddressData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.pickerTrigger:
                // The keyboard is hidden first so it does not cover the inline picker when the
                // panel appears.
                hideKeyboard(this);
                pickerPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.deleteLayout:
                deleteAddress(addressId);
                break;
            case R.id.submitButton:
                submitAddress();
                break;
        }
    }

    /**
     * Checks run in the order name, remark, recipient, phone, detail, region; the first failure
     * shows a toast and returns before the loading dialog appears.
     */
    private void submitAddress() {

        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String detail = detailEdit.getText().toString();
        String title = titleEdit.getText().toString();
        String remark = remarkEdit.getText().toString();

        if (title.length() == 0) {
            ToastUtils2.show(this, "请输入售后名称");
            return;
        }

        // Only an exactly empty remark is replaced with the fixed default text; a remark of spaces
        // is sent unchanged.
        if(remark.equals("")){
            remark = "麻烦您在申请售后的地方，将您要换什么规格或者需要退货备注清楚，寄出后请把您的快递单号填写在售后申请里，以免跟踪不到物流 , 暂时不支持寄到付及邮政包裹，请知悉，以免拒收 .";
        }
        if (name.length() == 0) {
            ToastUtils2.show(this, "请输入收件人");
            return;
        }
        // Only the length is checked: the number must be exactly 11 characters.
        if (phone.length() != 11) {

            ToastUtils2.show(this, "请输入正确手机号码");
            return;
        }

        if (detail.length() == 0) {
            ToastUtils2.show(this, "请输入详细地址");
            return;
        }

        // Rejected only when both province and city are empty.
        if (provinceId.equals("") && cityId.equals("")) {
            ToastUtils2.show(this, "请选择收件地址");
            return;
        }

        // No district selected: use the city instead
        if (districtId.equals("") || districtId.equals("0")) {

            // This overwrites the field, so a retry after a failed save sends the city id as the
            // district again.
            districtId = cityId;
        }
        // Shown before the request and dismissed in both callbacks, so the dialog closes on
        // success, server error or network failure.
        loadingDialog.show();
        // The shop id from UserPrefs is joined with an empty string to pass it as a text
        // parameter.
        OkHttpUtils.post()
                .url(ApiUrls.saveSaleAddressUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("address_id", addressId)
                .addParams("name", name)
                .addParams("title", title)
                .addParams("mobile", phone)
                .addParams("province_id", provinceId)
                .addParams("city_id", cityId)
                .addParams("district_id", districtId)
                .addParams("detail", detail)
                .addParams("is_default", isDefault)
                .addParams("remark", remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        loadingDialog.dismiss();
                        ToastUtils2.show(NewSaleAddressActivity.this, "保存失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.logLongMessage("保存地址", "response:" + response);
                        // Dismissed before parsing, so a malformed reply that ends in the catch
                        // below still closes the dialog.
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String errmsg = jsonObject.getString("errmsg");

                            // Code 0 sets result code 2 and closes the screen; any other code
                            // shows the server's errmsg.
                            if (code == 0) {

                                ToastUtils2.show(NewSaleAddressActivity.this, "保存成功");
                                Intent intent = new Intent();
                                setResult(2, intent);
                                finish();
                            } else {
                                ToastUtils2.show(NewSaleAddressActivity.this, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
