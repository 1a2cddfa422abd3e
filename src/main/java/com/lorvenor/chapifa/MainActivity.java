/*
 * Hosts the app's five main tabs in a pager driven by a bottom navigation bar, and reacts to
 * launch intents, deep links, clipboard text and EventBus messages by switching tabs or opening
 * dialogs. initData2 builds the fragment list before the pager and badge, then starts the update
 * check, picks the starting tab, asks for the new-user coupon, connects for a saved login and
 * handles the launch link. Two presenters are handed this activity and report back through the
 * RedPacketInfoView and CouponView callbacks. The coupon flow shows and closes a new-user coupon
 * dialog. A red-packet code found on the clipboard loads sender info and shows a red-packet
 * dialog, and opening that dialog leads to a share screen. currentTab, redPacketId and the lazily
 * built dialogs are the state these paths share.
 */
package com.lorvenor.chapifa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.presenter.CouponPresenter;
import com.lorvenor.chapifa.presenter.RedPacketPresenter;
import com.lorvenor.chapifa.view.CouponView;
import com.lorvenor.chapifa.view.RedPacketInfoView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.common.update.UpdateChecker;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DeviceUtils;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.LocationHelper;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.MessageCountManager;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.view.Redpacketanim.OnRedPacketDialogClickListener;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketEntity;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketViewHolder;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.home.HomeMainFragment;
import com.lorvenor.chapifa.home.video.VideoFragment;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.MeFragment;
import com.lorvenor.chapifa.me.RedPacketShare2Activity;
import com.lorvenor.chapifa.me.RedPacketShareActivity;
import com.lorvenor.chapifa.message.MessageFragment2;
import com.lorvenor.chapifa.shopcar.ShopFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters; the callbacks left empty are ones this screen takes no
 * action on.
 */
public class MainActivity extends BaseActivity implements RedPacketInfoView, CouponView {

    private Badge badge;
    private MessageFragment2 messageFragment;
    private MeFragment meFragment;
    /**
     * The page order here is the tab index used everywhere below: 0 home, 1 video, 2 message, 3
     * shop, 4 me. The bottom navigation cases and the badge bound to item 2 depend on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentTab = 0;//首页
    private NoScrollViewPager viewPager;
    private int launchType = 0;
    private BottomNavigationViewEx bottomNavigation;

    private String notificationTag = "通知mainactivity";
    private final String checkOpNoThrow = "checkOpNoThrow";
    private final String opPostNotification = "OP_POST_NOTIFICATION";
    private DialogBuilder notifyDialog;
    private HomeMainFragment homeFragment;
    private RedPacketPresenter redPacketPresenter;
    private CustomDialog couponDialog;
    private View redPacketView;
    /**
     * Written fully qualified because a different CustomDialog class is imported for the coupon
     * dialog. The red-packet dialog, its view and its holder are built together once in
     * showRedPacketDialog.
     */
    private com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog redPacketDialog;
    private RedPacketViewHolder redPacketViewHolder;
    /**
     * Set from the clipboard in onResume and sent with loadRedPackGroup when the red packet is
     * opened, so it refers to the most recently parsed code.
     */
    private String redPacketId;
    private CouponPresenter couponPresenter;
    private VideoFragment videoFragment;

    /**
     * Reads the shared fragments list directly, so initFragments must fill that list before the
     * adapter is set on the pager.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {


        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * True during the two-second window after a first back press; a delayed Handler message clears
     * it.
     */
    private boolean exitPressed;

