/*
 * Lets the user create or edit a single shop banner by choosing a product and uploading a picture,
 * then sends the banner as JSON through ShopHomePresenter. initData2 reads the isEdit flag and, in
 * edit mode, copies the passed ShopBannerListBean into fields. onClick opens the picture picker or
 * the product picker, or starts a delete. onActivityResult feeds the picker answers back into
 * title, appurl_id and imageUrl. The picture is uploaded as soon as it is picked, and only the
 * returned object key is kept; submitBanner needs both a product and a key, and a success callback
 * sets RESULT_OK and closes the screen.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ShopHomePresenter;
import com.lorvenor.chapifa.view.ShopBannerView;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShopBannerView so the presenter can report save and delete results here; the sort and
 * list callbacks are left empty on this screen.
 */
public class ShopHomeBannerEditActivity extends BaseActivity implements View.OnClickListener, ShopBannerView {


    /**
     * Request code for the product picker started in onClick; onActivityResult matches on it.
     */
    private static int productRequestCode = 100;
    private ImageView ivCover;
    private TextView tvAppurl;
    /**
     * Object key of the banner picture, not a display URL. It is filled from the bean in edit mode
     * or by a successful upload, and is sent as APPpicurl. An empty value means there is no
     * picture yet.
     */
    private String imageUrl;
    private OssUploader ossUploader;
    private QMUIRoundButton deleteButton;
    /**
     * Banner ID sent with the save request: 0 for a new banner, the existing ID when editing.
     */
    private int ID;
    private int deleteId;
    /**
     * These fields are copied from the edited bean and sent back unchanged, so a save does not
     * blank them; for a new banner they stay empty strings.
     */
    private String picBig = "";
    private String aDUrl = "";
    private String createTime = "";
    private int shopId;
    private String color = "";
    private ShopHomePresenter presenter;
    private String title;
    /**
     * ID of the chosen product. The value 0 means none is chosen, and it blocks submitBanner.
     */
    private int appurl_id;
    private boolean isEdit;
    private int orders;

    /**
     * Callers that edit a banner must also put the ShopBannerListBean under the "data" extra,
     * which initData2 reads only when isEdit is true.
     */
    public static Intent createIntent(Context context, boolean isEdit) {
        Intent intent = new Intent(context, ShopHomeBannerEditActivity.class);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }

    /**
     * Pictures last returned by the selector. The list is passed back into selectPicture as the
     * current selection, and the compressed path of its first entry is what gets previewed and
     * uploaded.
     */
    private List<LocalMedia> mList = new ArrayList<>();

    @Override
    protected String getTitle2() {
        return isEdit ? "修改轮播图" : "添加轮播图";
    }

    @Override
    protected String getRightText() {
        return "保存";
    }

