/*
 * Shows a shop's home page: a collapsing header with the shop's profile, a sort bar, and a
 * two-column, paged grid of its products. lazyLoad asks ShopPresenter for the shop info.
 * showShopInfo fills the header, stores the shop in shopInfo and then requests the current product
 * page, whose result arrives in showShopHomeProduct. The sort tabs and the load-more callback
 * share pageNum, sortType and sortOrder, which every product request reads. Follow, chat and
 * store-image actions read shopInfo, and an EventBus subscription registered in initViews and
 * removed in onDestroy keeps the follow label in step with posted events.
 */
package com.lorvenor.chapifa.me.shopfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ShopCarView;
import com.lorvenor.chapifa.view.ShopHomeView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.adapter.ShopHomeGoodsAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.StoreImageActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.message.MsgActivity;
import com.lorvenor.chapifa.presenter.CartPresenter;
import com.lorvenor.chapifa.presenter.ShopPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺首页.
 */
public class HomeShopFragment extends BaseFragment implements View.OnClickListener, ShopHomeView, ShopCarView {

    /**
     * Shop key read from the "args_page" argument; it goes into every product request and into the
     * chat, search and store-image intents.
     */
    private String shopNo = "";
    private ShopPresenter shopHomePresenter;
    private RecyclerView goodsRecyclerView;

    private AppBarLayout appBar;
    /**
     * True only while the app bar sits at offset 0; updateSortIcon uses it to choose white icons
     * over grey ones.
     */
    private boolean isExpanded = true;
    /**
     * Pixels of scroll over which the title bar fades in; 200 until the posted runnable replaces
     * it with the measured sort-bar height.
     */
    private int scrollRange = 200;
    /**
     * At most one of these is true, because each tab click sets both; when both are false the
     * price tab is active and sortState is 1 or 2.
     */
    private boolean isDefaultTab = true, isSalesTab = false;
    /**
     * Price-sort state: 0 none, 1 descending, 2 ascending; only the price tab moves it off 0, and
     * the other two tabs reset it.
     */
    private int sortState = 0;
    /**
     * One-based page of the product list; when a result comes back on page 1 it replaces the grid,
     * and on higher pages it is appended.
     */
    private int pageNum = 1;
    private ShopHomeGoodsAdapter goodsAdapter;
    private View emptyView;
    /**
     * Kept as a string because the presenter takes string arguments; each product request asks for
     * 20 rows.
     */
    private String pageSize = "20";
    private String sortType = "1";  //默认 1  销量 2 价格 3
    /**
     * Only the price tab ever switches this to "asc".
     */
    private String sortOrder = "desc";
    /**
     * Sent as the category in product requests and the search intent; the shown code never assigns
     * it, so it stays 0.
     */
    private int categoryId;
    /**
     * Null until showShopInfo receives a shop; chat, follow, unfollow and the store-image screen
     * all read it.
     */
    private ShopInfoBean shopInfo;
    private TextView followText;
    /**
     * Whether the user follows the shop; it decides whether the follow button shows the unfollow
     * popup or follows at once.
     */
    private boolean isFavShop;
    private CommonPopWindow unfollowPopup;
    private TextView buyCountText;
    private TextView saleCountText;
    private LinearLayout storeImagesLayout;
    private ImageView storeImageView;
    private TextView titleText;
    private TextView defaultSortText;
    private TextView salesSortText;
    private TextView priceSortText;
    private ImageView sortIcon;
    private LinearLayout tabLayout;
    private LinearLayout titleLayout;
    private View titleBackground;
    private ImageView bannerImage;
    private Star scoreStar;
    private TextView fansCountText;
    private TextView shopNameText;
    private TextView scoreText;
    private LinearLayout salesInfoLayout;
    private boolean isLiving;
    private View headerView;
    private PopupWindow menuPopup;
    private CartPresenter cartPresenter;
    private ImageView backIcon;
    private TextView vipIcon;
    private QuickMenuPopup navBarHelper;
    private TextView shopYearText;
    private Star repurchaseStar;

