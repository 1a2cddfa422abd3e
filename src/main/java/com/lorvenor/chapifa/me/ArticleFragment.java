/*
 * Shows one shop's home tab: a header with the shop's name, banner, rating, fan count, follow
 * state and optional bought/sold counts, above a paged list of the shop's articles grouped by
 * calendar day. loadShopInfo asks ShopPresenter for the shop. showShopInfo stores the result in
 * shopInfo, fills the header and requests the first article page from ArticlePresenter.
 * showArticleList then adds each page to articleList, regroups everything by date and hands the
 * groups to ShopArticleAdapter. The follow state lives in isFavorite and is changed by the follow
 * popup, the presenter results and an EventBus event. The follow, chat and load-more paths read
 * shopInfo, so they depend on showShopInfo having run first.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.presenter.ArticlePresenter;
import com.lorvenor.chapifa.presenter.ShopPresenter;
import com.lorvenor.chapifa.view.ArticleClassifyView;
import com.lorvenor.chapifa.view.ShopHomeView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.adapter.ShopArticleAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.google.gson.Gson;
import com.lorvenor.chapifa.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both presenter view interfaces, so ShopPresenter and ArticlePresenter can both call
 * results back into this fragment; the interface methods with empty bodies ignore those results.
 */
public class ArticleFragment extends BaseFragment implements ShopHomeView, ArticleClassifyView, View.OnClickListener {
    private ShopPresenter shopPresenter;
    /**
     * Divisor for the app bar's collapse offset in onOffsetChanged: 200 pixels of collapse give an
     * alpha of 1, and anything from 0 up to 200 maps linearly onto 0 to 1.
     */
    private int headerHeight = 200;
    private View titleBarBg;
    private TextView followText, nameText, fansText, titleText, buyCountText, saleCountText, yearsText, scoreText;
    private TextView vipText;
    private ImageView bannerImage;
    private Star scoreStar, repurchaseStar;
    private CommonPopWindow popWindow;
    private LinearLayout statsLayout, searchLayout;
    private ShopInfoBean shopInfo;
    /**
     * Follow flag shown by followText; when true, a tap on followText opens the confirmation
     * popup, and when false it sends the follow request directly.
     */
    private boolean isFavorite;
    private ArticlePresenter articlePresenter;
    private RecyclerView recyclerView;
    private ShopArticleAdapter adapter;
    private QuickMenuPopup listHelper;
    /**
     * Read from the fragment arguments set in newInstance; passed to loadShopInfo and forwarded to
     * the chat, shop image and search screens.
     */
    private String shopNo;
    //页码
    private int pageNum = 1;
    /**
     * Kept as a string because it is sent straight to the presenter; showArticleList parses it to
     * test whether a page came back full.
     */
    private String pageSize = "20";
    private View emptyView;
    /**
     * Every article loaded so far across all pages; it is cleared only when page 1 arrives, so
     * later pages append to it.
     */
    private List<ArticleListBean.ListBean> articleList = new ArrayList<>();
    /**
     * The list handed to the adapter, refilled from the groupByDate result after each page because
     * groupByDate reuses its own output list.
     */
    private List<Map<String, String>> articleMapList = new ArrayList<>();
    /**
     * A LinkedHashMap, so day groups keep the order in which each date first appears in
     * articleList rather than sorted order.
     */
    private Map<String, List<ArticleListBean.ListBean>> groupedArticles = new LinkedHashMap<>();
    private List<Map<String, String>> groupedList = new ArrayList<>();

    //关注店铺
    private void followShop() {
        // Shows the loading dialog, then sends the user id and the shop id as a string through
        // shopPresenter.loadShopBanners.
        loadingDialog.show();
        shopPresenter.loadShopBanners(PreferenceUtils.getUserId(), shopInfo.getShopid() + "");
    }

