/*
 * Shows one product's detail page and runs its purchase flows. initData2 reads the intent extras,
 * builds the views and asks ProductPresenter for the product; showProductDetail then fills prices,
 * specs, coupons, reviews, media and recommendations and keeps the bean in productDetail. Taps go
 * through onClick to one of two purchase paths. The first is the SKU dialog (showSkuDialog) for
 * normal buying. The second is the SKU popup (showSkuPopup) for group-buy and points modes. Both
 * end in submitOrder, submitIntegralOrder or a group-order screen. The flows share mutable state:
 * productDetail, buyType, couponId, isBuyNowFlow, pointsParam and currentPrice. Purchase actions
 * therefore depend on showProductDetail having run first.
 */
package com.lorvenor.chapifa.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.GoodsAttrsBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.bean.OrderSubmitModle;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.ProductGGModel;
import com.lorvenor.chapifa.bean.SkuUnitBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.Sku.BaseSkuModel;
import com.lorvenor.chapifa.common.Sku.SkuSelectionState;
import com.lorvenor.chapifa.common.Sku.SkuSpecs;
import com.lorvenor.chapifa.common.Sku.SkuUtils;
import com.lorvenor.chapifa.common.adapter.GroupAdapter;
import com.lorvenor.chapifa.common.adapter.LikedAdapter;
import com.lorvenor.chapifa.common.adapter.ProductDetailAttrAdapter;
import com.lorvenor.chapifa.common.adapter.ProductGGAdapter;
import com.lorvenor.chapifa.common.adapter.ProductPingJiaAdapter;
import com.lorvenor.chapifa.common.adapter.ProductTuiJianAdapter;
import com.lorvenor.chapifa.common.adapter.SkuPriceAdapter;
import com.lorvenor.chapifa.common.adapter.SpcAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DrawableUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ScreenUtils;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.AttrPopupWindow;
import com.lorvenor.chapifa.common.view.CircleImageView;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.lorvenor.chapifa.common.view.CouponPopupWindow;
import com.lorvenor.chapifa.common.view.GroupRulePopupWindow;
import com.lorvenor.chapifa.common.view.RadiusCircleBackgroundSpan;
import com.lorvenor.chapifa.common.view.SkuDialogFragment;
import com.lorvenor.chapifa.common.view.SkuPopupWindow;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.common.view.VerticalScrollLayout;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.floatwindow.FloatWindow;
import com.lorvenor.chapifa.common.view.floatwindow.IFloatWindow;
import com.lorvenor.chapifa.common.view.parallax.ParallaxScrollView;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.home.live.view.loadview.VoisePlayingIcon;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.mvp.callback.ShareCallback;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ProductPresenter;
import com.lorvenor.chapifa.view.ProductDetailView;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductdetailsActivity extends BaseActivity implements View.OnClickListener, ProductDetailView {
    /**
     * Static, so every instance of this activity shares one value. Each new instance overwrites it
     * from the "isLiving" extra in initData2. It is forwarded to recommended-product screens and
     * the shop home, and it decides whether the floating window's view gets a click listener.
     */
    public static boolean isLiving;
    /**
     * Screen width in dp, computed in initData2 as widthPixels / density. For example, 1080 px at
     * density 3.0 gives 360.
     */
    public int screenWidthDp;

    /**
     * Taken from the "id" extra and 0 when the extra is absent. Both share actions return early on
     * 0.
     */
    private int productId;
    private TextView pageIndicator;
    private TextView memberPriceLabel;
    private TextView priceText;
    private TextView activityPriceText;
    private TextView titleText;
    private TextView monthBuyText;
    private TextView starBuyerLabel;
    private TextView starBuyerLevel;
    private TextView starLogicLabel;
    private TextView starLogicLevel;
    private TextView starIntroLabel;
    private TextView starIntroLevel;
    private TextView regionText;
    private TextView shippingText;
    private TextView shopNameText;
    private ImageView shopLogo;
    private ImageView favoriteIcon;
    private RecyclerView detailList;
    private LinearLayout bottomBarLayout;
    private RecyclerView specThumbList;
    private FrameLayout pagerContainer;
    private TextView addCartBtn;
    private TextView buyNowBtn;
    private TextView memberPriceOld;
    private TextView memberPriceText;
    /**
     * Selects the purchase path. 1 means buy now (presenter.loadProductReviews with "BUY_NOW") and
     * 2 means add to cart (presenter.submitComment). Click handlers and SKU popup callbacks set it
     * before submitOrder or the SKU dialog confirm reads it.
     */
    private int buyType;
    /**
     * 0 while the product is not collected. It is set from the server flag in showProductDetail,
     * or to 1 after collectProduct succeeds. While it is nonzero, the favourite tap only shows a
     * toast.
     */
    private int favoriteState;
    private SpcAdapter detailAdapter;
    /**
     * Pages of the top media pager. When the product has a video, a video entry sits at index 0
     * ahead of the pictures, so picture page indexes are then one higher than their index in
     * previewMedia.
     */
    private List<PiclistBean> mediaList = new ArrayList<>();
    private List<String> reviewPics = new ArrayList<>();
    /**
     * Set from the server and by a successful collectShop. While true, the collect-shop tap shows
     * a toast instead of sending a request.
     */
    private boolean isFavShop;
    private String shopNo = "";
    private ParallaxScrollView scrollView;
    private LinearLayout reviewLayout;
    private LinearLayout noReviewLayout;
    private LinearLayout shopRecLayout;
    private LinearLayout noShopRecLayout;
    private RecyclerView reviewList;
    private RecyclerView recommendGrid;
    private ProductPingJiaAdapter reviewAdapter;
    private List<ProductDetailBean.ShopRecommendListBean> shopRecommendList = new ArrayList<>();
    private ProductTuiJianAdapter shopRecAdapter;
    private LikedAdapter likedAdapter;
    private RecyclerView likedList;
    private List<ProductDetailBean.RecommendListBean> recommendList = new ArrayList<>();
    private LinearLayout topInfoLayout;
    private LinearLayout couponLayout;
    private ImageView moreBtn;
    private ImageView cartBtn;
    private ImageView backBtn;
    private TextView reviewTitleText;
    private TextView reviewContentText;
    private TextView reviewerName;
    private TextView couponOneText;
    private TextView couponTwoText;
    private CircleImageView reviewerAvatar;
    private LinearLayout normalPriceLayout;
    private LinearLayout specLayout;
    private FrameLayout promotionLayout;
    private CountdownView countdown;
    private Star rating;
    /**
     * Width in dp of one cell in the three-column shop recommendation grid: (screenWidthDp - 40) /
     * 3, so 360 dp gives 106. It is multiplied by density when handed to the adapter, so it must
     * be computed before initViews runs.
     */
    private int gridItemWidth;
    private float density;
    private ShareHelper shareHelper;
    private int screenWidth;
    private int screenHeight;
    private String shopNameStr;
    private List<CouponBean> couponList = new ArrayList<>();
    private GoodsAttrsBean attrsBean;
    private LinearLayout attrLayout;
    private TextView noticeText;
    private TextView activityDescText;
    private LinearLayout activityDescLayout;
    private TextView offShelfText;
    /**
     * Becomes true in showProductDetail when the product is deleted or not on sale. No shown code
     * sets it back to false. Every purchase and favourite handler checks it first.
     */
    private boolean isOffShelf = false;
    /**
     * Spec groups from the server, each a name plus its value list. showSkuDialog and
     * showProductDetail index it in step with each SKU's id pieces.
     */
    private List<ProductDetailBean.DataBean.ProductSpecListBean> specList = new ArrayList<>();
    /**
     * Server attributes followed by any attributes parsed from the pdt_desc JSON. The grid shows
     * at most four, and AttrPopupWindow shows them all.
     */
    private List<ProductDetailBean.Attr> attrList = new ArrayList<>();
    private QuickMenuPopup bottomBar;
    /**
     * Quantity passed to order screens when the product has no SKU entries.
     */
    private int defaultQty = 1;
    private ProductGGAdapter specAdapter;
    private TextView specCountText;
    private TextView selectedAttrText;
    /**
     * Thumbnails next to the spec row: up to three spec images, or one text value when no group
     * has images.
     */
    private List<ProductGGModel> specPreviewModels = new ArrayList<>();
    private ViewPager mediaPager;
    private CommonTabLayout tabLayout;
    /**
     * Tab positions 0 to 3 map to the top of the page, the review block, the detail section and
     * the recommendation section, both in onTabSelect and in the scroll-driven tab sync.
     */
    private String[] tabTitles = {"宝贝", "评价", "详情", "推荐"};
    /**
     * Latest vertical offset reported by the scroll listener. Tab jumps and back-to-top scroll by
     * amounts relative to it, because they use scrollBy rather than an absolute position.
     */
    private int scrollY;
    /**
     * 44 dp plus the status bar height. It is computed in initData2 before initViews, which uses
     * it as the scroll view's top margin and as part of scrollThreshold.
     */
    private int titleBarHeight;
    /**
     * Review count from the server. When 0, the placeholder layout replaces the review block as
     * the anchor for tab jumps and tab sync.
     */
    private int reviewTotal;
    private String videoUrl;
    private String videoPic;
    private ProductVideoFragment videoFragment;
    private LinearLayout mediaTabLayout;
    private TextView videoTabText;
    private TextView photoTabText;
    private List<LocalMedia> previewMedia = new ArrayList<>();
    private List<Object> picUrls = new ArrayList<>();
    private List<LocalMedia> reviewMedia = new ArrayList<>();
    /**
     * True while the video plays in the small floating player after being scrolled out of view. It
     * stops the small player being opened twice and tells the scroll, back and back-to-top code
     * when to hide it.
     */
    private boolean videoSmallShown;
    private ImageView videoTabIcon;
    private LinearLayout videoTabLayout;
    private ProductPresenter presenter;
    private ProductDetailBean productDetail;
    private String orderSn = "";
    /**
     * Holds whatever the UiUtils slide helpers return for the back-to-top layout, and so decides
     * which of the two animations the scroll listener may start next.
     */
    private boolean bottomBarVisible;
    private LinearLayout backToTopLayout;
    private LinearLayout recommendSection;
    /**
     * The "points" extra. When non-empty the page runs in points-exchange mode: the exchange
     * button is shown, spec selection uses the SKU popup, and a confirmed choice goes to
     * submitIntegralOrder instead of a normal order.
     */
    private String pointsParam;
    private String shopName;
    /**
     * Points multiplier from data.getIntegral(). A unit price times this value gives both the
     * points shown on the exchange button and the total_amount of a points order.
     */
    private int integralPerItem;
    private String productName;
    private String productPicUrl;
    private LinearLayout detailPanel;
    private TextView exchangeBtn;
    private FrameLayout couponContainer;
    private TextView couponPriceOne;
    private TextView couponPriceTwo;
    private TextView platformTitleText;
    private ImageView platformPicImage;
    private TextView platformPriceText;
    private TextView platformOriginalPriceText;
    private TextView saleStartText;
    private LinearLayout platformLayout;
    private MyAppraiseModel.AllVideoBean allVideoBean;
    private String selectedAttrTag = "严选";
    private FrameLayout titleBarOverlay;
    private int headerHeight;
    private int scrollThreshold;
    private LinearLayout detailSection;
    private CountdownView platformCountdown;
    private LinearLayout noCountdownLayout;
    private LinearLayout countdownLayout;
    /**
     * Numeric price used for coupon matching and by the SKU popup. It is the activity price when
     * one applies. Otherwise it is the data price, or the first number of a range, so "12.5-20"
     * gives 12.5.
     */
    private double currentPrice;
    /**
     * Coupon to claim before ordering. A value above 0 makes the order paths call
     * receiveCouponThenOrder instead of submitOrder. It is set by the best-coupon choice in
     * showProductDetail and by every SKU popup callback.
     */
    private int couponId;
    private VerticalScrollLayout pintuanFlipper;
    private LinearLayout groupBuyButtonLayout;
    private TextView singleBuyText;
    private TextView groupBuyText;
    /**
     * Whether the product supports group buying; set from the info bean in the non-platform branch
     * of showProductDetail.
     */
    private boolean isGroupProduct;
    /**
     * True for the single-buy order path and false when starting or joining a group. The SKU
     * popup's onComplete sends the false case to SubmitGroupBookOrderActivity.
     */
    private boolean isBuyNowFlow = true;
    private LinearLayout pintuanLayout;
    private GroupAdapter pintuanAdapter;
    private View groupPriceBlock;
    private QMUIRoundButton groupOriginalPriceButton;
    private TextView groupPriceText;
    private CouponPopupWindow couponPopup;
    /**
     * Last attribute text reported by the SKU popup. It is used as product_attr in points orders.
     */
    private String selectedAttr = "";
    private LinearLayout liveEntryLayout;
    /**
     * Holds at most one live entry, rebuilt from bean.getLive(). Both live click targets return
     * early while it is empty.
     */
    List<LiveListBean.ListBean> liveList = new ArrayList<>();
    /**
     * Created at the end of initData2. It owns the reusable SKU dialog and the selected spec
     * names, so showSkuDialog and the presenter callbacks that dismiss the dialog rely on it
     * existing.
     */
    private SkuSelectionState skuController;
    private SkuSpecs skuData;
    private List<ProductDetailBean.DataBean.PRODUCTHASHBean> productHashList;
    private RecyclerView priceList;
    private SkuPriceAdapter priceAdapter;
    /**
     * "1" marks a special offer. Where an int is needed, an empty value is read as "0".
     */
    private String specialOfferFlag;
    private TextView shopYearText;
    private ProductDetailAttrAdapter attrAdapter;
    private LinearLayout priceBgLayout;
    private RelativeLayout countdownRootLayout;
    private CountdownView specialOfferCountdown;
    private TextView priceSymbolText;
    private ImageView footerBgImage;
    private String backgroundUrl;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private SkuPopupWindow skuPopup;
    /**
     * Group-buy records split into pairs; each inner list is one slide of the vertical flipper.
     */
    private List<List<ProductDetailBean.PintuanlistBean>> pintuanGroups = new ArrayList<>();
    /**
     * Scratch list reused by findBestCoupon and cleared at the start of each call.
     */
    List<ProductCoponModel.DataBean> filteredCoupons = new ArrayList<>();

    /**
     * Claiming a coupon needs a logged-in user, so an empty user id opens the login screen and
     * sends no request.
     */
    private void receiveCoupon(String couponId) {
        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        OkHttpUtils.post()
                .url(ApiUrls.RECEIVE_COUPON)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("CouponId", couponId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The server's errmsg is shown whether or not the claim succeeded. A
                        // response that is not JSON is only logged.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.show(jsonObject.getString("errmsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reloads the shop coupons after every parsed or unparsed response so
                        // counts and limits shown in the row and popup refresh. A network error
                        // sends nothing further.
                        loadCoupons();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Opens the chat screen with the shop and product identifiers. Numbers are turned into strings
     * by concatenating with "". The price is the one contactShop picked: the activity price, or
     * the first number of a range.
     */
    private void startChat(ProductDetailBean productDetail, String price) {
        ProductDetailBean.InfoBean info = productDetail.getInfo();
        Intent intent = new Intent(ProductdetailsActivity.this, ChatActivity.class);
        intent.putExtra("shopid", "" + productDetail.getData().getShopid());
        intent.putExtra("shopNo", shopNo);
        intent.putExtra("shopName", shopNameStr);
        intent.putExtra("prcie", price);
        intent.putExtra("toUserId", "" + productDetail.getData().getShop_userid());
        intent.putExtra("type", "2");
        intent.putExtra("name", productDetail.getData().getShopnickname());
        intent.putExtra("head_img", productDetail.getData().getShopheadurl());
        intent.putExtra("title", info.getProductname());
        intent.putExtra("picurl", info.getPicurl());
        intent.putExtra("productid", "" + productId);
        startActivity(intent);
    }

    /**
     * Fetches the shop's coupons for the current user. It dereferences productDetail, so it is
     * only valid after showProductDetail has stored the bean; the shown callers are the two
     * coupon-claim responses.
     */
    private void loadCoupons() {
        OkHttpUtils.post()
                .url(ApiUrls.SHOP_COUPONS)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", "" + productDetail.getData().getShopid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        ProductCoponModel model = JSON.parseObject(response, ProductCoponModel.class);
                        if (model.getCode() == 0) {
                            List<ProductCoponModel.DataBean> data = model.getData();
                            // Reverses the server order in place, matching the reversal
                            // showProductDetail applies to bean.getCoupon(), so a reload keeps the
                            // same ordering on screen.
                            Collections.reverse(data);
                            showCoupons(data);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Turns the server coupons into CouponBean items and fills the coupon row. Only the first two
     * coupons get text on the page; the rest appear only in the popup.
     */
    private void showCoupons(List<ProductCoponModel.DataBean> data) {
        // A null list leaves the previous coupons and views untouched.
        if (data == null) {
            return;
        }
        // Cleared first so each call replaces the list instead of appending to it.
        couponList.clear();
        for (int i = 0; i < data.size(); i++) {
            ProductCoponModel.DataBean bean = data.get(i);
            CouponBean cb = new CouponBean(
                    bean.getCouponId(),
                    bean.getName(),
                    bean.getBegintime(),
                    bean.getEndtime(),
                    bean.getNum(),
                    bean.getIsdel(),
                    bean.getMinusprice(),
                    bean.getPicurl(),
                    bean.getPrice(),
                    bean.isIshomeshow(),
                    bean.getLimitnum(),
                    bean.getShopid(),
                    bean.getCount(),
                    bean.getUse_count());
            couponList.add(cb);
        }
        // Three layouts by count. 0 hides both coupon views. 1 shows one "满X减Y" line (threshold,
        // then discount) and hides the second slot. 2 or more shows the first two.
        int size = couponList.size();
        if (size == 0) {
            couponLayout.setVisibility(View.GONE);
            couponContainer.setVisibility(View.GONE);
        } else if (size == 1) {
            couponLayout.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.VISIBLE);
            couponOneText.setText("满" + AppUtils2.formatPrice(couponList.get(0).getMinusprice()) +
                    "减" + AppUtils2.formatPrice(couponList.get(0).getPrice()));
            couponOneText.setVisibility(View.VISIBLE);
            couponTwoText.setVisibility(View.GONE);
            couponPriceOne.setVisibility(View.VISIBLE);
            couponPriceTwo.setVisibility(View.GONE);
            // The first slot gets a coloured label, a separator and the first coupon's threshold
            // and discount, each span with its own colour resource.
            couponPriceOne.setText(
                    SpanFactory.create(this, "购物津贴")
                            .append(" | ")
                            .setForegroundColor(getResources().getColor(2131034382))
                            .append("满" + AppUtils2.formatPrice(couponList.get(0).getMinusprice()) +
                                    "减" + AppUtils2.formatPrice(couponList.get(0).getPrice()))
                            .setForegroundColor(getResources().getColor(2131034365))
                            .build());
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.VISIBLE);
            couponOneText.setText("满" + AppUtils2.formatPrice(couponList.get(0).getMinusprice()) +
                    "减" + AppUtils2.formatPrice(couponList.get(0).getPrice()));
            couponTwoText.setText("满" + AppUtils2.formatPrice(couponList.get(1).getMinusprice()) +
                    "减" + AppUtils2.formatPrice(couponList.get(1).getPrice()));
            couponOneText.setVisibility(View.VISIBLE);
            couponTwoText.setVisibility(View.VISIBLE);
            couponPriceOne.setVisibility(View.VISIBLE);
            couponPriceTwo.setVisibility(View.VISIBLE);
            couponPriceOne.setText(
                    SpanFactory.create(this, "购物津贴")
                            .append(" | ")
                            .setForegroundColor(getResources().getColor(2131034382))
                            .append("满" + AppUtils2.formatPrice(couponList.get(0).getMinusprice()) +
                                    "减" + AppUtils2.formatPrice(couponList.get(0).getPrice()))
                            .setForegroundColor(getResources().getColor(2131034365))
                            .build());
            couponPriceTwo.setText(
                    "满" + AppUtils2.formatPrice(couponList.get(1).getMinusprice()) +
                            "减" + AppUtils2.formatPrice(couponList.get(1).getPrice()));
        }
        // The popup exists only after showCouponPopup has run once. Updating it here keeps an open
        // popup in step with a reload.
        if (null != couponPopup) {
            couponPopup.setData(couponList, "立即领取");
        }
    }

    /**
     * Sends one view-count record. The body is the Gson JSON of {"id": productId, "type": "1"}
     * under the "req" parameter, and the response is only logged.
     */
    private void recordBrowse(int productId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + productId);
        map.put("type", "1");
        String req = new Gson().toJson(map);
        OkHttpUtils.post()
                .url(ApiUrls.RECORD_BROWSE)
                .addParams("req", req)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.debug("统计浏览量", "onResponse:" + response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Builds the four tabs from tabTitles. tabEntities is never cleared, so this must run only
     * once (initViews calls it) or the tabs would be duplicated.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout = findViewById(2131232298);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // Scrolling by -scrollY returns to offset 0.
                        scrollView.scrollBy(0, -scrollY);
                        break;
                    case 1:
                        // When there are no reviews the review block is hidden, so the
                        // placeholder's top is the target. Scrolling by top - scrollY -
                        // headerHeight leaves the section headerHeight below the top edge. For
                        // example, scrollY 200, top 900 and headerHeight 126 scroll by 574, to
                        // offset 774.
                        int top = (reviewTotal == 0 ? noReviewLayout : reviewLayout).getTop();
                        scrollView.scrollBy(0, top - scrollY - headerHeight);
                        break;
                    case 2:
                        scrollView.scrollBy(0, detailSection.getTop() - scrollY - headerHeight);
                        break;
                    case 3:
                        scrollView.scrollBy(0, recommendSection.getTop() - scrollY - headerHeight);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabDouble(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts with the first tab highlighted to match the initial scroll position.
        tabLayout.setCurrentTab(0);
    }

    //联系店铺
    private void contactShop() {
        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (productDetail == null) return;
        int shopUserId = productDetail.getData().getShop_userid();
        if (UserPrefs.getUserId().equals("" + shopUserId)) {
            ToastUtils.show("不能和自己聊天");
            return;
        }
        String price;
        ProductDetailBean.InfoBean infoBean = productDetail.getInfo();
        // A special offer sends its activity price. Otherwise the data price is sent, and a range
        // such as "10-20" is cut to "10". Any exception while cutting is logged, and price keeps
        // the value it had.
        if ("1".equals(infoBean.getIsspecialoffer())) {
            price = "" + infoBean.getActivityprice();
        } else {
            price = productDetail.getData().getPrice();
            //价格为区间时只取第一个金额
            try {
                int i = price.indexOf("-");
                if (i != -1) price = price.substring(0, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openChat(productDetail, price);
    }

    /**
     * Builds a new popup on every tap and keeps it in couponPopup so showCoupons can refresh it.
     * Tapping an item claims the coupon at that index of couponList.
     */
    private void showCouponPopup(View anchorView) {
        couponPopup = new CouponPopupWindow(this);
        couponPopup.setData(couponList, "立即领取");
        couponPopup.setOnItemClickListener(new CouponPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                receiveCoupon("" + couponList.get(pos).getCouponId());
            }
        });
        couponPopup.show(anchorView);
    }

    /**
     * Builds and shows the SKU dialog. It needs a loaded product with a data bean and a non-null
     * skuController, and shows nothing unless the product has both spec groups and SKU entries.
     * The product-level price, activity price, picture and stock become the initially selected
     * SKU.
     */
    private void showSkuDialog(boolean showCar) {
        if (productDetail == null) return;
        ProductDetailBean.DataBean dataBean = productDetail.getData();
        if (dataBean == null) return;
        ProductDetailBean.InfoBean info = productDetail.getInfo();
        int sale_num = info.getSale_num();
        int price_type = info.getPrice_type();
        int sale_type = info.getSale_type();
        String sale_unit = info.getSale_unit();
        String unit = info.getUnit();
        int minbuynum = info.getMinbuynum();
        List<ProductDetailBean.PricelistBean> pricelist = productDetail.getPricelist();
        // Collects the unit and quantity rules (minimum buy, price type, sale type and units, sale
        // count) plus the tiered price list for the dialog.
        SkuUnitBean unitBean = new SkuUnitBean(minbuynum, price_type, sale_type, sale_unit, unit, sale_num);
        unitBean.setPricelistBean(pricelist);

        BaseSkuModel baseSkuModel = new BaseSkuModel();
        baseSkuModel.setPrice(dataBean.getPrice());
        baseSkuModel.setSpec("" + info.getActivityprice());
        baseSkuModel.setPicUrl(productDetail.getInfo().getPicurl());
        baseSkuModel.setStorage(productDetail.getInfo().getStorage());
        skuController.setSelectedSku(baseSkuModel);

        List<ProductDetailBean.DataBean.PRODUCTHASHBean> product_hash = dataBean.getPRODUCT_HASH();
        if (specList != null && specList.size() > 0 && product_hash != null && product_hash.size() > 0) {
            //规格组，成员编号为 组下标*10 + 值下标+1
            for (int i = 0; i < specList.size(); i++) {
                // Stops at the first group with neither a name nor any values, so groups after it
                // are not added to the dialog.
                if (isSpecEmpty(i)) {
                    break;
                }
                specList.get(i).setSpec_value_list(specList.get(i).getSpec_value_list());
                ProductDetailBean.DataBean.ProductSpecListBean productSpecListBean = specList.get(i);
                SkuSpecs.AttributeGroup attributeGroup = new SkuSpecs.AttributeGroup();
                attributeGroup.setName(productSpecListBean.getSpec_name());
                for (int m = 0; m < specList.get(i).getSpec_value_list().size(); m++) {
                    // Member code = group index * 10 + value index + 1. In group 0 the second
                    // value gets 2; in group 1 the second value gets 12. The codes collide once a
                    // group has ten or more values, because group 0's tenth value and group 1's...
                    // values share the tens digit.
                    attributeGroup.getMembers().add(m, new SkuSpecs.AttributeGroup.AttributeMember(i, (i * 10) + (m + 1),
                            specList.get(i).getSpec_value_list().get(m).getSpec_value()));
                }
                // Groups are inserted at their index, and the spec names are kept in the same
                // order in the controller.
                skuData.getSkuList().add(i, attributeGroup);
                String spec_name = specList.get(i).getSpec_name();
                skuController.getSelectedNames().add(i, spec_name);
            }

            //循环商品层规格属性id
            for (int i = 0; i < product_hash.size(); i++) {
                List<String> ids = new ArrayList<>();
                // Splits one SKU's id string into pieces with SkuUtils and drops empty pieces. The
                // j-th remaining piece is looked up in the j-th spec group below.
                String[] idList = SkuUtils.split(product_hash.get(i).getGoodsinfo().getSpec_private_value_id());
                for (int n = 0; n < idList.length; n++) {
                    if (idList[n].length() != 0) {
                        ids.add(idList[n]);
                    }
                }
                StringBuilder capacityId = new StringBuilder();
                StringBuilder value = new StringBuilder();
                // For each piece, finds the value in group j with the same private id and appends
                // its member code and display text, each followed by ";".
                for (int j = 0; j < ids.size(); j++) {
                    for (int k = 0; k < specList.get(j).getSpec_value_list().size(); k++) {
                        if (TextUtils.equals(ids.get(j), specList.get(j).getSpec_value_list().get(k).getSpec_private_value_id())) {
                            capacityId.append((k + 1) + (j * 10) + ";");
                            value.append(specList.get(j).getSpec_value_list().get(k).getSpec_value() + ";");
                        }
                    }
                }
                // 最后把key对应上
                if (capacityId.length() != 0) {
                    String capacity = capacityId.substring(0, capacityId.length() - 1);
                    String spec_value = value.substring(0, value.length() - 1);
                    product_hash.get(i).getGoodsinfo().setSpec_value(spec_value);
                    skuData.getSkuMap().put(capacity, new BaseSkuModel(product_hash.get(i)));
                }
            }

            // The dialog fragment is built once and reused; later calls only refresh its state and
            // show it again.
            if (skuController.getDialog() == null) {
                SkuDialogFragment fragment = SkuDialogFragment.getInstance(productDetail.getInfo().getStorage()
                        , productDetail.getInfo().getProductname()
                        , (ArrayList<ProductDetailBean.DataBean.ProductSpecListBean>) specList
                        , (ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean>) product_hash
                        , unitBean
                        , Integer.valueOf(TextUtils.isEmpty(specialOfferFlag) ? "0" : specialOfferFlag));
                skuController.setDialog(fragment);
                skuController.getDialog().setUiData(skuController);
            }

            // Syncs the dialog with the controller's selection before it is shown.
            SkuUtils.refreshSku(skuController);
            skuController.getDialog().show(getSupportFragmentManager(), "skudialog");
            // The cart button is shown only when the caller asks for it; the spec row passes true
            // and the order buttons pass false.
            skuController.getDialog().IsShowCar(showCar);
            skuController.getDialog().setOnSureClickListener(new SkuDialogFragment.onSureClickListener() {
                //加入进货单
                @Override
                public void addShopCar(String attr) {
                    // Own-shop products cannot be bought, so both dialog actions compare the
                    // product's shop id with the user's shop id first.
                    if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
                        ToastUtils2.show(ProductdetailsActivity.this, "不能购买自己的商品");
                        return;
                    }
                    presenter.submitComment(UserPrefs.getUserId(),
                            "" + productDetail.getInfo().getId(),
                            "", "1", attr);
                }

                //立即购买
                @Override
                public void buyNow(String attr) {
                    if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
                        ToastUtils2.show(ProductdetailsActivity.this, "不能购买自己的商品");
                        return;
                    }
                    presenter.loadProductReviews(UserPrefs.getUserId(),
                            "" + productDetail.getInfo().getId(),
                            "BUY_NOW", "1", attr);
                }

                @Override
                public void onSureClick(String attr) {
                    // The confirm button shows the loading dialog, then picks the request by the
                    // buyType that the opening tap set: 1 goes to the buy-now request and 2 to the
                    // cart request.
                    loadingDialog.show();
                    if (buyType == 1) {
                        presenter.loadProductReviews(UserPrefs.getUserId(),
                                "" + productDetail.getInfo().getId(),
                                "BUY_NOW", "1", attr);
                    } else if (buyType == 2) {
                        presenter.submitComment(UserPrefs.getUserId(),
                                "" + productDetail.getInfo().getId(),
                                "", "1", attr);
                    }
                }
            });
        }
    }

    /**
     * Switches the price area to the group-buy layout. The price argument is the single-purchase
     * price shown on the left button, and the activity price is shown as the group price.
     */
    private void showGroupBuyPrice(ProductDetailBean bean, double price) {
        if (bean == null) return;
        normalPriceLayout.setVisibility(View.GONE);
        groupPriceBlock.setVisibility(View.VISIBLE);
        specLayout.setVisibility(View.GONE);
        promotionLayout.setVisibility(View.GONE);
        memberPriceLabel.setVisibility(View.GONE);
        priceText.setText(bean.getData().getPrice());
        groupBuyButtonLayout.setVisibility(View.VISIBLE);
        detailPanel.setVisibility(View.GONE);
        groupPriceText.setText(UiUtils.smallDecimalSpan(AppUtils2.formatPrice(bean.getInfo().getActivityprice())));
        groupOriginalPriceButton.setText("¥ " + AppUtils2.formatPrice(bean.getInfo().getMemberprice()));
        singleBuyText.setText(
                SpanFactory.create(this, "单独购买\n")
                        .setAbsoluteSize(13)
                        .bold()
                        .append("¥ " + price)
                        .setAbsoluteSize(11)
                        .build());
        groupBuyText.setText(
                SpanFactory.create(this, "发起拼团\n")
                        .setAbsoluteSize(13)
                        .bold()
                        .append("¥ " + bean.getInfo().getActivityprice())
                        .setAbsoluteSize(11)
                        .build());

        // Splits group records into pairs for the flipper. For 5 records, count is 2, giving [0,1]
        // and [2,3], and the odd record 4 becomes a third, one-item slide. subList returns views
        // backed by the bean's list.
        List<ProductDetailBean.PintuanlistBean> pintuanlist = bean.getPintuanlist();
        if (pintuanlist != null && pintuanlist.size() > 0) {
            pintuanLayout.setVisibility(View.VISIBLE);
            int size = pintuanlist.size();
            int count = size / 2;
            pintuanGroups.clear();
            //每两条拼团记录为一组
            for (int i = 0; i < count; i++) {
                List<ProductDetailBean.PintuanlistBean> sub = pintuanlist.subList(i * 2, (i + 1) * 2);
                pintuanGroups.add(sub);
            }
            if (size % 2 != 0) {
                List<ProductDetailBean.PintuanlistBean> sub = pintuanlist.subList(size - 1, size);
                pintuanGroups.add(sub);
            }
            pintuanAdapter.setData(this, pintuanGroups);
            // Flipping starts only when there are more than two records, that is, at least two
            // slides. With one or two records the single slide stays still.
            if (size > 2) {
                pintuanFlipper.startFlipping();
            } else {
                pintuanFlipper.stopFlipping();
            }
        } else {
            pintuanLayout.setVisibility(View.GONE);
        }
    }

    //规格参数
    private void showAttrPopup() {
        // The grid shows at most four attributes; this popup lists all of attrList, anchored on
        // the scroll view.
        new AttrPopupWindow(this, attrList).show(scrollView);
    }

    private void showGroupRule() {
        new GroupRulePopupWindow(this).show(scrollView);
    }

    //规格参数
    private void showSkuPopup(View anchor, final int join, boolean isShowTitle, boolean IsShowCar, boolean IsGoShopCar) {
        if (skuPopup == null) {
            skuPopup = new SkuPopupWindow(this, attrsBean, productDetail, pointsParam, currentPrice, buyType, isBuyNowFlow, IsShowCar, IsGoShopCar);
        }
        if (skuPopup != null && isShowTitle) {
            skuPopup = new SkuPopupWindow(this, attrsBean, productDetail, pointsParam, currentPrice, buyType, isBuyNowFlow, IsShowCar, IsGoShopCar);
        }
        skuPopup.setOnActionClick(new SkuPopupWindow.OnActionClickListener() {
            //加入进货单
            @Override
            public void addCar(int choosenum, String attr, int cpid) {
                buyType = 2;
                couponId = cpid;
                addToCartBySpec(choosenum, attr);
            }

            //立即下单
            @Override
            public void buyNow(int choosenum, String attr, int cpid) {
                buyType = 1;
                couponId = cpid;
                addToCartBySpec(choosenum, attr);
            }

            @Override
            public void onComplete(int choosenum, String spec, int cpid) {
                couponId = cpid;
                List<ProductDetailBean.DataBean.PRODUCTHASHBean> product_hash = productDetail.getData().getPRODUCT_HASH();
                if (product_hash != null && product_hash.size() > 0) {
                    for (int i = 0; i < product_hash.size(); i++) {
                        ProductDetailBean.DataBean.PRODUCTHASHBean.GoodsinfoBean goodsinfo = product_hash.get(i).getGoodsinfo();
                        if (goodsinfo.getSpec_private_value_id().equals(spec)) {
                            ProductDetailBean.DataBean.PRODUCTHASHBean phashBean = product_hash.get(i);
                            String good_id = phashBean.getGood_id();
                            String storageStr = phashBean.getGoodsinfo().getStorage();
                            int storage = AppUtils2.isInteger(storageStr) ? Integer.valueOf(storageStr) : 0;
                            if (storage == 0) {
                                ToastUtils.show("库存不足，请联系商家");
                                return;
                            }
                            // Group products go to a normal order when isBuyNowFlow is true,
                            // otherwise to the group-order screen with join and the chosen
                            // quantity.
                            if (isGroupProduct) {
                                if (isBuyNowFlow) {
                                    submitOrder(good_id, productDetail.getInfo().getId(), choosenum);
                                } else {
                                    startActivity(SubmitGroupBookOrderActivity.createIntent(
                                            ProductdetailsActivity.this, join, good_id, choosenum));
                                    if (skuPopup != null) skuPopup.dismiss();
                                }
                            } else if (TextUtils.isEmpty(pointsParam)) {
                                if (cpid > 0) {
                                    receiveCouponThenOrder(good_id, productDetail.getInfo().getId(), choosenum);
                                } else {
                                    submitOrder(good_id, productDetail.getInfo().getId(), choosenum);
                                }
                            } else {
                                // Points mode sends the SKU's own prices and picture, falling back
                                // to the product picture when the SKU has none.
                                String price = goodsinfo.getPrice();
                                String activityprice = goodsinfo.getActivityprice();
                                String picurl = TextUtils.isEmpty(goodsinfo.getPic_url())
                                        ? productPicUrl : goodsinfo.getPic_url();
                                submitIntegralOrder(good_id, "" + productDetail.getInfo().getId(),
                                        productDetail.getInfo().getShopId(),
                                        price, activityprice, picurl, selectedAttr, productName, shopName);
                                if (skuPopup != null) skuPopup.dismiss();
                            }
                            return;
                        }
                    }
                    // Reached only when no SKU matched the selection.
                    ToastUtils.show("请选择规格");
                } else {
                    submitOrder(productDetail.getData().getGoods_id(), productDetail.getInfo().getId(), choosenum);
                }
            }

            //选中规格
            @Override
            public void selectedAttr(String attr) {
                // The label reflects the last selection the popup reported.
                selectedAttr = attr;
                selectedAttrText.setText("已选:" + attr);
            }

            @Override
            public void uncheckAttr(String attr) {
                selectedAttr = selectedAttr;
                // Deselecting puts the label back to the prompt text.
                selectedAttrText.setText("请选择");
            }
        });
        // Passes the current state to the popup again before showing, so a reused popup does not
        // keep stale values.
        skuPopup.setData(attrsBean, productDetail, pointsParam, currentPrice, buyType, isBuyNowFlow, IsShowCar, IsGoShopCar);
        skuPopup.show(anchor);
    }

    /**
     * Submits a popup choice. The own-shop check runs first, then the selected SKU's stock is
     * checked, then the order is sent with or without claiming couponId.
     */
    private void addToCartBySpec(int choosenum, String spec) {
        if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
            ToastUtils.show("不能购买自己的商品");
            return;
        }
        List<ProductDetailBean.DataBean.PRODUCTHASHBean> product_hash = productDetail.getData().getPRODUCT_HASH();
        if (product_hash != null && product_hash.size() > 0) {
            for (int i = 0; i < product_hash.size(); i++) {
                if (product_hash.get(i).getGoodsinfo().getSpec_private_value_id().equals(spec)) {
                    String good_id = product_hash.get(i).getGood_id();
                    String storageStr = product_hash.get(i).getGoodsinfo().getStorage();
                    // A stock value that is not an integer counts as 0 and blocks the order.
                    int storage = AppUtils2.isInteger(storageStr) ? Integer.valueOf(storageStr) : 0;
                    if (storage == 0) {
                        ToastUtils.show("库存不足，请联系商家");
                        return;
                    }
                    if (couponId > 0) {
                        receiveCouponThenOrder(good_id, productDetail.getInfo().getId(), choosenum);
                    } else {
                        submitOrder(good_id, productDetail.getInfo().getId(), choosenum);
                    }
                    return;
                }
            }
            ToastUtils.show("请选择规格");
        } else {
            // A product with no SKU entries orders its product-level goods id and closes the
            // popup; skuPopup is set because this is reached only from its callbacks.
            submitOrder(productDetail.getData().getGoods_id(), productDetail.getInfo().getId(), choosenum);
            skuPopup.dismiss();
        }
    }

    /**
     * Builds a points order for one shop holding one product at quantity 1 and opens
     * SubmitIntegralOrderActivity with it as the "shopJson" extra.
     */
    private void submitIntegralOrder(String good_id, String productId,
                                     int shopId, String price, String activityprice,
                                     String picurl, String attr, String productname, String shopName) {
        List<OrderSubmitModle.DataBean.ShopsBean> shopList = new ArrayList<>();
        OrderSubmitModle.DataBean.ShopsBean shopsBean = new OrderSubmitModle.DataBean.ShopsBean();
        shopsBean.setShopname(shopName);
        shopsBean.setShopId(shopId);
        shopsBean.setTotal_count(1);
        ProductDetailBean.InfoBean info = productDetail.getInfo();
        String isSpecialOffer = info.getIsspecialoffer();
        int activityId = info.getActivityId();
        // The activity price is used only when the special-offer flag is "1" and activityId is
        // positive; otherwise the normal price. total_amount is price times integralPerItem, so
        // "25" with 10 points per unit gives 250.0. The chosen price must parse as a double, or
        // Double.valueOf throws NumberFormatException.
        if ("1".equals(isSpecialOffer) && activityId > 0) {
            shopsBean.setTotal_amount(Double.valueOf(activityprice) * integralPerItem);
        } else {
            shopsBean.setTotal_amount(Double.valueOf(price) * integralPerItem);
        }
        List<OrderSubmitModle.DataBean.ShopsBean.ProductListBean> productList = new ArrayList<>();
        OrderSubmitModle.DataBean.ShopsBean.ProductListBean productlistBean = new OrderSubmitModle.DataBean.ShopsBean.ProductListBean();
        productlistBean.setProduct_name(productname);
        productlistBean.setGood_id(good_id);
        productlistBean.setProduct_id(productId);
        if ("1".equals(isSpecialOffer) && activityId > 0) {
            productlistBean.setShop_price("" + Double.valueOf(activityprice));
        } else {
            productlistBean.setShop_price("" + Double.valueOf(price));
        }
        productlistBean.setProduct_count("1");
        productlistBean.setProduct_attr(attr);
        productlistBean.setProduct_img(picurl);
        productList.add(productlistBean);
        shopsBean.setProductList(productList);
        shopList.add(shopsBean);
        String shopJson = new Gson().toJson(shopList);
        LogUtils.debug("shopJson", "shopJson:" + shopJson);
        Intent intent = SubmitIntegralOrderActivity.createIntent(this);
        intent.putExtra("shopJson", shopJson);
        startActivity(intent);
    }

    /**
     * Shows the loading dialog, then sends one GoodBean built from the product-level goods id. The
     * quantity is max(minbuynum, 1) when sale_type is 0, so minbuynum 0 still orders 1. Otherwise
     * the quantity is sale_num.
     */
    private void submitOrder(String goodId, int productId, int count) {
        List<GoodBean> list = new ArrayList<>();
        loadingDialog.show();
        if (productDetail.getInfo().getSale_type() == 0) {
            int minbuynum = productDetail.getInfo().getMinbuynum();
            list.add(new GoodBean("" + productDetail.getData().getGoods_id(), Math.max(minbuynum, 1)));
        } else {
            int sale_num = productDetail.getInfo().getSale_num();
            list.add(new GoodBean("" + productDetail.getData().getGoods_id(), sale_num));
        }
        // The goods list is sent as Gson JSON. buyType 1 takes the buy-now request and 2 the cart
        // request.
        String string = new Gson().toJson(list);
        if (buyType == 1) {//立即购买
            presenter.loadProductReviews(UserPrefs.getUserId(),
                    "" + productDetail.getInfo().getId(),
                    "BUY_NOW", "1", string);
        } else if (buyType == 2) {
            presenter.submitComment(UserPrefs.getUserId(),
                    "" + productDetail.getInfo().getId(),
                    "", "1", string);
        }
    }

    /**
     * Sets the price block for normal products. An active special offer on a product that is on
     * sale shows countdowns and the activity price. Otherwise the regular price is shown.
     * price_type 1 swaps the single price for a tiered price grid.
     */
    private void updatePriceUi(ProductDetailBean bean, String specialOffer) {
        int price_type = bean.getInfo().getPrice_type();
        if ("1".equals(specialOffer) && !isOffShelf) {
            try {
                // The countdown runs for endtime - datenow, so 1000 and 400 give 600. Values that
                // fail to parse start both countdowns at 0.
                long endTime = Long.parseLong(bean.getEndtime());
                long now = Long.parseLong(bean.getDatenow());
                long remain = endTime - now;
                countdown.start(remain);
                specialOfferCountdown.start(remain);
            } catch (Exception e) {
                countdown.start(0L);
                specialOfferCountdown.start(0L);
            }
            promotionLayout.setVisibility(View.GONE);
            priceBgLayout.setBackgroundResource(2131167034);
            countdownRootLayout.setVisibility(View.VISIBLE);
            memberPriceLabel.setVisibility(View.GONE);
            // During a special offer the activity price becomes the numeric price used for coupons
            // and the SKU popup.
            currentPrice = bean.getInfo().getActivityprice();
            priceText.setText(AppUtils2.formatPrice(currentPrice));
            priceText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
            priceSymbolText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
            activityPriceText.setText(AppUtils2.formatPrice(currentPrice));
            memberPriceText.setText("¥ " + AppUtils2.formatPrice(bean.getInfo().getMemberprice()));
            memberPriceOld.setVisibility(View.VISIBLE);
            memberPriceOld.setTextColor(getResources().getColor(2131034378));
        } else {
            promotionLayout.setVisibility(View.GONE);
            priceBgLayout.setBackgroundResource(2131166811);
            countdownRootLayout.setVisibility(View.GONE);
            memberPriceLabel.setVisibility(View.GONE);
            priceText.setText(bean.getData().getPrice());
            priceText.setTextColor(getResources().getColor(2131034113));
            priceSymbolText.setTextColor(getResources().getColor(2131034113));
            memberPriceOld.setVisibility(View.GONE);
            memberPriceOld.setTextColor(getResources().getColor(2131034161));
            // Outside an offer, a plain number is used as is and a range contributes its first
            // part, so "9.9-19.9" gives 9.9. A value that is neither leaves currentPrice at its
            // previous value.
            String priceStr = bean.getData().getPrice();
            if (AppUtils2.isNumeric(priceStr)) {
                currentPrice = Double.valueOf(bean.getData().getPrice());
            } else if (priceStr.contains("-")) {
                String[] split = priceStr.split("-");
                if (split.length > 0) {
                    currentPrice = AppUtils2.isNumeric(split[0]) ? Double.valueOf(split[0]) : 0.0;
                }
            }
        }
        // price_type 1 hides the single price and lists tiers built from the price list and unit.
        // The special-offer flag becomes the adapter's price type, with empty read as 0.
        if (price_type == 1) {
            normalPriceLayout.setVisibility(View.GONE);
            priceList.setVisibility(View.VISIBLE);
            String unit = bean.getInfo().getUnit();
            priceAdapter.setPriceType(Integer.valueOf(TextUtils.isEmpty(specialOffer) ? "0" : specialOffer));
            priceAdapter.setNewData(priceAdapter.buildPriceDescs(bean.getPricelist(), unit));
        } else {
            priceList.setVisibility(View.GONE);
            normalPriceLayout.setVisibility(View.VISIBLE);
            memberPriceOld.setText("¥ " + AppUtils2.formatPrice(bean.getInfo().getMemberprice()));
        }
    }

    /**
     * Follows the shop. On code 0 only isFavShop changes and a toast appears; no icon is updated
     * here.
     */
    private void collectShop() {
        OkHttpUtils.post()
                .url(ApiUrls.COLLECT_SHOP)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", "" + productDetail.getData().getShopid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                isFavShop = true;
                                ToastUtils2.show(ProductdetailsActivity.this, "收藏成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Collects the product. On code 0 the icon switches to the same drawable showProductDetail
     * uses for a collected product, and favoriteState becomes 1.
     */
    private void collectProduct() {
        OkHttpUtils.post()
                .url(ApiUrls.COLLECT_PRODUCT)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("prid", "" + productDetail.getInfo().getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                favoriteIcon.setImageDrawable(getResources().getDrawable(2131166511));
                                favoriteState = 1;
                                ToastUtils2.show(ProductdetailsActivity.this, "收藏成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * True only when the group has no name and no values; a named group without values is not
     * treated as empty.
     */
    private boolean isSpecEmpty(int i) {
        return TextUtils.isEmpty(specList.get(i).getSpec_name()) &&
                (specList.get(i).getSpec_value_list() == null || specList.get(i).getSpec_value_list().size() == 0);
    }

    private void openChat(ProductDetailBean bean, String price) {
        startChat(bean, price);
    }

    /**
     * Hides the app-wide floating window if one exists and is visible; called when a
     * "even_video_playing" event arrives.
     */
    private void hideFloatWindow() {
        IFloatWindow iFloatWindow = FloatWindow.get();
        if (iFloatWindow != null && iFloatWindow.isShowing()) {
            iFloatWindow.hide();
        }
    }

    /**
     * Picks the coupon to advertise on the buy button. First it keeps coupons whose threshold the
     * total reaches, then it walks that list from the end and returns the first whose use_count is
     * below limitnum. For a total of 120 and thresholds 50, 100, 200, the 100 coupon is tried
     * first and the 50 one only if the 100 coupon is used up. It returns null when none fits.
     */
    private ProductCoponModel.DataBean findBestCoupon(List<ProductCoponModel.DataBean> couponList, double totalPrice) {
        filteredCoupons.clear();
        for (int i = 0; i < couponList.size(); i++) {
            ProductCoponModel.DataBean couponTemp = couponList.get(i);
            if (totalPrice >= couponTemp.getMinusprice()) {
                filteredCoupons.add(couponTemp);
            }
        }
        if (filteredCoupons != null && filteredCoupons.size() > 0) {
            //从后往前找第一张满足门槛且未领满的券
            for (int i = filteredCoupons.size() - 1; i >= 0; i--) {
                ProductCoponModel.DataBean couponTemp = filteredCoupons.get(i);
                double minusprice = couponTemp.getMinusprice();
                int limitnum = couponTemp.getLimitnum();
                int use_count = couponTemp.getUse_count();
                if (totalPrice >= minusprice && use_count < limitnum) {
                    return couponTemp;
                }
            }
        }
        return null;
    }

    /**
     * Claims couponId, with "lingquan" set to "1", before ordering.
     */
    private void receiveCouponThenOrder(final String good_id, final int productId, final int choosenum) {
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.RECEIVE_COUPON)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("CouponId", "" + couponId)
                .addParams("lingquan", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed here, and submitOrder shows it again for the
                        // order request.
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A nonzero code only shows errmsg; the order is still submitted. A
                            // response that is not JSON skips the order. A network error just
                            // closes the dialog.
                            if (jsonObject.getInt("code") != 0) {
                                ToastUtils2.show(ProductdetailsActivity.this, jsonObject.getString("errmsg"));
                            }
                            submitOrder(good_id, productId, choosenum);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Coupons are reloaded so the used-up count shows on screen.
                        loadCoupons();
                    }
                });
    }

    /**
     * Presenter callback for the cart request. On success it closes the SKU dialog if one was
     * built. The server message is shown either way.
     */
    @Override
    public void onProductActionResult(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            DialogFragment fragment = skuController.getDialog();
            if (fragment != null) {
                fragment.dismiss();
            }
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * Looks up the views and wires their listeners and adapters. It runs from initData2 after
     * titleBarHeight and gridItemWidth are known, because the scroll margin, the fade threshold
     * and the recommendation cell size use them.
     */
    @SuppressLint({"WrongViewCast", "WrongConstant"})
    public void initViews() {
        couponContainer = findViewById(2131231659);
        couponPriceOne = findViewById(2131232591);
        couponPriceTwo = findViewById(2131232592);
        couponContainer.setOnClickListener(this);
        detailPanel = findViewById(2131231646);
        exchangeBtn = findViewById(2131232762);
        exchangeBtn.setOnClickListener(this);
        addCartBtn = findViewById(2131232768);
        addCartBtn.setOnClickListener(this);
        buyNowBtn = findViewById(2131232779);
        buyNowBtn.setOnClickListener(this);
        backToTopLayout = findViewById(2131231828);
        backToTopLayout.setOnClickListener(this);
        bottomBarLayout = findViewById(2131231594);
        bottomBar = new QuickMenuPopup(this, bottomBarLayout, 3);
        // The more-menu's first action contacts the shop and its second shares the product;
        // sharing is skipped while productId is 0.
        bottomBar.setListener(new QuickMenuPopup.MenuActionListener() {
            @Override
            public void onSecondAction() {
                if (productId == 0) return;
                shareHelper.showSharePopup(bottomBarLayout, "1", "" + productId);
            }

            @Override
            public void onFirstAction() {
                contactShop();
            }
        });
        offShelfText = findViewById(2131232569);
        activityDescLayout = findViewById(2131232053);
        noticeText = findViewById(2131232614);
        //规格参数
        RecyclerView attrGrid = findViewById(2131232133);
        // The attribute grid has four columns and shows at most four attributes; tapping any of
        // them opens the full attribute popup.
        attrGrid.setHasFixedSize(true);
        attrGrid.setLayoutManager(new GridLayoutManager(this, 4));
        attrGrid.setAdapter(attrAdapter = new ProductDetailAttrAdapter());
        attrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showAttrPopup();
            }
        });
        activityDescText = findViewById(2131232748);
        attrLayout = findViewById(2131231488);
        attrLayout.setOnClickListener(this);
        specLayout = findViewById(2131231566);
        specLayout.setOnClickListener(this);
        selectedAttrText = findViewById(2131233064);
        selectedAttrText.setText("请选择");
        specCountText = findViewById(2131233048);
        specThumbList = findViewById(2131231127);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        specThumbList.setLayoutManager(layoutManager1);
        specAdapter = new ProductGGAdapter(2131362485, specPreviewModels, this);
        specThumbList.setAdapter(specAdapter);
        couponLayout = findViewById(2131231570);
        couponLayout.setOnClickListener(this);
        couponOneText = findViewById(2131232408);
        couponTwoText = findViewById(2131232409);
        normalPriceLayout = findViewById(2131231521);
        normalPriceLayout = findViewById(2131231521);
        promotionLayout = findViewById(2131232063);
        platformLayout = findViewById(2131231802);
        platformTitleText = findViewById(2131232594);
        platformPicImage = findViewById(2131231291);
        platformPriceText = findViewById(2131232944);
        platformOriginalPriceText = findViewById(2131232943);
        saleStartText = findViewById(2131232945);
        noCountdownLayout = findViewById(2131231619);
        countdownLayout = findViewById(2131231620);
        platformCountdown = findViewById(2131230969);
        rating = findViewById(2131231857);
        // The star rating only displays the shop score, so touches are turned off.
        rating.setClick(false);
        rating.setEnabled(false);
        findViewById(2131231499).setOnClickListener(this);
        countdown = findViewById(2131230968);
        findViewById(2131232396).setOnClickListener(this);
        findViewById(2131232046).setOnClickListener(this);
        findViewById(2131230897).setOnClickListener(this);
        findViewById(2131230896).setOnClickListener(this);
        findViewById(2131232416).setOnClickListener(this);
        findViewById(2131231544).setOnClickListener(this);
        detailSection = findViewById(2131231663);
        reviewList = findViewById(2131231092);
        recommendGrid = findViewById(2131232334);
        recommendSection = findViewById(2131231716);
        shopRecLayout = findViewById(2131231557);
        noShopRecLayout = findViewById(2131231523);
        // Nested scrolling is turned off on the inner lists so the outer ParallaxScrollView
        // handles all vertical scrolling.
        recommendGrid.setLayoutManager(new GridLayoutManager(this, 3));
        recommendGrid.setNestedScrollingEnabled(false);
        recommendGrid.setFocusableInTouchMode(false);
        noReviewLayout = findViewById(2131231522);
        reviewList.setLayoutManager(new GridLayoutManager(this, 4));
        likedList = findViewById(2131231457);
        likedList.setHasFixedSize(true);
        ((SimpleItemAnimator) likedList.getItemAnimator()).setSupportsChangeAnimations(false);
        likedList.setNestedScrollingEnabled(false);
        likedList.setFocusableInTouchMode(false);
        likedList.setLayoutManager(new GridLayoutManager(this, 2));
        // A cache of 200 views and a private view pool keep bound items around while the user
        // scrolls back and forth in the outer scroll view.
        likedList.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        likedList.setRecycledViewPool(pool);
        reviewTitleText = findViewById(2131232480);
        reviewLayout = findViewById(2131231525);
        reviewLayout.setOnClickListener(this);
        reviewContentText = findViewById(2131232478);
        reviewerName = findViewById(2131232479);
        reviewerAvatar = findViewById(2131231225);
        topInfoLayout = findViewById(2131231830);
        moreBtn = findViewById(2131231196);
        moreBtn.setOnClickListener(this);
        cartBtn = findViewById(2131231200);
        cartBtn.setOnClickListener(this);
        backBtn = findViewById(2131231347);
        backBtn.setOnClickListener(this);
        scrollView = findViewById(2131231862);
        // Hidden until showProductDetail has data to show.
        scrollView.setVisibility(View.GONE);
        findViewById(2131232061).setOnClickListener(this);
        pagerContainer = findViewById(2131232018);
        shopNameText = findViewById(2131232235);
        shopYearText = findViewById(2131233025);
        memberPriceOld = findViewById(2131232008);
        memberPriceText = findViewById(2131232009);
        memberPriceOld.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag, so anti-aliasing is set again together with
        // strike-through for the old prices.
        memberPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        memberPriceText.getPaint().setAntiAlias(true);
        memberPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        findViewById(2131232086).setOnClickListener(this);
        mediaPager = findViewById(2131231866);
        mediaTabLayout = findViewById(2131231759);
        videoTabIcon = findViewById(2131231435);
        videoTabLayout = findViewById(2131231814);
        videoTabText = findViewById(2131233019);
        photoTabText = findViewById(2131232845);
        videoTabText.setOnClickListener(this);
        photoTabText.setOnClickListener(this);
        pageIndicator = findViewById(2131233027);
        titleText = findViewById(2131232986);
        memberPriceLabel = findViewById(2131232804);
        priceSymbolText = findViewById(2131232871);
        priceText = findViewById(2131231991);
        activityPriceText = findViewById(2131231992);
        monthBuyText = findViewById(2131232584);
        starBuyerLabel = findViewById(2131233023);
        starBuyerLevel = findViewById(2131233024);
        starLogicLabel = findViewById(2131232725);
        starLogicLevel = findViewById(2131232726);
        starIntroLabel = findViewById(2131232386);
        starIntroLevel = findViewById(2131232387);
        regionText = findViewById(2131232415);
        shippingText = findViewById(2131232771);
        shopLogo = findViewById(2131232234);
        favoriteIcon = findViewById(2131231236);
        detailList = findViewById(2131231861);
        detailList.setHasFixedSize(true);
        ((SimpleItemAnimator) detailList.getItemAnimator()).setSupportsChangeAnimations(false);
        detailList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        detailList.setLayoutManager(layoutManager2);
        detailList.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool2 = new RecyclerView.RecycledViewPool();
        detailList.setRecycledViewPool(pool2);
        detailAdapter = new SpcAdapter(2131362639, this);
        // Stable ids let the detail list keep item views across data changes.
        detailAdapter.setHasStableIds(true);
        detailList.setAdapter(detailAdapter);
        titleBarOverlay = findViewById(2131231811);
        initTabs();
        //计算标题栏渐变的滑动距离
        headerHeight = QMUIDisplayHelper.dp2px(this, 42);
        scrollThreshold = headerHeight + titleBarHeight;
        ((FrameLayout.LayoutParams) scrollView.getLayoutParams()).topMargin = titleBarHeight;
        topInfoLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the scroll listener is installed once,
                        // after the first layout, when section tops are available.
                        topInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollView.setScrollViewListener(new ParallaxScrollView.ScrollViewListener() {
                            @Override
                            public void onScrollChanged(ParallaxScrollView view, int l, int t, int oldl, int oldt) {
                                scrollY = t;
                                // At the top the overlay is hidden. Between 0 and the threshold
                                // its alpha is t / scrollThreshold, so t = 165 of 330 gives 0.5
                                // and a background alpha of 127. Past the threshold it is opaque.
                                // An offset exactly equal to the threshold matches no branch and
                                // leaves the overlay as it was.
                                if (t <= 0) {
                                    titleBarOverlay.setVisibility(View.GONE);
                                } else if (t > 0 && t < scrollThreshold) {
                                    // 背景颜色渐变
                                    float fraction = (float) t / scrollThreshold;
                                    titleBarOverlay.setVisibility(View.VISIBLE);
                                    titleBarOverlay.setAlpha(fraction);
                                    titleBarOverlay.setBackgroundColor(Color.argb((int) (255.0F * fraction), 255, 255, 255));
                                    if (videoFragment != null && !TextUtils.isEmpty(videoUrl) && videoFragment.getVideoPlayer().isInPlayingState()) {
                                        videoSmallShown = false;
                                    }
                                } else if (t > scrollThreshold) {
                                    // 背景颜色固定
                                    titleBarOverlay.setVisibility(View.VISIBLE);
                                    titleBarOverlay.setAlpha(1.0F);
                                    titleBarOverlay.setBackgroundColor(Color.argb(255, 255, 255, 255));
                                    // Once the offset reaches one screen width, a playing video
                                    // moves to a small player 140 dp wide, with height scaled by
                                    // the video's aspect ratio. A 1280x720 video at 420 px wide
                                    // gets a height of 236. A width of 0 is treated as 1 to avoid
                                    // dividing by zero.
                                    if (t >= QMUIDisplayHelper.getScreenWidth(ProductdetailsActivity.this)) {
                                        //视频滑出屏幕后改为小窗播放
                                        if (videoFragment != null && !TextUtils.isEmpty(videoUrl)
                                                && videoFragment.getVideoPlayer().isInPlayingState() && !videoSmallShown) {
                                            videoSmallShown = true;
                                            int videoWidth = videoFragment.getVideoPlayer().getCurrentVideoWidth();
                                            int videoHeight = videoFragment.getVideoPlayer().getCurrentVideoHeight();
                                            int width = CommonUtil.dip2px(ProductdetailsActivity.this, 140.0F);
                                            int height = videoHeight * width / (videoWidth == 0 ? 1 : videoWidth);
                                            videoFragment.getVideoPlayer().showSmallVideo(new Point(width, height), true, true);
                                        }
                                    } else if (videoFragment != null && !TextUtils.isEmpty(videoUrl)
                                            && videoFragment.getVideoPlayer().isInPlayingState() && videoSmallShown) {
                                        // Scrolling back above a screen width closes the small
                                        // player after a 50 ms delay on the player's view.
                                        videoSmallShown = false;
                                        videoFragment.getVideoPlayer().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                videoFragment.getVideoPlayer().hideSmallVideo();
                                            }
                                        }, 50L);
                                    }
                                    // Highlights the tab of the section under the title bar. Each
                                    // boundary is a section top minus headerHeight, and the review
                                    // boundary uses the placeholder when there are no reviews.
                                    // Offsets exactly on a boundary keep the current tab.
                                    if (t > scrollThreshold && t < (reviewTotal == 0 ? noReviewLayout : reviewLayout).getTop() - headerHeight) {
                                        tabLayout.setCurrentTab(0);
                                    } else if (t > (reviewTotal == 0 ? noReviewLayout : reviewLayout).getTop() - headerHeight
                                            && t < detailSection.getTop() - headerHeight) {
                                        tabLayout.setCurrentTab(1);
                                    } else if (t > detailSection.getTop() - headerHeight && t < recommendSection.getTop() - headerHeight) {
                                        tabLayout.setCurrentTab(2);
                                    } else if (t > recommendSection.getTop() - headerHeight) {
                                        tabLayout.setCurrentTab(3);
                                    }
                                }
                                // Above the detail section the back-to-top control is slid one way
                                // if the flag allows. Between the detail and recommendation
                                // sections it is slid the other way. Each call's result decides
                                // the next allowed move.
                                if (t < detailSection.getTop() - headerHeight) {
                                    if (bottomBarVisible) {
                                        bottomBarVisible = UiUtils.slideDownIn(ProductdetailsActivity.this, -50, 0, backToTopLayout);
                                    }
                                } else if (t > detailSection.getTop() - headerHeight && t < recommendSection.getTop() - headerHeight
                                        && !bottomBarVisible) {
                                    bottomBarVisible = UiUtils.slideUpOut(ProductdetailsActivity.this, 0, 50, backToTopLayout);
                                }
                            }
                        });
                    }
                });
        reviewList.setHasFixedSize(true);
        // The review adapter shares reviewMedia, so showProductDetail fills that list and then
        // notifies the adapter.
        reviewAdapter = new ProductPingJiaAdapter(2131362487, reviewMedia, this);
        reviewList.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6),
                reviewAdapter.getHeaderLayoutCount(), true, 1));
        reviewList.setAdapter(reviewAdapter);
        // The cell width goes in pixels: dp width times density.
        shopRecAdapter = new ProductTuiJianAdapter(2131362489, shopRecommendList, this, (int) (gridItemWidth * density));
        recommendGrid.setAdapter(shopRecAdapter);
        shopRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailBean.ShopRecommendListBean item = shopRecAdapter.getData().get(position);
                // Recommended items open a new instance of this screen with their id and ad order
                // number. The current isLiving value is passed on.
                Intent intent = new Intent(ProductdetailsActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("adordersn", item.getAdordersn());
                intent.putExtra("isLiving", isLiving);
                startActivity(intent);
            }
        });
        likedAdapter = new LikedAdapter(2131362494, recommendList, this);
        // The footer is inflated against the list's parent only for layout params. Its background
        // image is loaded later, and its button opens backgroundUrl through onClick.
        View footerView = getLayoutInflater().inflate(2131362415, (ViewGroup) likedList.getParent(), false);
        footerBgImage = footerView.findViewById(2131231310);
        footerView.findViewById(2131232336).setOnClickListener(this);
        likedAdapter.addFooterView(footerView);
        likedAdapter.setHasStableIds(true);
        reviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A quick second tap is ignored. Otherwise the review media open in the previewer
                // at the tapped position.
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(ProductdetailsActivity.this, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) reviewMedia);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    overridePendingTransition(com.lorvenor.chapifa.R.anim.a3, 0);
                }
            }
        });
        likedList.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6),
                likedAdapter.getHeaderLayoutCount(), true, 1));
        likedList.setAdapter(likedAdapter);
        likedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailBean.RecommendListBean item = likedAdapter.getData().get(position);
                Intent intent = new Intent(ProductdetailsActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("adordersn", item.getAdordersn());
                intent.putExtra("isLiving", isLiving);
                startActivity(intent);
            }
        });
        // 获取屏幕宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pagerContainer.getLayoutParams();
        // The pager area is the screen width minus 100 dp tall, so 1080 px at density 3 gives 780
        // px.
        layoutParams.height = screenWidth - QMUIDisplayHelper.dp2px(this, 100);
        pagerContainer.setLayoutParams(layoutParams);
        // Touches on the container, including its side margins, are forwarded to the pager so
        // swipes there still change pages.
        pagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mediaPager.dispatchTouchEvent(event);
            }
        });
        mediaPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restyles the video/photo switch only while it is visible and a video exists;
                // page 0 highlights the video side.
                if (mediaTabLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(videoUrl)) {
                    if (position == 0) {
                        videoTabIcon.setImageResource(2131166244);
                        videoTabLayout.setBackgroundResource(2131167028);
                        videoTabText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
                        photoTabText.setBackgroundResource(2131167030);
                        photoTabText.setTextColor(getResources().getColor(2131034159));
                    } else {
                        Drawable drawable = DrawableUtils.tintDrawable(videoTabIcon.getDrawable(), 2131034161);
                        videoTabIcon.setImageDrawable(drawable);
                        videoTabLayout.setBackgroundResource(2131167030);
                        videoTabText.setTextColor(getResources().getColor(2131034159));
                        photoTabText.setBackgroundResource(2131167028);
                        photoTabText.setTextColor(getResources().getColor(com.lorvenor.chapifa.R.color.white));
                    }
                }
                // The indicator counts every page, including the video page, as
                // "position+1/total".
                pageIndicator.setText((position + 1) + "/" + mediaList.size());
                // Leaving the video page pauses a playing video.
                if (position > 0 && videoFragment != null && videoFragment.getVideoPlayer() != null
                        && videoFragment.getVideoPlayer().isInPlayingState()) {
                    videoFragment.getVideoPlayer().onVideoPause();
                }
                FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) mediaPager.getLayoutParams();
                // Margins make neighbouring pages peek in. The first page sits left (10/110 dp),
                // the last sits right (110/10 dp), and middle pages are centred (60/60 dp). With a
                // single page, position 0 takes the first case.
                if (position == 0) {
                    pagerParams.leftMargin = QMUIDisplayHelper.dp2px(ProductdetailsActivity.this, 10);
                    pagerParams.rightMargin = QMUIDisplayHelper.dp2px(ProductdetailsActivity.this, 110);
                } else if (position >= mediaList.size() - 1) {
                    pagerParams.leftMargin = QMUIDisplayHelper.dp2px(ProductdetailsActivity.this, 110);
                    pagerParams.rightMargin = QMUIDisplayHelper.dp2px(ProductdetailsActivity.this, 10);
                } else {
                    pagerParams.leftMargin = QMUIDisplayHelper.dp2px(ProductdetailsActivity.this, 60);
                    pagerParams.rightMargin = QMUIDisplayHelper.dp2px(ProductdetailsActivity.this, 60);
                }
                mediaPager.setLayoutParams(pagerParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        findViewById(2131231409).setOnClickListener(this);
        findViewById(2131231789).setOnClickListener(this);
        pintuanLayout = findViewById(2131231684);
        pintuanFlipper = findViewById(com.lorvenor.chapifa.R.id.scroll_layout);
        pintuanAdapter = new GroupAdapter();
        pintuanFlipper.setAdapter(pintuanAdapter);
        pintuanAdapter.setOnItemChildClickListener(new GroupAdapter.OnGroupChildClickListener() {
            @Override
            public void onChildClick(View view, ProductDetailBean.PintuanlistBean bean, int position) {
                int id = bean.getId();
                // Tapping one's own group shares it with share type "7". Tapping another user's
                // group starts joining it, after the off-shelf, login and own-shop checks.
                if (("" + bean.getUserid()).equals(UserPrefs.getUserId())) {
                    shareHelper.showSharePopup(scrollView, "7", "" + id);
                } else {
                    if (isOffShelf) {
                        ToastUtils2.show(ProductdetailsActivity.this, "该商品已下架");
                        return;
                    }
                    buyType = 1;
                    if (UserPrefs.getUserId().equals("")) {
                        startActivity(new Intent(ProductdetailsActivity.this, LoginActivity.class));
                        return;
                    }
                    if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
                        ToastUtils2.show(ProductdetailsActivity.this, "不能购买自己的商品");
                        return;
                    }
                    // Joining is a group flow. A product without SKU entries goes straight to the
                    // group-order screen with the group id. Otherwise the SKU popup opens with
                    // that id as join.
                    isBuyNowFlow = false;
                    if (productDetail.getData().getPRODUCT_HASH().size() == 0) {
                        startActivity(SubmitGroupBookOrderActivity.createIntent(ProductdetailsActivity.this,
                                id, productDetail.getData().getGoods_id(), defaultQty));
                    } else {
                        showSkuPopup(view, id, true, false, false);
                    }
                }
            }
        });
        groupBuyButtonLayout = findViewById(2131231681);
        singleBuyText = findViewById(2131232878);
        groupBuyText = findViewById(2131232631);
        singleBuyText.setOnClickListener(this);
        groupBuyText.setOnClickListener(this);
        groupPriceBlock = findViewById(2131231765);
        groupPriceText = findViewById(2131232879);
        groupOriginalPriceButton = findViewById(2131232880);
        findViewById(2131231683).setOnClickListener(this);
        priceBgLayout = findViewById(2131231770);
        countdownRootLayout = findViewById(2131231657);
        specialOfferCountdown = findViewById(2131230961);
        priceList = findViewById(2131232177);
        priceList.setHasFixedSize(true);
        // Tiered prices are laid out three per row.
        priceList.setLayoutManager(new GridLayoutManager(this, 3));
        priceAdapter = new SkuPriceAdapter(this);
        priceList.setAdapter(priceAdapter);
    }

    /**
     * Opens the picture previewer. previewMedia holds pictures only, so with a video the pager
     * position is one ahead: page 2 maps to preview index 1. hasVideo tells the previewer which
     * case applies.
     */
    @SuppressLint("RestrictedApi")
    public void onPhotoClick(View view, int position) {
        //有视频时第一页为视频，图片下标前移一位
        if (!TextUtils.isEmpty(videoUrl)) {
            position = position - 1;
        }
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, PicturePreviewActivity.class);
            intent.putExtra("previewSelectList", (Serializable) previewMedia);
            intent.putExtra("position", position);
            if (!TextUtils.isEmpty(videoUrl)) {
                intent.putExtra("hasVideo", true);
            } else {
                intent.putExtra("hasVideo", false);
            }
            // Shared-element transition from the tapped view, under the name "share_img".
            AppUtils2.startActivityWithSharedElements(this, intent, new Pair<View, String>(view, "share_img"));
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        productId = getIntent().getIntExtra("id", 0);
        orderSn = getIntent().getStringExtra("adordersn");
        pointsParam = getIntent().getStringExtra("points");
        isLiving = getIntent().getBooleanExtra("isLiving", false);
        presenter = new ProductPresenter(this);
        loadingDialog.show();
        // The detail request carries the product id, the user id and rank, and the ad order number
        // from the intent.
        presenter.loadProductDetail("" + productId, UserPrefs.getUserId(), UserPrefs.getUserRank(), orderSn);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
        screenWidthDp = (int) (screenWidth / density);
        // Three cells with 40 dp reserved in total, so 360 dp gives (360 - 40) / 3 = 106.
        gridItemWidth = (screenWidthDp - 40) / 3;

        shareHelper = new ShareHelper(this);
        shareHelper.setShareModel(new ShareCallback() {
            @Override
            public void onFailure(String error) {
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("分享取消");
            }

            @Override
            public void onSuccess() {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onStart(String message) {
            }

            @Override
            public void onResult(String message) {
            }
        });
        // Must be set before initViews, which uses it for the scroll view's top margin and
        // scrollThreshold.
        titleBarHeight = QMUIDisplayHelper.dp2px(this, 44) + ScreenUtils.getStatusBarHeight(this);
        initViews();
        recordBrowse(productId);
        liveEntryLayout = findViewById(2131231724);
        liveEntryLayout.setOnClickListener(this);
        // When live, the floating window's view is wired to the same click handler as the live
        // entry, so it can open the live screen.
        if (isLiving) {
            IFloatWindow iFloatWindow = FloatWindow.get();
            if (iFloatWindow != null) {
                iFloatWindow.getView().findViewById(2131231675).setOnClickListener(this);
            }
        }
        // Created after initViews; the SKU dialog and the presenter callbacks that dismiss it read
        // these objects.
        skuController = new SkuSelectionState();
        skuData = new SkuSpecs();
    }

    @Override
    public void showProductDetail(ProductDetailBean bean) {
        if (bean == null) {
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        productDetail = bean;
        integralPerItem = bean.getData().getIntegral();
        ProductDetailBean.Live live = bean.getLive();
        if (live == null) {
            liveEntryLayout.setVisibility(View.GONE);
        } else {
            // With a live session, a single list entry is built from its fields for
            // LivePlayActivity.
            liveEntryLayout.setVisibility(View.VISIBLE);
            ((VoisePlayingIcon) findViewById(2131231964)).play();
            liveList.clear();
            LiveListBean.ListBean listBean = new LiveListBean.ListBean();
            LiveListBean.ListBean.InfoBean infoBean = new LiveListBean.ListBean.InfoBean();
            infoBean.setId(live.getId());
            infoBean.setPicurl(live.getPicurl());
            infoBean.setPlayurl(live.getPlayurl());
            infoBean.setPushurl(live.getPushurl());
            infoBean.setSocketUrl(live.getSocketUrl());
            infoBean.setPrid(live.getPrid());
            listBean.setInfo(infoBean);
            liveList.add(listBean);
        }
        bottomBar.setProductInfo("" + bean.getInfo().getId(), bean.getInfo().getPicurl(), bean.getInfo().getProductname());

        String isonsale = bean.getInfo().getIsonsale();
        // Deleted ("1") or not on sale (anything but "1", including null) marks the product
        // off-shelf.
        if ("1".equals(bean.getInfo().getIsdel()) || !"1".equals(isonsale)) {
            isOffShelf = true;
        }

        if (isOffShelf) {
            offShelfText.setVisibility(View.VISIBLE);
            // Off-shelf buttons are dimmed with translucent white. They still take taps; the
            // handlers refuse the action through isOffShelf.
            addCartBtn.setTextColor(Color.parseColor("#60ffffff"));
            buyNowBtn.setTextColor(Color.parseColor("#60ffffff"));
            groupBuyText.setTextColor(Color.parseColor("#60ffffff"));
            singleBuyText.setTextColor(Color.parseColor("#60ffffff"));
            exchangeBtn.setTextColor(Color.parseColor("#60ffffff"));
        } else {
            offShelfText.setVisibility(View.GONE);
        }

        String desc = bean.getActivitydesc();
        if (desc != null && !"".equals(desc)) {
            // The activity description is HTML and is rendered with Html.fromHtml.
            activityDescText.setText(Html.fromHtml(desc));
            activityDescLayout.setVisibility(View.VISIBLE);
        } else {
            activityDescLayout.setVisibility(View.GONE);
        }

        double freightPrice = bean.getShippingfee();
        String descStr = bean.getInfo().getPdt_desc();
        List<ProductDetailBean.Attr> attrList1 = bean.getAttr();
        if (attrList1 == null) {
            attrList1 = new ArrayList<>();
        }
        attrList.clear();
        attrList.addAll(attrList1);
        // pdt_desc is a JSON array of {attr_name, attr_value} objects appended after the server
        // attributes. A parse error keeps the entries added so far.
        if (!TextUtils.isEmpty(descStr)) {
            try {
                JSONArray jsonArray = new JSONArray(descStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String attr_name = jsonArray.getJSONObject(i).getString("attr_name");
                    String attr_value = jsonArray.getJSONObject(i).getString("attr_value");
                    ProductDetailBean.Attr item = new ProductDetailBean.Attr();
                    item.setAttr_name(attr_name);
                    item.setAttr_value(attr_value);
                    attrList.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (attrList.size() == 0) {
            attrLayout.setVisibility(View.GONE);
        } else {
            attrLayout.setVisibility(View.VISIBLE);
            // At most four attributes go to the grid. subList gives a view of attrList.
            attrAdapter.setNewData(attrList.size() > 4 ? attrList.subList(0, 4) : attrList);
        }

        specialOfferFlag = bean.getInfo().getIsspecialoffer();
        specList = bean.getData().getProduct_spec_list();
        if (specList == null) {
            specList = new ArrayList<>();
        }
        specPreviewModels.clear();
        List<GoodsAttrsBean.AttributesBean> attrsList = new ArrayList<>();
        attrsBean = new GoodsAttrsBean();
        if (specList.size() == 0) {
            specLayout.setVisibility(View.GONE);
        } else {
            specLayout.setVisibility(View.VISIBLE);
        }
        //第一个带图片的规格组下标
        int specImageIndex = -1;
        for (int i = 0; i < specList.size(); i++) {
            ProductDetailBean.DataBean.ProductSpecListBean productSpecListBean = specList.get(i);
            String spec_id = productSpecListBean.getSpec_id();
            String spec_name = productSpecListBean.getSpec_name();
            String spec_show_type = productSpecListBean.getSpec_show_type();
            String spec_type = productSpecListBean.getSpec_type();
            List<ProductDetailBean.DataBean.ProductSpecListBean.SpecValueListBean> spec_value_list = productSpecListBean.getSpec_value_list();
            List<GoodsAttrsBean.AttributesBean.AttributesItem> items = new ArrayList<>();
            for (int i1 = 0; i1 < spec_value_list.size(); i1++) {
                ProductDetailBean.DataBean.ProductSpecListBean.SpecValueListBean specValueListBean = spec_value_list.get(i1);
                String spec_id1 = specValueListBean.getSpec_id();
                String spec_image = specValueListBean.getSpec_image();
                String spec_private_value_id = specValueListBean.getSpec_private_value_id();
                String spec_type1 = specValueListBean.getSpec_type();
                String spec_value = specValueListBean.getSpec_value();
                boolean is_checked = specValueListBean.isIs_checked();
                if (spec_image != null && !"".equals(spec_image) && specImageIndex == -1) {
                    specImageIndex = i;
                }
                // Each spec value becomes an item for the SKU popup's attribute model, keeping its
                // checked flag.
                items.add(new GoodsAttrsBean.AttributesBean.AttributesItem(spec_type1, spec_private_value_id, spec_id1, spec_value, spec_image, is_checked));
            }
            attrsList.add(new GoodsAttrsBean.AttributesBean(spec_show_type, spec_type, spec_name, spec_id, items));
        }

        // With an image group, up to three of its images become thumbnails and the text reads
        // "共N种<group name>可选". Otherwise the first value of the first group is shown as text.
        if (specImageIndex != -1) {
            List<ProductDetailBean.DataBean.ProductSpecListBean.SpecValueListBean> spec_value_list = specList.get(specImageIndex).getSpec_value_list();
            for (int i = 0; i < spec_value_list.size(); i++) {
                if (i < 3) {
                    specPreviewModels.add(new ProductGGModel(spec_value_list.get(i).getSpec_image(), "", 0));
                }
            }
            specCountText.setText("共" + spec_value_list.size() + "种" + specList.get(specImageIndex).getSpec_name() + "可选");
        } else if (specList.size() != 0) {
            List<ProductDetailBean.DataBean.ProductSpecListBean.SpecValueListBean> spec_value_list = specList.get(0).getSpec_value_list();
            for (int i = 0; i < spec_value_list.size(); i++) {
                if (i < 1) {
                    specPreviewModels.add(new ProductGGModel("", spec_value_list.get(i).getSpec_value(), 1));
                }
            }
            specCountText.setText("共" + spec_value_list.size() + "种" + specList.get(0).getSpec_name() + "可选");
        }
        specAdapter.notifyDataSetChanged();
        attrsBean.setAttributes(attrsList);

        productHashList = bean.getData().getPRODUCT_HASH();
        List<GoodsAttrsBean.StockGoodsBean> stockGoodsBeans = new ArrayList<>();
        // Builds the popup's stock table. Each SKU's private id string is split on "_", so "11_25"
        // gives two pieces, both stored under that SKU's good_id.
        for (int i = 0; i < productHashList.size(); i++) {
            List<GoodsAttrsBean.StockGoodsBean.GoodsInfoBean> goodsInfo = new ArrayList<>();
            GoodsAttrsBean.StockGoodsBean stockGoodsBean = new GoodsAttrsBean.StockGoodsBean();
            ProductDetailBean.DataBean.PRODUCTHASHBean productHASHBean = productHashList.get(i);
            String good_id = productHASHBean.getGood_id();
            String[] strings = productHASHBean.getGoodsinfo().getSpec_private_value_id().split("_");
            for (int j = 0; j < strings.length; j++) {
                GoodsAttrsBean.StockGoodsBean.GoodsInfoBean goodsInfoBean = new GoodsAttrsBean.StockGoodsBean.GoodsInfoBean();
                goodsInfoBean.setSpec_private_value_id(strings[j]);
                goodsInfo.add(goodsInfoBean);
            }
            stockGoodsBean.setGoodsID(good_id);
            stockGoodsBean.setGoodsInfo(goodsInfo);
            stockGoodsBeans.add(stockGoodsBean);
        }
        LogUtils.debug("详情数据", "stockGoodsBeans：" + stockGoodsBeans.size());
        attrsBean.setStockGoods(stockGoodsBeans);

        List<ProductCoponModel.DataBean> coupon = bean.getCoupon();
        if (coupon != null) {
            // The bean's coupons are reversed in place, the same order loadCoupons uses.
            // findBestCoupon later scans this reversed list from its end.
            Collections.reverse(coupon);
        }
        showCoupons(coupon);
        rating.setMark((float) bean.getData().getScore());
        shopNo = bean.getData().getShopno();
        shopNameStr = bean.getData().getShopname();

        ProductDetailBean.InfoBean data = bean.getInfo();
        videoPic = data.getVideo_pic();
        videoUrl = data.getVideo_url();
        backgroundUrl = bean.getBackgroundUrl();
        // The recommendations footer shows the bean's background picture, and its tap opens
        // backgroundUrl.
        ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(bean.getBackgroundPicurl()), footerBgImage);

        recommendList.clear();
        List<ProductDetailBean.RecommendListBean> recommendlist = bean.getRecommendlist();
        if (recommendlist != null && recommendlist.size() > 0) {
            recommendSection.setVisibility(View.VISIBLE);
            recommendList.addAll(recommendlist);
        } else {
            recommendSection.setVisibility(View.GONE);
        }
        // The liked adapter shares recommendList, so it only needs a notify after the list is
        // refilled.
        likedAdapter.notifyDataSetChanged();

        previewMedia.clear();
        picUrls.clear();
        List<PiclistBean> piclist = bean.getData().getPiclist();
        // Each product picture becomes a LocalMedia entry with an OSS path for the previewer. The
        // raw URL goes into picUrls.
        for (int i = 0; i < piclist.size(); i++) {
            String pic_url = piclist.get(i).getImg_url();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(UrlUtils.toOssUrl(pic_url));
            localMedia.setMimeType(1);
            previewMedia.add(localMedia);
            picUrls.add(pic_url);
        }

        mediaList.clear();
        mediaList.addAll(bean.getData().getPiclist());
        // With a video, a video entry is put first in mediaList. It uses the first picture as its
        // cover, or the video picture when there are no pictures. The video/photo switch is hidden
        // in both branches.
        if (!TextUtils.isEmpty(videoUrl)) {
            PiclistBean piclistBean = new PiclistBean();
            piclistBean.setMediaType(1);
            piclistBean.setVideoUrl(videoUrl);
            if (mediaList.size() > 0) {
                piclistBean.setImg_url(mediaList.get(0).getImg_url());
            } else {
                piclistBean.setImg_url(videoPic);
            }
            mediaList.add(0, piclistBean);
            mediaTabLayout.setVisibility(View.GONE);
        } else {
            mediaTabLayout.setVisibility(View.GONE);
        }

        pageIndicator.setText("1/" + mediaList.size());

        productName = TextUtils.isEmpty(data.getProductname()) ? "" : data.getProductname();
        productPicUrl = data.getPicurl();

        String rawTag = bean.getData().getBiaoqian();
        String isVirtual = bean.getInfo().getIsvirtual();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(isVirtual) && isVirtual.equals("1")) {
            builder.append(selectedAttrTag + " ");
            // The builder is empty before this append, so the tag starts at 0.
            int startIndex = builder.toString().indexOf(selectedAttrTag);
            int endIndex = startIndex + selectedAttrTag.length();
            builder.setSpan(new RadiusCircleBackgroundSpan(getResources().getColor(2131034113),
                    getResources().getColor(com.lorvenor.chapifa.R.color.white),
                    QMUIDisplayHelper.sp2px(this, 11), startIndex, endIndex), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // For tag "新品" after "严选 ", the builder is "严选 新品 " with length 6. The start is 6 - 2 - 1
        // = 3 and the end is 5, so only the tag text gets the rounded background.
        if (!TextUtils.isEmpty(rawTag)) {
            builder.append(rawTag + " ");
            // The span starts where the tag was just appended, before its trailing space.
            int startIndex = builder.length() - rawTag.length() - 1;
            int endIndex = startIndex + rawTag.length();
            builder.setSpan(new RadiusCircleBackgroundSpan(getResources().getColor(2131034113),
                    getResources().getColor(com.lorvenor.chapifa.R.color.white),
                    QMUIDisplayHelper.sp2px(this, 11), startIndex, endIndex), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        builder.append(productName);
        titleText.setText(builder);

        shopName = bean.getData().getShopname();
        shopNameText.setText(shopName);
        shopYearText.setText(bean.getData().getShopyear() + "年");

        // A null shop logo becomes an empty path. The IMAGE_100_URL suffix is appended to the
        // converted URL.
        ImageLoader3.loadImageWithPlaceholder(this, UrlUtils.toOssUrl(
                bean.getData().getShop_logo() == null ? "" : bean.getData().getShop_logo())
                + Constants.IMAGE_100_URL, shopLogo, 2131166384);

        reviewTotal = bean.getData().getPingjia_total();
        // With no reviews the placeholder is shown. Otherwise the first review is shown, which
        // assumes the list has an entry whenever the total is above 0.
        if (reviewTotal == 0) {
            reviewLayout.setVisibility(View.GONE);
            noReviewLayout.setVisibility(View.VISIBLE);
        } else {
            reviewLayout.setVisibility(View.VISIBLE);
            noReviewLayout.setVisibility(View.GONE);
            ProductDetailBean.DataBean.PingjiaListBean pingjiaListBean = bean.getData().getPingjia_list().get(0);
            String head_url = pingjiaListBean.getHead_url();
            if (head_url == null) head_url = "";
            String nickname = pingjiaListBean.getNickname();
            String contentBuy = pingjiaListBean.getContent_goods();
            ImageLoader2.loadOssImage(this, reviewerAvatar,
                    "https://img.shop.example/", head_url, ImageLoader2.DEFAULT_SIZE, 2131166384);
            if (nickname == null) nickname = "";
            if (nickname.length() != 0) {
                //昵称只显示首尾字符
                String partOfNickname = nickname.substring(0, 1) + "****" + nickname.substring(nickname.length() - 1, nickname.length());
                reviewerName.setText("" + partOfNickname);
            } else {
                reviewerName.setText("****");
            }
            reviewTitleText.setText("宝贝评价(" + reviewTotal + ")");
            reviewContentText.setText("" + contentBuy);
            String pic = pingjiaListBean.getPic();
            reviewPics.clear();
            reviewMedia.clear();
            String content_serv = pingjiaListBean.getContent_serv();
            // content_serv holds the review's video as JSON and is parsed into allVideoBean when
            // present.
            if (content_serv != null) {
                allVideoBean = JsonUtils.parseJson(content_serv, MyAppraiseModel.AllVideoBean.class);
            }
            // Review pictures are comma-separated. A review video is put first, but only when the
            // review also has pictures; the adapter is notified only in that case.
            if (pic != null && pic.length() != 0) {
                String[] split = pic.split(",");
                reviewPics.addAll(Arrays.asList(split));
                for (int i = 0; i < reviewPics.size(); i++) {
                    String s = reviewPics.get(i);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(UrlUtils.toOssUrl(s));
                    reviewMedia.add(localMedia);
                }
                if (allVideoBean != null && allVideoBean.getVideourl() != null) {
                    LocalMedia videoMedia = new LocalMedia();
                    videoMedia.setMimeType(2);
                    videoMedia.setCutPath(allVideoBean.getPicurl());
                    videoMedia.setPath(UrlUtils.toOssUrl(allVideoBean.getVideourl()));
                    reviewMedia.add(0, videoMedia);
                }
                reviewAdapter.notifyDataSetChanged();
            }
        }

        shopRecommendList.clear();
        List<ProductDetailBean.ShopRecommendListBean> shop_recommend_list = bean.getShop_recommend_list();
        if (shop_recommend_list != null && shop_recommend_list.size() != 0) {
            // At most three shop recommendations are shown.
            if (shop_recommend_list.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    shopRecommendList.add(shop_recommend_list.get(i));
                }
            } else {
                shopRecommendList.addAll(shop_recommend_list);
            }
            shopRecLayout.setVisibility(View.VISIBLE);
            noShopRecLayout.setVisibility(View.GONE);
        } else {
            noShopRecLayout.setVisibility(View.VISIBLE);
            shopRecLayout.setVisibility(View.GONE);
        }
        shopRecAdapter.notifyDataSetChanged();

        // Platform products get their own banner with title, picture and background. The
        // strike-through member price and activity price are shown. An optional countdown and a
        // future sale-start time follow. The banner falls back to a colour when the background
        // image fails to load.
        if (bean.isIsplat()) {
            promotionLayout.setVisibility(View.GONE);
            platformLayout.setVisibility(View.VISIBLE);
            normalPriceLayout.setVisibility(View.GONE);
            detailPanel.setVisibility(View.VISIBLE);
            addCartBtn.setText("加入进货单");
            buyNowBtn.setText("立即订购");
            String detail_title = bean.getDetail_title();
            String detail_pic = bean.getDetail_pic();
            String detail_bg = bean.getDetail_bg();
            if (TextUtils.isEmpty(detail_title)) {
                platformTitleText.setVisibility(View.GONE);
            } else {
                platformTitleText.setVisibility(View.VISIBLE);
                platformTitleText.setText(detail_title);
            }
            if (TextUtils.isEmpty(detail_pic)) {
                platformPicImage.setVisibility(View.GONE);
            } else {
                platformPicImage.setVisibility(View.VISIBLE);
                ImageLoader3.loadImageRaw(this, UrlUtils.toOssUrl(detail_pic), platformPicImage);
            }
            Glide.with(this)
                    .asDrawable()
                    .load(UrlUtils.toOssUrl(detail_bg))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            platformLayout.setBackgroundColor(getResources().getColor(2131034365));
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            platformLayout.setBackground(resource);
                        }
                    });

            currentPrice = bean.getInfo().getActivityprice();
            platformPriceText.setText(AppUtils2.formatPrice(currentPrice));
            platformOriginalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            platformOriginalPriceText.setText("¥ " + AppUtils2.formatPrice(bean.getInfo().getMemberprice()));
            int showTime = bean.getShowtime();
            try {
                String startStr = bean.getStarttime();
                String nowStr = bean.getDatenow();
                // Empty start and now values become "0". The later parse of datenow has no such
                // guard, so an empty datenow throws there and falls through to the catch block.
                long startTime = Long.parseLong(TextUtils.isEmpty(startStr) ? "0" : startStr);
                long now = Long.parseLong(TextUtils.isEmpty(nowStr) ? "0" : nowStr);
                if (showTime == 0) {
                    countdownLayout.setVisibility(View.GONE);
                    noCountdownLayout.setVisibility(View.VISIBLE);
                } else {
                    String endStr = !TextUtils.isEmpty(bean.getEndtime()) ? bean.getEndtime() : "0";
                    countdownLayout.setVisibility(View.VISIBLE);
                    noCountdownLayout.setVisibility(View.GONE);
                    long endTime = Long.parseLong(endStr);
                    long nowTime = Long.parseLong(nowStr);
                    platformCountdown.start(endTime - nowTime);
                }
                // A start time in the future shows the regular price block with a "MM月dd日", line
                // break, "HH:mm开卖" label.
                if (startTime <= now) {
                    normalPriceLayout.setVisibility(View.GONE);
                } else {
                    normalPriceLayout.setVisibility(View.VISIBLE);
                    saleStartText.setVisibility(View.VISIBLE);
                    String month = TimeUtils.formatTime("MM月dd日", startTime);
                    String min = TimeUtils.formatTime("HH:mm", startTime);
                    saleStartText.setText(month + "\n" + min + "开卖");
                }
                priceText.setText(AppUtils2.formatPrice(bean.getInfo().getMemberprice()));
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure hides the sale-start text and the countdown.
                saleStartText.setVisibility(View.INVISIBLE);
                countdownLayout.setVisibility(View.GONE);
                noCountdownLayout.setVisibility(View.VISIBLE);
            }
        } else {
            platformLayout.setVisibility(View.GONE);
            isGroupProduct = bean.getInfo().isIspintuan();
            if (TextUtils.isEmpty(pointsParam)) {
                exchangeBtn.setVisibility(View.GONE);
                if (isGroupProduct) {
                    // The group layout's single-purchase price is the plain price, the first part
                    // of a range ("9.9-19.9" gives 9.9), or 0.0.
                    String priceStr = bean.getData().getPrice();
                    double price;
                    if (AppUtils2.isNumeric(priceStr)) {
                        price = Double.valueOf(bean.getData().getPrice());
                    } else if (priceStr.contains("-")) {
                        String[] split = priceStr.split("-");
                        if (split.length > 0 && AppUtils2.isNumeric(split[0])) {
                            price = Double.valueOf(split[0]);
                        } else {
                            price = 0.0;
                        }
                    } else {
                        price = 0.0;
                    }
                    showGroupBuyPrice(bean, price);
                } else {
                    updatePriceUi(bean, specialOfferFlag);
                    detailPanel.setVisibility(View.VISIBLE);
                    addCartBtn.setText("加入进货单");
                    buyNowBtn.setText("立即订购");
                    // With coupons, the best one for currentPrice changes the buy button to a
                    // claim-and-buy label showing the price after the coupon. For 120 with a
                    // 100/15 coupon that is 105. couponId is set only when the price is positive
                    // and meets the threshold. If no coupon fits, the label stays as set above.
                    if (coupon != null && coupon.size() > 0) {
                        ProductCoponModel.DataBean bestCoupon = findBestCoupon(coupon, currentPrice);
                        if (bestCoupon != null) {
                            double minusPrice = bestCoupon.getMinusprice();
                            double price = currentPrice;
                            if (price > 0.0 && price >= minusPrice) {
                                couponId = bestCoupon.getCouponId();
                                double discount = bestCoupon.getPrice();
                                double last = currentPrice - discount;
                                buyNowBtn.setText(
                                        SpanFactory.create(this, "领券购买\n")
                                                .bold()
                                                .append("券后¥" + AppUtils2.formatPrice(last))
                                                .setAbsoluteSize(11)
                                                .build());
                            } else {
                                buyNowBtn.setText("立即订购");
                            }
                        }
                    } else {
                        buyNowBtn.setText("立即订购");
                    }
                }
            } else {
                // Points mode shows the cost in points. The activity price is used only for a
                // special offer with a positive activityId; otherwise the member price is used. 25
                // at 10 points per unit shows 250.
                exchangeBtn.setVisibility(View.VISIBLE);
                detailPanel.setVisibility(View.GONE);
                int activityId = productDetail.getInfo().getActivityId();
                double activityPrice = productDetail.getInfo().getActivityprice();
                double memberPrice = productDetail.getInfo().getMemberprice();
                if ("1".equals(specialOfferFlag) && activityId > 0) {
                    exchangeBtn.setText("立即兑换（" + AppUtils2.formatPrice(activityPrice * integralPerItem) + "积分)");
                } else {
                    exchangeBtn.setText("立即兑换（" + AppUtils2.formatPrice(memberPrice * integralPerItem) + "积分)");
                }
                normalPriceLayout.setVisibility(View.VISIBLE);
                promotionLayout.setVisibility(View.GONE);
                memberPriceLabel.setVisibility(View.GONE);
                priceText.setText(bean.getData().getPrice());
                // The points branch derives currentPrice the same way updatePriceUi does: a plain
                // number, or the first part of a range.
                String priceStr = bean.getData().getPrice();
                if (AppUtils2.isNumeric(priceStr)) {
                    currentPrice = Double.valueOf(bean.getData().getPrice());
                } else if (priceStr.contains("-")) {
                    String[] split = priceStr.split("-");
                    if (split.length > 0) {
                        currentPrice = AppUtils2.isNumeric(split[0]) ? Double.valueOf(split[0]) : 0.0;
                    }
                }
            }
        }

        monthBuyText.setText("" + bean.getData().getMonth_buycount());
        regionText.setText("" + bean.getData().getRegion());
        // A zero fee is shown with two decimals; other fees use the double's default text.
        if (freightPrice == 0.0) {
            shippingText.setText("快递:0.00");
        } else {
            shippingText.setText("快递:" + freightPrice);
        }
        starIntroLabel.setText("物描: " + AppUtils2.formatPrice(bean.getData().getStar_intro()));
        // Each score gets a 低/中/高 label from starLevel next to its formatted value.
        starIntroLevel.setText(starLevel(bean.getData().getStar_intro()));
        starLogicLabel.setText("响应: " + AppUtils2.formatPrice(bean.getData().getStar_logic()));
        starLogicLevel.setText(starLevel(bean.getData().getStar_logic()));
        starBuyerLevel.setText(starLevel(bean.getData().getStar_buyer()));
        starBuyerLabel.setText("发货: " + AppUtils2.formatPrice(bean.getData().getStar_buyer()));

        favoriteState = bean.getIs_favorite();
        if (favoriteState != 0) {
            favoriteIcon.setImageDrawable(getResources().getDrawable(2131166511));
        } else {
            favoriteIcon.setImageDrawable(getResources().getDrawable(2131166557));
        }

        isFavShop = bean.isIs_fav_shop();

        // A new adapter is set each time. The offscreen limit covers every page, so all page
        // fragments, including the video one that videoFragment refers to, stay created.
        PicturePagerAdapter adapter = new PicturePagerAdapter(getSupportFragmentManager());
        mediaPager.setOffscreenPageLimit(mediaList.size());
        mediaPager.setPageMargin(QMUIDisplayHelper.dp2px(this, 6));
        mediaPager.setAdapter(adapter);

        List<String> infoPicList = new ArrayList<>();
        // Detail images come from detailpiclist's big pictures when present, otherwise from
        // infopiclist.
        List<ProductDetailBean.DataBean.DetailpiclistBean> detailpiclist = bean.getData().getDetailpiclist();
        if (detailpiclist != null && detailpiclist.size() > 0) {
            for (int i = 0; i < detailpiclist.size(); i++) {
                infoPicList.add(detailpiclist.get(i).getPicBig());
            }
        } else {
            infoPicList.addAll(bean.getData().getInfopiclist());
        }
        detailAdapter.setNewData(infoPicList);
    }

    /**
     * Events are dispatched through super as usual, but the caller is always told they were not
     * consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return false;
    }

    @Override
    public void onBackPressed() {
        if (videoFragment != null) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
            if (videoSmallShown) {
                videoFragment.getVideoPlayer().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoFragment.getVideoPlayer().hideSmallVideo();
                    }
                }, 50L);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This shop entry passes shoptype 1 and opens even when shopNo is empty; the other
            // three shop entries return early without a shop number.
            case 2131230896: {
                Intent intent = new Intent(this, ShopHomeActivity.class);
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("isliving", isLiving);
                intent.putExtra("shoptype", 1);
                startActivity(intent);
                break;
            }
            case 2131230897:
            case 2131232046:
            case 2131232416: {
                if (TextUtils.isEmpty(shopNo)) {
                    return;
                }
                Intent intent = new Intent(this, ShopHomeActivity.class);
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("isliving", isLiving);
                startActivity(intent);
                break;
            }
            case 2131231196:
                bottomBar.show();
                break;
            case 2131231200:
                // The cart needs a logged-in user.
                if ("".equals(UserPrefs.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, DetailShoppingCartActivity.class));
                break;
            case 2131231347:
                onBackPressed();
                break;
            case 2131231409:
            // Both share targets share the product with type "1" and skip while productId is 0.
            case 2131231499:
                if (productId == 0) {
                    return;
                }
                shareHelper.showSharePopup(bottomBarLayout, "1", "" + productId);
                break;
            case 2131231488:
                showAttrPopup();
                break;
            case 2131231525:
            // Opening the review list needs login and passes the product id.
            case 2131232396: {
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                Intent reviewIntent = new Intent(this, PJCommodityActivity.class);
                reviewIntent.putExtra("id", productId);
                startActivity(reviewIntent);
                break;
            }
            case 2131231544:
                // While isFavShop is true, a toast is shown and no collect request is sent.
                if (isFavShop) {
                    ToastUtils2.show(this, "不能收藏自己店");
                    break;
                }
                collectShop();
                break;
            // The spec row checks off-shelf and login and always uses the buy-now type. Normal
            // mode opens the SKU dialog with the cart button; points mode opens the SKU popup.
            case 2131231566://规格
                if (isOffShelf) {
                    ToastUtils2.show(this, "该商品已下架");
                    return;
                }
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                buyType = 1;
                if (TextUtils.isEmpty(pointsParam)) {
                    showSkuDialog(true);
                    break;
                }
                showSkuPopup(view, 0, true, true, true);
                break;
            case 2131231570:
            case 2131231659:
                showCouponPopup(view);
                break;
            case 2131231675:
            // Both live targets do nothing until showProductDetail has built a live entry.
            case 2131231724:
                if (liveList.size() == 0) {
                    return;
                }
                startActivity(LivePlayActivity.createIntent(this, 0, 1, 0, 2, liveList));
                break;
            case 2131231683:
                showGroupRule();
                break;
            case 2131231789:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case 2131231828:
                // Returns to the top and closes a small video player after the usual 50 ms delay,
                // clearing videoSmallShown first.
                scrollView.scrollBy(0, -scrollY);
                scrollView.smoothScrollBy(0, -scrollY);
                if (videoFragment != null && !TextUtils.isEmpty(videoUrl) && videoFragment.getVideoPlayer().isInPlayingState() && videoSmallShown) {
                    videoSmallShown = false;
                    videoFragment.getVideoPlayer().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoFragment.getVideoPlayer().hideSmallVideo();
                        }
                    }, 50L);
                }
                break;
            case 2131232061:
                contactShop();
                break;
            case 2131232086:
                // Collecting needs an on-shelf product, login and loaded details. It runs only
                // while favoriteState is 0.
                if (isOffShelf) {
                    ToastUtils2.show(this, "该商品已下架");
                    return;
                }
                if (UserPrefs.getUserId().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (productDetail == null) {
                    return;
                }
                if (favoriteState == 0) {
                    collectProduct();
                    break;
                }
                ToastUtils2.show(this, "已收藏过此产品");
                break;
            case 2131232336:
                AppUtils2.handleSchemeJump(this, backgroundUrl);
                break;
            // Starting a group (join id 0) goes through the same off-shelf, login and own-shop
            // checks as joining. A product without SKU entries goes straight to the group-order
            // screen with defaultQty.
            case 2131232631://拼团购买
                if (isOffShelf) {
                    ToastUtils2.show(this, "该商品已下架");
                    return;
                }
                buyType = 1;
                if (UserPrefs.getUserId().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
                    ToastUtils2.show(this, "不能购买自己的商品");
                    return;
                }
                isBuyNowFlow = false;
                if (productDetail.getData().getPRODUCT_HASH().size() == 0) {
                    startActivity(SubmitGroupBookOrderActivity.createIntent(this, 0, productDetail.getData().getGoods_id(), defaultQty));
                    break;
                }
                showSkuPopup(view, 0, true, false, false);
                break;
            case 2131232762:
            case 2131232779:
            // Buy now, exchange and single purchase share these checks and set isBuyNowFlow. A
            // product without SKU entries orders directly: with coupon claim, plain, or as a
            // points order using the product price and selectedAttr. Otherwise group and points
            // products use the SKU popup, and normal products use the dialog without the cart
            // button.
            case 2131232878://立即订购、立即兑换、单独购买
                if (isOffShelf) {
                    ToastUtils2.show(this, "该商品已下架");
                    return;
                }
                if (productDetail == null) {
                    return;
                }
                buyType = 1;
                if (UserPrefs.getUserId().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
                    ToastUtils2.show(this, "不能购买自己的商品");
                    return;
                }
                isBuyNowFlow = true;
                if (productDetail.getData().getPRODUCT_HASH().size() == 0) {
                    if (TextUtils.isEmpty(pointsParam)) {
                        if (couponId > 0) {
                            receiveCouponThenOrder(productDetail.getData().getGoods_id(), productDetail.getInfo().getId(), defaultQty);
                            break;
                        }
                        submitOrder(productDetail.getData().getGoods_id(), productDetail.getInfo().getId(), defaultQty);
                        break;
                    }
                    String price = productDetail.getData().getPrice();
                    double activityprice = productDetail.getInfo().getActivityprice();
                    String picurl = productDetail.getInfo().getPicurl();
                    submitIntegralOrder(productDetail.getData().getGoods_id(), "" + productDetail.getInfo().getId(),
                            productDetail.getInfo().getShopId(), price, "" + activityprice, picurl, selectedAttr, productName, shopName);
                    break;
                }
                if (isGroupProduct) {
                    showSkuPopup(view, 0, true, false, false);
                    break;
                }
                if (TextUtils.isEmpty(pointsParam)) {
                    showSkuDialog(false);
                    break;
                }
                showSkuPopup(view, 0, true, false, false);
                break;
            // Add-to-cart sets buyType 2 before any order so submitOrder and the dialog confirm
            // take the cart request. Without SKU entries it submits directly; otherwise it opens
            // the dialog.
            case 2131232768://加入进货单
                if (isOffShelf) {
                    ToastUtils.show("该商品已下架");
                    return;
                }
                if (productDetail == null) {
                    return;
                }
                buyType = 2;
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (productDetail.getData().getShopid() == UserPrefs.getShopId()) {
                    ToastUtils.show("不能购买自己的商品");
                    return;
                }
                if (productDetail.getData().getPRODUCT_HASH().size() == 0) {
                    submitOrder(productDetail.getData().getGoods_id(), productDetail.getInfo().getId(), defaultQty);
                    break;
                }
                showSkuDialog(false);
                break;
            case 2131232845: {
                // The photo tab jumps to page 1, the first picture when a video is first, and
                // pauses a playing video.
                mediaPager.setCurrentItem(1);
                if (videoFragment != null && videoFragment.getVideoPlayer() != null
                        && videoFragment.getVideoPlayer().isInPlayingState()) {
                    videoFragment.getVideoPlayer().onVideoPause();
                }
                break;
            }
            case 2131233019: {
                // The video tab jumps to page 0 and resumes the video if it is in a playing state.
                mediaPager.setCurrentItem(0);
                if (videoFragment != null && videoFragment.getVideoPlayer() != null
                        && videoFragment.getVideoPlayer().isInPlayingState()) {
                    videoFragment.getVideoPlayer().onVideoResume();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the share helper and the video player, detaches the view from the presenter and
        // drops the EventBus registration made in initData2.
        super.onDestroy();
        shareHelper.release();
        if (videoFragment != null && videoFragment.getVideoPlayer() != null) {
            videoFragment.getVideoPlayer().release();
            GSYVideoManager.releaseAllVideos();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the share helper each time the screen becomes visible again.
        shareHelper.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity are forwarded to the scroll view; the result is always
        // reported as not consumed.
        scrollView.onTouchEvent(event);
        return false;
    }

    @Override
    public void showProductImages(BaseResponse<List<String>> response) {
        if (response.getCode() == 0) {
            List<String> data = response.getData();
            startActivity(new Intent(this, SubmitOrderActivity.class)
                    .putExtra("data", JSON.toJSONString(data)).putExtra("type", 1));
            DialogFragment fragment = skuController.getDialog();
            if (fragment != null) {
                fragment.dismiss();
            }
        }
        ToastUtils.show(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("refresh_position")) {
            int position = event.getPosition();
            mediaPager.setCurrentItem(position, false);
        }
        switch (event.getType()) {
            case "even_video_playing":
                hideFloatWindow();
                break;
            case "refresh_position":
                int position = event.getPosition();
                mediaPager.setCurrentItem(position, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isStatusBarTinted() {
        return true;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131361939;
    }

    /**
     * Maps a score to a level: up to 2.0 is 低, up to 4.0 is 中, above that is 高. So 4.0 gives 中 and
     * 4.1 gives 高.
     */
    public String starLevel(double level) {
        if (level <= 2.0) {
            return "低";
        }
        if (level <= 4.0) {
            return "中";
        }
        return "高";
    }

    /**
     * Serves the top pager's pages from mediaList. The page count follows mediaList's size, so the
     * list must be filled before the adapter is set.
     */
    private class PicturePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public PicturePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Media type 0 is a picture page. Any other type is the video page, whose fragment is
            // kept in videoFragment for the scroll, back, tab and destroy code.
            if (mediaList.get(position).getMediaType() == 0) {
                return ProductDetailsFragment.newInstance(mediaList.get(position).getImg_url(), position, 0);
            }
            PiclistBean bean = mediaList.get(position);
            // FragmentPagerAdapter calls getItem only when it first creates a page, so
            // videoFragment points at the fragment created most recently for the video page.
            videoFragment = ProductVideoFragment.newInstance(bean.getImg_url(), bean.getVideoUrl(), position, 0);
            return videoFragment;
        }
    }
}
