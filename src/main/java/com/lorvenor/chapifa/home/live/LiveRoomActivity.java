/*
 * Runs the broadcaster side of a live room. It reads the launch extras, joins chat as the pusher
 * role, starts the camera preview and builds a three-page horizontal layout. The countdown button
 * drives CountdownHandler from 5 down to 1 in 800 ms steps, and then startLive pushes the stream.
 * On success, startLive switches the UI to the live state and reports status 1. Leaving while live
 * goes through a confirmation that stops pushing, shows a summary and reports status 2; the
 * report's callback then posts a chat message. Fields such as presenter, chatMessages and the
 * beauty levels are not declared here, so they are inherited from BaseRoomActivity.
 */
package com.lorvenor.chapifa.home.live;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.LiveChatBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.adapter.LiveMsgAdapter;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.BadgeView.DisplayUtil;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.live.view.FinishDetailDialogFragment;
import com.lorvenor.chapifa.home.live.view.ViewPageScrollView;
import com.lorvenor.chapifa.home.live.view.like.TCHeartLayout;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles every click in the room itself through one onClick switch on view id. It also overrides
 * base hooks for layout, data setup, the elapsed clock and presenter callbacks.
 */
public class LiveRoomActivity extends BaseRoomActivity implements View.OnClickListener {

    @Override
    protected int getBackgroundRes() {
        return R.color.bg_room;
    }

    /**
     * JSON array of product id strings. It starts from the "prid" extra and is rewritten from
     * productIds whenever products are added. An empty value blocks the goods list button.
     */
    private String productIdsJson;

    @Override
    protected String getTitle2() {
        return null;
    }


    /**
     * Non-static inner handler, so each message can reach the activity's views and startLive.
     * onDestroy clears its queue so that no pending step runs after teardown.
     */
    @SuppressLint("HandlerLeak")
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast needs an Integer in obj; both senders, onClick and the step below, put one
            // there.
            int countdown = (int) msg.obj;
            countdownText.setText("" + countdown);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(800);
            countdownText.startAnimation(alphaAnimation);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            scaleAnimation.setDuration(800);
            countdownText.startAnimation(scaleAnimation);

