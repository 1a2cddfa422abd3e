/*
 * Shows a paged list of new items under a header with a hot-sale banner, a preferred-items block
 * and a four-cell recommendation grid, all fed by one presenter. lazyLoad asks for the header data
 * and for page 1; showRecommend fills the header, and showActivities handles the list. The first
 * page-1 reply is used only to learn the page count and is then dropped. Pages are then fetched in
 * random order until none remain. Pull-to-refresh resets the paging state and starts over from
 * page 1, and the header is not reloaded.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.SelectionBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.bean.YouXuanBean;
import com.lorvenor.chapifa.common.adapter.OnSaleRecommendAdapter;
import com.lorvenor.chapifa.common.adapter.OnSaleSelectionAdapter;
import com.lorvenor.chapifa.common.adapter.OnSaleYouXuanAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.GlideImageLoader;
import com.lorvenor.chapifa.presenter.HomeActivitiesPresenter;
import com.lorvenor.chapifa.view.HomeRecommendView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @Function: 上新精选
 */
public class OnSaleSelectionFragment extends BaseFragment implements HomeRecommendView {
    private HomeActivitiesPresenter presenter;
    private int listType = 4;//上新列表
    private int pageNum = 1;
    private String pageSize = "10";
    private RecyclerView recyclerView;
    private List<SelectionBean> selectionList = new ArrayList<>();
    private OnSaleSelectionAdapter selectionAdapter;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Running sum of vertical scroll deltas in pixels since the list was built; zero or less means
     * the list is at its top.
     */
    private int scrollOffset;
    private LinearLayout backToTopLayout;
    private boolean backToTopVisible;
    /**
     * While true, the next page-1 reply is read only for its page count, not shown; refresh sets
     * it back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * Page numbers are held as strings so that remove(String) removes by value; with Integer
     * elements, remove(int) would remove by index instead.
     */
    private ArrayList<String> loadedPages = new ArrayList<>();//待加载的页码
    private List<YouXuanBean> youXuanList = new ArrayList<>();
    private QMUILinearLayout recommendContainer;
    private FrameLayout bannerContainer;
    private TextView priceText;
    private Banner banner;
    /**
     * Kept in the same order as the banner images, so a banner position indexes straight into this
     * list.
     */
    private List<SelectionRecommendBean.HotsaleBean> hotSaleList;
    private OnSaleYouXuanAdapter youXuanAdapter;
    /**
     * Holds the server list cut to at most four items, so the grid shows a single row.
     */
    private List<SelectionRecommendBean.RecommendBean> recommendList;
    private OnSaleRecommendAdapter recommendAdapter;
    private String prid;

