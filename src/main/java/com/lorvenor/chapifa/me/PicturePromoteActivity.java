/*
 * Lets the user create or edit a picture promotion by choosing an ad slot, a promotion kind, an
 * optional product and an image, then submits the form as JSON through AdPresenter. initData2
 * requests the slot list and, in edit mode, fills the fields from a serialized bean passed with
 * the intent; in new mode it enables the slot picker instead. The chosen image is uploaded to OSS
 * and its object key becomes picUrl, and an EventBus event of type refresh_picture_ad_selected can
 * also replace picUrl. onSubmitAdOrder and onAdActionResult handle the responses; on code 0 both
 * post a refresh event and close the screen, and onSubmitAdOrder first opens the payment screen
 * with the chosen price.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.lorvenor.chapifa.presenter.AdPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.view.AdView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicturePromoteActivity extends BaseActivity implements View.OnClickListener, AdView {
    private TextView productView;
    private TextView typeView;
    private int productId;
    /**
     * 2 is the kind that needs no product and 1 the kind that requires productId; the start value
     * 2 matches index 0 of promoteTypes.
     */
    private int promoteType = 2;
    private int promoteId;
    /**
     * Taken from the chosen ad slot and passed to the payment screen; it is only set in
     * showAdPicker, so in edit mode it stays 0.
     */
    private double price;
    /**
     * Index 0 maps to promoteType 2 and index 1 to promoteType 1, both in showTypePicker and where
     * edit mode fills typeView.
     */
    private String[] promoteTypes = {"店铺推广", "宝贝推广"};
    /**
     * This equals 100. It must stay distinct from CHOOSE_REQUEST, the request code for the image
     * picker, because onActivityResult tells the two results apart by request code alone.
     */
    private static int babyRequestCode = 0b01100100;
    private AdPresenter presenter;
    private TextView titleView;
    /**
     * 0 means no slot has been chosen, and submit is refused until a slot sets it.
     */
    private int adTypeId;
    private TextView remarkView;
    /**
     * Kept parallel with adList: showAdList fills both in the same order, and showAdPicker uses
     * the picked index in both.
     */
    private List<String> adTitles = new ArrayList<>();
    private List<AdListBean> adList = new ArrayList<>();
    /**
     * The same map is reused for every submit; edit mode adds an "id" key.
     */
    private HashMap<String, String> formParams = new HashMap<>();
    /**
     * Empty until an upload succeeds, a selection event supplies a value, or edit mode loads the
     * stored one; submit refuses an empty value.
     */
    private String picUrl = "";
    private OssUploader ossUploader;
    private ImageView picView;
    /**
     * Passed to the picker as the current selection and replaced by each non-empty picker result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private boolean editMode;
    private LinearLayout productLayout;
    private View productDivider;

    /**
     * In edit mode callers must also put a serializable BabyPromoteListBean.ListBean under
     * "BabyPromoteListBean", or initData2 shows a toast and goes back.
     */
    public static Intent newIntent(Context context, boolean isEdit) {
        Intent intent = new Intent(context, PicturePromoteActivity.class);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.picture_promote_layout;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; renfreshData then receives events on the main
        // thread.
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Intent intent = getIntent();
        editMode = intent.getBooleanExtra("isEdit", false);
        presenter = new AdPresenter(this);
        // The slot list arrives later in showAdList, which in edit mode also picks the remark of
        // the stored slot.
        presenter.loadAdList();
        titleView = (TextView) findViewById(R.id.title_view);
        productView = (TextView) findViewById(R.id.product_view);
        remarkView = (TextView) findViewById(R.id.remark_view);
        typeView = (TextView) findViewById(R.id.type_view);
        productLayout = (LinearLayout) findViewById(R.id.product_layout);
        productDivider = findViewById(R.id.product_divider);
        productLayout.setOnClickListener(this);
        Button submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        picView = (ImageView) findViewById(R.id.upload_pic_view);
        picView.setOnClickListener(this);
        ossUploader = new OssUploader(MyApplication.getInstance());
        findViewById(R.id.template_layout).setOnClickListener(this);
        ImageView deleteView = (ImageView) findViewById(R.id.delete_image_view);
        // Edit mode hides deleteView and never gives ad_type_layout a listener, so the ad slot
        // cannot be changed there.
        if (editMode) {
            BabyPromoteListBean.ListBean bean = (BabyPromoteListBean.ListBean) getIntent().getSerializableExtra("BabyPromoteListBean");
            if (bean == null) {
                ToastUtils.showToast("获取数据失败");
                // The return ends setup early, so type_layout gets no listener in this case.
                onBackPressed();
                return;
            }
            deleteView.setVisibility(View.GONE);
            adTypeId = bean.getAdTypeId();
            productId = bean.getProductId();
            promoteType = bean.getGotype();
            picUrl = bean.getPicurl();
            promoteId = bean.getId();
            String adTitle = bean.getTitle();
            String productName = bean.getProductname();
            titleView.setText(TextUtils.isEmpty(adTitle) ? "" : adTitle);
            titleView.setTextColor(getResources().getColor(R.color.warm_text_1));
            // productId 0 means the stored promotion has no product, so the product row is hidden.
            if (productId == 0) {
                productLayout.setVisibility(View.GONE);
            } else {
                productLayout.setVisibility(View.VISIBLE);
                productView.setText(TextUtils.isEmpty(productName) ? "" : productName);
                productView.setTextColor(getResources().getColor(R.color.warm_text_1));
            }
            // picUrl holds an OSS object key, so it is turned into a full URL and loaded
            // compressed to 100 dp.
            ImageLoader3.loadCompressedImage(this, UrlUtils.toOssUrl(picUrl), picView, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 100));
            typeView.setText(promoteTypes[promoteType == 2 ? 0 : 1]);
            typeView.setTextColor(getResources().getColor(R.color.warm_text_1));
            submitButton.setText("保存修改");
        } else {
            deleteView.setVisibility(View.VISIBLE);
            submitButton.setText("立即购买");
            findViewById(R.id.ad_type_layout).setOnClickListener(this);
        }
        findViewById(R.id.type_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Checks run in order: slot, then product for kind 1, then image; the first
                // failure shows a toast and nothing is sent.
                if (adTypeId == 0) {
                    ToastUtils.showToast("请选择推广位置");
                    return;
                }
                if (promoteType == 1 && productId == 0) {
                    ToastUtils.showToast("请选择您要推广的宝贝");
                    return;
                }
                if (TextUtils.isEmpty(picUrl)) {
                    ToastUtils.showToast("请选择要上传的图片");
                    return;
                }
                // All values are sent as strings, e.g. kind 1, product 12 and slot 3 give gotype
                // "1", productId "12" and AdTypeId "3".
                formParams.put("gotype", promoteType + "");
                formParams.put("productId", productId + "");
                formParams.put("AdTypeId", adTypeId + "");
                formParams.put("userid", UserPrefs.getUserId() + "");
                formParams.put("picurl", picUrl);
                if (editMode)
                    formParams.put("id", promoteId + "");
                // Gson turns the map into a single JSON object string.
                Gson gson = new Gson();
                String adPictureParams = gson.toJson(formParams);
                loadingDialog.show();
                // Edit mode sends through cancelAdOrder, and a new promotion goes through
                // loadSubmitAdOrder.
                if (editMode)
                    presenter.cancelAdOrder(adPictureParams);
                else
                    presenter.loadSubmitAdOrder(adPictureParams);
                break;
            case R.id.type_layout:
                showTypePicker();
                break;
            case R.id.ad_type_layout:
                showAdPicker();
                break;
            case R.id.product_layout:
                Intent intent = new Intent(this, SendTheBabyActivity.class);
                intent.putExtra("isSingleSelect", true);
                intent.putExtra("title", "选择宝贝");
                // The chosen product comes back to onActivityResult under babyRequestCode.
                startActivityForResult(intent, babyRequestCode);
                break;
            case R.id.upload_pic_view:
                // Opens the image picker with selectedMedia as the current selection; the result
                // comes back under CHOOSE_REQUEST.
                PictureSelectUtils.selectPictures(this, PictureMimeType.ofImage(), 1, 1, false, 1, 1, selectedMedia, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.template_layout:
                startActivity(SamplePictureActivity.newIntent(this));
                break;
            default:
                break;
        }
    }

    private void showAdPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked index selects the slot from adList, and its id, price and remark are
                // taken together; a blank remark leaves the earlier reminder text in place.
                adTypeId = adList.get(options1).getId();
                price = adList.get(options1).getPrice();
                String remark = adList.get(options1).getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    remarkView.setText("温馨提醒:\n" + remark);
                }
                titleView.setText(adTitles.get(options1));
                titleView.setTextColor(getResources().getColor(R.color.warm_text_1));
            }
        }).build();

        pickerView.setPicker(adTitles);
        pickerView.show();
    }

    private void showTypePicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 hides the product row and its divider and sets kind 2; index 1 shows
                // them and sets kind 1.
                if (options1 == 0) {
                    productLayout.setVisibility(View.GONE);
                    productDivider.setVisibility(View.GONE);
                    promoteType = 2;
                } else {
                    productLayout.setVisibility(View.VISIBLE);
                    productDivider.setVisibility(View.VISIBLE);
                    promoteType = 1;
                }
                typeView.setText(promoteTypes[options1]);
                typeView.setTextColor(getResources().getColor(R.color.warm_text_1));
            }
        }).build();

        pickerView.setPicker(Arrays.asList(promoteTypes));
        pickerView.show();
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.my_back_icon;
    }

    @Override
    protected String getTitle2() {
        return "轮播推广";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    public void showBabyPromoteList(BabyPromoteListBean mList) {

    }

    @Override
    public void onAdActionResult(BaseResponse<BaseBean> response) {
        // On code 0 a refresh_picture_ad_list event is posted and the screen closes; the server
        // message is shown in every case.
        if (response.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("refresh_picture_ad_list"));
            onBackPressed();
        }
        ToastUtils.showToast(response.getMsg());
    }

    @Override
    public void onAdSubmitStatus(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onSamplePictures(BaseResponse<List<SamplePictureBean>> response) {

    }

    @Override
    public void onSubmitAdOrder(BaseResponse<SubmitAdOrderBean> response) {
        // On success the payment screen gets the slot price, a fixed title and the order number
        // from the response data; on failure only the message is shown.
        if (response.getCode() == 0) {
            String orderSn = response.getData().getOrdersn();
            Intent intent = new Intent(this, ClassifedADPayActivity.class);
            intent.putExtra("price", price);
            intent.putExtra("title", "轮播图推广");
            intent.putExtra("ordersn", orderSn);
            startActivity(intent);
            EventBus.getDefault().post(new MessageEvent("refresh_picture_ad_list"));
            onBackPressed();
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }


    @Override
    public void showAdList(List<AdListBean> mList) {
        // A null or empty result keeps the previous lists. The remark is taken from the last entry
        // whose id equals adTypeId, and it is shown only in edit mode.
        if (mList != null && mList.size() > 0) {
            String remark = "";
            adTitles.clear();
            adList.clear();
            adList.addAll(mList);
            // For slots with ids 3, 5 and 3 and adTypeId 3, remark ends up as the third entry's
            // remark.
            for (int i = 0; i < mList.size(); i++) {
                String title = mList.get(i).getTitle();
                if (mList.get(i).getId() == adTypeId)
                    remark = mList.get(i).getRemark();
                adTitles.add(title);
            }
            if (editMode && !TextUtils.isEmpty(remark)) {
                remarkView.setText("温馨提醒:\n" + remark);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code only; resultCode is not checked, and the result
        // is ignored only when data is null or the list is empty.
        if (requestCode == babyRequestCode) {
            if (data != null) {
                List<ShopProductBean.ListBean> mList = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                // Only the first returned product is used.
                ShopProductBean.ListBean productBean = mList.get(0);
                String productName = productBean.getProductname();
                productId = productBean.getId();
                productView.setText(productName);
                productView.setTextColor(getResources().getColor(R.color.warm_text_1));
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data == null) return;
            List<LocalMedia> listPicture = PictureSelector.obtainMultipleResult(data);
            if (listPicture != null && listPicture.size() > 0) {
                selectedMedia.clear();
                selectedMedia.addAll(listPicture);
                // The compressed file is previewed and uploaded; picUrl changes only once the
                // upload succeeds.
                String compressPath = selectedMedia.get(0).getCompressPath();
                ImageLoader3.loadImageOrGif(this, compressPath, picView);
                uploadImage(compressPath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.unsubscribe();
        // Matches the register call in initData2.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        String type = event.getType();
        // Only the refresh_picture_ad_selected type is handled; its image key replaces picUrl and
        // is previewed at 160 dp.
        if (type.equals("refresh_picture_ad_selected")) {
            picUrl = event.getImgUrl();
            ImageLoader3.loadCompressedImage(this, UrlUtils.toOssUrl(picUrl), picView, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 160));
        }
    }

    private void uploadImage(String selectFilePath) {
        loadingDialog.show();
        //生成用户上传图片后需要的key:即要保存在oss上的文件名
        final long currentTime = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();
        String fileName = ossUploader.getFolderName(ossUploader.adsType);
        String imageSuffix = ossUploader.getImageSuffix(selectFilePath);
        final String objectKey = ossUploader.buildObjectKeyDup(fileName, currentTime, randomCode, imageSuffix);
        //上传图片
        PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName, objectKey, selectFilePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
            }
        });
        // The toast and the dialog dismissal are posted with runOnUiThread, so they run on the
        // main thread whichever thread calls back.
        MyApplication.ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request1, PutObjectResult result) {
                LogUtils.logLongMessage("uploadOSS", "onSuccess：" + objectKey);
                //OSS上传成功后的操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("图片上传成功！");
                        loadingDialog.dismiss();
                    }
                });
                // picUrl stores the object key, not a full URL, which matches the other paths that
                // turn picUrl into a URL with toOssUrl.
                picUrl = objectKey;
            }

            @Override
            public void onFailure(PutObjectRequest request1, ClientException clientExcepion, ServiceException serviceException) {
                //OSS上传失败
                LogUtils.logLongMessage("uploadOSS", "onFailure");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure picUrl keeps its earlier value, so submit still uses the
                        // earlier image or refuses an empty value.
                        ToastUtils.showToast("图片上传失败，请重新上传！");
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }
}