    //收藏店铺
    private void collection() {
        // When already following, a bottom popup anchored at followText asks for confirmation
        // instead of sending a request; otherwise the tap goes straight to followShop.
        if (isFavorite) {
            //取消收藏
            popWindow = CommonPopWindow.newBuilder()
                    .setView(2131362614)
                    .setAnimationStyle(2131689981)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                        @Override
                        public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                            // The callback checks for the same layout id that was passed to
                            // setView, then routes both popup buttons to this fragment's onClick,
                            // which handles the unfollow and dismiss cases.
                            if (layoutResId == 2131362614) {
                                view.findViewById(2131232860).setOnClickListener(ArticleFragment.this);
                                view.findViewById(2131232851).setOnClickListener(ArticleFragment.this);
                            }
                        }
                    })
                    .build(getContext())
                    .showAsBottom(followText);
        } else {
            //收藏
            followShop();
        }
    }

    //取消关注店铺
    private void unfollowShop() {
        loadingDialog.show();
        // Like followShop, it shows the loading dialog and sends the user id and shop id, this
        // time through shopPresenter.loadShopCategories.
        shopPresenter.loadShopCategories(PreferenceUtils.getUserId(), shopInfo.getShopid() + "");
    }

    //联系卖家
    private void openChat() {
        // An empty stored user id counts as logged out, so the login screen opens instead of the
        // chat.
        if ("".equals(PreferenceUtils.getUserId())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (shopInfo == null) {
                return;
            }
            //判断是否是自己的聊天
            if ((shopInfo.getShopuserid() + "").equals(PreferenceUtils.getUserId())) {
                ToastUtils2.showToast(getActivity(), "不能和自己聊天");
                return;
            }
            // The chat screen gets the shop and owner ids, the owner's nickname and head image,
            // the shop name and number, and a fixed type of "1".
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
     * 根据日期分组数据
     *
     * @param events
     */
    private List<Map<String, String>> groupByDate(List<ArticleListBean.ListBean> events) {
        // Returns null for null or empty input. Otherwise it clears and rebuilds the shared
        // grouping fields and returns groupedList itself rather than a copy. Items whose date
        // string is empty are left out.
        if (events != null && events.size() > 0) {
            groupedArticles.clear();
            groupedList.clear();
            for (int i = 0; i < events.size(); i++) {
                ArticleListBean.ListBean event = events.get(i);
                String eventDate = event.getInfoDateTime();
                if (!TextUtils.isEmpty(eventDate)) {
                    // Parses a yyyy-MM-dd HH:mm:ss stamp and keeps only its yyyy-MM-dd part, so
                    // items from the same day share one key whatever their time of day.
                    eventDate = TimeUtils.formatTime("yyyy-MM-dd", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", eventDate));

                    List<ArticleListBean.ListBean> eventsForDate = groupedArticles.get(eventDate);
                    if (eventsForDate == null) {
                        eventsForDate = new ArrayList<>();
                        eventsForDate.add(event);
                    } else {
                        eventsForDate.add(event);
                    }
                    // Putting the list back is only needed for a new key; for an existing key it
                    // just replaces the list with itself.
                    groupedArticles.put(eventDate, eventsForDate);
                }
            }
            // Example: three articles where the first two share a day give two maps, the first
            // holding that day's two articles and the second the remaining one.
            for (Map.Entry<String, List<ArticleListBean.ListBean>> entry : groupedArticles.entrySet()) {
                String time = entry.getKey();
                List<ArticleListBean.ListBean> infoList = entry.getValue();
                Map<String, String> map = new LinkedHashMap<>();
                map.put("time", time);
                // Each day's articles are stored as a Gson JSON string under "data", next to the
                // day under "time", because the map holds only string values.
                String json = new Gson().toJson(infoList);
                map.put("data", json);
                groupedList.add(map);
            }
            return groupedList;
        }
        return null;
    }

    /**
     * The shop number goes into the arguments Bundle, which initViews reads back, so this factory
     * is the way to create the fragment.
     */
    public static ArticleFragment newInstance(String shopNo) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopNo", shopNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362103;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void onShopEditResult(BaseResponse<BaseBean> baseBeanModel) {
        // A code of 0 marks the shop as followed, both in isFavorite and on shopInfo; the server
        // message is shown as a toast whether or not the call succeeded.
        if (baseBeanModel.getCode() == 0) {
            isFavorite = true;
            shopInfo.setIs_fav_shop(true);
            followText.setText("已关注");
        }
        ToastUtils.showToast(baseBeanModel.getMsg());
    }

    @Override
    protected void initViews(View rootView) {
        shopPresenter = new ShopPresenter(this);
        articlePresenter = new ArticlePresenter(this);

        // getArguments is read without a null check, so the fragment has to be created through
        // newInstance.
        shopNo = getArguments().getString("shopNo");
        followText = rootView.findViewById(2131232429);
        nameText = rootView.findViewById(2131232231);
        vipText = (TextView) rootView.findViewById(2131232974);
        scoreStar = rootView.findViewById(2131231857);
        fansText = rootView.findViewById(2131232420);
        statsLayout = rootView.findViewById(2131231487);
        buyCountText = rootView.findViewById(2131233041);
        saleCountText = rootView.findViewById(2131233065);
        bannerImage = rootView.findViewById(2131231238);

        followText.setOnClickListener(this);
        nameText.setOnClickListener(this);

        // Inflated without a parent; it is attached only when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(2131362530, null);
        recyclerView = rootView.findViewById(2131231861);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShopArticleAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is increased before the request goes out, and showArticleList
                // uses it to decide between replacing and appending.
                pageNum++;
                // Uses shopInfo's shop id, which is available only after showShopInfo has stored
                // the shop.
                articlePresenter.loadArticleList("", shopInfo.getShopid() + "", pageNum + "", pageSize);
            }
        }, recyclerView);

        AppBarLayout appBarLayout = rootView.findViewById(2131230803);
        titleBarBg = rootView.findViewById(2131233166);
        searchLayout = rootView.findViewById(2131231549);
        titleText = rootView.findViewById(2131231019);
        searchLayout.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is zero when the bar is fully expanded and negative as it collapses.
                // Example: i = -60 gives alpha 0.3, so the search box is drawn at 0.7 opacity with
                // a white title and the title bar background at alpha 76; i = -150 gives 0.75,
                // which selects the last branch.
                float height = i * -1;
                float alpha = height / headerHeight;
                // Fully expanded: a transparent bar, the light search background and white title
                // text.
                if (i == 0) {
                    titleBarBg.setBackgroundColor(Color.argb(0, 244, 244, 244));
                    searchLayout.setBackgroundResource(2131166976);
                    titleText.setTextColor(getResources().getColor(R.color.white));
                } else if (alpha == 1) {
                    searchLayout.setAlpha(1);
                    searchLayout.setBackgroundResource(2131166047);
                    titleText.setTextColor(getResources().getColor(2131034162));
                    titleBarBg.setBackgroundColor(Color.argb(255, 244, 244, 244));
                } else if (alpha < 0.5) {
                    searchLayout.setBackgroundResource(2131166976);
                    titleText.setTextColor(getResources().getColor(R.color.white));
                    searchLayout.setAlpha(1 - alpha);
                    titleBarBg.setBackgroundColor(Color.argb((int) (255 * alpha), 244, 244, 244));
                } else {
                    searchLayout.setAlpha(alpha);
                    searchLayout.setBackgroundResource(2131166047);
                    titleText.setTextColor(getResources().getColor(2131034162));
                    titleBarBg.setBackgroundColor(Color.argb(255, 244, 244, 244));
                }
            }
        });

        // Popup menu anchored to the recycler view; its share action calls back into the host
        // activity and its chat action calls openChat.
        listHelper = new QuickMenuPopup(getActivity(), recyclerView, 2);
        listHelper.setOnMenuActionListener(new QuickMenuPopup.MenuActionListener() {
            @Override
            public void onShareClick() {
                ((ShopHomeActivity) getActivity()).shareShop();
            }

            @Override
            public void onChatClick() {
                //联系卖家
                openChat();
            }
        });
        rootView.findViewById(2131231183).setOnClickListener(this);
        rootView.findViewById(2131231196).setOnClickListener(this);

        // Registers for the MessageEvent handled by renfreshData; onDestroy unregisters it again.
        EventBus.getDefault().register(this);
        yearsText = rootView.findViewById(2131233025);
        repurchaseStar = rootView.findViewById(2131232271);
        scoreText = rootView.findViewById(2131232893);
    }

    @Override
    public void showShopHome(ShopHomeBean shopHomeBean) {

    }

    @Override
    public void showShopInfo(ShopInfoBean shopInfoBean) {
        // Ignores a null result, so the header and the article list stay as they were.
        if (shopInfoBean == null) {
            return;
        }
        shopInfo = shopInfoBean;
        int vip = shopInfoBean.getVIP();
        if (vip == 1) {
            vipText.setVisibility(View.VISIBLE);
        } else {
            vipText.setVisibility(View.GONE);
        }
        nameText.setText(shopInfoBean.getShopname());
        // The banner path from the shop is passed along with a fixed base URL and ImageLoader2's
        // default size.
        ImageLoader2.loadSizedImage(getActivity(), bannerImage, "https://images.example/", shopInfoBean.getBaner(), ImageLoader2.DEFAULT_SIZE);
        scoreStar.setMark((float) shopInfoBean.getScore());
        fansText.setText("粉丝数" + shopInfoBean.getFans());
        //是否显示已买已卖
        if (PreferenceUtils.isBuySale()) {
            statsLayout.setVisibility(View.VISIBLE);
            buyCountText.setText("已买" + shopInfoBean.getBuycount());
            saleCountText.setText("已卖" + shopInfoBean.getSalecount());
        } else {
            statsLayout.setVisibility(View.GONE);
        }
        isFavorite = shopInfoBean.isIs_fav_shop();
        if (isFavorite) {
            followText.setText("已关注");
        } else {
            followText.setText("关注");
        }
        //加载文章
        articlePresenter.loadArticleList("", shopInfoBean.getShopid() + "", pageNum + "", pageSize);

        //入驻年限和复购率
        int shopyear = shopInfoBean.getShopyear();
        yearsText.setText(shopyear + " 年 ");
        //重复购买率
        int rate = shopInfoBean.getRepurchaseRate();
        // A repurchase rate of 0 hides its star view, while the number of stars and the mark are
        // still set from the same rate.
        repurchaseStar.setVisibility(rate == 0 ? View.GONE : View.VISIBLE);
        repurchaseStar.setStartNum(rate);
        repurchaseStar.setMark(rate);
        scoreText.setText(shopInfoBean.getScore() + "");
    }

    @Override
    public void showArticleList(ArticleListBean list) {
        if (list == null) {
            return;
        }
        // Non-empty pages are appended and the whole accumulated list is regrouped, so a day that
        // spans two pages ends up in one group.
        List<ArticleListBean.ListBean> dataList = list.getList();
        if (dataList != null && dataList.size() > 0) {
            if (pageNum == 1) {
                articleList.clear();
            }
            articleList.addAll(dataList);
            articleMapList.clear();
            List<Map<String, String>> listMap = groupByDate(articleList);
            articleMapList.addAll(listMap);
            adapter.setNewData(articleMapList);
            // A page shorter than pageSize (20) means no more data, so load-more is turned off if
            // the list does not fill the screen.
            int size = Integer.valueOf(pageSize);
            if (dataList.size() < size) {
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the adapter and shows the empty view; an empty later page
            // ends load-more instead.
            if (pageNum == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showShopHomeProduct(ShopHomeProductBean shopHomeProductBean) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: back, menu, the two popup buttons, followText, nameText and
        // searchLayout.
        switch (view.getId()) {
            case 2131231183:
                getActivity().onBackPressed();
                break;
            case 2131231196:
                listHelper.show();
                break;
            case 2131232860:
                if (shopInfo == null) {
                    return;
                }
                // Confirmed unfollow: sends the request and closes the popup; the other popup
                // button only closes it.
                unfollowShop();
                CommonPopWindow.dismiss();
                break;
            case 2131232851:
                CommonPopWindow.dismiss();
                break;
            case 2131232429:
                if (PreferenceUtils.getUserId().equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (shopInfo == null) {
                    return;
                }
                // Stops users from following the shop whose id matches their own stored shop id.
                if (shopInfo.getShopid() == PreferenceUtils.getShopId()) {
                    ToastUtils2.showToast(getActivity(), "不能关注自己店铺哦");
                    return;
                }
                collection();
                break;
            case 2131232231:
                Intent intent = new Intent(getActivity(), StoreImageActivity.class);
                // Passes the whole shop object as a fastjson string to the shop image screen.
                intent.putExtra("data", JSON.toJSONString(shopInfo));
                intent.putExtra("shopNo", shopNo);
                getActivity().startActivity(intent);
                break;
            case 2131231549:
                intent = new Intent(getActivity(), ShopSearchResultActivity.class);
                intent.putExtra("cid", "0");
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("isShowKeyBoard", true);
                // Opens the shop search with category "0" and the keyboard shown, animating the
                // tapped search box as the shared element "share_search".
                AppUtils2.startActivityWithSharedElements(getActivity(), intent, new Pair<View, String>(view, "share_search"));
                break;
        }
    }

    @Override
    public void showArticleClassify(ClassifyModel classifyModel) {

    }

    @Override
    public void onArticleActionResult(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void onShopHomeActionResult(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    protected String getTitle3() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and unsubscribes both presenters, so no results or events
        // reach the fragment after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shopPresenter != null) {
            shopPresenter.unsubscribe();
        }
        if (articlePresenter != null) {
            articlePresenter.unsubscribe();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so it can update followText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        // Only the attention-refresh event is handled; its value updates both the button text and
        // isFavorite.
        if (messageEvent.getType().equals("refresh_status_attention")) {
            boolean isAttention = messageEvent.isaBoolean();
            isFavorite = isAttention;
            if (isAttention) {
                followText.setText("已关注");
            } else {
                followText.setText("关注");
            }
        }
    }

    public void loadShopInfo() {
        // Starts the load chain: the shop result goes to showShopInfo, which in turn requests the
        // first article page.
        shopPresenter.loadShopInfo(PreferenceUtils.getUserId(), shopNo);
    }

    @Override
    public void onShopFollowResult(BaseResponse<BaseBean> baseBeanModel) {
        //关注取消
        if (baseBeanModel.getCode() == 0) {
            // A code of 0 clears the follow flag on both isFavorite and shopInfo and resets the
            // button text; the server message is shown as a toast in every case.
            isFavorite = false;
            shopInfo.setIs_fav_shop(false);
            followText.setText("关注");
        }
        ToastUtils.showToast(baseBeanModel.getMsg());
    }
}
