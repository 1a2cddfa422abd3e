/*
 * Plays a vertically swipeable list of live rooms for a viewer, one room per pager item, and wires
 * each room's controls to chat, likes, follow, goods, sharing and moderation actions. The first
 * rooms arrive in the launch intent, and further pages are fetched through the presenter and
 * delivered to onLiveList. When the pager settles on an item, setupLivePage rebuilds that item's
 * panes, rebinds the view fields and requests room details. onLiveInfo then fills those views,
 * joins the chat group and starts the stream into that item's video view. On back, the list, page
 * number and selected position are returned as the activity result.
 */
package com.lorvenor.chapifa.home.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveChatBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.common.adapter.LiveMsgAdapter;
import com.lorvenor.chapifa.common.adapter.LivePlayerAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.common.view.floatwindow.FloatWindow;
import com.lorvenor.chapifa.common.view.floatwindow.IFloatWindow;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.live.view.ViewPageScrollView;
import com.lorvenor.chapifa.home.live.view.ViewPagerLayoutManager;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Viewer-side room screen on top of BaseRoomActivity; of the presenter callbacks it overrides,
 * onLiveCount, onLiveStopResult and onRoomCreated are left empty.
 */
public class LivePlayActivity extends BaseRoomActivity implements View.OnClickListener {

    /**
     * Raw product id value from the room details; when non-empty it is parsed as a JSON array of
     * strings, and the goods button refuses to open the list while it is empty.
     */
    private String productId;

    /**
     * Shop number from the room details; the shop logo click does nothing until it is set.
     */
    private String shopNo;
    /**
     * Chat entry picked for muting from the message list; its message type is overwritten with 12
     * before the confirm dialog gets it.
     */
    private LiveChatBean.ChatBean pendingMuteChat;


    /**
     * pageNumber is the last list page requested, where 1 means the next result replaces the
     * adapter data; currentPage is the selected pager index returned on back; startPosition is the
     * index opened first.
     */
    private int pageNumber, currentPage, startPosition;
    /**
     * pageSize is sent with each load-more request; warningText is the body sent by the warning
     * item of the more menu.
     */
    private String pageSize = "20", warningText = "请主播珍惜自己的直播间，切勿违反平台协议及相关法规！！！";
    /**
     * Category id sent back with each load-more request so later pages come from the same list.
     */
    private int categoryId;
    /**
     * Room id passed to the share setup.
     */
    private int liveId;
    /**
     * Shop id sent with the follow request.
     */
    private int shopId;
    /**
     * Copied from the room details flag isOpt; when true, tapping another user's chat entry offers
     * muting and the more menu shows the warning and close items in place of report.
     */
    private boolean muteEnabled;
    /**
     * Vertical pager where each item is one room; setupLivePage treats child 0 as the page being
     * shown.
     */
    private RecyclerView livePager;
    private LivePlayerAdapter playerAdapter;
    private TXCloudVideoView playerView;
    private ViewPageScrollView pageScrollView;
    /**
     * Set just before playback starts and cleared when the cover fade ends, so the fade is only
     * attached on a success callback that arrives while it is still pending.
     */
    boolean coverFadePending;//封面淡出动画
    private View overlayView;
    private TextView liveNoText, shortContentText, shopNameText;
    private ImageView coverImage, shopLogo, scrollToBottomButton, moreButton;
    private QMUILinearLayout shortContentLayout;
    private FrameLayout followLayout;
    /**
     * Kept as a field so its left button or a successful share result can dismiss it.
     */
    private DialogBuilder closeConfirmDialog;
    /**
     * Rebuilt on every open of the more menu; elsewhere only its nullness is checked.
     */
    private CommonPopWindow moreMenuPopup;
    /**
     * Built once on first use and shown again for each later comment.
     */
    private CustomDialog commentDialog;


