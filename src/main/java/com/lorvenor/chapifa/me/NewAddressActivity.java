/*
 * Shows a form that creates or edits a shipping address and saves it to the server. initData2
 * reads the "type" extra first, then initViews wires the widgets, then loadAddressData fills the
 * form from intent extras when editing. The province, city and district ids are fields shared by
 * the popup picker callback, the prefill step and submitAddress. submitAddress checks the input,
 * sends the ids with the form text in one POST, and closes the screen with result code 2 when the
 * server answers code 0.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.AddressPopupWindow;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Area label shown to the user, written by the picker callback or by the edit prefill so it
     * matches the stored ids.
     */
    private TextView areaText;
    /**
     * "2" means edit with prefilled values and "3" forces the default flag and hides
     * addressLayout; any other value, null included, is handled as a new address.
     */
    private String type;

    private EditText nameEdit;
    private EditText phoneEdit;
    private RelativeLayout addressLayout;
    private EditText detailEdit;
    private Switch defaultSwitch;
    private LinearLayout areaLayout;

    /**
     * Region ids start empty so submitAddress can tell that no area was picked; they are replaced
     * together by the picker or by the edit extras.
     */
    private String  provinceId = "";
    private String  cityId = "";
    private String  districtId = "";

    /**
     * Sent as the string "1" or "0", kept in step with the switch by its listener.
     */
    private String isDefault = "0";
    /**
     * Stays empty for a new address; holds the edited address's id so the same save request
     * updates it.
     */
    private String addressId = "";
    /**
     * Opens the area popup anchored at the tapped view; on confirm all three ids and the label are
     * overwritten in one step, so the text shown always belongs to the ids that will be sent.
     */
    private void showAddressPicker(View view) {
        AddressPopupWindow addressPopupWindow = new AddressPopupWindow(this);
        addressPopupWindow.setOnAddressPickerSure(new AddressPopupWindow.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {

                provinceId = provinceCode;
                cityId = cityCode;
                districtId = districtCode;


                areaText.setText(address);

            }
        });
        addressPopupWindow.show(view);
    }

    /**
     * Hides the soft keyboard for the focused view; with no focused view there is no window token
     * to pass, so it returns early.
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
     * Must run before loadAddressData, which writes into these views, and after type is set, since
     * the visibility branch below reads it.
     */
    private void initViews() {

        addressLayout = (RelativeLayout)findViewById(R.id.addressLayout);

        nameEdit = (EditText)findViewById(R.id.nameEdit);
        findViewById(R.id.submitButton).setOnClickListener(this);
        phoneEdit = (EditText)findViewById(R.id.phoneEdit);
        detailEdit = (EditText)findViewById(R.id.detailEdit);
        defaultSwitch = (Switch) findViewById(R.id.defaultSwitch);
        // setChecked from loadAddressData also fires this listener when the state changes, so a
        // prefilled default switches isDefault to "1" as well.
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    isDefault = "1";
                }else{

                    isDefault = "0";
                }

            }
        });

        // Type "3" sets isDefault to "1" before any user input and hides addressLayout.
        if("3".equals(type)){
            isDefault = "1";
            addressLayout.setVisibility(View.GONE);
        }else{

            addressLayout.setVisibility(View.VISIBLE);
        }
        areaText = (TextView)findViewById(R.id.areaText);
        areaLayout = (LinearLayout)findViewById(R.id.areaLayout);

        areaLayout.setOnClickListener(this);
    }

    /**
     * Only type "2" does anything: ids and addressId come from the extras, and the visible fields
     * are filled from the remaining extras.
     */
    private void loadAddressData() {

        if ("2".equals(type)) {
            String name = getIntent().getStringExtra("name");
            addressId = getIntent().getStringExtra("address_id");
            cityId = getIntent().getStringExtra("city_id");
            provinceId = getIntent().getStringExtra("province_id");
            districtId = getIntent().getStringExtra("district_id");

            String phone = getIntent().getStringExtra("phone");
            String areaname = getIntent().getStringExtra("areaname");
            String address = getIntent().getStringExtra("address");
            boolean is_default = getIntent().getBooleanExtra("is_default", false);

            nameEdit.setText(name);
            phoneEdit.setText(phone);
            detailEdit.setText(address);
            areaText.setText(areaname);
            defaultSwitch.setChecked(is_default);

            // No district given: use the city instead
            if( districtId.equals("0")){

                districtId = cityId;
            }
        }
    }

    public void disimis_view(View view) {

    }
    /**
     * Chooses the edit title only for type "2"; an empty or null type gets the add title.
     */
    @Override
    protected String getTitle2() {

        if (!TextUtils.isEmpty(type)&&type.equals("2")) {

            return "修改收货地址";
        } else {

            return "新增收货地址";
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_address;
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
     * type is read before initViews and loadAddressData because both branch on it.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(NewAddressActivity.this);
        type = getIntent().getStringExtra("type");

        initViews();
        loadAddressData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.areaLayout:
                // The keyboard is hidden before the popup opens so it does not sit over the
                // picker.
                hideKeyboard(this);
                showAddressPicker(v);
                break;
            case R.id.submitButton:
                submitAddress();
                break;
        }
    }

    /**
     * Checks run in a fixed order; the first failure shows a toast and returns without sending
     * anything.
     */
    private void submitAddress() {

        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String detail = detailEdit.getText().toString();


        if(name.length() == 0){
            ToastUtils2.show(this, "请输入收件人");
            return;
        }
        // Only the length is checked: the number must be exactly 11 characters.
        if(phone.length() != 11){

            ToastUtils2.show(this,"请输入正确手机号码");
            return;
        }

        if(TextUtils.isEmpty(detail)){
            ToastUtils2.show(this,"请输入详细地址");
            return;
        }

        // Rejected only when both province and city are empty; a province without a city passes.
        if( provinceId.equals("") && cityId.equals("")){
            ToastUtils2.show(this,"请选择收件地址");
            return;

        }

        // No district selected: use the city instead
        if( districtId.equals("")|| districtId.equals("0")){

            // This writes the field itself, so after a failed save the district stays equal to the
            // city on the next try.
            districtId = cityId;
        }


        // One POST carries the form text, the region ids, the default flag, addressId and the user
        // id from UserPrefs.
        OkHttpUtils.post()
                .url(ApiUrls.saveAddressUrl)
                .addParams("address_id",addressId)
                .addParams("name",name)
                .addParams("mobile",phone)
                .addParams("province_id",provinceId)
                .addParams("city_id",cityId)
                .addParams("district_id",districtId)
                .addParams("detail",detail)
                .addParams("is_default",isDefault)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The screen stays open after a network error so the user can submit
                        // again.
                        ToastUtils2.show(NewAddressActivity.this,"保存失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            // The reply must be JSON with "code" and "errmsg"; if either is
                            // missing, the JSONException is only printed and the screen stays open
                            // with no toast.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String errmsg = jsonObject.getString("errmsg");

                            // Code 0 is success: result code 2 with an empty intent goes back to
                            // the caller and the screen closes.
                            if(code == 0 ){

                                ToastUtils2.show(NewAddressActivity.this,"保存成功");
                                Intent intent = new Intent();
                                setResult(2, intent);
                                finish();
                            }else{
                                // Any other code shows the server's errmsg as it is.
                                ToastUtils2.show(NewAddressActivity.this,errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
