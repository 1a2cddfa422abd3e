/*
 * Lets a user fill in and submit a store certification form in one of three variants chosen by the
 * position argument: 0 is a personal form with a handheld ID photo, and 1 and 2 are company forms
 * with business and food license photos. Each single photo slot sets photoType and opens the
 * picture picker with CHOOSE_REQUEST, while the grid of extra photos uses request code 989; both
 * results go through uploadPhotos, which uploads files one at a time to OSS. The shared
 * uploadIndex drives that chain: OssUploadCallback posts UploadSuccessTask to the main thread,
 * which stores the object key in the slot named by photoType, advances the index and calls
 * uploadNextPhoto again. Saved data arrives from the presenter through showStoreApprove, and the
 * submit button checks the fields and keys before calling presenter.submitStoreApply, whose
 * response reaches onStoreApproveResult.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.common.adapter.AddPhotoAdapter;
import com.lorvenor.chapifa.common.utils.IdCardUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.StoreApprovePresenter;
import com.lorvenor.chapifa.view.StoreApproveView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Handler;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Implements StoreApproveView so the presenter can hand back loaded data and the submit response,
 * and OnClickListener for the five photo slots and the submit button.
 */
public class StoreApproveFragment extends BaseFragment implements View.OnClickListener, StoreApproveView {

    /**
     * Tab index from the arguments; 0, 1 or 2 selects the layout rows in initViews and the set of
     * fields onClick reads.
     */
    private int position;
    /**
     * Certification status from the arguments; lazyLoad fetches saved data only when it is at
     * least 1.
     */
    private int status;
    /**
     * Shop type from the arguments, 1 when the key is absent; lazyLoad compares shopType - 1 with
     * position.
     */
    private int shopType;
    private TextView failReasonText;
    /**
     * Set to position + 1 and sent as the first argument of submitStoreApply, so the tab at
     * position 0 submits "1".
     */
    private int displayNumber;
    private String realName = "";
    private String companyName = "";
    private String idNumber = "";
    /**
     * Object keys of the five single photos, filled from the saved model in showStoreApprove or
     * written directly by UploadSuccessTask after an upload; submit checks the ones its form needs
     * and sends all five.
     */
    String idCardFrontUrl = "";
    String idCardBackUrl = "";
    String handheldIdCardUrl = "";
    String businessLicenseUrl = "";
    String foodLicenseUrl = "";
    private String creditCode = "";
    private String address = "";

    private StoreApprovePresenter presenter;
    private TextView photoTitle1;
    private TextView photoTitle2;
    private TextView photoTitle3;

    private EditText realNameEdit;
    private EditText idNumberEdit;
    private EditText companyNameEdit;
    private EditText legalPersonNameEdit;
    private EditText legalIdNumberEdit;
    private EditText creditCodeEdit;
    private EditText addressEdit;

    /**
     * Preview images of the single slots; showStoreApprove and UploadSuccessTask load a 100dp-wide
     * scaled image into them.
     */
    ImageView idCardFrontImage;
    ImageView idCardBackImage;
    ImageView handheldIdCardImage;
    ImageView businessLicenseImage;
    ImageView foodLicenseImage;

    /**
     * Marks that turn visible once a slot holds a key; initViews gives each one the uploaded icon.
     */
    ImageView idCardFrontMark;
    ImageView idCardBackMark;
    ImageView handheldIdCardMark;
    ImageView businessLicenseMark;
    ImageView foodLicenseMark;

    private AddPhotoAdapter photoAdapter;
    /**
     * Media shown in the extra photo grid; it can hold local picks and entries whose path is a
     * full OSS URL built from a saved key.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Object keys of the extra photos, sent as a JSON array on submit; submit needs at least one.
     */
    List<String> uploadedPaths = new ArrayList<>();
    /**
     * Position carried by the last "even_store_approve_pos" event; a 989 picker result is handled
     * only when it equals this fragment's position.
     */
    private int eventPosition;
    /**
     * Used only to build object keys: time, random code, folder name and file suffix.
     */
    private OssUploader ossUploader;
    /**
     * Slot the next finished upload fills: 1 business license, 2 ID front, 3 ID back, 4 handheld
     * ID, 5 food license, 6 extra grid photo. UploadSuccessTask reads it when it runs, not when
     * the upload starts.
     */
    int photoType;

