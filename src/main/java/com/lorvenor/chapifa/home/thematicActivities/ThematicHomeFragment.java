/*
 * Shows the home screen of one themed activity: it reads an activity id and prid from its
 * arguments and asks ThematicPresenter for the home data on lazy load or pull-to-refresh. The
 * presenter answers through showThematicHome, which fills a header WebView, a cover image, a
 * two-row horizontal tag grid, a vertical list of module cards and a tab strip with one goods page
 * per column. It answers through showLoadingComplete when a request ends. The WebView's client
 * steers navigation: it sends logged-out users to login for author links and appends an encoded
 * user code on the wap host. The columns list is shared with the inner pager adapter, and
 * onDestroy unsubscribes the presenter and destroys the WebView.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ThematicView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicModelAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicTagAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ThematicHomeFragment extends BaseFragment implements View.OnClickListener, ThematicView {

    private SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews with this fragment as its view, so every result comes back through the
     * ThematicView callbacks below.
     */
    private ThematicPresenter presenter;
    /**
     * Read from the arguments once and sent as a decimal string (activityId + "") on every home
     * request; also passed on to classify and goods screens.
     */
    private int activityId;
    private String prid;
    private RecyclerView tagRecycler;
    private ThematicTagAdapter tagAdapter;
    private ThematicModelAdapter modelAdapter;
    private ImageView coverImage;
    private LinearLayout backgroundLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the latest server columns plus a "为你推荐" entry inserted at index 0; the pager adapter
     * reads this list directly, so its size and order decide the pages.
     */
    private List<ThematicHomeBean.ColumnBean> columns;
    private WebView webView;
    /**
     * Last URL loaded into or navigated in the WebView; it starts empty and is overwritten by each
     * home load and each intercepted navigation.
     */
    private String currentUrl = "";
    private QuickMenuPopup menuPopup;

    /**
     * The bundle keys here must match the ones read back in initViews.
     */
    public static ThematicHomeFragment newInstance(int id, String prid) {
        ThematicHomeFragment fragment = new ThematicHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", id);
        bundle.putString("prid", prid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_home;
    }

    @Override
    protected void initViews(View rootView) {
        // getArguments() is null unless the fragment was built through newInstance, so creating it
        // any other way fails here.
        activityId = getArguments().getInt("activityId");
        prid = getArguments().getString("prid");
        presenter = new ThematicPresenter(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reissues the same request; showLoadingComplete later stops the refresh
                // indicator.
                presenter.getThematicHomeByType(activityId + "", prid);
            }
        });
        initTab(rootView);
        coverImage = rootView.findViewById(R.id.coverImage);
        backgroundLayout = rootView.findViewById(R.id.background_layout);
        rootView.findViewById(R.id.back_icon).setOnClickListener(this);
        rootView.findViewById(R.id.menu_icon).setOnClickListener(this);
        menuPopup = new QuickMenuPopup(getContext(), rootView.findViewById(R.id.menu_icon), 1);
        initWebView(rootView);
        tagRecycler = rootView.findViewById(R.id.tag_recycler);
        // With horizontal orientation a span count of 2 means two rows that scroll sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
        // Value 2 is StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, which lets
        // the manager rebalance items between the two rows.
        layoutManager.setGapStrategy(2);
        tagRecycler.setLayoutManager(layoutManager);
        tagRecycler.setHasFixedSize(true);
        tagRecycler.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 2),
                0, true, 2));
        tagAdapter = new ThematicTagAdapter(getContext());
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tags whose entry has no product are ignored; otherwise the product id is sent to
                // the detail screen as the "id" extra.
                ThematicHomeBean.TopListBean.ProductBeanXXXXXX item = tagAdapter.getData().get(position).getProduct();
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        modelAdapter = new ThematicModelAdapter(getContext());
        recyclerView.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the built-in 精选榜单 card made in showThematicHome, so a tap on its
                // body opens nothing.
                if (position == 0) {
                    return;
                }
                ThematicHomeBean.ListBeanXX bean = modelAdapter.getData().get(position);
                int columnId = bean.getColumnid();
                String title = bean.getColTitle();
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId, columnId, title));
            }
        });
        modelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps open the same classify screen as a row tap, with the row's
                // column id and title.
                ThematicHomeBean.ListBeanXX bean = modelAdapter.getData().get(position);
                int columnId = bean.getColumnid();
                String title = bean.getColTitle();
                startActivity(ThematicClassifyActivity.newIntent(getContext(), activityId, columnId, title));
            }
        });
        rootView.findViewById(R.id.search_editText).setOnClickListener(this);
    }

    private void initTab(View rootView) {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewPager);
        // The tab listener and the page listener below keep the tab strip and the pager in step in
        // both directions.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    private static boolean isHostOf(String url, String base) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(base)) return false;
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(base.contains("://") ? base : "http://" + base).getHost();
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
    }

    private void initWebView(View rootView) {
        webView = rootView.findViewById(R.id.webView);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setBackgroundColor(Color.TRANSPARENT);
        final WebSettings webSettings = webView.getSettings();
        // When no settings object is returned, the WebViewClient below is never installed either.
        if(webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Images load on their own only from API 19 (KitKat) up.
        webSettings.setLoadsImagesAutomatically(isKitKatOrLater());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUserAgentString("");
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, so older devices keep their
            // default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // An empty URL is swallowed: returning true cancels the navigation.
                if (TextUtils.isEmpty(url)) return true;
                // Author links need a logged-in user, meaning a non-empty user id. Otherwise the
                // login screen opens, the WebView steps back a page if it can, and the link is
                // cancelled.
                if (url.contains("action=author") && PreferenceUtils.getUserId().equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    return true;
                }
                // Recorded before the host check, so currentUrl tracks every intercepted
                // navigation that got past the login gate.
                currentUrl = request.getUrl().toString();
                // Pages on the stored wap host are reloaded with a "code" query parameter carrying
                // the double-Base64-encoded user id, and the original navigation is cancelled.
                if (isHostOf(currentUrl, PreferenceUtils.getWapUrl())) {
                    String userId = PreferenceUtils.getUserId();
                    // A logged-out user is sent as a single space before encoding.
                    if (userId.equals("")) userId = " ";
                    String code = "code=" + AppUtils.doubleBase64Encode(userId);
                    String trueUrl = AppUtils.appendQueryParam(currentUrl, code);
                    webView.loadUrl(trueUrl);
                    return true;
                }
                // Returning false lets the WebView load the page itself. The "http" prefix already
                // covers https.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                } else if (url.contains("yg://") || url.contains("YG://")) {
                    AppUtils.handleUrl(getActivity(), url);
                }
                return true;
            }
        });
    }

    /**
     * The controller is set before notifyDataSetChanged so the re-laid children pick it up, and
     * scheduleLayoutAnimation makes it run on the next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView, int id) {
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), id);

        recyclerView.setLayoutAnimation(controller);
        // The recycler must already have an adapter; tagRecycler gets one in initViews.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The loading dialog comes from BaseFragment; the request below runs once the fragment
        // becomes visible.
        loadingDialog.show();
        presenter.getThematicHomeByType(activityId + "", prid);
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Reused across loads: it is cleared and refilled in showThematicHome, then handed to
     * modelAdapter.
     */
    private List<ThematicHomeBean.ListBeanXX> items = new ArrayList<>();

    @Override
    public void showThematicHome(ThematicHomeBean bean) {
        if (bean == null) return;
        String color = bean.getBgcolor();
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws on a malformed value such as "#12". The catch keeps the
                // rest of the screen rendering, and the old background stays.
                backgroundLayout.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentUrl = bean.getTopurl();
        // Same code-appending rule as the WebViewClient, but checked against a fixed host here
        // rather than the stored wap URL.
        if (isHostOf(currentUrl, "m.shop.example")) {
            String userId = PreferenceUtils.getUserId();
            if (userId.equals("")) userId = " ";
            String code = "code=" + AppUtils.doubleBase64Encode(userId);
            String trueUrl = AppUtils.appendQueryParam(currentUrl, code);
            webView.loadUrl(trueUrl);
        } else {
            webView.loadUrl(currentUrl);
        }
        ThematicHomeBean.ActivityBean activity = bean.getActivity();
        String imageUrl = bean.getPicurl();
        // The cover picture is mapped through UrlUtils.toOssUrl before loading.
        ImageLoader3.loadImageRaw(getContext(), UrlUtils.toOssUrl(imageUrl), coverImage);
        //taglist
        List<ThematicHomeBean.TopListBean> topList = bean.getTop_list();
        tagAdapter.setNewData(topList);
        // The tag grid replays its from-bottom animation on every load, refreshes included.
        runLayoutAnimation(tagRecycler, R.anim.layout_animation_from_bottom);
        items.clear();
        //精选榜单
        List<ThematicHomeBean.ListBeanXX.ListBeanX> modelJingxuan = bean.getJingxuan();
        // The first card is always added, even when jingxuan is null; its tag, title and subtitle
        // are fixed text.
        ThematicHomeBean.ListBeanXX modelJingxuanBean = new ThematicHomeBean.ListBeanXX();
        modelJingxuanBean.setMainTag("官方推荐");
        modelJingxuanBean.setColTitle("精选榜单");
        modelJingxuanBean.setSubtitle("精选优质好茶");
        // The card background is only set when the bean carries an activity.
        if (activity != null) {
            modelJingxuanBean.setBghome(activity.getJingxuanBg());
        }
        modelJingxuanBean.setList(modelJingxuan);
        items.add(modelJingxuanBean);
        //model list
        List<ThematicHomeBean.ListBeanXX> list = bean.getList();
        if (list != null && list.size() > 0) {
            // Only the first server module is tagged 品类精选, so the tag appears once above the
            // category modules.
            ThematicHomeBean.ListBeanXX modelBean = list.get(0);
            modelBean.setMainTag("品类精选");
            items.addAll(list);
        }
        // The result is [精选 card, server modules…]; e.g. 3 server modules give 4 rows, and only
        // rows 1 to 3 open a classify screen.
        modelAdapter.setNewData(items);
        //columns
        columns = bean.getColumn();
        // With no columns the pager keeps whatever adapter and tabs it already had.
        if (columns != null && columns.size() > 0) {
            ThematicHomeBean.ColumnBean recommendBean = new ThematicHomeBean.ColumnBean();
            recommendBean.setColTitle("为你推荐");
            recommendBean.setId(0);
            // The insert changes the bean's own list in place, so the recommend tab is first and
            // page indexes shift by one.
            columns.add(0, recommendBean);
            // A new adapter is set on every load, and the tab strip is rebound to it just below.
            viewPager.setAdapter(new ThematicPagerAdapter(getChildFragmentManager()));
            // Keeps every page alive once created; e.g. 4 server columns plus the recommend entry
            // give 5 pages and a limit of 5.
            viewPager.setOffscreenPageLimit(columns.size());
            tabLayout.setViewPager(viewPager);
            tabLayout.setCurrentTab(0);
        }

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Also called after the lazyLoad request, when no refresh is running.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showThematicAll(ThematicAllBean bean) {

    }

    @Override
    public void showThematicMenus(List<ThematicMenuBean> list) {

    }

    @Override
    public void showThematicGoods(ThematicGoodsBean bean) {

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                getActivity().onBackPressed();
                break;
            case R.id.menu_icon:
                if (menuPopup != null) {
                    menuPopup.show();
                }
                break;
            case R.id.search_editText:
                // Opens search with the tapped view as a shared element named "share_search".
                AppUtils.startActivityWithSharedElements(getActivity(), new Intent(getActivity(), SearchActivity.class), new Pair<View, String>(v, "share_search"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unsubscribing stops presenter callbacks from reaching views that are being torn
            // down.
            presenter.unsubscribe();
        }
        if (webView != null) {
            // Loading is stopped before destroy so no page work is pending on the destroyed
            // WebView.
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * Reads the fragment's columns field live, so count, pages and titles follow whatever that
     * list holds.
     */
    private class ThematicPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        ThematicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a ThematicGoodsFragment for that column's id within the same activity.
            return ThematicGoodsFragment.newInstance(columns.get(position).getColumnid(), activityId, 1, true);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getColTitle();
        }

        /**
         * FragmentPagerAdapter uses this id to look up an existing page. The column id goes in the
         * upper 32 bits and the position in the lower bits; e.g. column 7 at position 2 gives 7 ×
         * 4294967296 + 2 = 30064771074.
         */
        @Override
        public long getItemId(int position) {
            // A page is reused only when the same column sits at the same position.
            return ((long) columns.get(position).getColumnid() << 32) + position;
        }


    }
}
