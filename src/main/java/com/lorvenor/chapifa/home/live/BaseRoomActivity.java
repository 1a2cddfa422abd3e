/*
 * Runs the shared machinery of a live-streaming room screen, where roomMode 1 is the host who
 * pushes a camera stream and roomMode 2 is a viewer who plays one. Playback and pushing go through
 * TXLivePlayer and TXLivePusher; both are started on the main looper and report back through
 * PlayerCallback via the inner listener classes. Room chat runs over a WebSocket client. Outgoing
 * messages are LiveChatBean objects serialised with Gson, and incoming text is parsed back,
 * filtered by roomId and dispatched on its message type to the chat list, entry bubbles, like
 * counters, dialogs and the goods popup. The fields roomMode, roomId, needJoinNotice and
 * pendingShare tie these paths together, and the presenter's goods-list result fills the popup
 * that showGoodsList creates.
 */
package com.lorvenor.chapifa.home.live;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.LivePresenter;
import com.lorvenor.chapifa.view.LiveView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveChatBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.common.adapter.LiveMsgAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.floatwindow.FloatWindow;
import com.lorvenor.chapifa.common.view.floatwindow.IFloatWindow;
import com.lorvenor.chapifa.common.websocket.WebSocketListener;
import com.lorvenor.chapifa.common.websocket.WebSocketListenerAdapter;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.common.websocket.frame.WebSocketFrame;
import com.lorvenor.chapifa.home.live.view.LiveGoodsPopup;
import com.lorvenor.chapifa.home.live.view.like.TCHeartLayout;
import com.lorvenor.chapifa.home.live.view.loadview.LoadingView;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The chat dispatcher and goods callbacks dereference msgAdapter, recyclerView, likeCountView,
 * roomInfoView, viewerCountView, enterMessageLayout, goodsWindow, goodsCountView and the goods
 * card views without null checks. These must be assigned before the chat client or presenter
 * starts delivering results.
 */
public class BaseRoomActivity extends BaseActivity implements LiveView {
    /**
     * Created by the first goods popup and reused afterwards; each later popup restarts it, so the
     * 10-second hide delay counts from the newest product.
     */
    private CountDownTimer goodsCountdown;


    protected TXCloudVideoView videoView;
    protected TXLivePlayer player;
    /**
     * Kept in a field so startPlay can swap in the caller's PlayerCallback before each play;
     * stopPlayer clears it.
     */
    private PlayListener playListener;


    /**
     * Filled by onLiveGoodsList with the presenter's response data when the response code is 0.
     */
    protected List<LiveGoodsBean> goodsList;

    /**
     * Created lazily by addMessage and handed to msgAdapter as its whole data set on every append.
     */
    protected List<LiveChatBean> chatMessages;
    protected LiveMsgAdapter msgAdapter;
    protected RecyclerView recyclerView;

