/*
 * Edits the current shop's settings. initData2 binds the form and calls loadShopInfo, which
 * fetches the saved settings and fills the views, the region ids, the image keys and the approval
 * status. onClick and onActivityResult then update the form: text returned from other screens,
 * coordinates, the in-page address picker, and images chosen from the gallery. A chosen image is
 * uploaded to OSS, and UploadCallback hands the new object key to ImageUpdateTask on the UI
 * thread. ImageUpdateTask reads pickTarget to decide which key field receives it. submitShop
 * checks the required fields and posts everything in one request.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ShopSettingDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.AddressPickerView.AddressPickerView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.lorvenor.chapifa.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Serves as the click listener for every tappable row. It also owns the form state that the inner
 * upload classes write back into after an OSS upload finishes.
 */
public class ShopSettingActivity extends BaseActivity implements View.OnClickListener {
    ImageView logoImage;
    ImageView licenseImage;
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Stays -1 until a logo or license row is tapped; onClick then sets it to 1 or 3. It is read
     * only when an upload completes, not when it starts, so whatever value it holds at that moment
     * decides which field receives the key.
     */
    int pickTarget = -1;
    //店铺分类
    private int shopType;
    private EditText shopNameInput;
    private EditText descriptionInput;
    private LinearLayout logoLayout;
    private LinearLayout timeLayout;
    private TextView statusText;
    private LinearLayout addressPickerLayout;  //地址选择layout
    /**
     * These three ids stay empty until loadShopInfo fills them from the picker or the user
     * confirms a region. submitShop rejects an empty provinceId but does not check the other two.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Starts at -2, which matches none of the status branches in loadShopInfo, so the label keeps
     * its layout text until a response arrives. Because -2 is not 0, the approval row can still be
     * opened.
     */
    private int approveStatus = -2;
    private EditText addressInput;
    private String detailAddress = "";
    private String shopName = "";
    /**
     * The image fields hold OSS object keys, not full URLs; UrlUtils.toOssUrl turns a key into a
     * displayable address whenever an image is shown.
     */
    String logoUrl = "";
    String licenseUrl = "";
    String posterUrl = "";
    private EditText contacterInput;
    private TextView telText;
    private String telephone = "";
    private String description = "";
    /**
     * Kept as strings and sent as they are. They come either from the loaded shop, built as ""
     * plus the numeric value, or from a result carrying resultCode 6.
     */
    private String latitude;
    private String longitude;
    private ImageView posterImage;
    private TextView submitButton;
    private AddressPickerView addressPicker;
    private TextView cityText;

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361988;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        addressPicker = findViewById(R.id.content_view);
        timeLayout = findViewById(R.id.time_layout);
        logoLayout = findViewById(R.id.logo_layout);
        findViewById(R.id.approve_layout).setOnClickListener(this);
        contacterInput = findViewById(R.id.contacterInput);
        telText = findViewById(R.id.tel_text);
        statusText = findViewById(R.id.status_text);
        submitButton = findViewById(R.id.submit_button);
        licenseImage = findViewById(R.id.license_image);
        posterImage = findViewById(R.id.poster_image);
        addressInput = findViewById(R.id.address_input);
        logoLayout.setOnClickListener(this);
        posterImage.setOnClickListener(this);
        findViewById(R.id.license_layout).setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        shopNameInput = findViewById(R.id.shop_name_input);
        descriptionInput = findViewById(R.id.description_input);
        logoImage = findViewById(R.id.logo_image);
        cityText = findViewById(R.id.city_text);
        addressPickerLayout = findViewById(R.id.picker1);
        // The picker panel stays hidden until the address row is tapped. Either the picker's image
        // callback or its confirm callback hides it again.
        addressPickerLayout.setVisibility(View.GONE);
        //选择地址的点击事件
        findViewById(R.id.address_layout).setOnClickListener(this);
        findViewById(R.id.shop_name_layout).setOnClickListener(this);
        findViewById(R.id.description_layout).setOnClickListener(this);
        //地址选择器点击回调事件
        addressPicker.setonImgOnclick(new AddressPickerView.onImgOnclick() {
            @Override
            public void OnImgOnclick() {
                addressPickerLayout.setVisibility(View.GONE);
            }
        });
        addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String area) {
                provinceId = province;
                cityId = city;
                districtId = area;

                cityText.setText(address);
                addressPickerLayout.setVisibility(View.GONE);
            }
        });
        TextView shop_page_switch = findViewById(R.id.shop_page_switch);
        findViewById(R.id.shop_home_banners).setOnClickListener(this);
        findViewById(R.id.set_password).setOnClickListener(this);
        // Called last because its response callback writes into the views and picker bound above.
        loadShopInfo();
    }

    /**
     * 提交店铺设置
     */
    private void submitShop() {
        // Fields are checked one at a time, and the first empty one shows a toast and returns, so
        // the user sees one message per tap. The name, description, address and phone must be
        // exactly "" to fail, so whitespace-only input passes; only the contact name is trimmed
        // first.
        shopName = shopNameInput.getText().toString();

        if (shopName.equals("")){
            ToastUtils2.show(this,"请输入店铺名称");
            return;
        }
        description = descriptionInput.getText().toString();
        if (description.equals("")){
            ToastUtils2.show(this,"请输入主营行业");
            return;
        }

        // logoUrl is non-empty only after loadShopInfo returned a picture key or a logo upload
        // succeeded.
        if (logoUrl.equals("")){
            ToastUtils2.show(this,"请选择店铺logo");
            return;
        }
        if (provinceId.equals("")){
            ToastUtils2.show(this,"请选择联系地址");
            return;
        }
        detailAddress = addressInput.getText().toString();
        if (detailAddress.equals("")){
            ToastUtils2.show(this,"请输入详细地址");
            return;
        }
        String contacter = contacterInput.getText().toString().trim();
        if (TextUtils.isEmpty(contacter)){
            ToastUtils.show( "请输入联系人");
            return;
        }
        telephone = telText.getText().toString();
        if (telephone.equals("")){
            ToastUtils2.show(this,"请输入联系电话");
            return;
        }
      // Every form field goes out in one post. licenseUrl is sent as "haibao" and posterUrl as
      // "zhaopai", and latitude and longitude are sent as they are.
      OkHttpUtils.post()
                .url(ApiUrls.UPDATE_SHOP_SETTING)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("province_id",  provinceId)
                .addParams("city_id", cityId)
                .addParams("district_id", districtId)
                .addParams("address", detailAddress)
                .addParams("name", shopName)
                .addParams("logo", logoUrl)
                .addParams("haibao", licenseUrl)
                .addParams("zhaopai", posterUrl)
                .addParams("tel", telephone)
                .addParams("des", description)
                .addParams("lat", latitude)
                .addParams("lng", longitude)
                .addParams("contacter", contacter)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The reply must be JSON with "code" and "errmsg". errmsg is toasted
                            // whatever the code is. Only code 0 saves the phone number to prefs
                            // and closes the screen. A missing key throws JSONException, which is
                            // printed, and the screen stays open.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String errmsg = jsonObject.getString("errmsg");
                            ToastUtils2.show(ShopSettingActivity.this, errmsg);
                            if (code == 0) {
                                UserPrefs.setMobilePhone(telephone);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    public void disimis_view(View v) {
    }

    private void uploadImage(final String filePath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dismiss is posted to the UI thread because the dialog is a view.
                loadingDialog.dismiss();
            }
        });

        // The object key is built from a folder name, the current time, a random code and the
        // file's image suffix. The key is also captured for UploadCallback, which stores it in a
        // form field after success.
        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        long currentTime = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();
        String folderName = ossUploader.getFolderName(ossUploader.shopType);
        String suffix = ossUploader.getImageSuffix(filePath);
        final String objectKey = ossUploader.buildObjectKeyDup(folderName, currentTime, randomCode, suffix);
        PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName,
                objectKey, filePath);
        // Progress is only logged; nothing on screen changes while bytes are sent.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.logLongMessage("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload is asynchronous. This method returns at once, and the result arrives in
        // UploadCallback.
        MyApplication.ossClient.asyncPutObject(put, new UploadCallback(this, objectKey));
    }

    private void openImagePicker() {
        // Request code CHOOSE_REQUEST is matched in onActivityResult to start the upload.
        PictureSelectUtils.selectPicture(ShopSettingActivity.this,PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under request code 1 carry their value in the "text" extra, and the result code
        // picks the target view: 1 name, 2 description, 3 detail address, 4 phone. Any other
        // result code under request 1 is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                String shopname = data.getStringExtra("text");
                shopNameInput.setText(shopname);
            }

            if (resultCode == 2) {
                String business_scope = data.getStringExtra("text");
                descriptionInput.setText(business_scope);
            }
            if (resultCode == 4) {
                String tel_text = data.getStringExtra("text");
                telText.setText(tel_text);
            }
            if (resultCode == 3) {
                String address0 = data.getStringExtra("text");
                addressInput.setText(address0);
            }
        }
        else if (resultCode == 6) {
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lng");

        }
        else if (resultCode == RESULT_OK) {
            // Request 10 is the approval screen opened in onClick; reloading refreshes the status
            // label after it returns. For the gallery result only the first selected item is
            // uploaded, and an empty selection does nothing.
            switch (requestCode) {
                case 10:
                    loadShopInfo();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() != 0) {
                        uploadImage(selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }
    /**
     * Fetches the settings by shop id and parses them with fastjson into ShopSettingDataModel. A
     * reply with a non-zero code leaves the form untouched, and a network error does nothing.
     */
    private void loadShopInfo() {
        OkHttpUtils.post()
                .url(ApiUrls.GET_SHOP_SETTING)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        ShopSettingDataModel model = JSON.parseObject(response, ShopSettingDataModel.class);
                        if (model.getCode() == 0) {
                            ShopSettingDataModel.DataBean data = model.getData();
                            ShopSettingDataModel.DataBean.ShopBean shopInfo = data.getShop();
                            shopType = data.getShop().getShopType();
                            int zoneId = shopInfo.getZoneId();
                            shopNameInput.setText(shopInfo.getShopName());
                            descriptionInput.setText(shopInfo.getShopDescript());
                            // logoUrl and licenseUrl take the stored keys directly, so a shop that
                            // already has a logo passes the logo check in submitShop without a new
                            // upload.
                            logoUrl = shopInfo.getPicurl();
                            licenseUrl = shopInfo.getLicensePic();
                            latitude = "" + shopInfo.getLat();
                            longitude = "" + shopInfo.getLng();
                            telText.setText(shopInfo.getTel());
                            contacterInput.setText(TextUtils.isEmpty(shopInfo.getContacter()) ? "" : shopInfo.getContacter());
                            // Missing keys are replaced by "" before toOssUrl. The license preview
                            // is loaded from getPic_List, while licenseUrl comes from
                            // getLicensePic.
                            ImageLoader3.loadImageOrGif(ShopSettingActivity.this, UrlUtils.toOssUrl(TextUtils.isEmpty(shopInfo.getPicurl()) ? "" : shopInfo.getPicurl()), logoImage);
                            ImageLoader3.loadImageOrGif(ShopSettingActivity.this, UrlUtils.toOssUrl(TextUtils.isEmpty(shopInfo.getPic_List()) ? "" : shopInfo.getPic_List()), licenseImage);
                            addressInput.setText(shopInfo.getAddress());
                            approveStatus = data.getStatus();
                            // Four statuses map to labels and colours: -1 not certified, 0 under
                            // review, 1 certified, 2 rejected. Any other value leaves the label as
                            // it was.
                            if (approveStatus == -1) {
                                statusText.setText("未认证");
                                statusText.setTextColor(getResources().getColor(2131034253));
                            } else if (approveStatus == 0) {
                                statusText.setText("审核中");
                                statusText.setTextColor(getResources().getColor(2131034113));
                            } else if (approveStatus == 1) {
                                statusText.setText("已认证");
                                statusText.setTextColor(getResources().getColor(R.color.blue));
                            } else if (approveStatus == 2) {
                                statusText.setText("未通过");
                                statusText.setTextColor(getResources().getColor(2131034113));
                            }
                            // getCityStr receives the stored zone id and returns the region text.
                            // The picker's id getters are read right after that call, so the three
                            // ids held here come from the picker rather than from the response.
                            String mcity = addressPicker.getCityStr(zoneId);
                            provinceId = addressPicker.getProvince_id();
                            cityId = addressPicker.getCity_id();
                            districtId = addressPicker.getDistrict_id();
                            cityText.setText(mcity);
                        }
                    }

                });

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // The logo and license cases set pickTarget before opening the gallery so the finished
        // upload can be routed to the right field.
        switch (v.getId()) {
            case R.id.logo_layout:
                pickTarget = 1;
                openImagePicker();
                break;
            case R.id.license_layout:
                pickTarget = 3;
                openImagePicker();
                break;
            //选择地址
            case R.id.address_layout:
                addressPickerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.approve_layout:
                // Approval status 0 (under review) blocks the row. Otherwise the current status
                // and shop type go to the approval screen, started with request code 10 so its
                // RESULT_OK triggers a reload.
                if (approveStatus != 0) {//审核中不可点击
                    Intent intent0 = StoreApproveActivity.newIntent(this, approveStatus);
                    intent0.putExtra("shopType",shopType);
                    startActivityForResult(intent0, 10);
                }
                break;
            case R.id.submit_button:
                submitShop();
                break;
            case R.id.shop_home_banners:
                this.startActivity(ShopHomeBannerListActivity.createIntent(this));
                break;
            case R.id.set_password:
                this.startActivity(SetPasswordActivity.createIntent(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the ImagePicker instance as well as to the base
        // class.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "店铺设置";
    }

/**
 * Carries the activity and the uploaded object key from uploadImage to the completion callbacks.
 * Failure is only logged. On success, the form update is posted to the activity's UI thread as an
 * ImageUpdateTask, so views and fields change there.
 */
class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ShopSettingActivity activity;
    final String objectKey;

    UploadCallback(ShopSettingActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        // When only a client-side error occurred, the logged message ends in "null" because there
        // is no service exception to read.
        LogUtils.logLongMessage("上传到oss", "onFailure：" + (serviceException != null ? serviceException.getRawMessage() : null));
        if (clientException != null) {
            clientException.printStackTrace();
        }
        // Client-side failures (e.g. no network) come without a service exception
        if (serviceException != null) {
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.logLongMessage("上传到oss", "onSuccess：" + objectKey);
        activity.runOnUiThread(new ImageUpdateTask(this));
  }
}

/**
 * Runs on the UI thread after a successful upload. It dismisses the loading dialog and stores the
 * object key in the field chosen by the activity's current pickTarget. The logo (1) and license
 * (3) cases also reload their preview from the new key. Case 4 stores posterUrl without a preview,
 * and any other value stores nothing.
 */
class ImageUpdateTask implements Runnable {
    final UploadCallback callback;

    ImageUpdateTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        if (callback.activity.pickTarget == 1) {
            callback.activity.logoUrl = callback.objectKey;
            ImageLoader3.loadImageOrGif(callback.activity, UrlUtils.toOssUrl(TextUtils.isEmpty(callback.activity.logoUrl) ? "" : callback.activity.logoUrl), callback.activity.logoImage);
        } else if (callback.activity.pickTarget == 3) {
            callback.activity.licenseUrl = callback.objectKey;
            ImageLoader3.loadImageOrGif(callback.activity, UrlUtils.toOssUrl(TextUtils.isEmpty(callback.activity.licenseUrl) ? "" : callback.activity.licenseUrl), callback.activity.licenseImage);
        } else  if (callback.activity.pickTarget == 4) {
            callback.activity.posterUrl = callback.objectKey;
        }


    }
}
}