    /**
     * Stores the three ints under the keys initViews reads; param1 becomes position and param2
     * becomes status.
     */
    public static StoreApproveFragment newInstance(int param1, int param2, int shopType) {
        StoreApproveFragment fragment = new StoreApproveFragment();
        Bundle args = new Bundle();
        args.putInt("position", param1);
        args.putInt("status", param2);
        args.putInt("shopType", shopType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_store_approve;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Saved data is fetched only once a status of 1 or more exists and only in the tab
        // matching the stored shop type; for example shopType 3 loads in the tab at position 2 and
        // in no other.
        if (status >= 1 && shopType - 1 == position) {
            presenter.loadStoreApprove(PreferenceUtils.getUserId());
        }
    }

    /**
     * Copies the saved record into the fields for every tab, then fills widgets only in the branch
     * where the model's shop type matches this tab: type 1 with position 0, 2 with 1, 3 with 2.
     */
    @Override
    public void showStoreApprove(StoreApproveModel model) {
        // A null model leaves all fields and widgets as they were.
        if (model == null) {
            return;
        }

        // 保存基础数据
        idNumber = model.getIdCard();
        // Keys are kept raw here; only the display paths below go through UrlUtils.toOssUrl.
        idCardFrontUrl = model.getIdCardPic1();
        idCardBackUrl = model.getIdCardPic2();
        handheldIdCardUrl = model.getShouchiIdCard();
        realName = model.getRealName();
        companyName = model.getCompanyName();
        businessLicenseUrl = model.getYingyezhizhao();
        foodLicenseUrl = model.getZizhi1();
        creditCode = model.getDaimazheng();
        // These locals shadow the status and shopType fields, so the fields keep the values from
        // the arguments.
        int status = model.getStatus();
        String failReason = model.getRemark();
        address = model.getAddress();

        // 根据shopType和position设置对应的UI
        int shopType = model.getShopType();

        if (shopType == 1 && position == 0) {
            realNameEdit.setText(TextUtils.isEmpty(realName) ? "" : realName);
            // Puts the cursor after the restored text; an empty name puts it at 0.
            realNameEdit.setSelection(TextUtils.isEmpty(realName) ? 0 : realName.length());
            idNumberEdit.setText(TextUtils.isEmpty(idNumber) ? "" : idNumber);
            idNumberEdit.setSelection(TextUtils.isEmpty(idNumber) ? 0 : idNumber.length());
            // Each non-empty key becomes its OSS URL for a 100dp-wide preview and shows the
            // uploaded mark; an empty key leaves the slot unchanged.
            if (!TextUtils.isEmpty(idCardFrontUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(idCardFrontUrl), idCardFrontImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                idCardFrontMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardBackUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(idCardBackUrl), idCardBackImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                idCardBackMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(handheldIdCardUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(handheldIdCardUrl), handheldIdCardImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                handheldIdCardMark.setVisibility(View.VISIBLE);
            }
            // The failure reason is shown only for status 2, and hidden when that status has no
            // remark; other statuses leave failReasonText as the layout set it.
            if (status == 2) {
                if (TextUtils.isEmpty(failReason)) {
                    failReasonText.setVisibility(View.GONE);
                } else {
                    failReasonText.setVisibility(View.VISIBLE);
                    failReasonText.setText("认证失败：" + failReason);
                }
            }
        } else if (shopType == 2 && position == 1) {
            companyNameEdit.setText(TextUtils.isEmpty(companyName) ? "" : companyName);
            companyNameEdit.setSelection(TextUtils.isEmpty(companyName) ? 0 : companyName.length());
            // The company forms reuse realName and idNumber for the legal person's name and ID
            // number.
            legalPersonNameEdit.setText(TextUtils.isEmpty(realName) ? "" : realName);
            legalIdNumberEdit.setText(TextUtils.isEmpty(idNumber) ? "" : idNumber);
            creditCodeEdit.setText(TextUtils.isEmpty(creditCode) ? "" : creditCode);
            addressEdit.setText(TextUtils.isEmpty(address) ? "" : address);
            if (!TextUtils.isEmpty(businessLicenseUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(businessLicenseUrl), businessLicenseImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                businessLicenseMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardFrontUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(idCardFrontUrl), idCardFrontImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                idCardFrontMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardBackUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(idCardBackUrl), idCardBackImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                idCardBackMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(foodLicenseUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(foodLicenseUrl), foodLicenseImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                foodLicenseMark.setVisibility(View.VISIBLE);
            }
            if (status == 2) {
                if (TextUtils.isEmpty(failReason)) {
                    failReasonText.setVisibility(View.GONE);
                } else {
                    failReasonText.setVisibility(View.VISIBLE);
                    failReasonText.setText("认证失败：" + failReason);
                }
            }
        } else if (shopType == 3 && position == 2) {
            companyNameEdit.setText(TextUtils.isEmpty(companyName) ? "" : companyName);
            companyNameEdit.setSelection(TextUtils.isEmpty(companyName) ? 0 : companyName.length());
            legalPersonNameEdit.setText(TextUtils.isEmpty(realName) ? "" : realName);
            legalIdNumberEdit.setText(TextUtils.isEmpty(idNumber) ? "" : idNumber);
            creditCodeEdit.setText(TextUtils.isEmpty(creditCode) ? "" : creditCode);
            addressEdit.setText(TextUtils.isEmpty(address) ? "" : address);
            if (!TextUtils.isEmpty(businessLicenseUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(businessLicenseUrl), businessLicenseImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                businessLicenseMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardFrontUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(idCardFrontUrl), idCardFrontImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                idCardFrontMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(idCardBackUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(idCardBackUrl), idCardBackImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                idCardBackMark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(foodLicenseUrl)) {
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(foodLicenseUrl), foodLicenseImage, QMUIDisplayHelper.dp2px(getContext(), 100));
                foodLicenseMark.setVisibility(View.VISIBLE);
            }
            if (status == 2) {
                if (TextUtils.isEmpty(failReason)) {
                    failReasonText.setVisibility(View.GONE);
                } else {
                    failReasonText.setVisibility(View.VISIBLE);
                    failReasonText.setText("认证失败：" + failReason);
                }
            }
        }

        // 加载已上传的照片列表
        String zizhi2 = model.getZizhi2();
        // Without saved extra photos, uploadedPaths and the grid keep their current contents.
        if (TextUtils.isEmpty(zizhi2)) {
            return;
        }
        try {
            // zizhi2 holds a JSON array of object keys, such as ["a.jpg","b.jpg"]; the parsed list
            // replaces uploadedPaths, and each key becomes a LocalMedia whose path is its OSS URL.
            List<String> strings = (List<String>) JsonUtils.parseJsonType(zizhi2, new TypeToken<ArrayList<String>>() {
            }.getType());
            uploadedPaths = strings;
            // The grid is rebuilt only for a non-empty list, so an empty array leaves the shown
            // photos in place.
            if (strings != null && strings.size() > 0) {
                selectedMedia.clear();
                for (int i = 0; i < uploadedPaths.size(); i++) {
                    String suffix = uploadedPaths.get(i);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(UrlUtils.toOssUrl(suffix));
                    selectedMedia.add(localMedia);
                }
                photoAdapter.setNewData(selectedMedia);
            }

        } catch (Exception e) {
            // A parse error is only printed; uploadedPaths is not replaced when parsing throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onStoreApproveResult(BaseResponse<BaseBean> response) {
        // Code 0 means success: the host activity gets RESULT_OK and closes. The server message is
        // toasted in both cases.
        if (response.getCode() == 0) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * Reads the arguments, picks the form rows, sizes the photo slots and wires the pickers and
     * the grid. The EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void initViews(View rootView) {
        EventBus.getDefault().register(this);

        position = getArguments().getInt("position");
        status = getArguments().getInt("status");
        displayNumber = position + 1;
        // Defaults to 1 when the key is missing, unlike position and status, which default to 0.
        shopType = getArguments().getInt("shopType", 1);

        presenter = new StoreApprovePresenter(this);

        // 提前初始化所有视图
        LinearLayout llTopLeftPhotos = rootView.findViewById(R.id.ll_top_left_photos);
        LinearLayout llMiddlePhotos = rootView.findViewById(R.id.ll_middle_photos);
        LinearLayout llBottomLeftPhotos = rootView.findViewById(R.id.ll_bottom_left_photos);
        LinearLayout llMiddleMiddlePhotos = rootView.findViewById(R.id.ll_middle_middle_photos);
        LinearLayout llMiddleBottomPhotos = rootView.findViewById(R.id.ll_middle_bottom_photos);
        // Hidden or shown only by showStoreApprove for status 2.
        failReasonText = rootView.findViewById(R.id.fail_reason_text);
        photoTitle1 = rootView.findViewById(R.id.photo_title1);
        photoTitle2 = rootView.findViewById(R.id.photo_title2);
        photoTitle3 = rootView.findViewById(R.id.photo_title3);


        // Position 0 shows the personal rows; 1 and 2 show the company rows and differ only in the
        // third photo title. Any other position keeps the layout's default visibility.
        switch (position) {
            case 0:
                llTopLeftPhotos.setVisibility(View.VISIBLE);
                llMiddlePhotos.setVisibility(View.GONE);
                llBottomLeftPhotos.setVisibility(View.VISIBLE);
                llMiddleMiddlePhotos.setVisibility(View.GONE);
                llMiddleBottomPhotos.setVisibility(View.GONE);
                photoTitle1.setText("身份证头像面照片");
                photoTitle2.setText("身份证国徽面照片");
                photoTitle3.setText("生产车间照/环境照");
                break;
            case 1:
                llTopLeftPhotos.setVisibility(View.GONE);
                llMiddlePhotos.setVisibility(View.VISIBLE);
                llBottomLeftPhotos.setVisibility(View.GONE);
                llMiddleMiddlePhotos.setVisibility(View.VISIBLE);
                llMiddleBottomPhotos.setVisibility(View.VISIBLE);
                photoTitle1.setText("法人身份证头像面照片");
                photoTitle2.setText("法人身份证国徽面照片");
                photoTitle3.setText("门店照/其他资质");
                break;
            case 2:
                llTopLeftPhotos.setVisibility(View.GONE);
                llMiddlePhotos.setVisibility(View.VISIBLE);
                llBottomLeftPhotos.setVisibility(View.GONE);
                llMiddleMiddlePhotos.setVisibility(View.VISIBLE);
                llMiddleBottomPhotos.setVisibility(View.VISIBLE);
                photoTitle1.setText("法人身份证头像面照片");
                photoTitle2.setText("法人身份证国徽面照片");
                photoTitle3.setText("工厂照/其他资质");
                break;
        }

        // 初始化视图
        realNameEdit = rootView.findViewById(R.id.real_name_edit);
        idNumberEdit = rootView.findViewById(R.id.id_number_edit);
        companyNameEdit = rootView.findViewById(R.id.company_name_edit);
        legalPersonNameEdit = rootView.findViewById(R.id.legal_person_name_edit);
        legalIdNumberEdit = rootView.findViewById(R.id.legal_id_number_edit);
        creditCodeEdit = rootView.findViewById(R.id.credit_code_edit);
        addressEdit = rootView.findViewById(R.id.address_edit);
        idCardFrontImage = rootView.findViewById(R.id.id_card_front_image);
        idCardBackImage = rootView.findViewById(R.id.id_card_back_image);
        handheldIdCardImage = rootView.findViewById(R.id.handheld_id_card_image);
        businessLicenseImage = rootView.findViewById(R.id.business_license_image);
        foodLicenseImage = rootView.findViewById(R.id.food_license_image);

        idCardFrontMark = rootView.findViewById(R.id.id_card_front_mark);
        idCardBackMark = rootView.findViewById(R.id.id_card_back_mark);
        handheldIdCardMark = rootView.findViewById(R.id.handheld_id_card_mark);
        businessLicenseMark = rootView.findViewById(R.id.business_license_mark);
        foodLicenseMark = rootView.findViewById(R.id.food_license_mark);

        idCardFrontMark.setImageResource(R.drawable.icon_uploaded);
        idCardBackMark.setImageResource(R.drawable.icon_uploaded);
        handheldIdCardMark.setImageResource(R.drawable.icon_uploaded);
        businessLicenseMark.setImageResource(R.drawable.icon_uploaded);
        foodLicenseMark.setImageResource(R.drawable.icon_uploaded);


        // Each slot is half the screen width minus 30dp, and its height a fixed fraction of that
        // width; e.g. a 1080px screen where 30dp is 90px gives (1080 - 90) / 2 = 495px wide and
        // (int)(495 * 0.5630252361297607) = 278px high.
        int imageWidth = (QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 30)) / 2;
        QMUIFrameLayout uploadIdentity1 = rootView.findViewById(R.id.upload_identity1);
        uploadIdentity1.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        uploadIdentity1.setOnClickListener(this);
        ViewGroup.LayoutParams ivAddTopLeft1LP = uploadIdentity1.getLayoutParams();
        ivAddTopLeft1LP.width = imageWidth;
        ivAddTopLeft1LP.height = (int) (imageWidth * 0.5630252361297607);

        // Each background image behind a slot gets the same width and height as that slot.
        ViewGroup.LayoutParams ividentityBG1LP = rootView.findViewById(R.id.identity_bg1).getLayoutParams();
        ividentityBG1LP.width = imageWidth;
        ividentityBG1LP.height = (int) (imageWidth * 0.5630252361297607);

        QMUIFrameLayout uploadInability = rootView.findViewById(R.id.upload_inability);
        uploadInability.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        uploadInability.setOnClickListener(this);
        ViewGroup.LayoutParams ivAddTopLeft2LP = uploadInability.getLayoutParams();
        ivAddTopLeft2LP.width = imageWidth;
        ivAddTopLeft2LP.height = (int) (imageWidth * 0.5630252361297607);

        ViewGroup.LayoutParams ividentityBG5LP = rootView.findViewById(R.id.identity_bg5).getLayoutParams();
        ividentityBG5LP.width = imageWidth;
        ividentityBG5LP.height = (int) (imageWidth * 0.5630252361297607);


        QMUIFrameLayout uploadIdentity2 = rootView.findViewById(R.id.upload_identity2);
        uploadIdentity2.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        ViewGroup.LayoutParams ivCupperLPeft1LP = uploadIdentity2.getLayoutParams();
        ivCupperLPeft1LP.width = imageWidth;
        ivCupperLPeft1LP.height = (int) (imageWidth * 0.5630252361297607);
        uploadIdentity2.setOnClickListener(this);

        ViewGroup.LayoutParams ividentityBG2LP = ((ImageView) rootView.findViewById(R.id.identity_bg2)).getLayoutParams();
        ividentityBG2LP.width = imageWidth;
        ividentityBG2LP.height = (int) (imageWidth * 0.5630252361297607);


        QMUIFrameLayout uploadBusinessLicense = rootView.findViewById(R.id.upload_business_license);
        uploadBusinessLicense.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        ViewGroup.LayoutParams ivNetLeft1LP = uploadBusinessLicense.getLayoutParams();
        ivNetLeft1LP.width = imageWidth;
        ivNetLeft1LP.height = (int) (imageWidth * 0.5630252361297607);
        uploadBusinessLicense.setOnClickListener(this);

        ViewGroup.LayoutParams ividentityBG3LP = rootView.findViewById(R.id.identity_bg3).getLayoutParams();
        ividentityBG3LP.width = imageWidth;
        ividentityBG3LP.height = (int) (imageWidth * 0.5630252361297607);


        QMUIFrameLayout uploadFoodLicense = rootView.findViewById(R.id.upload_food_license);
        uploadFoodLicense.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        ViewGroup.LayoutParams ivCuppeLPr1LP = uploadFoodLicense.getLayoutParams();
        ivCuppeLPr1LP.width = imageWidth;
        ivCuppeLPr1LP.height = (int) (imageWidth * 0.5630252361297607);
        uploadFoodLicense.setOnClickListener(this);


        ViewGroup.LayoutParams ividentityBG4LP = rootView.findViewById(R.id.identity_bg4).getLayoutParams();
        ividentityBG4LP.width = imageWidth;
        ividentityBG4LP.height = (int) (imageWidth * 0.5630252361297607);

        rootView.findViewById(R.id.submit_btn).setOnClickListener(this);

        // Built from the application instance and used only for the parts of each object key.
        ossUploader = new OssUploader(MyApplication.getInstance());
        RecyclerView rv = rootView.findViewById(R.id.rv_list);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setHasFixedSize(true);
        photoAdapter = new AddPhotoAdapter(getContext(), 9, R.drawable.item_grid_identity, 4);
        // The decoration is added only when none is present, so spacing is not stacked on a
        // RecyclerView that already has one.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 5), photoAdapter.getHeaderLayoutCount(), true, 1));
        }
        rv.setAdapter(photoAdapter);
        photoAdapter.setNewData(selectedMedia);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // minSize is the number of photos in the grid; a tap at exactly that position is
                // on the cell after the last photo.
                int minSize = photoAdapter.getData().size();
                switch (view.getId()) {
                    case R.id.iv_photo:
                        // Set before the position check, so any tap on a grid photo makes 6 the
                        // slot for the next finished upload.
                        photoType = 6;
                        if (minSize == position) {
                            // Opens the picker for up to 9 images with request code 989, passing
                            // the current selectedMedia.
                            PictureSelectUtils.openGallery(getActivity(), PictureMimeType.ofImage(), 9, 2, false, 1, 1, selectedMedia, 989);
                        }
                        break;
                    case R.id.iv_del:
                        // Removes the entry from the adapter's data and its recorded key, if any.
                        photoAdapter.getData().remove(position);
                        // uploadedPaths can be shorter than the adapter data while uploads are
                        // running, so a key is removed only when one exists at that index.
                        if (position < uploadedPaths.size()) {
                            uploadedPaths.remove(position);
                        }
                        photoAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // After this, the fields are the only copy of position, status and shopType.
        getArguments().clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A single-slot pick: the chosen image is uploaded and UploadSuccessTask stores its
            // key in the slot named by photoType.
            case PictureConfig.CHOOSE_REQUEST: {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia != null && localMedia.size() > 0) {
                    uploadPhotos(localMedia);
                }
                break;
            }
            case 989:
                // Only the fragment whose position equals the last event position handles a grid
                // result.
                if (eventPosition != position) {
                    return;
                }
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // The new selection replaces the grid and uploadedPaths is rebuilt from
                    // scratch: entries that are already OSS URLs get their key back from the URL,
                    // and local files are uploaded again in order.
                    uploadedPaths.clear();
                    selectedMedia.clear();
                    selectedMedia.addAll(selectList);
                    photoAdapter.setNewData(selectedMedia);
                    uploadPhotos(selectedMedia);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // 根据不同类型获取对应的输入数据
                if (position == 0) {
                    realName = realNameEdit.getText().toString().trim();
                    idNumber = idNumberEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtils.show("请输入真实的姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(idNumber)) {
                        ToastUtils.show("请输入身份证号");
                        return;
                    }
                    // The format check runs only after the empty check, so an empty number gets
                    // the input prompt rather than the format error.
                    if (!IdCardUtils.isValid(idNumber)) {
                        ToastUtils.show("身份证号有误");
                        return;
                    }
                    if (TextUtils.isEmpty(handheldIdCardUrl)) {
                        ToastUtils.show("请上传手持身份证照");
                        return;
                    }
                } else {
                    companyName = companyNameEdit.getText().toString().trim();
                    realName = legalPersonNameEdit.getText().toString().trim();
                    idNumber = legalIdNumberEdit.getText().toString().trim();
                    creditCode = creditCodeEdit.getText().toString().trim();
                    address = addressEdit.getText().toString().trim();

                    if (TextUtils.isEmpty(companyName)) {
                        ToastUtils.show("请输入企业（公司）名称");
                        return;
                    }
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtils.show("请输入企业（公司）法人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(idNumber)) {
                        ToastUtils.show("请输入企业（公司）法人身份证号");
                        return;
                    }
                    if (!IdCardUtils.isValid(idNumber)) {
                        ToastUtils.show("企业（公司）法人身份证号有误");
                        return;
                    }
                    if (TextUtils.isEmpty(creditCode)) {
                        ToastUtils.show("请输入统一社会信用代码");
                        return;
                    }
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.show("请输入公司注册地址");
                        return;
                    }
                    if (TextUtils.isEmpty(businessLicenseUrl)) {
                        ToastUtils.show("请上传营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(foodLicenseUrl)) {
                        ToastUtils.show("请上传食品经营许可证（或食品生产许可证）");
                        return;
                    }
                }

                // 公共验证
                if (TextUtils.isEmpty(idCardFrontUrl)) {
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(idCardBackUrl)) {
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }
                // At least one extra photo key is needed; grid photos whose upload has not
                // finished are not counted.
                if (uploadedPaths.size() == 0) {
                    ToastUtils.show("环境照至少上传一张照片");
                    return;
                }

                // The keys go to the server as one JSON array string, e.g. ["k1","k2"].
                String cpzzPic = new Gson().toJson(uploadedPaths);
                loadingDialog.show();
                // All fields are sent for every form; values the current form did not read keep
                // what showStoreApprove loaded or their initial empty string.
                presenter.submitStoreApply("" + displayNumber, PreferenceUtils.getUserId(), realName, idNumber,
                        idCardFrontUrl, idCardBackUrl, handheldIdCardUrl, companyName, creditCode, businessLicenseUrl, foodLicenseUrl, cpzzPic, address);
                break;
            case R.id.upload_inability:
                // 4 makes UploadSuccessTask fill the handheld ID slot.
                photoType = 4;
                // One image per pick, with request code CHOOSE_REQUEST. photoType records which
                // slot the result should fill.
                PictureSelectUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.upload_identity1:
                // 2 makes the next finished upload fill the ID front slot.
                photoType = 2;
                PictureSelectUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.upload_identity2:
                // 3 makes the next finished upload fill the ID back slot.
                photoType = 3;
                PictureSelectUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.upload_business_license:
                // 1 makes the next finished upload fill the business license slot.
                photoType = 1;
                PictureSelectUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.upload_food_license:
                // 5 makes the next finished upload fill the food license slot.
                photoType = 5;
                PictureSelectUtils.openGallery((Activity) getContext(), PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * Starts the chain at the current uploadIndex; the index is put back to 0 only when a chain
     * ends or fails.
     */
    private void uploadPhotos(List<LocalMedia> list) {
        uploadNextPhoto(list);

    }

    /**
     * Index of the next entry to upload in the current list; UploadSuccessTask advances it, and
     * the end of the list and UploadFailureTask reset it to 0.
     */
    int uploadIndex = 0;

    // 逐张上传，每张成功后由回调再次调用
    final void uploadNextPhoto(List<LocalMedia> list) {
        // An empty list only closes the loading dialog.
        if (list == null || list.size() == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return;
        }
        // After the last entry the index returns to 0 on the UI thread; for a list of 3 this is
        // the call made with uploadIndex 3.
        if (uploadIndex == list.size()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    uploadIndex = 0;
                     ToastUtils.show("图片上传成功");
                }
            });

            return;
        }
        final LocalMedia localMedia = list.get(uploadIndex);
        String path = localMedia.getPath();
        loadingDialog.show();
        // The tip shows progress, e.g. 上传中（2/3) while the second of three is uploading.
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + list.size() + ")");
        // Entries that are already remote URLs are not uploaded again; only those under the OSS
        // prefix have it cut off and the remaining key recorded, then the chain moves on at once
        // without a callback.
        if (path.startsWith("https") || path.startsWith("http")) {
            //oos图片先移除
            if (path.contains("https://media-store.example/")) {
                path = path.replace("https://media-store.example/", "");
                uploadedPaths.add(path);
            }
            uploadIndex++;
            uploadNextPhoto(list);
            return;
        }
        // Each upload gets a fresh key from the folder for ossUploader.shopType, the current time,
        // a random code and the file suffix.
        long timeMillis = ossUploader.getCurrentTime();
        int random = ossUploader.generateRandomCode();
        String folderName = ossUploader.getFolderName(ossUploader.shopType);
        String post = ossUploader.getImageSuffix(path);
        String objectKey = ossUploader.buildObjectKeyDup(folderName, timeMillis, random, post);


        // The compressed file is uploaded when the picker produced one.
        String localPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();

        PutObjectRequest putObjectRequest = new PutObjectRequest(OssUploader.bucketName, objectKey, localPath);
        // The upload runs asynchronously; the chain continues only from OssUploadCallback.
        MyApplication.ossClient.asyncPutObject(putObjectRequest, new OssUploadCallback(this, objectKey, list));
    }


    /**
     * Undoes the EventBus registration from initViews; the presenter is unsubscribed only if
     * initViews created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        EventBus.getDefault().unregister(this);


    }


    /**
     * Runs on the main thread for each MessageEvent; only the "even_store_approve_pos" type
     * updates eventPosition, which gates grid picker results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("even_store_approve_pos")) {
            eventPosition = event.getPosition();
        }
    }

/**
 * Bridges the OSS completion callback to the fragment: it keeps the key and list of one upload and
 * moves result handling onto the main thread.
 */
class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final StoreApproveFragment fragment;
    final String objectKey;
    final List list;

    OssUploadCallback(StoreApproveFragment fragment, String objectKey, List list) {
        this.fragment = fragment;
        this.objectKey = objectKey;
        this.list = list;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // With no attached activity nothing runs, so uploadIndex is not advanced and the chain
        // stops here.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // UploadSuccessTask changes views, so it is posted to the main looper.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Activity activity = fragment.getActivity();
        // The failure UI runs only while the fragment still has an activity.
        if (activity != null) {
            activity.runOnUiThread(new UploadFailureTask(this));
        }
        if (clientException != null) {
            // 客户端异常，如网络异常等
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务端异常
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }
}

/**
 * Closes the dialog and resets uploadIndex so the next pick starts from the first entry; keys
 * already stored by earlier uploads of the failed chain stay in place.
 */
class UploadFailureTask implements Runnable {
    final OssUploadCallback callback;

    UploadFailureTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.fragment.loadingDialog.dismiss();
        callback.fragment.uploadIndex = 0;
        ToastUtils.show("图片上传失败！");
    }
}

/**
 * Stores one finished upload's key in the slot named by photoType, loads its preview, then
 * continues the chain with the next entry.
 */
class UploadSuccessTask implements Runnable {
    final OssUploadCallback callback;

    UploadSuccessTask(OssUploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        ImageView targetImageView = null;
        switch (callback.fragment.photoType) {
            case 1:
                callback.fragment.businessLicenseUrl = callback.objectKey;
                targetImageView =callback.fragment. businessLicenseImage;
                callback.fragment.businessLicenseMark.setVisibility(View.VISIBLE);
                break;
            case 2:
                callback.fragment.idCardFrontUrl = callback.objectKey;
                targetImageView =callback.fragment. idCardFrontImage;
                callback.fragment.idCardFrontMark.setVisibility(View.VISIBLE);
                break;
            case 3:
                callback.fragment.idCardBackUrl = callback.objectKey;
                targetImageView = callback.fragment.idCardBackImage;
                callback.fragment.idCardBackMark.setVisibility(View.VISIBLE);
                break;
            case 4:
                callback.fragment.handheldIdCardUrl = callback.objectKey;
                targetImageView = callback.fragment.handheldIdCardImage;
                callback.fragment.handheldIdCardMark.setVisibility(View.VISIBLE);
                break;
            case 5:
                callback.fragment.foodLicenseUrl = callback.objectKey;
                targetImageView = callback.fragment.foodLicenseImage;
                callback.fragment.foodLicenseMark.setVisibility(View.VISIBLE);
                break;
            // Grid photos only add their key; targetImageView stays null, so no preview is loaded.
            case 6:
                callback.fragment.uploadedPaths.add(callback.objectKey);
                break;
        }

        if (targetImageView != null) {
            ImageLoader3.loadScaledImageWidth(callback.fragment.getContext(), UrlUtils.toOssUrl(callback.objectKey), targetImageView, QMUIDisplayHelper.dp2px(callback.fragment.getContext(), 100));
        }
        // Advancing before the call makes uploadNextPhoto take the next entry of the same list, or
        // end the chain after the last one.
        callback.fragment.uploadIndex++;
        callback.fragment.uploadNextPhoto(callback.list);
    }
}
}
