/*
 * Runs a one-to-one chat screen: it loads older history page by page through HistoryMsgPresenter,
 * sends and receives messages over the shared WebSocketClient from WebSocketManager, and adds shop
 * helpers (coupons, product links, order cards, help menus, product lists) from HTTP calls and
 * ChatPresenter2. Every row lives in chatMessages with the newest at index 0, shown by a reversed
 * RecyclerView, so index 0 sits at the bottom; history pages are appended at the end and live
 * messages are inserted at 0. Outgoing text, product-link, coupon and order messages reach the
 * screen only when socketListener reports a successful send, while images and voice are shown
 * first and sent once their upload reaches 100. onCreate creates both presenters before initChat,
 * which reads the intent extras before building views and registers the socket listener that
 * onDestroy removes.
 */
package com.lorvenor.chapifa.message.IM;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.HistoryMsgView;
import com.lorvenor.chapifa.view.ChatHelpView;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.bean.ChatCouponHttpModel;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.bean.HistoryMsgBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.MsgModel;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.common.adapter.ChatAddressAdapter;
import com.lorvenor.chapifa.common.adapter.ChatNeedAdapter;
import com.lorvenor.chapifa.common.adapter.ChatTextAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.keyboard.widget.KPSwitchPanelLinearLayout;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.utils.popup.ConfigurablePopupWindow;
import com.lorvenor.chapifa.module.keyboard.util.KeyboardUtils;
import com.lorvenor.chapifa.module.keyboard.util.PanelSwitchHelper;
import com.lorvenor.chapifa.presenter.ChatPresenter2;
import com.lorvenor.chapifa.presenter.HistoryMsgPresenter;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.LoaddingDialog;
import com.lorvenor.chapifa.common.view.UserOrderPopupWindow;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.common.view.loadmore.ChatUpFetLoadMoreView;
import com.lorvenor.chapifa.common.websocket.WebSocketListener;
import com.lorvenor.chapifa.common.websocket.WebSocketListenerAdapter;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.frame.WebSocketFrame;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.ChatCouPonActivity;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.InformationMaterialActivity;
import com.lorvenor.chapifa.me.NewAddressActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        ChatHelpView, HistoryMsgView {
    /**
     * Long-press menu for one message row; kept in a field because MessageMenuListener and
     * withdrawMessage dismiss it after showMessageMenu has returned.
     */
    ConfigurablePopupWindow popWindow;
    /**
     * Row index, order id and message number captured when an order card's address button
     * (tvOnSit9) is tapped; submitAddressForOrder reads them once the user confirms an address,
     * which happens after the asynchronous address list has loaded.
     */
    private int pendingPosition;
    private String pendingMsgNo;
    private int pendingOrderId;
    /**
     * Backing list of the address popup's adapter; loadAddressList clears and refills this same
     * instance, so the adapter built in showAddressPopup keeps seeing it.
     */
    private List<AddRessListModel.DataBean> addressList = new ArrayList<>();
    private PopupWindow addressPopup;
    private ChatAddressAdapter addressAdapter;
    /**
     * Index into addressList picked in the popup, or -1 for none; loadAddressList resets it to -1
     * on every response, and the confirm button refuses to submit while it is -1.
     */
    private int selectedAddressIndex = -1;
    /**
     * True while the more-options icon is rotated to 45 degrees; each path that closes the panel
     * checks it before calling rotateView(45, 0, ...), so the icon is not animated back when it
     * already sits at 0.
     */
    private boolean moreOptionsShown = false;
    /**
     * Prefix of local recordings: the left voice-play handler treats any message content
     * containing it as a file path and any other content as a key under the fixed image host
     * prefix.
     */
    String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /**
     * Started by requestHumanService; while it runs canRequestService stays false, so the
     * human-service request can be sent at most once every 60 seconds, and onDestroy cancels it.
     */
    private CountDownTimer noReplyTimer;
    private HistoryMsgPresenter chatPresenter;
    /**
     * Remaining whole seconds written on each timer tick.
     */
    private long countdownSeconds;
    private boolean canRequestService = true;
    /**
     * Created in onCreate after initChat, so nothing that runs during initChat may show it;
     * showLoadingComplete, showChatShops and showGuessLikeList dismiss it.
     */
    private LoaddingDialog loadingDialog;

    /**
     * 获取店铺优惠券
     */
    private void requestCoupons() {
        // Posts the user and shop ids to the shop coupon endpoint; failures are ignored. On code 0
        // with at least one coupon, the raw response becomes the content of a local
        // MSG_TYPE_COUPON row at index 0 that is never sent over the socket; an empty or missing
        // list only toasts, and a nonzero code does nothing.
        OkHttpUtils.post().url(ApiUrls.SHOP_COUPON_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", shopId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ProductCoponModel productCoponModel = JSON.parseObject(response, ProductCoponModel.class);
                int code = productCoponModel.getCode();
                if (code == 0) {
                    List<ProductCoponModel.DataBean> data = productCoponModel.getData();
                    if (data == null || data.size() == 0) {
                        ToastUtils2.show(ChatActivity.this, "暂无优惠券");
                        return;
                    }
                    // The peer id goes first and the current user's id second, the same order
                    // sendTextMessage uses.
                    ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(),
                            "", ChatTextModel.MSG_TYPE_COUPON, UserPrefs.getUserName());
                    long time = new Date().getTime();
                    chatBean.setTimeStamp(time + "");
                    chatBean.setMsgNo(createMsgNo());
                    // The whole response string, wrapper and code included, is stored as the row
                    // content rather than just the coupon list.
                    chatBean.setMsgcontent(response);
                    chatMessages.add(0, chatBean);

                    // Notifying the single insert at 0 and scrolling to 0 keeps the newest row,
                    // drawn at the bottom by the reversed layout, in view; the same pair follows
                    // most inserts below.
                    messageAdapter.notifyItemInserted(0);
                    messageList.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * Container of the more-options panel; PanelSwitchHelper.bind pairs it with voiceIcon, and
     * emojiContainer with emojiToggleIcon.
     */
    private LinearLayout panelContainer;
    /**
     * True while the hold-to-record button replaces the text input row; flipped by the
     * voice_switch click.
     */
    private boolean voiceMode;
    /**
     * Mirrors whether the emoji panel is open, so the emoji icon shows the keyboard image instead
     * of the emotion image.
     */
    private boolean emojiPanelShown;
    private LinearLayout voiceInputLayout;
    private AudioRecorderButton audioRecorderButton;
    private ImageView voiceToggleIcon;
    RecyclerView messageList;
    /**
     * All displayed rows, newest at index 0. The adapter is built over this same list, so direct
     * add or clear calls here must be followed by a notify call, while the adapter's addData and
     * remove change the list and notify together.
     */
    List<ChatTextModel.ChatBean> chatMessages = new ArrayList<>();
    EmojiconEditText inputEditText;
    ChatTextAdapter messageAdapter;
    private TextView sendButton;
    private ImageView emojiToggleIcon;
    private ImageView voiceIcon;
    private LinearLayout contactLayout;
    private LinearLayout needLayout;
    private ChatNeedAdapter needAdapter;
    private TextView shopNameView;
    private TextView shopLinkView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Only receives forwarded permission results; picking pictures goes through
     * PictureSelectUtils.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Remote image paths collected from history pages in list order; the picture preview opens on
     * this whole list at the index indexOfMedia finds.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    public static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * 接收人id
     */
    String toUserId = "";
    private FrameLayout emojiContainer;
    private String chatType = "";
    private String toUserName = "";
    private String toHeadImg = "";
    private KPSwitchPanelLinearLayout panelLayout;
    private String shopId = "";
    /**
     * One slot per image upload started by uploadImageAndSend, true while that upload is
     * unfinished; both resend handlers refuse to run while any slot is true. Slots are only set to
     * false, never removed.
     */
    List<Boolean> uploadingFlags = new ArrayList<>();
    /**
     * Next history page to request, starting at 1; showHistoryMsg increments it after every page,
     * even an empty one, and onNewIntent resets it.
     */
    private int pageNo = 1;
    /**
     * Sent to the server as a string; showHistoryMsg also parses it (30) to tell whether the first
     * page came back short.
     */
    private String pageSize = "30";
    private MediaPlayer mediaPlayer;
    /**
     * Row count before the latest history page was appended, used as the start position of
     * notifyItemRangeInserted.
     */
    private int loadedCount;
    private String price = "";
    private String productTitle = "";
    private String productPicUrl = "";
    private String productId = "";
    private String shopNo = "";
    private String shopName = "";
    /**
     * Animation views of received (left) and sent (right) voice rows started since the last
     * completion; stopping or finishing playback resets every icon in both lists, and completion
     * also empties them.
     */
    private List<ImageView> leftVoiceIcons = new ArrayList<>();
    private List<ImageView> rightVoiceIcons = new ArrayList<>();
    List<ChatTextModel.ChatBean> tempMessages = new ArrayList<>();
    /**
     * Makes the product link of a type "2" chat go out only once, after the first history page;
     * onNewIntent resets it for the new chat.
     */
    private boolean hasSentLink = false;
    /**
     * Reference time for time labels: formatTimeIfNeeded compares live messages against it,
     * formatHistoryTime compares older history against it, and both move it whenever they emit a
     * label.
     */
    private long lastTimeStamp = 0;
    /**
     * 5 × 60 × 1000 = 300,000 ms: messages more than five minutes apart get a time label between
     * them.
     */
    private long timeGapThreshold = 5 * 60 * 1000;
    /**
     * Time of the most recent history message processed; formatHistoryTime prints it when the next
     * older message starts a new group.
     */
    private long lastHistoryTimeStamp = 0;
    /**
     * Read in initChat before initViews, because the message adapter takes the density in its
     * constructor.
     */
    private float screenDensity;
    private ChatPresenter2 shopPresenter;
    private LinearLayout shopEntryLayout;
    /**
     * From the isService extra; switches refreshNeedList to the help menu and service actions and
     * shows both worker-service labels.
     */
    private boolean isService = false;
    private int serviceType = 0;
    /**
     * Image content of the local row added by sendWechatContact.
     */
    private String serviceAvatarUrl = "https://img.shop.example/product/2d67900a275347b5b97da867840b4a8c.png";
    private String serviceWechatText = "客服微信号：service0001";
    private ImageView closeNeedIcon1;
    private TextView needTitleView;
    private List<ChatTextModel.ChatNeedBean> needList = new ArrayList<>();
    /**
     * Lets showHistoryMsg post update_msg_count only for the first page this activity receives.
     */
    private boolean firstLoad = true;
    /**
     * Limits the blanket read receipt in onConnected to the first connection of this activity;
     * later reconnects do not repeat it.
     */
    private boolean connectedOnce = false;

    /**
     * Only with true and API 14 or higher, makes the root view take the system window insets as
     * padding, keeping content out from under the translucent status bar that setTranslucentStatus
     * requests.
     */
    @TargetApi(14)
    private void applyFitsSystemWindows(boolean useStatusBarTint) {
        if (useStatusBarTint) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                View contentView = findViewById(R.id.completed_root_view);
                contentView.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * Only with true and API 19 or higher, adds FLAG_TRANSLUCENT_STATUS so the window extends
     * under the status bar; onCreate follows it with setContentView and
     * applyFitsSystemWindows(true).
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        if (on) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Sends the text "人工客服" (human service) over the socket and, after 1 s, adds a local prompt
     * asking the user to describe the problem. A second tap within the next 60 s only toasts that
     * the request is being handled, because canRequestService stays false until the timer's
     * onFinish, and no second timer is started meanwhile.
     */
    private void requestHumanService() {
        if (canRequestService) {
            sendTextMessage("人工客服");
            canRequestService = false;

            // The no-argument Handler binds to the calling thread's looper; this is called from
            // the quick-action click on the UI thread, so the delayed prompt also runs there.
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    sendLocalText("请简述您的问题方便我为您查询");
                }
            }, 1000);

            // 60,000 ms in total with 1,000 ms ticks; a tick with 42,500 ms left stores 42 in
            // countdownSeconds.
            noReplyTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownSeconds = millisUntilFinished / 1000;
                }

                @Override
                public void onFinish() {
                    canRequestService = true;
                }
            }.start();
        } else {
            ToastUtils.show("正在受理中，请耐心等候");
        }
    }

    /**
     * Adds a type 0 text row at index 0 without sending it. The own id is passed first and the
     * peer's id and name after it, the reverse of sendTextMessage's order, and the whole list is
     * refreshed rather than one insert.
     */
    private void sendLocalText(String text) {
        String internalMsgNo = createMsgNo();
        ChatTextModel.ChatBean localMessage = new ChatTextModel.ChatBean(
                UserPrefs.getUserId(), toUserId, text, 0, toUserName);
        localMessage.setTimeStamp("" + new Date().getTime());
        localMessage.setMsgNo(internalMsgNo);
        chatMessages.add(0, localMessage);
        messageAdapter.notifyDataSetChanged();
        messageList.scrollToPosition(0);
    }

    /**
     * 读取启动参数
     */
    private void readIntentExtras() {
        // Each call overwrites all chat parameters from the current intent, which is why
        // onNewIntent calls setIntent first. Absent string extras come back null, not empty, so
        // shopNo and chatType are null-checked later; the price is read from the extra key "prcie"
        // as written.
        toUserId = getIntent().getStringExtra("toUserId");
        chatType = getIntent().getStringExtra("type");
        toUserName = getIntent().getStringExtra("name");
        toHeadImg = getIntent().getStringExtra("head_img");
        shopId = getIntent().getStringExtra("shopid");
        price = getIntent().getStringExtra("prcie");
        productTitle = getIntent().getStringExtra("title");
        productPicUrl = getIntent().getStringExtra("picurl");
        productId = getIntent().getStringExtra("productid");
        shopNo = getIntent().getStringExtra("shopNo");
        shopName = getIntent().getStringExtra("shopName");
        // The boolean and int extras fall back to false and 0 when absent.
        isService = getIntent().getBooleanExtra("isService", false);
        serviceType = getIntent().getIntExtra("serviceType", 0);
    }

    /**
     * Linear search of selectedMedia by path that returns 0 when nothing matches, for example an
     * image sent in this session, which never enters selectedMedia; the preview then opens at the
     * first collected image. A null url would throw on equals.
     */
    private int indexOfMedia(String url) {
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (url.equals(selectedMedia.get(i).getPath())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Inserts a row of the given type from the current user at index 0 without sending it;
     * showChatShops and showGuessLikeList use it to add their product lists as JSON.
     */
    private void addLocalMessage(int type, String content) {
        ChatTextModel.ChatBean localMessage = new ChatTextModel.ChatBean(
                UserPrefs.getUserId(), toUserId, content, type, UserPrefs.getUserName());
        localMessage.setTimeStamp("" + new Date().getTime());
        localMessage.setMsgNo(createMsgNo());
        chatMessages.add(0, localMessage);
        messageAdapter.notifyItemInserted(0);
        messageList.scrollToPosition(0);
    }

    /**
     * For live messages in increasing time: returns a label, and moves lastTimeStamp forward, only
     * when the message is at least 300,000 ms after it. With lastTimeStamp 1,000,000, a message at
     * 1,200,000 gets "" and leaves it unchanged, one at 1,300,000 gets its label and becomes the
     * new reference. Callers pass 0 for a missing timestamp, which yields "" unless the reference
     * is also 0.
     */
    private String formatTimeIfNeeded(long timestamp) {
        if (timestamp - lastTimeStamp >= timeGapThreshold) {
            String timeLabel = DateUtils.formatRelativeTime(timestamp);
            lastTimeStamp = timestamp;
            return timeLabel;
        }
        return "";
    }

    // 历史消息按时间倒序排列，间隔超过阈值时返回上一条消息的时间标签
    private String formatHistoryTime(long timestamp) {
        // Walks a page from newest to oldest. While a message lies within 300,000 ms of
        // lastTimeStamp, the newest time of the current group, nothing is emitted and
        // lastHistoryTimeStamp just follows it. With reference 10,000,000 and messages 9,900,000
        // then 9,500,000, the first returns ""; the second starts a new group, becomes the
        // reference and returns the label for 9,900,000, the oldest message of the finished group,
        // which the caller places just above that group.
        if (lastTimeStamp - timestamp <= timeGapThreshold) {
            lastHistoryTimeStamp = timestamp;
            return "";
        }
        lastTimeStamp = timestamp;
        String timeLabel = DateUtils.formatRelativeTime(lastHistoryTimeStamp);
        lastHistoryTimeStamp = timestamp;
        return timeLabel;
    }

    /**
     * Handler for quick action 4. Returns quietly without a presenter or shop id; otherwise shows
     * the loading dialog and calls loadGuessLikes, whose ChatHelpView callback showGuessLikeList
     * dismisses the dialog and adds a type 998 row.
     */
    private void requestShopNewProducts() {
        if (shopPresenter == null || TextUtils.isEmpty(shopId)) {
            return;
        }

        loadingDialog.show();
        shopPresenter.loadGuessLikes(shopId);
    }

    /**
     * Fetches the user's addresses; the response replaces addressList in place, resets the chosen
     * index to -1 and hands the list back to the adapter. Failures are ignored and leave the old
     * list.
     */
    private void loadAddressList() {
        OkHttpUtils.post().url(ApiUrls.ADDRESS_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        selectedAddressIndex = -1;
                        AddRessListModel model = JSON.parseObject(response, AddRessListModel.class);
                        List<AddRessListModel.DataBean> data = model.getData();
                        addressList.clear();
                        addressList.addAll(data);
                        addressAdapter.setNewData(addressList);
                    }
                });
    }

    /**
     * Ignores rapid double taps; passes the whole selectedMedia list and the start index to
     * PicturePreviewActivity and plays the preview_enter animation.
     */
    private void openPicturePreview(int position) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, PicturePreviewActivity.class);
            intent.putExtra("previewSelectList", (Serializable) selectedMedia);
            intent.putExtra("position", position);
            intent.putExtra("isShowButton", true);
            startActivity(intent);
            overridePendingTransition(R.anim.preview_enter, 0);
        }
    }

    /**
     * Resets only the emoji and more-options flags and their icons; the panels themselves are
     * hidden by the keyboard or PanelSwitchHelper. Called when the keyboard appears and when a
     * touch on the message list ends.
     */
    private void resetInputState() {
        if (emojiPanelShown) {
            emojiToggleIcon.setImageResource(R.drawable.chat_icon_emotion);
            emojiPanelShown = false;
        }
        if (moreOptionsShown) {
            rotateView(45, 0, voiceIcon);
            moreOptionsShown = false;
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "ResourceAsColor"})
    private void initViews() {
        closeNeedIcon1 = findViewById(R.id.iv_delete);
        closeNeedIcon1.setOnClickListener(this);
        needLayout = findViewById(R.id.need_view);
        needTitleView = findViewById(R.id.need_title);

        RecyclerView needListView = findViewById(R.id.need_list_view);
        needListView.setHasFixedSize(true);
        needListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        needAdapter = new ChatNeedAdapter();
        needListView.setAdapter(needAdapter);
        // Dispatches the action ids set in refreshNeedList: 1 coupons, 2 human service, 3 the
        // service contact text, 4 and 5 the two product lists, 6 orders for this shop, 7, 8 and 10
        // orders without a shop id, 9 and 11 to 13 pick an order to send along with the action's
        // title, and 14 opens the stored store-operation URL, doing nothing when none is stored.
        needAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatTextModel.ChatNeedBean item = needAdapter.getData().get(position);
                int needType = item.getNeedType();
                String title = item.getTitle();
                switch (needType) {
                    case 1:
                        requestCoupons();
                        break;
                    case 2:
                        requestHumanService();
                        break;
                    case 3:
                        sendWechatContact();
                        break;
                    case 4:
                        requestShopNewProducts();
                        break;
                    case 5:
                        requestGuessLike();
                        break;
                    case 6:
                        showOrderPopup(shopId);
                        break;
                    case 7:
                    case 8:
                    case 10:
                        showOrderPopup("");
                        break;
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                        showSendOrderPopup(title);
                        break;
                    case 14:
                        String url = UserPrefs.getStoreMoreUrl();
                        if (TextUtils.isEmpty(url)){
                            return;
                        }
                        startActivity(new Intent(ChatActivity.this, AboutUsWebViewActivity.class).putExtra("url",url));
                        return;
                }
            }
        });


        contactLayout = findViewById(R.id.add_friend);
        contactLayout.setOnClickListener(this);
        // The add-friend entry shows only when UserPrefs.isLahei() holds and the user owns a shop
        // (shop id not 0); INVISIBLE keeps its space in the layout.
        if (UserPrefs.isLahei() && UserPrefs.getShopId()!=0) {
            contactLayout.setVisibility(View.VISIBLE);
        } else {
            contactLayout.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.send_coupon).setOnClickListener(this);
        findViewById(R.id.send_product).setOnClickListener(this);
        // Sending coupons and products is offered only to users whose shop id is not 0.
        if (UserPrefs.getShopId()==0){
            findViewById(R.id.send_coupon).setVisibility(View.INVISIBLE);
            findViewById(R.id.send_product).setVisibility(View.INVISIBLE);
        }else {
            findViewById(R.id.send_coupon).setVisibility(View.VISIBLE);
            findViewById(R.id.send_product).setVisibility(View.VISIBLE);
        }


        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.text_gray));
        refreshLayout.setRefreshHeader(header);
        // SmartRefreshLayout's own auto load-more is off; older history comes through the
        // adapter's load-more listener below.
        refreshLayout.setEnableAutoLoadMore(false);

        audioRecorderButton = (AudioRecorderButton) findViewById(R.id.audio_record_button);
        // A finished recording goes to uploadAndSendAudio with its length and path; starting a
        // recording stops a voice message that is playing and resets every animated voice icon.
        audioRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishListener() {
            @Override
            public void onRecordFinish(int recordTime, String mFilePathName) {
                uploadAndSendAudio(recordTime, mFilePathName);
            }

            @Override
            public void onRecordStart() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    for (int i = 0; i < leftVoiceIcons.size(); i++) {
                        leftVoiceIcons.get(i).setImageResource(R.drawable.voice_recv_idle);
                    }
                    for (int i = 0; i < rightVoiceIcons.size(); i++) {
                        rightVoiceIcons.get(i).setImageResource(R.drawable.anim2);
                    }
                }
            }
        });

        voiceInputLayout = findViewById(R.id.voice_input_layout);
        voiceToggleIcon = findViewById(R.id.voice_toggle_icon);
        findViewById(R.id.voice_switch).setOnClickListener(this);

        shopLinkView = findViewById(R.id.shop_link);
        shopLinkView.setOnClickListener(this);
        shopEntryLayout = findViewById(R.id.shop_entry_layout);
        shopEntryLayout.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        shopNameView = findViewById(R.id.chat_shop_name);
        TextView workerServiceView = findViewById(R.id.tv_worker_service);
        // Both worker-service labels appear only in service chats.
        workerServiceView.setVisibility(isService? View.VISIBLE:View.GONE);
        TextView workerServiceView2 = findViewById(R.id.tv_worker_service2);
        workerServiceView2.setVisibility(isService?View.VISIBLE:View.GONE);

        // Without a shop number the header hides the shop name and link, and the shop_link and
        // shop_entry_layout clicks do nothing.
        if (shopNo == null || shopNo.equals("")) {
            shopLinkView.setVisibility(View.GONE);
            shopNameView.setVisibility(View.GONE);
        } else {
            shopNameView.setText(shopName + "");
            shopLinkView.setVisibility(View.VISIBLE);
            shopNameView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.add_picture).setOnClickListener(this);
        findViewById(R.id.add_picture2).setOnClickListener(this);

        voiceIcon = (ImageView) findViewById(R.id.voice_icon);
        TextView chatTitle = (TextView) findViewById(R.id.tv_title);
        chatTitle.setText(toUserName);
        panelContainer = (LinearLayout) findViewById(R.id.panel_container);

        messageList = (RecyclerView) findViewById(R.id.id_chat_lv_msgs);
        emojiToggleIcon = (ImageView) findViewById(R.id.emotion_icon);
        findViewById(R.id.action_menu).setOnClickListener(this);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        // Reverse layout stacked from the end draws row 0, the newest, at the bottom; the
        // load-more row at the end of the data therefore appears at the top, where older history
        // is fetched.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        messageList.setLayoutManager(layoutManager);

        messageAdapter = new ChatTextAdapter(R.layout.item_chat, chatMessages, this, toHeadImg,screenDensity);
        messageAdapter.setLoadMoreView(new ChatUpFetLoadMoreView());
        messageList.setAdapter(messageAdapter);

        // Requests the next history page; showHistoryMsg recomputes loadedCount before using it.
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

                loadedCount = messageAdapter.getData().size();
                chatPresenter.getHistoryMsgs(UserPrefs.getUserId(), toUserId, pageNo + "", pageSize);
            }
        }, messageList);

        inputEditText = (EmojiconEditText) findViewById(R.id.input_text);
        // strtype 1 pre-fills the input from a string resource and swaps in the send button by
        // hand, because the text watcher that normally does the swap is attached further down.
        int strtype = getIntent().getIntExtra("strtype", 0);
        emojiContainer = (FrameLayout) findViewById(R.id.chat_interface_container);
        sendButton = (TextView) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        if (strtype == 1) {
            inputEditText.setText(getResources().getString(R.string.chat_gz_84));
            voiceIcon.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
        // onHelpItemClick adds a local help-content row for the tapped category, its entries
        // serialised with Gson and titled "--- title ---", or "" when the category has no title.
        // onHelpListItemClick adds the entry's short answer as a local text row, or, when it has
        // none, opens its URL in the web view; an entry with neither does nothing.
        messageAdapter.setHelpListener(new ChatTextAdapter.HelpClickListener() {
            @Override
            public void onHelpItemClick(List<ChatHelpBean> chatHelpBeans, int pos) {
                ChatHelpBean chatHelpBean = chatHelpBeans.get(pos);
                String colTitle = chatHelpBean.getColTitle();
                List<ChatHelpBean.ListBean> list = chatHelpBean.getList();
                ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(
                        UserPrefs.getUserId(), toUserId, new Gson().toJson(list), ChatTextModel.MSG_TYPE_HELP_CONTENT,
                        UserPrefs.getUserName());
                long time = new Date().getTime();
                chatBean.setTimeStamp(time + "");
                chatBean.setMsgNo(createMsgNo());
                if(!TextUtils.isEmpty(colTitle)){
                    String helpListTitle = "--- "+colTitle+" ---";
                    chatBean.setHelpListTitle(helpListTitle);
                }else {
                    chatBean.setHelpListTitle("");
                }

                chatMessages.add(0, chatBean);

                messageAdapter.notifyItemInserted(0);
                messageList.scrollToPosition(0);
            }

            @Override
            public void onHelpListItemClick(List<ChatHelpBean.ListBean> list, int pos) {
                ChatHelpBean.ListBean listBean = list.get(pos);
                String infoShortContent = listBean.getInfoShortContent();
                if (!TextUtils.isEmpty(infoShortContent)) {
                    ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(
                            UserPrefs.getUserId(), toUserId, infoShortContent, 0,
                            UserPrefs.getUserName());
                    long time = new Date().getTime();
                    chatBean.setTimeStamp(time + "");
                    chatBean.setMsgNo(createMsgNo());

                    chatMessages.add(0, chatBean);

                    messageAdapter.notifyItemInserted(0);
                    messageList.scrollToPosition(0);
                } else {
                    String newUrl = listBean.getNewUrl();
                    if (!TextUtils.isEmpty(newUrl)) {
                        startActivity(new Intent(ChatActivity.this, AboutUsWebViewActivity.class).putExtra("url",newUrl));
                    }
                }
            }
        });
        // Long-pressing an image, text or voice bubble opens the withdraw/delete menu only when
        // the message is at most 120,000 ms old; one sent 90 s ago (90,000 ms) qualifies. A
        // missing timestamp counts as 0, so the age is the whole epoch time and no menu appears.
        // Returning false leaves the event unconsumed.
        messageAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ivReadImg:
                    case R.id.tvMsg:
                    case R.id.rlReadVoice:
                        String timeStamp = chatMessages.get(position).getTimeStamp();
                        long time = TextUtils.isEmpty(timeStamp) ? 0 : Long.parseLong(timeStamp);
                        long l = new Date().getTime() - time;
                        //两分钟内消息可撤回
                        if (l <= 2 * 60 * 1000) {
                            showMessageMenu(view, position);
                        }
                        break;

                }
                return false;
            }
        });
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The bean is read from the adapter before the switch, so the dialog callbacks
                // below still hold it after its row has been removed.
                final ChatTextModel.ChatBean item = messageAdapter.getData().get(position);
                switch (view.getId()) {
                    // 预览图片
                    case R.id.ivReadImg:
                    case R.id.ivReadImg1: {
                        String msgcontent = item.getMsgcontent();
                        // The content goes through UrlUtils.toOssUrl, the same conversion applied
                        // when history paths were collected into selectedMedia, so equal images
                        // compare equal.
                        openPicturePreview(indexOfMedia(UrlUtils.toOssUrl(msgcontent)));
                        break;
                    }
                    case R.id.rlHead:
                    case R.id.rlHead2:
                    case R.id.rlHead3:
                    case R.id.yy_meimg_1:
                    // Own avatars and own address cards open the profile page with the current
                    // user's shop id, shop number and user id; the peer cases below use the chat's
                    // shop data and the peer id.
                    case R.id.img_me_Confirm_Address: {
                        Intent intent = new Intent(ChatActivity.this, InformationMaterialActivity.class);

                        int shopid = UserPrefs.getShopId();
                        String shopNo = UserPrefs.getShopNo();
                        intent.putExtra("shopNo", shopNo);
                        intent.putExtra("shopid", shopid + "");

                        intent.putExtra("UserId", UserPrefs.getUserId());
                        startActivity(intent);
                        break;
                    }
                    case R.id.toimg_1:
                    case R.id.toimg_2:
                    case R.id.rlHead4:
                    case R.id.yy_toimg_1:
                    case R.id.ivProIm3:
                    case R.id.ivProIm4: {
                        Intent intent = new Intent(ChatActivity.this, InformationMaterialActivity.class);
                        intent.putExtra("shopNo", shopNo);
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("UserId", toUserId);
                        startActivity(intent);
                        break;
                    }
                    // The own order card opens GetShopOrderDetailActivity and the peer's card
                    // OrderDetailsActivity, both with the order id from the row's Msg.
                    case R.id.lin_me_Confirm_Address: {
                        Intent orderIntent = new Intent(ChatActivity.this, GetShopOrderDetailActivity.class);
                        orderIntent.putExtra("orderid", item.getMsg().getOrderid());
                        startActivity(orderIntent);
                        break;
                    }
                    case R.id.lin_to_Confirm_Address: {
                        Intent intent1 = new Intent(ChatActivity.this, OrderDetailsActivity.class);
                        intent1.putExtra("orderid", item.getMsg().getOrderid());
                        startActivity(intent1);

                    }
                    break;
                    // A product link row without a prolink does nothing; otherwise the product
                    // page opens with its id and an empty adordersn.
                    case R.id.linke_1:
                    case R.id.linke_2: {
                        ChatTextModel.ChatBean.ProlinkBean prolink = item.getProlink();
                        if (prolink == null) return;
                        Intent intent = new Intent(ChatActivity.this, ProductdetailsActivity.class);
                        intent.putExtra("id", prolink.getPrid());
                        intent.putExtra("adordersn", "");
                        startActivity(intent);
                        break;
                    }
                    // Resending a failed image is refused while any image upload is still running.
                    case R.id.my_img_risk_img:
                        for (int i = 0; i < uploadingFlags.size(); i++) {
                            if (uploadingFlags.get(i)) {
                                ToastUtils2.show(ChatActivity.this, "请等待图片上传完成");
                                return;
                            }
                        }

                        AlertDialog.Builder imageResendBuilder = new AlertDialog.Builder(ChatActivity.this)
                                .setMessage("重新发送？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // On confirm the row moves from its old position to index
                                        // 0 with a new timestamp and the unsent flag cleared, then
                                        // the image is uploaded again under its original message
                                        // number, reusing the stored width and height.
                                        List<ChatTextModel.ChatBean> data = messageAdapter.getData();
                                        String picUrl = item.getMsgcontent();
                                        messageAdapter.remove(position);

                                        item.setSendType(false);
                                        long time = new Date().getTime();
                                        item.setTimeStamp(time + "");
                                        String msgNo = item.getMsgNo();
                                        messageAdapter.addData(0, item);
                                        messageAdapter.notifyDataSetChanged();
                                        uploadImageAndSend(picUrl, chatMessages.size() - 1, item, item.getHeight(), item.getWidth(), msgNo);

                                        dialog.dismiss();
                                    }
                                });

                        Dialog dialog = imageResendBuilder.create();
                        dialog.show();
                        break;
                    // Resend for other failed rows. The row is removed and the same bean sent
                    // again with a new timestamp: when connected, onSendDataSuccess puts it back
                    // at index 0 for types 0, 3, 7 and 10; when disconnected it is re-added at
                    // once marked unsent and a reconnect starts; with no client at all it stays
                    // removed.
                    case R.id.ivReadFail:
                        for (int i = 0; i < uploadingFlags.size(); i++) {
                            if (uploadingFlags.get(i)) {
                                ToastUtils2.show(ChatActivity.this, "请等待图片上传完成");
                                return;
                            }
                        }
                        AlertDialog.Builder messageResendBuilder = new AlertDialog.Builder(ChatActivity.this)
                                .setMessage("重新发送？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        messageAdapter.remove(position);

                                        item.setSendType(false);
                                        long time = new Date().getTime();
                                        item.setTimeStamp(time + "");
                                        ChatTextModel chatTextModel = new ChatTextModel(1, item);
                                        String json = JSON.toJSONString(chatTextModel);
                                        WebSocketClient client = WebSocketManager.getClient();
                                        if (client != null) {
                                            if (!WebSocketManager.getClient().isConnected()) {
                                                item.setSendType(true);
                                                chatMessages.add(0, item);
                                                messageAdapter.notifyDataSetChanged();

                                                messageList.scrollToPosition(0);
                                                reconnectSocket();
                                            } else {
                                                client.send(json);
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                });
                        Dialog dialog1 = messageResendBuilder.create();
                        dialog1.show();
                        break;
                    // 播放语音，左侧
                    case R.id.rlReadVoice: {
                        // Tapping any voice row while one plays only stops playback and resets all
                        // icons; the tapped message does not start. Otherwise the previous player
                        // is released before a new one is created, so at most one player exists.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            for (int i = 0; i < leftVoiceIcons.size(); i++) {
                                leftVoiceIcons.get(i).setImageResource(R.drawable.voice_recv_idle);
                            }

                            for (int i = 0; i < rightVoiceIcons.size(); i++) {
                                rightVoiceIcons.get(i).setImageResource(R.drawable.anim2);
                            }
                            return;
                        }

                        ImageView viewById = (ImageView) adapter.getViewByPosition(messageList, position, R.id.id_recoder_animview);
                        viewById.setImageResource(R.drawable.anim_recv);
                        leftVoiceIcons.add(viewById);
                        final AnimationDrawable drawable1 = (AnimationDrawable) viewById.getDrawable();
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        String msgcontent = item.getMsgcontent();
                        String baseUrl;
                        //本地语音地址
                        if (msgcontent.indexOf(externalStoragePath) != -1) {
                            // Content containing externalStoragePath, as in recordings made in
                            // this session whose displayed bean keeps the local path, is played
                            // from the file; any other content is appended to the fixed image host
                            // prefix.
                            mediaPlayer = MediaPlayer.create(ChatActivity.this, Uri.parse(msgcontent));
                        } else {
                            baseUrl = "https://img.shop.example/" + msgcontent;
                            mediaPlayer = MediaPlayer.create(ChatActivity.this, Uri.parse(baseUrl));
                        }
                        // MediaPlayer.create returns null when the source cannot be prepared; then
                        // only the animation runs, and no completion resets it.
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    viewById.setImageResource(R.drawable.voice_recv_idle);
                                    for (int i = 0; i < leftVoiceIcons.size(); i++) {
                                        leftVoiceIcons.get(i).setImageResource(R.drawable.voice_recv_idle);
                                    }

                                    for (int i = 0; i < rightVoiceIcons.size(); i++) {
                                        rightVoiceIcons.get(i).setImageResource(R.drawable.anim2);
                                    }
                                    leftVoiceIcons.clear();
                                    rightVoiceIcons.clear();
                                }
                            });

                            mediaPlayer.start();
                        }
                        drawable1.start();
                    }
                    break;
                    // 播放语音，右侧
                    case R.id.rlReadVoice1:
                        // Same stop-or-play toggle as the left handler, always using the remote
                        // key.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            for (int i = 0; i < rightVoiceIcons.size(); i++) {
                                rightVoiceIcons.get(i).setImageResource(R.drawable.anim2);
                            }

                            for (int i = 0; i < leftVoiceIcons.size(); i++) {
                                leftVoiceIcons.get(i).setImageResource(R.drawable.voice_recv_idle);
                            }
                            return;
                        }
                        ImageView viewById1 = (ImageView) adapter.getViewByPosition(messageList, position, R.id.tv_sender_audio);
                        viewById1.setImageResource(R.drawable.anim_send);
                        rightVoiceIcons.add(viewById1);
                        final AnimationDrawable drawable = (AnimationDrawable) viewById1.getDrawable();
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        mediaPlayer = MediaPlayer.create(ChatActivity.this, Uri.parse("https://img.shop.example/" + item.getMsgcontent()));
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    viewById1.setImageResource(R.drawable.anim2);
                                    for (int i = 0; i < rightVoiceIcons.size(); i++) {
                                        rightVoiceIcons.get(i).setImageResource(R.drawable.anim2);
                                    }

                                    for (int i = 0; i < leftVoiceIcons.size(); i++) {
                                        leftVoiceIcons.get(i).setImageResource(R.drawable.voice_recv_idle);
                                    }
                                    leftVoiceIcons.clear();
                                    rightVoiceIcons.clear();
                                }
                            });

                            mediaPlayer.start();
                            String msgNo = item.getMsgNo();
                            int readstatus = item.getReadstatus();
                            // When the played message is still unread, it is marked read on the
                            // server and a receipt with its number goes over the socket; the
                            // matching local row becomes type 2 with read status 1 and its unread
                            // marker hidden, and the method returns right after starting the
                            // animation.
                            if(readstatus == 0) {
                                // 未读时更新状态并发送回执
                                markMessageRead(msgNo);
                                sendReadReceipt(msgNo);

                                for (int i = 0; i < chatMessages.size(); i++) {
                                    String msgNo1 = chatMessages.get(i).getMsgNo();
                                    if (!TextUtils.isEmpty(msgNo1)) {
                                        if (msgNo.equals(msgNo1)) {
                                            chatMessages.get(i).setMessagetype(2);
                                            chatMessages.get(i).setReadstatus(1);
                                            View viewById = adapter.getViewByPosition(messageList, position, R.id.ivReadVoice);
                                            viewById.setVisibility(View.GONE);
                                            drawable.start();
                                            return;
                                        }
                                    }
                                }

                            }

                        }
                        drawable.start();
                        break;
                    case R.id.tvShopLink:
                        // Removes the row and passes its bean to deleteMessage, which gives it a
                        // new number and timestamp and sends it as type 3; onSendDataSuccess then
                        // adds it back at index 0.
                        messageAdapter.remove(position);
                        messageAdapter.notifyDataSetChanged();
                        deleteMessage(item);
                        break;
                    //地址
                    case R.id.tvOnSit9:
                        // The popup is built by showAddressPopup during initChat, so it is
                        // normally present; the tapped row's position, order id and number are
                        // kept for submitAddressForOrder while the address list reloads.
                        if (addressPopup != null) {
                            loadAddressList();
                            pendingPosition = position;
                            pendingOrderId = item.getMsg().getOrderid();
                            pendingMsgNo = item.getMsgNo();
                            addressPopup.showAtLocation((View) findViewById(R.id.completed_root_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                }
            }
        });
        // Empty input shows the more-options icon, hides send and turns the rotated icon back;
        // non-empty input swaps them. The early return while send is already visible avoids
        // redoing the swap on every keystroke and also skips the scroll.
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    if (moreOptionsShown) {
                        rotateView(45, 0, voiceIcon);
                        moreOptionsShown = false;
                    }
                    sendButton.setVisibility(View.GONE);
                    voiceIcon.setVisibility(View.VISIBLE);
                } else {
                    if (sendButton.getVisibility() == View.VISIBLE) return;
                    sendButton.setVisibility(View.VISIBLE);
                    voiceIcon.setVisibility(View.GONE);
                }
                messageList.scrollToPosition(0);
            }
        });

        messageList.scrollToPosition(0);
        // Loads the emoji grid into its container; false is passed straight to
        // EmojiconsFragment.newInstance.
        initEmojiFragment(false);
    }

    /**
     * 标记语音消息已读
     */
    private void  markMessageRead(String msgNo2) {
        // Posts the message number with status 1; any response posts update_msg_count on EventBus
        // for other subscribers, and failures are ignored.
        OkHttpUtils.post().url(ApiUrls.UPDATE_READ_STATUS)
                .addParams("no", msgNo2)
                .addParams("status", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EventBus.getDefault().post(new MessageEvent("update_msg_count"));
                    }
                });
    }

    private void addFriend() {
        // Requests friendship with the peer and toasts the server's errmsg whatever the code;
        // failures are ignored.
        OkHttpUtils.post().url(ApiUrls.ADD_FRIEND)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("friendid", toUserId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DataModel dataModel = JSON.parseObject(response, DataModel.class);
                        ToastUtils2.show(ChatActivity.this, dataModel.getErrmsg());
                    }
                });
    }

    private void reconnectSocket() {
        // Disconnects and reconnects the shared client even when it is already connected; without
        // a client nothing happens.
        if (WebSocketManager.getClient() != null) {
            WebSocketManager.getClient().disconnect();
            WebSocketManager.getClient().connect();
        }
    }

    private void sendReadReceipt(String msgNo) {
        // A type 6 receipt with the peer id first. A non-empty number acknowledges that one
        // message; an empty one is the blanket receipt that onMessage on the receiving side
        // answers by marking all its text, image and link rows read. It is sent without a
        // connection check and dropped when there is no client.
        ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), 6, msgNo);
        ChatTextModel chatTextModel = new ChatTextModel(1, chatBean);
        String json = JSON.toJSONString(chatTextModel);

        WebSocketClient client = WebSocketManager.getClient();
        if (client != null) {
            client.send(json);
        }
    }

    private void sendTextMessage(String text) {
        // Builds a type 0 message with a fresh number and the current time. When connected it is
        // only sent, and the row appears when onSendDataSuccess echoes it; when the client exists
        // but is disconnected, the row is added at once marked unsent and a reconnect starts. The
        // input is cleared in both cases, but without any client nothing is added or cleared.
        // Empty text is not checked here; the send button is hidden while the input is empty.
        String msgNo = createMsgNo();
        ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), text, 0, UserPrefs.getUserName());
        long time = new Date().getTime();
        chatBean.setTimeStamp(time + "");
        chatBean.setMsgNo(msgNo);

        ChatTextModel chatTextModel = new ChatTextModel(1, chatBean);
        String json = JSON.toJSONString(chatTextModel);

        LogUtils.logLongMessage("发送的消息", "内容：" + json);

        WebSocketClient client = WebSocketManager.getClient();
        if (client != null) {
            if (!WebSocketManager.getClient().isConnected()) {

                chatBean.setSendType(true);
                chatMessages.add(0, chatBean);
                messageAdapter.notifyDataSetChanged();
                reconnectSocket();
            } else {
                client.send(json);
            }

            if (inputEditText.getText().length() != 0) {
                inputEditText.setText("");
            }

        }
        messageList.scrollToPosition(0);
    }

    private void sendWechatContact() {
        // Adds two local rows and sends nothing: the service contact text, then an image row whose
        // content is serviceAvatarUrl. The scroll is delayed 100 ms so it runs after the full
        // refresh has been laid out.
        sendLocalText(serviceWechatText);

        String msgNo = createMsgNo();
        ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(UserPrefs.getUserId(), toUserId, serviceAvatarUrl,
                1, UserPrefs.getUserName(), 1, false);
        chatBean.setMsgNo(msgNo);
        chatBean.setTimeStamp(new Date().getTime() + "");
        chatMessages.add(0, chatBean);
        messageAdapter.notifyDataSetChanged();

        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                messageList.scrollToPosition(0);
            }
        }, 100);
    }

    private void refreshNeedList() {
        // Rebuilds the quick-action strip. Service chats request the help menu from shopPresenter
        // with the service type; users with shop id 0 get seven order-related actions plus human
        // service, shop owners get human service, the operations guide and the service contact.
        // Other chats with a shop number get the four shop actions and the close icon, and without
        // one the strip is hidden. The ids set here are what the click switch in initViews
        // dispatches on.
        needList.clear();
        if (isService) {
            closeNeedIcon1.setVisibility(View.GONE);
            shopPresenter.loadChatHelp(serviceType + "");

            needLayout.setVisibility(View.VISIBLE);
            needTitleView.setVisibility(View.GONE);
            if (UserPrefs.getShopId() == 0) {
                needList.add(new ChatTextModel.ChatNeedBean(7, "联系卖家"));
                needList.add(new ChatTextModel.ChatNeedBean(8, "物流查询"));
                needList.add(new ChatTextModel.ChatNeedBean(9, "未收到货"));
                needList.add(new ChatTextModel.ChatNeedBean(10, "我要退货"));
                needList.add(new ChatTextModel.ChatNeedBean(11, "卖家不发货"));
                needList.add(new ChatTextModel.ChatNeedBean(12, " 联系不到卖家"));
                needList.add(new ChatTextModel.ChatNeedBean(13, "投诉卖家 "));
                needList.add(new ChatTextModel.ChatNeedBean(2, "人工客服"));
                inputEditText.setHint("有问题找小蜜");
            } else {
                //我是卖家，则询问管理相关
                needList.add(new ChatTextModel.ChatNeedBean(2, "人工客服"));
                needList.add(new ChatTextModel.ChatNeedBean(14, "如何运营"));
                needList.add(new ChatTextModel.ChatNeedBean(3, "官方微信"));
                inputEditText.setHint("有问题找人工客服");
            }

            needAdapter.setBackgroundRes(R.drawable.list_bg_on_left_on_right);
        } else {
            if (TextUtils.isEmpty(shopNo)) {
                needLayout.setVisibility(View.GONE);
                closeNeedIcon1.setVisibility(View.GONE);
            } else {
                closeNeedIcon1.setVisibility(View.VISIBLE);
                needTitleView.setVisibility(View.VISIBLE);
                needLayout.setVisibility(View.VISIBLE);
                needList.add(new ChatTextModel.ChatNeedBean(1, "优惠券"));
                needList.add(new ChatTextModel.ChatNeedBean(4, "猜你喜欢"));
                needList.add(new ChatTextModel.ChatNeedBean(5, "店铺上新"));
                needList.add(new ChatTextModel.ChatNeedBean(6, "订单查询"));
            }

            inputEditText.setHint("");
            needAdapter.setBackgroundRes(R.drawable.list_bg_on_left_not_right);
        }

        needAdapter.setNewData(needList);
    }

    private void showAddressPopup() {
        // Builds the popup only on its first call, from initChat: full screen, focusable, with a
        // background drawable so outside touches close it. An item's edit icon makes that address
        // the only checked one, confirm submits it for the pending order, and add opens
        // NewAddressActivity with request code 5. If the popup is showing it is dismissed; this
        // method never shows it.
        if (addressPopup == null) {
            View popupView = View.inflate(this, R.layout.address_select_popup, null);
            addressPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addressPopup.setBackgroundDrawable(new BitmapDrawable());
            addressPopup.setFocusable(true);
            addressPopup.setOutsideTouchable(true);
            RecyclerView recipientList = popupView.findViewById(R.id.id_chat_lv_msgs);
            recipientList.setLayoutManager(new LinearLayoutManager(this));
            if (addressAdapter == null) {
                addressAdapter = new ChatAddressAdapter(R.layout.recipient_list_item, addressList);
                recipientList.setAdapter(addressAdapter);
                addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_bianji:
                                selectedAddressIndex = position;
                                for (int i = 0; i < addressList.size(); i++) {
                                    if (i == position) {
                                        addressList.get(i).setIs_cb(true);
                                    } else {
                                        addressList.get(i).setIs_cb(false);
                                    }
                                    addressAdapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
            }

            popupView.findViewById(R.id.id_update_recipient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressPopup.dismiss();
                }
            });
            popupView.findViewById(R.id.id_update_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressPopup.dismiss();
                }
            });
            popupView.findViewById(R.id.id_iv_add_recipient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(ChatActivity.this, NewAddressActivity.class).putExtra("type", "1"), 5);
                }
            });
            popupView.findViewById(R.id.id_update_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //"更换收货地址"：确定，更新信息
                    if (selectedAddressIndex==-1){
                        ToastUtils2.show(ChatActivity.this,"请选择地址");
                        return;
                    }
                    // The area name and street address are joined into the one address string that
                    // the order card shows after success.
                    submitAddressForOrder(pendingOrderId+"",pendingMsgNo,addressList.get(selectedAddressIndex).getConsignee(),addressList.get(selectedAddressIndex).getMobile(),addressList.get(selectedAddressIndex).getAreaname()+addressList.get(selectedAddressIndex).getAddress());
                }
            });
        }

        if (addressPopup.isShowing()) {
            addressPopup.dismiss();
        }
    }

    private void initEmojiFragment(boolean isX) {
        // replace swaps out any emoji fragment already in the container instead of stacking a
        // second one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_interface_container, EmojiconsFragment.newInstance(isX))
                .commit();
    }

    private void requestGuessLike() {
        // Handler for quick action 5: same guard as requestShopNewProducts, but calls
        // loadChatShops, whose callback showChatShops dismisses the dialog and adds a type 997
        // row.
        if (shopPresenter == null || TextUtils.isEmpty(shopId)) {
            return;
        }

        loadingDialog.show();
        shopPresenter.loadChatShops(shopId);
    }

    private void showOrderPopup(String shopId) {
        // The popup is built with the given shop id, which is "" for actions 7, 8 and 10. Tapping
        // an order opens the details of its first info entry and leaves the popup open; an order
        // without info does nothing.
        UserOrderPopupWindow orderPopup = new UserOrderPopupWindow(this,shopId);
        orderPopup.setData("详情");
        orderPopup.show(findViewById(R.id.completed_root_view));
        orderPopup.setOnItemClickListener(new UserOrderPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(UserOrderBean.ListBean item, int pos, CommonPopWindow popup) {
                List<UserOrderBean.ListBean.InfoBean> info = item.getInfo();
                if (info != null && info.size() > 0) {
                    UserOrderBean.ListBean.InfoBean infoBean = info.get(0);
                    int orderid = infoBean.getOrderid();
                    Intent intent = new Intent(ChatActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                }
            }
        });
    }

    private void showSendOrderPopup(String title) {
        // A tapped order first sends the action's title as text and then the order as a type 10
        // card, and the popup is closed through the static CommonPopWindow.dismiss.
        UserOrderPopupWindow orderPopup = new UserOrderPopupWindow(this, "");
        orderPopup.setData("发送");
        orderPopup.show(findViewById(R.id.completed_root_view));
        orderPopup.setOnItemClickListener(new UserOrderPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(UserOrderBean.ListBean item, int pos, CommonPopWindow popup) {
                sendTextMessage(title);
                sendOrderMessage(item);
                if (popup != null && popup.getPopupWindow().isShowing()) {
                    CommonPopWindow.dismiss();
                }
            }
        });

    }

    private void sendOrderMessage(UserOrderBean.ListBean item) {
        // Builds the card from the first info entry and the first order item only; an order
        // without items sends nothing. As in sendTextMessage, a connected client only sends and
        // the row arrives through onSendDataSuccess, while a disconnected one gets the row marked
        // unsent and a reconnect.
        List<UserOrderBean.ListBean.InfoBean> info = item.getInfo();
        UserOrderBean.ListBean.InfoBean infoBean = info.get(0);
        if (infoBean == null) return;
        String orderDate = infoBean.getAddtime();
        int orderId = infoBean.getOrderid();
        String payStatus = infoBean.getPay_status();
        int tradeStatus = infoBean.getTrade_status();
        String shippingStatus = infoBean.getShipping_status();
        boolean isPintuan = infoBean.isIspintuan();
        int pintuanStatus = infoBean.getPintuan_status();

        List<UserOrderBean.ListBean.OrderItemsBean> order_items = item.getOrder_items();
        if (order_items != null && order_items.size() > 0) {
            UserOrderBean.ListBean.OrderItemsBean orderItemsBean = order_items.get(0);
            UserOrderBean.ListBean.OrderItemsBean.ItemBean list = orderItemsBean.getItem();

            String msgNo = createMsgNo();
            ChatTextModel.ChatBean bean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), "",
                    10, UserPrefs.getUserName());
            bean.setTimeStamp(new Date().getTime() + "");
            bean.setMsgNo(msgNo);

            ChatTextModel.OrdersBean orders = new ChatTextModel.OrdersBean();

            orders.setShopName(infoBean.getShopName());

            // Status text is computed once here from trade, pay, shipping and group-buy fields, so
            // the card keeps the status it had when sent.
            String status = ChatTextAdapter.getOrderStatusText(tradeStatus, payStatus, shippingStatus, isPintuan, pintuanStatus);
            orders.setStatus(status);

            String shop_price = list.getShop_price() + "";
            orders.setPrice(shop_price);
            orders.setOrdernum(list.getOrdernum());
            orders.setProduct_attr(list.getProduct_attr());
            orders.setProductname(list.getProductname());
            orders.setProduct_img(list.getProduct_img());
            orders.setAddtime(orderDate);
            orders.setOrderid(orderId);

            bean.setOrders(orders);
            ChatTextModel chatTextModel = new ChatTextModel(1, bean);
            String json = JSON.toJSONString(chatTextModel);
            WebSocketClient client = WebSocketManager.getClient();
            if (client != null) {
                if (!WebSocketManager.getClient().isConnected()) {
                    bean.setSendType(true);
                    chatMessages.add(0, bean);
                    messageAdapter.notifyDataSetChanged();
                    reconnectSocket();
                } else {
                    client.send(json);
                }
            }
            messageList.scrollToPosition(0);
        }
    }

    /**
     * Leaves voice mode visually: hides the record button, shows the text row and drops the
     * input's focus.
     */
    private void hideAudioRecorder() {
        audioRecorderButton.setVisibility(View.GONE);
        voiceInputLayout.setVisibility(View.VISIBLE);
        inputEditText.clearFocus();
    }

    private void showAlertDialog(String errorMsg) {
        // One-button dialog showing the server's text, used for type 9 socket messages; touching
        // outside does not close it.
        CustomDialog.Builder heightpx = new CustomDialog.Builder(this)
                .view(R.layout.popup_print_map)
                .heightpx(-2)
                .widthdp(260)
                .cancelTouchout(false);
        final CustomDialog dialog = new CustomDialog(heightpx, R.style.CustomDialogStyle);
        dialog.show();
        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        TextView viewById = (TextView) dialog.findViewById(R.id.tv_tips1);
        viewById.setText(errorMsg);
        QMUIRoundButton okButton = (QMUIRoundButton) dialog.findViewById(R.id.bt_mp_ok);
        okButton.setText("确定");
        okButton.setChangeAlphaWhenPress(true);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    protected void initChat() {
        // Flags the app as in the foreground and logged in for messages, registers socketListener
        // and forces a reconnect, then reads the density and the intent extras before initViews
        // and the address popup. Keyboard and panel callbacks keep the emoji and more-options
        // flags in step with what PanelSwitchHelper shows, and each switch scrolls to the newest
        // row.
        UserPrefs.setRunInForeground(true);
        WebSocketClient client = WebSocketManager.getClient();
        if(client != null) {
            client.addListener(socketListener);
            reconnectSocket();
        }

        UserPrefs.setMsgLogin(true);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;

        readIntentExtras();

        initViews();
        showAddressPopup();

        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        refreshNeedList();
        // panelLayout is assigned inside this call and reused by PanelSwitchHelper.bind and both
        // hidePanel calls.
        KeyboardUtils.setKeyboardListener(this, panelLayout = (KPSwitchPanelLinearLayout) findViewById(R.id.panel_root), new KeyboardUtils.KeyboardStateListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                LogUtils.logLongMessage("键盘状态", "onKeyboardShowing:" + isShowing);
                if (isShowing) {
                    resetInputState();
                    messageList.scrollToPosition(0);
                }
            }
        });

        PanelSwitchHelper.bind(panelLayout, inputEditText, new PanelSwitchHelper.PanelSwitchListener() {
            @Override
            public void onSwitchToPanel(View mEt, boolean isPanel) {
                LogUtils.logLongMessage("键盘状态", "switchToPanel:" + isPanel);
                if (isPanel) {
                    inputEditText.clearFocus();
                } else {
                    inputEditText.requestFocus();
                }
                messageList.scrollToPosition(0);
            }
        }, new PanelSwitchHelper.ViewPair(emojiContainer, emojiToggleIcon), new PanelSwitchHelper.ViewPair(panelContainer, voiceIcon));
        // Lifting a finger on the message list hides any open panel; returning false lets the list
        // handle the touch as usual.
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogUtils.logLongMessage("键盘状态", "MotionEvent.ACTION_UP:");
                    PanelSwitchHelper.hidePanel(panelLayout);
                    resetInputState();
                }
                return false;
            }
        });
        // Each finger lift flips the emoji flag and icon and closes the more-options state;
        // returning false lets the touch reach the view's normal click handling.
        emojiToggleIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    emojiPanelShown = !emojiPanelShown;

                    if (moreOptionsShown) {
                        rotateView(45, 0, voiceIcon);
                        moreOptionsShown = false;
                    }

                    emojiToggleIcon.setImageResource(emojiPanelShown ? R.drawable.chat_icon_keyboard1 : R.drawable.chat_icon_emotion);
                }
                return false;
            }
        });

        // Each finger lift on the more-options icon flips its flag, leaves voice mode if the
        // record button is showing, rotates the icon to 45 degrees or back to 0, and clears the
        // emoji state.
        voiceIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    moreOptionsShown = !moreOptionsShown;

                    if (audioRecorderButton.getVisibility() == View.VISIBLE) {
                        voiceToggleIcon.setImageResource(R.drawable.audio_con);
                        hideAudioRecorder();
                    }

                    if (moreOptionsShown) {
                        rotateView(0, 45, voiceIcon);
                    } else {
                        rotateView(45, 0, voiceIcon);
                    }

                    if (emojiPanelShown) {
                        emojiToggleIcon.setImageResource(R.drawable.chat_icon_emotion);
                        emojiPanelShown = false;
                    }
                }
                return false;
            }
        });
    }

    private void showMessageMenu(View view, int index) {
        // Builds the menu with MessageMenuInitializer for this row and places it centred on the
        // bubble horizontally, with its middle on the bubble's top edge: a bubble at x 100 and
        // width 200 with a 120-wide popup gives x = 100 + 100 − 60 = 140.
        int width = 0;
        int height = 0;
        popWindow = new ConfigurablePopupWindow.Builder(this)
                .setLayoutRes(R.layout.popup_window)
                .setAnimationStyle(R.style.popup_window_anim_style_1)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundAlpha(1.0f)
                .setViewListener(new MessageMenuInitializer(this, index))
                .setFocusable(true)
                .build();
        width = popWindow.getWidth();
        height = popWindow.getHeight();
        int[] location1 = new int[2];
        view.getLocationOnScreen(location1);
        popWindow.showAtLocation(view, 0, (location1[0] + (view.getWidth() / 2)) - width / 2, location1[1] - height / 2);
    }

    @Override
    public void showHistoryMsg(HistoryMsgBean model) {
        if (firstLoad) {
            EventBus.getDefault().post(new MessageEvent("update_msg_count"));
            firstLoad = false;
        }

        List<HistoryMsgBean.ListBean> list = model.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Start of the inserted range: 30 rows before and 33 appended (30 messages, 3 labels)
        // notify positions 30 to 62.
        loadedCount = chatMessages.size();
        if (list.size() != 0) {
            // Sets the grouping reference to the page's first, newest message, so that message
            // never gets a label of its own.
            lastTimeStamp = list.get(0).getTimestamp();
        }
        for (int i = 0; i < list.size(); i++) {
            HistoryMsgBean.ListBean listBean = list.get(i);
            int toUserID = listBean.getToUserID();
            int fromUserId = listBean.getFromUserId();
            int messageType = listBean.getMessageType();
            long timestamp = listBean.getTimestamp();
            int readStatus = listBean.getReadStatus();
            String msgNo = listBean.getMsgNo();
            String msg = listBean.getMsg();
            String timeLabel = formatHistoryTime(timestamp);
            if (!TextUtils.isEmpty(timeLabel)) {
                ChatTextModel.ChatBean text = new ChatTextModel.ChatBean(timeLabel, ChatTextModel.MSG_TYPE_TIME);
                text.setMsgNo(msgNo);
                chatMessages.add(text);
            }

            // Every row gets a fresh empty ProlinkBean that only type 3 fills. Types not handled
            // below add no row, though formatHistoryTime may already have added a label for them.
            ChatTextModel.ChatBean.ProlinkBean prolinkBean = new ChatTextModel.ChatBean.ProlinkBean();
            if (messageType == 0 || messageType == 11) {
                ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                text.setMsgNo(msgNo);
                text.setTimeStamp(timestamp + "");
                text.setReadstatus(readStatus);
                chatMessages.add(text);
            } else if (messageType == 1) {
                ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                text.setTimeStamp(timestamp + "");
                text.setReadstatus(readStatus);
                text.setMsgNo(msgNo);
                chatMessages.add(text);
                // Image paths are also collected into selectedMedia in list order, converted with
                // UrlUtils.toOssUrl, so the preview can page through every history image.
                LocalMedia localMedia = new LocalMedia();
                msg = UrlUtils.toOssUrl(msg);
                localMedia.setPath(msg);
                selectedMedia.add(localMedia);
            } else if (messageType == 2) {
                ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                // Voice rows also carry their duration from getShichang.
                text.setShichang(listBean.getShichang());
                text.setReadstatus(readStatus);
                text.setTimeStamp(timestamp + "");
                text.setMsgNo(msgNo);
                chatMessages.add(text);
            } else if (messageType == 3) {
                String picurl = listBean.getPicurl();
                double price = listBean.getPrice();
                int prid = listBean.getPrid();
                String productname = listBean.getProductname();

                prolinkBean.setPicurl(picurl);
                prolinkBean.setPrice(price);
                prolinkBean.setPrid(prid);
                prolinkBean.setProductname(productname);
                ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                text.setTimeStamp(timestamp + "");
                text.setReadstatus(readStatus);
                text.setMsgNo(msgNo);
                chatMessages.add(text);
            } else if (messageType == 5) {
                // Withdrawn rows get no timestamp, read status or number, so the searches by
                // number elsewhere skip them.
                ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                chatMessages.add(text);
            } else if (messageType == 7) {
                String coupon = listBean.getCoupon();
                if (coupon != null) {
                    // Carriage returns and newlines are stripped before the coupon JSON is parsed;
                    // a null coupon adds no row.
                    coupon = coupon.replaceAll("\r", "");
                    coupon = coupon.replaceAll("\n", "");

                    ChatCouponHttpModel couponHttpModel = JSON.parseObject(coupon, ChatCouponHttpModel.class);
                    ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                    couponHttpModel.getCouponid();
                    ChatTextModel.ChatBean.CouponBean couponBean = new ChatTextModel.ChatBean.CouponBean();

                    couponBean.setIsused(couponHttpModel.isIsused());
                    couponBean.setPrice(couponHttpModel.getPrice());
                    couponBean.setOrderamount(couponHttpModel.getOrderamount());
                    couponBean.setCouponid(couponHttpModel.getCouponid());
                    couponBean.setEndtime(couponHttpModel.getEndtime());
                    text.setCoupon(couponBean);
                    text.setTimeStamp(timestamp + "");
                    text.setReadstatus(readStatus);
                    text.setMsgNo(msgNo);
                    chatMessages.add(text);
                }
            } else if (messageType == 8) {
                // Order messages keep their JSON in msg, which is parsed into MsgModel and copied
                // field by field into a Msg; a null msg adds no row.
                String orderMsg = listBean.getMsg();
                if (orderMsg != null) {
                    orderMsg = orderMsg.replaceAll("\r", "");
                    orderMsg = orderMsg.replaceAll("\n", "");
                    MsgModel msgModel = JSON.parseObject(orderMsg, MsgModel.class);
                    ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                    ChatTextModel.ChatBean.Msg message1 = new ChatTextModel.ChatBean.Msg();
                    message1.setAddress(msgModel.getAddress());
                    message1.setMobile(msgModel.getMobile());
                    message1.setOrderamount(msgModel.getOrderamount());
                    message1.setPicurl(msgModel.getPicurl());
                    message1.setProductname(msgModel.getProductname());
                    message1.setStatus(msgModel.getStatus());
                    message1.setRealname(msgModel.getRealname());
                    message1.setTotal(msgModel.getTotal());
                    message1.setOrderid(msgModel.getOrderid());

                    text.setTimeStamp(timestamp + "");
                    text.setReadstatus(readStatus);
                    text.setMsgNo(msgNo);
                    text.setMsg(message1);

                    chatMessages.add(text);
                }
            } else if (messageType == 10) {
                String orders = listBean.getOrders();
                ChatTextModel.OrdersBean ordersBean = null;
                // Order cards parse with GsonUtils; any exception only prints the trace and drops
                // that message.
                try {
                    ordersBean = GsonUtils.parseJson(orders, ChatTextModel.OrdersBean.class);
                    if (ordersBean != null) {
                        ChatTextModel.ChatBean text = new ChatTextModel.ChatBean("" + toUserID, "" + fromUserId, msg, messageType, prolinkBean);
                        text.setTimeStamp(timestamp + "");
                        text.setReadstatus(readStatus);
                        text.setMsgNo(msgNo);
                        text.setOrders(ordersBean);
                        chatMessages.add(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // After the last, oldest message a label with its own time is appended, drawn at the
            // top of the page; lastTimeStamp and lastHistoryTimeStamp are left at that oldest time
            // for the next page and for live messages.
            if (i == (list.size() - 1)) {
                lastTimeStamp = timestamp;
                String label = DateUtils.formatRelativeTime(timestamp);
                lastHistoryTimeStamp = timestamp;
                ChatTextModel.ChatBean timeItem = new ChatTextModel.ChatBean(label, ChatTextModel.MSG_TYPE_TIME);
                timeItem.setMsgNo(msgNo);
                chatMessages.add(timeItem);
            }
        }

        // A non-empty page completes load-more; on page 1 it also scrolls to the newest row and,
        // when fewer than 30 messages came back, disables load-more if the rows do not fill the
        // list. An empty later page ends load-more, and an empty first page changes nothing.
        if (list.size() > 0) {
            messageAdapter.notifyItemRangeInserted(loadedCount, chatMessages.size() - loadedCount);
            messageAdapter.loadMoreComplete();

            if (pageNo == 1) {
                messageList.scrollToPosition(0);
                if (list.size() < Integer.valueOf(pageSize)) {
                    messageAdapter.disableLoadMoreIfNotFullPage(messageList);
                }
            }
        } else {
            if (pageNo != 1) {
                messageAdapter.loadMoreEnd();
            }
        }

        // For chatType "2" the product from the launch extras is sent as a link through
        // deleteMessage, which sets type 3 and a new number and time. productId must be a numeric
        // string because Integer.parseInt throws otherwise, while a price that fails to parse
        // falls back to 0.
        if (chatType != null && chatType.equals("2")) {
            if (!hasSentLink) {
                hasSentLink = true;
                ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean();
                chatBean.setFromuserid(UserPrefs.getUserId());
                chatBean.setTouserid(toUserId);
                chatBean.setMessagetype(ChatTextModel.MSG_TYPE_LIANJIE);

                ChatTextModel.ChatBean.ProlinkBean prolinkBean = new ChatTextModel.ChatBean.ProlinkBean();
                prolinkBean.setPicurl(productPicUrl);
                prolinkBean.setPrid(Integer.parseInt(productId));
                prolinkBean.setProductname(productTitle);

                double price2 = 0d;
                try {
                    price2 = Double.parseDouble(price);
                } catch (Exception e) {
                }

                prolinkBean.setPrice(price2);
                chatBean.setProlink(prolinkBean);
                deleteMessage(chatBean);
            }
        }

        pageNo++;
    }

    private void uploadAndSendAudio(int recordTime, String mFilePathName) {

        // Shows the recording at once as a local type 2 row holding the file path, then starts the
        // upload. The displayed row keeps the local path, which is how the left play handler knows
        // to read the file.
        ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), mFilePathName,
                2, UserPrefs.getUserName(), recordTime);
        long time = new Date().getTime();
        chatBean.setTimeStamp(time + "");
        final String msgNo = createMsgNo();
        chatBean.setMsgNo(msgNo);

        messageAdapter.addData(0, chatBean);
        messageList.scrollToPosition(0);

        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        File fileTemp = new File(mFilePathName);
        String fileName = fileTemp.getName();
        int dbType = ossUploader.chatType;
        String folder = ossUploader.getFolderName(dbType);
        // The key sent to the peer is built from the chat folder and the file name with
        // buildPlainKey.
        final String fileKey = ossUploader.buildPlainKey(folder, fileName);
        ossUploader.uploadFile(dbType,mFilePathName);

        ossUploader.setProgressListener(new OssUploader.ProgressListener() {
            @Override
            public void onProgress2(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a progress of exactly 100 sends a second bean with the same number
                        // but the remote key as content; progress callbacks are moved to the UI
                        // thread first.
                        if (progress == 100) {

                            ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), fileKey,
                                    2, UserPrefs.getUserName(), recordTime);
                            long time = new Date().getTime();
                            chatBean.setTimeStamp(time + "");
                            chatBean.setMsgNo(msgNo);
                            ChatTextModel chatTextModel = new ChatTextModel(1, chatBean);
                            String json = JSON.toJSONString(chatTextModel);
                            WebSocketClient client = WebSocketManager.getClient();
                            if (client != null) {
                                client.send(json);
                            }
                        }
                    }
                });
            }
        });
    }

    private void rotateView(int fromDegrees, int toDegrees, View view) {
        // Rotates around the view's centre over 500 ms and keeps the end angle through fillAfter,
        // so the icon stays at 45 degrees until rotated back.
        RotateAnimation rotateAnimation = new RotateAnimation(
                fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(500);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Request and result codes: 1 and 2 mean a coupon was chosen, 1 and 3 products were chosen, 5
     * and 2 an address was added, and CHOOSE_REQUEST is the picture picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            // 发送优惠券
            int couponId = data.getIntExtra("couponId", 0);
            String endtime = data.getStringExtra("endtime");
            String orderamount = data.getStringExtra("orderamount");
            String couponPrice = data.getStringExtra("price");
            ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), "",
                    7, UserPrefs.getUserName());
            long time = new Date().getTime();
            chatBean.setTimeStamp(time + "");
            chatBean.setMsgNo(createMsgNo());
            ChatTextModel.ChatBean.CouponBean couponBean = new ChatTextModel.ChatBean.CouponBean();
            couponBean.setCouponid(couponId);
            couponBean.setEndtime(endtime);
            couponBean.setIsused(false);
            couponBean.setOrderamount(Double.parseDouble(orderamount));
            couponBean.setPrice(Double.parseDouble(couponPrice));
            chatBean.setCoupon(couponBean);
            String json = JSON.toJSONString(new ChatTextModel(1, chatBean));
            WebSocketClient client = WebSocketManager.getClient();
            if (client != null) {
                client.send(json);
            }
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    messageList.scrollToPosition(0);
                }
            }, 100);
        } else if (requestCode == 1 && resultCode == 3) {
            // 发送选中的商品链接
            List<ShopProductBean.ListBean> products = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");
            // Each chosen product is sent as its own type 3 link with its own number, in list
            // order, each followed by a delayed scroll.
            for (int i = 0; i < products.size(); i++) {
                ShopProductBean.ListBean product = products.get(i);
                ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(), "",
                        3, UserPrefs.getUserName());
                chatBean.setTimeStamp(new Date().getTime() + "");
                chatBean.setMessagetype(3);
                chatBean.setMsgNo(createMsgNo());
                ChatTextModel.ChatBean.ProlinkBean prolinkBean = new ChatTextModel.ChatBean.ProlinkBean();
                prolinkBean.setPrid(product.getId());
                prolinkBean.setPrice(product.getMemberprice());
                prolinkBean.setProductname(product.getProductname());
                prolinkBean.setPicurl(product.getPicurl());
                chatBean.setProlink(prolinkBean);
                String json = JSON.toJSONString(new ChatTextModel(1, chatBean));
                WebSocketClient client = WebSocketManager.getClient();
                if (client != null) {
                    client.send(json);
                }
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        messageList.scrollToPosition(0);
                    }
                }, 100);
            }
        } else if (requestCode == 5 && resultCode == 2) {
            loadAddressList();
        }
        // Checked apart from the chain above. Each picked image is shown at once as a local type 1
        // row with its compressed path and size, then uploaded by uploadImageAndSend, which sends
        // it over the socket when the upload finishes.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList.size() != 0) {
                for (int i = 0; i < mediaList.size(); i++) {
                    LocalMedia media = mediaList.get(i);
                    int height = media.getHeight();
                    int width = media.getWidth();
                    String compressPath = media.getCompressPath();
                    ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(toUserId, UserPrefs.getUserId(),
                            compressPath, 1, UserPrefs.getUserName(), 1, true);
                    chatBean.setWidth(width);
                    chatBean.setHeight(height);
                    String msgNo = createMsgNo();
                    chatBean.setMsgNo(msgNo);
                    chatBean.setTimeStamp(new Date().getTime() + "");
                    chatMessages.add(0, chatBean);
                    messageAdapter.notifyDataSetChanged();
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            messageList.scrollToPosition(0);
                        }
                    }, 100);
                    uploadImageAndSend(compressPath, chatMessages.size(), chatBean, height, width, msgNo);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //优惠券
            case R.id.send_coupon:
                // Coupon, product and shop-product pickers all use request code 1;
                // onActivityResult tells their results apart by result code 2 or 3.
                Intent intent1 = new Intent(this, ChatCouPonActivity.class);
                startActivityForResult(intent1, 1);
                break;

            case R.id.send_product: {
                Intent intent = new Intent(ChatActivity.this, SendTheBabyActivity.class);
                intent.putExtra("title", "推荐宝贝");
                startActivityForResult(intent, 1);
                break;
            }

            case R.id.shop_link:
                // The shop home opens only when a shop number is known, the same check as for the
                // header entry below.
                if (!(shopNo == null || shopNo.equals(""))) {
                    Intent intent = new Intent(this, ShopHomeActivity.class);
                    intent.putExtra("shopNo", shopNo);
                    startActivity(intent);
                }
                break;
            case R.id.shop_entry_layout: {
                if (!(shopNo == null || shopNo.equals(""))) {
                    Intent intent = new Intent(this, ShopHomeActivity.class);
                    intent.putExtra("shopNo", shopNo);
                    startActivity(intent);
                }
            }
            break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add_friend:
                addFriend();
                break;
            case R.id.voice_switch:
                // Entering voice mode shows the record button in place of the text row, hides any
                // panel and resets the emoji and more-options states; leaving it restores the text
                // row.
                voiceMode = !voiceMode;
                voiceToggleIcon.setImageResource(voiceMode ? R.drawable.chat_icon_keyboard1 : R.drawable.audio_con);
                if (voiceMode) {
                    audioRecorderButton.setVisibility(View.VISIBLE);
                    voiceInputLayout.setVisibility(View.GONE);
                    PanelSwitchHelper.hidePanel(panelLayout);
                    if (emojiPanelShown) {
                        emojiPanelShown = false;
                        emojiToggleIcon.setImageResource(R.drawable.chat_icon_emotion);
                    }
                    if (moreOptionsShown) {
                        rotateView(45, 0, voiceIcon);
                        moreOptionsShown = false;
                    }
                } else {
                    hideAudioRecorder();
                }
                break;
            case R.id.send_button:
                sendTextMessage(inputEditText.getText().toString());
                break;
            case R.id.add_picture:
            case R.id.add_picture2:
                // Request code CHOOSE_REQUEST is matched in onActivityResult.
                PictureSelectUtils.openPicker(this, PictureMimeType.ofImage(), 3, 2, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.action_menu:
                Intent intent = new Intent(this, InformationMaterialActivity.class);
                intent.putExtra("shopNo", shopNo);
                intent.putExtra("shopid", shopId);
                intent.putExtra("UserId", toUserId);
                startActivity(intent);

                break;
            case R.id.iv_delete:
                // The close icon of the shop action strip opens the shop's product chooser; shopid
                // goes as an int, 0 when empty, and Integer.valueOf throws on a non-numeric id.
                Intent intent2 = new Intent(this, SendTheBabyActivity.class);
                intent2.putExtra("title", "店铺宝贝");
                intent2.putExtra("shopid", TextUtils.isEmpty(shopId) ? 0 : Integer.valueOf(shopId));
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatPresenter = new HistoryMsgPresenter(this);
        setTranslucentStatus(true);
        this.setContentView(R.layout.activity_chatting);
        applyFitsSystemWindows(true);
        // White status bar with dark text, with the layout kept out from under it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        shopPresenter = new ChatPresenter2(this);
        initChat();
        loadingDialog = new LoaddingDialog(this);
        loadingDialog.show();
        chatPresenter.getHistoryMsgs(UserPrefs.getUserId(), toUserId, pageNo + "", pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止播放语音
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        WebSocketClient client = WebSocketManager.getClient();
        if (client != null) {
          client.removeListener(socketListener);
        }
        UserPrefs.setRunInForeground(false);

        if (noReplyTimer != null) {
            noReplyTimer.cancel();
            noReplyTimer = null;
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEditText);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEditText, emojicon);
    }

    /**
     * 分屏模式变化时通知面板切换工具
     *
     * @param isInMultiWindowMode
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        PanelSwitchHelper.setMultiWindowMode(isInMultiWindowMode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        hasSentLink = false;
        readIntentExtras();

        pageNo = 1;
        chatMessages.clear();
        selectedMedia.clear();
        messageAdapter.notifyDataSetChanged();
        chatPresenter.getHistoryMsgs(UserPrefs.getUserId(), toUserId, pageNo + "", pageSize);

        refreshNeedList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Wires the long-press menu for the row index captured at construction: withdraw calls
     * withdrawMessage with that row's number, and delete removes the row and hands its bean to
     * deleteMessage, which sends it as a type 3 message. The ChatActivity argument is not stored;
     * the inner class reaches the activity's fields directly.
     */
    class MessageMenuListener implements ConfigurablePopupWindow.ViewInitListener {
        int index;
        MessageMenuListener(ChatActivity chatActivity, int index) {
            this.index = index;
        }

        @Override
        public void onViewInit(View view, int layoutRes) {
            view.findViewById(R.id.revocation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    withdrawMessage(chatMessages.get(index).getMsgNo(), index);

                }
            });
            view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatTextModel.ChatBean item = chatMessages.get(index);
                    messageAdapter.remove(index);
                    messageAdapter.notifyDataSetChanged();
                    deleteMessage(item);
                    popWindow.dismiss();
                }
            });
        }
    }

    /**
     * 撤回消息
     */
    final void withdrawMessage(final String msgNo, final int position) {
        // Asks the server to withdraw by number. On code 0 the first row with that number that is
        // not a time label (history labels carry the number of the message that follows them)
        // becomes type 5 and is sent over the socket, which the peer's onMessage uses to mark its
        // own copy withdrawn. The errmsg "数据不存在" (data does not exist) gets a try-again toast, and
        // the menu is dismissed on every parsed response and on failure.
        OkHttpUtils.post().url(ApiUrls.WITHDRAW_MESSAGE)
                .addParams("no", msgNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(ChatActivity.this, "服务器异常");
                        popWindow.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String errmsg = object.getString("errmsg");
                            if (code == 0) {
                                for (int i = 0; i < chatMessages.size(); i++) {
                                    ChatTextModel.ChatBean row = chatMessages.get(i);
                                    if (row.getMessagetype() != ChatTextModel.MSG_TYPE_TIME && msgNo.equals(row.getMsgNo())) {
                                        row.setMessagetype(5);
                                        messageAdapter.notifyItemChanged(i);
                                        ChatTextModel chatTextModel = new ChatTextModel(1, row);
                                        String json = JSON.toJSONString(chatTextModel);
                                        if (WebSocketManager.getClient() != null) {
                                            WebSocketManager.getClient().send(json);
                                        }
                                        break;
                                    }
                                }
                            }
                            if ("数据不存在".equals(errmsg)) {
                                ToastUtils2.show(ChatActivity.this, "请稍后再试");

                            }
                            popWindow.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 更新订单收货地址
     */
    private void submitAddressForOrder(String orderid,String msgno,String realname,String mobile,String address) {
        // Sends the selected entry's address id with the order id and message number, and toasts
        // the server's errmsg whatever the code. On code 0 the order card at pendingPosition gets
        // status 1 and the new name, phone and address, and the popup closes; failures are
        // ignored.
        int addressId = addressList.get(selectedAddressIndex).getAddress_id();
        OkHttpUtils.post().url(ApiUrls.UPDATE_ORDER_ADDRESS)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("orderid", orderid)
                .addParams("addressid", addressId + "")
                .addParams("msgno", msgno)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    String errmsg = json.getString("errmsg");
                    ToastUtils2.show(ChatActivity.this, errmsg);
                    int code = json.getInt("code");
                    if (code == 0) {
                        chatMessages.get(pendingPosition).getMsg().setStatus(1);
                        chatMessages.get(pendingPosition).getMsg().setRealname(realname);
                        chatMessages.get(pendingPosition).getMsg().setMobile(mobile);
                        chatMessages.get(pendingPosition).getMsg().setAddress(address);
                        addressPopup.dismiss();
                        messageAdapter.notifyItemChanged(pendingPosition);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showLoadingComplete() {
        loadingDialog.dismiss();

    }

    @Override
    public void showChatHelp(List<ChatHelpBean> list) {
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            ChatTextModel.ChatBean titleBean = new ChatTextModel.ChatBean(
                    UserPrefs.getUserId(), toUserId, new Gson().toJson(list), ChatTextModel.MSG_TYPE_HELP,
                    UserPrefs.getUserName());
            long time = new Date().getTime();
            titleBean.setTimeStamp(time + "");
            titleBean.setMsgNo(createMsgNo());

            chatMessages.add(0, titleBean);
            messageAdapter.notifyItemInserted(0);
            messageList.scrollToPosition(0);

            ChatHelpBean chatHelpBean = list.get(0);
            String colTitle = chatHelpBean.getColTitle();
            List<ChatHelpBean.ListBean> listBeans = chatHelpBean.getList();
            ChatTextModel.ChatBean chatBean = new ChatTextModel.ChatBean(
                    UserPrefs.getUserId(), toUserId, new Gson().toJson(listBeans), ChatTextModel.MSG_TYPE_HELP_CONTENT,
                    UserPrefs.getUserName());
            time = new Date().getTime();
            chatBean.setTimeStamp(time + "");
            chatBean.setMsgNo(createMsgNo());
            if(!TextUtils.isEmpty(colTitle)){
                String helpListTitle = "--- "+colTitle+" ---";
                chatBean.setHelpListTitle(helpListTitle);
            }else {
                chatBean.setHelpListTitle("");
            }

            chatMessages.add(0, chatBean);

            messageAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public void showChatShops(BaseResponse<List<ChatShopNewBean>> listBaseResponse) {
        loadingDialog.dismiss();
        if (listBaseResponse.getCode() == 0) {
            List<ChatShopNewBean> data = listBaseResponse.getData();
            String content = new Gson().toJson(data);
            addLocalMessage(997, content);
        } else {
            ToastUtils.show(listBaseResponse.getMsg());
        }
    }

    @Override
    public void showGuessLikeList(BaseResponse<List<GuessLikeListBean>> listBaseResponse) {
        loadingDialog.dismiss();
        if (listBaseResponse.getCode() == 0) {
            List<GuessLikeListBean> data = listBaseResponse.getData();
            String content = new Gson().toJson(data);
            addLocalMessage(998, content);
        } else {
            ToastUtils.show(listBaseResponse.getMsg());
        }
    }

    /**
     * Network, data and unknown errors and relogin requests from the presenters are not handled on
     * this screen.
     */
    @Override
    public void showNetworkException() {

    }

    @Override
    public void showDataException(String errorMsg) {

    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void Relogin(String msg) {

    }

    /**
     * Message numbers are "a", the current time in milliseconds and AppUtils2.random8DigitNumber()
     * as decimal text: time 123456789 and random 12345678 give "a12345678912345678". Two numbers
     * made in the same millisecond differ only in the random part.
     */
    public String createMsgNo() {
        long time = new Date().getTime();
        String s = AppUtils2.random8DigitNumber() + "";
        return "a" + time + s;
    }

    /**
     * Reuses the given bean, changed in place, as an outgoing type 3 message with a new timestamp
     * and number, sent when a client exists; onSendDataSuccess then inserts it at index 0.
     */
    private void deleteMessage(ChatTextModel.ChatBean item) {
        long time = new Date().getTime();
        item.setTimeStamp(time + "");
        item.setMessagetype(3);
        item.setMsgNo(createMsgNo());
        String json = JSON.toJSONString(new ChatTextModel(1, item));
        WebSocketClient client = WebSocketManager.getClient();
        if (client != null) {
            client.send(json);
        }

        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                messageList.scrollToPosition(0);
            }
        }, 100);
    }

    /**
     * Registered on the shared client in initChat and removed in onDestroy.
     */
    private WebSocketListener socketListener = new WebSocketListenerAdapter() {
        @Override
        public <T> void onMessage(String message, T handler) {
            LogUtils.logLongMessage(TAG, "接收到的消息-chatactivity:" + message);
            ChatTextModel chatTextModel = JSON.parseObject(message, ChatTextModel.class);

            // Handles chat frames (socketType 1) sent by the current peer only; everything else is
            // ignored.
            if (chatTextModel.getSocketType() == 1) {
                ChatTextModel.ChatBean chat = chatTextModel.getChat();
                if (!chatTextModel.getChat().getFromuserid().equals(toUserId)) return;
                // Type 9 carries an error text that is shown in a dialog.
                if (chatTextModel.getChat().getMessagetype() == 9) {
                    String errorMsg = chatTextModel.getChat().getMsgcontent();
                    showAlertDialog(errorMsg);
                } else {
                    if (chatTextModel.getChat().getMessagetype() == 6) {
                        //"消息-已读回执"
                        String msgNo = chat.getMsgNo();
                        // A receipt with a number marks only the matching row read.
                        if (!TextUtils.isEmpty(msgNo)) {
                            for (int i = 0; i < chatMessages.size(); i++) {
                                String msgNo1 = chatMessages.get(i).getMsgNo();
                                if (!TextUtils.isEmpty(msgNo1)) {
                                    if (msgNo.equals(msgNo1)) {
                                        chatMessages.get(i).setReadstatus(1);
                                        messageAdapter.notifyItemChanged(i);
                                        return;
                                    }
                                }
                            }
                        }

                        // A receipt without a number, as sent by sendReadReceipt("") on the other
                        // side, marks every text, image and link row read and refreshes the whole
                        // list.
                        for (int i = 0; i < chatMessages.size(); i++) {
                            ChatTextModel.ChatBean chatBean = chatMessages.get(i);
                            int messagetype1 = chatBean.getMessagetype();

                            if (messagetype1 == 0 ||
                                    messagetype1 == 1 ||
                                    messagetype1 == ChatTextModel.MSG_TYPE_LIANJIE) {
                                chatBean.setReadstatus(1);
                            }
                        }
                        // The copy, clear and refill leave the same rows in the same order before
                        // the full refresh.
                        List<ChatTextModel.ChatBean> chatBeans = new ArrayList<>();
                        chatBeans.addAll(chatMessages);
                        chatMessages.clear();
                        chatMessages.addAll(chatBeans);

                        messageAdapter.notifyDataSetChanged();
                        return;
                    }
                    //解析接收到的消息

                    int messagetype = chatTextModel.getChat().getMessagetype();
                    // Any other incoming message except a withdrawal answers with a blanket read
                    // receipt, since this screen is showing the conversation.
                    if (messagetype != 5 && messagetype != 6) {
                        sendReadReceipt("");
                    }

                    String timeStamp = chat.getTimeStamp();
                    // A label goes in before the message when it is at least five minutes after
                    // lastTimeStamp.
                    String timeLabel = formatTimeIfNeeded(TextUtils.isEmpty(timeStamp) ? 0 : Long.parseLong(timeStamp));
                    if (!TextUtils.isEmpty(timeLabel)) {
                        ChatTextModel.ChatBean rText = new ChatTextModel.ChatBean(timeLabel, ChatTextModel.MSG_TYPE_TIME);
                        chatMessages.add(0, rText);
                    }



                    String msgNo = chatTextModel.getChat().getMsgNo();
                    // A withdrawal turns the matching local row into type 5; when no row matches
                    // nothing is added, though a time label may already have been inserted.
                    if (chatTextModel.getChat().getMessagetype() == 5) {
                        //当前消息撤回
                        for (int i = 0; i < chatMessages.size(); i++) {
                            String msgNo1 = chatMessages.get(i).getMsgNo();
                            if (!TextUtils.isEmpty(msgNo1)) {
                                if (msgNo1.equals(msgNo)) {
                                    chatMessages.get(i).setMessagetype(5);
                                    messageAdapter.notifyItemChanged(i);
                                    messageList.scrollToPosition(0);
                                    return;
                                }
                            }
                        }
                    } else if (messagetype != 6) {
                        // Any other message is inserted at index 0 through the adapter.
                        messageAdapter.addData(0, chat);
                        messageAdapter.notifyItemChanged(0);
                        messageList.scrollToPosition(0);
                    }
                }
            }
        }

        @Override
        public <T> void onBinaryMessage(ByteBuffer binary, T handler) {
        }

        @Override
        public void onSendDataError(WebSocketFrame errorFrame) {
            LogUtils.logLongMessage("chatActivity", "onSendDataError");
            String busResponse = (String) errorFrame.getPayload().getData();
            if (TextUtils.isEmpty(busResponse)) return;
            ChatTextModel chatTextModel = JSON.parseObject(busResponse, ChatTextModel.class);
            if (chatTextModel.getSocketType() == 1) {
                int messagetype = chatTextModel.getChat().getMessagetype();
                if (messagetype == 0 || messagetype == 3) {
                    ChatTextModel.ChatBean bean = chatTextModel.getChat();
                    bean.setSendType(true);
                    String timeStamp = bean.getTimeStamp();
                    String timeLabel = formatTimeIfNeeded(TextUtils.isEmpty(timeStamp) ? 0 : Long.parseLong(timeStamp));
                    if (!TextUtils.isEmpty(timeLabel)) {
                        ChatTextModel.ChatBean rText = new ChatTextModel.ChatBean(timeLabel, ChatTextModel.MSG_TYPE_TIME);
                        chatMessages.add(0, rText);
                    }

                    messageAdapter.addData(0, bean);
                    messageAdapter.notifyDataSetChanged();
                    messageList.scrollToPosition(0);
                }
            }
            ToastUtils.show("消息发送失败");
            reconnectSocket();
            errorFrame.release();
        }

        @Override
        public void onConnected() {
            LogUtils.logLongMessage("chatActivity", "onConnected");
            if (!connectedOnce) {
                // 首次连接时发送已读回执
                sendReadReceipt("");
                connectedOnce = true;
            }
        }

        @Override
        public void onDisconnect() {
            LogUtils.logLongMessage("chatActivity", "onDisconnect");
        }

        @Override
        public void onSendDataSuccess(String pack) {
            LogUtils.logLongMessage("ChatActivity-websocket", "onSendDataSuccess:" + pack);
            if (TextUtils.isEmpty(pack)) return;
            ChatTextModel chatTextModel = JSON.parseObject(pack, ChatTextModel.class);
            if (chatTextModel.getSocketType() == 1) {
                int messagetype = chatTextModel.getChat().getMessagetype();
                if (messagetype == 0 || messagetype == 3 || messagetype == 7 || messagetype == 10) {
                    ChatTextModel.ChatBean bean = chatTextModel.getChat();
                    String timeStamp = bean.getTimeStamp();
                    String timeLabel = formatTimeIfNeeded(TextUtils.isEmpty(timeStamp) ? 0 : Long.parseLong(timeStamp));
                    if (!TextUtils.isEmpty(timeLabel)) {
                        ChatTextModel.ChatBean rText = new ChatTextModel.ChatBean(timeLabel, ChatTextModel.MSG_TYPE_TIME);
                        chatMessages.add(0, rText);
                    }
                    chatMessages.add(0, bean);
                    messageAdapter.notifyDataSetChanged();
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            messageList.scrollToPosition(0);
                        }
                    }, 100);
                }
            }
        }

        @Override
        public void onConnectFailed(Throwable cause) {
            LogUtils.logLongMessage("chatActivity", "onConnectFailed");
        }


    };

    /**
     * 上传图片并通过长连接发送
     */
    public void uploadImageAndSend(final String finalSrcPath, final int index, final ChatTextModel.ChatBean bean, final int height, final int width, final String finalMsgNo) {
        // UploadProgressListener hands every progress call to the UI thread, where the finished
        // upload frees the first busy slot of uploadingFlags.
        uploadingFlags.add(true);
        // The object key is built from the uploader's current time, a random code and the image
        // suffix, and the same three values go to uploadFileWithId, so the key sent later matches
        // the values used for the upload.
        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        long currentTime = ossUploader.getCurrentTime();
        int n = ossUploader.generateRandomCode();
        int dbType = ossUploader.chatType;
        String folder = ossUploader.getFolderName(dbType);
        String extension = ossUploader.getImageSuffix(finalSrcPath);
        String key = ossUploader.buildObjectKey(folder, currentTime, n, extension);
        ossUploader.uploadFileWithId(dbType, finalSrcPath, currentTime, n, extension);
        ossUploader.setProgressListener(new UploadProgressListener(this, bean, key, height, width, finalMsgNo));
    }

    /**
     * Progress listener for one image upload, tied to the uploadingFlags slot that is last when it
     * is constructed, so it must be created right after that slot is added. At exactly 100 it
     * frees the slot, makes the bean a type 1 message whose content is the remote key, clears its
     * unsent flag and sends it; any other value marks the slot busy again and scrolls to the
     * newest row.
     */
    class ImageUploadListener implements OssUploader.ProgressListener {

        private final ChatTextModel.ChatBean bean;
        private final int index;
        private final String key;
        private final int height;
        private final int width;
        private final String finalMsgNo;

        ImageUploadListener(ChatTextModel.ChatBean bean, String key, int height, int width, String finalMsgNo) {
            this.bean = bean;
            // The slot index is fixed once: with two uploads already registered and a third just
            // added, size 3 gives index 2.
            this.index = uploadingFlags.size() - 1;
            this.key = key;
            this.height = height;
            this.width = width;
            this.finalMsgNo = finalMsgNo;
        }

        @Override
        public void onProgress2(double v) {
            if (v == 100.0) {
                uploadingFlags.set(index, false);
                bean.setMessagetype(1);
                bean.setMsgcontent(key);
                bean.setSendType(false);
                ChatTextModel chatTextModel1 = new ChatTextModel(1, bean);
                String json = JSON.toJSONString(chatTextModel1);
                WebSocketClient client = WebSocketManager.getClient();
                if (client != null) {
                    client.send(json);
                }
            } else {
                uploadingFlags.set(index, true);
                messageList.scrollToPosition(0);
            }
        }
    }
}