    /**
     * 主界面双击返回退出
     */
    private void exitOnDoubleBack() {
        // A second press inside the window moves the task to the background instead of finishing
        // the activity, so the activity and its fragments are kept.
        if (exitPressed) {
            moveTaskToBack(false);
        } else {
            ToastUtils.show("再按一次返回退出" + AppUtils.getAppName(this));
            exitPressed = true;
            // The Handler binds to the calling thread's looper, here the main thread, so the reset
            // runs there. For example, presses at 0 ms and 1500 ms background the app, while a
            // second press at 2500 ms only shows the toast again.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    exitPressed = false;
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 2000);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Asks the coupon presenter whether a new-user coupon applies, and the answer arrives in
     * onMainCoupon. A null or empty id is sent as "0", so logged-out users are still queried.
     */
    private void syncUserId() {
        String userId = UserPrefs.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        couponPresenter.loadMainCoupon(userId);
    }

    /**
     * Recreates all five fragments; clear() keeps a second call from appending duplicate pages.
     */
    private void initFragments() {
        fragments.clear();
        homeFragment = HomeMainFragment.newInstance();
        videoFragment = VideoFragment.newInstance(0, 0, null, 0, false);
        messageFragment = MessageFragment2.newInstance(0);
        meFragment = new MeFragment();

        // When the message fragment reports a new message, the unread total from
        // MessageCountManager goes to the home fragment, the message fragment and the nav badge.
        // Because this uses badge, it relies on initViewPagerAndNav having run before any message
        // arrives.
        messageFragment.setMessageReceivedListener(new MessageFragment2.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived() {
                int totalCount = MessageCountManager.getInstance().getUnreadCount();
                // 同步更新 HomeFragment 和 Badge
                homeFragment.onTabChanged(totalCount);
                messageFragment.updateUnreadCount(totalCount);
                if (totalCount == 0) {
                    badge.hide(true);
                } else {
                    badge.hide(false);
                    badge.setBadgeNumber(totalCount);
                }
            }
        });
        ShopFragment shopFragment = new ShopFragment();
        fragments.add(homeFragment);
        fragments.add(videoFragment);
        fragments.add(messageFragment);
        fragments.add(shopFragment);
        fragments.add(meFragment);
    }

    private void initViewPagerAndNav() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewPager.setNeedScroll(false);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit of 5 covers all four other pages, so every tab fragment stays attached and keeps
        // its state across switches.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        bottomNavigation = (BottomNavigationViewEx) findViewById(R.id.bottom_nav_view);

