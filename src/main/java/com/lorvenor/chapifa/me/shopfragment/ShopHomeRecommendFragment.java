/*
 * Shows a shop's home tab: a header with the shop's profile, live-stream preview, banner carousel,
 * coupons and a horizontal recommendation row, above a two-column grid of the shop's goods that
 * loads page by page. Data loads as a chain. lazyLoad or refreshShopInfo asks ShopPresenter for
 * shop info, showShopInfo fills the profile and requests the shop home, and showShopHome fills the
 * header lists and requests the first goods page for showShopHomeProduct to render. Later pages
 * come from the adapter's load-more callback. The page counter, shopInfo and the clicked coupon
 * position are shared between these callbacks and the click handlers, while isFavShop changes from
 * presenter results or from an EventBus message.
 */
package com.lorvenor.chapifa.me.shopfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ShopCarView;
import com.lorvenor.chapifa.view.ShopHomeView;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.adapter.BannerImageHolder;
import com.lorvenor.chapifa.common.adapter.LiveListVerticalAdapter;
import com.lorvenor.chapifa.common.adapter.LiveProductAdapter;
import com.lorvenor.chapifa.common.adapter.ShopHomeCouponAdapter;
import com.lorvenor.chapifa.common.adapter.ShopHomeGoodsAdapter;
import com.lorvenor.chapifa.common.adapter.ShopHomeRecommendAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;
import com.lorvenor.chapifa.home.live.BaseRoomActivity;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.home.live.view.like.KsgLikeView;
import com.lorvenor.chapifa.home.live.view.loadview.VoisePlayingIcon;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.StoreImageActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.presenter.CartPresenter;
import com.lorvenor.chapifa.presenter.ShopPresenter;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for two presenters. ShopPresenter answers through the ShopHomeView callbacks
 * below, and CartPresenter answers through ShopCarView. The fragment also handles clicks for its
 * header views and the unfollow popup, dispatching by view id in onClick.
 */
