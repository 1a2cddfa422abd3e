/*
 * Shows one category tab of the home screen: a header view (ad banner, a five-column grid of
 * subcategory shortcuts, a three-column curated section and a horizontal hot-items strip) sits
 * above a two-column staggered product list that pages on scroll. newInstance packs the category
 * id, the category list as JSON, the tab index and a depth flag into arguments. initViews reads
 * them back, registers with EventBus, creates the presenter and builds all views. lazyLoad fills
 * the banner and shortcut grid from the parsed arguments and asks the presenter for the
 * curated/hot sections and the first product page, which return through showClassify and
 * showHomeProducts. The page counter is shared between refresh, load-more and showHomeProducts,
 * which uses it to choose between replacing and appending.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.adapter.ClassifyRightAdapter;
import com.lorvenor.chapifa.common.adapter.HomeHotAdapter;
import com.lorvenor.chapifa.common.adapter.HomeStrictAdapter;
import com.lorvenor.chapifa.common.adapter.SearchResultAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.GlideImageLoader;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.ProductListPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.view.HomeDataView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeClassifyFragment extends BaseFragment implements HomeDataView {

    /**
     * Read from the "cid" argument; sent to the presenter as a string and passed to
     * MainClassifyActivity when the "more" shortcut is tapped.
     */
    private int categoryId;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView classifyRecycler;
    private ClassifyRightAdapter classifyAdapter;
    private LinearLayout yanxuanLayout;
    private TextView yanxuanTitle;
    private ImageView yanxuanImage;
    private HomeStrictAdapter yanxuanAdapter;
    private LinearLayout baokuanLayout;
    private TextView baokuanTitle;
    private ImageView baokuanImage;
    private HomeHotAdapter hotAdapter;
    private View productsHeader;
    private RecyclerView productRecycler;
    private View emptyView;
    private SearchResultAdapter productAdapter;
    private ProductListPresenter presenter;
    /**
     * One-based product page. Refresh resets it to 1 and load-more increments it before
     * requesting. showHomeProducts treats page 1 as a fresh list and any later page as an append.
     */
    private int page = 1;
    /**
     * Kept as a string because loadProducts takes every parameter as a string.
     */
    private String pageSize = "20";
    /**
     * Written onto every product item before it reaches productAdapter.
     */
    private int itemType = 2;
    private Banner banner;
    private QMUILinearLayout adContainer;
    /**
     * currentPos indexes classifyList to pick this tab's category, so it must be within that
     * list's range. When deep is 2 the category's entries fill the shortcut grid directly; any
     * other value flattens their children into the grid instead.
     */
    private int currentPos, deep;
    private List<ClassifyBean.ListBeanXX> classifyList;
    /**
     * Rebuilt by bindClassifyData on every call and handed to classifyAdapter.
     */
    private List<ClassifyBean.ListBeanXX.ListBeanX> classifyItems = new ArrayList<>();

    /**
     * Ads of the current category. Banner clicks index into it by position, which lines up because
     * bannerImages is built from it in the same order.
     */
    private List<ClassifyBean.ListBeanXX.AdListBean> adList;
    private List<String> bannerImages = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_classify;
    }

    /**
     * The keys written here are the ones initViews reads back; classifyList must be a JSON array
     * of ClassifyBean.ListBeanXX for the parse there to succeed.
     */
    public static HomeClassifyFragment newInstance(int categoryId, String classifyList, int currentPos, int deep) {
        HomeClassifyFragment fragment = new HomeClassifyFragment();
        Bundle args = new Bundle();
        args.putInt("cid", categoryId);
        args.putInt("currentPos", currentPos);
        args.putInt("deep", deep);
        args.putString("classifyList", classifyList);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Wires the header view that initViews inflates and then adds as the product adapter's header,
     * so every view here scrolls together with the product list.
     */
    private void setupViews(View mSpecialView) {
        yanxuanLayout = mSpecialView.findViewById(R.id.ll_yanxuan);
        classifyRecycler = mSpecialView.findViewById(R.id.home_classify_recycler);
        classifyRecycler.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        classifyRecycler.setLayoutManager(layoutManager);
        classifyAdapter = new ClassifyRightAdapter(getContext());
        classifyRecycler.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> list = new ArrayList<>();
                String colTitle = classifyAdapter.getData().get(position).getColTitle();
                int colId = classifyAdapter.getData().get(position).getColId();
                // -1 is the id given to the "more" entry in bindClassifyData, so that entry opens
                // the full category page instead of a subcategory.
                if (colId == -1) {
                    startActivity(MainClassifyActivity.newIntent(getContext(), categoryId));
                } else {
                    // Every entry in the grid is converted to a ListBean (title, id, empty string,
                    // two nulls) and sent as JSON along with the tapped position, so the list
                    // screen receives all sibling subcategories, not just the tapped one.
                    for (int i = 0; i < classifyAdapter.getData().size(); i++) {
                        String colTitle1 = classifyAdapter.getData().get(i).getColTitle();
                        int colId1 = classifyAdapter.getData().get(i).getColId();
                        list.add(new GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean(colTitle1, colId1, "", null,null));
                    }
                    Intent intent = new Intent(getActivity(), ClassifyListActivity.class);
                    intent.putExtra("data", new Gson().toJson(list));
                    intent.putExtra("position", position);
                    intent.putExtra("colTitle", colTitle);
                    intent.putExtra("cid", colId);
                    startActivity(intent);
                }
            }
        });


        baokuanLayout = mSpecialView.findViewById(R.id.ll_baokuan);
        yanxuanTitle = mSpecialView.findViewById(R.id.tv_yanxuan_title);
        yanxuanImage = mSpecialView.findViewById(R.id.iv_yanxuan);
        RecyclerView yanxuanRecycler = mSpecialView.findViewById(R.id.yanxuan_recycler);
        yanxuanRecycler.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);// 设置布局管理器
        yanxuanRecycler.setLayoutManager(gridLayoutManager);
        yanxuanAdapter = new HomeStrictAdapter(getContext());
        // 8dp spacing between curated cells. The last argument, 1, differs from the 2 used for the
        // product list.
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 8);
        yanxuanRecycler.addItemDecoration(new SpaceItemDecoration(space, yanxuanAdapter.getHeaderLayoutCount(), true, 1));
        yanxuanRecycler.setAdapter(yanxuanAdapter);
        yanxuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                intent.putExtra("id", yanxuanAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        baokuanTitle = mSpecialView.findViewById(R.id.tv_baokuan_title);
        baokuanImage = mSpecialView.findViewById(R.id.iv_baokuan);
        RecyclerView baokuanRecycler = mSpecialView.findViewById(R.id.baokuan_recycler);
        baokuanRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        baokuanRecycler.setLayoutManager(linearLayoutManager);
        hotAdapter = new HomeHotAdapter(getContext());
        baokuanRecycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                // Hot items carry their product id in getProductid, unlike curated items, which
                // use getId.
                intent.putExtra("id", hotAdapter.getData().get(position).getProductid());
                startActivity(intent);
            }
        });

        productsHeader = mSpecialView.findViewById(R.id.products_header);
        adContainer = mSpecialView.findViewById(R.id.banner_container);
        // Rounds the banner container's corners by 10dp.
        adContainer.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10));
        banner = mSpecialView.findViewById(R.id.banner);
        banner.setBannerStyle(0);
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        banner.setImageLoader(glideImageLoader);
        // Each slide stays 6000 ms before auto-advancing.
        banner.setDelayTime(6000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against clicks arriving before any ads are bound. The position is used
                // directly as an index into adList.
                if (adList != null && adList.size() > 0) {
                    String adurl = adList.get(position).getAdurl();
                    AppUtils2.handleSchemeJump(getActivity(),adurl);
                }
            }
        });
    }

    /**
     * Does nothing when the category list is null or empty, which includes the case where
     * initViews returned early because the argument string was empty.
     */
    private void bindClassifyData() {
        if (classifyList == null || classifyList.size() <= 0) return;

        List<ClassifyBean.ListBeanXX.AdListBean> beanX = classifyList.get(currentPos).getAd_list();
        adList = beanX;
        if (adList != null && adList.size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            bannerImages.clear();
            for (int i = 0; i < adList.size(); i++) {
                // Each ad image path is converted with UrlUtils.toOssUrl before being given to the
                // banner's Glide loader.
                bannerImages.add(UrlUtils.toOssUrl(adList.get(i).getM_adimg()));
            }
            // Auto-play only makes sense with at least two slides. A single ad is shown without
            // cycling.
            if (bannerImages.size() > 1) {
                banner.isAutoPlay(true);
            } else {
                banner.isAutoPlay(false);
            }
            banner.setImages(bannerImages);
            banner.start();
        } else {
            adContainer.setVisibility(View.GONE);
        }

        List<ClassifyBean.ListBeanXX.ListBeanX> list = classifyList.get(currentPos).getList();
        if (list != null && list.size() > 0) {
            classifyItems.clear();
            classifyRecycler.setVisibility(View.VISIBLE);
            // At depth 2 the category's own entries become grid cells, each set to item type 2.
            if (deep == 2) {
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setItemType(2);
                }
                classifyItems.addAll(list);
            } else {
                // Otherwise only the children are shown. Each child is copied into a new ListBeanX
                // with its id, title and small picture, and the parent entries are not added
                // themselves. For example, parents with 4, 0 and 5 children give 9 cells.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setItemType(2);
                    List<ClassifyBean.ListBeanXX.ListBeanX.ListBean> beans = list.get(i).getList();
                    if (beans != null && beans.size() > 0) {
                        for (int j = 0; j < beans.size(); j++) {
                            ClassifyBean.ListBeanXX.ListBeanX.ListBean listBean = beans.get(j);
                            ClassifyBean.ListBeanXX.ListBeanX listBeanX = new ClassifyBean.ListBeanXX.ListBeanX();
                            listBeanX.setColId(listBean.getColId());
                            listBeanX.setItemType(2);
                            listBeanX.setColTitle(listBean.getColTitle());
                            listBeanX.setPictureSmall(listBean.getPictureSmall());
                            classifyItems.add(listBeanX);
                        }
                    }
                }
            }

            // keep the first nine entries and append a "more" entry that opens the full category page
            if (classifyItems.size() >= 10) {
                // With 12 items, subList(0, 9) keeps indices 0 to 8, and adding "more" makes 10
                // cells, two full rows of the five-column grid. Exactly 9 items stay as they are,
                // with no "more" cell.
                classifyItems = classifyItems.subList(0, 9);
                ClassifyBean.ListBeanXX.ListBeanX listBeanX = new ClassifyBean.ListBeanXX.ListBeanX();
                listBeanX.setColId(-1);
                listBeanX.setItemType(2);
                listBeanX.setColTitle("查看更多");
                listBeanX.setPicRes(R.drawable.svg_category_more);
                classifyItems.add(listBeanX);
            }
            classifyAdapter.setNewData(classifyItems);
        } else {
            // With no entries the shortcut grid is hidden, and the previous grid data is not
            // cleared.
            classifyRecycler.setVisibility(View.GONE);
        }
    }

    private void scrollToTop() {
        productRecycler.scrollToPosition(0);
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Shows the base class's loading dialog and binds the locally parsed category data before any
     * network reply. The presenter is null only when initViews returned early, and then both
     * requests are skipped.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        bindClassifyData();
        if (presenter != null) {
            presenter.loadClassifyData("" + categoryId);
            // Requests the first product page for this category. The "0" and the empty strings are
            // passed unchanged to the presenter.
            presenter.loadProducts("", "", "", categoryId + "", "0", page + "", "", "", pageSize, "");
        }
    }

    @Override
    protected void initViews(View view) {
        // Arguments are read here each time the view is created.
        deep = getArguments().getInt("deep");
        categoryId = getArguments().getInt("cid");
        currentPos = getArguments().getInt("currentPos");
        String classifyList = getArguments().getString("classifyList");
        // An empty argument stops here, before EventBus registration, the presenter and every view
        // are set up.
        if (TextUtils.isEmpty(classifyList)) {
            return;
        }
        this.classifyList = JsonUtils.parseJsonType(classifyList, new TypeToken<ArrayList<ClassifyBean.ListBeanXX>>() {
        }.getType());
        // The isRegistered check avoids registering the same instance twice when the view is
        // created again, because EventBus rejects a second registration. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new ProductListPresenter(this);
        refreshLayout = view.findViewById(R.id.swl_refresh_layout);
        // Pull-up loading is turned off on the refresh layout because paging is driven by
        // productAdapter's load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        DynamicTimeFormat dynamicTimeFormat = new DynamicTimeFormat("更新于 %s");
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setTimeFormat(dynamicTimeFormat);
        classicsHeader.setAccentColor(getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(classicsHeader);
        // Refresh reloads both the curated/hot sections and the products. Setting page back to 1
        // before the request makes showHomeProducts replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadClassifyData("" + categoryId);
                page = 1;
                presenter.loadProducts("", "", "", categoryId + "", "0", page + "", "", "", pageSize, "");
            }
        });
        // Inflated without a parent because it is attached to the list as an adapter header.
        View mSpecialView = getLayoutInflater().inflate(R.layout.home_top_view, null);
        setupViews(mSpecialView);
        productRecycler = view.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        productRecycler.setLayoutManager(gridLayoutManager);// 设置布局管理器
        productRecycler.setHasFixedSize(true);
        emptyView = getLayoutInflater().inflate(R.layout.nodata_view, null);
        productAdapter = new SearchResultAdapter(getContext());
        productAdapter.addHeaderView(mSpecialView);
        // Keeps the header visible while the empty view is shown, so the banner and shortcuts stay
        // on screen when a category has no products.
        productAdapter.setHeaderAndEmpty(true);
        productRecycler.setAdapter(productAdapter);
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6);
        // The header count is read after addHeaderView, so it includes the header view.
        productRecycler.addItemDecoration(new SpaceItemDecoration(space, productAdapter.getHeaderLayoutCount(), true, 2));
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves forward before the request, so the reply arrives with page
                // above 1 and is appended.
                page += 1;
                presenter.loadProducts("", "", "", categoryId + "", "0", page + "", "", "", pageSize, "");
            }
        }, productRecycler);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the product container open details. The product id and its
                // adordersn are both passed to the detail screen.
                if (view.getId() == R.id.ll_item_home_product_container) {
                    Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                    List<HomeProductsModel.ListBean> list = productAdapter.getData();
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("adordersn", list.get(position).getAdordersn());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showHomeModel(HomeModel homeModel) {

    }

    /**
     * Fills the curated and hot sections, which work the same way. A null title becomes an empty
     * string, the image is always loaded, and each section's layout is hidden when its item list
     * is null or empty.
     */
    @Override
    public void showClassify(HomeClassifyBean bean) {
        if (bean == null) return;
        String yxTitle = bean.getYx_title();
        String yxImage = bean.getYx_pic();
        List<HomeClassifyBean.YanxuanBean> yanxuanOrigins = bean.getYanxuan();
        yanxuanTitle.setText(TextUtils.isEmpty(yxTitle) ? "" : yxTitle);
        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toOssUrl(yxImage), yanxuanImage);
        if (yanxuanOrigins != null && yanxuanOrigins.size() > 0) {
            yanxuanLayout.setVisibility(View.VISIBLE);
            yanxuanAdapter.setNewData(yanxuanOrigins);
        } else {
            yanxuanLayout.setVisibility(View.GONE);
        }

        String bkTitle = bean.getBk_title();
        String bkImage = bean.getBk_pic();
        List<HomeClassifyBean.BaokuanBean> baokuanOrigins = bean.getBaokuan();
        baokuanTitle.setText(TextUtils.isEmpty(bkTitle) ? "" : bkTitle);
        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toOssUrl(bkImage), baokuanImage);
        if (baokuanOrigins != null && baokuanOrigins.size() > 0) {
            baokuanLayout.setVisibility(View.VISIBLE);
            hotAdapter.setNewData(baokuanOrigins);
        } else {
            baokuanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Traces: page 1 with 20 items replaces the list and reports load-more complete. Page 3 with
     * no items calls loadMoreEnd, which stops further paging. Page 1 with no items clears the list
     * and shows emptyView under the header. A null model returns without touching the adapter.
     */
    @Override
    public void showHomeProducts(HomeProductsModel homeProductsModel) {
        if (homeProductsModel == null) return;
        List<HomeProductsModel.ListBean> list = homeProductsModel.getList();
        if (list != null && list.size() > 0) {
            // The products section header is only made visible once at least one product has
            // arrived.
            productsHeader.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setItemType(itemType);
            }
            if (page == 1) {
                productAdapter.setNewData(list);
            } else {
                productAdapter.addData(list);
            }
            productAdapter.loadMoreComplete();
        } else {
            if (page == 1) {
                productAdapter.setNewData(null);
                productAdapter.setEmptyView(emptyView);
            } else {
                productAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onHomeActionResult(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work before the fragment goes away, and then unregisters
        // from EventBus.
        if (presenter != null) presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // Banner cycling stops while the fragment is paused and resumes in onResume.
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * Runs on the main thread because it scrolls the list. Only events whose type is
     * "even_scroll_to_top" are handled, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("even_scroll_to_top")) {
            scrollToTop();
        }
    }

    /**
     * Ends the pull-to-refresh animation once the base class has handled loading completion, for
     * both the initial load and a refresh.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
