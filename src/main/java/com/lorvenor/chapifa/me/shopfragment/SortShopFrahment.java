/*
 * Runs a shop's home screen. It shows the shop header filled by ShopPresenter.loadShopInfo
 * (started in lazyLoad and answered in showShopInfo), a category list fetched directly with an
 * OkHttp post, and a collapsing app bar that tints the title bar as it scrolls. It also handles
 * follow and unfollow, a "more" popup menu, chat and share. shopNo comes from the fragment
 * arguments and must be read in initViews before bindViews builds the category adapter and before
 * loadCategories posts it. shopInfo stays null until showShopInfo runs, so chat, follow and
 * unfollow return early without it. isFavorite is seeded by showShopInfo and then kept current by
 * the follow result callbacks and an EventBus event; showFollowDialog reads it to choose between
 * following at once and asking to unfollow.
 */
package com.lorvenor.chapifa.me.shopfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.ShopHomeView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.bean.SorShopFLListModel;
import com.lorvenor.chapifa.common.adapter.SortLIstAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.StoreImageActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.message.MsgActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortShopFrahment extends BaseFragment implements ShopHomeView, View.OnClickListener {

    private LinearLayout statsLayout;
    private ImageView bannerImage;
    private TextView nameText;
    private TextView followText;
    private TextView yearText;
    private TextView scoreText;
    private TextView fansText;
    private Star markStar;
    private Star repurchaseStar;
    private TextView vipTag;

    private LinearLayout imageLayout;
    private TextView buyCountText;
    private TextView saleCountText;
    private TextView searchView;
    private ImageView topIcon;
    private ImageView moreIcon;
    private View headerBackground;
    private LinearLayout shopInfoLayout;
    private LinearLayout titleBar;
    private RecyclerView categoryRecycler;
    private SortLIstAdapter categoryAdapter;
    /**
     * Created in initViews and used for shop info, follow and unfollow requests. Its results come
     * back through the ShopHomeView callbacks below.
     */
    private com.lorvenor.chapifa.presenter.ShopPresenter presenter;

    /**
     * True when the current user follows the shop. showFollowDialog checks it to choose between
     * the unfollow dialog and a direct follow request.
     */
    private boolean isFavorite;
    /**
     * Null until showShopInfo receives data. The chat, follow, unfollow and shop-stats actions
     * depend on it.
     */
    private ShopInfoBean shopInfo;

    /**
     * Built on the first showMorePopup call and re-shown on later calls.
     */
    private PopupWindow morePopup;
    private QuickMenuPopup bottomBar;
    private AppBarLayout appBarLayout;
    /**
     * Scroll distance, in pixels of app bar offset, at which the title bar counts as fully shown.
     * The default is 200, and setScrollThreshold can change it.
     */
    private int scrollThreshold = 200;
    private View anchorView;
    private View emptyView;
    /**
     * Empty until initViews copies the "args_page" argument into it.
     */
    private String shopNo = "";

    /**
     * Assigned only when showFollowDialog opens the unfollow dialog. The unattention and cancel
     * clicks dismiss it.
     */
    private CommonPopWindow commonPopWindow;

    /**
     * Shows the loading dialog and passes the user id and shop id to presenter.loadShopBanners. It
     * dereferences shopInfo, and onClick reaches it only after checking that shopInfo is set.
     */
    private void followShop() {
        loadingDialog.show();
        presenter.loadShopBanners(UserPrefs.getUserId(), "" + shopInfo.getShopid());
    }

    /**
     * Shows the loading dialog and passes the user id and shop id to presenter.loadShopCategories.
     * It is called from the unattention click after its null check.
     */
    private void unfollowShop() {
        loadingDialog.show();
        presenter.loadShopCategories(UserPrefs.getUserId(), "" + shopInfo.getShopid());
    }


    private void loadCategories() {  //加载分类
        // Posts shopNo to the category-list endpoint without going through the presenter, so the
        // result never reaches the ShopHomeView callbacks.
        OkHttpUtils
                .post()
                .url(ApiUrls.SHOP_CATEGORY_LIST)
                .addParams("shopno", shopNo)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored. The list keeps whatever it showed and no empty view is
                    // added.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String responseString, int id1) {
                        SorShopFLListModel result = JSON.parseObject(responseString, SorShopFLListModel.class);
                        // Only a code of 0 changes the list. With any other code the adapter is
                        // left as it was.
                        if (result.getCode() == 0) {
                            List<SorShopFLListModel.DataBean.ListBeanX> list = result.getData().getList();
                            if (list != null && list.size() > 0) {
                                categoryAdapter.setNewData(list);
                            } else {
                                // Clears old rows before showing the empty view when the shop has
                                // no categories.
                                categoryAdapter.setNewData(null);
                                categoryAdapter.setEmptyView(emptyView);
                            }
                        }
                    }
                });

    }

    private void bindViews(View rootView) {

        followText = rootView.findViewById(R.id.tv_follow);

        anchorView = rootView.findViewById(R.id.v_bottom_bar);
        // The quick menu is anchored to the bottom bar view. Its first action opens chat and its
        // second shares the shop.
        bottomBar = new QuickMenuPopup(getActivity(), anchorView, 2);
        bottomBar.setMenuActionListener(new QuickMenuPopup.MenuActionListener() {
            @Override
            public void onSecondAction() {
                //分享
                ((ShopHomeActivity) getActivity()).shareShop();
            }

            @Override
            public void onFirstAction() {
                //对话
                openChat();
            }
        });

        statsLayout = rootView.findViewById(R.id.ll_stats);
        statsLayout.setOnClickListener(this);
        buyCountText = rootView.findViewById(R.id.tv_bought);
        saleCountText = rootView.findViewById(R.id.tv_sold);

        imageLayout = rootView.findViewById(R.id.ll_sell_bought);
        topIcon = rootView.findViewById(R.id.iv_more);
        topIcon.setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        searchView = rootView.findViewById(R.id.tv_search);
        moreIcon = rootView.findViewById(R.id.iv_more_actions);
        searchView.setOnClickListener(this);
        rootView.findViewById(R.id.tv_attention).setOnClickListener(this);

        fansText = rootView.findViewById(R.id.tv_shop_fans);
        nameText = rootView.findViewById(R.id.tv_shop_name);
        vipTag = rootView.findViewById(R.id.tv_vip);
        bannerImage = rootView.findViewById(R.id.iv_shop_cover);
        headerBackground = rootView.findViewById(R.id.v_header_bg);
        shopInfoLayout = rootView.findViewById(R.id.shop_info);
        titleBar = rootView.findViewById(R.id.bar_shop_detail);
        headerBackground = rootView.findViewById(R.id.v_header_bg);
        appBarLayout = rootView.findViewById(R.id.app_bar);
        // Removing the state list animator stops AppBarLayout from animating its own elevation, so
        // the fixed 0.1 elevation set next stays in place.
        appBarLayout.setStateListAnimator(null);
        appBarLayout.setElevation(0.1f);
        markStar = rootView.findViewById(R.id.star_score_shop);
        emptyView = getLayoutInflater().inflate(R.layout.item_empty_layout, null);
        categoryRecycler = rootView.findViewById(R.id.recycler_shop_product);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives shopNo here, which is why initViews reads the argument before
        // calling bindViews.
        categoryAdapter = new SortLIstAdapter(R.layout.item_shop_product_category, getActivity(), shopNo);
        categoryRecycler.setAdapter(categoryAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset i is 0 when the bar is fully expanded and turns negative as it
                // collapses, so sca grows from 0. With a threshold of 200, i = -100 gives 0.5 and
                // i = -300 gives 1.5.
                float sca = (float) (i * (-1)) / scrollThreshold;
                // Fully expanded: the header background is fully transparent, the title bar uses
                // the transparent gradient, and the search text is white.
                if (i == 0) { //状态一：不折叠
                    //标题，搜索，更多 透明设置
                    headerBackground.setBackgroundColor(Color.argb(0, 244, 244, 244));
                    titleBar.setBackgroundResource(R.drawable.bg_transparent_to_gradient);
                    searchView.setTextColor(getResources().getColor(R.color.white));

                } else if (sca == 1) {//状态二：
                    //标题，搜索，更多，背景完全设置
                    titleBar.setAlpha(1.0f);
                    titleBar.setBackgroundResource(R.drawable.bg_gradient);
                    searchView.setTextColor(getResources().getColor(R.color.search_text_color));
                    headerBackground.setBackgroundColor(Color.argb(255, 244, 244, 244));
                } else { //状态三：折叠中
                    // From halfway on, the solid gradient and darker search text are used, with
                    // alpha rising with sca. Below halfway the transparent style fades out as 1 -
                    // sca; for example, sca 0.2 gives alpha 0.8.
                    if (sca >= 0.5) {
                        titleBar.setAlpha(sca);
                        titleBar.setBackgroundResource(R.drawable.bg_gradient);
                        searchView.setTextColor(getResources().getColor(R.color.search_text_color));
                    } else {
                        //背景，不能透明，标题，搜索，设置成完全不透明白色
                        titleBar.setBackgroundResource(R.drawable.bg_transparent_to_gradient);
                        searchView.setTextColor(getResources().getColor(R.color.white));
                        titleBar.setAlpha(1.0f - sca);
                    }
                    // Header background alpha follows the scroll and is capped at 255. For
                    // example, sca 0.5 gives (int) 127.5 = 127, and sca 1.5 is clamped to 255.
                    int aa = (int) (Math.min(sca, 1f) * 255);
                    headerBackground.setBackgroundColor(Color.argb(aa, 244, 244, 244));

                }

            }


        });

        // Pairs with the unregister in onDestroy, so renfreshData receives events only while the
        // fragment exists.
        EventBus.getDefault().register(this);

        yearText = rootView.findViewById(R.id.tv_shop_year);
        repurchaseStar = rootView.findViewById(R.id.star_repurchase);
        scoreText = rootView.findViewById(R.id.tv_score_shop);

    }

    /**
     * An empty user id sends the user to login. Missing shop info does nothing, and chatting with
     * one's own shop shows a toast. Otherwise ChatActivity opens with the shop and owner details.
     * The shop_chat case in onClick follows the same steps.
     */
    private void openChat() {
        if ("".equals(UserPrefs.getUserId())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (shopInfo == null) {
                return;
            }
            // The shop owner's numeric user id is turned into a string so it can be compared with
            // the stored user id.
            if (("" + shopInfo.getShopuserid()).equals(UserPrefs.getUserId())) {
                ToastUtils2.show(getActivity(), "不能和自己聊天");
            } else {
                Intent intent2 = new Intent(getActivity(), ChatActivity.class);
                intent2.putExtra("shopid", "" + shopInfo.getShopid());
                intent2.putExtra("toUserId", "" + shopInfo.getShopuserid());
                intent2.putExtra("type", "1");
                intent2.putExtra("name", shopInfo.getNickname());
                intent2.putExtra("head_img", shopInfo.getHead_url());
                intent2.putExtra("shopNo", shopNo);
                intent2.putExtra("shopName", shopInfo.getShopname());
                startActivity(intent2);
            }
        }
    }

    /**
     * Stores the shop number under "args_page", the key initViews reads back.
     */
    public static SortShopFrahment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("args_page", param1);
        SortShopFrahment fragment = new SortShopFrahment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each menu item routes to onClick, which dismisses the popup before acting. The PopupWindow
     * object is created only when morePopup is still null.
     */
    private void showMorePopup(View anchorView) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_quick_menu, null);
        contentView.findViewById(R.id.msg_service).setOnClickListener(this);
        contentView.findViewById(R.id.shop_index).setOnClickListener(this);
        contentView.findViewById(R.id.shop_chat).setOnClickListener(this);
        contentView.findViewById(R.id.shop_share).setOnClickListener(this);
        if (morePopup == null) {
            morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            morePopup.setTouchable(true);
            morePopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                }
            });
            morePopup.setBackgroundDrawable(new BitmapDrawable()); // 设置背景图片，不能在布局中设置，要通过代码来设置
            morePopup.setFocusable(true);
        }
        // Drops the menu below the anchor, shifted 20 pixels up.
        morePopup.showAsDropDown(anchorView, 0, -20);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Shows the loading dialog and asks for the shop info, which arrives in showShopInfo.
        // reloadShopInfo makes the same call without the dialog.
        presenter.loadShopInfo(UserPrefs.getUserId(), shopNo);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shop_home_fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        shopNo = getArguments().getString("args_page");
        presenter = new com.lorvenor.chapifa.presenter.ShopPresenter(this);
        bindViews(view);
        // Categories are fetched as soon as the views exist, separately from the lazily loaded
        // shop info.
        loadCategories();
    }


    @Override
    public void showShopInfo(ShopInfoBean bean) {
        // A null result is ignored, so any earlier shopInfo and header values stay.
        if (bean == null) {
            return;
        }
        shopInfo = bean;
        // The VIP tag shows only when getVIP() returns exactly 1.
        if (bean.getVIP() == 1) {
            vipTag.setVisibility(View.VISIBLE);
        } else {
            vipTag.setVisibility(View.GONE);
        }
        nameText.setText(bean.getShopname());
        ImageLoader2.loadSizedImage(getActivity(), bannerImage, "https://images.example/", bean.getBaner(), ImageLoader2.DEFAULT_SIZE);
        markStar.setMark((float) bean.getScore());
        fansText.setText("粉丝数" + bean.getFans());
        // Bought and sold counts appear only when the stored isBuySale preference is on. Otherwise
        // their whole row is hidden.
        if (UserPrefs.isBuySale()) {
            imageLayout.setVisibility(View.VISIBLE);
            buyCountText.setText("已买" + bean.getBuycount());
            saleCountText.setText("已卖" + bean.getSalecount());
        } else {
            imageLayout.setVisibility(View.GONE);
        }
        // Seeds the follow state from the server, so it is in place before any follow tap is
        // handled.
        isFavorite = bean.isIs_fav_shop();
        if (isFavorite) {
            followText.setText("已关注");
        } else {
            followText.setText("关注");
        }
        //店铺年限
        final int shopYear = bean.getShopyear();
        yearText.setText(shopYear + " 年 ");
        final int repurchase = bean.getRepurchaseRate();
        // A repurchase rate of 0 hides the star view. Any other value is used for both the star
        // count and the mark.
        repurchaseStar.setVisibility(repurchase == 0 ? View.GONE : View.VISIBLE);
        repurchaseStar.setStartNum(repurchase);
        repurchaseStar.setMark(repurchase);
        scoreText.setText("" + bean.getScore());
    }

    @Override
    public void onClick(View view) {
        // One handler serves the fragment's own views, the items of the "more" popup and the
        // unfollow dialog's buttons. All of them register this fragment as their listener.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_search: { //搜索界面
                Intent intent = new Intent(getActivity(), ShopSearchResultActivity.class);
                intent.putExtra("cid", "0");
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("isShowKeyBoard", true);
                // The search view is shared into the search screen under the transition name
                // "share_search".
                AppUtils2.startActivityWithSharedElements(getActivity(), intent, new Pair<View, String>(view, "share_search"));
                break;
            }

            case R.id.iv_more:
                showMorePopup(topIcon);
                break;
            case R.id.ll_stats:
                Intent intent1 = new Intent(getActivity(), StoreImageActivity.class);
                // The shop info is passed as a JSON string, together with shopNo.
                intent1.putExtra("data", JSON.toJSONString(shopInfo));
                intent1.putExtra("shopNo", shopNo);
                getActivity().startActivity(intent1);
                break;
            case R.id.tv_attention: {
                // Checks run in order: logged in, shop info loaded, not the user's own shop (shop
                // id compared with the stored shop id). Only then is the follow dialog or request
                // reached.
                if (UserPrefs.getUserId().equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (shopInfo == null) {
                    return;
                }
                if (shopInfo.getShopid() == UserPrefs.getShopId()) {
                    ToastUtils2.show(getActivity(), "不能关注自己店铺哦");
                    return;
                }
                showFollowDialog();
                break;
            }
            // Each popup item dismisses morePopup first, which exists because these views only
            // come from it.
            case R.id.msg_service:
                morePopup.dismiss();
                if ("".equals(UserPrefs.getUserId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent2 = new Intent(getActivity(), MsgActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.shop_index:
                morePopup.dismiss();
                // Returns to MainActivity with "type" 1 and finishes the host activity.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.shop_chat:
                morePopup.dismiss();
                if ("".equals(UserPrefs.getUserId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (shopInfo == null) {
                        return;
                    }
                    if (("" + shopInfo.getShopuserid()).equals(UserPrefs.getUserId())) {
                        ToastUtils2.show(getActivity(), "不能和自己聊天");
                    } else {
                        Intent intent2 = new Intent(getActivity(), ChatActivity.class);
                        intent2.putExtra("shopid", "" + shopInfo.getShopid());
                        intent2.putExtra("toUserId", "" + shopInfo.getShopuserid());
                        intent2.putExtra("type", "1");
                        intent2.putExtra("name", shopInfo.getNickname());
                        intent2.putExtra("head_img", shopInfo.getHead_url());
                        intent2.putExtra("shopNo", shopNo);
                        intent2.putExtra("shopName", shopInfo.getShopname());
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.shop_share: //分享
                ((ShopHomeActivity) getActivity()).shareShop();
                morePopup.dismiss();
                break;
            // Comes from the unfollow dialog. If shop info is missing it returns before
            // dismissing, so the dialog stays open.
            case R.id.unattention: //取消关注
                if (shopInfo == null) {
                    return;
                }
                unfollowShop();
                commonPopWindow.dismiss();
                break;
            case R.id.cancel:
                commonPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only "refresh_status_attention" events are handled, and all
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // The event's value updates both the label and isFavorite.
        if (event.getType().equals("refresh_status_attention")) {
            isFavorite = event.isaBoolean();
            if (event.isaBoolean()) { //关注
                followText.setText("已关注");
            } else {
                followText.setText("关注");
            }
        }
    }

    @Override
    public void showShopHome(ShopHomeBean bean) {

    }

    @Override
    public void showShopHomeProduct(ShopHomeProductBean bean) {

    }

    @Override
    public void onShopEditResult(BaseResponse<BaseBean> bean) {
        // A code of 0 marks the shop as followed in both isFavorite and shopInfo. The server
        // message is shown as a toast in every case.
        if (bean.getCode() == 0) {//关注成功
            isFavorite = true;
            shopInfo.setIs_fav_shop(true);
            followText.setText("已关注");
        }
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onShopHomeActionResult(BaseResponse<BaseBean> bean) {

    }

    /**
     * Sets the divisor used for sca from the next app bar offset change. For example, 400 makes
     * the title bar reach full opacity at twice the default scroll distance.
     */
    public void setScrollThreshold(int scrollOffsetMaxDistance){
        this.scrollThreshold = scrollOffsetMaxDistance;

    }

    public void reloadShopInfo() {
        presenter.loadShopInfo(UserPrefs.getUserId(), shopNo);
    }

    @Override
    public void onShopFollowResult(BaseResponse<BaseBean> bean) {
        // A code of 0 marks the shop as not followed in both isFavorite and shopInfo. The server
        // message is shown as a toast in every case.
        if (bean.getCode() == 0) { //取消关注
            isFavorite = false;
            shopInfo.setIs_fav_shop(false);
            followText.setText("关注");
        }
        ToastUtils.show(bean.getMsg());
    }

    /**
     * When the shop is followed, a bottom dialog asks for confirmation before unfollowing. When it
     * is not, the follow request is sent straight away with no dialog.
     */
    public void showFollowDialog() {
        if (isFavorite) {
            commonPopWindow = CommonPopWindow.newBuilder()
                    .setView(R.layout.shop_home_dlg_attention_layout)
                    .setAnimationStyle(R.style.AnimUp)
                    .setBackgroundDrawable(new BitmapDrawable())
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackgroundDarkEnable(true)
                    .setBackgroundAlpha(0.7f)
                    .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                        @Override
                        public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                            // Wires the dialog's unattention and cancel buttons to this fragment's
                            // onClick, where both dismiss commonPopWindow.
                            if (layoutResId == R.layout.shop_home_dlg_attention_layout) {
                                view.findViewById(R.id.unattention).setOnClickListener(SortShopFrahment.this);
                                view.findViewById(R.id.cancel).setOnClickListener(SortShopFrahment.this);
                            }
                        }
                    })
                    .build(this.getContext())
                    .showAsBottom(followText);
        } else {
            followShop();
        }
    }
}
