/*
 * Loads three things for the logged-in user in one pass: the conversation list, the four notice
 * counts and the badge total. It reloads them all on pull-to-refresh, a chat frame from the
 * websocket, a refresh event on EventBus, or a successful conversation action. initViews must run
 * first, since it reads the type argument, registers with EventBus and creates both presenters
 * that every load and action goes through. Pin, unpin, delete and mark-all-read only send a
 * request; the list changes when the result callback starts the full reload, and a failure shows
 * the server message as a toast.
 */
package com.lorvenor.chapifa.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.MsgAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.MessageCountManager;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketListener;
import com.lorvenor.chapifa.common.websocket.WebSocketListenerAdapter;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.me.LogisticsMsgActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.presenter.ChatPresenter;
import com.lorvenor.chapifa.presenter.ShopPresenter2;
import com.lorvenor.chapifa.view.ChatView;
import com.lorvenor.chapifa.view.MiscActionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页：通知入口（系统、订单、物流、售后）和会话列表，会话可置顶、删除，可全部已读。
 * Used as the message tab of MainActivity (type 0) and inside MsgActivity (type 1, with a back
 * button). The total unread count goes to MessageCountManager and then to the listener.
 */
public class MessageFragment2 extends BaseFragment implements ChatView, MiscActionView, View.OnClickListener {

    /**
     * Told whenever the unread total has been refreshed, so the host can update its badges.
     */
    public interface OnMessageReceivedListener {
        void onMessageReceived();
    }

    /**
     * Read from the arguments in initViews; 1 shows the back button, any other value hides it.
     */
    private int type;
    private OnMessageReceivedListener messageReceivedListener;
    private ChatPresenter chatPresenter;
    private ShopPresenter2 countPresenter;
    private MsgAdapter msgAdapter;
    private RefreshLayout refreshLayout;
    private TextView titleText;
    private TextView sysCountText;
    private TextView orderCountText;
    private TextView logistCountText;
    private TextView afterSaleCountText;
    private View emptyView;
    /**
     * The client the listener is currently on, kept so it can be detached when the client changes
     * and in onDestroy.
     */
    private WebSocketClient socketClient;

    /**
     * A chat frame means a conversation changed: the list and the unread total are reloaded.
     */
    private WebSocketListener socketListener = new WebSocketListenerAdapter() {
        @Override
        public <T> void onMessage(String message, T handler) {
            ChatTextModel chatTextModel = JSON.parseObject(message, ChatTextModel.class);
            // Frames with any other socketType, or that parse to null, are ignored.
            if (chatTextModel != null && chatTextModel.getSocketType() == 1) {
                loadAll();
            }
        }
    };