    @Override
    protected void onRightTextClick(View v) {
        super.onRightTextClick(v);
        // The save button only starts validation; nothing is sent until submitBanner passes its
        // checks.
        submitBanner();
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_gray_00;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_home_banner_edit;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new ShopHomePresenter(this);

        // Must be read before the branch below, which chooses between edit mode and add mode.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        ossUploader = new OssUploader(MyApplication.getInstance());

        tvAppurl = (TextView) findViewById(R.id.tv_appurl);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        ivCover.setOnClickListener(this);

        (findViewById(R.id.id_btn_product)).setOnClickListener(this);

        deleteButton = findViewById(R.id.id_delete);
        deleteButton.setChangeAlphaWhenPress(true);
        deleteButton.setOnClickListener(this);

        if (isEdit) {
            ShopBannerListBean bean = (ShopBannerListBean) getIntent().getSerializableExtra("data");
            // With no bean the method stops after the toast and leaves every field at its default,
            // so a later save fails the appurl_id check.
            if (bean == null) {
                ToastUtils.show("获取数据失败！");
                return;
            }
            deleteButton.setVisibility(View.VISIBLE);
            ID = bean.getID();
            orders = bean.getOrders();
            picBig = bean.getPicBig();
            aDUrl = bean.getADUrl();
            createTime = bean.getCreateTime();
            shopId = bean.getShopId();
            color = bean.getColor();

            // deleteId is only set here, and the delete button is only made visible in this
            // branch.
            deleteId = bean.getID();

            title = bean.getTitle();
            // An empty appurl maps to 0, the same value submitBanner treats as no product chosen;
            // otherwise the string is parsed, e.g. "42" gives 42.
            appurl_id = TextUtils.isEmpty(bean.getAppurl()) ? 0 : Integer.valueOf(bean.getAppurl());
            tvAppurl.setText(TextUtils.isEmpty(title) ? "" : title);
            tvAppurl.setTextColor(getResources().getColor(R.color.text_orange));

            // The raw key is kept so an unchanged picture is resubmitted as is; only the preview
            // goes through UrlUtils.toOssUrl.
            imageUrl = bean.getAPPpicurl();
            String url = UrlUtils.toOssUrl(imageUrl);
            loadCover(url);
        } else {
            // New banners get ID 0 and no delete button.
            ID = 0;
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the product first and then the picture, showing a toast and returning on the first
     * gap. It then builds a fresh ShopBannerListBean, serialises it with Gson and shows the
     * loading dialog before calling the presenter.
     */
    private void submitBanner() {
        if (appurl_id == 0) {
            ToastUtils.show("请选择商品");
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show("请上传图片");
            return;
        }
        ShopBannerListBean bean = new ShopBannerListBean();
        bean.setID(ID);
        bean.setPicBig(picBig);
        // ADUrl is rebuilt from the chosen product, replacing any ADUrl from the bean. For
        // example, appurl_id 42 gives Constants.PRODUCT_URL followed by "_42".
        bean.setADUrl(Constants.PRODUCT_URL + "_" + appurl_id);
        bean.setCreateTime(createTime);
        bean.setTitle(title);
        // The shop ID comes from UserPrefs, not from the edited bean.
        bean.setShopId(UserPrefs.getShopId());
        bean.setOrders(orders);
        bean.setColor(color);
        bean.setAPPpicurl(imageUrl);
        // appurl is sent back as the decimal string of appurl_id.
        bean.setAppurl(appurl_id + "");

        Gson gson = new Gson();
        String content = gson.toJson(bean);
        LogUtils.logLongMessage("添加轮播图", "req：" + content);

        loadingDialog.show();
        presenter.loadProductData(content);
    }

    /**
     * Uploads the picked file asynchronously. OssUploader builds the object key from the ads-type
     * folder, the current time, a random code and the file's suffix, so the key does not depend on
     * the local file name.
     */
    private void uploadImage(final String filePath) {
        loadingDialog.show();
        String siffix = ossUploader.getImageSuffix(filePath);
        long timeMillis = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();

        String folderName = ossUploader.getFolderName(ossUploader.adsType);

        String smallObjectKey = ossUploader.buildObjectKeyDup(folderName, timeMillis, randomCode, siffix);
        PutObjectRequest putSmallObj = new PutObjectRequest(OssUploader.bucketName, smallObjectKey, filePath);
        // Progress is ignored; the loading dialog stays up until one of the completion callbacks
        // dismisses it.
        putSmallObj.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });


        // The toasts and the dialog dismissal are posted with runOnUiThread, so they run on the
        // main thread whichever thread delivers these callbacks.
        MyApplication.ossClient.asyncPutObject(putSmallObj, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.logLongMessage("uploadOSS", "onSuccess：" + smallObjectKey);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("图片上传成功！");
                        loadingDialog.dismiss();
                    }
                });

                // imageUrl changes only on success. After a failed upload the previous key stays,
                // so for a new banner submitBanner still asks for a picture.
                imageUrl = smallObjectKey;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.logLongMessage("uploadOSS", "onFailure");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("图片上传失败，请重新上传！");
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == productRequestCode) {
            if (null != data) {
                List<ShopProductBean.ListBean> datas = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");
                if (datas != null && datas.size() > 0) {
                    // Only the first returned product is used, which matches the isSingleSelect
                    // request made in onClick.
                    ShopProductBean.ListBean bean = datas.get(0);
                    title = bean.getProductname();
                    appurl_id = bean.getId();
                    tvAppurl.setText(title);
                    tvAppurl.setTextColor(getResources().getColor(R.color.text_orange));
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (data == null)
                return;

            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                String url = mList.get(0).getCompressPath();
                // The preview and the upload both use the compressed file path of the first picked
                // image.
                loadCover(url);
                uploadImage(url);
            }
        }
    }

    private void loadCover(String url) {
        // The preview is 160dp wide with a 750:330 aspect ratio. For example, at 3x density the
        // width is 480px and the height is 480*330/750 = 211px after integer division.
        int width = QMUIDisplayHelper.dp2px(ShopHomeBannerEditActivity.this, 160);
        ImageLoader3.loadThumbnail(ShopHomeBannerEditActivity.this, url, ivCover,
                width, (width * 330) / 750, 0.5f);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                // mList is passed as the current selection, and the picked image comes back
                // through onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelectUtils.selectPicture(ShopHomeBannerEditActivity.this, PictureMimeType.ofImage(),
                        1, 1, false, 1, 1, mList, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.id_btn_product:
                Intent intent = new Intent(ShopHomeBannerEditActivity.this, SendTheBabyActivity.class);
                intent.putExtra("isSingleSelect", true);
                intent.putExtra("title", "选择宝贝");
                startActivityForResult(intent, productRequestCode);
                break;
            case R.id.id_delete:
                loadingDialog.show();
                // Sends the banner ID as a string through presenter.loadHomeData. The button is
                // only visible in edit mode, where deleteId has been set.
                presenter.loadHomeData(deleteId + "");
                break;
        }
    }

    @Override
    public void onBannerSaveResult(BaseResponse<BaseBean> response) {
        // Code 0 counts as success, and RESULT_OK lets the list screen reload before this one
        // closes. The server message is shown as a toast in either case.
        if (response.getCode() == 0) {
            setResult(Activity.RESULT_OK);
            ShopHomeBannerEditActivity.this.onBackPressed();
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onBannerSortResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onBannerDeleteResult(BaseResponse<BaseBean> response) {
        // Handled the same way as a save: on code 0 it sets RESULT_OK and closes the screen, then
        // always shows the message.
        if (response.getCode() == 0) {
            setResult(Activity.RESULT_OK);
            ShopHomeBannerEditActivity.this.onBackPressed();
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void showShopBanners(List<ShopBannerListBean> results) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if initData2 never ran.
        if (presenter != null)
            presenter.unsubscribe();
    }
}