    /**
     * Puts the shop key and live flag into the argument bundle that initViews reads back, so the
     * fragment must be built through this method; arguments also survive the system recreating the
     * fragment.
     */
    public static HomeShopFragment newInstance(String shopNo, boolean isLiving) {
        Bundle args = new Bundle();
        args.putString("args_page", shopNo);
        args.putBoolean("isliving", isLiving);
        HomeShopFragment fragment = new HomeShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_shop_home;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View root) {
        // getArguments() is non-null only when newInstance created the fragment.
        shopNo = getArguments().getString("args_page");
        isLiving = getArguments().getBoolean("isliving");
        shopHomePresenter = new ShopPresenter(this);
        bindViews(root);
        // Paired with the unregister in onDestroy; without it renfreshData would receive no
        // events.
        EventBus.getDefault().register(this);  // 注册EventBus事件
    }

    private void bindViews(View root) {
        // Created here and detached in onDestroy.
        cartPresenter = new CartPresenter(this);
        followText = root.findViewById(R.id.tv_follow);
        buyCountText = root.findViewById(R.id.tv_buy_count);//已买
        saleCountText = root.findViewById(R.id.tv_sale_count);//已卖
        salesInfoLayout = root.findViewById(R.id.ll_sales_info);
        headerView = root.findViewById(R.id.ll_title);
        // Quick menu anchored on the title row; its first action opens the chat and its second
        // asks the host activity to share the shop.
        navBarHelper = new QuickMenuPopup(getActivity(), headerView, 2);
        navBarHelper.setOnMenuActionListener(new QuickMenuPopup.MenuActionListener() {
            // The cast means the host activity must be a ShopHomeActivity.
            @Override
            public void onSecondAction() {
                ((ShopHomeActivity) getActivity()).shareShop();
            }

            @Override
            public void onFirstAction() {
                openChat();
            }
        });

        backIcon = root.findViewById(R.id.iv_back);
        backIcon.setOnClickListener(this);
        shopNameText = root.findViewById(R.id.tv_shop_name);//铺名
        vipIcon = root.findViewById(R.id.tv_vip);
        fansCountText = root.findViewById(R.id.tv_fans_count);//粉丝
        root.findViewById(R.id.iv_left_chat).setOnClickListener(this);
        root.findViewById(R.id.ll_follow).setOnClickListener(this);//关注
        storeImageView = root.findViewById(R.id.iv_store_image);
        storeImagesLayout = root.findViewById(R.id.ll_store_images);
        storeImagesLayout.setOnClickListener(this);//点击进入店家头图


        // Inflated once with no parent and reused whenever the first page comes back null or
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty_layout, null);
        // Change animations are switched off so an updated item is redrawn in place instead of
        // cross-faded; the cast assumes the default SimpleItemAnimator.
        goodsRecyclerView = root.findViewById(R.id.rv);
        ((SimpleItemAnimator) goodsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        goodsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new ShopHomeGoodsAdapter(getContext(), false);
        // Adds 6dp of item spacing, converted to pixels for this device.
        goodsRecyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 6),goodsAdapter.getHeaderLayoutCount(),true,1));
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product page for the tapped item and forwards the live flag this
                // fragment was created with.
                ShopHomeProductBean.ListBean listBean = goodsAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("isLiving", isLiving);
                startActivity(intent);
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy button reacts. A user with an empty id is sent to login; otherwise
                // the product id is handed to the cart presenter.
                if (view.getId() == R.id.tv_goods_buy) {  //加入购物车
                    if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        ShopHomeProductBean.ListBean listBean = goodsAdapter.getData().get(position);
                        int id = listBean.getId();
                        cartPresenter.addToCart(id + "", "", "1", UserPrefs.getUserId(), "1", "");
                    }
                }
            }
        });
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it with the current sort.
                // showShopHomeProduct steps it back if the reply is null: with page 1 shown,
                // scrolling to the end requests page 2, and a null reply sets pageNum back to 1
                // and marks the load as failed.
                pageNum++;
                shopHomePresenter.loadShopProducts(categoryId + "", "", pageSize, pageNum + "", shopNo, sortType, sortOrder);
            }
        }, goodsRecyclerView);

        bannerImage = root.findViewById(R.id.iv_header);

        titleText = root.findViewById(R.id.tv_common_toolbar_title);
        titleText.setOnClickListener(this);
        defaultSortText = root.findViewById(R.id.tv_default_sort);
        salesSortText = root.findViewById(R.id.tv_sales_sort);
        priceSortText = root.findViewById(R.id.tv_price_sort);
        sortIcon = root.findViewById(R.id.iv_sort_icon);
        defaultSortText.setOnClickListener(this);
        salesSortText.setOnClickListener(this);
        priceSortText.setOnClickListener(this);
        tabLayout = root.findViewById(R.id.ll_sort_tab);
        // Height is known only after layout, so it is read in a posted runnable; until then
        // scrollRange keeps its 200 default. The measured value is also passed to the host
        // ShopHomeActivity.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollRange = tabLayout.getHeight();
                ((ShopHomeActivity) getActivity()).setSortPosition(scrollRange);
            }
        });

        titleLayout = root.findViewById(R.id.ll_title_layout);
        titleBackground = root.findViewById(R.id.view_title_bg);
        appBar = root.findViewById(R.id.appBar);


        // With no state-list animator and an elevation of 0.1, the app bar stays almost flat and
        // shows no animated elevation change.
        appBar.setStateListAnimator(null);

        appBar.setElevation(0.1f);
        scoreStar = root.findViewById(R.id.star_shop_score);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // rate is how far the bar has collapsed, as a fraction of scrollRange. With
                // scrollRange 200, offset -50 gives 0.25 and offset -200 gives exactly 1; offsets
                // beyond scrollRange give rates above 1, which fall through to the last branch.
                float alpha = -verticalOffset;
                float allHeight = scrollRange;
                float rate = alpha / allHeight;
                // Fully expanded: transparent grey strip, shadow background and white title, with
                // the active tab in red among white labels.
                if (verticalOffset == 0) {
                    titleBackground.setBackgroundColor(Color.argb(0 * 255, 244, 244, 244));
                    titleLayout.setBackgroundResource(R.drawable.bg_shop_home_title_shadow);
                    titleText.setTextColor(getResources().getColor(R.color.white));
                    if (isDefaultTab) {
                        setTextColorByHex(defaultSortText, "#f02b2b");
                        setTextColorByHex(salesSortText, "#ffffff");
                        setTextColorByHex(priceSortText, "#ffffff");
                    } else if (isSalesTab) {
                        setTextColorByHex(defaultSortText, "#ffffff");
                        setTextColorByHex(salesSortText, "#f02b2b");
                        setTextColorByHex(priceSortText, "#ffffff");
                    } else if (sortState != 0) {
                        setTextColorByHex(defaultSortText, "#ffffff");
                        setTextColorByHex(salesSortText, "#ffffff");
                        setTextColorByHex(priceSortText, "#f02b2b");
                    }
                    isExpanded = true;
                    updateSortIcon();

                } else if (rate == 1) {
                    titleLayout.setAlpha(1);
                    titleLayout.setBackgroundResource(R.drawable.bg_shop_home_title_border);
                    titleText.setTextColor(getResources().getColor(R.color.cl_3d3d3d));
                    titleBackground.setBackgroundColor(Color.argb(255,244, 244, 244));
                    if (isDefaultTab) {
                        setTextColorByHex(defaultSortText, "#f02b2b");
                        setTextColorByHex(salesSortText, "#666666");
                        setTextColorByHex(priceSortText, "#666666");
                    } else if (isSalesTab) {
                        setTextColorByHex(defaultSortText, "#666666");
                        setTextColorByHex(salesSortText, "#f02b2b");
                        setTextColorByHex(priceSortText, "#666666");
                    } else if (sortState != 0) {
                        setTextColorByHex(defaultSortText, "#666666");
                        setTextColorByHex(salesSortText, "#666666");
                        setTextColorByHex(priceSortText, "#f02b2b");
                    }
                    isExpanded = false;
                    updateSortIcon();
                } else {
                    // Mid-scroll. At rate 0.5 or more the bar uses the collapsed styling with
                    // alpha rate; below 0.5 it keeps the expanded styling with alpha 1 - rate.
                    // Rate 0.25 gives the shadow style at alpha 0.75, and rate 0.75 gives the
                    // border style at alpha 0.75.
                    isExpanded = false;
                    updateSortIcon();
                    if (rate >= 0.5) {
                        titleLayout.setAlpha(rate);
                        titleLayout.setBackgroundResource(R.drawable.bg_shop_home_title_border);
                        titleText.setTextColor(getResources().getColor(R.color.cl_3d3d3d));
                        if (isDefaultTab) {
                            setTextColorByHex(defaultSortText, "#f02b2b");
                            setTextColorByHex(salesSortText, "#666666");
                            setTextColorByHex(priceSortText, "#666666");
                        } else if (isSalesTab) {
                            setTextColorByHex(defaultSortText, "#666666");
                            setTextColorByHex(salesSortText, "#f02b2b");
                            setTextColorByHex(priceSortText, "#666666");
                        } else if (sortState != 0) {
                            setTextColorByHex(defaultSortText, "#666666");
                            setTextColorByHex(salesSortText, "#666666");
                            setTextColorByHex(priceSortText, "#f02b2b");
                        }
                    } else {
                        titleLayout.setBackgroundResource(R.drawable.bg_shop_home_title_shadow);
                        titleText.setTextColor(getResources().getColor(R.color.white));
                        titleLayout.setAlpha(1 - rate);
                        if (isDefaultTab) {
                            setTextColorByHex(defaultSortText, "#f02b2b");
                            setTextColorByHex(salesSortText, "#ffffff");
                            setTextColorByHex(priceSortText, "#ffffff");
                        } else if (isSalesTab) {
                            setTextColorByHex(defaultSortText, "#ffffff");
                            setTextColorByHex(salesSortText, "#f02b2b");
                            setTextColorByHex(priceSortText, "#ffffff");
                        } else if (sortState != 0) {
                            setTextColorByHex(defaultSortText, "#ffffff");
                            setTextColorByHex(salesSortText, "#ffffff");
                            setTextColorByHex(priceSortText, "#f02b2b");
                        }
                    }
                    // The grey strip's alpha follows the rate: 0.25 × 255 = 63.75, truncated to
                    // 63, while 0.75 gives 191.
                    float c = rate * 255;
                    titleBackground.setBackgroundColor(Color.argb((int) c, 244, 244, 244));
                }

            }
        });

        shopYearText = root.findViewById(R.id.tv_shop_year);  //店龄
        repurchaseStar = root.findViewById(R.id.star_repurchase);// 复购
        scoreText = root.findViewById(R.id.tv_shop_score);


    }

    /**
     * Needs a logged-in user (non-empty id) and a loaded shop; a user whose id matches the shop's
     * owner id only gets a toast. Otherwise ChatActivity starts with the shop and owner ids, the
     * nickname, head image, shop key, shop name and type "1".
     */
    private void openChat() {
        if ("".equals(UserPrefs.getUserId())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (shopInfo == null) {
                return;
            }
            String toUserId = shopInfo.getShopuserid() + "";
            if (toUserId.equals(UserPrefs.getUserId())) {
                ToastUtils2.show(getActivity(), "不能和自己聊天");
                return;
            }
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("shopid", shopInfo.getShopid() + "");
            intent.putExtra("toUserId", shopInfo.getShopuserid() + "");
            intent.putExtra("type", "1");
            intent.putExtra("name", shopInfo.getNickname());
            intent.putExtra("head_img", shopInfo.getHead_url());
            intent.putExtra("shopNo", shopNo);
            intent.putExtra("shopName", shopInfo.getShopname());
            startActivity(intent);
        }
    }

    /**
     * Picks the none, descending or ascending drawable from sortState, white while the header is
     * expanded and grey once it has scrolled; a sortState outside 0 to 2 leaves the icon
     * unchanged.
     */
    private void updateSortIcon() {
        if (!isExpanded) {
            if (sortState == 0) {
                sortIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.store_grey_order_none_icon));
            } else if (sortState == 1) {
                sortIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.store_grey_order_desc_icon));
            } else if (sortState == 2) {
                sortIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.store_grey_order_asc_icon));
            }
        } else {
            if (sortState == 0) {
                sortIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.store_white_order_none_icon));
            } else if (sortState == 1) {
                sortIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.store_white_order_desc_icon));
            } else if (sortState == 2) {
                sortIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.store_white_order_asc_icon));
            }
        }


    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string; every caller
     * here passes a #rrggbb literal.
     */
    private void setTextColorByHex(TextView textView, String color) {
        textView.setTextColor(Color.parseColor(color));
    }


    @Override
    public void showShopHome(ShopHomeBean shopHomeBean) {

    }

    /**
     * A null shop is ignored, leaving the previous header and shopInfo in place.
     */
    @Override
    public void showShopInfo(ShopInfoBean shopInfoBean) {
        if (shopInfoBean == null) {
            return;
        }
        shopInfo = shopInfoBean;
        // The VIP badge shows only when the flag equals 1.
        if (shopInfoBean.getVIP() == 1) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        shopNameText.setText(shopInfoBean.getShopname());
        ImageLoader2.load(getActivity(), bannerImage, "https://images.example/", shopInfoBean.getBaner(), ImageLoader2.DEFAULT_OPTIONS);
        scoreStar.setMark((float) (shopInfoBean.getScore()));
        fansCountText.setText("粉丝数" + shopInfoBean.getFans());  //粉丝数目
        // The bought and sold counts show only when the stored user preference allows it.
        if (UserPrefs.isShowTradeCount()) {
            salesInfoLayout.setVisibility(View.VISIBLE);
            buyCountText.setText("已买" + shopInfoBean.getBuycount());
            saleCountText.setText("已卖" + shopInfoBean.getSalecount());
        } else {
            salesInfoLayout.setVisibility(View.GONE);

        }
        // The follow state reported with the shop seeds isFavShop, which showFollowOptions reads
        // later.
        if (shopInfoBean.isIs_fav_shop()) { //是否关注
            isFavShop = true;
            followText.setText("已关注");
        } else {
            isFavShop = false;
            followText.setText("关注");
        }

        // Product loading is chained here, so each shop-info load, from lazyLoad or reloadGoods,
        // also fetches the page held in pageNum with the current sort.
        shopHomePresenter.loadShopProducts(categoryId + "", "", pageSize, pageNum + "", shopNo, sortType, sortOrder);

        int shopyear = shopInfoBean.getShopyear();  //店龄
        shopYearText.setText(shopyear + " 年 ");//店龄
        // A zero repurchase rate hides the star row; the rate is still used as both the star count
        // and the mark.
        int rurate = shopInfoBean.getRepurchaseRate();//复购率
        if (rurate == 0) {
            repurchaseStar.setVisibility(View.GONE);
        } else {
            repurchaseStar.setVisibility(View.VISIBLE);
        }
        repurchaseStar.setStartNum(rurate);
        repurchaseStar.setMark(rurate);//复购率评星
        scoreText.setText(shopInfoBean.getScore()+"");//店铺评分



    }

    @Override
    public void onShopHomeActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    /**
     * Shows the loading dialog and starts only the info request; products follow from
     * showShopInfo.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        shopHomePresenter.loadShopInfo(UserPrefs.getUserId(), shopNo);
    }


    /**
     * pageNum decides between replacing and appending. On page 1, a null or empty result clears
     * the grid and shows emptyView. On later pages, a null result undoes the increment and marks
     * the load as failed, and an empty list ends paging. Otherwise the rows are set or appended
     * and the load-more state is reset.
     */
    @Override
    public void showShopHomeProduct(ShopHomeProductBean shopHomeProductBean) {
        if (shopHomeProductBean == null) {
            if (pageNum == 1) {
                goodsAdapter.setNewData(null);
                goodsAdapter.setEmptyView(emptyView);
            } else {
                pageNum--;
                goodsAdapter.loadMoreFail();
            }
            return;
        } else {
            List<ShopHomeProductBean.ListBean> shopHomes = shopHomeProductBean.getList(); //商品列表
            if (shopHomes == null || shopHomes.size() == 0) {
                if (pageNum == 1) {
                    goodsAdapter.setNewData(null);
                    goodsAdapter.setEmptyView(emptyView);
                } else {
                    goodsAdapter.loadMoreEnd();
                }
            } else {
                if (pageNum == 1) {
                    goodsAdapter.setNewData(shopHomes);
                } else {
                    goodsAdapter.addData(shopHomes);
                }
                goodsAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view with id iv_back opens the quick menu, while iv_left_chat finishes the host
        // activity.
        switch (v.getId()) {
            case R.id.iv_back:
                navBarHelper.show();
                break;
            case R.id.iv_left_chat:
                getActivity().finish();
                break;
            case R.id.ll_store_images:
                Intent intent1 = new Intent(getActivity(), StoreImageActivity.class);
                // Passes the whole shop as a JSON string together with the shop key.
                intent1.putExtra("data", JSON.toJSONString(shopInfo));
                intent1.putExtra("shopNo", shopNo);
                getActivity().startActivity(intent1);
                break;
            case R.id.ll_follow:  //关注
                // Following needs a login, a loaded shop and a shop other than the user's own,
                // judged by comparing against the stored shop id; showFollowOptions then either
                // follows at once or shows the unfollow popup.
                if (UserPrefs.getUserId().equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (shopInfo == null) {
                        return;
                    }
                    if (shopInfo.getShopid() == (UserPrefs.getShopId())) {
                        ToastUtils2.show(getActivity(), "不能关注自己店铺哦");
                        return;
                    }
                    showFollowOptions();
                }
                break;
            // Clicks from the unfollow popup arrive here because showFollowOptions registers this
            // fragment as their listener.
            case R.id.ll_pop_cancel_follow: //取消关注
                if(shopInfo == null){
                    return;
                }
                removeFollow();
                CommonPopWindow.dismiss();
                break;
            case R.id.ll_pop_cancel://取消
                CommonPopWindow.dismiss();
                break;
            case R.id.tv_common_toolbar_title:
                Intent intent2 = new Intent(getActivity(), ShopSearchResultActivity.class);
                intent2.putExtra("cid", categoryId + "");
                intent2.putExtra("shopNo", shopNo);
                intent2.putExtra("isShowKeyBoard", true);
                // Opens shop search with a shared-element transition named "share_search" from the
                // title view and asks for the keyboard to be shown.
                AppUtils2.startActivityWithSharedElements(getActivity(),intent2,new Pair<>(v,"share_search"));
                break;
            // Ignored when already active; otherwise resets to sortType 1, descending, page 1 and
            // no price state. Only the chosen label is recolored here; the offset listener
            // repaints all three labels the next time it runs.
            case R.id.tv_default_sort://默认红色
                if (isDefaultTab) {
                    return;
                }
                sortState = 0;
                isSalesTab = false;
                isDefaultTab = true;
                sortType = "1";
                sortOrder = "desc";
                pageNum = 1;
                defaultSortText.setTextColor(Color.parseColor("#f02b2b"));

                updateSortIcon();
                shopHomePresenter.loadShopProducts(categoryId + "", "", pageSize, pageNum + "", shopNo, sortType, sortOrder);
                break;
            // Ignored when already active; otherwise switches to sortType 2, descending, page 1,
            // and clears the price state.
            case R.id.tv_sales_sort://智能销量
                if (isSalesTab) {
                    return;
                }
                isDefaultTab = false;
                sortState = 0;
                isSalesTab = true;
                sortType = "2";
                pageNum = 1;
                sortOrder = "desc";
                salesSortText.setTextColor(Color.parseColor("#f02b2b"));
                updateSortIcon();
                shopHomePresenter.loadShopProducts(categoryId + "", "", pageSize, pageNum + "", shopNo, sortType, sortOrder);
                break;
            // Repeated taps toggle the price order: none goes to descending (state 1), descending
            // goes to ascending (2), and ascending goes back to descending (1), so it never
            // returns to none. Each tap reloads from page 1.
            case R.id.tv_price_sort://智能价格
                priceSortText.setTextColor(Color.parseColor("#f02b2b"));
                isSalesTab = false;
                isDefaultTab = false;
                if (sortState == 0) {
                    sortOrder = "desc";
                    sortState = 1;
                } else if (sortState == 1) {
                    sortOrder = "asc";
                    sortState = 2;
                } else if (sortState == 2) {
                    sortOrder = "desc";
                    sortState = 1;
                }
                sortType = "3";
                pageNum = 1;
                updateSortIcon();
                shopHomePresenter.loadShopProducts(categoryId + "", "", pageSize, pageNum + "", shopNo, sortType, sortOrder);
                break;
            case R.id.tv_msg_pop://跳转消息页
                menuPopup.dismiss();
                if ("".equals(UserPrefs.getUserId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.tv_home_pop://跳转首页
                menuPopup.dismiss();
                Intent intent3 = new Intent(getActivity(), MainActivity.class);
                intent3.putExtra("type", 1);
                startActivity(intent3);
                getActivity().finish();
                break;
        }
    }


    /**
     * Undoes the EventBus registration made in initViews and detaches the cart presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //注销EventBus事件
        if (cartPresenter != null) {
            cartPresenter.detachView();
        }
    }

    /**
     * Delivered on the main thread, so the label can be set directly; only events of type
     * "refresh_status_attention" change anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        String type = event.getType();
        // The flag updates both the label and isFavShop.
        if (type.equals("refresh_status_attention")) { //是否关注
            isFavShop = event.isaBoolean();
            if (event.isaBoolean()) {
                followText.setText("已关注");
            } else {
                followText.setText("关注");
            }
        }
    }

    /**
     * A code of 0 marks the shop as not followed in both isFavShop and shopInfo; the server
     * message is toasted whether or not the call succeeded.
     */
    @Override
    public void onShopFollowResult(BaseResponse<BaseBean> baseResponse) {//取消关注回调
        if (baseResponse.getCode() == 0) {
            isFavShop = false;
            shopInfo.setIs_fav_shop(isFavShop);
            followText.setText("关注");
        }
        ToastUtils.show(baseResponse.getMsg());
    }

    /**
     * A code of 0 marks the shop as followed in both isFavShop and shopInfo; the message is
     * toasted either way.
     */
    @Override
    public void onShopEditResult(BaseResponse<BaseBean> baseResponse) {
        if (baseResponse.getCode() == 0) {
            isFavShop = true;
            shopInfo.setIs_fav_shop(isFavShop);
            followText.setText("已关注");
        }
        ToastUtils.show(baseResponse.getMsg());
    }


    /**
     * Shows the loading dialog and sends the user id and shop id through the presenter's
     * loadShopBanners call; shopInfo must be set, which the follow click checks first.
     */
    private void addFollow() {//添加关注
        loadingDialog.show();
        shopHomePresenter.loadShopBanners(UserPrefs.getUserId(), shopInfo.getShopid() + "");
    }

    /**
     * Same pattern through loadShopCategories; the popup click checks shopInfo before it calls
     * this.
     */
    private void removeFollow() {//取消关注
        loadingDialog.show();
        shopHomePresenter.loadShopCategories(UserPrefs.getUserId(), shopInfo.getShopid() + "");
    }


    @Override
    public void showShopCarMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onShopCarLoaded(BaseResponse<ShopCarListBean> shopCarListBeanBaseResponse) {

    }

    /**
     * Resets to page 1 and reloads the shop info, which in turn reloads the first product page
     * with the current sort.
     */
    public void reloadGoods() {
        pageNum = 1;
        shopHomePresenter.loadShopInfo(UserPrefs.getUserId(), shopNo);
    }

    /**
     * When already following, shows a bottom popup under the follow label whose cancel-follow and
     * cancel rows call back into onClick; otherwise follows at once.
     */
    public void showFollowOptions() {
        if (isFavShop) {
            unfollowPopup = CommonPopWindow.newBuilder()
                    .setView(R.layout.popup_shop_home_follow_layout)
                    .setAnimationStyle(R.style.AnimUp)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                        @Override
                        public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                            if (layoutResId == R.layout.popup_shop_home_follow_layout) {
                                view.findViewById(R.id.ll_pop_cancel_follow).setOnClickListener(HomeShopFragment.this);
                                view.findViewById(R.id.ll_pop_cancel).setOnClickListener(HomeShopFragment.this);
                            }
                        }
                    }).build(getContext()).showAsBottom(followText);
        } else {
            addFollow();
        }

    }

}