    /**
     * Putting type in the arguments bundle lets Android restore it when it recreates the fragment.
     */
    public static MessageFragment2 newInstance(int type) {
        MessageFragment2 fragment = new MessageFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMessageReceivedListener(OnMessageReceivedListener listener) {
        this.messageReceivedListener = listener;
    }

    /**
     * Shows the unread total in the title: "消息(3)", or "消息" when there is none.
     */
    public void updateUnreadCount(int count) {
        // Before initViews the title does not exist yet; the count is then dropped, not kept for
        // later.
        if (titleText == null) {
            return;
        }
        titleText.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message2;
    }

    @Override
    protected void initViews(View view) {
        // chatPresenter doubles as the done flag: a second call returns before registering with
        // EventBus again, which EventBus rejects with an exception for a subscriber already
        // registered.
        if (chatPresenter != null) {
            return;
        }
        // getArguments() is non-null only for instances made by newInstance, so other construction
        // paths fail here.
        type = getArguments().getInt("type");
        EventBus.getDefault().register(this);
        chatPresenter = new ChatPresenter(this);
        countPresenter = new ShopPresenter2(this);

        titleText = view.findViewById(R.id.title_text);
        View backView = view.findViewById(R.id.back_view);
        backView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(this);
        view.findViewById(R.id.tv_all_read).setOnClickListener(this);
        view.findViewById(R.id.ly_sys_notify).setOnClickListener(this);
        view.findViewById(R.id.ly_order_msg).setOnClickListener(this);
        view.findViewById(R.id.ly_logist_msg).setOnClickListener(this);
        view.findViewById(R.id.lin_tuikuang).setOnClickListener(this);
        sysCountText = view.findViewById(R.id.tv_sys_count);
        orderCountText = view.findViewById(R.id.tv_order_count);
        logistCountText = view.findViewById(R.id.tv_logist_count);
        afterSaleCountText = view.findViewById(R.id.tv_aftersale_count);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        // The header shows the time of the last refresh through DynamicTimeFormat with the given
        // pattern.
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh skips the loading dialog; the header is closed in
                // showLoadingComplete.
                loadAll();
            }
        });

        // Inflated without a parent and handed to the adapter whenever the list is empty or fails.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        msgAdapter = new MsgAdapter(R.layout.item_message_conversation, getContext());
        recyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which onChatMsgList replaces on
                // each reload.
                ChatMsgListBean.ListBean item = msgAdapter.getData().get(position);
                // Concatenating with "" turns whatever getFid returns into the String the
                // presenter calls take.
                String fid = "" + item.getFid();
                switch (view.getId()) {
                    case R.id.tv_top:
                        // Pinned rows are unpinned, others pinned.
                        if (item.isIsTop()) {
                            chatPresenter.readChatMsg(UserPrefs.getUserId(), fid);
                        } else {
                            chatPresenter.setChatStatus(UserPrefs.getUserId(), fid);
                        }
                        break;
                    case R.id.tv_delete:
                        // The result comes back in onChatSendResult, which reloads on success.
                        chatPresenter.sendChatMsg(UserPrefs.getUserId(), fid);
                        break;
                    case R.id.item:
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("shopid", "" + item.getShopId());
                        intent.putExtra("toUserId", "" + item.getUser_id());
                        intent.putExtra("type", "1");
                        intent.putExtra("name", item.getNickname());
                        intent.putExtra("head_img", item.getHead_url());
                        intent.putExtra("shopNo", item.getShopNo());
                        intent.putExtra("shopName", item.getShopName());
                        // isService is true only when getIsservice() is exactly 1; the other
                        // extras go as strings.
                        intent.putExtra("isService", item.getIsservice() == 1);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog is shown for the first load and for mark-all-read, not for refresh, socket or
        // event reloads.
        loadingDialog.show();
        loadAll();
    }

    /**
     * Conversations, notice counts and the unread total, for the logged-in user.
     */
    private void loadAll() {
        // Done first so a client that appeared after login has the listener before the requests go
        // out.
        attachSocket();
        String userId = UserPrefs.getUserId();
        // The three requests run independently, and each reply updates only its own part of the
        // screen, so their order does not matter.
        chatPresenter.getChatMsgList(userId);
        chatPresenter.getChatMessage(userId);
        countPresenter.loadCount(userId);
    }

    /**
     * The chat client exists only after login, so the listener is attached on each load.
     */
    private void attachSocket() {
        WebSocketClient client = WebSocketManager.getClient();
        // The identity check keeps the listener from being added twice to the same client. A new
        // client gets it only after the old one loses it, and a null client leaves the old
        // attachment as it is.
        if (client != null && client != socketClient) {
            if (socketClient != null) {
                socketClient.removeListener(socketListener);
            }
            client.addListener(socketListener);
            socketClient = client;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                getActivity().finish();
                break;
            case R.id.tv_all_read:
                loadingDialog.show();
                // The result arrives in onSecondaryResult, which reloads everything on success.
                countPresenter.loadDetails(UserPrefs.getUserId());
                break;
            case R.id.ly_sys_notify:
                startActivity(new Intent(getActivity(), SystemMsgActivity.class));
                break;
            case R.id.ly_order_msg:
                startActivity(new Intent(getActivity(), OrderMsgActivity.class));
                break;
            case R.id.ly_logist_msg:
                startActivity(new Intent(getActivity(), LogisticsMsgActivity.class));
                break;
            case R.id.lin_tuikuang:
                startActivity(new Intent(getActivity(), TuiKuangMsgActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Called whether or not a pull-to-refresh is running; refreshLayout must already be set by
        // initViews.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onChatMsgList(BaseResponse<ChatMsgListBean> response) {
        ChatMsgListBean data = response.getData();
        // Rows are shown only for code 0 with a non-empty list. Any failure, null data or empty
        // list clears the rows and shows emptyView.
        if (response.getCode() == 0 && data != null && data.getList() != null && data.getList().size() > 0) {
            msgAdapter.setNewData(data.getList());
        } else {
            msgAdapter.setNewData(null);
            msgAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showGetMsg(GetMsgMsgBean msg) {
        // A null result leaves the previous counts on screen.
        if (msg == null) {
            return;
        }
        showCount(sysCountText, msg.getSysmsgcount());
        showCount(orderCountText, msg.getOrdermsgcount());
        showCount(logistCountText, msg.getShipmsgcount());
        showCount(afterSaleCountText, msg.getAfsalecount());
    }

    private void showCount(TextView countText, int count) {
        // The text is set even when hidden, so the badge shows the latest value when it reappears;
        // for example, 3 shows "3" and 0 hides the badge.
        countText.setText("" + count);
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBadgeCount(Integer count) {
        // A null count is stored as 0. The listener is called after the manager is updated, so it
        // reads the new total.
        MessageCountManager.getInstance().setCount(count == null ? 0 : count);
        if (messageReceivedListener != null) {
            messageReceivedListener.onMessageReceived();
        }
    }

    // 全部已读
    @Override
    public void onSecondaryResult(BaseResponse<BaseBean> response) {
        onConversationChanged(response);
    }

    // 置顶
    @Override
    public void onChatActionResult(BaseResponse<BaseBean> response) {
        onConversationChanged(response);
    }

    // 取消置顶
    @Override
    public void onChatReadResult(BaseResponse<BaseBean> response) {
        onConversationChanged(response);
    }

    // 删除会话
    @Override
    public void onChatSendResult(BaseResponse<BaseBean> response) {
        onConversationChanged(response);
    }

    /**
     * On code 0 everything reloads, so pinning, deleting or reading shows up through fresh server
     * data. Otherwise only the server message is shown and the list is left untouched.
     */
    private void onConversationChanged(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            loadAll();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * Required by the view interfaces; these results need no handling on this screen.
     */
    @Override
    public void onChatDeleteResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void onTertiaryResult(BaseResponse<BaseBean> response) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Posted after login, account switch and reading notices.
        if ("refresh_msg_list".equals(event.getType()) && chatPresenter != null) {
            loadAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (socketClient != null) {
            // Detaching keeps the client from calling loadAll on a destroyed fragment.
            socketClient.removeListener(socketListener);
        }
        // countPresenter is created together with chatPresenter in initViews, so one null check
        // covers both.
        if (chatPresenter != null) {
            chatPresenter.unsubscribe();
            countPresenter.unsubscribe();
        }
    }
}
