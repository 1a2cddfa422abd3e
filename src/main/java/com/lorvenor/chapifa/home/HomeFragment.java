/*
 * Builds the home screen of a store app: after a lazy first load it sets up banners, menus,
 * product sections and a tab pager, asks HomePresenter for the home data, and renders the sections
 * the returned HomeModel contains, hiding the empty ones. initViews only saves the root view,
 * registers with EventBus and creates both presenters. lazyLoad then calls bindViews, which finds
 * the views, lets initHomeViews attach listeners, starts the notice ticker and requests the badge
 * count and the home data. showHomeModel, the HomeDataView callback, fills every section and
 * rebuilds tabList, which HomePagerAdapter reads to choose each tab's fragment. Pull-to-refresh
 * repeats both requests, and clicks, scan results and EventBus messages lead to other screens
 * through intents or AppUtils2 helpers.
 */
package com.lorvenor.chapifa.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.view.HomeDataView;
import com.lorvenor.chapifa.view.MiscActionView;
import com.lorvenor.chapifa.core.presenter.HomePresenter;
import com.lorvenor.chapifa.core.presenter.MiscActionPresenter;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.HomeTabBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.BannerViewHolder;
import com.lorvenor.chapifa.common.adapter.ClassifyAdapter;
import com.lorvenor.chapifa.common.adapter.HomeMenuHolder;
import com.lorvenor.chapifa.common.adapter.HomeModel2Adapter;
import com.lorvenor.chapifa.common.adapter.HomeModel3Adapter;
import com.lorvenor.chapifa.common.adapter.HomeModelAdapter;
import com.lorvenor.chapifa.common.adapter.SeckillHomeAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.MessageCountManager;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.view.ArcView;
import com.lorvenor.chapifa.common.view.AutoTextView;
import com.lorvenor.chapifa.common.view.BadgeView.Badge;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.view.GlideImageLoader;
import com.lorvenor.chapifa.common.view.IndictorView;
import com.lorvenor.chapifa.common.view.gridelayout.PagerGridLayoutManager;
import com.lorvenor.chapifa.common.view.gridelayout.PagerGridSnapHelper;
import com.lorvenor.chapifa.common.view.transformerslayout.TransformersLayout;
import com.lorvenor.chapifa.common.view.transformerslayout.TransformersOptions;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.Holder;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.TransformersHolderCreator;
import com.lorvenor.chapifa.common.view.transformerslayout.listener.OnTransformersItemClickListener;
import com.lorvenor.chapifa.home.live.fragment.LiveListFragment;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicGoodsFragment;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for most views bound in bindViews, as the HomeDataView that
 * receives home data, and as the MiscActionView that receives the unread count.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeDataView, MiscActionView {

    /**
     * Created in initViews. bindViews and the refresh listener both call it, so initViews must run
     * before lazyLoad.
     */
    private HomePresenter homePresenter;
    /**
     * Loads the unread count for showBadgeCount and reports top-banner clicks through submitForm.
     * It stays null until initViews runs, which is why setUserVisibleHint checks it.
     */
    private MiscActionPresenter actionPresenter;
    /**
     * Main-thread handler that drives noticeScroller; onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Counts notice ticks. The title shown is this value modulo the notice count, so the counter
     * only grows.
     */
    private int noticeIndex = 0;
    private List<HomeModel.NoticelistBean.ListBean> noticeList = new ArrayList<>();
    private List<HomeModel.HfListBean> hfList = new ArrayList<>();
    private TextView noticeText;
    private AutoTextView noticeView;
    private Banner adBanner;
    /**
     * Read by homeBanner's click handler. Each banner position matches the same index here because
     * showHomeModel builds that banner's images from this list in order.
     */
    private List<HomeModel.CategoryBotBean> categoryBotList;
    private Banner homeBanner;
    private List<HomeModel.MsProListBean> msProList = new ArrayList<>();
    private List<HomeModel.Vipproducts> vipProducts = new ArrayList<>();
    private List<HomeModel.BanListBean> banList;
    private IndictorView indicatorView;
    private HomeModel2Adapter pifaAdapter;
    private HomeModel3Adapter discoveryAdapter;
    private Badge badge;
    private ClassifyAdapter classifyAdapter;
    /**
     * Optional callback for classify clicks and for the scanIcon shortcut; every call site checks
     * it for null first.
     */
    private OnClassifySelectListener classifyListener;
    private RecyclerView classifyRecycler;
    private List<HomeModel.HomemenuBean> menuList;
    private TransformersOptions transformersOptions;
    private TransformersLayout<HomeModel.HomemenuBean> transformersLayout;
    private ClassicsHeader refreshHeader;
    private QMUIFrameLayout storeLayout;
    private ConvenientBanner topBanner;
    private Banner recommendBanner;
    private List<HomeModel.BotZtListBean> botZtList = new ArrayList<>();
    private AppBarLayout appBarLayout;
    private ImageView scanIcon;
    private ImageView messageIcon;
    private LinearLayout headerLayout;
    private LinearLayout contentLayout;
    private HomeModelAdapter homeZtAdapter;
    private QMUILinearLayout botZtLayout;
    private QMUILinearLayout discoveryLayout;
    private QMUILinearLayout categoryBotLayout;
    private QMUILinearLayout homeZtLayout;
    private SmartRefreshLayout refreshLayout;
    private TextView seckillName;
    /**
     * Root view saved by initViews and passed to bindViews in lazyLoad, so the views are looked up
     * only when the lazy load runs.
     */
    private View rootView2;
    private QMUIFrameLayout scrollFrame;
    /**
     * Gates homeBanner clicks. It becomes true when both the seckill list and the ms object are
     * present, false when the list is missing, and keeps its old value when only the ms object is
     * missing.
     */
    private boolean msEnabled = true;
    private int msActivityId;
    private QMUIRoundButton seckillBuyButton;
    private FrameLayout activityTopLayout;
    /**
     * Id of the current platform activity, passed to the activity screen and to the activity tab's
     * fragment.
     */
    private int platActivityId;
    private TextView seckillSoldText;
    /**
     * Tab descriptors rebuilt on every showHomeModel. HomePagerAdapter takes its size as the page
     * count and its indexes as item ids, so the list must be complete before notifyDataSetChanged
     * runs.
     */
    private ArrayList<HomeTabBean> tabList = new ArrayList<>();
    private List<HomeModel.HomeztBean> homeZtList = new ArrayList<>();
    private int activityId;
    /**
     * Copy of the top-banner list that the top banner's click handler indexes. showHomeModel
     * clears and refills it on every load.
     */
    private List<HomeModel.BanListBean> banListCopy = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Taken from home.isLive_isopen(). With an activity it decides whether the index-2 tab exists
     * at all; it also decides whether that tab shows the live list or products.
     */
    private boolean liveOpen;
    private HomePagerAdapter pagerAdapter;
    /**
     * Kept so the next showHomeModel can remove the old listener before adding a new one. Without
     * this, every refresh would stack one more listener.
     */
    private TabLayout.TabLayoutOnPageChangeListener tabPageListener;
    /**
     * Kept for the same reason as tabPageListener: each load removes the previous instance before
     * adding its replacement.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * True exactly when the last HomeModel carried a platform activity. It makes position 1 the
     * activity tab in getTabView, in the tab listener and in HomePagerAdapter.
     */
    private boolean hasActivityTab;
    /**
     * Last activity received, or null. The tab code reads its logo only when hasActivityTab is
     * true.
     */
    private HomeModel.PlatactivityBean platActivity;
    private ArcView arcView;
    private ImageView platProduct1Image;
    private ImageView platProduct2Image;
    private ImageView platProduct3Image;
    private ImageView platProduct4Image;
    private LinearLayout searchLayout;
    /**
     * Url behind the notice list's more link. It stays null or at its old value until a notice
     * list with a url arrives.
     */
    private String moreUrl;
    private QMUILinearLayout pifaLayout;
    private ImageView seckillImage;
    private SeckillHomeAdapter seckillAdapter;
    private QMUILinearLayout seckillLayout;
    /**
     * Id of the first limited-time item, the one shown in the header views; both detail click
     * targets in onClick open it.
     */
    private int seckillProductId;
    private List<HomeModel.YxRecommendBean> recommendList;
    /**
     * Banner width in pixels, recomputed in showHomeModel for the chosen layout; bannerHeight is
     * derived from it at a 750:266 ratio.
     */
    private int screenWidth;
    private int bannerHeight;
    private RelativeLayout badgeTarget;
    private TextView seckillSubtitle;
    /**
     * Comma-separated ids of the activity products; for example, ids 12, 34 and 56 give
     * "12,34,56". It is passed to SeckillActivity and ThematicActivitiesMainActivity.
     */
    private String platProductIds = "";
    private ImageView activityBgImage;
    private ImageView activityTitleImage;

    public HomeFragment() {
    }

    /**
     * Looks up views and wires click targets. Order matters: refreshLayout and refreshHeader are
     * set before initHomeViews, which registers the refresh listener on refreshLayout, and
     * badgeTarget is found before initHomeViews binds the badge to it. The method ends by
     * requesting home data, so showHomeModel can only arrive after every view exists.
     */
    private void bindViews(View view) {
        headerLayout = view.findViewById(2131231822);
        contentLayout = view.findViewById(2131231692);
        arcView = view.findViewById(2131230806);
        activityTopLayout = view.findViewById(2131231618);
        activityBgImage = view.findViewById(2131231316);
        activityTitleImage = view.findViewById(2131231293);

        activityBgImage.setOnClickListener(this);
        activityTopLayout.setOnClickListener(this);

        platProduct1Image = view.findViewById(2131231287);
        platProduct2Image = view.findViewById(2131231288);
        platProduct3Image = view.findViewById(2131231289);
        platProduct4Image = view.findViewById(2131231290);

        searchLayout = view.findViewById(2131231604);
        searchLayout.setOnClickListener(this);

        scanIcon = view.findViewById(2131231345);
        scanIcon.setOnClickListener(this);
        messageIcon = view.findViewById(2131231347);
        messageIcon.setOnClickListener(this);

        badgeTarget = view.findViewById(2131232068);

        seckillImage = view.findViewById(2131231338);
        seckillName = view.findViewById(2131232922);
        seckillSubtitle = view.findViewById(2131232963);
        seckillSoldText = view.findViewById(2131232915);
        seckillBuyButton = view.findViewById(2131230887);
        // A grid of four columns holds the remaining limited-time items; the first item goes to
        // the header views instead.
        RecyclerView seckillRecycler = view.findViewById(2131232173);
        seckillRecycler.setHasFixedSize(true);
        seckillRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        seckillAdapter = new SeckillHomeAdapter(getContext());
        seckillRecycler.setAdapter(seckillAdapter);
        // Both ids open the header item's details through onClick, using seckillProductId.
        view.findViewById(2131231791).setOnClickListener(this);
        view.findViewById(2131230866).setOnClickListener(this);
        seckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the limited-time list
                // without its first item.
                HomeModel.XianshiBean item = seckillAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        seckillLayout = view.findViewById(2131231790);
        seckillLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 6));
        seckillLayout.setOnClickListener(this);

        refreshLayout = view.findViewById(2131232017);
        // Stays hidden until the first showHomeModel makes it visible, even when that call carries
        // a null model.
        refreshLayout.setVisibility(View.GONE);
        // The header shows the time of the last refresh through DynamicTimeFormat; showHomeModel
        // later sets its accent color and attaches it to refreshLayout.
        refreshHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        initHomeViews(view);
        // Starts the notice ticker at once. Until notices arrive, each tick fails on the empty
        // list and is tried again five seconds later.
        handler.postDelayed(noticeScroller, 0);
        // This call needs actionPresenter, which exists only because initViews ran earlier.
        actionPresenter.loadCount(UserPrefs.getUid());

        tabLayout = view.findViewById(2131232251);
        viewPager = view.findViewById(2131233165);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The reply comes back through showHomeModel, which fills every section set up above.
        homePresenter.getHomeData();
    }

    /**
     * Attaches banners, menus and section lists inside the home content, together with their click
     * handlers. Most handlers read fields that showHomeModel fills later, so each one either
     * checks for data or indexes a list that matches the images its banner was given.
     */
    private void initHomeViews(View homeRootView) {
        AppUtils2.resizeImage((ImageView) homeRootView.findViewById(2131231335), 800);

        storeLayout = homeRootView.findViewById(2131231693);
        storeLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));
        storeLayout.setOnClickListener(this);

        storeLayout.setBackgroundResource(2131166306);

        recommendBanner = homeRootView.findViewById(2131230837);
        // Swiping is off and autoplay starts off; showHomeModel turns autoplay on only when there
        // is more than one image.
        recommendBanner.setBannerStyle(0);
        recommendBanner.setImageLoader(new GlideImageLoader());
        recommendBanner.setViewPagerIsScroll(false);
        recommendBanner.setIndicatorGravity(BannerConfig.CENTER);
        recommendBanner.isAutoPlay(false);
        recommendBanner.setDelayTime(3000);
        recommendBanner.setRoundCorner(QMUIDisplayHelper.dp2px(getContext(), 5));
        recommendBanner.setBorder(1, 2131034113);
        recommendBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // recommendList stays null until the first data arrives, so early clicks are
                // ignored.
                if (recommendList == null || recommendList.size() == 0) return;
                HomeModel.YxRecommendBean item = recommendList.get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        recommendBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        categoryBotLayout = homeRootView.findViewById(2131231621);
        categoryBotLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        homeBanner = homeRootView.findViewById(2131230776);
        homeBanner.setBannerStyle(0);
        homeBanner.setImageLoader(new GlideImageLoader());
        // Autoplay is decided on each load in showHomeModel, the same way as for the recommend
        // banner.
        homeBanner.isAutoPlay(false);
        homeBanner.setDelayTime(6000);
        homeBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (categoryBotList == null || categoryBotList.size() <= 0)
                    return;
                HomeModel.CategoryBotBean item = categoryBotList.get(position);
                String url = item.getAdurl();
                // When seckill is disabled, a click only shows a toast saying the activity has
                // ended.
                if (msEnabled) {
                    AppUtils2.handleSchemeJump(getActivity(), url);
                } else {
                    ToastUtils.show("活动已结束");
                }
            }
        });

        noticeText = homeRootView.findViewById(2131232597);
        noticeView = homeRootView.findViewById(2131230826);

        homeRootView.findViewById(2131232067).setOnClickListener(this);

        scrollFrame = homeRootView.findViewById(2131231834);
        indicatorView = homeRootView.findViewById(2131231266);
        topBanner = homeRootView.findViewById(2131232350);
        topBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Looping is on; the page listener in showHomeModel maps positions back into the
        // indicator's range.
        topBanner.setCanLoop(true);
        topBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes banListCopy, which showHomeModel refills from the same list it passes to
                // setPages, so positions line up.
                String url = banListCopy.get(position).getAdurl();
                int advid = banListCopy.get(position).getAdid();
                String memo = banListCopy.get(position).getAdmemo();
                AppUtils2.handleUrl(getActivity(), url);
                // Reports the click with three values: the ad id as text, the uid (or "0" when
                // logged out), and the ad memo.
                actionPresenter.submitForm(advid + "", TextUtils.isEmpty(UserPrefs.getUid()) ? "0" : UserPrefs.getUid(), memo);
            }
        });

        botZtLayout = homeRootView.findViewById(2131231645);
        botZtLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));

        adBanner = homeRootView.findViewById(2131230835);
        // The width is the screen minus 20dp, and the height keeps a 713:178 ratio using integer
        // division. For example, a 1080px screen at 3x density gives 1020 wide by 254 high (181560
        // / 713 = 254.6).
        int adWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 20);
        int adHeight = adWidth * 178 / 713;
        ViewGroup.LayoutParams adParams = adBanner.getLayoutParams();
        adParams.height = adHeight;
        adParams.width = adWidth;

        // This banner autoplays every six seconds, whatever its image count.
        setupBanner(adBanner);

        // A pull refreshes the badge, reloads the home data and tells other listeners, through an
        // EventBus message, to reload their product lists; showLoadingComplete ends the spinner.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                actionPresenter.loadCount(UserPrefs.getUid());
                homePresenter.getHomeData();
                EventBus.getDefault().post(new MessageEvent("refresh_home_product_list"));
            }
        });

        adBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions match botZtList because showHomeModel builds this banner's images from
                // it in order.
                HomeModel.BotZtListBean item = botZtList.get(position);
                String url = item.getAdurl();
                AppUtils2.handleUrl(getActivity(), url);
            }
        });

        // Bound to badgeTarget, which bindViews found before calling this method; showBadgeCount
        // shows or hides it.
        badge = new QBadgeView(getActivity())
                .setGravityOffset(10, 0, true)
                .setBadgePadding(4, true)
                .setBadgeBackgroundColor(0xFFF02B2B)
                .setBadgeTextSize(8, true)
                .bindTarget(badgeTarget);

        ImageView img_1 = homeRootView.findViewById(2131231431);

        classifyRecycler = homeRootView.findViewById(2131232135);
        classifyRecycler.setHasFixedSize(true);
        // A fixed package string is compared with two constants. A match with APP_PACKAGE gives a
        // plain five-column grid, and a match with SHOP_PACKAGE gives a paged grid with snapping.
        // With neither match, no layout manager is set.
        if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            classifyRecycler.setLayoutManager(manager);
        } else if ("com.lorvenor.chapifa".equals(Constants.SHOP_PACKAGE)) {
            // 2 rows of 5 items per page
            PagerGridLayoutManager manager = new PagerGridLayoutManager(2, 5, 1);
            classifyRecycler.setLayoutManager(manager);
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            pageSnapHelper.attachToRecyclerView(classifyRecycler);
        }

        // Menu options are two rows of five with a small scroll bar whose track and thumb colors
        // come from resources; they are applied to transformersLayout when the menu loads.
        transformersOptions = new TransformersOptions.Builder()
                .lines(2)
                .spanCount(5)
                .scrollBarWidth(QMUIDisplayHelper.dp2px(getContext(), 40))
                .scrollBarHeight(QMUIDisplayHelper.dp2px(getContext(), 3))
                .scrollBarRadius(QMUIDisplayHelper.dp2px(getContext(), 4) / 2)
                .scrollBarTopMargin(QMUIDisplayHelper.dp2px(getContext(), 4))
                .scrollBarTrackColor(getResources().getColor(2131034307))
                .scrollBarThumbColor(getResources().getColor(2131034113))
                .build();
        transformersLayout = homeRootView.findViewById(2131231837);
        transformersLayout.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // menuList stays null until the home data arrives.
                if (menuList == null || menuList.size() == 0)
                    return;
                HomeModel.HomemenuBean homemenuBean = menuList.get(position);
                String url = homemenuBean.getApp_linkurl();
                AppUtils2.handleSchemeJump(getActivity(), url);
            }
        });

        classifyAdapter = new ClassifyAdapter();
        classifyRecycler.setAdapter(classifyAdapter);

        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.CategoryBean item = classifyAdapter.getData().get(position);
                int colId = item.getColId();
                MessageEvent event = new MessageEvent("classify_set_select");
                // The column id travels in the event's position slot. The listener instead
                // receives the list position plus one, so the first item yields 1.
                event.setPosition(colId);
                EventBus.getDefault().post(event);
                if (classifyListener != null)
                    classifyListener.onSelect(position + 1);
            }
        });

        appBarLayout = homeRootView.findViewById(2131230799);

        homeZtLayout = homeRootView.findViewById(2131231734);
        homeZtLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));

        RecyclerView homeZtRecycler = homeRootView.findViewById(2131232153);
        homeZtRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeZtRecycler.setHasFixedSize(true);
        homeZtAdapter = new HomeModelAdapter(getContext());
        homeZtRecycler.setAdapter(homeZtAdapter);
        homeZtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The url starts empty, so a tap on any other child id, or on a slot whose list
                // entry is missing, jumps with an empty url.
                String url = "";
                HomeModel.HomeztBean itemData = homeZtAdapter.getData().get(position);
                List<HomeModel.HomeztBean.ListBeanX> list = itemData.getList();
                // Two child ids read the first entry's url, two read the second entry's url, and
                // one reads the group's own url. Each list read is checked against the list size
                // first.
                switch (view.getId()) {
                    case 2131231362:
                    case 2131231825:
                        if (list != null && list.size() > 0) {
                            url = list.get(0).getUrl();
                        }
                        break;
                    case 2131231403:
                    case 2131231826:
                        if (list != null && list.size() > 1) {
                            url = list.get(1).getUrl();
                        }
                        break;
                    case 2131231823:
                        url = itemData.getUrl();
                        break;
                }

                AppUtils2.handleSchemeJump(getActivity(), url);
            }
        });

        pifaLayout = homeRootView.findViewById(2131231735);
        pifaLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));

        RecyclerView recycler = homeRootView.findViewById(2131232154);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.setHasFixedSize(true);
        pifaAdapter = new HomeModel2Adapter(getContext());
        recycler.setAdapter(pifaAdapter);
        pifaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.PifaBean itemData = pifaAdapter.getData().get(position);

                String url = itemData.getUrl();
                // The context is cast to Activity; it is the host activity while the fragment is
                // attached.
                AppUtils2.handleSchemeJump((Activity) getContext(), url);
            }
        });

        discoveryLayout = homeRootView.findViewById(2131231736);
        discoveryLayout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));

        recycler = homeRootView.findViewById(2131232155);
        // Discovery items scroll sideways in a single row.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setHasFixedSize(true);
        discoveryAdapter = new HomeModel3Adapter(getContext());
        recycler.setAdapter(discoveryAdapter);
        discoveryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeModel.PifaBean itemData = discoveryAdapter.getData().get(position);

                String url = itemData.getUrl();
                AppUtils2.handleSchemeJump((Activity) getContext(), url);
            }
        });
    }

    /**
     * Creates a fragment with no arguments; all setup happens in initViews and lazyLoad.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Handles text read by the scanner. Login codes go to confirmScanLogin, or to the login screen
     * when logged out. Other http links open in the web view, and anything else is ignored.
     */
    private void handleScanResult(String result) {
        if (TextUtils.isEmpty(result)) return;
        // only a code of the app's own server is a login code; any other link opens as a page
        if (result.startsWith(ApiUrls.BASE_URL) && result.contains("scan?guid=")) {
            if (TextUtils.isEmpty(UserPrefs.getUid())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            // the guid follows the last "=", the base url precedes "scan?guid="
            int guidStart = result.lastIndexOf("=");
            int pathIndex = result.lastIndexOf("scan?guid=");
            int length = result.length();
            // At least one character must follow the last "=", so a result ending in "=" is
            // dropped silently.
            if (length - 1 > guidStart) {
                // For example, if the result is BASE_URL followed by "m/scan?guid=ab12", guid
                // becomes "ab12" and baseUrl becomes BASE_URL followed by "m/".
                String guid = result.substring(guidStart + 1, length);
                String baseUrl = result.substring(0, pathIndex);
                confirmScanLogin(baseUrl, guid);
            }
            return;
        }
        // Other http links open in the web view screen; text that is not a link does nothing.
        if (UrlUtils.isHttpUrl(result)) {
            Intent intent = new Intent(getContext(), AboutUsWebViewActivity.class);
            intent.putExtra("url", result);
            startActivity(intent);
        }
    }

    /**
     * Shared banner defaults: Glide image loading, autoplay on and a six-second delay. Only
     * adBanner uses it.
     */
    private void setupBanner(Banner banner){
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(6000);
    }

    /**
     * Posts the guid to the scan-login path on the server the code came from, meaning baseUrl
     * rather than a fixed host. A loading dialog stays up until the reply or the error arrives,
     * and the server's errmsg is shown whatever the code. Code 0 opens ConfirmLoginActivity with a
     * url that adds the guid and the current uid.
     */
    public void confirmScanLogin(String baseUrl, String guid) {
        LoadingDialogUtils.show(getActivity(), "加载中");
        String urlpath = ApiUrls.scanLoginPath;
        OkHttpUtils
                .post()
                .url(baseUrl + urlpath)
                .addParams("guid", guid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.dismiss();
                        ToastUtils2.show(getActivity(), "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String errMsg = jsonObject.getString("errmsg");
                            ToastUtils2.show(getActivity(), errMsg);
                            LoadingDialogUtils.dismiss();
                            if (code == 0) {
                                // Parameters are appended with "&", so confirmLoginPath must
                                // already contain a query string.
                                String confirmPath = ApiUrls.confirmLoginPath + "&guid=" + guid + "&uid=" + UserPrefs.getUid();
                                String url = baseUrl + confirmPath;
                                Intent intent = new Intent(getActivity(), ConfirmLoginActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoadingDialogUtils.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds the custom view for one tab. Position 0 starts in the selected color and every other
     * position in the unselected color, matching viewPager.setCurrentItem(0). When there is an
     * activity, tab 1 shows the activity logo instead of its title. The texts come from tabList,
     * so the position must be smaller than its size.
     */
    public View getTabView(int position) {
        View v = getLayoutInflater().inflate(2131362331, null);
        TextView title = (TextView) v.findViewById(2131232986);

        ImageView activityIcon = v.findViewById(2131231417);
        TextView subTile = v.findViewById(2131232965);

        if (position == 0){
           activityIcon.setVisibility(View.INVISIBLE);
           title.setVisibility(View.VISIBLE);

            title.setTextColor(getResources().getColor(2131034350));
            subTile.setTextColor(getResources().getColor(2131034350));
        }else {
            if (hasActivityTab && position == 1){
                activityIcon.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                // The logo is loaded scaled to 24dp wide. platActivity is non-null here because
                // hasActivityTab is only true while it is set.
                ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(platActivity.getAppAclogo()), activityIcon, QMUIDisplayHelper.dp2px(getContext(), 24));
            }else {
                activityIcon.setVisibility(View.INVISIBLE);
                title.setVisibility(View.VISIBLE);

                title.setTextColor(getResources().getColor(2131034159));
            }
            subTile.setTextColor(getResources().getColor(2131034159));
        }
        HomeTabBean bean = tabList.get(position);
        title.setText(bean.getTitle());
        subTile.setText(bean.getSubTitle());
        return v;
    }

    /**
     * Runs bindViews on the root saved by initViews. Each call binds every view again and restarts
     * both loads.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        bindViews(rootView2);
    }

    @Override
    protected int getLayoutRes() {
        return 2131362119;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Only saves the root view, registers with EventBus and creates the two presenters; view
     * lookup waits for lazyLoad. onDestroy undoes the registration and detaches both presenters.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void initViews(View rootView) {
        rootView2 = rootView;
        EventBus.getDefault().register(this);
        homePresenter = new HomePresenter(this);
        actionPresenter = new MiscActionPresenter(this);
    }

    /**
     * Posts scroll_home_to_top for other listeners, then moves the app bar back to offset 0. It
     * does nothing before bindViews has set appBarLayout.
     */
    public void scrollToTop() {
        if (appBarLayout != null) {
            EventBus.getDefault().post(new MessageEvent("scroll_home_to_top"));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior)
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);//调用setTopAndBottomOffset()移动到初始位置
        }
    }

    /**
     * Renders one home reply. Each section is shown when its list is non-empty and hidden
     * otherwise, so a section that disappears on refresh is hidden again. The platform activity
     * decides the color theme, the banner sizing and the tab set, and the pager is rebuilt or
     * notified on every call.
     */
    @Override
    public void showHomeModel(HomeModel home) {
        // The refresh layout becomes visible even for a null model, so the page stops being blank
        // after any reply.
        refreshLayout.setVisibility(View.VISIBLE);
        if (home == null) return;

        List<HomeModel.YxRecommendBean> yx_recommend = home.getYx_recommend();
        this.recommendList = yx_recommend;

        if (yx_recommend != null && yx_recommend.size() > 0) {
            storeLayout.setVisibility(View.VISIBLE);
            List<String> adImages = new ArrayList<>();
            for (int i = 0; i < recommendList.size(); i++) {
                String imgae = recommendList.get(i).getPicurl();
                String d = UrlUtils.toImageUrl(imgae, Constants.IMAGE_200_URL);
                adImages.add(d);
            }

            // Autoplay is on only with two or more images.
            if (adImages.size() > 1) {
                recommendBanner.isAutoPlay(true);
            } else {
                recommendBanner.isAutoPlay(false);
            }

            recommendBanner.setImages(adImages);
            recommendBanner.start();
        } else {
            storeLayout.setVisibility(View.GONE);
        }

        HomeModel.PlatactivityBean platActivity = home.getPlatactivity();
        // The field is set at once because the tab listener and HomePagerAdapter read the field,
        // not this local.
        this.platActivity = platActivity;

        if (platActivity == null) {
            hasActivityTab = false;
            activityTopLayout.setVisibility(View.GONE);
            arcView.setVisibility(View.VISIBLE);

            headerLayout.setBackgroundResource(2131166985);
            refreshLayout.setBackgroundResource(2131167044);
            refreshHeader.setAccentColor(getResources().getColor(2131034161));
            refreshLayout.setRefreshHeader(refreshHeader);
            contentLayout.setBackgroundResource(2131167044);

            // Ban type 2 gives an inset, rounded banner card; any other value gives a full-width
            // banner with square corners. For example, on a 1080px screen the full-width banner is
            // 1080 by 383 (1080 * 266 / 750 = 383.04).
            if (home.getBan_type() != 2) {
                arcView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                params.rightMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 0);
                scrollFrame.setLayoutParams(params);
                scrollFrame.setRadius(QMUIDisplayHelper.dp2px(getContext(), 0));

                screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
                bannerHeight = (int) (screenWidth * 266f / 750);
                ViewGroup.LayoutParams params2 = topBanner.getLayoutParams();
                params2.height = bannerHeight;
                params2.width = screenWidth;
            } else {
                arcView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
                params.rightMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
                params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
                params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 8);
                scrollFrame.setLayoutParams(params);
                scrollFrame.setRadius(QMUIDisplayHelper.dp2px(getContext(), 8));

                // The inset width is the screen minus 20dp. At 3x density that is 1020, and 1020 *
                // 266 / 750 = 361.76, so the height is 361.
                screenWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 20);
                bannerHeight = (int) (screenWidth * 266f / 750);
                ViewGroup.LayoutParams params2 = topBanner.getLayoutParams();
                params2.height = bannerHeight;
                params2.width = screenWidth;
            }
        } else {
            platActivityId = platActivity.getId();
            hasActivityTab = true;
            activityTopLayout.setVisibility(View.VISIBLE);

            AppUtils2.resizeImage(activityBgImage, 1000);
            String homeTitle_pic = platActivity.getHomeTitle_pic();
            String homeadmission_pic = platActivity.getHomeadmission_pic();
            ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(homeTitle_pic), activityTitleImage, QMUIDisplayHelper.dp2px(getContext(), 18));

            // Glide loads the image in the background and then sets it as the view's background; a
            // failed load leaves the old background.
            Glide.with(getContext()).asDrawable().load(UrlUtils.toOssUrl(homeadmission_pic))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            activityBgImage.setBackground(drawable);
                        }
                    });

            // Color.parseColor below throws on a string it cannot read. The catch then leaves the
            // earlier backgrounds in place and skips the tab-bar event.
            String appbgcolor = AppUtils2.toColorString(platActivity.getAppbgcolor());

            arcView.setVisibility(View.GONE);

            try {
                headerLayout.setBackgroundColor(Color.parseColor(appbgcolor));
                refreshLayout.setBackgroundColor(Color.parseColor(appbgcolor));
                refreshHeader.setAccentColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
                refreshLayout.setRefreshHeader(refreshHeader);
                contentLayout.setBackgroundColor(Color.parseColor(appbgcolor));

                // Lets other listeners recolor their tab bars with the activity color.
                MessageEvent event = new MessageEvent("even_change_tabs_bg");
                event.setMessage(appbgcolor);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Glide.with(getContext()).asDrawable().load(UrlUtils.toOssUrl(platActivity.getAppbgpic()))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            activityTopLayout.setBackground(drawable);
                        }
                    });

            classifyRecycler.setBackgroundResource(2131166810);
            transformersLayout.setBackgroundResource(2131166810);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
            params.rightMargin = QMUIDisplayHelper.dp2px(getContext(), 10);
            params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 20);
            params.topMargin = QMUIDisplayHelper.dp2px(getContext(), 8);
            scrollFrame.setLayoutParams(params);
            scrollFrame.setRadius(QMUIDisplayHelper.dp2px(getContext(), 8));

            // The banner gets the same inset size as ban type 2.
            screenWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 20);
            bannerHeight = (int) (screenWidth * 266f / 750);
            ViewGroup.LayoutParams params2 = topBanner.getLayoutParams();
            params2.height = bannerHeight;
            params2.width = screenWidth;

            List<HomeModel.PlatproductsBean> platproducts = home.getPlatproducts();
            // Up to four product images fill the four slots in order; any further products only
            // add their ids.
            if (platproducts != null && platproducts.size() > 0) {
                HomeModel.PlatproductsBean platproductsBean = platproducts.get(0);
                String picurl = platproductsBean.getPicurl();
                ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(picurl, Constants.IMAGE_200_URL), platProduct1Image);
                if (platproducts.size() > 1) {
                    HomeModel.PlatproductsBean platproductsBean1 = platproducts.get(1);
                    String picurl1 = platproductsBean1.getPicurl();
                    ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(picurl1, Constants.IMAGE_200_URL), platProduct2Image);
                }
                if (platproducts.size() > 2) {
                    HomeModel.PlatproductsBean platproductsBean2 = platproducts.get(2);
                    String picurl2 = platproductsBean2.getPicurl();
                    ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(picurl2, Constants.IMAGE_200_URL), platProduct3Image);
                }
                if (platproducts.size() > 3) {
                    HomeModel.PlatproductsBean platproductsBean3 = platproducts.get(3);
                    String picurl3 = platproductsBean3.getPicurl();
                    ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(picurl3, Constants.IMAGE_200_URL), platProduct4Image);
                }

                // The string is rebuilt from scratch, and the last id gets no trailing comma.
                platProductIds = "";
                for (int i = 0; i < platproducts.size(); i++) {
                    int productId = platproducts.get(i).getProductId();
                    if (i == platproducts.size() - 1) {
                        platProductIds += productId;
                    } else {
                        platProductIds += productId + ",";
                    }
                }
            }
        }

        liveOpen = home.isLive_isopen();

        // Without an activity there are always four tabs, with indexes 1 to 4. With one, the
        // activity tab (index 0) sits at position 1, and the index-2 tab is added only when live
        // is open, giving four or five tabs.
        tabList.clear();
        if (platActivity == null){
            tabList.add(new HomeTabBean("推荐", "精选货源", 1));
            tabList.add(new HomeTabBean("精选", "镇店之宝", 2));
            tabList.add(new HomeTabBean("实惠", "低价疯抢", 3));
            tabList.add(new HomeTabBean("门店", "进货首选", 4));
        }else {
            tabList.add(new HomeTabBean("推荐", "精选货源", 1));
            // The activity tab's title holds the logo url; getTabView hides the title at position
            // 1 and shows the logo instead.
            tabList.add(new HomeTabBean(TextUtils.isEmpty(platActivity.getAppAclogo()) ? "" : platActivity.getAppAclogo(),
                    TextUtils.isEmpty(platActivity.getAppAcTitle()) ? "" : platActivity.getAppAcTitle(), 0));

            if (liveOpen) {
                tabList.add(new HomeTabBean("精选", "镇店之宝", 2));
            }
            tabList.add(new HomeTabBean("实惠", "低价疯抢", 3));
            tabList.add(new HomeTabBean("门店", "进货首选", 4));
        }

        // The adapter is created once. Later loads call notifyDataSetChanged, which runs
        // getItemPosition for each existing page.
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // Keeps every tab's page alive; for example, five tabs keep four pages off screen.
        viewPager.setOffscreenPageLimit(tabList.size());
        if (tabPageListener != null) viewPager.removeOnPageChangeListener(tabPageListener);
        tabPageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(tabPageListener);

        // setupWithViewPager recreates the tabs from the adapter, which is why the custom views
        // are set again below.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Four tabs share the width equally; five tabs scroll.
        if (tabList.size() == 4) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        if (tabSelectedListener != null) tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        // Recolors a tab's custom view when the selection changes. Tab 1 keeps showing the logo
        // when an activity is present.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                View view = tab.getCustomView();
                if (view == null) return;

                ImageView activityIcon = view.findViewById(2131231417);
                TextView title = view.findViewById(2131232986);
                TextView subTile = view.findViewById(2131232965);

                if (position == 1 && hasActivityTab){
                    activityIcon.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                    ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(HomeFragment.this.platActivity.getAppAclogo()), activityIcon, QMUIDisplayHelper.dp2px(getContext(), 24));
                }else {
                    activityIcon.setVisibility(View.INVISIBLE);
                    title.setVisibility(View.VISIBLE);

                    title.setTextColor(getResources().getColor(2131034350));
                }
                subTile.setTextColor(getResources().getColor(2131034350));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                View view = tab.getCustomView();
                if (view == null) return;

                ImageView activityIcon = view.findViewById(2131231417);
                TextView title = view.findViewById(2131232986);
                TextView subTile = view.findViewById(2131232965);

                if (position == 1 && hasActivityTab){
                    activityIcon.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                    ImageLoader3.loadScaledImageWidth(getContext(), UrlUtils.toOssUrl(HomeFragment.this.platActivity.getAppAclogo()), activityIcon, QMUIDisplayHelper.dp2px(getContext(), 24));
                }else {
                    activityIcon.setVisibility(View.INVISIBLE);
                    title.setVisibility(View.VISIBLE);

                    title.setTextColor(getResources().getColor(2131034159));
                }
                subTile.setTextColor(getResources().getColor(2131034159));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Replaces each tab's view. Position 0 is styled as selected by getTabView itself, because
        // setCurrentItem(0) has already run.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null)
                tabAt.setCustomView(getTabView(i));
        }

        // The first child of a TabLayout is its tab strip; dividers with 10dp padding are drawn
        // between the tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), 2131166905));
        linearLayout.setDividerPadding(QMUIDisplayHelper.dp2px(getContext(), 10));

        //保存WAP地址
        UserPrefs.setWapUrl(home.getWapurl());
        //轮播广告
        banListCopy.clear();
        this.banList = home.getBan_list();
        if (banList != null) {
            banListCopy.addAll(banList);
        }
        // The indicator gets one dot per banner, and the page listener keeps the index in range
        // with a modulo; for example, three banners and position 4 select dot 1.
        if (banList != null && banList.size() > 0) {
            topBanner.setVisibility(View.VISIBLE);
            indicatorView.setIndicatorsSize(banList.size());
            topBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder(getContext());
                }
            }, banList).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    indicatorView.setSelectIndex(position % banList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            topBanner.setVisibility(View.GONE);
        }

        hfList = home.getHf_list();
        if (hfList == null) hfList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < hfList.size(); i++) {
            String imgUrl = hfList.get(i).getAdimg();
            list.add(imgUrl);
        }
        List<Integer> list2 = new ArrayList<>();
        for (int i = 0; i < 3; i++)
            list2.add(i);
        //秒杀
        msProList.clear();
        vipProducts.clear();
        // This local shadows the field; only its contents are copied into the field's list.
        List<HomeModel.MsProListBean> msProList = home.getMs_pro_list();
        if (msProList != null) {
            this.msProList.addAll(msProList);
            // msActivityId is set only when the ms object is present, so it can hold the previous
            // activity's id.
            if (home.getMs() != null) {
                msEnabled = true;
                msActivityId = home.getMs().getActivityId();
            }
        } else {
            msEnabled = false;
        }
        //专题底部图
        botZtList.clear();
        // botZtList is a field that is cleared and refilled, so adBanner's click handler keeps
        // indexing the same object.
        if (home.getBot_zt_list() != null) botZtList.addAll(home.getBot_zt_list());
        List<String> list4 = new ArrayList<>();
        if (botZtList != null && botZtList.size() > 0) {
            botZtLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < botZtList.size(); i++) {
                String url = botZtList.get(i).getAdimg();
                list4.add(url);
            }
            adBanner.setImages(list4);
            adBanner.start();
        } else {
            botZtLayout.setVisibility(View.GONE);
        }

        //首页菜单栏
        menuList = home.getHomemenu();
        if (menuList != null && menuList.size() > 0) {
            transformersLayout.setVisibility(View.VISIBLE);
            // The options are applied before loading so that the layout uses two rows of five.
            transformersLayout.apply(transformersOptions).load(menuList, new TransformersHolderCreator<HomeModel.HomemenuBean>() {
                @Override
                public Holder<HomeModel.HomemenuBean> createHolder(View itemView) {
                    return new HomeMenuHolder(itemView);
                }

                @Override
                public int getLayoutId() {
                    return 2131362195;
                }
            });
        } else {
            transformersLayout.setVisibility(View.GONE);
        }

        //平台分类
        List<HomeModel.CategoryBean> category = home.getCategory();
        // Categories reach the adapter only when APP_PACKAGE does not match the package string and
        // SHOP_PACKAGE does, which is the paged-grid case from initHomeViews.
        if (category != null && category.size() > 0) {
            if (!("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE))){
                if ("com.lorvenor.chapifa".equals(Constants.SHOP_PACKAGE)){
                    classifyAdapter.setNewData(category);
                }
            }
        }

        categoryBotList = home.getCategory_bot();
        List<String> list5 = new ArrayList<>();
        if (categoryBotList != null && categoryBotList.size() > 0) {
            categoryBotLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < categoryBotList.size(); i++) {
                String url = categoryBotList.get(i).getAdimg();
                list5.add(url);
            }

            // Autoplay is on only with two or more images, as for the recommend banner.
            if (list5.size() > 1) {
                homeBanner.isAutoPlay(true);
            } else {
                homeBanner.isAutoPlay(false);
            }

            homeBanner.setImages(list5);
            homeBanner.start();
        } else {
            categoryBotLayout.setVisibility(View.GONE);
        }

        //秒杀活动
        HomeModel.MsBean ms = home.getMs();

        homeZtList.clear();
        List<HomeModel.HomeztBean> homezt = home.getHomezt();
        if (homezt != null && homezt.size() > 0) {
            homeZtList.addAll(homezt);
            homeZtLayout.setVisibility(View.VISIBLE);
            // With a seckill activity, every item gets the server time and the activity's end
            // time, and activityId takes the activity id. Without one, the items keep whatever
            // they carried.
            if (ms != null) {
                for (int i = 0; i < homeZtList.size(); i++) {
                    HomeModel.HomeztBean ztBean = homeZtList.get(i);
                    ztBean.setDatenow(home.getDatenow());
                    ztBean.setEndTime(ms.getEndTime());
                }
                activityId = ms.getID();
            }
            homeZtAdapter.setNewData(homeZtList);
        } else {
            homeZtLayout.setVisibility(View.GONE);
        }

        List<HomeModel.PifaBean> pifa = home.getPifa();
        if (pifa != null && pifa.size() > 0) {
            pifaLayout.setVisibility(View.VISIBLE);

            // A group with exactly four children marks each of them type 1; any other non-zero
            // count gives type 2. For example, groups of 4 and 3 children give types 1 and 2.
            for (int i = 0; i < pifa.size(); i++) {
                List<HomeModel.PifaBean.ListBeanX> listX = pifa.get(i).getList();
                if (listX != null && listX.size() > 0) {
                    int listSize = listX.size();
                    int itemType;
                    if (listSize == 4) {
                        itemType = 1;
                    } else {
                        itemType = 2;
                    }
                    for (int j = 0; j < listX.size(); j++) {
                        listX.get(j).setItemType(itemType);
                    }
                }
            }

            pifaAdapter.setNewData(pifa);
        } else {
            pifaLayout.setVisibility(View.GONE);
        }

        List<HomeModel.PifaBean> discovery = home.getDiscovery();
        if (discovery != null && discovery.size() > 0) {
            discoveryLayout.setVisibility(View.VISIBLE);

            // Only the first group's children get type 1; the children of every later group get
            // type 2.
            for (int i = 0; i < discovery.size(); i++) {
                List<HomeModel.PifaBean.ListBeanX> listX = discovery.get(i).getList();
                if (listX != null && listX.size() > 0) {
                    int itemType;
                    if (i == 0) {
                        itemType = 1;
                    } else {
                        itemType = 2;
                    }

                    for (int j = 0; j < listX.size(); j++) {
                        listX.get(j).setItemType(itemType);
                    }
                }
            }

            discoveryAdapter.setNewData(discovery);
        } else {
            discoveryLayout.setVisibility(View.GONE);
        }

        //公告
        String noticetitle = home.getNoticetitle();
        noticeText.setText(noticetitle);
        // noticeList is cleared even when the reply has no notice list, so the ticker then runs on
        // an empty list.
        noticeList.clear();
        HomeModel.NoticelistBean noticelist = home.getNoticelist();
        if (noticelist != null) {
            List<HomeModel.NoticelistBean.ListBean> list6 = noticelist.getList();
            if (list6 == null) {
                list6 = new ArrayList<>();
            }
            noticeList.addAll(list6);
            // Read by the notice's more click. It keeps its old value when noticelist is null.
            moreUrl = noticelist.getMore_url();
        }

        List<HomeModel.XianshiBean> xianshi = home.getXianshi();

        if (xianshi != null && xianshi.size() > 0) {
            seckillLayout.setVisibility(View.VISIBLE);
            // The first limited-time item fills the header views. It is then removed from the
            // reply's own list, so the grid shows only the rest.
            HomeModel.XianshiBean xianshiBean = xianshi.get(0);

            int buycount = xianshiBean.getBuycount();
            String subtitle = xianshiBean.getSubtitle();
            double price = xianshiBean.getPrice();
            String picurl = xianshiBean.getPicurl();
            String productname = xianshiBean.getProductname();
            seckillProductId = xianshiBean.getId();

            seckillName.setText(productname);
            seckillSubtitle.setText(subtitle);
            // The sold text is built from buycount; for example, 12 gives 已售12件.
            seckillSoldText.setText("已售" + buycount + "件");
            // The price is formatted in two steps and then shown after a yuan sign.
            String priceStr = AppUtils2.formatPrice(price);
            priceStr = UiUtils.formatAmount(priceStr);
            seckillBuyButton.setText("¥" + priceStr);
            ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(picurl, Constants.IMAGE_200_URL), seckillImage);

            // This removal changes the list inside the reply model itself, not a copy.
            xianshi.remove(0);
            seckillAdapter.setNewData(xianshi);
        } else {
            seckillLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomeProducts(HomeProductsModel homeProducts) {
    }

    @Override
    public void showEmptyState() {
    }

    /**
     * Ends the pull-to-refresh spinner. refreshLayout is null if this arrives before bindViews.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Shows the unread count on the badge, or hides the badge at zero. It then shares the same
     * count with other screens through EventBus and stores it in MessageCountManager.
     */
    @Override
    public void showBadgeCount(Integer count) {
        if (count == 0) {
            if (badge != null)
                badge.hide(true);
        } else {
            if (badge != null) {
                badge.hide(false);
                badge.setBadgeNumber(count);
            }
        }
        MessageEvent event = new MessageEvent("update_main_msg_count");
        event.setCount(count);
        EventBus.getDefault().post(event);

        MessageCountManager.getInstance().setCount(count);
    }

    @Override
    public void showClassify(HomeClassifyBean msgs) {
    }

    @Override
    public void onHomeActionResult(BaseResponse<BaseBean> response) {
    }

    /**
     * Request code 111 is the code the scanner is started with in onClick; the decoded text
     * arrives as codedContent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");

                handleScanResult(codedContent);
            }
        }
    }

    /**
     * One switch serves every view that set this fragment as its listener; the ids are those bound
     * in bindViews and initHomeViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131231604:
                // Opens search with the clicked view as a shared element named share_search.
                AppUtils2.startActivityWithSharedElements(getActivity(), new Intent(getActivity(), SearchActivity.class), new Pair<View, String>(view, "share_search"));
                break;
            case 2131231791:
            case 2131230866: {
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", seckillProductId);
                startActivity(intent);
            }
            break;
            case 2131231790: {
                Intent intent = new Intent(getContext(), SeckillActivity.class);
                intent.putExtra("prid", platProductIds);
                startActivity(intent);
            }
                break;
            case 2131231316:
            case 2131231618:
                // Passes the activity id, 0 and the activity product ids.
                startActivity(ThematicActivitiesMainActivity.newIntent(getContext(), platActivityId, 0, platProductIds));
                break;
            case 2131232067:
                // Does nothing until a notice list with a more url has arrived.
                if (TextUtils.isEmpty(moreUrl)) return;
                startActivity(new Intent(getActivity(), AboutUsWebViewActivity.class).putExtra("url", moreUrl));
                break;
            case 2131231345:
                // The view bound as scanIcon sends logged-out users to login; otherwise it asks
                // the classify listener for position 11.
                if (UserPrefs.getUid().equals("")) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (classifyListener != null) classifyListener.onSelect(11);
                return;
            // The view bound as messageIcon opens the scanner once camera permission is granted,
            // and the result returns to onActivityResult with code 111. The cast requires the host
            // to be MainActivity.
            case 2131231347:
                ((MainActivity) getActivity()).requestPermissions(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 111);
                    }
                }, 2131624118, "android.permission.CAMERA");
                break;
            case 2131231693:
                // Opens the store list with an empty argument.
                startActivity(StoresForActivity.createIntent(getContext(), ""));
                break;
            default:
                break;
        }
    }

    /**
     * Rotates the notice text every five seconds. It reposts itself before doing any work, so a
     * failure in the body never stops the cycle. For example, with three notices the titles go 0,
     * 1, 2, 0. An empty list makes the modulo throw; the exception is caught and the next tick
     * tries again.
     */
    Runnable noticeScroller = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, 5000);

                noticeView.next();
                noticeView.setText(noticeList.get(noticeIndex % noticeList.size()).getTitle());
                noticeIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removing the callbacks is what ends the notice cycle, since the runnable always reposts
     * itself. The rest releases what initViews set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(noticeScroller);
        homePresenter.detachView();
        actionPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops both banners while the fragment is paused; onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        topBanner.stopTurning();
        recommendBanner.stopAutoPlay();
    }

    /**
     * Restarts the banners stopped in onPause; the top banner turns every five seconds.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        topBanner.startTurning(5000L);
        recommendBanner.startAutoPlay();
    }

    /**
     * Receives EventBus messages on the main thread, and only even_scroll_to_top does anything.
     * scrollToTop posts a different type, so it never triggers itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        switch (event.getType()) {
            case "even_scroll_to_top":
                scrollToTop();
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the unread count each time the fragment becomes visible. Before initViews,
     * actionPresenter is null and the call is skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (actionPresenter != null)
                actionPresenter.loadCount(UserPrefs.getUid());
        }
    }

    @Override
    public void onTertiaryResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onSecondaryResult(BaseResponse<BaseBean> response) {

    }

    /**
     * Receives a position from classify clicks (list position plus one) and from the scanIcon
     * shortcut (11).
     */
    public interface OnClassifySelectListener {
        void onSelect(int position);
    }

    /**
     * Builds the tab pages from tabList. On each refresh it keeps the fragments whose tab still
     * exists and removes the rest.
     */
    public class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * Kept so finishUpdate can run its extra remove transaction.
         */
        private final FragmentManager fm;
        /**
         * Pages marked POSITION_NONE during the current update; finishUpdate removes them and
         * clears the list.
         */
        private final List<Fragment> droppedPages = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * Picks the fragment for a tab. With an activity, position 1 is the activity goods page.
         * The index-2 tab becomes the live list when live is open: position 2 with an activity,
         * position 1 without. Every other tab is a product list for its tab index. For example,
         * with an activity and live open, positions 0 to 4 give products(1), the activity page,
         * the live list, products(3) and products(4).
         */
        @Override
        public Fragment getItem(int position) {
            if (hasActivityTab && position == 1) {
                return ThematicGoodsFragment.newInstance(0, platActivityId, 2, false);
            } else {
                if (liveOpen && hasActivityTab && position == 2) {
                    return LiveListFragment.newInstance(0, 1);
                } else if (liveOpen && !hasActivityTab && position == 1) {
                    return LiveListFragment.newInstance(0, 1);
                }else {
                    return HomeProductsFragment.newInstance(tabList.get(position).getIndex());
                }
            }
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        /**
         * Uses the tab index as the id, except that the index-2 tab becomes 5 when live is open. A
         * product page and a live page therefore never share a tag, and neither is reused as the
         * other. For example, with an activity and live open the ids are 1, 0, 5, 3, 4.
         */
        @Override
        public long getItemId(int position) {
            int index = tabList.get(position).getIndex();
            return liveOpen && index == 2 ? 5 : index;
        }

        /**
         * A page keeps its fragment while its tab is still listed (at its new position); only a
         * page whose tab is gone is dropped. Dropping every page would rebuild the views of all
         * tab fragments on each refresh. The tag FragmentPagerAdapter gives ends in the item id.
         */
        @Override
        public int getItemPosition(Object object) {
            String tag = ((Fragment) object).getTag();
            // For example, if the old ids are 1, 0, 5, 3, 4 and the new ids are 1, 5, 3, 4 after
            // the activity ends, the page tagged :5 moves to position 1 and the page tagged :0 is
            // dropped.
            for (int i = 0; i < getCount(); i++) {
                if (tag != null && tag.endsWith(":" + getItemId(i))) {
                    return i;
                }
            }
            droppedPages.add((Fragment) object);
            return POSITION_NONE;
        }

        /**
         * A dropped page is removed, not only detached, so a tab that comes back later gets a new
         * fragment: re-attaching the old one would run its initViews (and EventBus register) again.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            if (!droppedPages.isEmpty()) {
                android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
                for (Fragment page : droppedPages) {
                    transaction.remove(page);
                }
                droppedPages.clear();
                // Runs at once, after super has committed the adapter's own transaction; allowing
                // state loss lets it run even after the state has been saved.
                transaction.commitNowAllowingStateLoss();
            }
        }
    }
}