public class ShopHomeRecommendFragment extends BaseFragment implements ShopHomeView, View.OnClickListener,
        ShopCarView {

    /**
     * goodsList is the fragment's main scrolling list; couponList and recommendList sit inside the
     * header view that the goods adapter hosts.
     */
    private RecyclerView couponList, recommendList, goodsList;
    private ConvenientBanner headerBanner;
    private LinearLayout productsLayout;
    private LinearLayout statsLayout, searchLayout;
    private ShopHomeCouponAdapter couponAdapter;
    private ShopHomeRecommendAdapter recommendAdapter;
    private ShopHomeGoodsAdapter goodsAdapter;
    /**
     * Kept from the latest showShopHome so the banner click listener can look up the clicked item
     * by position; it is null until that call arrives.
     */
    private List<ShopHomeBean.BannerBean> banners;
    /**
     * Sent as the category argument of every goods request.
     */
    private int categoryId;
    /**
     * One-based page of the goods grid. The load-more listener raises it before each request, a
     * failed later page lowers it again, and refreshShopInfo resets it to 1. showShopHomeProduct
     * relies on it to tell a first page (replace) from later ones (append).
     */
    private int page = 1;
    /**
     * These request parameters are passed as strings to loadShopProducts on every goods request,
     * so each page asks for 20 items.
     */
    private String pageSize = "20";
    private String status = "1";
    private String sortOrder = "desc";
    /**
     * Inflated once in initViews and set as the goods adapter's empty view whenever the first page
     * fails or comes back empty.
     */
    private View emptyView;



    /**
     * Header text views. Most are found in initViews, shopYearText and scoreText at its end, and
     * recommendTitle in initHeaderViews.
     */
    private TextView shopNameText, fansText, buyCountText, saleCountText, // 购买数量 ，销售数量
            followButton, vipBadge, // 关注
            recommendTitle,
            titleText,
            shopYearText,  //开店时间
            scoreText ;// 店铺分数

    /**
     * repurchaseStar takes both its star count and its mark from the shop's repurchase rate in
     * showShopInfo and is hidden when that rate is 0.
     */
    private Star shopStar,//星级
            repurchaseStar   ; // 回店率

    private ImageView shopBanner ;
    private View titleBarBackground;



    /**
     * isFavShop mirrors the follow state shown on followButton. isLiving comes from the arguments
     * and is forwarded to product detail screens. isPlayerStarted makes playLivePreview schedule
     * the player only once per fragment instance.
     */
    private boolean isFavShop, isLiving , isPlayerStarted;
    private String shopNo;
    private ShopInfoBean shopInfo;
    /**
     * Position of the last coupon child click, read by onShopHomeActionResult to update that
     * coupon. It is set on any child click, not only on the get button.
     */
    private int clickedCouponPosition;
    /**
     * Offset over which the title bar fades. An app bar offset of -100 gives a ratio of 100 / 200
     * = 0.5.
     */
    private int scrollRange = 200; // 标题栏透明度渐变的滑动距离
    private QuickMenuPopup popHelper;// 菜单弹窗
    private ShopPresenter shopPresenter;
    private CartPresenter cartPresenter;
    /**
     * Holds at most one entry, rebuilt in showShopInfo from the live info and handed to
     * LivePlayActivity. The live click handlers do nothing while it is empty.
     */
    List<LiveListBean.ListBean> liveItems = new ArrayList<>();


    /** 直播相关 */

    private LinearLayout liveLayout;
    private ImageView liveCover;
    private TXCloudVideoView videoView;
    private VoisePlayingIcon voicePlayingIcon;
    private KsgLikeView likeView;
    private TextView liveTitle;
    private LiveProductAdapter liveProductAdapter;
    /**
     * Created lazily by the delayed task in playLivePreview. While it is null, onPause and
     * onResume leave the cover alone and onDestroy has nothing to release.
     */
    private TXLivePlayer livePlayer;



    /**
     * 关注店铺
     */
    private void followShop() {
        // Shows the loading dialog, then passes the current user id and the shop id as text to
        // ShopPresenter.loadShopBanners. shopInfo must be non-null; collection is only reached
        // after onClick has checked it.
        loadingDialog.show();
        shopPresenter.loadShopBanners(UserPrefs.getUserId(), "" + shopInfo.getShopid());
    }

    /**
     * 取消关注
     */
    private void unfollowShop() {
        // Same shape as followShop but calls loadShopCategories. The unfollow button branch in
        // onClick checks shopInfo for null before calling it.
        loadingDialog.show();
        shopPresenter.loadShopCategories(UserPrefs.getUserId(), "" + shopInfo.getShopid());
    }


    /**
     * 私信
     */
    private void startChat() {
        // An empty user id means nobody is logged in, so the login screen opens instead of the
        // chat. After that, a missing shopInfo ends the call silently. A shop whose owner id,
        // turned into text, equals the user id shows a toast instead of a chat.
        if ("".equals(UserPrefs.getUserId())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (shopInfo == null) {
            return;
        } else if (("" + shopInfo.getShopuserid()).equals(UserPrefs.getUserId())) {
            ToastUtils2.show(getActivity(),"不能和自己聊天");
        }else {

            // Passes the shop's user id as the chat partner, type "1", and the shop's names and
            // head image for the chat screen. shopNo comes from the fragment arguments, not from
            // shopInfo.
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("shopid",""+shopInfo.getShopid());
            intent.putExtra("toUserId", "" + shopInfo.getShopuserid());
            intent.putExtra("type", "1");
            intent.putExtra("name", shopInfo.getNickname());// 名称
            intent.putExtra("head_img", shopInfo.getHead_url());// 头像
            intent.putExtra("shopNo", shopNo); // 店铺号
            intent.putExtra("shopName", shopInfo.getShopname()); //店铺名称
            startActivity(intent);

        }
    }

    /**
     * 创建店铺推荐页
     */

    public static ShopHomeRecommendFragment newInstance(String shopid, boolean isliving) {
        // Stores the shop number under "shopNo" and the live flag under "isliving". initViews
        // reads both keys back, so renaming one side breaks the other.
        ShopHomeRecommendFragment fragment = new ShopHomeRecommendFragment();
        Bundle args = new Bundle();
        args.putString("shopNo", shopid);
        args.putBoolean("isliving", isliving);
        fragment.setArguments(args);
        return fragment;
    }

    private void initHeaderViews(View view) {
        recommendTitle = view.findViewById(R.id.recommend_title);
        productsLayout = view.findViewById(R.id.rec_layout);
        // The banner keeps a 750:330 aspect ratio at full screen width. A 1080 px wide screen
        // gives 1080 * 330 / 750 = 475 px after integer division.
        int width = QMUIDisplayHelper.getScreenWidth(getContext());
        int height = width * 330 / 750;
        headerBanner = view.findViewById(R.id.banner);
        // The params object is changed in place; the header has only just been inflated, so its
        // first layout uses these values.
        ViewGroup.LayoutParams layoutParams = headerBanner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        headerBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions match the list because the same banners list was passed to setPages in
                // showShopHome.
                ShopHomeBean.BannerBean model = banners.get(position);
                String url = model.getADUrl();
                // An empty ADUrl falls back to a product link made of Constants.PRODUCT_URL, an
                // underscore and the appurl id. When both are empty, the click does nothing.
                if (TextUtils.isEmpty(url)) {
                    String id = model.getAppurl();
                    if (TextUtils.isEmpty(id))
                        return;
                    url = Constants.PRODUCT_URL + "_" + id;
                }
                AppUtils2.openLink(getActivity(), url);
            }
        });
        // 初始化优惠券
        couponList = view.findViewById(R.id.coupon_list);
        couponList.setHasFixedSize(true);
        couponList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        couponAdapter = new ShopHomeCouponAdapter(); // 商店优惠券
        couponList.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the id check. Only the get button sends a request,
                // and the success path of onShopHomeActionResult updates the coupon at this saved
                // position.
                clickedCouponPosition = position;
                if (view.getId() == R.id.tv_coupon_get) {
                    ShopHomeBean.CouponBean model = couponAdapter.getData().get(position);
                    int couponId = model.getCouponId();
                    loadingDialog.show();
                    shopPresenter.receiveCoupon(UserPrefs.getUserId(),
                                    "" + couponId);
                }
            }
        });
        // 店铺推荐
        recommendList = view.findViewById(R.id.recommend_list);
        recommendList.setHasFixedSize(true);

        recommendList.setLayoutManager(new LinearLayoutManager(getContext(),
                        RecyclerView.HORIZONTAL, false));
        recommendAdapter = new ShopHomeRecommendAdapter(getContext());
        recommendList.setAdapter(recommendAdapter);
        // LinearSnapHelper makes a fling stop with the nearest item centred in the recommendation
        // row.
        new android.support.v7.widget.LinearSnapHelper().attachToRecyclerView(recommendList); // 居中滑动
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeBean.ProductsBean model = recommendAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("isLiving", isLiving);
                startActivity(intent);
            }
        });

        // 初始化直播组件
        liveLayout = view.findViewById(R.id.live_layout);
        // The live layout uses this fragment's onClick, where it shares one branch with
        // btn_go_to_store.
        liveLayout.setOnClickListener(this);
        liveCover = view.findViewById(R.id.live_cover);

        QMUIFrameLayout l = view.findViewById(R.id.f_q_layout);
        // Rounds the corners of the frame around the preview video to 5 dp.
        l.setRadius(QMUIDisplayHelper.dp2px(getContext(),5));
        videoView = view.findViewById(R.id.live_video);
        voicePlayingIcon = view.findViewById(R.id.live_sound);
        likeView = view.findViewById(R.id.shop_live_like);
        // likeView draws its floating icons from the same images as the vertical live list
        // adapter.
        likeView.addLikeImages(LiveListVerticalAdapter.playingIconResIds);
        liveTitle = view.findViewById(R.id.live_title);
        RecyclerView liveProductRecycler = view.findViewById(R.id.live_product_list);
        liveProductRecycler.setHasFixedSize(true);
        liveProductRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        liveProductAdapter = new LiveProductAdapter(getContext());
        liveProductRecycler.setAdapter(liveProductAdapter);
        liveProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any product click opens the same live room: the single entry in liveItems,
                // starting with a seek value of 0.
                if (liveItems.size() == 0)
                    return;
                int seekto = 0;
                startActivity(LivePlayActivity.createIntent(getContext(), 0, 1, seekto, 2, liveItems));

            }
        });
        view.findViewById(R.id.btn_go_to_store).setOnClickListener(this);

    }

    // 第一次加载
    @Override
    protected void lazyLoad() {
        // Starts the load chain: shop info, then shop home from showShopInfo, then goods page 1
        // from showShopHome.
        super.lazyLoad();
        loadingDialog.show();
        shopPresenter.loadShopInfo(UserPrefs.getUserId(), shopNo);
    }

    public void refreshShopInfo() {
        // Resetting page first means the goods request at the end of the chain asks for page 1, so
        // showShopHomeProduct replaces the grid instead of appending. No loading dialog is shown
        // here, unlike in lazyLoad.
        page = 1;
        shopPresenter.loadShopInfo(UserPrefs.getUserId(), shopNo);
    }

    // 店铺数据
    @Override
    public void showShopInfo(ShopInfoBean data) {
        // A null result leaves the earlier shop info in place and stops the chain, so no shop home
        // or goods request follows.
        if (data == null)
            return;
        shopInfo = data;

        LiveListBean.ListBean  liveInfo = data.getLive();
        // A live object makes the live section visible and replaces its product row, even when its
        // info part is null.
        if (liveInfo != null) {  // 直播标签
            liveLayout.setVisibility(View.VISIBLE);
            LiveListBean.ListBean.InfoBean info = liveInfo.getInfo();
            List<LiveListBean.ListBean.ProductsBean> products = liveInfo.getProducts();
            liveProductAdapter.setNewData(products);
            // The cover, preview, title and liveItems are only set up when info is present.
            // liveItems is cleared first, so it holds just the current stream.
            if (info != null) {
                // 加载图片
                ImageLoader3.loadImage(getContext(),
                        UrlUtils.toImageUrl(info.getPicurl(), Constants.IMAGE_100_URL),
                        liveCover);
                // playLivePreview acts only on its first call per fragment, so a later refresh
                // with a new play URL does not restart the preview.
                playLivePreview(info.getPlayurl(), videoView);
                liveTitle.setText(info.getTitle());
                liveItems.clear();
                // The fresh ListBean carries copies of only the id, picture, play, push and socket
                // URLs and prid, and it is the only item LivePlayActivity receives.
                LiveListBean.ListBean item = new LiveListBean.ListBean();
                LiveListBean.ListBean.InfoBean infoBean2 = new LiveListBean.ListBean.InfoBean();
                infoBean2.setId(info.getId());
                infoBean2.setPicurl(info.getPicurl());
                infoBean2.setPlayurl(info.getPlayurl());
                infoBean2.setPushurl(info.getPushurl());
                infoBean2.setSocketUrl(info.getSocketUrl());
                infoBean2.setPrid(info.getPrid());
                item.setInfo(infoBean2);
                liveItems.add(item);
            }
            // The sound icon animation and one floating like start whenever live data arrives,
            // whether or not info was present.
            if (voicePlayingIcon != null)
                voicePlayingIcon.start();
            if (likeView != null)
                likeView.addFavor();
        }

        // A VIP value of exactly 1 shows the badge; any other value hides it.
        if (shopInfo.getVIP() == 1) {
            vipBadge.setVisibility(View.VISIBLE);
        }
        else {
            vipBadge.setVisibility(View.GONE);
        }

        shopNameText.setText(shopInfo.getShopname());

        ImageLoader2.loadImage(getActivity(),
                shopBanner,
                "https://images.example/",
                shopInfo.getBaner(),
                ImageLoader2.DEFAULT_SIZE);
        fansText.setText("粉丝数"+shopInfo.getFans());
        // Buy and sell counts are shown only when the user preference allows stats; otherwise the
        // whole stats row is hidden.
        if (UserPrefs.isStatsVisible()) {
            statsLayout.setVisibility(View.VISIBLE);
            buyCountText.setText("已买" + shopInfo.getBuycount());
            saleCountText.setText("已卖" + shopInfo.getSalecount());
        } else {
            statsLayout.setVisibility(View.GONE);
        }

        // The host must be a ShopHomeActivity, or the cast throws; it is null only when the
        // fragment is detached. The host receives the logo and the owner and shop details for its
        // own header.
        ShopHomeActivity activity = (ShopHomeActivity) getActivity();
        if (activity != null) {
            activity.loadAvatar(shopInfo.getLogo());
            activity.setShopInfo("" + shopInfo.getShopuserid(),
                     shopInfo.getNickname(), shopInfo.getHead_url(), shopInfo.getShopname(),
                    "" + shopInfo.getShopid());
        }
        // The server's follow state overwrites any local value, and the button text follows it.
        isFavShop = shopInfo.isIs_fav_shop();
        if (isFavShop) {
            followButton.setText("已关注");
        } else {
            followButton.setText("关注");
        }
        // Loading is chained. Shop info triggers the shop home request, and shop home triggers the
        // first product page. A call to refreshShopInfo therefore reloads all three, starting again
        // from page 1.
        shopPresenter.loadShopHome(UserPrefs.getUserId(), shopNo);

        // 店铺信息
        int shopYear = shopInfo.getShopyear();
        // Shows the year count followed by the unit 年, so 0 shows "0 年".
        shopYearText.setText(shopYear+" 年 ");
        int repurchase = shopInfo.getRepurchaseRate();
        // A rate of 0 hides the star view. Otherwise the same integer sets both its star count and
        // its mark.
        repurchaseStar.setVisibility(repurchase== 0 ? View.GONE : View.VISIBLE);
        repurchaseStar.setStartNum(repurchase);
        repurchaseStar.setMark(repurchase);
        scoreText.setText(""+shopInfo.getScore());
    }

    // 店铺首页
    @Override
    public void showShopHome(ShopHomeBean shopHome) {
        // A null home leaves the header as it was and stops the chain, so no goods page is
        // requested and the grid stays hidden as initViews left it.
        if (shopHome == null)
            return;
        banners = shopHome.getBanner(); // 轮播图列表
        // No banners hide the carousel. One banner turns looping off and adds no indicator. Two or
        // more get centred indicator dots and looping pages.
        if (banners != null && banners.size() > 0) {
            headerBanner.setVisibility(View.VISIBLE);
            if (banners.size() > 1) {
                headerBanner.setPageIndicator(new int[]{R.drawable.indicator_gray_light, R.drawable.indicator_gray_dark});
                headerBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                headerBanner.setCanLoop(true);
            } else {
                headerBanner.setCanLoop(false);
            }
            headerBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder>() {
                        @Override
                        public BannerImageHolder createHolder() {
                            return new BannerImageHolder(getContext());
                        }
                    },
                    banners);
        } else {
            headerBanner.setVisibility(View.GONE);
        }
        // Coupons and recommendations are each hidden when their list is missing or empty; the
        // recommendation title is hidden along with its list.
        List<ShopHomeBean.CouponBean> coupon = shopHome.getCoupon(); // 商店优惠券
        if (coupon != null && coupon.size() > 0) {
            couponList.setVisibility(View.VISIBLE);
            couponAdapter.setNewData(coupon);
        } else {
            couponList.setVisibility(View.GONE);
        }

        List<ShopHomeBean.ProductsBean> products = shopHome.getProducts(); // 商店产品列表
        if (products != null && products.size() > 0) {
            recommendList.setVisibility(View.VISIBLE);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(products);
        } else {
            recommendTitle.setVisibility(View.GONE);
            recommendList.setVisibility(View.GONE);
        }
        // The grid carries the whole header as an adapter header view, so it is shown now that the
        // header is filled; the request below supplies the goods rows.
        goodsList.setVisibility(View.VISIBLE);
        // 加载商品列表
        shopPresenter.loadShopProducts("" + categoryId, "", pageSize, "" + page,
                shopNo, status, sortOrder);
    }

    @Override
    public void showShopHomeProduct(ShopHomeProductBean data) {
        // On page 1, a null response clears the grid to its empty view. On a later page, it undoes
        // the increment made by the load-more listener, so the next scroll retries the same page,
        // and reports the failure to the adapter. In both cases the products section is hidden.
        if (data == null) {
            if (page == 1) {
                goodsAdapter.setNewData(null);
                goodsAdapter.setEmptyView(emptyView);
            } else {
                --page;
                goodsAdapter.loadMoreFail();
            }
            productsLayout.setVisibility(View.GONE);
            return;
        }
        List<ShopHomeProductBean.ListBean> products = data.getList();
        // Page 1 replaces the data and later pages append. After two full pages of 20, the adapter
        // holds 40 items and page is 2.
        if (products != null && products.size() > 0) {
            productsLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                goodsAdapter.setNewData(products);
            } else {
                goodsAdapter.addData(products);
            }
            goodsAdapter.loadMoreComplete();
        } else if (page == 1) {
            productsLayout.setVisibility(View.GONE);
            goodsAdapter.setNewData(null);
            goodsAdapter.setEmptyView(emptyView);
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    // 取消关注结果
    @Override
    public void onShopFollowResult(BaseResponse<BaseBean> result) {
        // Code 0 counts as success, and the server message is toasted either way. shopInfo is
        // updated too, so the JSON sent to StoreImageActivity carries the current follow flag.
        if (result.getCode() == 0) {
            isFavShop = false;
            shopInfo.setIs_fav_shop(false);
            followButton.setText("关注");
        }
        ToastUtils.show(result.getMsg());
    }

    // 关注结果
    @Override
    public void onShopEditResult(BaseResponse<BaseBean> result) {
        // Same handling as onShopFollowResult, with the follow state set to true.
        if (result.getCode() == 0) {
            isFavShop = true;
            shopInfo.setIs_fav_shop(true);
            followButton.setText("已关注");
        }
        ToastUtils.show(result.getMsg());
    }

    // 领取优惠券结果
    @Override
    public void onShopHomeActionResult(BaseResponse<BaseBean> result) {
        // On success, the coupon at the saved click position gets count 1 and the whole coupon
        // list is redrawn.
        if (result.getCode() == 0) {
            ShopHomeBean.CouponBean data = couponAdapter.getData()
                    .get(clickedCouponPosition);
            data.setCount(1);
            couponAdapter.notifyDataSetChanged();
        }
        ToastUtils.show(result.getMsg());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_home_recommend;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // Reads the arguments written by newInstance; a fragment created without arguments throws
        // here.
        isLiving = getArguments().getBoolean("isliving");
        shopNo = getArguments().getString("shopNo");
        // Both presenters take this fragment as their view, so their results return through the
        // ShopHomeView and ShopCarView methods.
        shopPresenter = new ShopPresenter(this);
        cartPresenter = new CartPresenter(this);
        followButton = view.findViewById(R.id.root_follow_btn);
        shopNameText = view.findViewById(R.id.root_shop_name_text); // 店铺名称
        vipBadge = view.findViewById(R.id.vip_badge);
        shopStar = view.findViewById(R.id.root_shop_star);
        fansText = view.findViewById(R.id.root_fans_count_text);
        statsLayout = view.findViewById(R.id.stats_layout);   // 统计
        buyCountText = view.findViewById(R.id.root_buy_count_text);
        saleCountText = view.findViewById(R.id.root_sale_count_text);
        shopBanner = view.findViewById(R.id.root_top_imageview);
        followButton.setOnClickListener(this);
        shopNameText.setOnClickListener(this);
        // 添加头部
        View headerLayout = getLayoutInflater().inflate(R.layout.shop_home_header_layout, null);
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout_2, null);
        initHeaderViews(headerLayout);
        goodsList = view.findViewById(R.id.root_goods_list);
        goodsList.setVisibility(View.GONE); // 把商品列表隐藏，等后台推荐列表收到后在显示
        goodsList.setHasFixedSize(true);
        goodsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodsAdapter = new ShopHomeGoodsAdapter(getContext(), true);
        goodsAdapter.addHeaderView(headerLayout);
        // setHeaderAndEmpty keeps the header visible while the empty view is shown, so a shop with
        // no goods still shows its profile.
        goodsAdapter.setHeaderAndEmpty(true);
        int spacing = QMUIDisplayHelper.dp2px(getContext(), 6);
        goodsList.addItemDecoration(new SpaceItemDecoration(spacing,
                goodsAdapter.getHeaderLayoutCount(), true, 1));
        goodsList.setAdapter(goodsAdapter);
        goodsAdapter.setOnLoadMoreListener( // 店铺商品列表 滑动加载
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // page goes up before the request is sent; showShopHomeProduct lowers it
                        // again when that page comes back null.
                        ++page;
                        shopPresenter.loadShopProducts("" + categoryId, "",
                                pageSize,  "" + page, shopNo,
                                status, sortOrder);
                    }
                },
                goodsList);
        // 商品列表点击
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeProductBean.ListBean model = goodsAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("isLiving", isLiving);
                startActivity(intent);
            }
        });
        // 添加到购物车
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goods_buy:
                        // A logged-out user is sent to login and nothing is sent. Otherwise the
                        // item id and user id go to CartPresenter.addToCart.
                        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                            startActivity(new Intent(getActivity(),
                                    LoginActivity.class));
                            return;
                        }
                        ShopHomeProductBean.ListBean model = goodsAdapter.getData().get(position);
                        int id = model.getId();
                        cartPresenter.addToCart("" + id, "", "1", UserPrefs.getUserId(), "1", "");
                        break;
                }
            }
        });

        AppBarLayout appBarLayout = view.findViewById(R.id.root_appbar_layout);
        titleBarBackground = view.findViewById(R.id.root_title_bar_bg);
        searchLayout = view.findViewById(R.id.search_layout);
        titleText = view.findViewById(R.id.title_text);
        searchLayout.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,
                                        int verticalOffset) {
                // Collapse ratio: verticalOffset is 0 when fully expanded and negative when
                // scrolled, so -150 gives 0.75. At 0 the bar is transparent and the title white.
                // From 0.5 up, the bar is opaque, the title takes the primary colour and the
                // search box alpha equals the ratio. Offsets beyond scrollRange give ratios above
                // 1, which fall in that branch.
                float scaleRatio = (float) (verticalOffset * -1) / scrollRange;
                if (verticalOffset == 0) {
                    titleBarBackground.setBackgroundColor(Color.argb(0, 244, 244, 244));
                    searchLayout.setBackgroundResource(R.drawable.search_layout_bg2);
                    titleText.setTextColor(getResources().getColor(R.color.white));
                } else if (scaleRatio == 1) {
                    searchLayout.setAlpha(1f);
                    searchLayout.setBackgroundResource(R.drawable.search_layout_bg);
                    titleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleBarBackground.setBackgroundColor(Color.argb(255, 244, 244, 244));
                } else if (scaleRatio >= 0.5) {
                    searchLayout.setAlpha(scaleRatio);
                    searchLayout.setBackgroundResource(R.drawable.search_layout_bg);
                    titleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleBarBackground.setBackgroundColor(Color.argb(255, 244, 244, 244));
                } else {
                    searchLayout.setBackgroundResource(R.drawable.search_layout_bg2);
                    titleText.setTextColor(getResources().getColor(R.color.white));
                    searchLayout.setAlpha(1 - scaleRatio);
                    // Below 0.5, the bar's alpha is 255 times the ratio and the search box fades
                    // as 1 minus the ratio. An offset of -60 gives 0.3, an alpha of (int) 76.5 =
                    // 76 and a search box alpha of 0.7.
                    titleBarBackground.setBackgroundColor(Color.argb((int) (255 * scaleRatio), 244, 244, 244));
                }
            }
        });
        // The menu popup is anchored to the goods list. Its two actions call back into this
        // fragment and the host activity.
        popHelper = new QuickMenuPopup(getActivity(),
                        goodsList,
                        2);
        popHelper.setMenuActionListener(new QuickMenuPopup.MenuActionListener() {
            @Override
            public void onSecondAction() {
                // 分享
                ((ShopHomeActivity) getActivity()).shareShop();
            }

            @Override
            public void onFirstAction() {
                // 会话
                startChat();
            }
        });
        view.findViewById(R.id.back_btn).setOnClickListener(this);// 返回
        view.findViewById(R.id.menu_btn).setOnClickListener(this); // 菜单
        // Paired with the unregister in onDestroy, so follow updates posted on the bus reach this
        // fragment for its whole life.
        EventBus.getDefault().register(this);

        // 店铺信息
        shopYearText = view.findViewById(R.id.shop_time_text);
        repurchaseStar = view.findViewById(R.id.root_repurchase_star);
        scoreText = view.findViewById(R.id.root_score);
    }

    private CommonPopWindow popWindow;
    private void collection() {
        // A followed shop opens an unfollow confirmation below the button. Its buttons are wired
        // to this fragment's onClick, where root_unfollow_btn unfollows and cancel_ dismisses. A
        // shop that is not followed is followed directly, with no confirmation.
        if (isFavShop) { // 已经关注了，点击，显示取关弹窗
            popWindow = CommonPopWindow.newBuilder()
                    .setView(R.layout.popupwindow_unfollow_layout)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                        @Override
                        public void getChildView(PopupWindow popWindow, View view, int layoutResId) {
                            if (layoutResId == R.layout.popupwindow_unfollow_layout) {
                                view.findViewById(R.id.root_unfollow_btn)
                                        .setOnClickListener(ShopHomeRecommendFragment.this);
                                view.findViewById(R.id.cancel_)
                                        .setOnClickListener(ShopHomeRecommendFragment.this);
                            }
                        }
                    })
                    .build(getContext())
                    .showAsBottom(followButton);
            return;
        }
        followShop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_shop_name_text:// 跳转到店铺图片列表
            {
                // Does nothing until shop info has loaded. Otherwise it opens the store image
                // screen with the whole shopInfo serialised to JSON by fastjson.
                if(null == shopInfo){
                    return;
                }
                Intent intent0 = new Intent(getActivity(), StoreImageActivity.class);; // 店铺图片列表
                    intent0.putExtra("data", JSON.toJSONString(shopInfo));
                    intent0.putExtra("shopNo", shopNo); // 店铺号
                    getActivity().startActivity(intent0);
                }
                break;

            case R.id.root_follow_btn:// 关注
            {
                // Checks run in order: logged in, shop info loaded, and the shop is not the user's
                // own, compared as numeric shop ids. Only then does the follow or unfollow flow
                // start.
                if (UserPrefs.getUserId().equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (shopInfo == null)
                    return;
                if (shopInfo.getShopid() == UserPrefs.getShopId()) {
                    ToastUtils2.show(getActivity(),"不能关注自己店铺哦");
                    return;
                }
                collection();
            }
            break;
            case R.id.root_unfollow_btn:// 取消关注
            {
                // The unfollow request starts and the confirmation popup closes in the same click.
                if (shopInfo == null)
                    return;
                unfollowShop();
                CommonPopWindow.dismiss();
            }
            break;
            case R.id.cancel_:
                CommonPopWindow.dismiss();
                break;
            case R.id.back_btn:
                getActivity().onBackPressed();
                break;

            case R.id.search_layout://  店内搜索
                // Searches within this shop: category "0", the shop number and a flag to open the
                // keyboard, with a shared-element transition named share_search on the search box.
                Intent intent = new Intent(getActivity(),
                        ShopSearchResultActivity.class);
                intent.putExtra("cid", "0");
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("isShowKeyBoard", true);
                AppUtils2.startActivityWithTransition(getActivity(),
                        intent,
                        new Pair<>(v, "share_search"));
                break;

            case R.id.menu_btn: // 更多选项菜单
                popHelper.show();
                break;
            case R.id.btn_go_to_store: // 直播栏
            case R.id.live_layout:
                // Both the live section and the go-to-store button open the current stream.
                // Nothing happens before showShopInfo has put an entry in liveItems.
                if (liveItems.size() == 0)
                    return;
                int seekto = 0;
                startActivity(LivePlayActivity.createIntent(getContext(), 0, 1,
                        seekto, 2, liveItems));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering from EventBus and detaching the cart presenter end those callbacks. The
        // player is stopped with its listener and view cleared, then dropped.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (cartPresenter != null) {
            cartPresenter.detachView();
        }
        if (livePlayer != null) {
            livePlayer.setPlayListener(null);
            livePlayer.stopPlay(true);
            livePlayer.setPlayerView(null);
            livePlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner stops auto-turning while paused and restarts every 5000 ms in onResume. A
        // paused player shows the cover image over the frozen video, and onResume hides it again.
        headerBanner.stopTurning();
        if (livePlayer != null) {
            livePlayer.pause();
            liveCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        headerBanner.startTurning(5000L);
        if (livePlayer != null) {
            livePlayer.resume();
            liveCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShopCarMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 播放直播预览
     */
    protected void playLivePreview(String url, final TXCloudVideoView view) {
        // isPlayerStarted is set straight away, before the delayed task runs, so repeated calls
        // within the delay schedule only one task.
        if (!isPlayerStarted) {
            Handler handler = new Handler(getContext().getMainLooper());
            // The player is built on the main looper one second later. If the fragment has been
            // detached by then, the task does nothing.
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() == null)
                                return;
                            // The player is built once, with its cache time fixed at one second
                            // (min and max both 1) and render mode 0, then reused on later runs.
                            if (livePlayer == null) {
                                livePlayer = new TXLivePlayer(getContext());
                                TXLivePlayConfig config = new TXLivePlayConfig();
                                config.setAutoAdjustCacheTime(true);
                                config.setMinAutoAdjustCacheTime(1f);
                                config.setMaxAutoAdjustCacheTime(1f);
                                livePlayer.setConfig(config);
                                livePlayer.setRenderMode(0);
                                livePlayer.setPlayListener(
                                        new ITXLivePlayListener() {
                                            @Override
                                            public void onPlayEvent(int event, Bundle param) {
                                                // On play event 2004, the cover fades from opaque to
                                                // clear over 200 ms and is then hidden, revealing
                                                // the video underneath.
                                                if (event == 2004) {
                                                    Animation anim = new AlphaAnimation(1f, 0f);
                                                    anim.setDuration(200);
                                                    anim.setAnimationListener(
                                                            new Animation.AnimationListener() {
                                                                @Override
                                                                public void onAnimationStart(Animation animation) {
                                                                    liveCover.setVisibility(View.VISIBLE);
                                                                }

                                                                @Override
                                                                public void onAnimationEnd(Animation animation) {
                                                                    liveCover.setVisibility(View.GONE);
                                                                }

                                                                @Override
                                                                public void onAnimationRepeat(Animation animation) {}
                                                            });
                                                    liveCover.setAnimation(anim);
                                                }
                                            }

                                            @Override
                                            public void onNetStatus(Bundle status) {}
                                        });
                            }
                            // An empty URL leaves the player created but idle. For any other URL,
                            // getPlayType picks the stream type from it before playback starts on
                            // the given view.
                            if (!TextUtils.isEmpty(url) && livePlayer != null) {
                                int playType = BaseRoomActivity.getPlayType(url);
                                livePlayer.setPlayerView(view);
                                livePlayer.startPlay(url, playType);
                            }
                        }
                    },
                    1000);
            isPlayerStarted = true;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Only events of type refresh_status_attention are handled, and shopInfo's own flag is not
        // changed here.
        String type = event.getType();
        // The flag updates both the label and isFavShop.
        if (type.equals("refresh_status_attention")) {  // 是否关注成功
            boolean success = event.isaBoolean();
            isFavShop = success;
            if (success) {
                followButton.setText("已关注");
            } else {
                followButton.setText("关注");
            }
        }
    }

    @Override
    public void onShopCarLoaded(BaseResponse<ShopCarListBean> result) {

    }
}
