/*
 * Displays a shop's public profile, ratings and contact details from a shop record passed as JSON
 * in the data intent extra. From it the user can follow the shop, open its website, dial its
 * phone, chat with its owner, view its business card or go to its home screen. initData2 reads
 * shopNo, and initViews binds views and click listeners. initData then parses the record, copies
 * ids, URL and phone into fields and fills the UI. onClick routes each button using those fields;
 * following goes through attemptFollow and then addFavorite, which posts to the server and updates
 * isFavorite on success.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopMsgDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺印象
 */
public class StoreImageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView vipBadgeView;
    private ImageView depositBadgeView;
    private ImageView verifiedBadgeView;
    private TextView followButton;
    private NiceImageView logoView;
    private Star starRating;
    private TextView shopNameTopView;
    private TextView shopNameView;
    private TextView fansView;
    private TextView introStarView;
    private TextView buyerStarView;
    private TextView logicStarView;
    private View introStarBar;
    private View introStarGap;
    private View buyerStarBar;
    private View buyerStarGap;
    private View logicStarBar;
    private View logicStarGap;
    private TextView praiseRateView;
    private TextView mobileView;
    private TextView regionView;
    private TextView depositView;
    private TextView createDateView;

    private QuickMenuPopup loadingHelper;
    private ShopMsgDataModel.DataBean shopData;

    /**
     * shopNo comes from the intent and is forwarded to the chat and shop home screens.
     */
    private String shopNo;
    /**
     * shopUrl, shopId, shopUserId and shopMobile are copied from shopData in initData and read by
     * onClick. An empty shopMobile makes the phone button do nothing, and a shopUserId of 0 blocks
     * chat.
     */
    private String shopUrl = "";
    private int shopUserId;
    private int shopId = 0;
    private String shopMobile = "";
    /**
     * Holds the followed state: set from is_fav_shop on load and set to true after a successful
     * follow request; nothing in this class sets it back to false.
     */
    private boolean isFavorite;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_store_image;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        shopNo = getIntent().getStringExtra("shopNo");
        initViews();
        initData();
        // Created after initData, which may already have called onBackPressed for a missing
        // record; onSecondaryImageClick checks it for null.
        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.popup_anchor), 1);
    }

    private void initViews() {

        // Add on Click Listeners
        findViewById(R.id.btn_url).setOnClickListener(this);
        findViewById(R.id.btn_mobile).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_auth).setOnClickListener(this);
        findViewById(R.id.btn_chat).setOnClickListener(this);
        findViewById(R.id.item_logo).setOnClickListener(this);
        // The logo and title both route to the shop home screen in onClick.
        findViewById(R.id.item_title).setOnClickListener(this);

        // Find Views
        vipBadgeView = (ImageView) findViewById(R.id.iv_vip);
        depositBadgeView = (ImageView) findViewById(R.id.iv_bao);
        verifiedBadgeView = (ImageView) findViewById(R.id.iv_rename);
        followButton = (TextView) findViewById(R.id.tv_add);
        introStarGap = findViewById(R.id.view_native_gap);
        introStarBar = findViewById(R.id.view_native_bar);
        buyerStarBar = findViewById(R.id.view_buyer_bar);
        buyerStarGap = findViewById(R.id.view_buyer_gap);
        logicStarBar = findViewById(R.id.view_logistics_bar);
        logicStarGap = findViewById(R.id.view_logistics_gap);
        praiseRateView = (TextView) findViewById(R.id.shop_praise_rate);
        fansView = (TextView) findViewById(R.id.shop_like_count);
        starRating = (Star) findViewById(R.id.shop_mark);
        logoView = (NiceImageView) findViewById(R.id.item_logo);
        shopNameTopView = (TextView) findViewById(R.id.item_title);
        introStarView = (TextView) findViewById(R.id.tv_native);
        buyerStarView = (TextView) findViewById(R.id.tv_buyer);
        logicStarView = (TextView) findViewById(R.id.tv_logistics);
        shopNameView = (TextView) findViewById(R.id.shop_store_name);
        mobileView = (TextView) findViewById(R.id.shop_store_mobile);
        regionView = (TextView) findViewById(R.id.shop_store_contacts);
        depositView = (TextView) findViewById(R.id.shop_store_address);
        createDateView = (TextView) findViewById(R.id.shop_store_desc);

        // Set text
        TextView emphasisView = (TextView) findViewById(R.id.tv_emphasis);
        // The note says ratings are assessed internally by the app over quality, logistics,
        // after-sales and more, and that more stars mean a better experience; the app name is
        // filled in at runtime.
        emphasisView.setText("由" + AppUtils.getAppName(this) + "内测评估，含品质、物流、售后等多项内容。星星越多体验越好。");

    }

    /**
     * Replaces the view's layout params with zero width, full parent height and the given weight,
     * so a bar and its gap split their shared space in proportion to their weights.
     */
    private void setStarWeight(View view, float weight) {
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        // fastjson returns null for a missing extra, which the next check catches.
        shopData = JSON.parseObject(data, ShopMsgDataModel.DataBean.class);

        // Return to the previous page if data is empty
        if (shopData == null) {
            ToastUtils.showToast("获取数据失败！");
            // The method returns right after onBackPressed, so no view is filled from a null
            // record.
            onBackPressed();
            return;
        }

        // Assign data
        {
            shopId = shopData.getShopid();
            shopUserId = shopData.getShopuserid();
            shopUrl = shopData.getUrl();
        }

        {
            // A null or empty logo becomes an empty string before toOssUrl, and the shop
            // placeholder drawable is handed to the loader.
            String logo = TextUtils.isEmpty(shopData.getLogo()) ? "" : shopData.getLogo();
            ImageLoader3.loadImageWithPlaceholder(this, UrlUtils.toOssUrl(logo), logoView, R.drawable.ic_placeholder_shop);
        }

        // Set Texts on to the UI
        starRating.setMark((float) shopData.getScore());
        shopNameTopView.setText(shopData.getShopname());
        shopNameView.setText(shopData.getShopname());
        fansView.setText("粉丝数 " + shopData.getFans());
        // The praise rate is score times 20, truncated to an int: a score of 4.66 gives 93.2 and
        // shows 93%, and 5.0 shows 100%.
        praiseRateView.setText("店铺好评率" + (int) (shopData.getScore() * 20.0) + "%");
        mobileView.setText(shopData.getMobile());
        shopMobile = shopData.getMobile();
        regionView.setText(shopData.getRegion());
        // Keeps only the first ten characters of the creation date, so the string must be at least
        // ten characters long.
        createDateView.setText(shopData.getCreateDate().substring(0, 10));

        // Set Deposit text and badge
        if (shopData.getMoney() > 0.0) {
            depositView.setText("已缴纳" + AppUtils2.formatPrice(shopData.getMoney()) + " 元保证金");
            depositBadgeView.setVisibility(View.VISIBLE);
        } else {
            depositView.setText("未缴纳保证金");
        }

        // Set follow state and text
        isFavorite = shopData.isIs_fav_shop();
        followButton.setText(isFavorite ? "已关注" : "关注");

        // Check if is VIP and show VIP badge
        if (shopData.getVIP() > 0) {
            vipBadgeView.setVisibility(View.VISIBLE);
        }

        // State 2 means the shop is verified
        if ("2".equals(shopData.getState().replaceAll(" ", ""))) {
            verifiedBadgeView.setVisibility(View.VISIBLE);
        }

        // Update the weights of the different rating bars to extend fill the space taken up
        setStarWeight(introStarBar, (float) shopData.getStar_intro());
        setStarWeight(introStarGap, (float) (5.0 - shopData.getStar_intro()));
        setStarWeight(buyerStarBar, (float) shopData.getStar_buyer());
        setStarWeight(buyerStarGap, (float) (5.0 - shopData.getStar_buyer()));
        setStarWeight(logicStarBar, (float) shopData.getStar_logic());
        setStarWeight(logicStarGap, (float) (5.0 - shopData.getStar_logic()));

        // Set the rating text
        introStarView.setText(AppUtils2.formatPrice(shopData.getStar_intro()));
        buyerStarView.setText(AppUtils2.formatPrice(shopData.getStar_buyer()));
        logicStarView.setText(AppUtils2.formatPrice(shopData.getStar_logic()));
    }

    @Override
    protected String getTitle2() {
        return "店铺印象";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    /**
     * Checks run in order: following one's own shop is refused first, by comparing shopId with the
     * signed-in user's shop id. An already-followed shop only gets a toast, and only otherwise is
     * a request sent.
     */
    public void attemptFollow() {
        if (shopId == UserPrefs.getShopId()) {
            ToastUtils2.showToast(StoreImageActivity.this, "不能关注自己店铺哦");
            return;
        }
        if (isFavorite) {
            ToastUtils2.showToast(StoreImageActivity.this, "店铺已关注哦");
        } else {
            addFavorite();
        }
    }

    private void addFavorite() {
        // Sends the signed-in user id and the shop id. On an error callback, a nonzero code or
        // unparseable JSON, nothing changes on screen and no message appears.
        OkHttpUtils
                .post()
                .url(ApiUrls.ADD_FAVORITE_SHOP)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", shopId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // On code 0 the flag and button text switch to followed, and a
                            // refresh_status_attention event carrying true is posted for EventBus
                            // subscribers.
                            if (code == 0) {
                                isFavorite = true;
                                followButton.setText("已关注");
                                MessageEvent event = new MessageEvent("refresh_status_attention");
                                event.setaBoolean(isFavorite);
                                EventBus.getDefault().post(event);
                                ToastUtils2.showToast(StoreImageActivity.this, "收藏成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_shop_back;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the call is placed only if the user
     * confirms there.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_url:   // 网址
                // Opens the web view screen with shopUrl exactly as loaded from the record.
                startActivity(new Intent(this, AboutUsWebViewActivity.class).putExtra("url", shopUrl));
                break;
            case R.id.btn_add: {  // Follow ("关注")
                // An empty user id means nobody is signed in, so the login screen opens instead of
                // a follow attempt.
                if (UserPrefs.getUserId().equals("")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                attemptFollow();
                break;
            }
            case R.id.btn_mobile: {  // Phone call
                // With no phone number in the record, the button does nothing.
                if ("".equals(shopMobile)) return;

                PermissionActivity.PermissionCallback callback = new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        dialPhone(shopMobile);
                    }
                };

                // ACTION_DIAL needs no permission, so the callback runs directly.
                callback.onGranted();
                break;
            }
            case R.id.btn_auth: {  // 店铺名片<Shop Card>
                Intent intent = new Intent(this, StoreCardActivity.class);
                // The whole record is serialised back to JSON under the same data key that
                // StoreCardActivity parses.
                String data = JSON.toJSONString(shopData);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
            }
            case R.id.item_logo:   // Enter the Shop
            case R.id.item_ll:
            case R.id.item_title: {
                // Opens the shop home screen with shopNo, then calls onBackPressed to leave this
                // profile screen.
                Intent intent = new Intent(StoreImageActivity.this, ShopHomeActivity.class);
                intent.putExtra("shopNo", shopNo);
                startActivity(intent);
                onBackPressed();
                break;
            }
            case R.id.btn_chat: {  // Start chat
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A shopUserId of 0 means the record gave no owner id, so chat does not start.
                if (shopUserId == 0) return;

                // The signed-in user id is parsed as an int and compared with the owner id, to
                // block chatting with oneself.
                if (shopUserId == Integer.valueOf(UserPrefs.getUserId())) {
                    ToastUtils2.showToast(this, "不能和自己聊天");
                    return;
                }
                // ChatActivity receives the ids as strings, type 1, and the owner's nickname and
                // avatar plus shopNo and the shop name.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("shopid", shopId + "");
                intent.putExtra("toUserId", shopUserId + "");
                intent.putExtra("type", "1");
                intent.putExtra("name", shopData.getNickname());
                intent.putExtra("head_img", shopData.getHead_url());
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("shopName", shopData.getShopname());
                startActivity(intent);
                break;
            }
        }
    }
}
