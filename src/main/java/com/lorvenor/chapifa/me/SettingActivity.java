/*
 * Settings screen: it shows the stored nickname and user name, the avatar from the "headurl"
 * extra, and the current cache size. Each row opens another screen or runs an action, such as an
 * update check, clearing the cache, or logging out through a bottom popup. The names are read
 * again in onResume and after a profile edit, because other screens change them in preferences.
 * Logging out clears every stored user and shop value, disconnects the WebSocket, opens the login
 * screen and finishes this one.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.update.UpdateChecker;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.CacheUtils;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    private ConfigurablePopupWindow popupDialog;
    private LinearLayout rootLayout;
    private QMUIRadiusImageView avatarImage;
    private String headUrl = "";
    private TextView nicknameText;
    private TextView userNameText;
    private TextView cacheSizeText;
    /**
     * A default that the value from CacheUtils replaces; it is never written to the view by
     * itself.
     */
    private String cacheSize = "0.2M";

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.icon_black_left_arrow;
    }

    @Override
    protected String getTitle2() {
        return "设置";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        headUrl = getIntent().getStringExtra("headurl");
        initViews();
        try {
            // If reading the size throws, the exception is only logged and the cache-size view
            // keeps its layout text.
            cacheSize = CacheUtils.getTotalCacheSize(this);
            cacheSizeText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {

        TextView versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText("关于" + AppUtils.getAppName(this));
        findViewById(R.id.rl_update).setOnClickListener(this);
        findViewById(R.id.tv_join).setOnClickListener(this);
        findViewById(R.id.edit_user_data).setOnClickListener(this);
        QMUIRoundButton button = findViewById(R.id.btn_exit);
        button.setChangeAlphaWhenPress(true);
        button.setOnClickListener(this);
        findViewById(R.id.tv_user_safety).setOnClickListener(this);
        findViewById(R.id.tv_address_manage).setOnClickListener(this);
        findViewById(R.id.tv_clear_cache).setOnClickListener(this);
        findViewById(R.id.tv_about_us).setOnClickListener(this);
        findViewById(R.id.tv_suggest).setOnClickListener(this);
        avatarImage = (QMUIRadiusImageView) findViewById(R.id.img_avatar);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        nicknameText = (TextView) findViewById(R.id.tv_user_younickname);
        userNameText = (TextView) findViewById(R.id.user_name);
        cacheSizeText = (TextView) findViewById(R.id.tv_cache_num);
        // userNameText shows the nickname, and nicknameText shows the user name with a "会员名:"
        // prefix; the same pairing is repeated in onResume and onActivityResult.
        userNameText.setText(PreferenceUtils.getNickName());
        nicknameText.setText("会员名:" + PreferenceUtils.getUserName());
        ImageLoader2.loadOssImage(this, avatarImage, "https://media-bucket.example/", headUrl, ImageLoader2.SIZE_100, R.mipmap.img_avatar_tmp);
        findViewById(R.id.rl_switch_account).setOnClickListener(this);
        findViewById(R.id.tv_recommend).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                showDialog(rootLayout);
                break;
            case R.id.rl_switch_account:
                startActivity(SwitchAccountActivity.newIntent(this));
                break;
            case R.id.edit_user_data:
                Intent intent = new Intent(SettingActivity.this, UserDataActivity.class);
                // Request code 1 is the one onActivityResult checks when the profile screen
                // returns with result code 2.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_user_safety:
                Intent safeintent = new Intent(SettingActivity.this, UserSafetyActivity.class);
                startActivity(safeintent);
                break;
            case R.id.tv_about_us:
                Intent about = new Intent(SettingActivity.this, AuoutUsActivity.class);
                startActivity(about);
                break;
            case R.id.tv_address_manage:
                Intent us = new Intent(SettingActivity.this, AddressActivity.class);
                startActivity(us);
                break;
            case R.id.tv_join:
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            case R.id.rl_update:
                //检查更新
                UpdateChecker updateChecker = new UpdateChecker(this, rootLayout, true);
                updateChecker.checkUpdate();
                break;
            case R.id.tv_clear_cache:
                //确定是否清除缓存页面
                showClearDialog();
                break;
            case R.id.tv_suggest:
                //意见反馈
                startActivity(MyFeedBackActivity.createIntent(this));
                break;
            case R.id.tv_recommend:
                //推荐
                startActivity(RecommendManagerActivity.createIntent(this));
                break;
        }
    }

    private void showClearDialog() {
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("确定清除缓存？")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        // The label is set to "0M" before the clearing runs, and the size is not
                        // read again afterwards.
                        cacheSizeText.setText("0M");
                        ToastUtils2.show(SettingActivity.this, "清除缓存");
                        // Clears the app cache through CacheUtils, then the image loader's disk
                        // cache and then its memory cache.
                        CacheUtils.clearCache(SettingActivity.this);
                        ImageLoader3.clearDiskCache(SettingActivity.this);
                        ImageLoader3.clearMemoryCache(SettingActivity.this);
                    }
                });
        dialog.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads both names each time the screen returns to the front, so edits made on other
        // screens show up.
        userNameText.setText(PreferenceUtils.getNickName());
        nicknameText.setText("会员名:" + PreferenceUtils.getUserName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a return from the profile screen (request 1) with result 2 updates the views,
        // loading the avatar from the returned "imgurl" extra.
        if (requestCode == 1 && resultCode == 2) {
            Intent i = getIntent();
            String imgurl = intent.getStringExtra("imgurl");
            userNameText.setText(PreferenceUtils.getNickName());
            nicknameText.setText("会员名:" + PreferenceUtils.getUserName());
            ImageLoader2.loadSizedImage(this, avatarImage, "https://media-bucket.example/", imgurl, ImageLoader2.SIZE_100);
        }
    }

    /**
     * Builds a new full-width popup on every call and shows it at the bottom of the given view,
     * dimming the window behind it to half opacity.
     */
    public void showDialog(View v) {
        popupDialog = new ConfigurablePopupWindow.Builder(this)
                .setLayoutRes(R.layout.popup_dialog)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setBackgroundAlpha(0.5f)
                .setViewListener(new ConfigurablePopupWindow.ViewInitListener() {
                    @Override
                    public void onViewInit(View view, int layoutRes) {
                        // In this layout tv_sure only closes the popup, while tv_cancel carries
                        // out the logout.
                        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消按钮
                                popupDialog.dismiss();
                            }
                        });
                        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //确定按钮
                                PreferenceUtils.setShopId(0);
                                PreferenceUtils.setUserId("");
                                MobclickAgent.onProfileSignOff();
                                PreferenceUtils.setCanUpdateUsername(false);
                                MobclickAgent.onProfileSignOff();
                                PreferenceUtils.setUserRank("");
                                PreferenceUtils.setUserHeadUrl("");
                                PreferenceUtils.setMobilePhone("");
                                PreferenceUtils.setUserName("");
                                PreferenceUtils.setNickName("");
                                PreferenceUtils.setToken("");
                                PreferenceUtils.setShopNo("");
                                PreferenceUtils.setShopName("");
                                PreferenceUtils.setShopImg("");
                                ToastUtils2.show(SettingActivity.this, "退出成功");
                                popupDialog.dismiss();
                                // Disconnects only if a WebSocketManager instance exists, and does
                                // so before the login screen is opened.
                                if (WebSocketManager.getInstance() != null) {
                                    WebSocketManager.getInstance().disconnect();
                                }
                                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                // Finishes this screen so that the back button from login does not
                                // return to the settings of the old account.
                                finish();
                            }
                        });
                    }
                })
                .setFocusable(true)
                .build();
        popupDialog.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