            // Trace from a tap: 5 arrives after 10 ms, then 4, 3, 2 and 1 follow at 800 ms
            // intervals. The message carrying 1 takes the else branch in the same call, hiding the
            // text and starting the push about 3.2 s after the tap.
            if (countdown > 1) {
                Message message = obtainMessage();
                message.obj = countdown - 1;
                sendMessageDelayed(message, 800);

            } else {
                countdownText.setVisibility(View.GONE);
                // Cleared here so the countdown button can start a new countdown, for example
                // after a failed push.
                isCountingDown = false;
                startLive();
            }
        }
    }

    private boolean isReady = false;
    private boolean isCountingDown;
    private TextView timeText;
    private View liveIndicatorView;
    private TextView tipText;
    private Button endLiveButton;
    private Button countdownButton;
    private View statusBackgroundView;
    private TextView liveStatusText;
    private TextView countdownText;
    private RelativeLayout popupAnchor;
    private ImageView scrollToBottomButton;

    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity,
     * normally the main thread, which the view updates in handleMessage require.
     */
    private Handler countdownHandler = new CountdownHandler();
    private String pushUrl;
    private List<String> productIds;
    private boolean isLive;


    /**
     * Broadcast status sent to the presenter: 0 until the push succeeds, 1 while live and 2 after
     * the user confirms the exit. onLiveStopResult acts only when it is 2.
     */
    private int liveState = 0;


    /**
     * The extra keys written here are read back one for one in initData2, so a key renamed in one
     * place must be renamed in the other. prid carries the product id JSON, and mSelfRoleType
     * becomes roomMode.
     */
    public static Intent createIntent(Context context, String pushUrl, int roomId, int mSelfRoleType, String prid,
                                      String socketUrl, String PlayerNotice, String liveno, String shortcontent) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("mSelfRoleType", mSelfRoleType);
        intent.putExtra("pushUrl", pushUrl);
        intent.putExtra("roomId", roomId);
        intent.putExtra("prid", prid);
        intent.putExtra("socketUrl", socketUrl);
        intent.putExtra("PlayerNotice", PlayerNotice);
        intent.putExtra("liveno", liveno);
        intent.putExtra("shortcontent", shortcontent);
        return intent;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.base_room_activity;
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        // Both flags apply to the window for the whole activity, so the screen turns on and stays
        // lit during the preview and the broadcast without any wake lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        roomId = getIntent().getIntExtra("roomId", 0);

        String playerNotice = getIntent().getStringExtra("PlayerNotice");
        String liveno = getIntent().getStringExtra("liveno");
        String shortcontent = getIntent().getStringExtra("shortcontent");

        pushUrl = getIntent().getStringExtra("pushUrl");
        roomMode = getIntent().getIntExtra("mSelfRoleType", 0);
        productIdsJson = getIntent().getStringExtra("prid");
        chatServerUrl = getIntent().getStringExtra("socketUrl");

        // The group id and the role passed to connectChat are the same literal, so the chat link
        // is opened as the pushing side before any view is bound.
        chatGroupId = "role_pusher";
        connectChat("role_pusher", chatServerUrl);

        videoView = (TXCloudVideoView) findViewById(R.id.living_video_view);
        // The preview starts before the layout pages are built. isActive is the same flag the flip
        // button toggles before switchCamera.
        startPreview(isActive, videoView);

        ViewPageScrollView scrollView = (ViewPageScrollView) findViewById(R.id.viewScrollView);
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        int width = QMUIDisplayHelper.getScreenWidth(this);
        DisplayUtil.getRealScreenHeight(this);
        View view = null;
        LinearLayout.LayoutParams params = null;
        container.removeAllViews();

        // three horizontal pages; the middle one holds the live controls
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    view = this.getLayoutInflater().inflate(R.layout.layout_live_ui, null);
                    view.setLayoutParams(params);
                    container.addView(view);
                    break;
                case 1:
                    view = this.getLayoutInflater().inflate(R.layout.layout_live_touch_view, null);
                    view.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(view);
                    break;
                case 2:
                    params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.CENTER);
                    container.addView(textView);
                    break;
            }

            // The scroll position is set only after the third page exists, so page 1 is a valid
            // target and the room opens on the middle page.
            if (i == 2) {
                scrollView.setCurrentPage(1);
                scrollView.setAlpha(1f);
            }

        }


        QMUILinearLayout tipLayout = findViewById(R.id.tipLayout);
        tipLayout.setRadius(QMUIDisplayHelper.dp2px(this, 5));
        // The short content tip appears only when the extra is non-empty; a null or empty string
        // hides the whole tip layout.
        if (TextUtils.isEmpty(shortcontent)) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_shortcontent)).setText(shortcontent);
        }


        popupAnchor = findViewById(R.id.popupAnchor);
        timeText = findViewById(R.id.time_text);
        liveIndicatorView = findViewById(R.id.live_indicator);
        statusBackgroundView = findViewById(R.id.status_background);
        liveStatusText = findViewById(R.id.live_status_text);
        // Until the push succeeds this shows the current date and time. After startTimer,
        // onElapsed overwrites it with the elapsed clock, and showFinishDetailDialog copies
        // whichever text is showing.
        timeText.setText(TimeUtils.formatTime("MM月dd日 HH:mm", System.currentTimeMillis()));
        countdownText = findViewById(R.id.countdown_text);
        endLiveButton = (Button) findViewById(R.id.end_live_button);
        endLiveButton.setOnClickListener(this);
        countdownButton = findViewById(R.id.countdown_button);
        countdownButton.setOnClickListener(this);
        findViewById(R.id.flip_button).setOnClickListener(this);
        findViewById(R.id.beauty_button).setOnClickListener(this);
        tipText = findViewById(R.id.tip_text);


        findViewById(R.id.btn_goods_list).setOnClickListener(this);

        scrollToBottomButton = findViewById(R.id.scroll_to_bottom_button);
        recyclerView = findViewById(R.id.message_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        msgAdapter = new LiveMsgAdapter(this);
        recyclerView.setAdapter(msgAdapter);
        chatMessages = new ArrayList<>();
        // The first chat row is always the notice, labelled with the announcement title and sender
        // id "0". A missing notice becomes an empty string, so the row still exists.
        LiveChatBean defaultMessage = buildMessage(0, roomId, TextUtils.isEmpty(playerNotice) ? "" : playerNotice, "公告", "0");
        chatMessages.add(defaultMessage);
        msgAdapter.setNewData(chatMessages);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag by the user sets the flag. Scrolls made in code leave it alone, so
                // new messages don't bring up the jump button.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager && userScrolling) {

                    // 找到当前显示的最后的item的position
                    int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    Logger.logLongMessage("LastVisible", "--:" + lastItemPosition + "-->" + "dy:" + dy + "--isUserDragging:" + userScrolling);
                    // With 20 messages the limit is 15. A last visible position of 12 shows the
                    // jump button; 15 or more hides it and clears the drag flag, so the list
                    // counts as back at the bottom.
                    if (lastItemPosition < msgAdapter.getData().size() - 5) {
                        scrollToBottomButton.setVisibility(View.VISIBLE);
                    } else {
                        scrollToBottomButton.setVisibility(View.GONE);
                        userScrolling = false;
                    }
                }
            }


        });

        scrollToBottomButton.setOnClickListener(this);

        enterMessageLayout = findViewById(R.id.enter_message_layout);
        likeCountView = findViewById(R.id.like_count_text);
        viewerCountView = findViewById(R.id.viewer_count_text);

        heartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);


        TextView liveNoText = findViewById(R.id.liveno_text);
        liveNoText.setText("ID:" + liveno);


        goodsCountView = findViewById(R.id.goods_count_text);
        // productIds stays null when the extra is empty, and onActivityResult creates it on first
        // use. A parse that returns null becomes an empty list, so the count reads 0.
        if (!TextUtils.isEmpty(productIdsJson)) {
            productIds = (List<String>) JsonUtils.parseJsonType(productIdsJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (productIds == null) {
                productIds = new ArrayList<>();
            }
            goodsCountView.setText(productIds.size() + "");
        }

        goodsPopupLayout = findViewById(R.id.goodsLayout);
        QMUIRelativeLayout relativeLayout = findViewById(R.id.rl_goods);
        relativeLayout.setRadius(QMUIDisplayHelper.dp2px(this, 5));
        relativeLayout.setBorderWidth(0);
        goodsImageView = findViewById(R.id.iv_goods);
        goodsNameView = findViewById(R.id.tv_goods_name);
        goodsPriceView = findViewById(R.id.tv_goods_price);

        goodsPopupLayout.setOnClickListener(this);

        findViewById(R.id.tv_eidt).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);

    }

    private void showBeautyPopup() {
        CommonPopWindow.newBuilder()
                .setView(R.layout.layout_beauty_popup).setAnimationStyle(R.style.BottomInOutAnim)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)// 设置宽高
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(R.style.popwindow_anim_style)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        if (layoutResId == R.layout.layout_beauty_popup) {
                            SeekBar seekBarWhiteness = view.findViewById(R.id.whitenessSeekBar);
                            // Each slider starts from the inherited level and sends every change
                            // straight to the beauty manager while it is dragged. The three
                            // listeners differ only in which level they set.
                            seekBarWhiteness.setProgress(whitenessLevel);
                            seekBarWhiteness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    getBeautyManager().setWhitenessLevel(i);
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                            SeekBar seekBarBeauty = view.findViewById(R.id.beautySeekBar);
                            seekBarBeauty.setProgress(beautyLevel);
                            seekBarBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    getBeautyManager().setBeautyLevel(i);
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                            SeekBar seekBarRuddiness = view.findViewById(R.id.ruddinessSeekBar);
                            seekBarRuddiness.setProgress(ruddinessLevel);
                            seekBarRuddiness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    getBeautyManager().setRuddyLevel(i);
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                        }
                    }
                }).build(this)
                .showAsBottom(popupAnchor);
    }

    private void showExitConfirmDialog() {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("当前正在直播，是否退出直播？")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // Order on confirm: stop pushing, show the summary, then set status 2
                        // before reporting it. The report's callback onLiveStopResult checks that
                        // status to post the leave message.
                        stopPusher();
                        showFinishDetailDialog();

                        liveState = 2;
                        presenter.reportLiveStatus(UserPrefs.getUserId(), roomId + "", liveState + "");
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> response) {
        // Posts a message of type 1 with the host's nickname and id, but only after a confirmed
        // exit. Any other stop result does nothing here.
        if (liveState == 2)
            sendMessage(1, roomId, "", UserPrefs.getNickName(), UserPrefs.getUserId());
    }


    private void showTipBriefly() {
        // Returning while the tip is visible keeps a repeated error from posting more hide timers.
        // The tip hides 5 s after the first showing.
        if (tipText.isShown()) return;
        tipText.setVisibility(View.VISIBLE);
        tipText.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipText.setVisibility(View.GONE);
            }
        }, 5000);
    }

    private void startLive() {
        // An empty push URL never reaches startPush and only shows the toast "failed to get live
        // address", so the UI stays in the pre-live state.
        if (!TextUtils.isEmpty(pushUrl)) {
            startPush(pushUrl, 2, new PlayerCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    ToastUtils.show(errorMessage);
                    // Both pairs of codes take the same action: a poor-network toast, then the
                    // pusher stops. Code 1101 only flashes the tip, and every other code shows
                    // just the raw message.
                    if (errorCode == -1313 || errorCode == -1307) {
                        ToastUtils.show("亲，您的手机网络不太顺畅哦~");
                        stopPusher();
                    } else if (errorCode == -1302 || errorCode == -1301) {
                        ToastUtils.show("亲，您的手机网络不太顺畅哦~");
                        stopPusher();
                    } else if (errorCode == 1101) {
                        showTipBriefly();
                    }


                }

                @Override
                public void onSuccess() {
                    // isLive is what makes onBackPressed ask for confirmation instead of closing.
                    // The rest of the block switches the status badge, hides the countdown button,
                    // renames the end button to "end live" and reports status 1.
                    isLive = true;
                    startTimer();
                    statusBackgroundView.setBackgroundResource(R.drawable.background_living_indicator);
                    liveIndicatorView.setVisibility(View.VISIBLE);
                    liveStatusText.setText("直播中");
                    startPulse(liveIndicatorView);
                    countdownButton.setVisibility(View.GONE);
                    endLiveButton.setText("结束直播");
                    tipText.setVisibility(View.GONE);
                    liveState = 1;
                    presenter.reportLiveStatus(UserPrefs.getUserId(), roomId + "", liveState + "");
                }
            });
        } else {
            ToastUtils.show("直播地址获取失败");
        }
    }

    @Override
    public void onLiveCount(BaseResponse<Integer> response) {
        // A code of 0 counts as success, and the returned count is written into goodsCountView.
        // Any other code only shows the server message.
        if (response.getCode() == 0) {
            Integer viewer = response.getData();
            goodsCountView.setText("" + viewer);

        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    protected void showFinishDetailDialog() {
        DialogFragment finishDialog = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        // The summary receives the time text as shown, and the like and online counts formatted as
        // plain decimal strings. Setting it non-cancelable means back or an outside tap can't
        // dismiss it.
        bundle.putString("time", timeText.getText().toString().trim());
        bundle.putString("heartCount", String.format(Locale.CHINA, "%d", likeCount));
        bundle.putString("totalMemberCount", String.format(Locale.CHINA, "%d", onlineCount));
        finishDialog.setArguments(bundle);
        finishDialog.setCancelable(false);
        // The fragment is created fresh on each call, so this check decides whether show runs with
        // an empty tag on the activity's fragment manager.
        if (finishDialog.isAdded()) {
            finishDialog.dismiss();
        } else {
            finishDialog.show(getFragmentManager(), "");
        }
    }

    @Override
    protected void onElapsed(long elapsedTime) {
        super.onElapsed(elapsedTime);
        timeText.setText(TimeUtils.formatClock(elapsedTime));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the product picker started from the edit button. A null intent, such as
        // one from a cancelled picker, is ignored.
        if (requestCode == 100 && data != null) {
            List<ShopProductBean.ListBean> beanList = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");
            if (beanList != null && beanList.size() > 0) {
                if (productIds == null) {
                    productIds = new ArrayList<>();
                }
                // The chosen ids are appended as strings to the current list without removing
                // repeats. The whole list is then serialized again and sent to the presenter with
                // the room id.
                for (int i = 0; i < beanList.size(); i++) {
                    int id = beanList.get(i).getId();
                    productIds.add(id + "");
                }
                productIdsJson = new Gson().toJson(productIds);
                presenter.updateProductIds(UserPrefs.getUserId(), roomId + "", productIdsJson);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Before the push succeeds, back simply closes the activity. Once live, it must go through
        // the confirmation, which stops the stream and reports the end.
        if (!isLive) {
            finish();
        } else {
            showExitConfirmDialog();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.end_live_button:
                // The end button shares the back-press path, so the same live check and
                // confirmation apply.
                onBackPressed();
                break;
            case R.id.countdown_button:
                // The flag keeps repeated taps from queuing parallel countdowns. It is cleared
                // only when the handler reaches its last step.
                if (!isCountingDown) {
                    Message message = countdownHandler.obtainMessage();
                    message.obj = 5;
                    countdownHandler.sendMessageDelayed(message, 10);
                    isCountingDown = true;
                }
                break;
            case R.id.flip_button:
                // The flag is toggled before switchCamera, so it keeps the value startPreview
                // received in step with each switch.
                isActive = !isActive;
                switchCamera();
                break;
            case R.id.beauty_button:
                showBeautyPopup();
                break;
            case R.id.scroll_to_bottom_button:
                // Jumps to the last message and clears the drag flag, so the scroll listener
                // treats the list as at the bottom again.
                recyclerView.scrollToPosition(msgAdapter.getData().size() - 1);
                scrollToBottomButton.setVisibility(View.GONE);
                userScrolling = false;
                break;

            case R.id.goodsLayout:
                // currentGoods is not set in this file. With no product marked, the click does
                // nothing; otherwise it opens the detail screen with that product's integer id.
                LiveGoodsBean goodsBean = currentGoods;
                if (goodsBean == null) return;
                int goodsId = goodsBean.getId();
                Intent intent = new Intent(this, ProductdetailsActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
                break;

            case R.id.btn_goods_list:
                // The goods list opens only when the product JSON is non-empty. That value comes
                // from the launch extra or from a completed pick in onActivityResult.
                if (TextUtils.isEmpty(productIdsJson)) {
                    ToastUtils.show("获取产品失败");
                    return;
                }
                showGoodsList(view, roomId, "标记讲解");
                break;

            case R.id.tv_share:
                setupShare(view, roomId);
                break;

            case R.id.tv_eidt:
                Intent intent1 = new Intent(this, SendTheBabyActivity.class);
                intent1.putExtra("isSingleSelect", false);
                intent1.putExtra("title", "添加宝贝");
                // Passes the current list, which may still be null, as a Serializable.
                // Multi-select is on, and the result comes back to onActivityResult under code
                // 100.
                intent1.putExtra("prid", (Serializable) productIds);
                startActivityForResult(intent1, 100);
                break;

            default:
                break;
        }


    }


    @Override
    protected void onDestroy() {
        // Pending countdown messages are removed before teardown, so no later step calls startLive
        // on a destroyed activity.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // roomMode comes from the mSelfRoleType extra: mode 1 stops the pusher, mode 2 stops the
        // player, and any other value stops neither.
        if (roomMode == 1) {
            stopPusher();
        } else if (roomMode == 2) {
            stopPlayer();
        }
    }
}