    /**
     * Builds the launch intent; the list is cast to Serializable, so the List passed in has to be
     * a serializable implementation, and the extra keys must match those read back in initData2
     * and onNewIntent.
     */
    public static Intent createIntent(Context context, int cid, int page, int position, int mode, List<LiveListBean.ListBean> listBeans) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("cid", cid);
        intent.putExtra("data", (Serializable) listBeans);
        intent.putExtra("mSelfRoleType", mode);
        return intent;
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        // Wakes the screen and keeps it on for as long as this window is in front, so the display
        // does not time out while a stream is watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_play;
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
     * Only a zero code acts: the follow button is hidden and a type 8 chat message carrying the
     * user's nickname and id is sent to the room; any other code is ignored.
     */
    @Override
    public void onLiveFollowResult(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            followLayout.setVisibility(View.GONE);
            sendMessage(8, roomId, "", PreferenceUtils.getNickName(), PreferenceUtils.getUserId());
        }
    }

    @Override
    public void onLiveShareResult(BaseResponse<BaseBean> response) {
        // After the base handling, a successful result dismisses the close confirm dialog if one
        // was built, and the server message is toasted whatever the code.
        super.onLiveShareResult(response);
        if (response.getCode() == 0) {
            if (closeConfirmDialog != null) {
                closeConfirmDialog.dismiss();
            }
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onLiveNoticeResult(BaseResponse<BaseBean> response) {
        super.onLiveNoticeResult(response);
        response.getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped after the base teardown has run.
        stopPlayer();
    }

    /**
     * Fills the current room page from its details. Nothing happens unless the code is 0 and data
     * is non-null; the live part and the shop part are handled independently, so a missing live
     * part still updates the shop header.
     */
    @Override
    public void onLiveInfo(BaseResponse<LiveInfoBean> response) {
        if (response.getCode() == 0) {
            LiveInfoBean data = response.getData();
            if (data == null) return;
            // Moderation rights for this viewer, read by the chat tap handler and the more menu.
            muteEnabled = data.isOpt();
            LiveInfoBean.LiveBean live = data.getLive();

            if (live != null) {
                String liveno = live.getLiveno();
                // likeCount and roomId live in the base activity; roomId takes the same id as
                // liveId and is what chat, close, warning and report calls send.
                likeCount = live.getLikes();
                liveId = live.getId();
                shopId = live.getShopid();
                int onlines = live.getOnlines();
                productId = live.getPrid();
                String location = live.getLocation();
                roomId = live.getId();
                likeCountView.setText(likeCount + "");
                // For example 120 viewers with no location shows "120 观看 | 在火星"; an empty location
                // always falls back to that fixed text.
                roomInfoView.setText(onlines + " 观看 | " + (TextUtils.isEmpty(location) ? "在火星" : location));

                // The short content bar is only shown when the room has non-empty short content.
                if (TextUtils.isEmpty(live.getShortcontent())) {
                    shortContentLayout.setVisibility(View.GONE);
                } else {
                    shortContentLayout.setVisibility(View.VISIBLE);
                    shortContentText.setText(TextUtils.isEmpty(live.getShortcontent()) ? "" : live.getShortcontent());
                }

                liveNoText.setText("ID:" + liveno);

                // productId holds a JSON array of strings; for example ["11","12"] sets the goods
                // count to 2, while a parse failure only prints the stack trace and leaves the
                // previous count text.
                if (!TextUtils.isEmpty(productId)) {
                    try {
                        List prids = (List) JsonUtils.parseJsonType(productId, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        goodsCountView.setText(prids.size() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                //初始化消息
                String viewerNotice = live.getViewerNotice();
                // A new list replaces the old one and starts with the viewer notice as a type 0
                // message from sender id "0"; the mute tap handler skips that sender id, so the
                // notice can never be muted.
                chatMessages = new ArrayList<>();
                LiveChatBean chatBean = buildMessage(0, roomId, TextUtils.isEmpty(viewerNotice) ? "" : viewerNotice, "公告", "0");
                chatMessages.add(chatBean);
                msgAdapter.setNewData(chatMessages);

                //显示商品详情
                String curproduct = live.getCurproduct();
                // If the current product JSON parses it becomes currentGoods, which the goods
                // popup click opens; a parse failure is swallowed and currentGoods keeps whatever
                // it held before.
                if (!TextUtils.isEmpty(curproduct)) {
                    try {
                        currentGoods = JsonUtils.parseJson(curproduct, LiveGoodsBean.class);
                        showGoodsPopup(currentGoods);
                    } catch (Exception e) {
                    }
                }

                //连接聊天室
                connectLiveSocket(live);

                // The previous stream is stopped and the player initialised again before each
                // start, so every room loaded here begins with a fresh player.
                stopPlayer();
                initPlayer();

                // Arms the cover fade for the first success callback of this stream.
                coverFadePending = true;
                startPlay(live.getPlayurl(), playerView, new PlayerCallback() {
                    @Override
                    public void onError(int errorCode, String theError) {
                        // Only error code -2301 produces a toast; every other error code is
                        // ignored here.
                        if (errorCode == -2301) {
                            ToastUtils.show("亲，您的手机网络不太顺畅哦~");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // On success the cover fades from opaque to transparent over 200 ms and is
                        // set GONE when the animation ends; the page overlay scroll view is made
                        // fully opaque on every success, armed or not.
                        if (coverFadePending) {
                            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                            animation.setDuration(200);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    coverImage.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    coverImage.setVisibility(View.GONE);
                                    coverFadePending = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            coverImage.setAnimation(animation);
                        }
                        pageScrollView.setAlpha(1.0f);
                    }
                });
            }

            // The follow button shows only while the shop is not yet favourited; the logo URL is
            // converted through UrlUtils before loading, and the shop number enables the logo
            // click.
            LiveInfoBean.ShopBean shop = data.getShop();
            if (shop != null) {
                String shopName = shop.getShopName();
                String picurl = shop.getPicurl();
                boolean isfav = shop.isIsfav();
                followLayout.setVisibility(isfav ? View.GONE : View.VISIBLE);
                shopNameText.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
                ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(picurl), shopLogo);
                shopNo = shop.getShopno();
            }
        }
    }

    @Override
    public void onLiveCount(BaseResponse<Integer> response) {
    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> response) {
    }

    /**
     * Page 1 replaces the list and later pages append, both finishing the load-more state; an
     * empty page 1 clears the list, while an empty later page marks load-more as ended so no more
     * requests fire.
     */
    @Override
    public void onLiveList(BaseResponse<LiveListBean> response) {
        if (response.getCode() == 0) {
            LiveListBean data = response.getData();
            if (data == null) return;
            List<LiveListBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (pageNumber == 1) {
                    playerAdapter.setNewData(list);
                } else {
                    playerAdapter.addData(list);
                }
                playerAdapter.loadMoreComplete();
            } else {
                if (pageNumber == 1) {
                    playerAdapter.setNewData(null);
                } else {
                    playerAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Reads the extras, gives up with a toast and back navigation when no list was passed, then
     * builds the pager. The position extra has to be a valid index into the list, because
     * onInitComplete reads the adapter data at that index.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // roomMode is kept in the base activity and defaults to 0 when the extra is absent.
        roomMode = getIntent().getIntExtra("mSelfRoleType", 0);
        //接收传递过来的数据
        List<LiveListBean.ListBean> data = (List<LiveListBean.ListBean>) getIntent().getSerializableExtra("data");
        pageNumber = getIntent().getIntExtra("page", 0);
        categoryId = getIntent().getIntExtra("cid", 0);
        startPosition = getIntent().getIntExtra("position", 0);
        if (data == null) {
            ToastUtils.show("获取数据失败");
            onBackPressed();
            return;
        }

        livePager = findViewById(R.id.live_pager);
        // Vertical layout manager whose page callbacks below drive every room switch.
        ViewPagerLayoutManager mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL, false);
        livePager.setLayoutManager(mLayoutManager);
        livePager.setHasFixedSize(true);
        playerAdapter = new LivePlayerAdapter(this);
        // Load-more is turned off while the items do not fill the pager, so a short list does not
        // trigger page requests on its own.
        playerAdapter.disableLoadMoreIfNotFullPage(livePager);
        livePager.setAdapter(playerAdapter);
        playerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so with page 1 loaded the next
                // call asks for page 2; onLiveList reads the same value to choose between append
                // and replace.
                ++pageNumber;
                presenter.loadLiveList(categoryId + "", pageNumber + "", pageSize);
            }
        }, livePager);
        playerAdapter.setNewData(data);

        // Jumps straight to the tapped room without animating through earlier items;
        // onInitComplete then sets that room up.
        livePager.scrollToPosition(startPosition);

        //滑动监听
        mLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Records the index returned on back and stores the room's play URL in the base
                // field that reattachFloatPlayer later reads.
                currentPage = position;
                Logger.logLongMessage("pageLayoutManager", "onPageSelected:" + position + " isBottom:" + isBottom);
                LiveListBean.ListBean listBean = playerAdapter.getData().get(position);
                LiveListBean.ListBean.InfoBean info = listBean.getInfo();
                playUrl = info.getPlayurl();
                //初始化数据
                setupLivePage(playUrl, position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Logger.logLongMessage("pageLayoutManager", "释放位置:" + position + " 下一页:" + isNext);
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                if (position > playerAdapter.getData().size() - 1) {
                    return;
                }
                showCoverAt(index);
            }

            @Override
            public void onInitComplete() {
                Logger.logLongMessage("pageLayoutManager", "onInitComplete:" + startPosition);
                LiveListBean.ListBean listBean = playerAdapter.getData().get(startPosition);
                LiveListBean.ListBean.InfoBean info = listBean.getInfo();
                playUrl = info.getPlayurl();
                //初始化数据
                setupLivePage(playUrl, startPosition);
            }
        });

        // The finish button goes through onBackPressed so the list and position are still returned
        // as the result.
        findViewById(R.id.live_play_finish).setOnClickListener(this);


    }

    /**
     * Stores the socket address and a fixed group name, then calls leave before connect on every
     * room load, including the first one, so the same group name is reused for each room.
     */
    private void connectLiveSocket(LiveInfoBean.LiveBean live) {
        chatServerUrl = live.getSocketUrl();
        chatGroupId = "role_" + "player";
        leaveChatGroup(chatGroupId);
        connectChat(chatGroupId, chatServerUrl);
    }

    /**
     * Pager child 0 is taken as the page on screen; if no child is laid out yet the method returns
     * with nothing changed. Otherwise it clears the chat, asks for room details (answered in
     * onLiveInfo) and rebinds the view fields to this page.
     */
    private void setupLivePage(String playUrl, final int position) {
        View childAt = livePager.getChildAt(0);
        if (childAt == null) {
            return;
        }
        // position has to be a valid adapter index here, since the data list is read directly.
        LiveListBean.ListBean listBean = playerAdapter.getData().get(position);
        LiveListBean.ListBean.InfoBean info = listBean.getInfo();
        if (chatMessages != null) {
            chatMessages.clear();
        }
        // The details request carries the room id from the list item and the current user id.
        presenter.getLiveInfo(info.getId() + "", PreferenceUtils.getUserId());

        pageScrollView = childAt.findViewById(R.id.live_page_scrollview);
        LinearLayout container = childAt.findViewById(R.id.container);
        // The horizontal container is refilled with three screen-wide panes: an empty page, the
        // chat page and a blank centred TextView. removeAllViews runs first so panes do not pile
        // up when the same page is set up again, and after the third pane the scroll view is moved
        // to pane 1, the chat page.
        int width = QMUIDisplayHelper.getScreenWidth(this);
        container.removeAllViews();
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    View view02 = getLayoutInflater().inflate(R.layout.layout_empty_page, null);//通过LayoutInflater获取
                    view02.setLayoutParams(params02);
                    container.addView(view02);
                    break;
                case 1:
                    View view03 = getLayoutInflater().inflate(R.layout.layout_chat_page, null);//通过LayoutInflater获取
                    view03.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(view03);
                    break;
                case 2:
                    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    TextView view01 = new TextView(this);
                    view01.setLayoutParams(params01);
                    view01.setGravity(Gravity.CENTER);
                    container.addView(view01);
                    break;
                default:
                    break;
            }
            if (i == 2) {
                pageScrollView.setCurrentPage(1);
            }
        }
        // Tapping the overlay toggles its transparency in onClick.
        overlayView = childAt.findViewById(R.id.live_control_overlay);
        overlayView.setOnClickListener(this);
        childAt.findViewById(R.id.live_chat_send).setOnClickListener(this);
        loadingView = childAt.findViewById(R.id.loading);
        playerView = childAt.findViewById(R.id.live_play_view);
        coverImage = childAt.findViewById(R.id.live_play_cover);
        shortContentLayout = childAt.findViewById(R.id.live_room_short_content_layout);
        shortContentLayout.setRadius(QMUIDisplayHelper.dp2px(this, 5));
        shortContentText = childAt.findViewById(R.id.room_short_content_text);
        shopLogo = childAt.findViewById(R.id.live_room_shop_logo);
        shopLogo.setOnClickListener(this);
        roomInfoView = childAt.findViewById(R.id.live_room_info_text);
        shopNameText = childAt.findViewById(R.id.live_room_shop_text);
        likeCountView = childAt.findViewById(R.id.live_room_like_text);
        heartLayout = childAt.findViewById(R.id.heart_layout);
        heartLayout.clearAnimation();
        // followLayout, scrollToBottomButton and recyclerView are looked up in the whole activity
        // layout rather than inside childAt, unlike the fields around them.
        followLayout = findViewById(R.id.live_room_follow_layout);
        followLayout.setOnClickListener(LivePlayActivity.this);
        scrollToBottomButton = findViewById(R.id.live_scroll_to_bottom);//滑动到底部按钮
        recyclerView = findViewById(R.id.msg_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A new message adapter is made on each page setup; onLiveInfo later replaces its data
        // with the notice list.
        msgAdapter = new LiveMsgAdapter(this);
        recyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mute is offered only when the viewer has mute rights, the sender is someone else
                // and the sender id is not "0", the id used for the notice entry.
                LiveChatBean chatBean = msgAdapter.getData().get(position);
                LiveChatBean.ChatBean chat = chatBean.getChat();
                String fromuserid = chat.getFromuserid();
                if (muteEnabled && !fromuserid.equals(PreferenceUtils.getUserId()) && !fromuserid.equals("0")) {
                    pendingMuteChat = chat;
                    pendingMuteChat.setMessagetype(12);
                    showConfirmDialog(pendingMuteChat, "是否将 " + chat.getName() + " 禁言", "确定", "取消", true,true);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //正在滚动
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userScrolling = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    if (userScrolling) {
                        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        if (lastVisibleItemPosition < (msgAdapter.getData().size() - 5)) {
                            scrollToBottomButton.setVisibility(View.VISIBLE);
                        } else {
                            scrollToBottomButton.setVisibility(View.GONE);
                            userScrolling = false;
                        }
                    }
                }

            }
        });
        scrollToBottomButton.setOnClickListener(this);
        childAt.findViewById(R.id.live_room_comment).setOnClickListener(this);
        enterMessageLayout = childAt.findViewById(R.id.live_room_enter_layout);
        liveNoText = childAt.findViewById(R.id.live_room_num_text);
        goodsCountView = childAt.findViewById(R.id.live_goods_count);
        goodsPopupLayout = childAt.findViewById(R.id.live_goods_layout);
        QMUIRelativeLayout goodsImageLayout = childAt.findViewById(R.id.live_goods_image_layout);
        goodsImageLayout.setRadius(QMUIDisplayHelper.dp2px(this, 5));
        goodsImageLayout.setBorderWidth(0);
        goodsImageView = childAt.findViewById(R.id.live_goods_image_thumb);
        goodsNameView = childAt.findViewById(R.id.live_goods_image_name);
        goodsPriceView = childAt.findViewById(R.id.live_goods_image_price);
        goodsPopupLayout.setOnClickListener(this);
        childAt.findViewById(R.id.live_room_share).setOnClickListener(this);
        moreButton = childAt.findViewById(R.id.live_room_more);
        moreButton.setOnClickListener(this);
        childAt.findViewById(R.id.live_room_goods).setOnClickListener(this);
        FrameLayout animation_content = childAt.findViewById(R.id.animation_content);
        // A touch down on the animation area adds a heart, sends a type 6 message and consumes the
        // gesture by returning true; every other action returns false.
        animation_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (heartLayout != null) {
                    heartLayout.addHeart();
                }
                sendMessage(6, roomId, "", PreferenceUtils.getNickName(), PreferenceUtils.getUserId());
                // Asks the parents not to intercept this gesture, so the pager and pane scroll
                // view do not take over the tap.
                animation_content.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }


    /**
     * 页面滚动的时候，显示图层
     *
     * @param position
     */
    private void showCoverAt(int position) {
        // position is an index among the pager's laid-out children, not an adapter position; if
        // that child is not present the call returns quietly.
        View childAt = livePager.getChildAt(position);
        if (childAt == null) {
            return;
        }
        try {
            ImageView imageView = childAt.findViewById(R.id.live_play_cover);
            imageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        roomMode = getIntent().getIntExtra("mSelfRoleType", 0);
        //接收传递过来的数据
        List<LiveListBean.ListBean> data = (List<LiveListBean.ListBean>) getIntent().getSerializableExtra("data");
        pageNumber = getIntent().getIntExtra("page", 0);
        categoryId = getIntent().getIntExtra("cid", 0);
        startPosition = getIntent().getIntExtra("position", 0);
        playerAdapter.setNewData(data);
        livePager.scrollToPosition(startPosition);
        //隐藏商品弹窗
        if (goodsWindow != null) {
            goodsWindow.dismiss();
        }

    }

    /**
     * The right button only sends the close request; the dialog stays until the left button or a
     * successful onLiveShareResult dismisses it.
     */
    private void showCloseLiveDialog() {
        closeConfirmDialog = new DialogBuilder(this);
        closeConfirmDialog.setTitle("是否强制关闭当前直播间？")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        closeConfirmDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        presenter.closeLive(PreferenceUtils.getUserId(), roomId + "");
                    }
                });
        closeConfirmDialog.create().show();
    }


    /**
     * 评论输入框
     */
    private void showCommentDialog() {
        // The dialog is built once and reused, while the click listeners are attached again on
        // every show.
        if (commentDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this).view(R.layout.layout_dialog_comment).heightpx(-1).widthpx(-1).cancelTouchout(true);
            commentDialog = new CustomDialog(builder, R.style.More_goods_Dialog);
        }
        commentDialog.show();
        EmojiconEditText et_content = (EmojiconEditText) commentDialog.findViewById(R.id.et_content);
        // Focus and the keyboard are requested after show has been called, through a delayed post.
        focusEditAndShowKeyboard(et_content);
        // The control with this id only closes the dialog; sending happens through btnConfirm.
        commentDialog.findViewById(R.id.id_dialog_comment_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentDialog != null && commentDialog.isShowing()) {
                    commentDialog.dismiss();
                }
            }
        });
        commentDialog.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input has to be non-empty, otherwise a toast is shown and the dialog
                // stays open; on send a type 0 message goes out, the keyboard is hidden, the field
                // is cleared and the dialog closes.
                String contents = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(contents)) {
                    ToastUtils.show("说点什么吧...");
                    return;
                }
                sendMessage(0, roomId, contents, PreferenceUtils.getNickName(), PreferenceUtils.getUserId());
                //关闭键盘
                ClipboardUtils.hideKeyboard(LivePlayActivity.this, et_content);
                if (commentDialog != null && commentDialog.isShowing()) {
                    et_content.setText("");
                    commentDialog.dismiss();
                }
            }
        });
    }

    /**
     * 更多菜单
     */
    private void showMoreMenu() {
        // A new popup is built on every call; its listener shows the report item to viewers
        // without mute rights and the warning and close items to those with them, all routed to
        // onClick.
        moreMenuPopup = CommonPopWindow.newBuilder()
                .setView(R.layout.layout_live_more_menu)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(1f)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
                        if (layoutResId == R.layout.layout_live_more_menu) {
                            QMUIRoundButton juBaoBt = view.findViewById(R.id.live_more_jubao);
                            juBaoBt.setOnClickListener(LivePlayActivity.this);
                            QMUIRoundButton WZBt = view.findViewById(R.id.live_more_wenzhang);
                            WZBt.setOnClickListener(LivePlayActivity.this);
                            QMUIRoundButton mute = view.findViewById(R.id.live_more_close);
                            mute.setOnClickListener(LivePlayActivity.this);

                            if (muteEnabled) {
                                juBaoBt.setVisibility(View.GONE);
                                WZBt.setVisibility(View.VISIBLE);
                                mute.setVisibility(View.VISIBLE);
                            } else {
                                juBaoBt.setVisibility(View.VISIBLE);
                                WZBt.setVisibility(View.GONE);
                                mute.setVisibility(View.GONE);
                            }

                        }
                    }
                }).build(this).showAsUp(moreButton);
        // When CommonPopWindow exposes a popup window, its dismiss listener restores the normal
        // more icon that onClick swapped out.
        PopupWindow mPopupWindow = CommonPopWindow.getmPopupWindow();
        if (mPopupWindow != null) {
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    moreButton.setImageResource(R.drawable.liveroom_icon_gengduo);
                }
            });
        }
        moreMenuPopup.showAsUp(moreButton);

    }

    /**
     * EditText 获取焦点并弹出软键盘
     *
     * @param comments_input
     */
    public void focusEditAndShowKeyboard(final EditText comments_input) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                comments_input.setFocusable(true);
                comments_input.setFocusableInTouchMode(true);
                comments_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(comments_input, 0);
                comments_input.setSelection(comments_input.getText().length());
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // A back press while the comment dialog is open only closes the dialog and keeps the room
        // on screen.
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
            return;
        }
        // playerAdapter is still null when initData2 bails out before building it, which is why
        // the list is read through this check.
        List<LiveListBean.ListBean> data = playerAdapter != null ? playerAdapter.getData() : null;
        Intent intent = new Intent();
        intent.putExtra("page", pageNumber);
        intent.putExtra("currentPos", currentPage);
        intent.putExtra("data", (Serializable) data);
        // Page number, selected position and the list, including pages loaded here, go back to the
        // caller as RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Single click dispatcher for the page controls, the finish button and the more menu
        // items.
        int vid = v.getId();
        switch (vid) {
            case R.id.live_control_overlay:
                // The overlay is hidden by alpha rather than visibility, and any alpha other than
                // exactly 1 is treated as hidden and restored to 1.
                if (overlayView.getAlpha() == 1.0f) {
                    overlayView.setAlpha(0.0f);
                } else {
                    overlayView.setAlpha(1.0f);
                }
                break;
            case R.id.live_room_follow_layout:
                // Rapid repeat taps are dropped so only one follow request goes out.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                presenter.followShop(PreferenceUtils.getUserId(), shopId + "");
                break;
            case R.id.live_scroll_to_bottom:
                // Jumps to the last message and clears userScrolling so the scroll listener starts
                // afresh.
                recyclerView.scrollToPosition(msgAdapter.getData().size() - 1);
                scrollToBottomButton.setVisibility(View.GONE);
                userScrolling = false;
                break;
            case R.id.live_room_comment:
                showCommentDialog();
                break;
            case R.id.live_room_share:
                setupShare(v, liveId);
                break;
            case R.id.live_room_shop_logo:
                if (TextUtils.isEmpty(shopNo)) return;
                Intent intentshop = new Intent(this, ShopHomeActivity.class);
                intentshop.putExtra("shopNo", shopNo);
                intentshop.putExtra("isliving", true);
                startActivity(intentshop);
                // After opening the shop page, the current play URL is started into the float
                // window's video view if a float window exists.
                reattachFloatPlayer();
                break;
            case R.id.live_goods_layout:
                if (currentGoods == null) return;
                int prId = currentGoods.getId();
                Intent intentPro = new Intent(this, ProductdetailsActivity.class);
                intentPro.putExtra("id", prId);
                intentPro.putExtra("isLiving", true);
                startActivity(intentPro);
                // Opening a product also sends a type 4 message to the room before the float
                // player is reattached.
                sendMessage(4, roomId, "", PreferenceUtils.getNickName(), PreferenceUtils.getUserId());
                reattachFloatPlayer();
                break;
            case R.id.live_room_more:
                showMoreMenu();
                // The icon swap is skipped only when moreMenuPopup is null and CommonPopWindow has
                // no popup window or it is already showing.
                if (moreMenuPopup == null) {
                    PopupWindow mPopupWindow = CommonPopWindow.getmPopupWindow();
                    if (mPopupWindow == null || mPopupWindow.isShowing()) {
                        return;
                    }
                }
                moreButton.setImageResource(R.drawable.liveroom_btn_gengduo);
                break;
            case R.id.live_more_jubao:
                //进入举报页面
                Intent intentReport = LiveReportActivity.createIntent(this, roomId);
                startActivity(intentReport);
                break;
            case R.id.live_more_wenzhang:
                // Sends the fixed warning text for this room, then closes the menu popup.
                presenter.sendWarning(PreferenceUtils.getUserId(), roomId + "", warningText);
                if (moreMenuPopup != null) {
                    CommonPopWindow.dismiss();
                }

                break;
            case R.id.live_more_close:
                // The close confirm dialog opens before the menu popup is dismissed.
                showCloseLiveDialog();
                if (moreMenuPopup != null) {
                    CommonPopWindow.dismiss();
                }
                break;
            case R.id.live_room_goods:
                // The goods list needs the product id value from the room details, so it cannot
                // open before onLiveInfo has set it.
                if (TextUtils.isEmpty(productId)) {
                    ToastUtils.show("获取产品失败");
                    return;
                }
                showGoodsList(v, roomId, "马上抢");
                break;
            case R.id.live_play_finish:
                onBackPressed();
                break;
            case R.id.animation_content:
                if (heartLayout != null) {
                    heartLayout.addHeart();
                }
                sendMessage(6, roomId, "", PreferenceUtils.getNickName(), PreferenceUtils.getUserId());
                break;
        }
    }

    /**
     * If a float window exists, the stream at playUrl is started into its live_play_view through
     * startSharedPlay; without a float window nothing happens.
     */
    private void reattachFloatPlayer() {
        IFloatWindow floatWin = FloatWindow.get();
        if (floatWin != null) {
            TXCloudVideoView floatView = (TXCloudVideoView) floatWin.getView().findViewById(R.id.live_play_view);
            startSharedPlay(playUrl, floatView);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes in onResume when it returns to the front.
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlay();
    }


}