    /**
     * The id goes into the arguments because initViews reads it back from there; a fragment built
     * with the plain constructor would have no arguments to read.
     */
    public static OnSaleSelectionFragment newInstance(String prid) {
        OnSaleSelectionFragment fragment = new OnSaleSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("prid", prid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_base;
    }

    @Override
    protected void initViews(View view) {
        prid = getArguments().getString("prid");
        presenter = new HomeActivitiesPresenter(this);
        backToTopLayout = view.findViewById(R.id.ll_onsale_backtotop);
        backToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping to position 0 puts the list at its top; scrollBy then feeds back a
                // negative delta equal to the old offset, which brings scrollOffset back near zero
                // and hides the button.
                recyclerView.scrollToPosition(0);
                recyclerView.scrollBy(0, -scrollOffset);
            }
        });
        refreshLayout = view.findViewById(R.id.refresh_setting);
        // List paging comes from the adapter's load-more listener below, so the refresh layout
        // only handles pull-down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every paging field goes back to its start state, so the page-1 reply is again
                // read only for its page count.
                loadedPages.clear();
                isFirstLoad = true;
                selectionList.clear();
                selectionAdapter.notifyDataSetChanged();
                pageNum = 1;
                presenter.loadActivities("1", "", prid, listType + "", "", pageNum + "", pageSize);
            }
        });

        /**
         * 添加头部数据
         */
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_selection, null);
        // The header views have to be bound before the adapter is created, because the adapter
        // takes this header once it exists.
        initHeaderViews(headerView);

        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);//item的布局大小是否固定
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);//不再嵌套滚动
        // A large cache and a pool of its own keep this list's holders from being shared with or
        // recycled by other lists.
        recyclerView.setItemViewCacheSize(200);//ViewHolder缓存个数
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
        emptyView = getLayoutInflater().inflate(R.layout.empty, null);

        selectionAdapter = new OnSaleSelectionAdapter(getContext());
        selectionAdapter.setHasStableIds(true);//稳定item的id
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//取消动画闪烁
        selectionAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(selectionAdapter);
        selectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page just shown is struck off. Example: pages ["1","2","3"], page 2 shown;
                // this leaves ["1","3"], and one of them is picked at random next.
                if (loadedPages.contains(String.valueOf(pageNum))) {//删除已经加载过的页码
                    loadedPages.remove(String.valueOf(pageNum));
                }
                // Once every page has been struck off, the adapter is told that no more data
                // exists, so it stops asking.
                if (loadedPages.size() > 0) {
                    int index = new Random().nextInt(loadedPages.size());//生成0-size之间的随机数
                    pageNum = Integer.valueOf(loadedPages.get(index));
                    presenter.loadActivities("1", "", prid, listType + "", "", pageNum + "", pageSize);
                } else {
                    selectionAdapter.loadMoreEnd();//已经加载完毕
                }
            }
        }, recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so the sum follows how far the list is from
                // its top.
                scrollOffset += dy;
                if (scrollOffset <= 0) {//滚到头部
                    // The flag takes the helper's return value and gates each branch, so the
                    // animation starts only when the state changes, not on every scroll event.
                    if (backToTopVisible) {
                        backToTopVisible = UiUtils.slideDownIn(getContext(), -50, 0, backToTopLayout);
                    }
                } else {
                    if (!backToTopVisible) {
                        backToTopVisible = UiUtils.slideUpOut(getContext(), 0, 50, backToTopLayout);
                    }
                }
            }
        });

    }

    /**
     * Sets up the three header parts from the inflated header layout; showRecommend later fills
     * them with data.
     */
    private void initHeaderViews(View view) {
        /**
         * 优选上新部分
         */
        bannerContainer = view.findViewById(R.id.fl_bannercontainer);
        // The banner block stays hidden until a recommendation reply arrives, and showRecommend
        // shows it.
        bannerContainer.setVisibility(View.GONE);
        priceText = view.findViewById(R.id.tv_newpricetitle);
        banner = view.findViewById(R.id.banner);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        // Autoplay starts off; showRecommend turns it on only when there is more than one image.
        banner.isAutoPlay(false);
        banner.setDelayTime(2000);//轮播间隔
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until hot-sale data has loaded, and quick double taps are
                // dropped so only one details screen opens.
                if (hotSaleList == null || hotSaleList.size() == 0) {
                    return;
                }
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                SelectionRecommendBean.HotsaleBean hotsaleBean = hotSaleList.get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", hotsaleBean.getId());
                startActivity(intent);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//bannner滑动监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the member price of the item on the current page, so the price text always
                // matches the visible banner image.
                if (hotSaleList != null && hotSaleList.size() > 0) {
                    double memberprice = hotSaleList.get(position).getMemberprice();
                    priceText.setText(UiUtils.smallDecimalSpan(AppUtils2.formatPrice(memberprice)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //item圆角背景
        QMUILinearLayout linearLayout = view.findViewById(R.id.index_qmuilayout);
        linearLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        RecyclerView youxuanList = view.findViewById(R.id.recyclerview_youxuanlist);//优选列表
        youxuanList.setLayoutManager(new LinearLayoutManager(getContext()));
        youxuanList.setHasFixedSize(true);
        youXuanAdapter = new OnSaleYouXuanAdapter(getContext());
        youxuanList.setAdapter(youXuanAdapter);

        /**
         * 4宫格推荐部分
         */
        recommendContainer = view.findViewById(R.id.qml_recommendcontainer);
        // The grid uses 10 dp corners with a shadow, matching the corner radius of the preferred
        // block above it.
        recommendContainer.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 2, 0.6f);
        RecyclerView recommendList = view.findViewById(R.id.recyclerview_recommendlist);
        recommendList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recommendList.setHasFixedSize(true);
        recommendAdapter = new OnSaleRecommendAdapter(getContext());
        recommendList.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The item is read from the adapter's own data, which is the list cut to four
                // cells in showRecommend.
                SelectionRecommendBean.RecommendBean recommendBean = recommendAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", recommendBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * The header and the first page are requested at the same time, so their replies may come back
     * in either order.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        presenter.loadRecommend(prid);
        // The dialog is dismissed by the base class's loading-complete handling, which
        // showLoadingComplete here also uses to end a pull refresh.
        loadingDialog.show();
        presenter.loadActivities("1", "", prid, listType + "", "", pageNum + "", pageSize);
    }

    /**
     * Handles each list reply in one of two modes. On the first page-1 reply it builds the set of
     * page numbers and asks for one of them at random. Example: pages = 4 gives ["1","2","3","4"],
     * and a random pick such as 3 is requested. After that, each reply becomes one block that is
     * appended to the list. An empty reply ends load-more.
     */
    @Override
    public void showActivities(HomeActivitisListBean homeActivitisListBean) {
        if (homeActivitisListBean == null) {
            return;
        }
        if (isFirstLoad && pageNum == 1) {
            int pages = homeActivitisListBean.getPages();
            if (pages > 0) {
                // The loop starts at pageNum, which is always 1 in this branch, so the set covers
                // pages 1 to pages.
                for (int i = pageNum; i <= pages; i++) {
                    loadedPages.add(i + "");
                }
                if (loadedPages.size() > 0) {
                    int index = new Random().nextInt(loadedPages.size());
                    pageNum = Integer.valueOf(loadedPages.get(index));
                    presenter.loadActivities("1", "", prid, listType + "", "", pageNum + "", pageSize);
                }
            } else {
                // A page count of zero means there is nothing to list, so the adapter is cleared
                // and shows the empty layout.
                selectionAdapter.setNewData(null);
                selectionAdapter.setEmptyView(emptyView);
            }
        } else {
            List<HomeActivitisListBean.ListBean> list = homeActivitisListBean.getList();
            if (list == null || list.size() <= 0) {
                selectionAdapter.loadMoreEnd();
            } else {
                List<HomeActivitisListBean.ListBean> vlists;
                List<HomeActivitisListBean.ListBean> hlists = null;
                int totalSize = list.size();
                // A page of up to 10 (pageSize) makes one block of 5 vertical and up to 5
                // horizontal items. With 7 items the split is 0–4 and 5–6. With 3 items all are
                // vertical and the horizontal list stays null.
                if (totalSize % 10 == 0) {
                    // subList returns views backed by the reply's list, so each block keeps the
                    // reply's items rather than copies.
                    vlists = list.subList(0, 5);
                    hlists = list.subList(5, 10);
                } else {
                    if (totalSize > 5) {
                        vlists = list.subList(0, 5);
                        hlists = list.subList(5, totalSize);
                    } else {
                        vlists = list.subList(0, totalSize);
                    }
                }
                SelectionBean selectionBean = new SelectionBean();
                selectionBean.setVerticalList(vlists);
                selectionBean.setHorizontalList(hlists);
                // Blocks build up in the field list across pages, and the same list is passed
                // again so the adapter shows every block loaded so far.
                selectionList.add(selectionBean);
                selectionAdapter.setNewData(selectionList);
                selectionAdapter.loadMoreComplete();//完成本次加载
            }
        }
        // Runs after either mode, so only the first reply after a start or a refresh is treated as
        // the page-count reply.
        isFirstLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in initViews, so it may still be null if the fragment is
        // destroyed before its views are built.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void showRecommend(SelectionRecommendBean activities) {
        // A null reply hides the whole banner block, and the preferred and grid sections keep
        // whatever they already held.
        if (activities == null) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        hotSaleList = activities.getHotsale();//热销商品
        List<String> urlList = new ArrayList<>();
        if (hotSaleList != null && hotSaleList.size() > 0) {
            for (int i = 0; i < hotSaleList.size(); i++) {
                urlList.add(hotSaleList.get(i).getPicurl());
            }
            // A single image would turn in a loop of one, so autoplay is on only with two or more
            // images.
            if (hotSaleList.size() > 1) {
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }
            //设置图片集合
            banner.setImages(urlList);
            banner.start();//启动轮播
        }
        List<SelectionRecommendBean.YouxuanBean> youxuanList = activities.getYouxuan();//优质上新
        int size = youxuanList != null ? youxuanList.size() : 0;
        // The preferred block needs at least five items; items 0 to 2 form the top row and items 3
        // and 4 the bottom row. With fewer than five, the block is skipped.
        if (youxuanList != null && youxuanList.size() > 0 && size >= 5) {
            List<SelectionRecommendBean.YouxuanBean> topList = youxuanList.subList(0, 3);
            List<SelectionRecommendBean.YouxuanBean> bottomList = youxuanList.subList(3, 5);
            // The titles of the two bottom items are replaced with fixed labels; because these
            // lists are subList views, the items in the reply are changed too.
            bottomList.get(0).setTitle("产地直销");
            bottomList.get(1).setTitle("懂你想要的");
            YouXuanBean youXuanBean = new YouXuanBean();
            youXuanBean.setTopList(topList);
            youXuanBean.setBottomList(bottomList);
            // A new block is appended to the field list, and the whole list goes to the adapter.
            youXuanList.add(youXuanBean);
            youXuanAdapter.setNewData(youXuanList);
        }
        List<SelectionRecommendBean.RecommendBean> recommend = activities.getRecommend();//推荐商品
        recommendList = recommend;
        if (recommendList != null && recommendList.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);
            // Only four cells are shown. Example: six items are cut to items 0 to 3.
            if (recommendList.size() > 4) {//四宫格
                recommendList = recommendList.subList(0, 4);
            }
            recommendAdapter.setNewData(recommendList);
        } else {
            recommendContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh spinner as well, since each list request, refresh ones
        // included, reports completion here.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the fragment is not visible and starts again in onResume.
        banner.stopAutoPlay();//停止轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();//启动轮播
    }
}
