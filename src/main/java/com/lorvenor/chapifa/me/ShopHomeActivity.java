/*
 * Shows one shop, identified by the "shopNo" intent extra, as four stacked fragments (recommend,
 * home, article and sort) switched by a bottom tab bar. initFragments adds them under fixed tags
 * on first creation, or picks up the ones the fragment manager restored. It then shows recommend,
 * or home when the shop type is 1. Each tab handler recolours the bar, hides the other three
 * fragments, shows its own and asks it to reload. The public setShopInfo, loadAvatar,
 * setSortPosition and shareShop methods let other code hand in shop details, which the chat button
 * and sharing then read.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.floatwindow.FloatWindow;
import com.lorvenor.chapifa.common.view.floatwindow.IFloatWindow;
import com.lorvenor.chapifa.me.shopfragment.HomeShopFragment;
import com.lorvenor.chapifa.me.shopfragment.ShopHomeRecommendFragment;
import com.lorvenor.chapifa.me.shopfragment.SortShopFrahment;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.mvp.callback.ShareCallback;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.rtmp.TXLivePlayer;

public class ShopHomeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout tabHomeLayout;
    private LinearLayout tabSortLayout;
    private ImageView tabHomeIcon;
    private ImageView tabRecommendIcon;
    private TextView tabHomeText;
    private TextView tabSortText;
    private HomeShopFragment homeShopFragment;
    private ImageView tabArticleIcon;
    private TextView tabArticleText;
    private QMUIRadiusImageView avatarImage;

    /**
     * Set to 2 by the home tab and to 1 by the sort tab. The recommend and article tabs leave it
     * unchanged.
     */
    private int currentTab = 2;
    private ArticleFragment articleFragment;
    private String shopNo = "";
    /**
     * The owner's user id. It stays empty until setShopInfo runs, and while it is empty the
     * message button does nothing for a logged-in user.
     */
    private String shopUserId = "";
    private String shopOwnerName = "";
    private String shopHeadImg = "";
    private String shopName = "";
    private String shopId = "";
    /**
     * Read from the "isliving" extra. It is passed to the recommend and home fragments and checked
     * in onResume.
     */
    private boolean isLiving;
    private SortShopFrahment sortFragment;
    private ShopHomeRecommendFragment recommendFragment;
    /**
     * Read from the "shoptype" extra. A value of 1 opens on the home tab instead of recommend, and
     * any other value keeps recommend.
     */
    private int shopType;
    private LinearLayout shareLayout;
    private ShareHelper shareHelper;

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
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
    protected int getLayoutRes() {
        return R.layout.activity_shop_home;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {

        shopNo = getIntent().getStringExtra("shopNo");
        isLiving = getIntent().getBooleanExtra("isliving", false);
        // Returning here skips all view, share and fragment setup, so those fields stay null.
        // Every tab handler and public setter depends on this check having passed.
        if (TextUtils.isEmpty(shopNo)) {
            ToastUtils.show("获取数据失败！");
            return;
        }
        shopType = getIntent().getIntExtra("shoptype", 0);
        tabHomeLayout = findViewById(R.id.tab_home_layout);
        tabSortLayout = findViewById(R.id.tab_sort_layout);
        findViewById(R.id.message_).setOnClickListener(this);
        tabHomeLayout.setOnClickListener(this);
        tabSortLayout.setOnClickListener(this);
        tabHomeIcon = findViewById(R.id.tab_home_icon);
        tabRecommendIcon = findViewById(R.id.tab_recommend_icon);
        tabHomeText = findViewById(R.id.tab_home_txt);
        tabSortText = findViewById(R.id.tab_sort_txt);
        tabArticleIcon = findViewById(R.id.article_icon);
        tabArticleText = findViewById(R.id.article_txt);
        findViewById(R.id.tab_article_layout).setOnClickListener(this);
        findViewById(R.id.tab_recommend_layout).setOnClickListener(this);
        initFragments();
    }

    /**
     * Builds the share helper and the four fragments, then shows the starting tab in one
     * transaction.
     */
    private void initFragments() {
        shareLayout = findViewById(R.id.share_root);
        shareHelper = new ShareHelper(this);
        // The share callbacks only show toasts. Start and result events are ignored.
        shareHelper.setShareModel(new ShareCallback() {
            @Override
            public void onSuccess() {
                ToastUtils2.show(getApplicationContext(), "分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtils2.show(getApplicationContext(), "分享取消");
            }

            @Override
            public void onError(String s) {
                ToastUtils2.show(getApplicationContext(), "分享失败");
            }

            @Override
            public void onShareStart(String s) {

            }

            @Override
            public void onShareResult(String s) {

            }
        });
        // Fresh instances are made on every call. After a restore, the branch below replaces them
        // with the fragments the manager already holds.
        recommendFragment = ShopHomeRecommendFragment.newInstance(shopNo,isLiving);
        homeShopFragment = HomeShopFragment.newInstance(shopNo, isLiving);
        articleFragment = ArticleFragment.newInstance(shopNo);
        sortFragment = SortShopFrahment.newInstance(shopNo);
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        // The "recommend" tag stands in for all four fragments. If it exists, the other three are
        // assumed restored too and are fetched by their tags, so the container never receives a
        // second copy.
        if (getSupportFragmentManager().findFragmentByTag("recommend") == null) {
            f.add(R.id.fragment_container, recommendFragment, "recommend");
            f.add(R.id.fragment_container, homeShopFragment, "home");
            f.add(R.id.fragment_container, articleFragment, "article");
            f.add(R.id.fragment_container, sortFragment, "sort");
        } else {
            recommendFragment = (ShopHomeRecommendFragment) getSupportFragmentManager().findFragmentByTag("recommend");
            homeShopFragment = (HomeShopFragment) getSupportFragmentManager().findFragmentByTag("home");
            articleFragment = (ArticleFragment) getSupportFragmentManager().findFragmentByTag("article");
            sortFragment = (SortShopFrahment) getSupportFragmentManager().findFragmentByTag("sort");
        }
        // Recommend is the default visible tab. When shopType is 1, selectHomeTab switches to home
        // afterwards in a second transaction.
        f.hide(homeShopFragment);
        f.hide(articleFragment);
        f.hide(sortFragment);
        f.show(recommendFragment);
        f.commit();
        // Looked up after the commit but before selectHomeTab, which needs it to recolour the
        // border.
        avatarImage = findViewById(R.id.avatar_image);
        if (shopType == 1) {
            selectHomeTab();
        }
    }

    /**
     * Stores the owner details that the message button puts into its chat intent. shopId is also
     * read by shareShop.
     */
    public void setShopInfo(String user_id, String owner_name, String head_img, String shopName, String shopId) {
        this.shopUserId = user_id;
        this.shopOwnerName = owner_name;
        this.shopHeadImg = head_img;
        this.shopName = shopName;
        this.shopId = shopId;
    }

    public void loadAvatar(String url) {
        // Converts the path with UrlUtils.toOssUrl and passes the default head drawable's resource
        // id to the loader along with the target view.
        ImageLoader3.loadImageWithResId(this, UrlUtils.toOssUrl(url), avatarImage, R.drawable.default_head_50x50);
    }

    public void setSortPosition(int position) {
        // Forwards the position to the sort fragment's scroll threshold. This needs initFragments
        // to have run, or sortFragment is null.
        sortFragment.setScrollThreshold(position);
    }

    public void shareShop() {
        // Does nothing until setShopInfo supplies a non-empty shopId. It then passes "2" and the
        // id as a string to the share popup anchored on shareLayout.
        if (shopId != null && !"".equals(shopId)) {
            shareHelper.showSharePopup(shareLayout, "2", shopId + "");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_:
                String userId = UserPrefs.getUserId();
                // An empty user id means no one is logged in, so the user is sent to LoginActivity
                // instead of chat.
                if ("".equals(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Chat needs the owner id from setShopInfo. If that id equals the current
                    // user, the user is trying to message their own shop, and only a toast is
                    // shown.
                    if (shopUserId != null && !shopUserId.equals("")) {
                        if (shopUserId.equals(UserPrefs.getUserId())) {
                            ToastUtils2.show(this, "不能和自己聊天");
                        } else {
                            Intent intent = new Intent(this, ChatActivity.class);
                            intent.putExtra("shopid", shopId);
                            intent.putExtra("toUserId", shopUserId);
                            intent.putExtra("type", "1");
                            intent.putExtra("name", shopOwnerName);
                            intent.putExtra("head_img", shopHeadImg);
                            intent.putExtra("shopNo", shopNo);
                            intent.putExtra("shopName", shopName);
                            startActivity(intent);
                        }
                    }
                }
                break;

            case R.id.tab_home_layout:
                selectHomeTab();
                break;
            case R.id.tab_sort_layout:
                // Every tab follows the same pattern: mark this tab, grey the others, hide three
                // fragments, show one, commit, then refresh the shown fragment.
                currentTab = 1;
                avatarImage.setBorderColor(getResources().getColor(R.color.orangeFF58));
                tabHomeIcon.setImageResource(R.drawable.tab_home_icon_normal);
                tabRecommendIcon.setImageResource(R.drawable.tab_recommend_icon_selected);
                tabSortText.setTextColor(getResources().getColor(R.color.gray_33));
                tabHomeText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabArticleText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabArticleIcon.setImageResource(R.drawable.article_icon_normal);
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.hide(recommendFragment);
                t.hide(homeShopFragment);
                t.hide(articleFragment);
                t.show(sortFragment);
                t.commit();
                if (sortFragment != null) {
                    // Called right after commit. commit only schedules the transaction, so the
                    // reload starts before the switch is applied.
                    sortFragment.reloadShopInfo();
                }
                break;
            case R.id.tab_recommend_layout:
                // The recommend tab colours the avatar border gray_33, while the other three tabs
                // colour it orange.
                avatarImage.setBorderColor(getResources().getColor(R.color.gray_33));
                tabHomeIcon.setImageResource(R.drawable.tab_home_icon_normal);
                tabRecommendIcon.setImageResource(R.drawable.tab_recommend_icon_normal);
                tabSortText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabHomeText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabArticleText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabArticleIcon.setImageResource(R.drawable.article_icon_normal);
                FragmentTransaction t2 = getSupportFragmentManager().beginTransaction();
                t2.hide(homeShopFragment);
                t2.hide(articleFragment);
                t2.hide(sortFragment);
                t2.show(recommendFragment);
                t2.commit();
                if (recommendFragment != null) {
                    // Refreshes the shop details shown by the recommend fragment each time its tab
                    // is picked.
                    recommendFragment.refreshShopInfo();
                }
                break;
            case R.id.tab_article_layout:
                avatarImage.setBorderColor(getResources().getColor(R.color.orangeFF58));
                tabHomeIcon.setImageResource(R.drawable.tab_home_icon_normal);
                tabRecommendIcon.setImageResource(R.drawable.tab_recommend_icon_normal);
                tabHomeText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabSortText.setTextColor(getResources().getColor(R.color.gray_7F));
                tabArticleText.setTextColor(getResources().getColor(R.color.gray_33));
                tabArticleIcon.setImageResource(R.drawable.article_icon_selected);
                FragmentTransaction t1 = getSupportFragmentManager().beginTransaction();
                t1.hide(recommendFragment);
                t1.hide(sortFragment);
                t1.hide(homeShopFragment);
                t1.show(articleFragment);
                t1.commit();
                if (articleFragment != null) {
                    // Reloads the article fragment's shop info each time its tab is picked.
                    articleFragment.loadShopInfo();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shareHelper is not created when the intent carries no shop number
        if (shareHelper != null) {
            shareHelper.release();
        }
    }

    /**
     * Called both by the home tab and by initFragments when shopType is 1, so the home layout must
     * already be found before either call.
     */
    private void selectHomeTab() {
        currentTab = 2;
        avatarImage.setBorderColor(getResources().getColor(R.color.orangeFF58));
        tabHomeIcon.setImageResource(R.drawable.tab_home_icon_selected);
        tabRecommendIcon.setImageResource(R.drawable.tab_recommend_icon_normal);
        tabHomeText.setTextColor(getResources().getColor(R.color.gray_33));
        tabSortText.setTextColor(getResources().getColor(R.color.gray_7F));
        tabArticleText.setTextColor(getResources().getColor(R.color.gray_7F));
        tabArticleIcon.setImageResource(R.drawable.article_icon_normal);

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.hide(recommendFragment);
        t.hide(articleFragment);
        t.hide(sortFragment);
        t.show(homeShopFragment);
        t.commit();
        if (homeShopFragment != null) {
            // Reloads the home fragment's goods each time it is shown, including at startup for
            // shop type 1.
            homeShopFragment.reloadGoods();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only pages opened from a live stream hide the floating window and pause the player held
        // in MyApplication.livePlayer. Nothing in this class resumes that player.
        if (isLiving) {
            IFloatWindow floatWindow = FloatWindow.get();
            if (floatWindow != null) {
                floatWindow.hide();
                TXLivePlayer player = MyApplication.livePlayer;
                if (player != null) {
                    player.pause();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same null guard as onDestroy. When setup ran, the helper is reset every time
        // the activity starts.
        if (shareHelper != null) {
            shareHelper.reset();
        }
    }
}