    /**
     * Key under which WebSocketManager creates the chat client in connectChat and removes it in
     * leaveChatGroup, so both calls must receive the same value.
     */
    protected String chatGroupId = "";
    protected String chatServerUrl;
    /**
     * Assigned by connectChat. Nothing in this class sets it back to null, so sendMessage and
     * sendGoodsMessage connect on demand only before the first connectChat.
     */
    protected WebSocketClient chatClient;
    private ShareHelper shareHelper;
    /**
     * Reacts to the chat connection: it sends one-shot viewer notices on connect, dispatches
     * incoming text frames by message type and retries failed text sends.
     */
    private WebSocketListener chatListener = new WebSocketListenerAdapter() {
        @Override
        public void onConnected() {
            LogUtils.logLongMessage("BaseRoomActivity", "onConnected");
            // needJoinNotice starts true and leaveChatGroup sets it back to true, so a viewer
            // announces entry with type 2 once per join rather than on every reconnect inside the
            // room.
            if (roomMode == 2 && needJoinNotice) {
                sendMessage(2, roomId, "", UserPrefs.getNickName(), UserPrefs.getUserId());
                needJoinNotice = false;
            }

            // pendingShare is set by the share listener in setupShare. The type 7 notice goes out
            // on the next successful connect, and the flag is then cleared, so the notice is sent
            // once per share.
            if (roomMode == 2 && pendingShare) {
                sendMessage(7, roomId, "", UserPrefs.getNickName(), UserPrefs.getUserId());
                pendingShare = false;
            }
        }

        @Override
        public <T> void onBinaryMessage(ByteBuffer binary, T data) {
        }

        @Override
        public <T> void onTextMessage(String text, T extra) {
            LogUtils.logLongMessage("BaseRoomActivity", "接收到的消息-chatactivity:" + text);
            // Empty frames are dropped before parsing. Any parse failure or missing chat body
            // below lands in the catch, and that frame is ignored.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            try {
                LiveChatBean liveChatBean = GsonUtils.parseJson(text, LiveChatBean.class);
                LiveChatBean.ChatBean chatBean = liveChatBean.getChat();
                // The room id in the frame is compared with roomId, and frames addressed to a
                // different room are dropped before any UI change.
                int timeStamp = chatBean.getRoomid();
                if (roomId != timeStamp) {
                    return;
                }

                // Types 0, 3, 7 and 8 go straight into the chat list, and types 2 and 4 show a
                // temporary bubble naming the sender. The remaining handled types update counters,
                // open dialogs or show the goods popup; unknown types are ignored.
                switch (chatBean.getMessagetype()) {
                    case 0:
                        addMessage(liveChatBean);
                        break;
                    case 1:
                        // Only a viewer reacts to this close notice; for type 1, the dialog's
                        // right button dismisses the dialog and finishes the activity.
                        if (roomMode == 2) {
                            showConfirmDialog(chatBean, "主播已关闭直播，点击确定退出直播间",
                                    "确定", "取消", true, false);
                        }
                        break;
                    case 2:
                        showBubble(chatBean, "来了");
                        break;
                    case 3:
                        addMessage(liveChatBean);
                        break;
                    case 4:
                        showBubble(chatBean, "正在去买");
                        break;
                    case 6: {
                        // 点赞
                        String fromuserid = chatBean.getFromuserid();
                        // Hearts float only for likes from other user ids. The counter below still
                        // increments for every like, so a user's own like is counted but not
                        // animated here.
                        if (!UserPrefs.getUserId().equals(fromuserid)) {
                            if (heartLayout != null) {
                                heartLayout.addHeart();
                            }
                        }
                        likeCount++;
                        // Host and viewer layouts format the count differently: with likeCount 12
                        // the host sees "赞 12" and a viewer sees "12".
                        if (roomMode == 1) {
                            likeCountView.setText("赞 " + likeCount);
                        } else {
                            likeCountView.setText("" + likeCount);
                        }
                        break;
                    }
                    case 7:
                        addMessage(liveChatBean);
                        break;
                    case 8:
                        addMessage(liveChatBean);
                        break;
                    case 9: {
                        // 房间信息
                        LiveChatBean.ChatBean.DataBean data = liveChatBean.getChat().getData();
                        // Type 9 carries absolute room totals, so these assignments replace the
                        // counts built up from type 6 increments instead of adding to them.
                        onlineCount = data.getOnlines();
                        likeCount = data.getLikes();
                        String location = data.getLocation();
                        if (roomMode == 1) {
                            viewerCountView.setText("观看数 " + onlineCount);
                            likeCountView.setText("赞 " + likeCount);
                        } else {
                            int status = data.getStatus();
                            // Status 2 is handled like a type 1 close notice. The dialog's right
                            // button finishes the activity only while this data still reports
                            // status 2.
                            if (status == 2) {
                                showConfirmDialog(liveChatBean.getChat(), "主播已关闭直播，点击确定退出直播间",
                                        "确定", "取消", true, false);
                            }

                            likeCountView.setText("" + likeCount);
                            // With onlineCount 35 and an empty location, this reads "35 观看 | 在火星".
                            roomInfoView.setText(onlineCount + " 观看 | " + (TextUtils.isEmpty(location) ? "在火星" : location));
                        }
                        break;
                    }
                    case 10: {
                        // Shows the server-supplied text, then pauses the local stream for the
                        // current role and drops the chat connection; for type 10, the dialog's
                        // right button finishes the activity.
                        String msgcontent = chatBean.getMsgcontent();
                        showConfirmDialog(chatBean, msgcontent, "确定", "取消", true, false);
                        if (roomMode == 1) {
                            //主播
                            pausePush();
                        } else if (roomMode == 2) {
                            //观众
                            pausePlay();
                        }
                        WebSocketClient webSocketClient = chatClient;
                        if (webSocketClient != null)
                            webSocketClient.disconnect();
                        break;
                    }
                    case 11:
                        // 显示购买商品
                        currentGoods = chatBean.getProduct();
                        // The product is kept in currentGoods before it is shown; showGoodsPopup
                        // returns early when the message carried no product.
                        showGoodsPopup(currentGoods);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSendDataError(WebSocketFrame errorResponse) {
            LogUtils.logLongMessage("BaseRoomActivity", "onSendDataError");
            WebSocketFrame.Data data = errorResponse.getData();
            String text = (String) data.getText();
            if (TextUtils.isEmpty(text)) {
                // binary
            } else {
                //清除之前连接，重新连接
                closeChatClient();
                // 发送失败单独重试指定的数据
                errorResponse.retry();
            }
        }

        @Override
        public void onSendDataSuccess(String data) {
            LogUtils.logLongMessage("BaseRoomActivity", "onSendDataSuccess:" + data);
        }

        @Override
        public void onDisconnect() {
            LogUtils.logLongMessage("BaseRoomActivity", "onDisconnect");
        }

        @Override
        public void onConnectFailed(Throwable e) {
            LogUtils.logLongMessage("BaseRoomActivity", "onConnectFailed");
            // The client is torn down but stays assigned; the next send fails on it, and
            // onSendDataError's retry connects it again.
            closeChatClient();
        }
    };
    protected boolean pendingShare;
    /**
     * When true, addMessage appends without jumping the list to the newest row.
     */
    protected boolean userScrolling;
    /**
     * Stream address that the goods-list click handlers replay in the floating window through
     * startSharedPlay.
     */
    protected String playUrl;
    /**
     * Built once by showConfirmDialog and reused for every later prompt.
     */
    private DialogBuilder tipDialog;
    protected boolean isActive = true;
    /**
     * Incremented by type 6 messages and overwritten by type 9 room totals.
     */
    protected int likeCount = 0;
    protected int onlineCount;

    //计时相关
    protected long elapsedSeconds = 0;
    /**
     * Non-null exactly while the elapsed ticker runs; startTimer and stopTimer use it as the
     * running flag.
     */
    private Timer timer;
    private ElapsedTickTask elapsedTask;

    /**
     * Runs on the Timer's background thread. The counter is incremented there, and only the
     * onElapsed call is posted to the UI thread, so onElapsed always receives the new total on the
     * main thread.
     */
    private class ElapsedTickTask extends TimerTask {
        @Override
        public void run() {
            ++elapsedSeconds;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onElapsed(elapsedSeconds);
                }
            });
        }
    }

    /**
     * Hook called on the UI thread once per second with the running total, for example 65 after 65
     * ticks; it does nothing here.
     */
    protected void onElapsed(long totalElapsedSeconds) {
        // 更新界面
    }

    private ObjectAnimator pulseAnimator;

    /**
     * Fades the view out and back in over 1000 ms and repeats until stopPulse cancels it, which is
     * why the animator is kept in pulseAnimator.
     */
    protected void startPulse(View target) {
        pulseAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f, 1f);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.start();
    }

    /**
     * Does nothing if the ticker is already running, so repeated calls don't stack tasks. The
     * first tick lands after 1 s and the rest follow every 1 s on a daemon thread. elapsedSeconds
     * is not reset, so a restart continues from the previous total.
     */
    protected void startTimer() {
        if (timer == null) {
            timer = new Timer(true);
            elapsedTask = new ElapsedTickTask();
            timer.schedule(elapsedTask, 1000, 1000);
        }
    }

    protected void stopPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    protected void stopTimer() {
        if (timer != null) {
            // The task and the timer thread are cancelled and timer is cleared, so a later
            // startTimer call schedules a new task.
            elapsedTask.cancel();
            timer.cancel();
            timer = null;
        }
    }

    //错误码
    int errorGeneral = -1;
    /**
     * Error codes passed to PlayerCallback.onError. startPlay uses -6 as a literal for a missing
     * play URL, and startPush reports errorPusherNotInit and errorLicense.
     */
    int errorNetwork = -2;
    int errorPusherNotInit = -3;        //未发现推流器
    int errorPlayerNotInit = -4;
    int errorLicense = -5;              //license 校验失败
    int errorStreamFailed = -7;

    public static int getPlayType(String playUrl) {
        int playType = 0;

        if (playUrl.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        return playType;
    }

    protected void startPlay(final String playUrl, final TXCloudVideoView playView, final PlayerCallback callback) {
        // Posted to the main looper so callers on any thread can start playback. A non-empty URL
        // plays only when initPlayer has created player and playListener; otherwise nothing
        // happens and the callback is never invoked. An empty or null URL reports -6 instead, so
        // callback must be non-null in that case.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (playView != null) {
                    playView.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(playUrl)) {
                    if (player != null && playListener != null) {
                        // The callback is swapped in before startPlay so that this play's begin
                        // and end events reach this caller; PlayListener calls it without a null
                        // check.
                        playListener.setCallback(callback);

                        int playType = getPlayType(playUrl);
                        player.setPlayerView(playView);
                        player.startPlay(playUrl, playType);
                    }
                } else {
                    callback.onError(-6, "未找到播放地址");
                }
            }
        });
    }


    /**
     * Turns player events into loading-view changes and PlayerCallback calls. The callback must be
     * set through startPlay before events arrive, because onSuccess and onError are called on it
     * unguarded.
     */
    private class PlayListener implements ITXLivePlayListener {
        PlayerCallback callback = null;

        public void setCallback(PlayerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPlayEvent(int event, Bundle param) {
            if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                // The visibility checks keep show and hide from repeating, so a run of begin or
                // loading events doesn't restart the loading animation.
                if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.hide();
                    loadingView.setVisibility(View.GONE);
                }
                callback.onSuccess();

            } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT) {
                if (loadingView != null && loadingView.getVisibility() == View.GONE) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.show();
                }

            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END ||
                    event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.hide();
                    loadingView.setVisibility(View.GONE);
                }
                // A normal stream end and a network disconnect are both reported to the caller as
                // errors, carrying the event code and the SDK's event description.
                String errMsg = "errorCode:" + event + "拉流失败[" + param.getString(TXLiveConstants.EVT_DESCRIPTION) + "]";
                callback.onError(event, errMsg);

            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                // Loading events can still arrive after the activity is destroyed, and in that
                // case the loading view is left alone.
                if (isDestroyed()) {
                    return;
                }

                if (loadingView != null && loadingView.getVisibility() == View.GONE) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.show();
                }

            } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                int streamWidth = param.getInt(TXLiveConstants.EVT_PARAM1, 0);
                int streamHeight = param.getInt(TXLiveConstants.EVT_PARAM2, 0);

                // Portrait streams fill the screen and others keep their aspect ratio. For
                // example, 720x1280 gives 1280/720 ≈ 1.78 > 1.3, so full fill, while 1280x720
                // gives 0.56, so adjust resolution. Zero or missing sizes leave the mode
                // unchanged.
                if (streamWidth > 0 && streamHeight > 0) {
                    float ratio = (float) streamHeight / (float) streamWidth;
                    if (ratio > 1.3f) {
                        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    } else {
                        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    }
                }
            }
        }

        @Override
        public void onNetStatus(Bundle param) {

        }
    }

    /**
     * Maps pusher events to PlayerCallback. Unlike PlayListener, it tolerates a null callback, and
     * it ignores events not listed here.
     */
    private class PushListener implements ITXLivePushListener {
        PlayerCallback callback = null;

        public void setCallback(PlayerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPushEvent(int event, Bundle param) {
            if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                TXCLog.d("直播live", "推流成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (event == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL) {
                TXCLog.e("直播live", "[LivePusher] 推流失败[打开摄像头失败]");
                if (callback != null) {
                    callback.onError(event, "[LivePusher] 推流失败[打开摄像头失败]");
                }
            } else if (event == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL) {
                TXCLog.e("直播live", "[LivePusher] 推流失败[打开麦克风失败]");
                if (callback != null) {
                    callback.onError(event, "[LivePusher] 推流失败[打开麦克风失败]");
                }
            } else if (event == TXLiveConstants.PUSH_ERR_NET_DISCONNECT || event == TXLiveConstants.PUSH_ERR_INVALID_ADDRESS) {
                // An invalid address is reported with the same network-disconnect text, so only
                // the appended event code tells the two cases apart.
                String errMsg = "[LivePusher] 推流失败[网络断开]" + "+event:" + event;
                TXCLog.e("直播live", errMsg);
                if (callback != null) {
                    callback.onError(event, errMsg);
                }
            } else if (event == TXLiveConstants.PUSH_ERR_SCREEN_CAPTURE_START_FAILED) {
                TXCLog.e("直播live", "[LivePusher] 推流失败[录屏启动失败]");
                if (callback != null) {
                    callback.onError(event, "[LivePusher] 推流失败[录屏启动失败]");
                }
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }
    }

    /**
     * Result of startPlay and startPush: onSuccess fires when playback or pushing begins, and
     * onError carries an SDK event code or one of the negative codes above.
     */
    public interface PlayerCallback {
        void onSuccess();

        void onError(int errCode, String errInfo);
    }

    /**
     * Created in initData2; showGoodsList, the dialog's type 12 action and onDestroy all use it.
     */
    protected LivePresenter presenter;


    /**
     * Creates the pusher lazily so beauty settings can be reached before startPreview. initPusher
     * then reuses this same instance, because it only creates one when pusher is null.
     */
    public TXBeautyManager getBeautyManager() {
        if (pusher == null) {
            pusher = new TXLivePusher(getApplicationContext());
        }
        return pusher.getBeautyManager();
    }

    protected LinearLayout enterMessageLayout;
    protected TextView roomInfoView;
    protected TCHeartLayout heartLayout;
    protected TextView viewerCountView;
    protected TextView likeCountView;
    protected TextView goodsCountView;
    protected TXLivePusher pusher;
    protected PushListener pushListener;
    /**
     * Compared against every incoming chat frame and written into every outgoing one.
     */
    protected int roomId;
    /**
     * These levels are applied by initPusher through setBeautyFilter, so changing them affects the
     * pusher only when initPusher next runs.
     */
    protected int beautyLevel = 5; // 美颜
    protected int whitenessLevel = 3; // 美白
    protected int ruddinessLevel = 2; // 红润
    protected boolean screenAutoRotate = true;
    /**
     * Selects the teardown in stopPusher: 0 stops the camera preview and any other value stops
     * screen capture. startPreview sets it to 0.
     */
    private int captureMode = 0;
    /**
     * 1 means host and 2 means viewer, as the inline comments in the type 10 branch mark. The
     * default 0 matches neither, so every role-specific branch is skipped until this is set.
     */
    protected int roomMode = 0;

    protected ImageView goodsImageView;
    protected TextView goodsNameView;
    protected TextView goodsPriceView;
    protected LinearLayout goodsPopupLayout;
    protected LiveGoodsBean currentGoods;
    protected LiveGoodsPopup goodsWindow;

    /**
     * Builds the delayed hide for a bubble: it fades the view out over 500 ms and clears the whole
     * layout when the fade ends. If the layout is already empty, it returns without animating.
     */
    protected Runnable createHideBubbleTask(final View bubbleView) {
        return new Runnable() {
            @Override
            public void run() {
                if (enterMessageLayout == null || enterMessageLayout.getChildCount() <= 0) {
                    return;
                }

                Animation anim = AnimationUtils.loadAnimation(BaseRoomActivity.this, R.anim.fade_out);
                anim.setDuration(500);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        enterMessageLayout.removeAllViews();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                bubbleView.startAnimation(anim);
            }
        };
    }

    /**
     * Shows one bubble at a time: any previous bubble is removed first, then the new one fades in
     * over 500 ms and is hidden 3000 ms later by the task from createHideBubbleTask.
     */
    private void showBubble(LiveChatBean.ChatBean message, String action) {
        if (enterMessageLayout != null && enterMessageLayout.getChildCount() > 0) {
            enterMessageLayout.removeAllViews();
        }

        String userNick = message.getName();
        View view = getLayoutInflater().inflate(R.layout.item_text_bubble, null);
        TextView bubbleTextView = (TextView) view.findViewById(R.id.live_info_tv);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation.setDuration(500);

        if (!TextUtils.isEmpty(userNick)) {
            // Nicknames longer than five characters are cut, so "abcdefgh" becomes "abcde... 来了".
            // An empty nickname leaves the bubble layout's own text unchanged.
            if (userNick.length() <= 5) {
                bubbleTextView.setText(userNick + " " + action);
            } else {
                bubbleTextView.setText(userNick.substring(0, 5) + "... " + action);
            }
        }
        enterMessageLayout.addView(view);
        view.startAnimation(animation);
        view.removeCallbacks(createHideBubbleTask(view));
        view.postDelayed(createHideBubbleTask(view), 3000);
    }

    private void closeChatClient() {
        // Disconnects and destroys, but leaves chatClient assigned: a failed send's retry in
        // onSendDataError connects this same client again (WebSocketFrame.retry).
        if (chatClient != null) {
            chatClient.disconnect();
            chatClient.destroy();
        }
    }


    /**
     * Same send path as sendMessage but with a product attached; the host uses it to broadcast
     * type 11 goods announcements.
     */
    protected void sendGoodsMessage(int messageType, int roomId, String msgContent, String userName, String userId, LiveGoodsBean goodsBean) {
        LiveChatBean chatRequest = buildGoodsMessage(messageType, roomId, msgContent, userName, userId, goodsBean);
        String toJson = new Gson().toJson(chatRequest);
        // If no client exists yet, connectChat creates one from the stored group id and URL and
        // the message is handed to it straight away. When chatServerUrl is empty, connectChat only
        // shows a toast and the message is dropped.
        if (chatClient != null)
            chatClient.send(toJson);
        else {
            connectChat(chatGroupId, chatServerUrl);
            if (chatClient != null)
                chatClient.send(toJson);
        }
    }

    /**
     * Serialises the message with a fresh Gson and sends it as one text frame. A failed send comes
     * back through chatListener.onSendDataError, which retries text frames.
     */
    protected void sendMessage(int messageType, int roomId, String msgContent, String userName, String userId) {
        LiveChatBean chatRequest = buildMessage(messageType, roomId, msgContent, userName, userId);
        String toJson = new Gson().toJson(chatRequest);
        if (chatClient != null)
            chatClient.send(toJson);
        else {
            connectChat(chatGroupId, chatServerUrl);
            if (chatClient != null)
                chatClient.send(toJson);
        }
    }

    protected LiveChatBean buildGoodsMessage(int messageType, int roomId, String msgContent,
                                             String userName, String userId, LiveGoodsBean goodsBean) {
        // Sets the same fields that onTextMessage reads back, plus the product. The timestamp is
        // the current epoch time in milliseconds, as a string.
        LiveChatBean.ChatBean request = new LiveChatBean.ChatBean();
        request.setMessagetype(messageType);
        request.setMsgcontent(msgContent);
        request.setRoomid(roomId);
        request.setName(userName);
        request.setFromuserid(userId);
        request.setProduct(goodsBean);
        request.setTimeStamp("" + new Date().getTime());
        return new LiveChatBean(2, request);
    }

    protected LiveChatBean buildMessage(int messageType, int roomId, String msgContent, String userName, String userId) {
        // Sets type, content, room id, sender name and sender id as onTextMessage expects; the
        // timestamp is the current epoch time in milliseconds, as a string.
        LiveChatBean.ChatBean request = new LiveChatBean.ChatBean();
        request.setMessagetype(messageType);
        request.setMsgcontent(msgContent);
        request.setRoomid(roomId);
        request.setName(userName);
        request.setFromuserid(userId);
        request.setTimeStamp("" + new Date().getTime());
        return new LiveChatBean(2, request);
    }

    /**
     * 用全局共享的播放器播放直播流。
     */
    protected void startSharedPlay(String playUrl, TXCloudVideoView playView) {
        // The player lives in MyApplication, outside this activity, so it is created and
        // configured only once; later calls reuse it with that first configuration.
        if (MyApplication.livePlayer == null) {
            MyApplication.livePlayer = new TXLivePlayer(this);
            TXLivePlayConfig config = new TXLivePlayConfig();
            config.setAutoAdjustCacheTime(true);
            config.setMinAutoAdjustCacheTime(1);
            config.setMaxAutoAdjustCacheTime(1);
            MyApplication.livePlayer.setConfig(config);
            MyApplication.livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        }

        // Retargets the shared player to the given view and restarts it on the main thread. An
        // empty URL does nothing and reports nothing.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(playUrl) && MyApplication.livePlayer != null) {
                    int playType = getPlayType(playUrl);
                    MyApplication.livePlayer.setPlayerView(playView);
                    MyApplication.livePlayer.startPlay(playUrl, playType);
                }
            }
        });
    }

    protected LoadingView loadingView;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Shows the "no network" toast when no network is available, otherwise warns about mobile
        // data when Wi-Fi is not connected.
        if (!NetworkUtils.isAvailable(this)) {
            ToastUtils.show("当前没有可用网络");
        } else {
            if (!NetworkUtils.isWifiConnected(this)) {
                ToastUtils.show("当前为非Wi-Fi环境，请注意流量消耗");
            }
        }

        // Created here, so showGoodsList, setupShare and the dialog's type 12 action all need
        // initData2 to have run first.
        presenter = new LivePresenter(this);
        shareHelper = new ShareHelper(this);
    }

    @Override
    public void onLiveInfo(BaseResponse<LiveInfoBean> response) {
    }

    @Override
    public void onLiveList(BaseResponse<LiveListBean> response) {
    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> response) {
    }

    @Override
    public void onLiveStartInfo(BaseResponse<LiveStartInfoBean> response) {

    }

    @Override
    public void onLiveShareResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveNoticeResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveCount(BaseResponse<Integer> response) {
    }

    @Override
    public void onLiveGoodsList(BaseResponse<List<LiveGoodsBean>> response) {
        // Code 0 is treated as success. The list is pushed into the popup built by showGoodsList,
        // which assigns goodsWindow before it requests this list.
        if (response.getCode() == 0) {
            goodsList = response.getData();
            goodsWindow.setGoods(goodsList);
            goodsCountView.setText("" + goodsList.size());
        }
    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveTags(BaseResponse<List<String>> response) {

    }

    @Override
    public void onLiveFollowResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onLiveGenericResult(BaseResponse<BaseBean> response) {
        // Shows the server message for every generic result, whether it succeeded or failed.
        ToastUtils.show(response.getMsg());
    }

    @Override
    protected void preCreate() {
        // The window flags keep the display on for the whole session. The no-title feature has to
        // be requested before any content view is set, which Android enforces by throwing.
        super.preCreate();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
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

    /**
     * Builds the dialog only on the first call, so its title, buttons and the message type and
     * data its right button acts on all come from that first call; later calls only show it again.
     * Showing is skipped while the dialog is already visible or the activity is destroyed.
     */
    protected void showConfirmDialog(LiveChatBean.ChatBean chatBean, String tip, String rightText, String leftText, boolean rightVisible, boolean leftVisible) {
        int messageType = chatBean.getMessagetype();
        LiveChatBean.ChatBean.DataBean data = chatBean.getData();

        if (tipDialog == null) {
            tipDialog = new DialogBuilder(this);
            tipDialog.setTitle(tip)
                    .setCancelable2(false)
                    .setLeftButtonText(leftText)
                    .setRightButtonText(rightText)
                    .setRightButtonVisible(rightVisible)
                    .setLeftButtonVisible(leftVisible)
                    .create().setListener(new DialogBuilder.DialogButtonListener() {
                @Override
                public void onLeftClick() {
                    tipDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    // Right-button actions by type: 1 dismisses and finishes, 9 does the same only
                    // when status is 2, and 10 finishes directly. Type 12 asks the presenter to
                    // add the sender's goods to this room and then dismisses; any other type
                    // leaves the dialog open.
                    switch (messageType) {
                        case 1:
                            tipDialog.dismiss();
                            finish();
                            break;
                        case 9:
                            if (data.getStatus() == 2) {
                                tipDialog.dismiss();
                                finish();
                            }
                            break;
                        case 10:
                            finish();
                            break;
                        case 12:
                            presenter.addLiveGoods(UserPrefs.getUserId(), chatBean.getFromuserid(), "" + roomId);
                            tipDialog.dismiss();
                            break;
                    }
                }
            });

            Dialog dialog = tipDialog.getDialog();
            if (dialog != null) {
                // Consumes the first Back press so it cannot close the dialog. Together with
                // setCancelable2(false), this leaves the buttons as the only way to close it.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // 拦截返回键
                        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                    }
                });
            }
        }

        if (tipDialog.isShowing() || isDestroyed()) {
            return;
        }
        tipDialog.show();
    }

    /**
     * Must run before startPlay, which does nothing without player and playListener. The minimum
     * and maximum auto-adjusted cache times are both 1, and audio is routed to the speaker at full
     * volume.
     */
    protected void initPlayer() {
        TXLivePlayConfig config = new TXLivePlayConfig();
        player = new TXLivePlayer(getApplicationContext());
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(1);
        player.setConfig(config);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        player.setVolume(100);
        player.setAudioRoute(TXLiveConstants.AUDIO_ROUTE_SPEAKER);
        playListener = new PlayListener();
        player.setPlayListener(playListener);
    }

    /**
     * Adds the user identity to the chat URL: with user id "42" and a stored nonce "1234", base
     * URL U becomes U + "&user=42_1234&noncestr=1234". The nonce is generated once, stored in
     * UserPrefs and reused afterwards. An empty user id yields an empty URL.
     */
    protected String appendUserParams(String chatServerUrl) {
        String token = UserPrefs.getUserId();
        if (!TextUtils.isEmpty(token)) {
            String noncestr = UserPrefs.getRandom();
            if (TextUtils.isEmpty(noncestr)) {
                noncestr = "" + AppUtils2.random4DigitNumber();
                UserPrefs.setRandom("" + noncestr);
            }
            chatServerUrl = chatServerUrl + "&user=" + token + "_" + noncestr + "&noncestr=" + noncestr;
        } else {
            return "";
        }
        return chatServerUrl;
    }

    protected void connectChat(String chatGroupId, String chatServerUrl) {
        // An empty URL aborts with a toast and leaves chatClient as it was.
        if (TextUtils.isEmpty(chatServerUrl)) {
            ToastUtils.show("登录聊天服务器失败");
            return;
        }

        // The timeout is set to 15 * 1000, the ping and retry intervals are both 60 in
        // WebSocketConfig's units, and the client reconnects on its own.
        WebSocketConfig config = new WebSocketConfig();
        config.setUrl(appendUserParams(chatServerUrl));
        config.setTimeout(15 * 1000);
        config.setPingInterval(60 * 1); // 检查包间隔
        config.setRetryInterval(60 * 1);
        config.setAutoReconnect(true);

        // 创建websocket
        chatClient = WebSocketManager.createClient(chatGroupId, config);
        // The listener is attached right after connect; its onConnected sends any pending join or
        // share notice.
        if (chatClient != null) {
            chatClient.connect();
            chatClient.setListener(chatListener);
        }
    }

    /**
     * Stops camera capture and then pauses the push; the type 10 branch calls this for the host.
     */
    protected void pausePush() {
        if (pusher != null) {
            // 停止摄像头采集
            pusher.stopCameraPreview(true);
            // 暂停推流
            pusher.pausePusher();
        }
    }

    protected void pausePlay() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker and the pulse, unsubscribes the presenter's requests, leaves the chat
        // group under chatGroupId and releases the share helper.
        super.onDestroy();
        stopTimer();
        stopPulse();

        if (presenter != null) {
            presenter.unsubscribe();
        }

        leaveChatGroup(chatGroupId);
        if (shareHelper != null) {
            shareHelper.release();
        }
    }

    @Override
    protected void onResume() {
        // Every resume, including the first, tears down any existing chat client through
        // closeChatClient.
        super.onResume();
        closeChatClient();
    }

    /**
     * Removes the client from the manager under the given key and disconnects it. needJoinNotice
     * is then re-armed, so the next viewer connection announces entry again.
     */
    protected void leaveChatGroup(String chatGroupId) {
        if (chatClient != null) {
            WebSocketManager.removeClient(chatGroupId);
            chatClient.disconnect();
        }
        needJoinNotice = true;
    }

    protected void resumePlay() {
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Posted to the main looper. It requires initPusher, through startPreview, to have set pusher
     * and pushListener; otherwise it reports errorPusherNotInit. A startPusher return of -5 is
     * reported as errorLicense, and success arrives later through PushListener's begin event.
     */
    protected void startPush(String rtmpUrl, final int videoQuality, final PlayerCallback callback) {
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pusher != null && pushListener != null) {
                    pushListener.setCallback(callback);
                    pusher.setVideoQuality(videoQuality, true, false);

                    int ret = pusher.startPusher(rtmpUrl);
                    if (ret == -5) {
                        TXCLog.e("BaseRoomActivity", "[LiveRoom] 推流失败[license 校验失败]");
                        if (callback != null) {
                            callback.onError(errorLicense, "[LiveRoom] 推流失败[license 校验失败]");
                        }
                        return;
                    }
                } else {
                    TXCLog.e("BaseRoomActivity", "[LiveRoom] 推流失败[TXLivePusher未初始化，请确保已经调用startLocalPreview]");
                    if (callback != null) {
                        callback.onError(errorPusherNotInit, "[LiveRoom] 推流失败[TXLivePusher未初始化，请确保已经调用startLocalPreview]");
                    }
                }
            }
        });
    }

    public void switchCamera() {
        if (pusher != null) {
            pusher.switchCamera();
        }
    }

    /**
     * Returns the pusher's result, or false when no pusher exists.
     */
    public boolean setZoom(int i) {
        if (pusher != null) {
            return pusher.setZoom(i);
        }
        return false;
    }

    /**
     * Detaches the listener before stopping so no further events reach the callback. Afterwards
     * initPlayer must run again before startPlay can play anything.
     */
    protected void stopPlayer() {
        if (player != null) {
            playListener = null;
            player.setPlayListener(null);
            player.stopPlay(true);
            player.setPlayerView(null);
            player = null;
        }
    }

    /**
     * Clears the listener first, stops capture according to captureMode, then stops the push.
     * pusher becomes null, so the next getBeautyManager or initPusher call builds a new one.
     */
    protected void stopPusher() {
        if (pusher != null) {
            pushListener = null;
            pusher.setPushListener(null);
            if (captureMode == 0) {
                // 停止摄像头采集
                pusher.stopCameraPreview(true);
            } else {
                pusher.stopScreenCapture();
            }

            // 停止推流
            pusher.stopPusher();
            pusher = null;
        }
    }

    /**
     * Starts true so the first viewer connection sends the join notice; onConnected clears it and
     * leaveChatGroup sets it again.
     */
    protected boolean needJoinNotice = true;

    /**
     * Configures the pusher and starts the local camera preview into videoView; this must come
     * before startPush, which needs the pusher and listener it creates.
     */
    protected void startPreview(boolean frontCamera, TXCloudVideoView videoView) {
        TXCLog.i("BaseRoomActivity", "API -> startLocalPreview:" + frontCamera);
        initPusher(frontCamera);
        if (pusher != null) {
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
            }
            pusher.startCameraPreview(videoView);
        }
        captureMode = 0;
    }

    protected void initPusher(boolean frontCamera) {
        if (pusher == null) {
            pusher = new TXLivePusher(getApplicationContext());
        }

        TXLivePushConfig config = new TXLivePushConfig();
        config.setFrontCamera(frontCamera);
        config.setTouchFocus(false);
        config.enableANS(true);
        // setZoom acts on the pusher ensured just above, before the new config is applied.
        setZoom(5);
        config.enableScreenCaptureAutoRotate(screenAutoRotate);
        // Under this flag, pausePusher pauses both audio and video.
        config.setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO | TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO);

        pusher.setConfig(config);
        //美颜，亮白，红润
        pusher.setBeautyFilter(0, beautyLevel, whitenessLevel, ruddinessLevel);
        pushListener = new PushListener();
        pusher.setPushListener(pushListener);
    }

    /**
     * Appends the message and passes the same list back to the adapter. It then scrolls to the
     * last index, for example position 9 after the tenth message, unless userScrolling is set.
     */
    private void addMessage(LiveChatBean message) {
        if (chatMessages == null) {
            chatMessages = new ArrayList<>();
        }
        chatMessages.add(message);
        msgAdapter.setNewData(chatMessages);
        if (!userScrolling) {
            recyclerView.scrollToPosition(chatMessages.size() - 1);
        }
    }

    protected void showGoodsList(View anchor, int roomId, final String userId) {
        // Builds a new popup on each call and assigns it before loadLiveGoods, because
        // onLiveGoodsList writes into goodsWindow when the list arrives.
        goodsWindow = new LiveGoodsPopup(this, roomMode, userId);
        presenter.loadLiveGoods("" + roomId);
        goodsWindow.setListener(new LiveGoodsPopup.OnPopupGoodsListener() {
            @Override
            public void onGoodsChildClick(LiveGoodsBean goodsBean, View view, int position) {
                // A viewer's tap sends type 4, which other clients show as a 正在去买 bubble. If a
                // floating window exists, the stream keeps playing in it through the shared
                // player.
                if (roomMode == 2) {
                    sendMessage(4, roomId, "",
                            UserPrefs.getNickName(), UserPrefs.getUserId());

                    IFloatWindow iFloatWindow = FloatWindow.get();
                    if (iFloatWindow != null) {
                        View subView = iFloatWindow.getView();
                        TXCloudVideoView shareVideoView = (TXCloudVideoView) subView.findViewById(R.id.share_video_view);
                        startSharedPlay(playUrl, shareVideoView);
                    }
                } else if (roomMode == 1) {
                    // The host broadcasts the chosen product as type 11, which receiving clients
                    // show in the goods card, and then closes the list.
                    sendGoodsMessage(11, roomId, "",
                            UserPrefs.getNickName(), UserPrefs.getUserId(), goodsBean);
                    goodsWindow.dismiss();
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                // Row taps act only for viewers, with the same notice and floating playback as a
                // child tap.
                if (roomMode == 2) {
                    sendMessage(4, roomId, "",
                            UserPrefs.getNickName(), UserPrefs.getUserId());

                    IFloatWindow iFloatWindow = FloatWindow.get();
                    if (iFloatWindow != null) {
                        View subView = iFloatWindow.getView();
                        TXCloudVideoView shareVideoView = (TXCloudVideoView) subView.findViewById(R.id.share_video_view);
                        startSharedPlay(playUrl, shareVideoView);
                    }
                }
            }
        });
        goodsWindow.show(anchor);
    }

    /**
     * Fills the product card, slides it in over 800 ms and schedules a slide-out 10 s later; a
     * null product does nothing.
     */
    protected void showGoodsPopup(LiveGoodsBean goodsBean) {
        if (goodsBean == null) {
            return;
        }

        String goodsName = goodsBean.getProductname();
        double goodsPrice = goodsBean.getMemberprice();
        String imgUrl = goodsBean.getPicurl();
        goodsNameView.setText(goodsName);
        // The price is shown with a ¥ prefix after AppUtils2.formatPrice formats it.
        goodsPriceView.setText("¥" + AppUtils2.formatPrice(goodsPrice));
        ImageLoader3.loadImageOrGif(this, UrlUtils.toImageUrl(imgUrl, Constants.IMAGE_200_URL), goodsImageView);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left2);
        anim.setDuration(800);
        goodsPopupLayout.setVisibility(View.VISIBLE);
        goodsPopupLayout.startAnimation(anim);

        // The countdown is created only once. A second product within 10 s cancels and restarts
        // it, so the card stays up for 10 s after the newest product.
        if (goodsCountdown == null) {
            goodsCountdown = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long i) {
                }

                @Override
                public void onFinish() {
                    // Slides out only if the card is still visible, and sets it to GONE once the
                    // 800 ms animation ends.
                    if (goodsPopupLayout != null && goodsPopupLayout.getVisibility() == View.VISIBLE) {
                        Animation anim = AnimationUtils.loadAnimation(BaseRoomActivity.this, R.anim.slide_out_left2);
                        anim.setDuration(800);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                goodsPopupLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        goodsPopupLayout.startAnimation(anim);
                    }
                }
            }.start();
        } else {
            goodsCountdown.cancel();
            goodsCountdown.start();
        }
    }

    /**
     * Opens the share popup for this room. When a viewer taps share, pendingShare is set, and
     * onConnected sends the type 7 share notice on the next chat connection rather than
     * immediately.
     */
    protected void setupShare(View anchor, int roomId) {
        shareHelper.showSharePopup(anchor, "8", "" + roomId);
        shareHelper.setShareListener(new ShareHelper.ShareClickListener() {
            @Override
            public void shareClick() {
                if (roomMode == 2) {
                    pendingShare = true;
                }
            }
        });
    }
}