        bottomNavigation.setIconSize(22, 22);
        bottomNavigation.setLargeTextSize(12);
        bottomNavigation.setSmallTextSize(11);
        bottomNavigation.enableAnimation(true);
        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(false);
        bottomNavigation.setTextVisibility(true);
        bottomNavigation.setIconVisibility(true);
        // Passing null removes tinting, so the menu icons keep their own colors.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every case plays the click sound, and all except me reset the status bar style.
                // The message, shop and me cases open LoginActivity instead of switching pages
                // when no user id is stored, but they still record currentTab. The method returns
                // true in every case, so the tapped item shows as selected.
                switch (item.getItemId()) {
                    case R.id.home: {
                        AppUtils2.playSuccessSound(MainActivity.this);
                        // Tapping home while it is already the current tab posts a scroll-to-top
                        // event instead of reselecting the page.
                        if (currentTab == 0) {
                            EventBus.getDefault().post(new MessageEvent("even_scroll_to_top"));
                        } else {
                            viewPager.setCurrentItem(0, false);
                        }
                        currentTab = 0;

                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(2131034112).fitsSystemWindows(true).init();

                    }
                    break;
                    case R.id.message:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(2131034112).fitsSystemWindows(true).init();
                        AppUtils2.playSuccessSound(MainActivity.this);
                        if ("".equals(UserPrefs.getUserId())) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            viewPager.setCurrentItem(2, false);
                        }
                        currentTab = 2;
                        break;
                    case R.id.shopcar:
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).statusBarColor(2131034112).fitsSystemWindows(true).init();
                        AppUtils2.playSuccessSound(MainActivity.this);
                        if ("".equals(UserPrefs.getUserId())) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            viewPager.setCurrentItem(3, false);
                        }
                        currentTab = 3;
                        break;
                    case R.id.me:
                        AppUtils2.playSuccessSound(MainActivity.this);
                        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            viewPager.setCurrentItem(4, false);
                        }
                        currentTab = 4;
                        break;
                    case R.id.movie: {
                        // The video tab turns the dark status bar font off and switches without a
                        // login check.
                        ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).statusBarColor(2131034112).fitsSystemWindows(true).init();
                        AppUtils2.playSuccessSound(MainActivity.this);
                        currentTab = 1;
                        viewPager.setCurrentItem(1, false);
                    }
                    break;

                }
                return true;
            }
        });
        // 动态生成红色圆点 Badge
        badge = new QBadgeView(this)
                .setGravityOffset(10, 2, true)
                .setBadgePadding(6, true)
                .setBadgeBackgroundColor(0xFFF02B2B)
                .setBadgeTextSize(10, true).bindTarget(bottomNavigation.getBottomNavigationItemView(2));
    }

    /**
     * The dialog is built once and reused. The title, amount and both listeners are set on every
     * call after show(), so a later call shows the new amount.
     */
    private void showNewUserCouponDialog(double amount) {

        if (couponDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this).view(R.layout.dialog_new_user_coupon_new)
                    .heightpx(-2).widthdp(300).cancelTouchout(false);
            couponDialog = new CustomDialog(builder, R.style.DialogFullscreen);
        }
        couponDialog.show();

        ((TextView) couponDialog.findViewById(R.id.dialog_title)).setText(String.format(getResources().getString(R.string.new_user_coupon), AppUtils.getAppName(this)));
        ((TextView) couponDialog.findViewById(R.id.coupon_money)).setText(AppUtils2.getUnifyPrice(amount));
        couponDialog.findViewById(R.id.coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtils.isActivityAlive(MainActivity.this)) {
                    couponDialog.dismiss();
                }
            }
        });

        // Claiming needs a logged-in user. The presenter's answer arrives in onCouponActionResult,
        // which closes this dialog on success.
        couponDialog.findViewById(R.id.dialog_coupon_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    return;
                }
                loadingDialog.show();
                couponPresenter.cancelCoupon(UserPrefs.getUserId());
            }
        });
    }

    /**
     * 请求通知权限
     */
    private void showNotificationPermissionDialog() {
        notifyDialog = new DialogBuilder(this);
        notifyDialog.setTitle("需要开启通知才能接收通知")
                .setLeftButtonText("以后再说")
                .setRightButtonText("立即设置")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        notifyDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        notifyDialog.dismiss();
                        openAppSettings(MainActivity.this);
                    }
                });
        notifyDialog.create().show();
    }

    /**
     * 处理通过链接打开时携带的参数
     */
    private void handleDeepLink(Intent intent) {
        // Only the text between the first and second '=' of the query is used. For example, the
        // query "id=42" passes "42" and "a=1&b=2" passes "1&b". A query with no '=' or nothing
        // after it is ignored.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String query = data.getQuery();
                if (query != null && query.contains("=")) {
                    String[] parts = query.split("=");
                    if (parts.length > 1) {
                        AppUtils2.handleSchemeParam(this, parts[1]);
                    }
                }
            }
        }
    }

    /**
     * The presenters are created and EventBus is registered before any step that can call back
     * into them. Fragments must exist before initViewPagerAndNav builds the adapter.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        redPacketPresenter = new RedPacketPresenter(this);
        couponPresenter=new CouponPresenter(this);
        EventBus.getDefault().register(this);
        LogUtils.logLongMessage("系统参数：", "手机厂商：" + DeviceUtils.getManufacturer() + "\n" +
                "手机型号：" + DeviceUtils.getModel() + "\n" +
                "手机当前系统语言：" + DeviceUtils.getLanguage() + "\n" +
                "Android系统版本号：" + DeviceUtils.getAndroidVersion());
        initFragments();
        initViewPagerAndNav();
        UpdateChecker updateChecker = new UpdateChecker(this, viewPager, false);
        updateChecker.checkUpdate();
        // Without a "type" extra the value is 1, which selects the first page and nav item. Types
        // 2 to 4 select pages 1 to 3, and any other value leaves the pager on its default page.
        launchType = getIntent().getIntExtra("type", 1);
        if (launchType == 1) {
            currentTab = 1;
            viewPager.setCurrentItem(0, false);
            bottomNavigation.setCurrentItem(0);
        } else if (launchType == 2) {
            currentTab = 2;
            viewPager.setCurrentItem(1, false);
            bottomNavigation.setCurrentItem(1);
        } else if (launchType == 3) {
            currentTab = 3;
            viewPager.setCurrentItem(2, false);
            bottomNavigation.setCurrentItem(2);
        } else if (launchType == 4) {
            currentTab = 4;
            viewPager.setCurrentItem(3, false);
            bottomNavigation.setCurrentItem(3);
        }
        syncUserId();
        // A saved login opens the chat connection here, as the login screens do after signing in.
        if (!TextUtils.isEmpty(UserPrefs.getUserId())) {
            new WebSocketConfig().connect("wss://chat.teahouse.example/ChatHub.ashx?user=" + UserPrefs.getUserId() + "_" + UserPrefs.getRandom() + "&noncestr=" + UserPrefs.getRandom());
        }
        // If notifications are off for the app, a dialog offers to open its settings page.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        if (!notification.areNotificationsEnabled()) {
            showNotificationPermissionDialog();
        }
        handleDeepLink(getIntent());
    }

    /**
     * A successful response shows the coupon dialog only when the new-user flag is set. An error
     * shows the server message and closes the dialog if it is still showing.
     */
    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> response) {
        if (response.getCode() == 0) {
            MainCouponModel mainCouponModel = response.getData();
            boolean isnewusercoupon = mainCouponModel.isIsgetnewusercoupon();
            double amount = mainCouponModel.getAmount();
            if (isnewusercoupon) {
                showNewUserCouponDialog(amount);
            }
        } else {
            ToastUtils.show(response.getMsg());
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
        }
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * A back press that reaches this method moves the app to the background rather than finishing
     * it.
     */
    @Override
    public void onBackPressed() {
        // 拦截返回按钮
        moveTaskToBack(false); // 将应用置于后台而不是退出
    }


    /**
     * Releases what the screen set up: it stops location updates, closes the WebSocket client held
     * by WebSocketManager if one exists, undoes the EventBus registration made in initData2, and
     * unsubscribes the coupon presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance(this).stopLocation();
        WebSocketClient webSocketClient = WebSocketManager.getClient();
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        EventBus.getDefault().unregister(this);
        if (couponPresenter != null) {
            couponPresenter.unsubscribe();
        }
    }

    /**
     * Consumes every back key press so it goes through the two-press exit; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 在双击退出模式下
            exitOnDoubleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * setIntent makes later getIntent calls see the new intent. The type default here is 0, so an
     * intent without that extra keeps the current tab. setSelectedItemId runs the navigation
     * listener, which performs the page switch, sound and login check.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        launchType = getIntent().getIntExtra("type", 0);
        if (launchType == 1) {
            currentTab = 1;
            bottomNavigation.setSelectedItemId(R.id.home);
        } else if (launchType == 2) {
            currentTab = 2;
            bottomNavigation.setSelectedItemId(R.id.movie);
        } else if (launchType == 3) {
            currentTab = 3;
            bottomNavigation.setSelectedItemId(R.id.message);
        } else if (launchType == 4) {
            currentTab = 3;
            bottomNavigation.setSelectedItemId(R.id.me);
        }
        handleDeepLink(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Context context = this;
        // 读取剪贴板内容
        String clipboardText = ClipboardUtils.getClipboardContent(context);
        // 处理 clipboardText 内容
        if (!TextUtils.isEmpty(clipboardText)) {
            // Only text that contains the red-packet link and an underscore is used. The second
            // '_'-separated piece becomes the id, so splitting "A_123_B" gives "123".
            if (clipboardText.contains(Constants.HBS_URL) && clipboardText.contains("_")) {
                String[] parts = clipboardText.split("_");
                if (parts.length > 1) {
                    redPacketId = parts[1];
                    redPacketPresenter.loadHbInfo(redPacketId);
                    // Clearing the clipboard keeps the same code from loading the red packet again
                    // on every later resume.
                    ClipboardUtils.copyToClipboard(this, "");
                }
            }
        }
    }

    /**
     * Both dialogs are dismissed when the screen stops, but only while UiUtils.isActivityAlive
     * reports the activity alive.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (UiUtils.isActivityAlive(this)) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            if (notifyDialog != null) {
                notifyDialog.dismiss();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 打开app的系统应用设置权限页面
     */
    public void openAppSettings(Activity activity) {
        // Opens the system app-details page for this package in a new task; a failure to start it
        // is only printed.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the red-packet dialog for a successful response with data. If the packet's user id
     * equals the logged-in user's id, nothing is shown, so a user's own packet does not pop up.
     */
    @Override
    public void showHbInfo(BaseResponse<HbInfoBean> response) {
        if (response.getCode() == 0) {
            HbInfoBean hbInfo = response.getData();
            if (hbInfo == null) {
                return;
            }
            String headimgurl = hbInfo.getHeadurl();
            String nickname = hbInfo.getNickname();
            String title1 = hbInfo.getTitle1();
            String title2 = hbInfo.getTitle2();
            String userId = hbInfo.getUserid();
            if (UserPrefs.getUserId().equals(userId)) {
                return;
            }
            // title1 is passed as the greeting and title2 as the amount text.
            showRedPacket(nickname, headimgurl, title1, title2);
        }
    }

    @Override
    public void showRedPacketInfo(BaseResponse<RedPacketInfoBean> response) {

    }

    /**
     * Expects the red-packet dialog to exist already, since it is dismissed below. On success with
     * data, this opens RedPacketShare2Activity carrying that data; on any error code, it opens
     * RedPacketShareActivity. Success with null data returns early and leaves the dialog open.
     */
    @Override
    public void showRedPackZuLi(BaseResponse<RedPackZuLiBean> response) {
        if (response.getCode() == 0) {
            RedPackZuLiBean data = response.getData();
            if (data == null) {
                return;
            }
            Intent intent = RedPacketShare2Activity.createIntent(MainActivity.this);
            intent.putExtra("data", data);
            startActivity(intent);
        } else {
            Intent intent = RedPacketShareActivity.createIntent(MainActivity.this);
            startActivity(intent);
        }
        redPacketDialog.dismiss();
        ToastUtils.show(response.getMsg());
    }

    /**
     * Closes the coupon dialog only on success; the server message is shown in either case.
     */
    @Override
    public void onCouponActionResult(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            if (couponDialog != null) {
                couponDialog.dismiss();
            }
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void showShareApply(BaseResponse<ShareApplyBean> response) {

    }

    @Override
    public void onRedPacketActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCouponOtherResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onUserCouponList(BaseResponse<List<UserCouponListBean>> response) {

    }

    @Override
    public void onRedPackActionDone(BaseResponse<BaseBean> response) {

    }

    /**
     * Runs on the main thread for every MessageEvent, and the event type picks the action. A null
     * type throws NullPointerException from the string switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "update_msg_count": // 同步 update HomeFragment 服务消息未读数量
                if (homeFragment != null)
                    homeFragment.setBadge(badge);
                break;
            case "update_main_msg_count":
                int count = event.getCount();
                if (count == 0) {
                    // A missing badge ends the handling of this event, so the count is dropped.
                    if (badge == null) {
                        return;
                    }
                    badge.hide(true);
                } else {
                    if (badge == null) {
                        return;
                    }
                    badge.hide(false);
                    badge.setBadgeNumber(count);
                }
                break;
            case "skip_2_home":
                bottomNavigation.setCurrentItem(0);
                currentTab = 0;
                break;
            // Moves both the pager and the nav bar to the video page; currentTab is left unchanged
            // here.
            case "classify_set_select":
                viewPager.setCurrentItem(1, false);
                bottomNavigation.setCurrentItem(1);
                break;
            case "even_main_msg":
                currentTab = 2;
                viewPager.setCurrentItem(2, false);
                bottomNavigation.setCurrentItem(2);
                break;
            case "skip_2_message":
                bottomNavigation.setCurrentItem(2);
                currentTab = 2;
                break;
            case "skip_2_shopcar":
                bottomNavigation.setCurrentItem(3);
                break;
            case "skip_2_me":
                bottomNavigation.setCurrentItem(4);
                currentTab = 4;
                break;
            default:
                break;
        }
    }

    /**
     * The parameters are reordered for RedPacketEntity, whose constructor takes the amount before
     * the greeting.
     */
    public void showRedPacket(String senderName, String profileUrl, String greeting, String amount) {
        RedPacketEntity redPacketEntity = new RedPacketEntity(senderName, profileUrl, amount, greeting);
        showRedPacketDialog(redPacketEntity);
    }

    /**
     * The view, holder and dialog are created together on first use and then reused; the data and
     * click listener are replaced on every call. The dialog is set not cancelable, so it closes
     * through onCloseClick or in showRedPackZuLi.
     */
    public void showRedPacketDialog(RedPacketEntity data) {
        if (redPacketView == null) {
            redPacketView = View.inflate(this, R.layout.layout_red_packet, null);
            redPacketViewHolder = new RedPacketViewHolder(this, redPacketView);
            redPacketDialog = new com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog(this, redPacketView, R.style.RedPackageDialog);
            redPacketDialog.setCancelable(false);
        }
        redPacketViewHolder.setData(data);
        redPacketViewHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
            @Override
            public void onOpenClick() {
                String userId = UserPrefs.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    return;
                }
                // Opening needs a logged-in user and uses the redPacketId set by the last
                // clipboard parse in onResume.
                redPacketPresenter.loadRedPackGroup(userId, redPacketId);
            }

            @Override
            public void onCloseClick() {
                redPacketDialog.dismiss();
            }
        });
        redPacketDialog.show();
    }
}
