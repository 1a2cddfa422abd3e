/*
 * Shows the account page in a buyer layout or a seller layout, chosen by the status string "1" or
 * "2" kept in UserPrefs and by whether the stored shop id is zero. initViews creates four
 * presenters that answer through the view callbacks, bindViews looks up views and wires listeners,
 * and switchMode picks the first layout. onResume calls refreshUserState, and its profile answer
 * lands in showUserData. That method stores the shop id and, in seller status, requests shop data,
 * which showUserShopData turns into counters, menus and a status tip. Fields set by these
 * callbacks, such as shopNo, discount and shopMoney, are read later by click handlers.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.bean.LogoModel;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MarKetInfoBean;
import com.lorvenor.chapifa.bean.MeOrderItemBean;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.adapter.ActivityMenuAdapter;
import com.lorvenor.chapifa.common.adapter.LogisticsAdapter2;
import com.lorvenor.chapifa.common.adapter.MeActivityAdapter;
import com.lorvenor.chapifa.common.adapter.NoticeAdapter;
import com.lorvenor.chapifa.common.adapter.OrderItemAdapter;
import com.lorvenor.chapifa.common.adapter.ShopLogoAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.PushRouter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.AutoTextView;
import com.lorvenor.chapifa.common.view.MarketListDialogFragment;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog;
import com.lorvenor.chapifa.common.view.Redpacketanim.OnRedPacketDialogClickListener;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketEntity;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketViewHolder;
import com.lorvenor.chapifa.common.view.ShopToolPopWin;
import com.lorvenor.chapifa.common.view.VerticalScrollLayout;
import com.lorvenor.chapifa.home.CollectShopActivity;
import com.lorvenor.chapifa.home.live.LiveCoverActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.editnews.ArticleListActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.presenter.CouponPresenter;
import com.lorvenor.chapifa.presenter.HongBaoPresenter;
import com.lorvenor.chapifa.presenter.LogisticPresenter;
import com.lorvenor.chapifa.presenter.UserDataPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.view.CouponView;
import com.lorvenor.chapifa.view.LogisticsView;
import com.lorvenor.chapifa.view.RedPacketPayView;
import com.lorvenor.chapifa.view.UserDataView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for most views, as the scroll listener of the page and as the view of
 * all four presenters, so network results arrive through the interface callbacks further down
 * rather than as return values.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, ObservableScrollView.OnObservableScrollViewListener, LogisticsView, UserDataView, RedPacketPayView, CouponView {

    private ObservableScrollView scrollView;
    private ImageView headImage;
    private TextView nicknameText;
    private TextView nameText;
    private TextView favCountText;
    private TextView favShopCountText;
    private TextView zujiText;
    private TextView rankPointsText;
    private LinearLayout titleBar;
    private RecyclerView activityRecycler;
    private MeActivityAdapter activityAdapter;
    private VerticalScrollLayout logisticsScroll;
    private TextView shopSwitchText;
    private TextView buyerSwitchText;

    /**
     * Seller counters that are written only through setOrderCount, where the type numbers 1 to 13
     * each select one of these views; resetShopView sets each of them back to "0".
     */
    private TextView waitPayText;
    private TextView pintuanText;
    private TextView waitShipText;
    private TextView waitReceiveText;
    private TextView afterSaleText;
    private TextView waitCommentText;
    private TextView doneOrderText;
    private TextView todayOrderNumText;
    private TextView todayOrderAmountText;
    private TextView yesterdayOrderNumText;
    private TextView yesterdayOrderAmountText;
    private TextView allProductCountText;
    private TextView saleCountText;
    private LinearLayout noticeLayout;
    private RecyclerView shopToolRecycler;
    private RecyclerView promoRecycler;
    private RecyclerView adRecycler;
    private ShopLogoAdapter shopToolAdapter;
    private ShopLogoAdapter promoAdapter;
    private ShopLogoAdapter adAdapter;
    private TextView shopNameText;
    private TextView todayAmountText;
    private TextView totalAmountText;
    private TextView withdrawText;
    private ImageView logisticStarImage;
    private ImageView buyerStarImage;
    private ImageView introStarImage;
    private TextView logisticScoreText;
    private TextView serviceScoreText;
    private TextView shipScoreText;
    private LinearLayout buyerLayout;
    private VerticalScrollLayout noticeScroll;
    private LinearLayout sellerLayout;
    private LinearLayout tipLayout;
    private TextView tipText;
    private NoticeAdapter noticeAdapter;
    private ImageView avatarImage;
    private TextView openShopText;
    private TextView titleText;
    private TextView settingText;
    private TextView favShopCountText2;
    private LinearLayout tickerLayout;
    private AutoTextView noticeTicker;

    /**
     * Shop details copied from the latest showUserShopData response and read later by click
     * handlers: shopNo opens the shop page and discount goes to the promotion screens. shopUserId
     * starts at 0 and the name and picture start as empty strings, so a customer-service chat
     * opened before any shop data arrives carries "0" and empty values.
     */
    private String shopName;
    private double discount;
    private String shopNo;
    private int shopUserId = 0;
    private String shopUserName = "";
    private String shopUserPic = "";

    //下拉刷新
    private RefreshLayout refreshLayout;
    private ImageView libaoImage;
    /**
     * Ticker titles shared between showUserData, which replaces the list or sets it to null, and
     * tickRunnable, which reads it every five seconds. A null or empty list hides the ticker row
     * and makes the runnable skip its update.
     */
    private List<HomeModel.NoticelistBean.ListBean> tickerItems;
    private String tickerMoreUrl;

    //活动
    private QMUILinearLayout activityLayout;
    private TextView activityTitleText;
    private TextView activitySubtitleText;
    private ActivityMenuAdapter activityMenuAdapter;
    /**
     * Target of a tap on the activity area. showUserData sets it to the first menu entry's id, and
     * each tap on a menu entry overwrites it with that entry's id, so the area then opens the
     * entry tapped last.
     */
    private int activityId;
    private ImageView headerBgImage;
    private ImageView headerBgImage2;
    /**
     * Avatar path from the latest successful onUserDataUpdated, passed to SettingActivity under
     * "headurl"; it stays empty until that callback succeeds.
     */
    private String headUrl = "";
    private RecyclerView menuRecycler;
    private ShopLogoAdapter menuAdapter;

    /**
     * Stays true until lazyLoad runs. While it is true, showUserShopData only stores the tip
     * without showing it, and lazyLoad then shows it if the status is "2"; after that, each shop
     * response shows its tip at once.
     */
    private boolean firstLoad = true;
    private View redPacketView;
    private RedPacketViewHolder redPacketHolder;
    private CustomDialog redPacketDialog;
    private HongBaoPresenter redPacketPresenter;
    private String noticeMoreUrl;
    private UserDataPresenter mainPresenter;
    /**
     * Set by showUserHome on any non-null home response. While it is false, switchMode and
     * applyRoleMode request home data again when they enter buyer mode, whereas pull-to-refresh
     * requests it regardless of this flag.
     */
    private boolean homeLoaded = false;
    private CouponPresenter couponPresenter;
    /**
     * Copied from showUserData. Tapping the gift image asks for coupon details through
     * loadMainCoupon while this is false, and opens the full coupon list directly when it is true.
     */
    private boolean isNewUserCoupon;
    private double shopMoney;
    private String backgroundUrl;
    private String shopEndDate;
    private int shopVip;
    private LogisticPresenter shopPresenter;
    private LinearLayout logisticsLayout;
    private List<LastLogistBean> logisticsList;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. It carries only tickRunnable, which onDestroyView removes;
     * applyRoleMode posts its delayed load on a separate Handler.
     */
    private Handler handler = new Handler();
    private boolean isLive;
    private boolean hasLiveEntry = false;
    private String promoteUrl;
    private OrderItemAdapter orderAdapter;
    /**
     * Buyer order badges. bindViews adds five entries in a fixed order and showUserData writes
     * counts by index 0 to 4, so reordering the adds would put counts on the wrong badges.
     */
    List<MeOrderItemBean> userOrderItems = new ArrayList<>();
    /**
     * Five seller entries for the second order grid; their badge counts start at 0 and nothing in
     * this class changes them afterwards.
     */
    List<MeOrderItemBean> shopOrderItems = new ArrayList<>();
    private String username;
    private String userId;
    private String userPic;

    //走马灯公告轮播
    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself through handler before the empty check, so it keeps
            // polling every 5000 ms even while no ticker items exist, until onDestroyView removes
            // it. Titles assigned later by showUserData are then picked up without restarting it.
            handler.postDelayed(this, 5000L);
            // Covers both a null list, set by showUserData when the response has no notice
            // section, and an empty list from the server.
            if (tickerItems == null || tickerItems.size() == 0) {
                return;
            }
            noticeTicker.next();
            // The index is taken modulo the current size, so with three titles successive ticks
            // show titles 0, 1, 2, 0 and so on; when showUserData swaps in a shorter list and
            // resets the index to 0, the lookup stays in range.
            noticeTicker.setText(tickerItems.get(tickerIndex % tickerItems.size()).getTitle());
            tickerIndex++;
        }
    };
    /**
     * Position of the next ticker title. It grows by one per tick and is set back to 0 by each
     * profile response; the modulo in tickRunnable maps it onto whatever list is current.
     */
    private int tickerIndex;
    /**
     * Data for the three seller grids and the buyer menu. Each list is handed to its adapter's
     * constructor and later changed in place, followed by a notify call, and the click handlers
     * read item names by position from these same lists.
     */
    List<LogoModel> shopToolItems = new ArrayList<>();
    List<LogoModel> promoItems = new ArrayList<>();
    List<LogoModel> adItems = new ArrayList<>();
    List<LogoModel> userMenuItems = new ArrayList<>();
    private LogisticsAdapter2 logisticsAdapter;
    /**
     * Code of the tip last routed by showTopTip. The banner button in onClick acts only on 4 and
     * 5, the two codes that showTopTip displays as an inline banner instead of a dialog.
     */
    private int toptipCode;
    private FrameLayout rootLayout;
    private List<HomeModel.HomeztBean> activityList = new ArrayList<>();
    /**
     * Latest shop status tip; null means there is none, and showTopTip then hides the banner. The
     * paths that switch to seller mode set it to null themselves when the shop id is not positive.
     */
    private UserShopDataModel.ToptipBean toptip;
    private List<UserShopDataModel.NoticelistBean.ListBean> noticeList;
    /**
     * Both dialogs are built on first use and kept for reuse; each later show call fills their
     * texts and attaches new click listeners to the same views.
     */
    private com.lorvenor.chapifa.common.view.CustomDialog actionDialog;
    private com.lorvenor.chapifa.common.view.CustomDialog cashDialog;

    /**
     * Scroll offset at which the title bar becomes fully opaque; below it, the alpha grows in
     * proportion to the offset, as traced in the scroll callback.
     */
    private int scrollThreshold = 200;
    /**
     * Last vertical offset reported by the scroll view; a tap on the title bar scrolls back by
     * this amount.
     */
    private int scrollY;

    @Override
    protected int getLayoutRes() {
        return 2131362129;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // Presenters come before bindViews because its listeners and switchMode call
        // mainPresenter, and bindViews must finish before switchMode, because switchMode touches
        // the layouts, title bar and scrollers that bindViews looks up.
        shopPresenter = new LogisticPresenter(this);
        mainPresenter = new UserDataPresenter(this);
        redPacketPresenter = new HongBaoPresenter(this);
        couponPresenter = new CouponPresenter(this);
        bindViews(view);
        // Chooses the starting layout from the stored shop id alone and overwrites any saved
        // status: 0 gives buyer mode, any other value seller mode.
        switchMode(UserPrefs.getShopId());
    }

    /**
     * Rebuilds the three seller grids from fixed labels and icons. Each label is also the key that
     * the grid's click handler switches on, so a renamed label needs a matching case. Clearing
     * first keeps repeated calls, from bindViews and from showUserShopData when live streaming is
     * allowed, free of duplicates; it also removes any entry appended later, such as the live
     * entry.
     */
    public void initLogoLists() {
        //店铺工具
        shopToolItems.clear();
        shopToolItems.add(new LogoModel("发布商品", 2131166529));
        shopToolItems.add(new LogoModel("商品管理", 2131166509));
        shopToolItems.add(new LogoModel("订单管理", 2131166365));
        shopToolItems.add(new LogoModel("退款/售后", 2131166560));
        shopToolItems.add(new LogoModel("运费模板", 2131166626));
        shopToolItems.add(new LogoModel("优惠券", 2131166554));
        shopToolItems.add(new LogoModel("财务管理", 2131166332));
        shopToolItems.add(new LogoModel("店铺报表", 2131166243));
        shopToolItems.add(new LogoModel("好茶通", 2131166304));
        shopToolItems.add(new LogoModel("保证金", 2131166328));
        shopToolItems.add(new LogoModel("店铺头条", 2131166283));
        shopToolItems.add(new LogoModel("客服中心", 2131166525));
        shopToolItems.add(new LogoModel("评价管理", com.lorvenor.chapifa.R.drawable.img_wodepingjia));
        shopToolItems.add(new LogoModel("黑名单列表", com.lorvenor.chapifa.R.drawable.img_user_account));
        shopToolItems.add(new LogoModel("群发粉丝", com.lorvenor.chapifa.R.drawable.img_shop_marketing));
        // Needed because the list was changed in place; without it the grid keeps drawing its old
        // cells.
        shopToolAdapter.notifyDataSetChanged();

        //营销推广
        promoItems.clear();
        promoItems.add(new LogoModel("设置爆款", 2131166078));
        promoItems.add(new LogoModel("门店专供", 2131166553));
        promoItems.add(new LogoModel("超值精选", 2131166550));
        promoItems.add(new LogoModel("上传样品", 2131166530));
        promoItems.add(new LogoModel("限时特卖", 2131166247));
        promoItems.add(new LogoModel("发现好茶", 2131166144));
        promoItems.add(new LogoModel("伙拼爆款", 2131166270));
        promoItems.add(new LogoModel("拼团报名", com.lorvenor.chapifa.R.drawable.img_shop_product));
        promoItems.add(new LogoModel("商品报名", com.lorvenor.chapifa.R.drawable.img_user_integral));
        promoAdapter.notifyDataSetChanged();

        //产品推广
        adItems.clear();
        adItems.add(new LogoModel("轮播推广", 2131166643));
        adItems.add(new LogoModel("分类置顶", 2131166376));
        adItems.add(new LogoModel("搜索推广", 2131166292));
        adItems.add(new LogoModel("头条推广", 2131166153));
        adAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the buyer menu. The fifth entry depends on the stored shop id: "我要开店" when it is 0,
     * "管理店铺" otherwise, and both labels reach the same case in the menu click handler.
     * showUserData calls this after storing the latest shop id, so the label follows the server's
     * answer.
     */
    public void initUserMenu() {
        userMenuItems.clear();
        userMenuItems.add(new LogoModel("我的收藏", 2131166604));
        userMenuItems.add(new LogoModel("个人资料", 2131166381));
        userMenuItems.add(new LogoModel("收货地址", 2131166562));
        userMenuItems.add(new LogoModel("我的评价", 2131166603));
        //未开店显示我要开店
        if (UserPrefs.getShopId() == 0) {
            userMenuItems.add(new LogoModel("我要开店", 2131166499));
        } else {
            userMenuItems.add(new LogoModel("管理店铺", 2131166499));
        }
        userMenuItems.add(new LogoModel("我的优惠", 2131166588));
        userMenuItems.add(new LogoModel("玩赚积分", 2131166581));
        userMenuItems.add(new LogoModel("帐户安全", 2131166578));
        userMenuItems.add(new LogoModel("客服中心", 2131166579));
        // The adapter receives the same list it was built with, so this call serves to redraw the
        // menu after the list was refilled.
        menuAdapter.setNewData(userMenuItems);
    }

    /**
     * Looks up the views, builds the adapters and attaches listeners. Order matters here:
     * menuAdapter exists before initUserMenu and the three shop adapters before initLogoLists,
     * since both methods notify them. The refresh listener reads fields such as shopSwitchText
     * only when a refresh happens, after this method has returned.
     */
    private void bindViews(View view) {
        rootLayout = (FrameLayout) view.findViewById(2131231760);
        refreshLayout = (RefreshLayout) view.findViewById(2131232017);
        // Pull-to-refresh: with a shop it relabels the switch and asks for shop data, which
        // loadShopInfo sends only in seller status; without one it zeroes the headline amounts and
        // shows the user name and default avatar. With a user id it reloads profile, page data and
        // logistics, and home data is requested every time; showLoadingComplete ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (UserPrefs.getShopId() != 0) {
                    shopSwitchText.setText("切换卖家");
                    loadShopInfo();
                } else {
                    shopSwitchText.setText("我要开店");
                    todayAmountText.setText("0");
                    totalAmountText.setText("0");
                    shopNameText.setText(UserPrefs.getUserName());
                    ImageLoader3.loadImageWithResId(getContext(), "", avatarImage, 2131166384);
                }
                if (!TextUtils.isEmpty(UserPrefs.getUserId())) {
                    mainPresenter.updateUserData(UserPrefs.getUserId());
                    mainPresenter.loadMeUserData(UserPrefs.getUserId());
                    shopPresenter.loadLastLogists(UserPrefs.getUserId());
                }
                mainPresenter.loadHomeData();
            }
        });

        buyerLayout = (LinearLayout) view.findViewById(2131231840);
        shopSwitchText = (TextView) view.findViewById(2131232994);
        headImage = (ImageView) view.findViewById(2131231433);
        nicknameText = (TextView) view.findViewById(2131233016);
        nameText = (TextView) view.findViewById(2131233015);
        favCountText = (TextView) view.findViewById(2131233014);
        favShopCountText = (TextView) view.findViewById(2131232662);
        zujiText = (TextView) view.findViewById(2131232664);
        rankPointsText = (TextView) view.findViewById(2131232670);

        view.findViewById(2131231842).setOnClickListener(this);
        view.findViewById(2131230909).setOnClickListener(this);
        tickerLayout = (LinearLayout) view.findViewById(2131231843);
        noticeTicker = (AutoTextView) view.findViewById(2131230826);
        tickerLayout.setOnClickListener(this);
        // Starts the five-second ticker loop on the next pass of the handler's queue. bindViews
        // runs once per view creation and onDestroyView removes the runnable, so a recreated view
        // does not leave two loops running.
        handler.postDelayed(tickRunnable, 0L);
        view.findViewById(2131231768).setOnClickListener(this);
        view.findViewById(2131231674).setOnClickListener(this);

        headerBgImage = (ImageView) view.findViewById(2131231310);
        headerBgImage2 = (ImageView) view.findViewById(2131231311);

        view.findViewById(2131231816).setOnClickListener(this);
        view.findViewById(2131231817).setOnClickListener(this);
        //礼包图片按屏幕宽度等比缩放
        libaoImage = (ImageView) view.findViewById(2131231325);
        // The gift image spans the screen width minus 20 dp and keeps a 1023:218 ratio. If dp2px
        // gives 60 px on a 1080 px wide screen, the width is 1020 and the height is 1020 * 218 /
        // 1023 = 217 after integer division; multiplying before dividing avoids losing the
        // fraction early.
        int width = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext()) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 20);
        int height = width * 218 / 1023;
        ViewGroup.LayoutParams para = libaoImage.getLayoutParams();
        para.height = height;
        para.width = width;
        libaoImage.setOnClickListener(this);

        //买家
        ((QMUILinearLayout) view.findViewById(2131231830)).setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        RelativeLayout allLayout = (RelativeLayout) view.findViewById(2131231800);
        RelativeLayout liBaoLayout = (RelativeLayout) view.findViewById(2131231694);

        // Ids 1 to 5 are the keys of the click switch below, and the list order matches the
        // indexes that showUserData writes counts into.
        userOrderItems.add(new MeOrderItemBean(1, 2131166583, "待付款", 0));
        userOrderItems.add(new MeOrderItemBean(2, 2131166587, "待发货", 0));
        userOrderItems.add(new MeOrderItemBean(3, 2131166584, "待收货", 0));
        userOrderItems.add(new MeOrderItemBean(4, 2131166585, "待评价", 0));
        userOrderItems.add(new MeOrderItemBean(5, 2131166586, "退款/售后", 0));

        RecyclerView userOrderList = (RecyclerView) view.findViewById(2131232159);
        userOrderList.setHasFixedSize(true);
        userOrderList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        orderAdapter = new OrderItemAdapter(getContext());
        orderAdapter.setNewData(userOrderItems);
        userOrderList.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped entry's id to a tab of OrderActivity: id 1 opens position 1, 2
                // opens 3, 3 opens 4 and 4 opens 5; id 5 opens the after-sale screen with no
                // position.
                int id = orderAdapter.getData().get(position).getId();
                Intent intent = null;
                switch (id) {
                    case 1://待付款
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                        break;
                    case 2://待发货
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 3);
                        startActivity(intent);
                        break;
                    case 3://待收货
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 4);
                        startActivity(intent);
                        break;
                    case 4://待评价
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("position", 5);
                        startActivity(intent);
                        break;
                    case 5://退款
                        intent = new Intent(getActivity(), UserSaleActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

        //物流记录
        logisticsScroll = (VerticalScrollLayout) view.findViewById(com.lorvenor.chapifa.R.id.scroll_layout);
        logisticsAdapter = new LogisticsAdapter2();
        logisticsScroll.setAdapter(logisticsAdapter);
        logisticsLayout = (LinearLayout) view.findViewById(2131231788);
        logisticsAdapter.setOnItemClickListener(new LogisticsAdapter2.OnLogisticsClickListener() {
            @Override
            public void onItemClick(int position) {
                // logisticsList is the list handed to the adapter in onLogisticsList, so the
                // position indexes it directly; before any successful response it is null and the
                // tap is ignored.
                if (logisticsList == null) {
                    return;
                }
                LastLogistBean item = logisticsList.get(position);
                int orderId = item.getOrderid();
                Intent intent = new Intent(getContext(), LogisticsActivity.class);
                // The order id and the tracking code are turned into strings by appending an empty
                // string; the express code and name come from the item's info object.
                intent.putExtra("orderid", orderId + "");
                intent.putExtra("shipping", item.getInfo().getExpressCode());
                intent.putExtra("wuliu", item.getInfo().getExpressName());
                intent.putExtra("tracknum", item.getExpress().getLogisticCode() + "");
                intent.putExtra("addres", item.getAddress());
                intent.putExtra("isShowRecomment", true);
                startActivity(intent);
            }
        });

        //活动专场
        activityLayout = (QMUILinearLayout) view.findViewById(2131231618);
        activityLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        activityTitleText = (TextView) view.findViewById(2131232594);
        activitySubtitleText = (TextView) view.findViewById(2131232593);
        activityLayout.setOnClickListener(this);
        RecyclerView activityMenuRecycler = (RecyclerView) view.findViewById(2131232152);
        GridLayoutManager activityManager = new GridLayoutManager(getContext(), 5);
        activityMenuRecycler.setLayoutManager(activityManager);
        activityMenuRecycler.setHasFixedSize(true);
        activityMenuRecycler.setNestedScrollingEnabled(false);
        activityMenuAdapter = new ActivityMenuAdapter(getContext());
        activityMenuRecycler.setAdapter(activityMenuAdapter);
        activityMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped entry's activity id so that a later tap on the activity area
                // opens the same activity, and passes the entry's position to the target screen.
                activityId = activityMenuAdapter.getData().get(position).getActivityId();
                startActivity(ThematicActivitiesMainActivity.newIntent(getContext(), activityId, position, ""));
            }
        });

        activityRecycler = (RecyclerView) view.findViewById(2131232129);
        activityRecycler.setHasFixedSize(true);
        activityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        activityRecycler.setNestedScrollingEnabled(false);
        activityAdapter = new MeActivityAdapter(getContext());
        activityRecycler.setAdapter(activityAdapter);

        activityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.HomeztBean item = activityAdapter.getData().get(position);
                List<HomeModel.HomeztBean.ListBeanX> ztitem = item.getList();
                String url = "";
                // Picks the link by which child view was tapped. A picture whose index is past the
                // end of the item list leaves url empty, so tapping the third picture of an entry
                // with two items does nothing; the join button uses the entry's own link.
                switch (view.getId()) {
                    //第二张图
                    case com.lorvenor.chapifa.R.id.ivProductTwo:
                        if (ztitem != null && ztitem.size() > 1) {
                            url = ztitem.get(1).getUrl();
                        }
                        break;
                    //第一张图
                    case com.lorvenor.chapifa.R.id.ivProductOne:
                        if (ztitem != null && ztitem.size() > 0) {
                            url = ztitem.get(0).getUrl();
                        }
                        break;
                    //第三张图
                    case com.lorvenor.chapifa.R.id.ivProductThree:
                        if (ztitem != null && ztitem.size() > 2) {
                            url = ztitem.get(2).getUrl();
                        }
                        break;
                    //整个条目点击
                    case com.lorvenor.chapifa.R.id.tvJoin:
                        url = item.getUrl();
                        break;
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                AppUtils2.handleSchemeJump(getActivity(), url);
            }
        });

        //买家功能菜单
        menuRecycler = (RecyclerView) view.findViewById(2131233151);
        menuRecycler.setNestedScrollingEnabled(false);
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        menuAdapter = new ShopLogoAdapter(2131362528, userMenuItems, getActivity());
        menuRecycler.setAdapter(menuAdapter);
        initUserMenu();

        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The label at the tapped position selects the action, so these cases must match
                // the strings in initUserMenu exactly; a label without a case falls to default and
                // does nothing.
                String title = userMenuItems.get(position).getName();
                switch (title) {
                    case "红包":
                        startActivity(new Intent(getActivity(), HongBaoListActivity.class));
                        break;
                    case "个人资料":
                        startActivity(new Intent(getActivity(), UserDataActivity.class));
                        break;
                    case "分享有赏":
                        startActivity(InviteActivity.newIntent(getContext()));
                        break;
                    case "客服中心": {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("shopid", "0");
                        intent.putExtra("toUserId", userId);
                        intent.putExtra("type", "1");
                        intent.putExtra("name", username);
                        intent.putExtra("head_img", userPic);
                        intent.putExtra("shopNo", "");
                        intent.putExtra("shopName", "");
                        intent.putExtra("isService", true);
                        // Service type is 1 for a user without a shop and 2 for one with a shop;
                        // the chat target is the contact last stored by showUserData, which is
                        // null before that response.
                        intent.putExtra("serviceType", UserPrefs.getShopId() == 0 ? 1 : 2);
                        startActivity(intent);
                        break;
                    }
                    case "帐户安全":
                        startActivity(new Intent(getContext(), UserSafetyActivity.class));
                        break;
                    case "我的优惠":
                        startActivity(new Intent(getActivity(), UserCouponActivity.class));
                        break;
                    case "我的收藏":
                        startActivity(MyCollectionActivity.createIntent(getContext()));
                        break;
                    case "我的评价":
                        startActivity(new Intent(getActivity(), MyCommodotyActivity.class));
                        break;
                    case "我要开店":
                    case "管理店铺":
                        // Toggles the role. In buyer status with shop id 0 it offers to open a
                        // shop and stops; with a positive id it sets status "2" and asks for shop
                        // data, and with any other nonzero id it clears the tip and hides the
                        // banner. In seller status it just sets "1". applyRoleMode then redraws
                        // the page from the new status.
                        if (UserPrefs.getUserStatus().equals("1")) {
                            if (UserPrefs.getShopId() == 0) {
                                showOpenShopDialog();
                                return;
                            }
                            UserPrefs.setUserStatus("2");
                            if (UserPrefs.getShopId() > 0) {
                                loadShopInfo();
                            } else {
                                toptip = null;
                                showTopTip();
                            }
                        } else {
                            UserPrefs.setUserStatus("1");
                        }
                        applyRoleMode();
                        break;
                    case "收货地址":
                        startActivity(new Intent(getActivity(), AddressActivity.class));
                        break;
                    case "玩赚积分":
                        startActivity(PlayIntegralActivity.newIntent(getContext()));
                        break;
                    case "账户安全":
                        startActivity(new Intent(getActivity(), UserSafetyActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        shopSwitchText.setOnClickListener(this);
        allLayout.setOnClickListener(this);
        liBaoLayout.setOnClickListener(this);
        nameText.setOnClickListener(this);
        headImage.setOnClickListener(this);

        view.findViewById(2131231661).setOnClickListener(this);
        view.findViewById(2131231234).setOnClickListener(this);
        view.findViewById(2131231529).setOnClickListener(this);
        view.findViewById(2131231671).setOnClickListener(this);
        view.findViewById(2131231672).setOnClickListener(this);
        view.findViewById(2131231677).setOnClickListener(this);
        view.findViewById(2131231787).setOnClickListener(this);
        view.findViewById(2131231841).setOnClickListener(this);
        view.findViewById(2131231798).setOnClickListener(this);

        //店铺评分
        shipScoreText = (TextView) view.findViewById(2131232755);
        serviceScoreText = (TextView) view.findViewById(2131232757);
        logisticScoreText = (TextView) view.findViewById(2131232756);
        buyerStarImage = (ImageView) view.findViewById(2131231357);
        introStarImage = (ImageView) view.findViewById(2131231359);
        logisticStarImage = (ImageView) view.findViewById(2131231358);

        //卖家
        tipLayout = (LinearLayout) view.findViewById(2131231670);
        QMUIRoundButton tipButton = (QMUIRoundButton) view.findViewById(2131230888);
        tipText = (TextView) view.findViewById(2131232715);
        tipButton.setChangeAlphaWhenPress(true);
        tipButton.setOnClickListener(this);
        sellerLayout = (LinearLayout) view.findViewById(2131231792);
        buyerSwitchText = (TextView) view.findViewById(2131232995);
        avatarImage = (ImageView) view.findViewById(2131231406);
        avatarImage.setOnClickListener(this);
        shopNameText = (TextView) view.findViewById(2131232934);
        shopNameText.setOnClickListener(this);
        todayAmountText = (TextView) view.findViewById(2131232524);
        totalAmountText = (TextView) view.findViewById(2131232525);
        withdrawText = (TextView) view.findViewById(2131232738);
        waitPayText = (TextView) view.findViewById(2131232676);
        pintuanText = (TextView) view.findViewById(2131232667);
        waitShipText = (TextView) view.findViewById(2131232677);
        waitReceiveText = (TextView) view.findViewById(2131232671);
        afterSaleText = (TextView) view.findViewById(2131232668);
        waitCommentText = (TextView) view.findViewById(2131232675);
        doneOrderText = (TextView) view.findViewById(2131232663);
        todayOrderNumText = (TextView) view.findViewById(2131232674);
        todayOrderAmountText = (TextView) view.findViewById(2131232608);
        yesterdayOrderNumText = (TextView) view.findViewById(2131232679);
        yesterdayOrderAmountText = (TextView) view.findViewById(2131232609);
        saleCountText = (TextView) view.findViewById(2131232665);
        allProductCountText = (TextView) view.findViewById(2131232875);
        openShopText = (TextView) view.findViewById(2131233020);
        view.findViewById(2131231848).setOnClickListener(this);

        //公告
        noticeLayout = (LinearLayout) view.findViewById(2131231744);
        noticeScroll = (VerticalScrollLayout) view.findViewById(2131233184);
        noticeAdapter = new NoticeAdapter();
        noticeScroll.setAdapter(noticeAdapter);

        view.findViewById(2131232825).setOnClickListener(this);
        noticeAdapter.setOnItemClickListener(new NoticeAdapter.OnNoticeClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.isEmpty(noticeMoreUrl)) {
                    return;
                }
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", noticeMoreUrl));
            }
        });

        // Five seller entries with ids 1 to 5 for the second grid; their counts start at 0.
        shopOrderItems.add(new MeOrderItemBean(1, 2131166531, "店铺", 0));
        shopOrderItems.add(new MeOrderItemBean(2, 2131166543, "商品", 0));
        shopOrderItems.add(new MeOrderItemBean(3, 2131166541, "订单", 0));
        shopOrderItems.add(new MeOrderItemBean(4, 2131166537, "营销", 0));
        shopOrderItems.add(new MeOrderItemBean(5, 2131166527, "财务", 0));
        RecyclerView userOrderList2 = (RecyclerView) view.findViewById(2131232175);
        userOrderList2.setHasFixedSize(true);
        userOrderList2.setLayoutManager(new GridLayoutManager(getContext(), 5));
        OrderItemAdapter orderAdapter2 = new OrderItemAdapter(getContext());
        orderAdapter2.setNewData(shopOrderItems);
        userOrderList2.setAdapter(orderAdapter2);

        orderAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = orderAdapter.getData().get(position).getId();
                Intent intent = null;
                switch (id) {
                    case 1://店铺
                        intent = new Intent(getActivity(), ShopHomeActivity.class);
                        intent.putExtra("shopNo", shopNo);
                        startActivity(intent);
                        break;
                    case 2://商品
                        startActivity(new Intent(getActivity(), ShopManageActivity.class));
                        break;
                    case 3://订单
                        startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 0));
                        break;
                    // Opens a popup over rootLayout listing the product-promotion items on a
                    // translucent background, titled "产品推广" and given the discount from the last
                    // shop data.
                    case 4:
                        //营销弹窗
                        new ShopToolPopWin(getContext(), rootLayout, adItems, Color.parseColor("#90EFEDF0"), "产品推广", discount).show();
                        break;
                    case 5://财务
                        startActivity(new Intent(getActivity(), FinanceActivity.class));
                        break;
                }
            }
        });
        //店铺工具箱
        shopToolRecycler = (RecyclerView) view.findViewById(2131232233);
        shopToolRecycler.setNestedScrollingEnabled(false);
        shopToolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shopToolAdapter = new ShopLogoAdapter(2131362528, shopToolItems, getActivity());
        shopToolRecycler.setAdapter(shopToolAdapter);

        promoRecycler = (RecyclerView) view.findViewById(2131232181);
        promoRecycler.setNestedScrollingEnabled(false);
        promoRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        promoAdapter = new ShopLogoAdapter(2131362528, promoItems, getActivity());
        promoRecycler.setAdapter(promoAdapter);

        adRecycler = (RecyclerView) view.findViewById(2131232167);
        adRecycler.setNestedScrollingEnabled(false);
        adRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adAdapter = new ShopLogoAdapter(2131362528, adItems, getActivity());
        adRecycler.setAdapter(adAdapter);

        // Fills the three seller grids now that their adapters exist.
        initLogoLists();
        //店铺工具
        shopToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tool tap first requires a shop: with shop id 0 the open-shop dialog appears
                // and no tool starts.
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                // The label at the tapped position selects the screen, so these cases follow the
                // strings in initLogoLists; labels without a case do nothing.
                String name = shopToolItems.get(position).getName();
                switch (name) {
                    case "黑名单列表":
                        getActivity().startActivity(new Intent(getActivity(), BlackListActivity.class));
                        break;
                    case "优惠券":
                        getActivity().startActivity(new Intent(getActivity(), CouponManageActivity.class));
                        break;
                    case "保证金":
                        // Passes the deposit balance from the last shop data; it is 0.0 until
                        // showUserShopData has run.
                        getActivity().startActivity(new Intent(getActivity(), ShopUpgradeActivity.class).putExtra("money", shopMoney));
                        break;
                    case "好茶通":
                        startActivity(Store2UpgradeActivity.createIntent(getContext(), name, 1));
                        break;
                    case "退款/售后":
                        getActivity().startActivity(new Intent(getActivity(), SaleActivity.class));
                        break;
                    case "产品推广":
                        new ShopToolPopWin(getContext(), rootLayout, adItems, Color.parseColor("#90EFEDF0"), name, discount).show();
                        break;
                    case "发布商品":
                        getActivity().startActivity(new Intent(getActivity(), AddCommodityActivity.class));
                        break;
                    case "商品管理":
                        getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class));
                        break;
                    case "发货管理":
                        startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 3));
                        break;
                    case "客服中心": {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("shopid", "0");
                        // Chats with the shop contact stored by showUserShopData; before that
                        // response the id is "0" and the name and picture are empty.
                        intent.putExtra("toUserId", shopUserId + "");
                        intent.putExtra("type", "1");
                        intent.putExtra("name", shopUserName);
                        intent.putExtra("head_img", shopUserPic);
                        intent.putExtra("shopNo", "");
                        intent.putExtra("shopName", "");
                        intent.putExtra("isService", true);
                        intent.putExtra("serviceType", 2);
                        startActivity(intent);
                        break;
                    }
                    case "店铺升级":
                        startActivity(ShopVIPActivity.createIntent(getContext(), name, shopEndDate, shopVip));
                        break;
                    case "店铺头条":
                        startActivity(ArticleListActivity.newIntent(getContext()));
                        break;
                    case "店铺报表":
                        // The report link comes from the shop data; while it is null or empty the
                        // tap does nothing.
                        if (TextUtils.isEmpty(promoteUrl)) {
                            return;
                        }
                        startActivity(new Intent(getContext(), AboutUsWebViewActivity.class)
                                .putExtra("url", promoteUrl));
                        break;
                    case "店铺设置":
                        startActivity(new Intent(getActivity(), ShopSettingActivity.class));
                        break;
                    case "店铺轮播":
                        startActivity(ShopHomeBannerListActivity.createIntent(getContext()));
                        break;
                    case "活动报名":
                        new ShopToolPopWin(getContext(), rootLayout, promoItems, Color.parseColor("#90EFEDF0"), name, discount).show();
                        break;
                    // Posts the "skip_2_message" event on the default EventBus and returns; the
                    // page change is left to whichever subscriber handles that event.
                    case "消息管理":
                        //通知切换到消息页
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("skip_2_message"));
                        break;
                    case "群发粉丝":
                        getActivity().startActivity(new Intent(getActivity(), SendFansActivity.class));
                        break;
                    case "评价管理":
                        startActivity(CommentManagerActivity.newIntent(getContext()));
                        break;
                    case "订单管理":
                        startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 0));
                        break;
                    case "财务管理":
                        getActivity().startActivity(new Intent(getActivity(), FinanceActivity.class));
                        break;
                    case "运费模板":
                        getActivity().startActivity(new Intent(getActivity(), TemplateOfFreightActivity.class));
                        break;
                    case "银行卡管理":
                        getActivity().startActivity(new Intent(getActivity(), CardActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        //营销推广
        promoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same shop guard as the tool grid; without a shop no promotion screen opens.
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                String name = promoItems.get(position).getName();
                switch (name) {
                    case "上传样品":
                        // Four labels open the same registration screen, told apart by the label
                        // passed and a fixed integer argument.
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 11));
                        break;
                    case "伙拼爆款":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 4));
                        break;
                    case "分类置顶":
                        getActivity().startActivity(new Intent(getActivity(), ClassificationOfSetTopActivity.class));
                        break;
                    case "发布文章":
                        startActivity(ArticleListActivity.newIntent(getContext()));
                        break;
                    case "发现好茶":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 3));
                        break;
                    case "商品报名":
                        getActivity().startActivity(new Intent(getActivity(), ActivityPointsRegistrationActivity.class));
                        break;
                    case "头条推广":
                        startActivity(HeadLineListActivity.getStartIntent(getContext()));
                        break;
                    case "手机直播":
                        startActivity(LiveCoverActivity.newIntent(getContext()));
                        break;
                    case "手机茶店": {
                        // Lists installed app stores; with none found a toast says so, otherwise a
                        // dialog offers them for the package name passed here.
                        ArrayList<MarKetInfoBean> list = getMarketList(getContext());
                        if (list != null && list.size() > 0) {
                            MarketListDialogFragment.getInstance(list, "com.chadianwang.chashangcheng")
                                    .show(getChildFragmentManager(), "market_dialog");
                            break;
                        }
                        ToastUtils.show("应用市场不存在");
                        break;
                    }
                    case "拼团报名":
                        startActivity(GroupBookingActivity.createIntent(getContext()));
                        break;
                    case "搜索推广":
                        startActivity(BabyPromoteListActivity.newIntent(getContext()));
                        break;
                    case "设置爆款":
                        startActivity(ActivityHotActivity.createIntent(getContext()));
                        break;
                    case "超值精选":
                        startActivity(CommonRegistrationActivity.newIntent(getContext(), name, 9));
                        break;
                    case "轮播推广":
                        startActivity(HomeAdPromoteActivity.newIntent(getContext()));
                        break;
                    case "门店专供":
                        startActivity(ActivityStrictActivity.newIntent(getContext()));
                        break;
                    case "限时特卖":
                        // The discount from the last shop data travels under the "zhekou" key.
                        getActivity().startActivity(new Intent(getActivity(), ActivityProjectActivity.class).putExtra("zhekou", discount));
                        break;
                    default:
                        break;
                }
            }
        });

        //产品推广
        adAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same shop guard again; the four cases cover exactly the four labels put into
                // adItems by initLogoLists.
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                String name = adItems.get(position).getName();
                switch (name) {
                    case "分类置顶":
                        getActivity().startActivity(new Intent(getActivity(), ClassificationOfSetTopActivity.class));
                        break;
                    case "头条推广":
                        startActivity(HeadLineListActivity.getStartIntent(getContext()));
                        break;
                    case "搜索推广":
                        startActivity(BabyPromoteListActivity.newIntent(getContext()));
                        break;
                    case "轮播推广":
                        startActivity(HomeAdPromoteActivity.newIntent(getContext()));
                        break;
                }
            }
        });

        openShopText.setOnClickListener(this);
        buyerSwitchText.setOnClickListener(this);
        // Further clickable views; onClick tells them apart by id, so any id added here needs a
        // case there.
        view.findViewById(2131232238).setOnClickListener(this);
        view.findViewById(2131231330).setOnClickListener(this);
        settingText = (TextView) view.findViewById(2131232547);
        settingText.setOnClickListener(this);
        view.findViewById(2131231568).setOnClickListener(this);
        view.findViewById(2131231754).setOnClickListener(this);
        view.findViewById(2131231755).setOnClickListener(this);
        view.findViewById(2131231750).setOnClickListener(this);
        view.findViewById(2131231749).setOnClickListener(this);
        view.findViewById(2131231753).setOnClickListener(this);
        view.findViewById(2131231748).setOnClickListener(this);
        view.findViewById(2131231751).setOnClickListener(this);
        view.findViewById(2131231757).setOnClickListener(this);
        view.findViewById(2131231685).setOnClickListener(this);
        view.findViewById(2131231658).setOnClickListener(this);
        view.findViewById(2131231801).setOnClickListener(this);
        view.findViewById(2131231752).setOnClickListener(this);
        view.findViewById(2131231756).setOnClickListener(this);

        titleBar = (LinearLayout) view.findViewById(2131231471);
        titleText = (TextView) view.findViewById(2131232546);
        scrollView = (ObservableScrollView) view.findViewById(2131232287);
        // The page reports each scroll to onObservableScrollViewListener, which fades the title
        // bar in; tapping the title bar scrolls back to the top.
        scrollView.setOnObservableScrollViewListener(this);
        favShopCountText2 = (TextView) view.findViewById(2131232484);
        favShopCountText2.setOnClickListener(this);
        titleBar.setOnClickListener(this);
    }

    /**
     * Sets the starting role from the shop id, stores it as status "1" or "2", shows the matching
     * layout and resets the title bar to transparent and gone, so scrolling fades it in again.
     * Only the visible layout's vertical scroller keeps flipping. Unlike applyRoleMode it sets no
     * title text or status bar, and in buyer mode it requests home data only while none has
     * arrived.
     */
    private void switchMode(int shopId) {
        if (shopId == 0) {
            //买家
            UserPrefs.setUserStatus("1");
            showWithAnimation(buyerLayout);
            hideWithAnimation(sellerLayout);
            rootLayout.setBackgroundColor(getResources().getColor(2131034112));
            titleBar.setBackgroundResource(2131034112);
            titleBar.setAlpha(0.0F);
            titleBar.setVisibility(View.GONE);
            setRefreshHeaderColor(2131034161);
            logisticsScroll.startFlipping();
            noticeScroll.stopFlipping();
            if (!homeLoaded) {
                mainPresenter.loadHomeData();
            }
        } else {
            //卖家
            UserPrefs.setUserStatus("2");
            showWithAnimation(sellerLayout);
            hideWithAnimation(buyerLayout);
            rootLayout.setBackgroundColor(getResources().getColor(2131034112));
            titleBar.setBackgroundResource(2131166989);
            titleBar.setAlpha(0.0F);
            titleBar.setVisibility(View.GONE);
            setRefreshHeaderColor(2131034161);
            logisticsScroll.stopFlipping();
            noticeScroll.startFlipping();
        }
    }

    /**
     * Puts the seller area back into the no-shop state: the switch invites the user to open a
     * shop, amounts read "0" or "¥0", the shop name becomes the user name, and the thirteen
     * counters read "0". The formats mirror showUserShopData, which writes the same views with
     * real values.
     */
    private void resetShopView() {
        shopSwitchText.setText("我要开店");
        todayAmountText.setText("0");
        totalAmountText.setText("¥0");
        withdrawText.setText("¥0");
        favShopCountText2.setVisibility(View.GONE);
        shopNameText.setText(UserPrefs.getUserName());

        ImageLoader3.loadImageWithResId(getContext(), "", avatarImage, 2131166384);

        setOrderCount(1, "0");
        setOrderCount(2, "0");
        setOrderCount(3, "0");
        setOrderCount(4, "0");
        setOrderCount(5, "0");
        setOrderCount(6, "0");
        setOrderCount(7, "0");
        setOrderCount(8, "0");
        setOrderCount(9, "0");
        setOrderCount(10, "0");
        setOrderCount(11, "0");
        setOrderCount(12, "0");
        setOrderCount(13, "0");
    }

    /**
     * Builds a new classic refresh header on each call, with the given accent color and an
     * update-time label, and installs it in place of the previous header.
     */
    private void setRefreshHeaderColor(int colorRes) {
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(colorRes));
        refreshLayout.setRefreshHeader(header);
    }

    /**
     * 刷新状态
     */
    private void refreshUserState() {
        // Runs on each resume. It reloads settings without condition, profile data when a user id
        // exists, and logistics only in buyer status. It then restarts the scroller that belongs
        // to the current status, which onPause stopped, and sets the title text and colors. Shop
        // data is not requested here; it follows from showUserData.
        mainPresenter.loadSettings();
        if (!TextUtils.isEmpty(UserPrefs.getUserId())) {
            mainPresenter.updateUserData(UserPrefs.getUserId());
            mainPresenter.loadMeUserData(UserPrefs.getUserId());
        }
        if (!TextUtils.isEmpty(UserPrefs.getUserId()) &&
                UserPrefs.getUserStatus().equals("1")) {
            shopPresenter.loadLastLogists(UserPrefs.getUserId());
        }
        if (logisticsScroll != null &&
                UserPrefs.getUserStatus().equals("1")) {
            logisticsScroll.startFlipping();
        }
        if (noticeScroll != null && UserPrefs.getUserStatus().equals("2")) {
            noticeScroll.startFlipping();
        }

        //身份指定
        if (UserPrefs.getUserStatus().equals("1")) {
            // In buyer status the title shows the nickname or nothing, whereas applyRoleMode falls
            // back to the user name.
            titleText.setText(TextUtils.isEmpty(UserPrefs.getNickName()) ? "" : UserPrefs.getNickName());
            titleText.setTextColor(getResources().getColor(2131034159));
            settingText.setTextColor(getResources().getColor(2131034159));
        } else {
            titleText.setText(TextUtils.isEmpty(UserPrefs.getShopName()) ? UserPrefs.getUserName() : UserPrefs.getShopName());
            titleText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
            settingText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
        }
    }

    /**
     * Requests shop data only for a logged-in user in seller status. A caller in buyer status gets
     * no request, so showUserData finding a shop while the status is "1" leaves the seller
     * counters untouched until the user switches roles.
     */
    private void loadShopInfo() {
        if (!TextUtils.isEmpty(UserPrefs.getUserId()) &&
                UserPrefs.getUserStatus().equals("2")) {
            mainPresenter.loadUserShop(UserPrefs.getUserId());
        }
    }

    /**
     * Copies six feature flags from the settings response into UserPrefs; a null response returns
     * early and the previously stored flags stay as they were.
     */
    @Override
    public void showSettings(SettingModel obj) {
        //处理未登录问题
        if (obj == null) {
            return;
        }
        boolean buyerSale = obj.isBuysale();
        boolean navigationEnabled = obj.isDaohang();
        boolean isjianding = obj.isJianding();
        boolean lahei = obj.isLahei();
        boolean qunfa = obj.isQunfa();
        boolean isShowHot = obj.isShowhits();

        UserPrefs.setBuySale(buyerSale);
        UserPrefs.setNavigationEnabled(navigationEnabled);
        UserPrefs.setJianding(isjianding);
        UserPrefs.setLahei(lahei);
        UserPrefs.setQunfa(qunfa);
        UserPrefs.setShowHits(isShowHot);
    }

    /**
     * The server message is toasted whatever the code, so a failed claim leaves the coupon dialog
     * open with the reason shown.
     */
    @Override
    public void onCouponActionResult(BaseResponse<BaseBean> obj) {
        if (obj.getCode() == 0) {
            if (cashDialog != null) {
                cashDialog.dismiss();
            }
        }
        ToastUtils2.show(getContext(), obj.getMsg());
    }

    @Override
    public void showRedPagePay(RedPagePayBean obj) {
    }

    /**
     * Result of opening the red packet. On code 0 it plays the notification sound, closes the
     * dialog and opens the details screen with the amount; the payload must then be a Double,
     * because the cast throws for any other type. Any other code toasts the message and also
     * closes the dialog.
     */
    @Override
    public void onRedPacketResult(BaseResponse<Object> obj) {
        if (obj.getCode() == 0) {
            PushRouter.playNotificationSound(getContext(), "cashrevised");
            redPacketDialog.dismiss();
            startActivity(new Intent(getContext(), HongBaoDetailsActivity.class).putExtra("price", (Double) obj.getData()));
        } else {
            ToastUtils.show(obj.getMsg());
            redPacketDialog.dismiss();
        }
    }

    @Override
    public void onUserCouponList(BaseResponse<List<UserCouponListBean>> obj) {

    }

    @Override
    public void onCouponOtherResult(BaseResponse<BaseBean> obj) {

    }

    @Override
    public void showHongBaoList(HongBaoListBean obj) {

    }

    /**
     * Profile header refresh: on code 0 with data it sets the nickname, loads the avatar through
     * the storage URL helper and keeps the raw path in headUrl for the settings screen. A null
     * payload is ignored and other codes toast the message.
     */
    @Override
    public void onUserDataUpdated(BaseResponse<upDateUserDataModel> obj) {
        if (obj.getCode() == 0) {
            upDateUserDataModel data = obj.getData();
            if (data == null) {
                return;
            }
            String headImgUrl = data.getUser_model().getHead_Url();
            nicknameText.setText(data.getUser_model().getNickname());
            headUrl = headImgUrl;
            ImageLoader3.loadImageWithResId(getContext(), UrlUtils.toOssUrl(headImgUrl), headImage, 2131166384);
        } else {
            ToastUtils.show(obj.getMsg());
        }
    }

    @Override
    public void showUserHome(HomeModel obj) {
        if (obj == null) {
            return;
        }
        // Marked as loaded even when the list is empty, so later role switches stop requesting
        // home data after one response.
        homeLoaded = true;
        HomeModel.MsBean zbmodel = obj.getMs();
        List<HomeModel.HomeztBean> activitylist = obj.getHomezt();
        // activityList is cleared and refilled rather than replaced, and the adapter receives this
        // same list; an empty or missing list only hides the view.
        activityList.clear();
        if (activitylist == null || activitylist.size() <= 0) {
            activityRecycler.setVisibility(View.GONE);
        } else {
            activityList.addAll(activitylist);
            activityRecycler.setVisibility(View.VISIBLE);
            // When the response has its ms section, each entry is stamped with the response's
            // current time and that section's end time before display; without the section, the
            // entries keep whatever those fields held.
            if (zbmodel != null) {
                for (int i = 0; i < activityList.size(); i++) {
                    HomeModel.HomeztBean zztModel = activityList.get(i);
                    zztModel.setDatenow(obj.getDatenow());
                    zztModel.setEndTime(zbmodel.getEndTime());
                }
            }
            activityAdapter.setNewData(activityList);
        }
    }

    @Override
    public void showUserData(MeUserDataModel obj) {
        if (obj == null) {
            return;
        }
        // Only a non-null about link overwrites the stored one.
        String aboutUrl = obj.getAbout_url();
        if (aboutUrl != null) {
            UserPrefs.setAboutUrl(aboutUrl);
        }
        backgroundUrl = obj.getBackgroundUrl();
        // The same background picture is loaded into both header images; backgroundUrl, kept
        // separately, is the link that onClick opens for its header-background case.
        ImageLoader3.loadImageAdjustBounds(getContext(), UrlUtils.toOssUrl(obj.getBackgroundPicurl()), headerBgImage);
        ImageLoader3.loadImageAdjustBounds(getContext(), UrlUtils.toOssUrl(obj.getBackgroundPicurl()), headerBgImage2);
        // Counts are turned into text by appending an empty string, so a count of 0 shows as "0".
        favCountText.setText(obj.getFav_count() + "");
        favShopCountText.setText(obj.getFav_shop_count() + "");
        zujiText.setText(obj.getZuji() + "");
        rankPointsText.setText(obj.getRank_points() + "");

        //买家订单角标
        userOrderItems.get(0).setMsgCount(obj.getWait_pay());
        // Indexes 0 to 4 must match the order of userOrderItems built in bindViews;
        // notifyDataSetChanged redraws the badges after these in-place updates.
        userOrderItems.get(1).setMsgCount(obj.getWait_shipping());
        userOrderItems.get(2).setMsgCount(obj.getWait_recive());
        userOrderItems.get(3).setMsgCount(obj.getWait_comment());
        userOrderItems.get(4).setMsgCount(obj.getAftersale());
        orderAdapter.notifyDataSetChanged();

        username = obj.getUsername();
        userId = obj.getUserid();
        userPic = obj.getUserpicurl();

        nameText.setText(TextUtils.isEmpty(username) ? "" : username);
        // The customer-service contact goes into UserPrefs as well as into the fields used by this
        // fragment's chat buttons.
        UserPrefs.setCustomerUserId(userId);
        UserPrefs.setCustomerName(username);
        UserPrefs.setCustomerPic(userPic);
        UserPrefs.setShareUrl(obj.getSharereg_url());
        isNewUserCoupon = obj.isIsgetnewusercoupon();
        if (obj.isShowlibao()) {//显示礼包
            libaoImage.setVisibility(View.VISIBLE);
            ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toOssUrl(obj.getLibaopic()), libaoImage);
        } else {
            libaoImage.setVisibility(View.GONE);
        }

        // The shop id comes from the shop section; a missing section or id 0 resets the seller
        // area. The id is saved after loadShopInfo, which does not read it, and before
        // initUserMenu, which does, so the menu label reflects this response.
        MeUserDataModel.ShopBean tjshop = obj.getShop();
        if (tjshop != null) {
            int shopId = tjshop.getShopId();
            if (shopId != 0) {
                shopSwitchText.setText("切换卖家");
                loadShopInfo();
            } else {
                //没有开店，重置所有值为0
                resetShopView();
            }
            UserPrefs.setShopId(shopId);
        } else {
            //没有开店，重置所有值为0
            resetShopView();
        }

        initUserMenu();

        //活动专区
        List<MeUserDataModel.MenuBean> menulist = obj.getMenu();
        MeUserDataModel.Act act = obj.getAct();
        // A missing or empty menu hides the activity area. Otherwise the titles come from act when
        // present, the first entry's id becomes the area's default target, and the background
        // loads asynchronously.
        if (menulist == null || menulist.size() <= 0) {
            activityLayout.setVisibility(View.GONE);
        } else {
            String activitybgpic = obj.getActivitybgpic();
            activityLayout.setVisibility(View.VISIBLE);
            if (act != null) {
                String mainTitle = act.getActivityname();
                String subTitle = act.getAppAcTitle();
                activityTitleText.setText(TextUtils.isEmpty(mainTitle) ? "" : mainTitle);
                activitySubtitleText.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
            }
            activityId = menulist.get(0).getActivityId();
            activityMenuAdapter.setNewData(menulist);
            //加载活动背景图
            com.bumptech.glide.Glide.with(getContext())
                    .asDrawable()
                    .load(UrlUtils.toOssUrl(activitybgpic))
                    .into(new SimpleTarget<Drawable>() {
                        // If the background fails to load, a plain color from resources is used
                        // instead; on success the loaded drawable becomes the layout background.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            activityLayout.setBackgroundColor(getContext().getResources().getColor(2131034112));
                        }

                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            activityLayout.setBackground(resource);
                        }
                    });
        }

        //走马灯公告
        tickerIndex = 0;
        // The ticker starts again from the first title for each profile response, and the running
        // tickRunnable picks up the new list on its next tick, at most five seconds later.
        MeUserDataModel.NoticelistBean tickerModel = obj.getNoticelist();
        tickerMoreUrl = tickerModel == null ? null : tickerModel.getMore_url();
        tickerItems = tickerModel == null ? null : tickerModel.getList();
        if (tickerItems == null || tickerItems.size() <= 0) {
            tickerLayout.setVisibility(View.GONE);
        } else {
            tickerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserShopData(UserShopDataModel obj) {
        if (obj == null) {
            return;
        }
        // Shop contact for the customer-service chats opened from the tool grid and from onClick.
        shopUserName = obj.getUsername();
        shopUserId = obj.getUserid();
        shopUserPic = obj.getUserpicurl();

        favShopCountText2.setVisibility(View.GONE);
        // The shop fields are read from getShop() without a null check, so a non-null response
        // must carry its shop section.
        shopEndDate = obj.getShop().getEndDate();
        shopMoney = obj.getShop().getMoney();
        shopVip = obj.getShop().getVIP();
        shopNo = obj.getShop().getShopNo();
        isLive = obj.isIslive();
        promoteUrl = obj.getTj_url();//店铺报表
        discount = obj.getZhekou();
        // Keeps the live entry in the promotion grid in line with isLive. When live streaming is
        // allowed, initLogoLists rebuilds all three grids first, then the entry is appended unless
        // the list or hasLiveEntry shows that it is already there. When it is not allowed, the
        // first entry named "手机直播" is removed, and break ends the loop right after the removal, so
        // the for-each iterator does not continue over the changed list.
        if (isLive) {
            initLogoLists();//直播需要刷新
            for (LogoModel model : promoItems) {
                if (model.getName().equals("手机直播")) {
                    hasLiveEntry = true;
                    break;
                }
            }
            //有直播权限时显示手机直播入口
            if (!hasLiveEntry) {
                promoItems.add(new LogoModel("手机直播", 2131166178));
                promoAdapter.notifyDataSetChanged();
            }
        } else {
            for (LogoModel model : promoItems) {
                if (model.getName().equals("手机直播")) {
                    promoItems.remove(promoItems.indexOf(model));
                    promoAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Amounts go through formatPrice; the total and the withdrawable money get a "¥" prefix,
        // while today's amount does not.
        todayAmountText.setText("" + AppUtils2.formatPrice(obj.getToday_orderamount()));
        totalAmountText.setText("¥" + AppUtils2.formatPrice(obj.getTotal_orderamount()));
        withdrawText.setText("¥" + AppUtils2.formatPrice(obj.getTixianmoney()));
        // Each type number selects a view in setOrderCount; the amounts for types 8 and 10 are
        // formatted, and the counts are appended as plain numbers.
        setOrderCount(1, "" + obj.getWait_pay());
        setOrderCount(2, "" + obj.getWait_shipping());
        setOrderCount(3, "" + obj.getWait_recive());
        setOrderCount(4, "" + obj.getAftersale());
        setOrderCount(5, "" + obj.getWait_comment());
        setOrderCount(6, "" + obj.getDone_order());
        setOrderCount(7, "" + obj.getToday_ordernum());
        setOrderCount(8, AppUtils2.formatPrice(obj.getToday_orderamount()));
        setOrderCount(9, "" + obj.getYestoday_ordernum());
        setOrderCount(10, AppUtils2.formatPrice(obj.getYestoday_orderamount()));
        setOrderCount(11, "" + obj.getSale_count());
        setOrderCount(12, "" + obj.getPintuan());
        setOrderCount(13, "" + obj.getAll_product_count());
        shopName = obj.getShop().getShopName();

        shopNameText.setText(shopName);
        String picurl = obj.getShop().getPicurl();
        UserPrefs.setShopName(shopName);
        UserPrefs.setShopNo(shopNo);
        UserPrefs.setShopImg(picurl);

        // Activity limits, tip texts and alert texts are stored in UserPrefs for other screens;
        // this fragment does not read them back.
        UserPrefs.setLimit(obj.getKebaoming());
        UserPrefs.setTips(obj.getAcitvitytips());
        UserPrefs.setYanxuanTips(obj.getYanxuan());
        UserPrefs.setYanxuanAlert(obj.getYanxuan_alert());
        UserPrefs.setBaokuan(obj.getBaokuan());
        UserPrefs.setBaokuanAlert(obj.getBaokuan_alert());
        UserPrefs.setJifenAlert(obj.getJifen_alert());
        UserPrefs.setJifen(obj.getJifen());
        UserPrefs.setHaocha(obj.getHaocha());
        UserPrefs.setPintuanTips(obj.getPintuantips());

        String mobile = obj.getShop().getMobile();
        // Stores the shop's mobile number, or the tel field when the mobile number is null or
        // empty.
        UserPrefs.setMobilePhone(TextUtils.isEmpty(mobile) ? obj.getShop().getTel() : mobile);

        ImageLoader3.loadImageWithResId(getContext(), UrlUtils.toOssUrl(picurl), avatarImage, 2131166384);

        // Notices are replaced only when the section exists. A missing section leaves the previous
        // notices and link as they were, while an empty list hides the notice row.
        UserShopDataModel.NoticelistBean model = obj.getNoticelist();
        if (model != null) {
            noticeMoreUrl = model.getMore_url();
            noticeList = model.getList();
            if (noticeList != null && noticeList.size() > 0) {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeAdapter.setData(getContext(), noticeList);
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
            UserPrefs.setStoreMoreUrl(noticeMoreUrl);
        }

        // Until lazyLoad has run, the tip is only stored; lazyLoad then shows it.
        toptip = obj.getToptip();
        if (!firstLoad) {
            showTopTip();
        }

        double starlogis = obj.getStar_logic();
        double starsale = obj.getStar_buyer();
        double starservice = obj.getStar_intro();

        double starlogisOld = obj.getStar_logic_old();
        double starsaleOld = obj.getStar_buyer_old();
        double starseOld = obj.getStar_intro_old();

        logisticScoreText.setText("物流" + starlogis);
        serviceScoreText.setText("服务" + starservice);
        shipScoreText.setText("发货" + starsale);

        // Each arrow compares the current score with the previous period's score through
        // setStarIcon.
        setStarIcon(logisticStarImage, starlogis, starlogisOld);
        setStarIcon(buyerStarImage, starsale, starsaleOld);
        setStarIcon(introStarImage, starservice, starseOld);
    }

    //评分不低于上期时显示上升图标，否则显示下降图标
    private void setStarIcon(ImageView imageView, double starnum, double starOld) {
        // With 4.8 against 4.8 the first icon is shown, and with 4.7 against 4.8 the second; the
        // doubles are compared directly, with no rounding.
        if (starnum >= starOld) {
            imageView.setImageResource(2131166577);
        } else {
            imageView.setImageResource(2131166369);
        }
    }

    /**
     * 店铺状态提示
     */
    private void showTopTip() {
        // Routes the stored tip by code: 1, 2, 3, 6, 7, 8 and 9 open the blocking action dialog, 4
        // and 5 show the inline banner with the tip text, and other codes do nothing. A null tip
        // hides the banner. The code is saved first so that the banner button in onClick knows
        // which action to take.
        if (toptip == null) {
            tipLayout.setVisibility(View.GONE);
            return;
        }
        String tips = toptip.getTips();
        int code = toptip.getCode();
        toptipCode = code;
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
                showAuthDialog(code, tips);
                break;
            case 4:
            case 5:
                tipLayout.setVisibility(View.VISIBLE);
                tipText.setText(tips);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the coupon dialog once and reuses it. Each call shows it, fills in the app-name line
     * and the formatted amount, and attaches new close and claim listeners; close dismisses the
     * dialog only while the activity is still alive.
     */
    private void showCouponDialog(double price) {
        //新人优惠券弹窗
        if (cashDialog == null) {
            com.lorvenor.chapifa.common.view.CustomDialog.Builder builder = new com.lorvenor.chapifa.common.view.CustomDialog.Builder(getContext())
                    .view(2131362413)
                    .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .widthdp(300)
                    .cancelTouchout(false);
            cashDialog = new com.lorvenor.chapifa.common.view.CustomDialog(builder, 2131689661);
        }
        cashDialog.show();
        TextView appText = (TextView) cashDialog.findViewById(2131232716);
        appText.setText(AppUtils.getAppName(getContext()) + "APP升级了，更多优惠活动，敬请期待");
        TextView priceText = (TextView) cashDialog.findViewById(2131232383);
        priceText.setText("" + AppUtils2.formatPrice(price));
        cashDialog.findViewById(2131232075).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtils.isActivityAlive(getActivity())) {
                    cashDialog.dismiss();
                }
            }
        });

        cashDialog.findViewById(2131231172).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user id the claim button opens login instead. Otherwise the result
                // arrives in onCouponActionResult, which closes this dialog only on code 0.
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                //领取优惠券
                loadingDialog.show();
                couponPresenter.cancelCoupon(UserPrefs.getUserId());
            }
        });
    }

    /**
     * Answer to the gift-image request made while isNewUserCoupon is false. On code 0 a true flag
     * opens the claim dialog with the amount and a false flag goes straight to the coupon list;
     * other codes toast the message. The data is read without a null check, so code 0 must come
     * with data.
     */
    @Override
    public void onMainCoupon(BaseResponse<MainCouponModel> obj) {
        if (obj.getCode() == 0) {
            MainCouponModel data = obj.getData();
            boolean isGetNewCoupon = data.isIsgetnewusercoupon();
            double price = data.getAmount();
            if (isGetNewCoupon) {
                showCouponDialog(price);
            } else {
                //直接显示列表
                startActivity(AllCouponsListActivity.newIntent(getContext()));
            }
        } else {
            ToastUtils.show(obj.getMsg());
        }
    }

    /**
     * Builds a new confirm dialog on each call: cancel only closes it, and confirm closes it and
     * opens the shop application screen. Shop-only actions send users with shop id 0 here.
     */
    private void showOpenShopDialog() {
        final DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setMessage("您还未开店，是否现在开店？")
                .setNegativeText("暂不开店").setPositiveText("立即开店").setOnDialogClickListener(new DialogBuilder.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialogBuilder.dismiss();
            }

            @Override
            public void onConfirm() {
                dialogBuilder.dismiss();
                getActivity().startActivity(new Intent(getActivity(), ApplyShopActivity.class));
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * 店铺认证、续费、保证金等提示弹窗
     */
    private void showAuthDialog(int tipCode, String tip) {
        // Blocking dialog for shop status tips, built once and reused. The code decides the
        // buttons: 1 and 6 show a single confirm, 2 and 7 verify or later, 3, 5 and 9 renew or
        // later, and 8 pay or later. Confirm acts on the code and then closes; cancel switches a
        // seller back to buyer mode and closes. Touching outside and the back key do not close it,
        // so one of the buttons must be used.
        if (actionDialog == null) {
            com.lorvenor.chapifa.common.view.CustomDialog.Builder builder = new com.lorvenor.chapifa.common.view.CustomDialog
                    .Builder(getContext())
                    .view(2131362086)
                    .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .widthdp(260)
                    .cancelTouchout(false);
            actionDialog = new com.lorvenor.chapifa.common.view.CustomDialog(builder, 2131689661);
        }
        actionDialog.show();
        TextView tipText = (TextView) actionDialog.findViewById(2131232697);
        tipText.setText(tip);
        tipText.setTextSize(14.0F);
        TextView tipText2 = (TextView) actionDialog.findViewById(2131232986);
        tipText2.setVisibility(View.GONE);

        QMUIRoundButton doText = (QMUIRoundButton) actionDialog.findViewById(2131230902);
        QMUIRoundButton cancelText = (QMUIRoundButton) actionDialog.findViewById(2131230867);
        View line = actionDialog.findViewById(2131233172);
        switch (tipCode) {
            case 1:
            case 6:
                cancelText.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                doText.setText("确定");
                doText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.blue));
                break;
            case 2:
            case 7:
                cancelText.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                doText.setText("去认证");
                doText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.blue));
                cancelText.setText("稍后认证");
                break;
            case 3:
            case 5:
            case 9:
                cancelText.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                doText.setText("去续费");
                doText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.blue));
                cancelText.setText("稍后再说");
                break;
            case 8:
                cancelText.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                doText.setText("去缴纳");
                doText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.blue));
                cancelText.setText("稍后再说");
                break;
            default:
                break;
        }
        doText.setChangeAlphaWhenPress(true);
        doText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tipCode) {
                    case 1:
                    case 6:
                        // For codes 1 and 6 confirming opens nothing; it only drops a seller back
                        // to buyer mode.
                        if (UserPrefs.getUserStatus().equals("2")) {
                            UserPrefs.setUserStatus("1");
                            applyRoleMode();
                        }
                        break;
                    case 2://去认证
                        startActivity(StoreApproveActivity.newIntent(getContext(), -1));
                        break;
                    case 3://好茶通
                        startActivity(Store2UpgradeActivity.createIntent(getContext(), "好茶通", 1));
                        break;
                    case 5:
                    case 9://续费
                        startActivity(Store2UpgradeActivity.createIntent(getContext(), "VIP续费", 2));
                        break;
                    case 7:
                        startActivity(StoreApproveActivity.newIntent(getContext(), 2));
                        break;
                    case 8://保证金不足
                        startActivity(new Intent(getActivity(), ShopUpgradeActivity.class).putExtra("money", shopMoney));
                        break;
                    default:
                        break;
                }
                // The dialog closes after the chosen action for any code, including codes with no
                // branch above.
                actionDialog.dismiss();
            }
        });

        cancelText.setChangeAlphaWhenPress(true);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切回买家
                if (UserPrefs.getUserStatus().equals("2")) {
                    UserPrefs.setUserStatus("1");
                    applyRoleMode();
                }
                actionDialog.dismiss();
            }
        });
        //屏蔽返回键
        actionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back-key event so the dialog stays open; repeated events,
                // with a repeat count above 0, are passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Redraws the page for the status stored in UserPrefs, which callers set just before the call.
     * Unlike switchMode it also sets the title text, colors and status bar, and it never writes
     * the status itself. Entering buyer mode without home data schedules loadHomeData 500 ms
     * later.
     */
    private void applyRoleMode() {
        if (UserPrefs.getUserStatus().equals("1")) {
            //买家
            showWithAnimation(buyerLayout);
            hideWithAnimation(sellerLayout);
            rootLayout.setBackgroundColor(getResources().getColor(2131034112));
            titleBar.setBackgroundResource(2131034112);
            // The buyer title prefers the nickname and falls back to the user name.
            titleText.setText(TextUtils.isEmpty(UserPrefs.getNickName()) ? UserPrefs.getUserName() : UserPrefs.getNickName());
            titleText.setTextColor(getResources().getColor(2131034159));
            settingText.setTextColor(getResources().getColor(2131034159));
            setStatusBarMode(true);
            setRefreshHeaderColor(2131034161);
            titleBar.setAlpha(0.0F);
            titleBar.setVisibility(View.GONE);
            logisticsScroll.startFlipping();
            noticeScroll.stopFlipping();
            if (!homeLoaded) {
                // Posted on a new Handler rather than the field handler, so removing tickRunnable
                // in onDestroyView does not affect this load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainPresenter.loadHomeData();
                    }
                }, 500L);
            }
        } else {
            //卖家
            showWithAnimation(sellerLayout);
            hideWithAnimation(buyerLayout);
            rootLayout.setBackgroundColor(getResources().getColor(2131034112));
            titleBar.setBackgroundResource(2131166989);
            titleText.setText(TextUtils.isEmpty(UserPrefs.getShopName()) ? UserPrefs.getUserName() : UserPrefs.getShopName());
            titleText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
            settingText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
            setRefreshHeaderColor(2131034161);
            setStatusBarMode(true);
            titleBar.setAlpha(0.0F);
            titleBar.setVisibility(View.GONE);
            logisticsScroll.stopFlipping();
            noticeScroll.startFlipping();
        }
    }

    /**
     * Runs after the base class's lazy load. In seller status it shows any tip stored by an
     * earlier shop response, and clearing firstLoad lets later responses show their tips
     * immediately.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        //公告状态提示
        String status = UserPrefs.getUserStatus();
        if (status.equals("2")) {
            showTopTip();
        }

        firstLoad = false;

        if (status.equals("1")) {
            setStatusBarMode(true);
        } else {
            setStatusBarMode(true);
        }
    }

    /**
     * Configures the status bar through ImmersionBar: dark text when the flag is true, a fixed
     * color, and content fitted to the system windows. Each caller passes true.
     */
    private void setStatusBarMode(boolean isBlack) {
        com.gyf.immersionbar.ImmersionBar.with(getActivity())
                .statusBarDarkFont(isBlack)
                .statusBarColor(2131034112)
                .fitsSystemWindows(true)
                .init();
    }

    public void hideWithAnimation(View view) {
        // The view slides from its place by one full width to the right over 500 ms. Visibility is
        // changed right after the animation starts, not when it ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(500L);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Mirror of hideWithAnimation: the view starts one width to the left and slides into place
     * over 500 ms, and it becomes visible as the animation begins.
     */
    public void showWithAnimation(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(500L);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Writes one seller counter selected by type number; types outside 1 to 13 are ignored.
     * Callers pass ready-made text, so type 8, for example, receives today's amount already
     * formatted.
     */
    public void setOrderCount(int type, String count) {
        switch (type) {
            case 1:
                waitPayText.setText(count);
                break;
            case 2:
                waitShipText.setText(count);
                break;
            case 3:
                waitReceiveText.setText(count);
                break;
            case 4:
                afterSaleText.setText(count);
                break;
            case 5:
                waitCommentText.setText(count);
                break;
            case 6:
                doneOrderText.setText(count);
                break;
            case 7:
                todayOrderNumText.setText(count);
                break;
            case 8:
                todayOrderAmountText.setText(count);
                break;
            case 9:
                yesterdayOrderNumText.setText(count);
                break;
            case 10:
                yesterdayOrderAmountText.setText(count);
                break;
            case 11:
                saleCountText.setText(count);
                break;
            case 12:
                pintuanText.setText(count);
                break;
            case 13:
                allProductCountText.setText(count);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the red packet dialog with the app name as sender, an empty second field and two fixed
     * greeting lines.
     */
    public void showRedPacket() {
        openRedPacket(new RedPacketEntity(AppUtils.getAppName(getContext()), "",
                "恭喜发财，大吉大利",
                "给您送了一个红包"));
    }

    /**
     * Inflates the packet view, its holder and a non-cancelable dialog once, then refills the data
     * and attaches a new listener on each call. The open button ignores fast double taps and
     * requests the packet for the stored user id; onRedPacketResult then closes the dialog.
     */
    public void openRedPacket(RedPacketEntity entity) {
        if (redPacketView == null) {
            redPacketView = View.inflate(getContext(), 2131362091, null);
            redPacketHolder = new RedPacketViewHolder(getContext(), redPacketView);
            redPacketDialog = new CustomDialog(getContext(), redPacketView, 2131689978);
            redPacketDialog.setCancelable(false);
        }
        redPacketHolder.setData(entity);
        redPacketHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
            @Override
            public void onCloseClick() {
                redPacketDialog.dismiss();
            }

            @Override
            public void onOpenClick() {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                redPacketPresenter.receiveRedPacket(UserPrefs.getUserId());
            }
        });
        redPacketDialog.show();
    }

    /**
     * Dispatches by view id, using the ids bound in bindViews; for example 2131231325 is the gift
     * image and 2131232994 the switch-to-seller text. Shop-only cases check the shop id first and
     * return after showing the open-shop dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131230888: {//店铺状态提示按钮
                // Banner button: code 4 opens the upgrade screen and code 5 the VIP renewal screen
                // with the stored end date and level; other codes do nothing.
                if (toptipCode == 4) {
                    startActivity(Store2UpgradeActivity.createIntent(getContext(), "好茶通", 1));
                } else if (toptipCode == 5) {
                    startActivity(ShopVIPActivity.createIntent(getContext(), "V店续费", shopEndDate, shopVip));
                }
                break;
            }
            // This group includes headImage; all four ids open the profile editor.
            case 2131230909:
            case 2131231433:
            case 2131231661:
            case 2131231842:
                startActivity(new Intent(getActivity(), UserDataActivity.class));
                break;
            case 2131231234: {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("headurl", headUrl);
                startActivity(intent);
                break;
            }
            // Gift image: while isNewUserCoupon is false, a coupon lookup starts and ends in
            // onMainCoupon; otherwise the coupon list opens directly.
            case 2131231325://礼包
                if (!isNewUserCoupon) {
                    //领取新人优惠券
                    loadingDialog.show();
                    couponPresenter.loadMainCoupon(UserPrefs.getUserId());
                    break;
                }
                startActivity(AllCouponsListActivity.newIntent(getContext()));
                break;
            // This group includes avatarImage and settingText. Without a shop the open-shop dialog
            // appears even in buyer mode; with a shop, buyers reach the account settings with
            // headUrl and sellers reach the shop settings.
            case 2131231330:
            case 2131231406:
            case 2131232547://设置
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                if (UserPrefs.getUserStatus().equals("1")) {
                    Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                    settingIntent.putExtra("headurl", headUrl);
                    startActivity(settingIntent);
                    break;
                }
                startActivity(new Intent(getActivity(), ShopSettingActivity.class));
                break;
            // A tap on the title bar scrolls back up by the last reported offset.
            case 2131231471://标题栏点击回到顶部
                if (scrollView != null) {
                    scrollView.scrollBy(0, -scrollY);
                    scrollView.smoothScrollBy(0, -scrollY);
                }
                break;
            case 2131231529:
            case 2131231787:
            case 2131231800://积分
                startActivity(PlayIntegralActivity.newIntent(getContext()));
                break;
            case 2131231568:
            case 2131231752:
            case 2131231756:
            case 2131231848:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), FinanceActivity.class));
                break;
            // The activity area opens the stored activityId with position 0.
            case 2131231618:
                startActivity(ThematicActivitiesMainActivity.newIntent(getContext(), activityId, 0, ""));
                break;
            case 2131231658:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class));
                break;
            case 2131231671://收藏
                startActivity(MyCollectionActivity.createIntent(getContext()));
                break;
            case 2131231672:
                startActivity(CollectShopActivity.newIntent(getContext()));
                break;
            case 2131231674:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case 2131231677://足迹
                startActivity(FootPrintActivity.createIntent(getContext()));
                break;
            case 2131231685:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 2));
                break;
            case 2131231694://红包
                showRedPacket();
                break;
            case 2131231748:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 6));
                break;
            case 2131231749:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), SaleActivity.class));
                break;
            case 2131231750:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 4));
                break;
            case 2131231751:
            case 2131231757:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 0));
                break;
            case 2131231753:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 5));
                break;
            case 2131231754:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 1));
                break;
            case 2131231755:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ShopOrderActivity.class).putExtra("position", 3));
                break;
            // App-store rating uses the same store lookup as the promotion grid, but offers the
            // package name that matches this code's own package prefix.
            case 2131231768: {//应用市场评分
                ArrayList<MarKetInfoBean> list = getMarketList(getContext());
                if (list != null && list.size() > 0) {
                    MarketListDialogFragment.getInstance(list, "com.lorvenor.chapifa")
                            .show(getChildFragmentManager(), "market_dialog");
                    break;
                }
                ToastUtils.show("应用市场不存在");
                break;
            }
            case 2131231798:
                startActivity(new Intent(getActivity(), ShopManageActivity.class).putExtra("isshowkeyboard", true));
                break;
            case 2131231801:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class).putExtra("position", 1));
                break;
            case 2131231816:
            case 2131231817://头部背景
                AppUtils2.handleSchemeJump(getActivity(), backgroundUrl);
                break;
            case 2131231841:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case 2131231843://走马灯公告
                if (TextUtils.isEmpty(tickerMoreUrl)) {
                    return;
                }
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", tickerMoreUrl));
                break;
            // The camera permission request goes through the hosting MainActivity, so the cast
            // needs that host; once the permission is granted, the scanner starts with request
            // code 111.
            case 2131232238://扫码
                ((MainActivity) getActivity()).requestPermission(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 111);
                    }
                }, 2131624118, "android.permission.CAMERA");
                break;
            // Chats with the shop contact, with the same extras as the tool grid's service entry.
            case 2131232484: {//联系运营客服
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("shopid", "0");
                intent.putExtra("toUserId", shopUserId + "");
                intent.putExtra("type", "1");
                intent.putExtra("name", shopUserName);
                intent.putExtra("head_img", shopUserPic);
                intent.putExtra("shopNo", "");
                intent.putExtra("shopName", "");
                intent.putExtra("isService", true);
                intent.putExtra("serviceType", 2);
                startActivity(intent);
                break;
            }
            case 2131232825://店铺公告
                if (TextUtils.isEmpty(noticeMoreUrl)) {
                    return;
                }
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", noticeMoreUrl));
                break;
            case 2131232934: {//店铺首页
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                if (TextUtils.isEmpty(shopNo)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                intent.putExtra("shopNo", shopNo);
                getActivity().startActivity(intent);
                break;
            }
            // Switch to seller: without a shop the open-shop dialog appears. Status "2" is set
            // before applyRoleMode and loadShopInfo, which both read it; a positive id fetches
            // shop data, and any other id clears the tip.
            case 2131232994://切换到卖家
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                    return;
                }
                UserPrefs.setUserStatus("2");
                applyRoleMode();
                if (UserPrefs.getShopId() > 0) {
                    loadShopInfo();
                    break;
                }
                toptip = null;
                showTopTip();
                break;
            case 2131232995://切换到买家
                UserPrefs.setUserStatus("1");
                applyRoleMode();
                break;
            case 2131233015: {//客服
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("shopid", "0");
                intent.putExtra("toUserId", userId);
                intent.putExtra("type", "1");
                intent.putExtra("name", username);
                intent.putExtra("head_img", userPic);
                intent.putExtra("shopNo", "");
                intent.putExtra("shopName", "");
                intent.putExtra("isService", true);
                intent.putExtra("serviceType", UserPrefs.getShopId() == 0 ? 1 : 2);
                startActivity(intent);
                break;
            }
            // The open-shop text reacts only for users without a shop.
            case 2131233020:
                if (UserPrefs.getShopId() == 0) {
                    showOpenShopDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fades the title bar in as the page scrolls: at t = 0 or less it is hidden, between 1 and 199
     * its alpha is t / 200, so 50 gives 0.25 and 150 gives 0.75, and from 200 on it is fully
     * opaque. The float cast keeps the division from truncating to 0.
     */
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        scrollY = t;
        //滑动距离在阈值内时标题栏渐显
        if (t <= 0) {
            titleBar.setAlpha(0.0F);
            titleBar.setVisibility(View.GONE);
        } else if (t > 0 && t < scrollThreshold) {
            titleBar.setVisibility(View.VISIBLE);

            float percent = (float) t / scrollThreshold;
            titleBar.setAlpha(percent);
        } else {
            titleBar.setAlpha(1.0F);
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the scroller of the current status while the fragment is paused; onResume restarts it
     * through refreshUserState.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (logisticsScroll != null &&
                UserPrefs.getUserStatus().equals("1")) {
            logisticsScroll.stopFlipping();
        }
        if (noticeScroll != null && UserPrefs.getUserStatus().equals("2")) {
            noticeScroll.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserState();
    }

    /**
     * Cancels the ticker loop before the views are torn down; otherwise tickRunnable would keep
     * calling into the detached ticker view every five seconds.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tickRunnable);
        super.onDestroyView();
    }

    /**
     * Ends the pull-to-refresh animation whenever the base class reports that loading is done.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    /**
     * Only code 0 changes the list: a non-empty payload shows the logistics row and feeds the
     * adapter, and an empty or null one hides the row. Other codes keep the previous list and
     * visibility.
     */
    @Override
    public void onLogisticsList(BaseResponse<List<LastLogistBean>> obj) {
        if (obj.getCode() == 0) {
            logisticsList = obj.getData();
            if (logisticsList != null && logisticsList.size() > 0) {
                logisticsLayout.setVisibility(View.VISIBLE);
                logisticsAdapter.setData(getContext(), logisticsList);
            } else {
                logisticsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds installed apps that can open a market details link and returns one bean per match,
     * holding its icon, label and package name. A null context or no match gives an empty list. If
     * loading an icon or label throws, the loop stops and the entries already added are returned.
     */
    public static ArrayList<MarKetInfoBean> getMarketList(Context context) {
        ArrayList<MarKetInfoBean> marketList = new ArrayList<>();
        if (context == null) {
            return marketList;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // The details URI carries an empty id; it is used only to find which apps handle the
        // market scheme.
        intent.setData(Uri.parse("market://details?id="));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolves = packageManager.queryIntentActivities(intent, 0);
        if (resolves == null || resolves.size() == 0) {
            return marketList;
        }
        try {
            for (int i = 0; i < resolves.size(); i++) {
                ResolveInfo ri = resolves.get(i);
                ActivityInfo activityInfo = ri.activityInfo;
                Drawable appIcon = activityInfo.applicationInfo.loadIcon(packageManager);
                MarKetInfoBean marKetInfoBean = new MarKetInfoBean();
                marKetInfoBean.setAppIcon(appIcon);
                marKetInfoBean.setMarketName(activityInfo.applicationInfo.loadLabel(packageManager).toString());
                marKetInfoBean.setMarketPackageName(activityInfo.packageName);
                marketList.add(marKetInfoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marketList;
    }

}
