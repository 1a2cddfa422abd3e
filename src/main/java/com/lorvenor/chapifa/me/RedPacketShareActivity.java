/*
 * Shows the user's cash red packet and what they can do with it. RedPacketPresenter loads the
 * packet state, and the presenter callbacks below fill in the amount, countdown, main button text
 * and two tabbed lists (cash records and withdrawal list). RecommendPresenter fills a grid of
 * recommended products. showRedPacketInfo stores currentAmount, totalAmount, payStatus, hbId and
 * shareCode, and onClick reads these same fields to decide whether the main button shares a code
 * or applies for withdrawal. Server code 2 leads to dialogs: an unopened-packet dialog on info
 * load, and a dialog whose button calls AppUtils2.loginWithWechat on a withdrawal apply. A
 * successful login reported to ShareHelper is sent on with saveRedPacketSetting.
 */
package com.lorvenor.chapifa.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.mvp.callback.ShareCallback;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.presenter.RedPacketPresenter;
import com.lorvenor.chapifa.view.RecommendView;
import com.lorvenor.chapifa.view.RedPacketInfoView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.bean.TabEntity;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.adapter.RedPacketRecordAdapter;
import com.lorvenor.chapifa.common.adapter.RedPacketWidthdrawRecordAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.AutoPollRecyclerView;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog;
import com.lorvenor.chapifa.common.view.Redpacketanim.OnRedPacketDialogClickListener;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketEntity;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketViewHolder;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedPacketShareActivity extends BaseActivity implements RedPacketInfoView, View.OnClickListener, RecommendView {

    /**
     * Tab position 0 shows recordRecyclerView and position 1 shows the auto-scrolling withdrawal
     * list, as onTabSelect switches them.
     */
    private String[] mTitles = {"现金记录", "提现名单",};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private RedPacketPresenter presenter;
    private RecommendPresenter shareInfoPresenter;
    private SmartRefreshLayout refreshLayout;
    private CommonTabLayout tabLayout;
    private AutoPollRecyclerView pollRecyclerView;
    private RecyclerView recordRecyclerView;
    private ArrayList<RedPacketInfoBean.HbBean> withdrawList;
    private ArrayList<RedPacketInfoBean.ListBean> recordList;
    private RedPacketWidthdrawRecordAdapter widthdrawAdapter;
    private RedPacketRecordAdapter recordAdapter;
    private QMUIRoundButton mainButton;
    private TextView topTitleView;
    private TextView amountView;
    private CountdownView countdownView;
    private QMUIRoundButton withdrawButton;
    private TextView tipView;
    /**
     * Server value from the packet. onClick treats 1 and 2 as blocking any action, and 0 and 3 as
     * allowing a withdrawal apply. showShareApply sets it to 1 locally after a successful apply.
     */
    private int payStatus;
    /**
     * Compared with totalAmount in onClick: below the total the main button shares the code,
     * otherwise it applies for withdrawal.
     */
    private double currentAmount;
    private double totalAmount;
    /**
     * Sent as a string to loadShareApply when applying for withdrawal.
     */
    private int hbId;
    private QuickMenuPopup buttonHelper;
    private ShareHelper wxLoginHelper;
    /**
     * Packet-opening dialog from the Redpacketanim package; a different class from shareDialog's
     * CustomDialog.
     */
    private CustomDialog redPacketDialog;
    /**
     * Built once in showShareCodeDialog and then reused.
     */
    private com.lorvenor.chapifa.common.view.CustomDialog shareDialog;
    /**
     * Inflated on the first showRedPacket call; its non-null value marks that redPacketViewHolder
     * and redPacketDialog exist.
     */
    private View redPacketView;
    private RedPacketViewHolder redPacketViewHolder;
    private RecyclerView recommendRecyclerView;
    private RecommendAdapter recommendAdapter;
    private View emptyView;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout recommendLayout;
    private NestedScrollView scrollView;
    /**
     * The share code; onClick copies it to the clipboard before opening the share dialog.
     */
    private String shareCode;

    /**
     * Adds no extras, and the activity reads none.
     */
    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, RedPacketShareActivity.class);
        return i;
    }

    @Override
    protected String getTitle2() {
        return "天天领现金 打款秒到帐";
    }

    @Override
    protected int getLayoutRes() {
        return 2131361944;
    }

    /**
     * Receives the packet info. Code 2 opens the packet dialog and stops, so the scroll view stays
     * hidden. Any other non-zero code only shows the server message. Code 0 fills the page.
     */
    @Override
    public void showRedPacketInfo(BaseResponse<RedPacketInfoBean> response) {
        int code = response.getCode();
        if (code == 2) {
            showRedPacketDialog(this);
            return;
        }
        if (code != 0) {
            ToastUtils.show(response.getMsg());
            return;
        }
        RedPacketInfoBean data = response.getData();
        if (data == null) return;
        String top_title = data.getTop_title();
        topTitleView.setText(top_title);
        // The packet dialog is closed once real data arrives, for example after it was opened and
        // the info reloaded.
        if (redPacketDialog != null) redPacketDialog.dismiss();
        // Hidden since initData2, the content is shown only from here, after a code 0 response
        // with data.
        scrollView.setVisibility(View.VISIBLE);
        shareCode = data.getKouling();
        RedPacketInfoBean.HbBean hb = data.getHb();
        // Without an hb object nothing below runs, so the amounts, button text and both lists keep
        // their earlier values.
        if (hb == null) return;
        // A null or unparsable endtime throws, and the catch skips only the countdown; the rest
        // still runs. Example: an endtime one hour ahead starts the countdown at 3,600,000 ms.
        try {
            String endtime = hb.getEndtime();
            long curTime = System.currentTimeMillis();
            long endTime = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endtime);
            countdownView.start(endTime - curTime);
        } catch (Exception e) {
        }
        hbId = hb.getId();
        currentAmount = hb.getCur_amount();
        amountView.setText(SpanFactory.create(this, "" + AppUtils2.formatPrice(currentAmount)).append("元").setFontSize(19).build());
        totalAmount = hb.getAmount();
        // The withdraw button and tip appear only for a positive target. A zero or negative target
        // hides the button and leaves the tip unchanged.
        if (totalAmount > 0) {
            withdrawButton.setVisibility(View.VISIBLE);
            withdrawButton.setText(AppUtils2.formatPrice(totalAmount) + "提现");
            tipView.setText("累积到" + AppUtils2.formatPrice(totalAmount) + "元就能提现到微信零钱");
        } else {
            withdrawButton.setVisibility(View.GONE);
        }
        payStatus = hb.getPay_status();
        String buttonText = "";
        // Button text depends on exact equality of the two amounts. When equal, payStatus picks
        // the withdrawal text, and any payStatus outside 0 to 3 leaves the text empty. When not
        // equal, the button invites sharing.
        if (currentAmount == totalAmount) {
            switch (payStatus) {
                case 0:
                    buttonText = "立即提现";
                    break;
                case 1:
                    buttonText = "提现审核中";
                    break;
                case 2:
                    buttonText = "提现成功";
                    break;
                case 3:
                    buttonText = "立即提现";
                    break;
            }
        } else {
            buttonText = "分享给好友，助力领现金";
        }
        mainButton.setText(buttonText);

        // The casts need the bean to return ArrayList instances.
        recordList = (ArrayList<RedPacketInfoBean.ListBean>) data.getList();
        withdrawList = (ArrayList<RedPacketInfoBean.HbBean>) data.getTx_list();
        if (recordList != null && recordList.size() > 0) {
            recordAdapter.setNewData(recordList);
        } else {
            recordAdapter.setNewData(null);
            recordAdapter.setEmptyView(emptyView);
        }

        if (withdrawList != null && withdrawList.size() > 0) {
            // A new list is handed to the adapter, so withdrawList stays a separate source that
            // the bottom listener appends from.
            widthdrawAdapter.setNewData(new ArrayList<>(withdrawList));
        } else {
            widthdrawAdapter.setNewData(null);
            // A fresh empty view is inflated because a View can have only one parent, and
            // emptyView already belongs to recordAdapter.
            View withdrawEmptyView = getLayoutInflater().inflate(2131362530, null);
            ((TextView) withdrawEmptyView.findViewById(2131232709)).setTextColor(getResources().getColor(R.color.white));
            widthdrawAdapter.setEmptyView(withdrawEmptyView);
        }
    }

    @Override
    public void onRedPacketActionResult(BaseResponse<BaseBean> response) {
        response.getCode();
        ToastUtils.show(response.getMsg());
    }

    /**
     * Set-up order matters. refreshLayout must be assigned before any load finishes, because
     * showLoadingComplete calls it. initTabLayout must run before loadRedPacketInfo, because
     * showRedPacketInfo uses the adapters it creates.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new RedPacketPresenter(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        refreshLayout = findViewById(2131232017);
        // Pull to refresh reloads only the packet info, not the recommendations; the refresh is
        // ended in showLoadingComplete.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadRedPacketInfo(UserPrefs.getUserId());
            }
        });
        scrollView = findViewById(2131231760);

        // Kept hidden until showRedPacketInfo has usable data.
        scrollView.setVisibility(View.GONE);

        findViewById(2131232914).setOnClickListener(this);
        recommendLayout = findViewById(2131231778);
        initTabLayout();
        mainButton = findViewById(2131230895);
        AppUtils2.startPulseAnimation(mainButton, 1000);
        topTitleView = findViewById(2131232923);
        amountView = findViewById(2131232809);
        countdownView = findViewById(2131230969);
        withdrawButton = findViewById(2131230881);
        tipView = findViewById(2131232983);

        // Same view as mainButton; onClick handles its id.
        findViewById(2131230895).setOnClickListener(this);
        // The loading dialog shown here and before the later presenter calls is presumably closed
        // through showLoadingComplete in the base class.
        loadingDialog.show();
        presenter.loadRedPacketInfo(UserPrefs.getUserId());

        recommendRecyclerView = findViewById(2131232170);
        // Stays hidden until getOrderRecommendProducts receives a non-empty list.
        recommendRecyclerView.setVisibility(View.GONE);
        recommendRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recommendRecyclerView.setLayoutManager(manager);
        recommendAdapter = new RecommendAdapter(this);
        recommendAdapter.setLoadMoreView(new CustomLoadMoreView());
        recommendRecyclerView.setAdapter(recommendAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(RedPacketShareActivity.this, 6), recommendAdapter.getHeaderLayoutCount(), true, 1);
        recommendRecyclerView.addItemDecoration(spaceItemDecoration);
        shareInfoPresenter = new RecommendPresenter(this);
        shareInfoPresenter.loadRecommend(UserPrefs.getUserId());

        // Popup anchored to mainButton, opened from the secondary title-bar image in
        // onSecondaryImageClick.
        buttonHelper = new QuickMenuPopup(this, mainButton, 1);
        wxLoginHelper = new ShareHelper(this);
        // Only onSuccessLogin acts: it passes the login message with the user id to
        // saveRedPacketSetting. The other callbacks only log or do nothing.
        wxLoginHelper.setShareModel(new ShareCallback() {
            @Override
            public void onCancelLogin(String message) {
                LogUtils.logLongMessage("微信登录", "onCancelDenglu:" + message);
            }

            @Override
            public void onFail(String message) {
                LogUtils.logLongMessage("message", "onFail:" + message);
            }

            @Override
            public void onSuccessLogin(String message) {
                LogUtils.logLongMessage("微信登录", "onSuccessDenglu");
                loadingDialog.show();
                presenter.saveRedPacketSetting(message, UserPrefs.getUserId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Creates the tab bar, both list views and their adapters. The withdrawal list scrolls by
     * itself and is started and stopped as its tab is shown and hidden.
     */
    private void initTabLayout() {
        tabLayout = findViewById(2131232298);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    pollRecyclerView.setVisibility(View.VISIBLE);
                    recordRecyclerView.setVisibility(View.GONE);

                    // Both calls reset the auto-scroll list to its top each time the tab is
                    // opened.
                    pollRecyclerView.scrollTo(0, 0);
                    pollRecyclerView.scrollToPosition(0);

                    // Auto scrolling starts only when there are withdrawal entries.
                    if (withdrawList != null && withdrawList.size() > 0 && pollRecyclerView != null) {
                        pollRecyclerView.start();
                    }
                    // A one-shot layout listener that removes itself on its first call. It sizes
                    // the list to show at most four rows plus 50dp. Example: rows 40px tall and 6
                    // entries give 4 × 40px + 50dp.
                    pollRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            pollRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (withdrawList == null || withdrawList.size() == 0) return;
                            int count = withdrawList.size();
                            // show at most four rows
                            int maxTextSize = count > 4 ? 4 : count;
                            // Needs at least one laid-out child. The check above returns early
                            // when the list is null or empty.
                            View childAt = pollRecyclerView.getChildAt(0);
                            int textHeight = childAt.getMeasuredHeight();
                            ViewGroup.LayoutParams layoutParams = pollRecyclerView.getLayoutParams();
                            layoutParams.height = textHeight * maxTextSize + QMUIDisplayHelper.dp2px(RedPacketShareActivity.this, 50);
                            pollRecyclerView.setLayoutParams(layoutParams);
                        }
                    });
                } else {
                    recordRecyclerView.setVisibility(View.VISIBLE);
                    pollRecyclerView.setVisibility(View.GONE);
                    // Leaving the withdrawal tab stops its auto scrolling.
                    if (pollRecyclerView != null) pollRecyclerView.stop();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {
            }
        });
        tabLayout.setCurrentTab(0);


        // Empty view used by recordAdapter in showRedPacketInfo when there are no cash records.
        emptyView = getLayoutInflater().inflate(2131362530, null);
        TextView emptyTextView = emptyView.findViewById(2131232709);
        emptyTextView.setTextColor(getResources().getColor(R.color.white));
        recordRecyclerView = findViewById(2131232190);
        recordRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off for both lists so the outer NestedScrollView does the scrolling.
        recordRecyclerView.setNestedScrollingEnabled(false);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RedPacketRecordAdapter(this);
        // Header row added to the cash record list, with padding of 10dp left, 16dp top, 16dp
        // right and 10dp bottom.
        TextView textView = new TextView(this);
        textView.setText("帮好友助力也可以领到现金哦");
        textView.setTextColor(getResources().getColor(2131034333));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 10));
        recordAdapter.addHeaderView(textView);
        recordRecyclerView.setAdapter(recordAdapter);

        pollRecyclerView = findViewById(2131232185);
        pollRecyclerView.setHasFixedSize(true);
        pollRecyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        pollRecyclerView.setLayoutManager(linearLayoutManager);
        widthdrawAdapter = new RedPacketWidthdrawRecordAdapter(this);
        pollRecyclerView.setAdapter(widthdrawAdapter);
        // append the list again when the auto scroll reaches the bottom
        pollRecyclerView.setOnBottomListener(new AutoPollRecyclerView.OnBottomlistener() {

            @Override
            public void scrollToBottom(int state) {
                // Appends the whole source list again on each bottom hit, so the auto scroll keeps
                // going over repeated entries.
                widthdrawAdapter.addData(withdrawList);
            }
        });
    }


    /**
     * Opens the QuickMenuPopup created in initData2; the null check covers taps before it exists.
     */
    @Override
    protected void onSecondaryImageClick(View view) {
        if (buttonHelper != null) {
            buttonHelper.show();
        }
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166407;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166358;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * Left empty, so this callback has no effect here.
     */
    @Override
    public void showRedPackZuLi(BaseResponse<RedPackZuLiBean> response) {

    }

    /**
     * Builds a new contact dialog on each call. Its width is the screen width minus 40dp,
     * converted back to dp for the builder. Example: a 1080px screen at density 3 gives 1080 − 120
     * = 960px, or 320dp.
     */
    private void showContactServiceDialog() {
        int screenWidth = QMUIDisplayHelper.getScreenWidth(this);
        int dialogWidth = screenWidth - QMUIDisplayHelper.dp2px(this, 40);
        com.lorvenor.chapifa.common.view.CustomDialog.Builder builder = new com.lorvenor.chapifa.common.view.CustomDialog.Builder(this)
                .view(2131362085)
                .heightpx(FrameLayout.LayoutParams.WRAP_CONTENT)
                .widthdp(QMUIDisplayHelper.px2dp(this, dialogWidth))
                .cancelTouchout(false);
        final Dialog dialog_wx = new com.lorvenor.chapifa.common.view.CustomDialog(builder, 2131689661);
        dialog_wx.show();
        View viewById = dialog_wx.findViewById(2131231323);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_wx.dismiss();
            }
        });
        QMUIRoundButton qmuiRoundButton = dialog_wx.findViewById(2131232924);
        qmuiRoundButton.setChangeAlphaWhenPress(true);
        qmuiRoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toUserID = UserPrefs.getCustomerUserId();
                String toNickName = UserPrefs.getCustomerName();
                String headImg = UserPrefs.getCustomerPic();
                // With no stored customer-service id, the tap does nothing and the dialog stays
                // open.
                if (TextUtils.isEmpty(toUserID)) {
                    return;
                }
                // Opens ChatActivity as a service chat with the stored customer-service id, name
                // and picture. The shop fields are "0" or empty.
                Intent intent = new Intent(RedPacketShareActivity.this, ChatActivity.class);
                intent.putExtra("shopid", "0");
                intent.putExtra("toUserId", toUserID);
                intent.putExtra("type", "1");
                intent.putExtra("name", toNickName);
                intent.putExtra("head_img", headImg);
                intent.putExtra("shopNo", "");
                intent.putExtra("shopName", "");
                intent.putExtra("isService", true);
                intent.putExtra("serviceType", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Shown when a withdrawal apply returns code 2. Its button starts WeChat login through
     * AppUtils2 and closes the dialog; the login result arrives in the ShareCallback set in
     * initData2.
     */
    private void showConfirmDialog() {
        com.lorvenor.chapifa.common.view.CustomDialog.Builder builder = new com.lorvenor.chapifa.common.view.CustomDialog.Builder(this)
                .view(2131362070)
                .heightpx(FrameLayout.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(true);
        final Dialog dialog_wx = new com.lorvenor.chapifa.common.view.CustomDialog(builder, 2131689661);
        dialog_wx.show();
        QMUIRoundButton qmuiRoundButton = dialog_wx.findViewById(2131230864);
        qmuiRoundButton.setChangeAlphaWhenPress(true);
        qmuiRoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.loginWithWechat();
                dialog_wx.dismiss();
            }
        });
    }

    /**
     * Later calls only show the cached dialog again. The first call builds it and routes its
     * WeChat and close views to this activity's onClick.
     */
    private void showShareCodeDialog() {
        if (shareDialog != null) {
            shareDialog.show();
            return;
        }
        com.lorvenor.chapifa.common.view.CustomDialog.Builder builder = new com.lorvenor.chapifa.common.view.CustomDialog.Builder(this)
                .view(2131362078)
                .heightpx(FrameLayout.LayoutParams.WRAP_CONTENT)
                .widthdp(300)
                .cancelTouchout(true);
        shareDialog = new com.lorvenor.chapifa.common.view.CustomDialog(builder, 2131689661);
        shareDialog.show();
        LinearLayout wxButton = shareDialog.findViewById(2131231655);
        AppUtils2.startPulseAnimation(wxButton, 1000);
        wxButton.setOnClickListener(this);
        TextView detailView = shareDialog.findViewById(2131232983);
        // The span color is applied to the appended "领现金" part of the text.
        CharSequence spannableString = SpanFactory.create(this, "分享口令已复制\n去微信粘贴给好友").append("领现金").setForegroundColor(getResources().getColor(2131034113)).build();
        detailView.setText(spannableString);
        shareDialog.findViewById(2131231323).setOnClickListener(this);
    }


    /**
     * Result of a withdrawal apply. Code 0 marks it as under review locally, so further
     * main-button taps do nothing until a reload changes payStatus. Code 2 asks the user to log in
     * with WeChat.
     */
    @Override
    public void showShareApply(BaseResponse<ShareApplyBean> response) {
        int code = response.getCode();
        if (code == 0) {
            payStatus = 1;
            mainButton.setText("提现审核中");
        } else if (code == 2) {
            showConfirmDialog();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void showHbInfo(BaseResponse<HbInfoBean> response) {

    }

    /**
     * Reloads the packet info after a successful action, which also refreshes the button, amounts
     * and lists.
     */
    @Override
    public void onRedPackActionDone(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            presenter.loadRedPacketInfo(UserPrefs.getUserId());
        }
    }

    /**
     * The recommendation section and its grid are shown only for a non-empty list. loadMoreEnd
     * follows because the whole list arrives in one response.
     */
    @Override
    public void getOrderRecommendProducts(RecommendBean data) {
        if (data == null) return;
        List<RecommendBean.ListBean> list = data.getList();
        if (list != null && list.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendRecyclerView.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(list);
            // no more data
            recommendAdapter.loadMoreEnd();
        } else {
            recommendRecyclerView.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the packet entity from the app name, the user's avatar URL and fixed greeting texts.
     */
    public void showRedPacketDialog(Context context) {
        RedPacketEntity entity = new RedPacketEntity(AppUtils.getAppName(context), UserPrefs.getUserHeadUrl(), "恭喜发财，大吉大利", "给您送了一个红包");
        showRedPacket(entity, context);
    }


    /**
     * The dialog, view and holder are created once and reused; the click listener is set again on
     * each call. The dialog cannot be cancelled, so only close or open acts. Close also leaves the
     * activity through onBackPressed. Open calls deleteRedPacket with the loading dialog shown.
     */
    public void showRedPacket(RedPacketEntity data, Context context) {
        if (redPacketView == null) {
            redPacketView = View.inflate(context, 2131362091, null);
            redPacketViewHolder = new RedPacketViewHolder(context, redPacketView);
            redPacketDialog = new CustomDialog(context, redPacketView, 2131689978);
            redPacketDialog.setCancelable(false);
        }
        redPacketViewHolder.setData(data);
        redPacketViewHolder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {

            @Override
            public void onCloseClick() {
                redPacketDialog.dismiss();
                onBackPressed();
            }

            @Override
            public void onOpenClick() {
                loadingDialog.show();
                presenter.deleteRedPacket(UserPrefs.getUserId());
            }

        });
        redPacketDialog.show();
    }

    /**
     * Replaces the clipboard content with an empty string, so a share code copied in onClick is
     * overwritten when the user backs out.
     */
    @Override
    public void onBackPressed() {
        ClipboardUtils.copyToClipboard(this, "");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Handles the main button plus views from the share dialog and the page registered in
        // initData2 and showShareCodeDialog.
        switch (v.getId()) {
            case 2131230895:
                // Below the target: share, unless payStatus is 1 or 2. At or above the target:
                // apply for withdrawal, only when payStatus is 0 or 3.
                if ((currentAmount < totalAmount)) {
                    if (payStatus == 1 || payStatus == 2) {
                        return;
                    }
                    //尝试复制口令
                    ClipboardUtils.copyToClipboard(this, TextUtils.isEmpty(shareCode) ? "" : shareCode);
                    //口令弹框
                    showShareCodeDialog();
                } else {
                    if (payStatus == 0 || payStatus == 3) {
                        loadingDialog.show();
                        presenter.loadShareApply(UserPrefs.getUserId(), hbId + "");
                    }

                }
                break;
            // Close view of the share dialog. The contact dialog uses the same id but sets its own
            // listener.
            case 2131231323:
                if (shareDialog != null) shareDialog.dismiss();
                break;
            case 2131232914:
                showContactServiceDialog();
                break;
            case 2131231655:
                // Launches the app with package name com.tencent.mm, which is WeChat, so the
                // copied code can be pasted there, then closes the share dialog.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                if (shareDialog != null) shareDialog.dismiss();
                break;
        }
    }

    /**
     * Unsubscribes both presenters and releases the ShareHelper; wxLoginHelper is always assigned
     * in initData2.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (shareInfoPresenter != null) {
            shareInfoPresenter.unsubscribe();
        }
        wxLoginHelper.release();
    }

    /**
     * Ends the pull-to-refresh state whenever a load completes, whether or not it was started by
     * pulling.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
