/*
 * Runs the shop-registration screen, which collects a shop name, a logo, a region, a detailed
 * address, a phone number and an SMS code, then submits them through PayPresenter. At start it
 * requests the annual fee, and the amount returned decides whether submission takes the paid path,
 * which opens a fee-payment screen, or the free path, which stores the new shop's ids. A picked
 * logo goes from onActivityResult into uploadImages, which uploads items one at a time to OSS,
 * with ShopImageUploadCallback advancing the shared uploadIndex. Sending a code starts a Timer
 * whose ticks reach messageHandler to drive the button countdown, and onDestroy stops both.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.view.AddressPopupWindow;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.PayPresenter;
import com.lorvenor.chapifa.view.ShopApplyView;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class ApplyShopActivity extends BaseActivity implements View.OnClickListener, ShopApplyView {
    private LinearLayout annualFeeLayout;
    private TextView annualFeeTitle;
    private TextView feeAmountText;
    /**
     * Annual fee from the server. A value above zero routes submission to applyShop, otherwise to
     * applyShopNoPay. It stays 0 when the fee request fails or returns no data, so those cases
     * take the free path.
     */
    private int serviceAmount;
    /**
     * Set only when the fee is non-zero, and passed to the payment screen as its "title" extra.
     */
    private String feeTitle;
    private EditText shopNameEdit;
    private ImageView logoImage;
    private LinearLayout areaPickerLayout;
    private TextView areaText;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText addressEdit;
    private TextView sendCodeButton;
    private TextView annualFeeHintText;

    private PayPresenter presenter;

    /**
     * Region codes stay empty until the area picker is confirmed; submission checks only cityCode
     * before sending all three.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";

    //选择图片框架
    private ImagePicker imagePicker = new ImagePicker();

    private String url1 = "";
    private String url2 = "";
    /**
     * OSS object key of the most recently uploaded image. Empty means no logo yet, and an upload
     * failure clears it again, so submission is refused until an upload succeeds.
     */
    private String logoUrl = "";
    /**
     * Phone saved in preferences; when present, the phone field is filled with it and locked.
     */
    private String savedPhone = "";

    /**
     * The popup hands back the region codes, which are stored in the fields that the submit click
     * reads, while only the readable address is shown in the label.
     */
    private void showAreaPicker(View parent) {
        final AddressPopupWindow addressPopupWindow = new AddressPopupWindow(this);
        addressPopupWindow.setOnAddressPickerSure(new AddressPopupWindow.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                ApplyShopActivity.this.provinceCode = provinceCode;
                ApplyShopActivity.this.cityCode = cityCode;
                ApplyShopActivity.this.districtCode = districtCode;
                areaText.setText(address);
            }
        });
        addressPopupWindow.show(parent);
    }

    /**
     * Focusable, focusable-in-touch-mode and clickable are always switched together; turning all
     * of them off keeps the field from taking input or raising the keyboard.
     */
    private void setEditEnabled(EditText e, boolean is) {
        if (!is) {
            e.setFocusable(false);
            e.setFocusableInTouchMode(false);
            e.setClickable(false);
        } else {
            e.setFocusable(true);
            e.setFocusableInTouchMode(true);
            e.setClickable(true);
        }
    }

    //发送验证码
    private void sendSmsCode() {
        // Reads the field again rather than using savedPhone, because the field can be edited when
        // no phone was saved.
        String phone = phoneEdit.getText().toString();
        OkHttpUtils
                .post()
                .url(ApiUrls.SEND_SMS_CODE)
                .addParams("mobile", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ApplyShopActivity.this, "验证码发送失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // A code of 0 means the server sent the SMS; only then does the button
                            // countdown start, so a rejected request leaves the button usable.
                            if (code == 0) {

                                startCountdown();

                            } else {
                                // Any other code shows the server's errmsg text; a reply missing
                                // these fields fails parsing and falls to the generic failure
                                // toast.
                                String msg2 = jsonObject.getString("errmsg");
                                ToastUtils2.show(ApplyShopActivity.this, msg2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(ApplyShopActivity.this, "验证码发送失败");
                        }
                        /*处理接口返回数据*/
                    }
                });
    }

    /**
     * Does nothing when no view has focus, because there is no window token to close the keyboard
     * with.
     */
    public static void hideKeyboard(Activity activity) {
        View v = activity.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initViews() {
        annualFeeLayout = (LinearLayout) findViewById(R.id.layout_fee);
        annualFeeTitle = (TextView) findViewById(R.id.tv_annual_fee_title);
        feeAmountText = (TextView) findViewById(R.id.tv_fee);
        annualFeeHintText = (TextView) findViewById(R.id.tv_fee_info_pay);

        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_msg);
        addressEdit = (EditText) findViewById(R.id.et_detail_address);

        // The phone field is editable only when preferences hold no phone, so a saved number
        // cannot be changed here.
        savedPhone = PreferenceUtils.getMobilePhone();
        phoneEdit.setText(savedPhone);
        if (TextUtils.isEmpty(savedPhone)) {
            setEditEnabled(phoneEdit, true);
        } else {
            setEditEnabled(phoneEdit, false);
        }


        sendCodeButton = (TextView) findViewById(R.id.tv_send_message);
        sendCodeButton.setOnClickListener(this);
        shopNameEdit = (EditText) findViewById(R.id.et_shop_name);

        // The next-step button is the submit action handled in onClick.
        findViewById(R.id.rl_next_step).setOnClickListener(this);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        logoImage.setOnClickListener(this);

        areaText = (TextView) findViewById(R.id.tv_area);
        areaPickerLayout = (LinearLayout) findViewById(R.id.layout_area_picker);
        areaPickerLayout.setOnClickListener(this);
    }

    /**
     * Uploads the selected images one at a time, using uploadIndex as the position of the next
     * item. Each successful upload increments the index and calls this method again on the main
     * thread, until the index equals the list size. For a one-item list: index 0 shows "上传中（1/1)"
     * and uploads; on success the index becomes 1, equal to the size, so the dialog closes and the
     * logo is shown.
     */
    final void uploadImages(List<LocalMedia> data) {


        // An empty or null list only closes the loading dialog.
        if (data == null || data.size() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return;
        }

        // End of the batch: the index is reset for the next pick, and the image is loaded from
        // logoUrl, which holds the key of the last upload.
        if (uploadIndex == data.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadIndex = 0;
                    loadingDialog.dismiss();
                    ToastUtils.show("图片上传成功");
                    ImageLoader3.loadImageOrGif(ApplyShopActivity.this, UrlUtils.toOssUrl(logoUrl), logoImage);
                    LogUtils.logLongMessage("上传封面图", "url：" + logoUrl);
                }
            });
            return;
        }
        String logoPath = data.get(uploadIndex).getPath();
        loadingDialog.show();
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + data.size() + ")");
        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        // The object key combines the shop-type folder, the current time, a random code and the
        // file's own suffix. Because it is written to logoUrl before the upload finishes, the
        // failure callback has to clear it.
        long currentTime = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();
        String isApi = ossUploader.getFolderName(ossUploader.shopType);
        String suffix = ossUploader.getImageSuffix(logoPath);
        logoUrl = ossUploader.buildObjectKeyDup(isApi, currentTime, randomCode, suffix);
        PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName, logoUrl, logoPath);
        // The callback keeps the same list so that it can continue with the next item.
        MyApplication.ossClient.asyncPutObject(put, new ShopImageUploadCallback(this, data));
    }

    @Override
    public void onShopApplied(BaseResponse<AppyShopBean> baseResponse) {
        if (baseResponse.getCode() == 0) {
            AppyShopBean appyShopBean = baseResponse.getData();
            if (appyShopBean == null) {
                ToastUtils.show("获取数据失败!");
                return;
            }
            Intent intent = ShopFeePayActivity.newIntent(this);
            intent.putExtra("price", appyShopBean.getOrderAmount());
            intent.putExtra("title", feeTitle);
            intent.putExtra("ordersn", appyShopBean.getOrdersn());
            startActivity(intent);
            onBackPressed();
        } else {
            ToastUtils.show(baseResponse.getMsg());
        }
    }

    @Override
    public void onStringResult(BaseResponse<String> baseResponse) {

    }


    @Override
    public void onWxPayResult(BaseResponse<WxPayBean> baseResponse) {
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        ActivityStack.getInstance().addMainActivity(this);
        presenter = new PayPresenter(this);
        loadingDialog.show();
        presenter.loadAnnualFee();
        initViews();
    }

    @Override
    public void onAnnualFeeResult(BaseResponse<AnnualFeeBean> baseResponse) {
        if (baseResponse.getCode() == 0) {
            AnnualFeeBean annualFeeBean = baseResponse.getData();
            if (annualFeeBean == null) {
                return;
            }
            serviceAmount = annualFeeBean.getServiceAmount();
            if (serviceAmount == 0) {
                annualFeeLayout.setVisibility(View.GONE);
                annualFeeHintText.setVisibility(View.GONE);
            } else {
                annualFeeLayout.setVisibility(View.VISIBLE);
                feeTitle = annualFeeBean.getTitle();
                annualFeeTitle.setText(feeTitle);
                feeAmountText.setText(serviceAmount + "元/年");
                annualFeeHintText.setVisibility(View.VISIBLE);
            }
        } else {
            annualFeeLayout.setVisibility(View.GONE);
        }
    }

    public void disimis_view(View view) {
    }


    /**
     * Shared with ShopImageUploadCallback, which increments it after each successful upload;
     * uploadImages resets it to 0 only when a batch completes.
     */
    int uploadIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() == 0) {
                        return;
                    }
                    uploadImages(selectList);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // Opens the image picker, whose result comes back through onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelectUtils.selectPicture(this, PictureMimeType.ofImage(),
                        1, 1, false, 1, 1,
                        null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_send_message:
                String phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码！");
                    return;
                }
                // Only the length is checked: any 11 characters pass.
                if (phone.length() != 11) {
                    ToastUtils2.show(ApplyShopActivity.this, "请输入正确手机号");
                    return;
                }

                sendSmsCode();

                break;

            // The checks run in order and the first failure shows its toast and stops. The code
            // must be exactly 6 characters, and the logo must already be uploaded, since logoUrl
            // is the uploaded key rather than a local path.
            case R.id.rl_next_step:
                String shopName = shopNameEdit.getText().toString();
                String detailAddress = addressEdit.getText().toString();
                String mobile = phoneEdit.getText().toString();
                String yanzheng = codeEdit.getText().toString();
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils2.show(ApplyShopActivity.this, "请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(cityCode)) {
                    ToastUtils2.show(ApplyShopActivity.this, "请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtils2.show(ApplyShopActivity.this, "请输入详细地址");
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtils2.show(ApplyShopActivity.this, "请输入正确手机号");
                    return;
                }
                if (yanzheng.length() != 6) {
                    ToastUtils2.show(ApplyShopActivity.this, "请输入正确验证码");
                    return;
                }
                if (TextUtils.isEmpty(logoUrl)) {
                    ToastUtils2.show(ApplyShopActivity.this, "请选择店铺logo");
                    return;
                }
                loadingDialog.show();

                // The fee loaded at start decides the route; both calls send the same fields, and
                // their results arrive in onShopApplied and onNoPayApplyResult respectively.
                if (serviceAmount > 0) {
                    presenter.applyShop(PreferenceUtils.getUserId(),
                            provinceCode, cityCode, districtCode, detailAddress, shopName, logoUrl, mobile, yanzheng);
                } else {
                    presenter.applyShopNoPay(PreferenceUtils.getUserId(),
                            provinceCode, cityCode, districtCode, detailAddress, shopName, logoUrl, mobile, yanzheng);
                }
                break;
            case R.id.layout_area_picker:
                // Closes the keyboard first so that it does not cover the region popup.
                hideKeyboard(this);
                showAreaPicker(view);
                break;
            default:
                break;
        }
    }


    @Override
    protected int getBackgroundRes() {
        return R.color.color_eeefef;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onNoPayApplyResult(BaseResponse<ApplyShopNoPayBean> baseResponse) {
        if (baseResponse.getCode() == 0) {
            ApplyShopNoPayBean noPayBean = baseResponse.getData();
            if (noPayBean == null) {
                ToastUtils.show("获取数据失败!");
                return;
            }
            PreferenceUtils.setShopId(noPayBean.getShopId());
            PreferenceUtils.setMobilePhone(TextUtils.isEmpty(noPayBean.getMobile()) ? noPayBean.getTel() : noPayBean.getMobile());
            PreferenceUtils.setShopNo(noPayBean.getShopNo());
            onBackPressed();
        }
        ToastUtils.show(baseResponse.getMsg());
    }

    /**
     * Counter that the timer thread decrements after each tick; messageHandler puts it back to 60
     * once it reaches 0.
     */
    private int countdownSeconds = 60;
    private Timer countdownTimer;

    /**
     * At most one timer runs at a time, so a repeated call during a countdown does nothing. The
     * first tick fires at once and the rest follow every 1000 ms; each tick sends the current
     * value and then decrements it, so the messages run 60, 59, … down to 0, the last arriving
     * about 60 seconds after the start.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = countdownSeconds--;
                    messageHandler.sendMessage(message);
                }
            }, 0, 1000);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Zero ends the countdown: the timer is stopped, the counter is reset so that the next
            // send starts again from 60, and the button is re-enabled.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                    countdownSeconds = 60;
                }
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setTextColor(getResources().getColor(R.color.color_line3));
                sendCodeButton.setEnabled(true);
            } else {
                // Any other value shows the remaining seconds, such as "42s", and keeps the button
                // disabled so that no second request can be sent.
                sendCodeButton.setText(msg.what + "s");
                sendCodeButton.setTextColor(getResources().getColor(R.color.bg_order_daimai));
                sendCodeButton.setEnabled(false);
            }
            super.handleMessage(msg);
        }
    };



    @Override
    protected String getTitle2() {
        return "入驻申请";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_shop;
    }

/**
 * Receives the OSS upload result for one image and moves back to the main thread before it touches
 * the activity. A success increments uploadIndex and calls uploadImages again with the same list,
 * which continues the sequence or ends the batch. A failure clears logoUrl, closes the dialog and
 * shows a toast.
 */
class ShopImageUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ApplyShopActivity activity;
    final List list;

    ShopImageUploadCallback(ApplyShopActivity activity, List data) {
        this.activity = activity;
        this.list = data;
    }

    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {

        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The increment must come before the call so that the next call uploads the
                // following item or detects the end of the batch.
                activity.uploadIndex++;
                activity.uploadImages(list);
            }
        });
    }

    @Override
    public void onFailure(PutObjectRequest request,
                          ClientException clientExcepion, ServiceException serviceException) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the key keeps the submit check blocking until an upload succeeds.
                activity.logoUrl = "";
                activity.loadingDialog.dismiss();
                ToastUtils.show("图片上传失败！");
            }
        });
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }
}
}
