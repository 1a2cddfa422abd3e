/*
 * Shows a two-level category browser. A left tab list holds the top-level columns, and the right
 * side shows the selected column's ad banner, its sub-columns as a list or grid, and a
 * three-column brand grid. initViews reads the back-button flag and starting column id from the
 * arguments, creates a CategoryPresenter and wires the views. lazyLoad then requests the
 * categories, and getCategorylist picks the selected tab and fills the right-hand sections. Later
 * tab taps and "classify_set_select" events go through selectColumn, which repaints those sections
 * from the tab data already held by tabAdapter without fetching again.
 */
package com.lorvenor.chapifa.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.ClassifyBrandHotAdapter;
import com.lorvenor.chapifa.common.adapter.ClassifyRightAdapter;
import com.lorvenor.chapifa.common.adapter.ClassifyTabAdapter;
import com.lorvenor.chapifa.common.utils.LinkJumpUtils;
import com.lorvenor.chapifa.common.view.GlideImageLoader;
import com.lorvenor.chapifa.home.ClassifyListActivity;
import com.lorvenor.chapifa.home.SearchResultMyActivity;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.view.CategoryView;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment2 extends BaseFragment implements CategoryView {
    private LinearLayout contentLayout;
    private Banner bannerView;
    private LinearLayout rightListLayout;
    private LinearLayout brandLayout;

    private RecyclerView rightRecycler;

    private ClassifyTabAdapter tabAdapter;
    private ClassifyRightAdapter rightAdapter;
    private ClassifyBrandHotAdapter brandAdapter;

    private CategoryPresenter categoryPresenter;
    /**
     * Level count from the last category response. A value of 2 makes the right list a
     * three-column grid and shows titleView; any other value uses a vertical list and hides
     * titleView.
     */
    private int deep;
    private TextView titleView;
    /**
     * Index in the loaded tab list of the tab whose column id matches selectedColId. It stays 0 on
     * first load when no tab matches.
     */
    private int selectedIndex;
    /**
     * Column id of the current tab. A value of 0 on entry means none was chosen, and
     * getCategorylist then replaces it with the first tab's id. It is also sent as cid when a
     * brand is opened.
     */
    private int selectedColId;
    private boolean showBack;

    /**
     * Ads behind the banner, kept in the same order as adUrls so that a click position maps back
     * to its ad.
     */
    private List<ClassifyBean.ListBeanXX.AdListBean> adList = new ArrayList<>();
    private List<String> adUrls = new ArrayList<>();

    /**
     * Rebuilds adList and adUrls from the given ads and restarts the banner. A null or empty list
     * only hides the banner and leaves both lists as they were.
     */
    private void showBanner(List<ClassifyBean.ListBeanXX.AdListBean> ads) {
        if (ads != null && ads.size() > 0) {
            adList.clear();
            adList.addAll(ads);
            adUrls.clear();
            for (int i = 0; i < ads.size(); i++) {
                // Each ad image path is turned into a loadable URL by UrlUtils.toOssUrl.
                adUrls.add(UrlUtils.toOssUrl(ads.get(i).getM_adimg()));
            }
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setImages(adUrls);
            bannerView.start();
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the back-button flag, starting column id and heading under the keys that initViews
     * reads back. A cid of 0 lets getCategorylist select the first tab.
     */
    public static ClassifyFragment2 newInstance(boolean showBack, int cid, String title) {
        ClassifyFragment2 fragment = new ClassifyFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBack", showBack);
        bundle.putInt("cid", cid);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_classify2;
    }

    private void setupViews(View view) {
        // Registration pairs with the unregister in onDestroy. While registered, renfreshData
        // receives events on the main thread.
        EventBus.getDefault().register(this);
        contentLayout = view.findViewById(R.id.content_layout);
        bannerView = view.findViewById(R.id.banner);
        bannerView.setBannerStyle(0);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.isAutoPlay(true);
        // Slides advance every 6000 ms. onPause stops auto-play and onResume restarts it.
        bannerView.setDelayTime(6000);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes adList, which showBanner fills in the same order as the images.
                // An ad with an empty link does nothing when tapped.
                String url = adList.get(position).getAdurl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                LinkJumpUtils.jump(getActivity(), url);
            }
        });

        rightListLayout = view.findViewById(R.id.right_list_layout);
        brandLayout = view.findViewById(R.id.brand_layout);
        titleView = view.findViewById(R.id.title_view);


        RecyclerView recyclerTab = view.findViewById(R.id.recycler_tab);
        recyclerTab.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTab.setHasFixedSize(true);
        tabAdapter = new ClassifyTabAdapter(getContext());
        recyclerTab.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap reads the column id from the tapped tab and repaints through selectColumn,
                // using data already loaded.
                ClassifyBean.ListBeanXX item = tabAdapter.getData().get(position);
                selectedColId = item.getColId();
                selectColumn(selectedColId);
            }
        });

        rightRecycler = view.findViewById(R.id.recycler_right);

        rightAdapter = new ClassifyRightAdapter(getContext());
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies every sibling sub-column into a model carrying only title and id,
                // serializes the list with Gson, and sends it with the tapped position, title and
                // id. The next screen therefore gets the whole sibling set. Tapping the second of
                // three items, for example, sends a three-entry JSON array with position 1.
                List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> classListData = new ArrayList<>();
                String title = rightAdapter.getData().get(position).getColTitle();
                int cid = rightAdapter.getData().get(position).getColId();

                for (int i = 0; i < rightAdapter.getData().size(); i++) {
                    String classListTitle = rightAdapter.getData().get(i).getColTitle();
                    int classListCid = rightAdapter.getData().get(i).getColId();
                    classListData.add(new GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean(classListTitle, classListCid, "", null, null));
                }

                Intent intent = new Intent(getActivity(), ClassifyListActivity.class);
                intent.putExtra("data", new Gson().toJson(classListData));
                intent.putExtra("position", position);
                intent.putExtra("colTitle", title);
                intent.putExtra("cid", cid);
                startActivity(intent);
            }
        });


        RecyclerView recyclerBrand = view.findViewById(R.id.recycler_brand);
        // Brands are always laid out three per row, whatever deep is.
        recyclerBrand.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBrand.setHasFixedSize(true);
        brandAdapter = new ClassifyBrandHotAdapter(getContext());
        recyclerBrand.setAdapter(brandAdapter);

        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a search by brand name and id, limited to the currently selected column.
                ClassifyBean.ListBeanXX.BrandListBean brand = brandAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SearchResultMyActivity.class);
                intent.putExtra("str", brand.getBrandName());
                intent.putExtra("brandid", brand.getBrandId());
                intent.putExtra("cid", selectedColId);
                startActivity(intent);
            }
        });


        ImageView backView = view.findViewById(R.id.back_view);

         // showBack is read from the arguments in initViews before setupViews runs, so this branch
         // sees its value.
         if (showBack) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks every loaded tab and marks the one whose column id equals selectCid. That tab supplies
     * the heading, banner, right list and brands. If no tab matches, the sections keep their
     * previous content. notifyDataSetChanged redraws the tab highlights.
     */
    private void selectColumn(int selectCid) {
        for (int i = 0; i < tabAdapter.getData().size(); i++) {
            if (selectCid == tabAdapter.getData().get(i).getColId()) {
                updateTitle(deep, tabAdapter.getData().get(i).getColTitle());
                tabAdapter.getData().get(i).setSelect(true);
                showBanner(tabAdapter.getData().get(i).getAd_list());
                showRightList(tabAdapter.getData().get(i).getList());
                showBrands(tabAdapter.getData().get(i).getBrandList());
            } else {
                if (selectCid == 0) {
                    tabAdapter.getData().get(0).setSelect(true);
                } else {
                    tabAdapter.getData().get(i).setSelect(false);
                }
                tabAdapter.getData().get(i).setSelect(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the brand grid data and shows its section, or hides the section when the list is
     * null or empty. showRightList follows the same rule for sub-columns.
     */
    private void showBrands(List<ClassifyBean.ListBeanXX.BrandListBean> brands) {
        if (brands != null && brands.size() > 0) {
            brandLayout.setVisibility(View.VISIBLE);
            brandAdapter.setNewData(brands);
        } else {
            brandLayout.setVisibility(View.GONE);
        }
    }

    private void showRightList(List<ClassifyBean.ListBeanXX.ListBeanX> items) {
        if (items != null && items.size() > 0) {
            rightListLayout.setVisibility(View.VISIBLE);
            rightAdapter.setNewData(items);
        } else {
            rightListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The heading appears only when deep is 2; a null title shows as empty text.
     */
    private void updateTitle(int deep, String title) {
        if (deep == 2) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        categoryPresenter.loadCategories();
    }

    @Override
    protected void initViews(View view) {
        // These must be read before setupViews, which uses showBack.
        String title = getArguments().getString("title");
        showBack = getArguments().getBoolean("isShowBack");
        selectedColId = getArguments().getInt("cid");
        categoryPresenter = new CategoryPresenter(this);
        setupViews(view);

        TextView titleTxt = (TextView) view.findViewById(R.id.title_text);
        titleTxt.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    @Override
    public void getCategorylist(ClassifyBean data) {
        if (data == null) {
            return;
        }

        contentLayout.setVisibility(View.VISIBLE);

        deep = data.getDeep();
        if (deep == 2) {
            rightRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rightRecycler.setBackgroundResource(R.drawable.right_list_gradient_bg);
        } else {
            rightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            rightRecycler.setBackgroundResource(R.color.white);
        }
        rightRecycler.setHasFixedSize(true);
        // The adapter is reattached after each layout-manager change.
        rightRecycler.setAdapter(rightAdapter);


        List<ClassifyBean.ListBeanXX> tabList = data.getList();

        if (tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                // Marks the tab whose id equals selectedColId and keeps its index. When
                // selectedColId is 0, the first tab is marked and its id becomes selectedColId, so
                // later iterations compare against that id. For example, tabs with ids 5 and 8 and
                // a cid of 0 give selectedColId 5, with selectedIndex staying 0.
                if (tabList.get(i).getColId() == selectedColId) {
                    selectedIndex = i;
                    tabList.get(selectedIndex).setSelect(true);
                } else {
                    if (selectedColId == 0) {
                        tabList.get(0).setSelect(true);
                        selectedColId = tabList.get(0).getColId();
                    } else {
                        tabList.get(i).setSelect(false);
                    }
                }

                List<ClassifyBean.ListBeanXX.ListBeanX> childList = tabList.get(i).getList();
                if (childList != null && childList.size() > 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        // Each child is tagged with deep as its item type so that rightAdapter can
                        // pick the grid or list item view.
                        childList.get(j).setItemType(deep);
                    }
                }
            }
            tabAdapter.setNewData(tabList);

            // The heading uses the selected tab's title.
            String title = tabList.get(selectedIndex).getColTitle();
            updateTitle(deep, title);

            // All three right-hand sections come from the tab at selectedIndex.
            showBanner(tabList.get(selectedIndex).getAd_list());
            showRightList(tabList.get(selectedIndex).getList());
            showBrands(tabList.get(selectedIndex).getBrandList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (categoryPresenter != null) {
            categoryPresenter.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // bannerView is null until setupViews has run, hence the check in both pause and resume.
        if (bannerView != null)
            bannerView.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null)
            bannerView.startAutoPlay();
    }


    @Override
    protected String getTopBarTitle() {
        return "商品分类";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("classify_set_select")) {
            selectedColId = messageEvent.getPosition();
            selectColumn(selectedColId);
        }
    }
}
