/*
 * Shows one user's profile and, when a shop is linked, that shop's details, in a read-only screen.
 * initData2 reads the extras "shopid", "shopNo" and "UserId", binds the views, and only then
 * decides what to show. A usable shop id reveals the shop section and fetches its settings with a
 * direct HTTP post; a non-empty user id is sent to UserDataPresenter, whose reply comes back
 * through onUserDataUpdated. That reply fills the profile fields and rebuilds the one-item media
 * list that the avatar click hands to the picture preview. The presenter is unsubscribed in
 * onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.ShopSettingDataModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.lorvenor.chapifa.presenter.UserDataPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.view.UserDataView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InformationMaterialActivity extends BaseActivity implements View.OnClickListener, UserDataView {

    private NiceImageView mIv_avatar;
    private String shopId;
    private String userId;
    private LinearLayout shop_ll;
    private TextView shop_type_tv;
    private TextView shop_description_tv;
    private TextView cert_tv;
    private TextView shop_name_tv;
    private LinearLayout mLl_order;
    /**
     * Starts empty and holds at most one entry after each successful update, so an avatar tap
     * before data arrives previews an empty list.
     */
    private List<LocalMedia> mMediaList = new ArrayList<>();
    private ImageView mImageView19;
    private TextView mNickname;
    private TextView mTv_sex;
    private TextView tv_username;
    private String shop_no;
    private UserDataPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_information_material;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Created before anything else because the request at the end of this method goes through
        // it, and onDestroy checks it for null.
        presenter = new UserDataPresenter(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        shopId = getIntent().getStringExtra("shopid");
        shop_no = getIntent().getStringExtra("shopNo");
        userId = getIntent().getStringExtra("UserId");
        // Views must be bound before the visibility checks below, which dereference shop_ll and
        // mLl_order.
        initViws();
        // A shop id of "0" counts as absent, the same as null or empty: the section is hidden and
        // no shop request is sent.
        if (shopId != null && !shopId.equals("") && !shopId.equals("0")) {
            shop_ll.setVisibility(View.VISIBLE);
            getOtherShopMessage();
        } else {
            shop_ll.setVisibility(View.GONE);
        }

        // The order entry is hidden when the current user has no shop id of their own (0) or is
        // viewing their own profile. For example, a stored shop id of 5, an extra "7" and a stored
        // user id "9" show it.
        if (UserPrefs.getShopId() == 0 || (userId != null && userId.equals(UserPrefs.getUserId()))) {
            mLl_order.setVisibility(View.GONE);
        } else {
            mLl_order.setVisibility(View.VISIBLE);
        }

        // A null or empty user id sends no request, so the profile views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(userId)) {
            presenter.updateUserData(userId);
        }
    }

    /**
     * Only onUserDataUpdated fills this screen; the other UserDataView callbacks do nothing here.
     */
    @Override
    public void showSettings(SettingModel settings) {

    }

    @Override
    public void showUserData(MeUserDataModel userData) {

    }

    @Override
    public void showUserShopData(UserShopDataModel userShopData) {

    }

    @Override
    public void showUserHome(HomeModel userHome) {

    }

    @Override
    public void onUserDataUpdated(BaseResponse<upDateUserDataModel> userData) {
        // A non-zero code shows the server message and leaves every view unchanged.
        if (userData.getCode() != 0) {
            ToastUtils.show(userData.getMsg());
            return;
        }
        upDateUserDataModel data = userData.getData();
        if (data == null)
            return;
        mNickname.setText(data.getUser_model().getNickname());
        tv_username.setText(data.getUser_model().getUser_name());
        // Clearing before the add keeps exactly one item, the latest avatar, for the preview.
        mMediaList.clear();
        String headUrl = data.getUser_model().getHead_Url();
        LocalMedia media = new LocalMedia();
        // The preview gets the path converted by UrlUtils.toOssUrl, while the load below passes
        // the raw headUrl with a fixed base.
        media.setPath(UrlUtils.toOssUrl(headUrl));
        mMediaList.add(media);
        // Falls back to the img_me_touxiang drawable as a placeholder.
        ImageLoader2.loadImageWithPlaceholder(InformationMaterialActivity.this, mImageView19, "https://images.example/", headUrl, ImageLoader2.DEFAULT_OPTIONS, R.drawable.img_me_touxiang);
        String sex = data.getUser_model().getSex();
        // The constant-first equals never throws on a null sex. "1" and "2" get their own labels,
        // while "0", null and any other value share one label.
        if ("1".equals(sex)) {
            mTv_sex.setText("男");
        } else if ("2".equals(sex)) {
            mTv_sex.setText("女");
        } else if ("0".equals(sex)) {
            mTv_sex.setText("保密");
        } else {
            mTv_sex.setText("保密");
        }
    }

    /**
     * Posts the shop id to SHOP_SETTING_DATA. onError is empty, so a failed request leaves the
     * shop views at their defaults.
     */
    private void getOtherShopMessage() {
        OkHttpUtils
                .post()
                .url(ApiUrls.SHOP_SETTING_DATA)
                .addParams("shopid", shopId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        // Parses the body with fastjson, and the views are filled only when the
                        // code is 0.
                        ShopSettingDataModel shopSetting = com.alibaba.fastjson.JSON.parseObject(response, ShopSettingDataModel.class);
                        if (shopSetting.getCode() == 0) {
                            ShopSettingDataModel.DataBean data = shopSetting.getData();
                            ShopSettingDataModel.DataBean.ShopBean shop = data.getShop();
                            int shopType = shop.getShopType();
                            // Appending "" turns the manage type and description into text for
                            // setText.
                            shop_type_tv.setText(shop.getManageType() + "");
                            shop_description_tv.setText(shop.getShopDescript() + "");
                            cert_tv.setText(data.getRenzheng());
                            shop_name_tv.setText(data.getShop().getShopName());
                            String shopPic = shop.getPicurl();
                            // The shop picture goes into mIv_avatar, not the user's avatar view
                            // mImageView19.
                            ImageLoader2.loadImage(InformationMaterialActivity.this, mIv_avatar, "https://images.example/", shopPic, ImageLoader2.DEFAULT_OPTIONS);
                        }
                    }
                });
    }

    /**
     * Registers the order row, the user avatar and the follow button with this activity, and
     * onClick tells them apart by view id.
     */
    private void initViws() {
        mLl_order = (LinearLayout) findViewById(R.id.ll_order);
        mLl_order.setOnClickListener(this);
        mImageView19 = (ImageView) findViewById(R.id.imageView19);
        mImageView19.setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);
        mTv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_username = (TextView) findViewById(R.id.tv_username);

        shop_ll = (LinearLayout) findViewById(R.id.shop_ll);

        shop_type_tv = (TextView) findViewById(R.id.shop_type_tv);
        shop_description_tv = (TextView) findViewById(R.id.shop_description_tv);
        cert_tv = (TextView) findViewById(R.id.cert_tv);
        shop_name_tv = (TextView) findViewById(R.id.shop_name_tv);
        mIv_avatar = (NiceImageView) findViewById(R.id.iv_avatar);
        mNickname = (TextView) findViewById(R.id.nickname);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order:
                Intent intent = new Intent(this, MyShopOrderActivity.class);
                // MyShopOrderActivity receives the profile's user id under the key "userid".
                intent.putExtra("userid", userId);
                startActivity(intent);
                break;
            case R.id.imageView19:
                // Drops rapid repeat taps, so two previews are not launched.
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Pairs the tapped avatar with the transition name "share_img" so the preview
                    // can animate from it.
                    Pair<View, String> pair = new Pair<>(v, "share_img");
                    intent = new Intent(this, PicturePreviewActivity.class);
                    // Position 0 is the only valid index, because the list never holds more than
                    // one item.
                    intent.putExtra("previewSelectList", (Serializable) mMediaList);
                    intent.putExtra("position", 0);
                    intent.putExtra("hasVideo", false);
                    intent.putExtra("isShowButton", false);
                    AppUtils2.startActivityWithSharedElements(this, intent, pair);
                }
                break;
            case R.id.tv_follow:
                intent = new Intent(this, ShopHomeActivity.class);
                // ShopHomeActivity is opened with the "shopNo" extra this screen received; it may
                // be null.
                intent.putExtra("shopNo", shop_no);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_black;
    }

    @Override
    protected String getTitle2() {
        return "信息资料";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed so its pending user-data request no longer calls back
        // after the screen is gone.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
