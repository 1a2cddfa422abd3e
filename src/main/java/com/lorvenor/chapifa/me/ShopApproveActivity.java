/*
 * Runs a shop verification form. The user enters a real name and ID number plus optional company
 * details, and attaches photos: three required ID photos, two optional single photos, and up to
 * eight extra qualification photos in a grid. On start it fetches the stored profile and prefills
 * text fields and photo keys. Each picked image goes from the picture selector to onActivityResult
 * and is uploaded by OssUploader; the inner UploadProgressTask then writes the resulting object
 * key into the matching url field or imageList on the UI thread. currentImageType is set before
 * the selector opens and read again when the result and upload callbacks arrive.
 */
package com.lorvenor.chapifa.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ShopRenZhengModel;
import com.lorvenor.chapifa.common.adapter.ShopRenZhengAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopApproveActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout rootLayout;
    private EditText realNameEdit, idCardEdit, companyNameEdit, codeCertEdit;
    NiceImageView idFrontImage, idBackImage, handHeldImage, businessImage, qualificationImage;
    private ImageView idFrontAddIcon, idBackAddIcon, handHeldAddIcon, businessAddIcon, qualificationAddIcon;
    private TextView idFrontHint, idBackHint, handHeldIdHint, businessLicenseHint, qualificationHint;
    private RelativeLayout idFrontLayout, idBackLayout, handHeldLayout, businessLayout, qualificationLayout, extraLayout;
    /**
     * Slot code for the image being picked: 1 to 5 are the single-photo slots in the order front
     * ID, back ID, hand-held ID, business licence, qualification; 10 is the multi-image grid. 6 is
     * only read by the upload callbacks.
     */
    private int currentImageType;
    /**
     * These url fields hold object keys, not local paths. They are set by a finished upload or by
     * the prefill in initData, and an empty string means the slot has no photo yet.
     */
    String idFrontUrl = "";
    String idBackUrl = "";
    String handHeldUrl = "";
    String businessUrl = "";
    String qualificationUrl = "";
    String extraUrl = "";
    private ConfigurablePopupWindow popupWindow;

    private RecyclerView recyclerView;
    /**
     * Adapter over imageList, so every change to the list must be followed by notifyDataSetChanged
     * for the grid to redraw.
     */
    ShopRenZhengAdapter imageAdapter;
    // "addimg_null" marks the trailing add-image slot of the grid
    List<String> imageList = new ArrayList<>();
    /**
     * Upper bound on grid entries counting real images only. Once the grid holds this many, no
     * trailing add slot is kept.
     */
    int maxImageCount = 8;


    private ImagePicker imagePicker = new ImagePicker();
    private String currentImagePath = "";
    /**
     * Batch counters for grid uploads. uploadedCount is reset when the add slot is tapped, and the
     * batch loading dialog closes when it reaches totalUploadCount. Failed uploads are counted
     * too, so the dialog still closes if some fail.
     */
    int uploadedCount = 0;
    int totalUploadCount = 0;

    @Override
    protected String getTitle2() {
        return "店铺认证";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_approve;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.gradient_pink;
    }

    private int itemHeight;
    private float density;
    private int imageItemWidth;
    public int screenWidthDp;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Seeds the grid with only the add slot, so an empty grid still shows a tappable cell.
        imageList.add("addimg_null");

        int screenWidthDpFromContext = AppUtils2.getScreenWidthDpFromContext(this);
        // Height in dp of the single-photo tiles: three per row with 40dp taken off for margins.
        // For example, a 360dp-wide screen gives (360 - 40) / 3 = 106 after integer division.
        itemHeight = (screenWidthDpFromContext - 40) / 3;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        // Recomputes the width in dp from the display metrics for the four-column grid. At 360dp,
        // (360 - 50) / 4 = 77dp per cell. The adapter below receives it in pixels, e.g. 231px and
        // 30px spacing at density 3.
        screenWidthDp = (int) (dm.widthPixels / density);
        int availableWidth = screenWidthDp - 50;
        imageItemWidth = availableWidth / 4;
        // Views must exist before initData runs, because its network callback writes into the edit
        // texts, image views and imageAdapter.
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter = new ShopRenZhengAdapter(R.layout.item_renzheng_img, imageList, this,
                (int) (imageItemWidth * density),
                (int) (10 * density));
        imageAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(imageAdapter);

        findViewById(R.id.submit_btn).setOnClickListener(this);

        rootLayout = findViewById(R.id.root_layout);

        realNameEdit = findViewById(R.id.et_real_name);
        idCardEdit = findViewById(R.id.et_id_card);
        companyNameEdit = findViewById(R.id.et_company_name);
        codeCertEdit = findViewById(R.id.et_company_code_cert);

        idFrontImage = findViewById(R.id.photo1);
        idBackImage = findViewById(R.id.photo2);
        handHeldImage = findViewById(R.id.photo3);
        businessImage = findViewById(R.id.photo4);
        qualificationImage = findViewById(R.id.photo5);

        idFrontAddIcon = findViewById(R.id.add_icon1);
        idBackAddIcon = findViewById(R.id.add_icon2);
        handHeldAddIcon = findViewById(R.id.add_icon3);
        businessAddIcon = findViewById(R.id.add_icon4);
        qualificationAddIcon = findViewById(R.id.add_icon5);

        idFrontHint = findViewById(R.id.idcard_front_hint);
        idBackHint = findViewById(R.id.idcard_back_hint);
        handHeldIdHint = findViewById(R.id.hold_id_hint);
        businessLicenseHint = findViewById(R.id.business_license_hint);
        qualificationHint = findViewById(R.id.qualification_hint);

        idFrontLayout = findViewById(R.id.idcard_front_layout);
        idBackLayout = findViewById(R.id.idcard_back_layout);
        handHeldLayout = findViewById(R.id.hold_id_layout);
        businessLayout = findViewById(R.id.business_license_layout);
        qualificationLayout = findViewById(R.id.qualification_layout);
        extraLayout = findViewById(R.id.extra_layout);

        bindClickListener(idFrontLayout);
        bindClickListener(idBackLayout);
        bindClickListener(handHeldLayout);
        bindClickListener(businessLayout);
        bindClickListener(qualificationLayout);
        bindClickListener(extraLayout);

        // Converts the tile height from dp to pixels once and applies the same value to all six
        // tiles so they render as equal squares.
        int itemHeight2 = AppUtils2.dp2pxTruncated(this, itemHeight);
        setLayoutHeight(idFrontLayout, itemHeight2);
        setLayoutHeight(idBackLayout, itemHeight2);
        setLayoutHeight(handHeldLayout, itemHeight2);
        setLayoutHeight(businessLayout, itemHeight2);
        setLayoutHeight(qualificationLayout, itemHeight2);
        setLayoutHeight(extraLayout, itemHeight2);

    }

    /**
     * Casts to LinearLayout.LayoutParams, so each tile passed in must sit directly inside a
     * LinearLayout or the cast throws. The weight is set to the same number as the height.
     */
    private void setLayoutHeight(RelativeLayout relativeLayout, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.height = height;
        params.weight = height;
        relativeLayout.setLayoutParams(params);
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each photo tile records its slot code before opening the source popup. The popup and the
        // later activity result both read currentImageType instead of getting it as an argument.
        switch (v.getId()) {
            case R.id.submit_btn:
                submitApplication();
                break;
            case R.id.idcard_front_layout:
                currentImageType = 1;
                showImageSourcePopup();
                break;
            case R.id.idcard_back_layout:
                currentImageType = 2;
                showImageSourcePopup();
                break;
            case R.id.hold_id_layout:
                currentImageType = 3;
                showImageSourcePopup();
                break;
            case R.id.business_license_layout:
                currentImageType = 4;
                showImageSourcePopup();
                break;
            case R.id.qualification_layout:
                currentImageType = 5;
                showImageSourcePopup();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id != R.id.iv_dialog_img) {
            return;
        }
        if (imageList.get(position).equals("addimg_null")) {
            // Switches to grid mode and restarts the batch counter before the picker opens.
            currentImageType = 10;
            uploadedCount = 0;
            // Allowed picks equal maxImageCount minus the real images, since the list size
            // includes the add slot. For example, three images plus the add slot give size 4, so 8
            // - 4 + 1 = 5 more can be chosen.
            openPictureSelector(maxImageCount - imageList.size() + 1);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您要删除这张照片吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by the adapter position captured when the dialog opened.
                        imageList.remove(position);
                        // When the grid was full at eight images there was no add slot, so one is
                        // appended after a deletion to let the user add again. Otherwise the add
                        // slot is already last and nothing is added.
                        if (!imageList.get(imageList.size() - 1).equals("addimg_null")) {
                            imageList.add("addimg_null");
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Only the first selected path is used for single-photo slots, since those
                    // open the selector with a limit of one.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() == 0) {
                        return;
                    }
                    currentImagePath = selectList.get(0).getPath();
                    if (currentImageType == 1) {
                        // The add icon and hint are hidden before the upload starts, so the slot
                        // looks filled even while the upload is still running.
                        idFrontAddIcon.setVisibility(View.GONE);
                        idFrontHint.setVisibility(View.GONE);
                        uploadImage(currentImagePath, currentImageType);
                    } else if (currentImageType == 2) {
                        idBackAddIcon.setVisibility(View.GONE);
                        idBackHint.setVisibility(View.GONE);
                        uploadImage(currentImagePath, currentImageType);
                    } else if (currentImageType == 3) {
                        handHeldAddIcon.setVisibility(View.GONE);
                        handHeldIdHint.setVisibility(View.GONE);
                        uploadImage(currentImagePath, currentImageType);
                    } else if (currentImageType == 4) {
                        businessAddIcon.setVisibility(View.GONE);
                        businessLicenseHint.setVisibility(View.GONE);
                        uploadImage(currentImagePath, currentImageType);
                    } else if (currentImageType == 5) {
                        qualificationAddIcon.setVisibility(View.GONE);
                        qualificationHint.setVisibility(View.GONE);
                        uploadImage(currentImagePath, currentImageType);
                    } else if (currentImageType == 10) {
                        // Grid mode shows one loading dialog for the whole batch and starts one
                        // upload per picked file. uploadImage skips its own dialog for type 10,
                        // and the dialog closes when the count of finished callbacks reaches this
                        // total.
                        totalUploadCount = selectList.size();
                        LoadingDialogUtils.show(this, "上传中");
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            String path = media.getPath();
                            uploadImage(path, currentImageType);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the ImagePicker instance.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Builds a fresh full-screen popup on each call. It shows a sample picture chosen by
     * currentImageType and offers a pick button and a cancel button.
     */
    private void showImageSourcePopup() {
        View photoWindow = View.inflate(this, R.layout.picture_photo_voice_dialog, null);
        ImageView ivDialogImg = photoWindow.findViewById(R.id.iv_dialog_img);
        if (currentImageType == 2) {
            ivDialogImg.setImageDrawable(getResources().getDrawable(R.mipmap.me__shiming_fanzhengz));
        } else if (currentImageType == 1) {
            ivDialogImg.setImageDrawable(getResources().getDrawable(R.mipmap.me__shiming_zhengz));
        } else if (currentImageType == 3) {
            ivDialogImg.setImageDrawable(getResources().getDrawable(R.mipmap.me__renzheng_gerenziliao));
        } else if (currentImageType == 4) {
            ivDialogImg.setImageDrawable(getResources().getDrawable(R.mipmap.me__renzheng_yingyezhizhaoz));
        } else if (currentImageType == 5) {
            ivDialogImg.setImageDrawable(getResources().getDrawable(R.mipmap.me__renzheng_yingyezhizhaof));
        }

        View btnWindowLeft = photoWindow.findViewById(R.id.btn_window_left);
        btnWindowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the popupWindow field, which is assigned below before the
                // popup is shown, so it is never null by the time a button can be tapped.
                popupWindow.dismiss();
                // Single-photo slots allow one image; the result comes back through
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                openPictureSelector(1);
            }
        });

        View btnWindowRight = photoWindow.findViewById(R.id.btn_window_right);
        btnWindowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new ConfigurablePopupWindow.Builder(this)
                .setContentView(photoWindow)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFromBottomFadeInOut)
                .setBackgroundAlpha(0.0f)
                .setFocusable(true)
                .build();

        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
    }

    private void openPictureSelector(int maxNumCount) {
        // Opens the gallery for images only with the given maximum count. The selection is
        // delivered to onActivityResult with PictureConfig.CHOOSE_REQUEST as the request code.
        PictureSelectUtils.openGallery(this, PictureMimeType.ofImage(), maxNumCount, 2, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
    }


    private void submitApplication() {
        // Copy of the grid without the trailing add slot or the empty keys of failed uploads, so
        // only uploaded keys are sent.
        List<String> localListHasNull = new ArrayList<>();
        localListHasNull.addAll(imageList);
        // The add slot only ever sits at the end, so checking the last entry is enough to drop it.
        if ((localListHasNull.get(localListHasNull.size() - 1)).equals("addimg_null")) {
            localListHasNull.remove(localListHasNull.size() - 1);
        }
        // Drops every empty string, which is what a failed grid upload leaves in imageList.
        localListHasNull.removeAll(Collections.singleton(""));
        String realName = realNameEdit.getText().toString();
        String idCard = idCardEdit.getText().toString();
        String companyName = companyNameEdit.getText().toString();
        String codeCert = codeCertEdit.getText().toString();

        // Validation runs in order: name, ID number, then the front, back and hand-held ID photos.
        // The first missing item is toasted and submission stops; company details, licence,
        // qualification and grid photos are optional.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("请输入真实姓名！");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("请输入身份证号！");
            return;
        }
        if (TextUtils.isEmpty(idFrontUrl)) {
            ToastUtils.show("请上传身份证正面照！");
            return;
        }
        if (TextUtils.isEmpty(idBackUrl)) {
            ToastUtils.show("请上传身份证反面照！");
            return;
        }
        if (TextUtils.isEmpty(handHeldUrl)) {
            ToastUtils.show("请上传手持身份证照！");
            return;
        }

        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // Required fields are always sent, and optional ones are added only when non-empty. This
        // way a blank optional field is omitted rather than sent as an empty value.
        params.put("userid", UserPrefs.getUserId());
        params.put("realname", realName);
        params.put("IdCardPic1", idFrontUrl);
        params.put("IdCardPic2", idBackUrl);
        params.put("ShouchiIdCard", handHeldUrl);
        if (!TextUtils.isEmpty(companyName)) {
            params.put("CompanyName", companyName);
        }
        if (!TextUtils.isEmpty(idCard)) {
            params.put("idcard", idCard);
        }
        if (!TextUtils.isEmpty(codeCert)) {
            params.put("Daimazheng", codeCert);
        }
        if (!TextUtils.isEmpty(businessUrl)) {
            params.put("yingyezhizhao", businessUrl);
        }
        if (!TextUtils.isEmpty(qualificationUrl)) {
            params.put("Zizhi1", qualificationUrl);
        }
        if (!localListHasNull.isEmpty()) {
            // The grid keys are sent as one JSON array string, e.g. ["k1","k2"]; initData parses
            // the same shape back from Zizhi2.
            params.put("Zizhi2", JSON.toJSONString(localListHasNull));
        }
        OkHttpUtils.post().url(ApiUrls.SUBMIT_APPROVE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.show(ShopApproveActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        try {
                            // The server's errmsg is shown whatever the code is. Only code 0
                            // returns RESULT_OK to the caller and closes the screen, and a
                            // response that is not valid JSON is only logged.
                            JSONObject jsonObject = new JSONObject(response);
                            String errmsg = jsonObject.getString("errmsg");
                            ToastUtils2.show(ShopApproveActivity.this, "" + errmsg);
                            if (jsonObject.getInt("code") == 0) {
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                });
    }

    /**
     * Prefills the form from the stored profile. Each non-empty photo key is copied into its url
     * field, so a user with existing photos can submit without uploading them again. Remote keys
     * are displayed through ImageLoader2 with a base address prefix at size 200, unlike fresh
     * uploads, which show the local file.
     */
    private void initData() {
        OkHttpUtils.post().url(ApiUrls.USER_INFO)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String responseStr, int id) {
                        ShopRenZhengModel shopRenZhengModel = JSON.parseObject(responseStr, ShopRenZhengModel.class);
                        // Non-zero codes leave the form blank, and a failed request is ignored
                        // entirely.
                        if (shopRenZhengModel.getCode() == 0) {
                            ShopRenZhengModel.DataBean data = shopRenZhengModel.getData();
                            if (data != null) {
                                companyNameEdit.setText(data.getCompanyName());
                                codeCertEdit.setText(data.getDaimazheng());
                                String realName = data.getRealName();
                                if (realName != null) {
                                    realNameEdit.setText(realName);
                                }
                                String idCard = data.getIdCard();
                                if (idCard != null) {
                                    idCardEdit.setText(idCard);
                                }
                                String idCardPic1 = data.getIdCardPic1();
                                if (idCardPic1 != null && !idCardPic1.equals("")) {
                                    idFrontUrl = idCardPic1;
                                    idFrontAddIcon.setVisibility(View.GONE);
                                    idFrontHint.setVisibility(View.GONE);
                                    ImageLoader2.loadSizedImage(ShopApproveActivity.this, idFrontImage, "https://media.example/", idFrontUrl, ImageLoader2.SIZE_200);
                                }
                                String idCardPic2 = data.getIdCardPic2();
                                if (idCardPic2 != null && !idCardPic2.equals("")) {
                                    idBackUrl = idCardPic2;
                                    idBackAddIcon.setVisibility(View.GONE);
                                    idBackHint.setVisibility(View.GONE);
                                    ImageLoader2.loadSizedImage(ShopApproveActivity.this, idBackImage, "https://media.example/", idBackUrl, ImageLoader2.SIZE_200);
                                }
                                String shouchiIdCard = data.getShouchiIdCard();
                                if (shouchiIdCard != null && !shouchiIdCard.equals("")) {
                                    handHeldUrl = shouchiIdCard;
                                    handHeldAddIcon.setVisibility(View.GONE);
                                    handHeldIdHint.setVisibility(View.GONE);
                                    ImageLoader2.loadSizedImage(ShopApproveActivity.this, handHeldImage, "https://media.example/", handHeldUrl, ImageLoader2.SIZE_200);
                                }
                                String yingyezhizhao = data.getYingyezhizhao();
                                if (yingyezhizhao != null && !yingyezhizhao.equals("")) {
                                    businessUrl = yingyezhizhao;
                                    businessAddIcon.setVisibility(View.GONE);
                                    businessLicenseHint.setVisibility(View.GONE);
                                    ImageLoader2.loadSizedImage(ShopApproveActivity.this, businessImage, "https://media.example/", businessUrl, ImageLoader2.SIZE_200);
                                }
                                String zizhi1 = data.getZizhi1();
                                if (zizhi1 != null && !zizhi1.equals("")) {
                                    qualificationUrl = zizhi1;
                                    qualificationAddIcon.setVisibility(View.GONE);
                                    qualificationHint.setVisibility(View.GONE);
                                    ImageLoader2.loadSizedImage(ShopApproveActivity.this, qualificationImage, "https://media.example/", qualificationUrl, ImageLoader2.SIZE_200);
                                }
                                String zizhi2 = data.getZizhi2();
                                if (zizhi2 != null && !zizhi2.equals("")) {
                                    JSONArray jsonArray = null;
                                    try {
                                        jsonArray = new JSONArray(zizhi2);
                                        if (jsonArray.length() != 0) {
                                            // The add slot is removed before appending server keys
                                            // so that it stays last. An empty array leaves the
                                            // seeded add slot in place.
                                            if ((imageList.get(imageList.size() - 1)).equals("addimg_null")) {
                                                imageList.remove(imageList.size() - 1);
                                            }
                                            imageAdapter.notifyDataSetChanged();
                                        }
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            imageList.add(jsonArray.getString(i));
                                            // The add slot is re-appended after the last key
                                            // unless the grid reached the maximum. For example,
                                            // three keys give [k1, k2, k3, addimg_null], while
                                            // eight keys give eight entries and no add slot.
                                            if (imageList.size() != maxImageCount) {
                                                if (i == jsonArray.length() - 1) {
                                                    imageList.add("addimg_null");
                                                }
                                            }
                                            imageAdapter.notifyDataSetChanged();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    }
                });
    }

    private void uploadImage(String imagePath, int type) {
        // Grid uploads share the batch dialog opened in onActivityResult, so only single-slot
        // uploads open their own.
        if (type != 10) {
            LoadingDialogUtils.show(this, "上传中");
        }
        // A new uploader per image means each upload has its own progress listener, carrying its
        // own slot code and key.
        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        long currentTime = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();

        String category = ossUploader.getFolderName(ossUploader.shopType);

        String suffix = ossUploader.getImageSuffix(imagePath);
        // The same time, random code and suffix are passed to both buildObjectKeyDup and
        // uploadFileWithId. The key recorded here is what the callback stores on success.
        String objectKey = ossUploader.buildObjectKeyDup(category, currentTime, randomCode, suffix);

        ossUploader.uploadFileWithId(ossUploader.shopType, imagePath, currentTime, randomCode, suffix);
        ossUploader.setProgressListener(new UploadCallback(this,type,objectKey,imagePath));
    }

/**
 * Progress listener bound to one upload. It keeps the slot code, the object key to record, and the
 * local path to preview.
 */
class UploadCallback implements OssUploader.ProgressListener {
    final ShopApproveActivity activity;
    final int type;
    final String objectKey;
    final String path;

    UploadCallback(ShopApproveActivity activity, int type, String objectKey, String imagePath) {
        this.activity = activity;
        this.type = type;
        this.objectKey = objectKey;
        this.path = imagePath;
    }

    @Override
    public void onProgress2(double progress) {

        // Each progress value is wrapped in a task and run through runOnUiThread, so the views and
        // imageList are only touched from the UI thread.
        activity.runOnUiThread(new UploadProgressTask(this, progress));
    }
}

/**
 * Applies one upload progress value. Only 100 and -1 cause any change; any other value is ignored.
 */
class UploadProgressTask implements Runnable {
    final UploadCallback callback;
    final double progress;

    UploadProgressTask(UploadCallback callback, double progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // 100 means the upload finished, -1 means it failed
        if (progress == 100) {
            // Single-slot uploads close their own dialog here; grid uploads leave the batch dialog
            // until the last file finishes.
            if (callback.type != 10) {
                LoadingDialogUtils.dismiss();
            }
            if (callback.type == 1) {
                // Stores the object key for submission and previews the local file in the slot's
                // image view.
                callback.activity.idFrontUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idFrontImage, callback.path);
            }else if (callback.type == 2) {
                callback.activity.idBackUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idBackImage, callback.path);
            } else if (callback.type == 3) {
                callback.activity.handHeldUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.handHeldImage, callback.path);
            } else if (callback.type == 4) {
                callback.activity.businessUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.businessImage, callback.path);
            } else if (callback.type == 5) {
                callback.activity.qualificationUrl = callback.objectKey;
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.qualificationImage, callback.path);
            } else if (callback.type == 6) {
                callback.activity.extraUrl = callback.objectKey;
            } else if (callback.type == 10) {
                // Removes the trailing add slot, appends the new key, then re-adds the add slot
                // unless the grid is full. For example, [a, b, addimg_null] becomes [a, b, k,
                // addimg_null], and seven images plus the add slot become eight images with none.
                if ((callback.activity.imageList.get(callback.activity.imageList.size() - 1)).equals("addimg_null")) {
                    callback.activity.imageList.remove(callback.activity.imageList.size() - 1);
                }
                callback.activity.imageList.add(callback.objectKey);

                if (!callback.activity.imageList.get(callback.activity.imageList.size() - 1).equals("addimg_null")) {
                    if (callback.activity.imageList.size() != callback.activity.maxImageCount) {
                        callback.activity.imageList.add("addimg_null");
                    }
                }
                callback.activity.imageAdapter.notifyDataSetChanged();
                callback.activity.uploadedCount++;
                // The batch dialog closes only when every file in the batch has reported success
                // or failure.
                if (callback.activity.uploadedCount == callback.activity.totalUploadCount) {
                    LoadingDialogUtils.dismiss();
                }
            }
        } else if (progress == -1) {
            if (callback.type != 10) {
                LoadingDialogUtils.dismiss();
            }
            if (callback.type == 1) {
                // A failed single-slot upload loads an empty path into the slot's image view,
                // while its url field keeps its previous value.
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idFrontImage, "");
            }else if (callback.type == 2) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idBackImage, "");
            } else if (callback.type == 3) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.handHeldImage, "");
            } else if (callback.type == 4) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.businessImage, "");
            } else if (callback.type == 5) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.qualificationImage, "");
            } else if (callback.type == 6) {
                ImageLoader2.loadDefaultImage(callback.activity, callback.activity.idFrontImage, "");
            } else if (callback.type == 10) {
                if ((callback.activity.imageList.get(callback.activity.imageList.size() - 1)).equals("addimg_null")) {
                    callback.activity.imageList.remove(callback.activity.imageList.size() - 1);
                }
                // A failed grid upload still takes a cell, holding an empty string. That keeps the
                // cell count consistent with the batch, and submitApplication strips empty entries
                // before sending.
                callback.activity.imageList.add("");

                if (!callback.activity.imageList.get(callback.activity.imageList.size() - 1).equals("addimg_null")) {
                    if (callback.activity.imageList.size() != callback.activity.maxImageCount) {
                        callback.activity.imageList.add("addimg_null");
                    }
                }
                callback.activity.imageAdapter.notifyDataSetChanged();
                callback.activity.uploadedCount++;
                if (callback.activity.uploadedCount == callback.activity.totalUploadCount) {
                    LoadingDialogUtils.dismiss();
                }
            }
            // Every failure, single or grid, shows the server error toast once per failed file.
            ToastUtils2.show(callback.activity, "服务器异常");
        }
    }
}
}
