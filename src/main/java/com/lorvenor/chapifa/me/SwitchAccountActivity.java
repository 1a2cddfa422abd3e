/*
 * Lists the accounts saved on the device, with the signed-in one first, and lets the user switch
 * to one, forget one, or go to login. The rows come from the user-info map in PreferenceUtils.
 * After they are shown, the user ids are joined by commas and sent to UnreadPresenter, whose reply
 * fills each row's unread count. Switching copies the chosen account's user and shop fields into
 * PreferenceUtils, reconnects the chat WebSocket and posts two EventBus messages. After a
 * one-second delay it opens MainActivity and finishes, and forgetting an account removes its entry
 * from the map and saves the map back as JSON.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.UserDataModel;
import com.lorvenor.chapifa.bean.UsersUnreadBean;
import com.lorvenor.chapifa.common.adapter.AccountAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.presenter.UnreadPresenter;
import com.lorvenor.chapifa.view.UnreadUsersView;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 切换账号
 */
public class SwitchAccountActivity extends BaseActivity implements View.OnClickListener, UnreadUsersView {

    private AccountAdapter accountAdapter;
    /**
     * Backing list handed to AccountAdapter; showUnreadUsers updates these entries in place before
     * calling setNewData.
     */
    private ArrayList<UserDataModel.DataBean> accounts = new ArrayList<>();
    private UnreadPresenter presenter;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SwitchAccountActivity.class);
        return intent;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back_black;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_switch_account;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new UnreadPresenter(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        // Keys are user ids; rows follow the HashMap's iteration order, except that the current
        // user is always placed at index 0.
        HashMap<Integer, UserDataModel.DataBean> infoMap = PreferenceUtils.getUserInfoMap();
        accounts.clear();
        if (infoMap != null) {
            Set<Integer> ids = infoMap.keySet();
            for (Integer id : ids) {
                UserDataModel.DataBean dataBean = infoMap.get(id);
                // The stored user id is text, so the integer key is turned into a string for the
                // comparison; every bean's currentUser flag is set here.
                if (PreferenceUtils.getUserId().equals(id + "")) {
                    dataBean.setCurrentUser(true);
                    accounts.add(0, dataBean);
                } else {
                    dataBean.setCurrentUser(false);
                    accounts.add(dataBean);
                }
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(accountAdapter = new AccountAdapter(this, accounts));
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserDataModel.DataBean dataBean = accountAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.rl_container) {
                    // Ignores a second quick tap so a switch does not start twice.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    switchAccount(dataBean);
                } else if (id == R.id.tv_delete) {
                    int userId = dataBean.getUser().getUser_id();
                    // The signed-in account cannot be forgotten; for any other row, the row leaves
                    // the adapter and its entry leaves the stored map.
                    if (PreferenceUtils.getUserId().equals(userId + "")) {
                        ToastUtils.show("当前登录账号不可清空");
                    } else {
                        accountAdapter.remove(position);
                        removeAccount(userId);
                    }
                }
            }
        });
        accountAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final UserDataModel.DataBean dataBean = accountAdapter.getData().get(position);
                // A long press on the signed-in account does nothing; for the others, a
                // confirmation dialog removes the stored entry and then the row.
                if (PreferenceUtils.getUserId().equals(dataBean.getUser().getUser_id() + "")) {
                    return false;
                }
                new AlertDialog.Builder(SwitchAccountActivity.this)
                        .setTitle("确定清空该账号记录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeAccount(dataBean.getUser().getUser_id());
                                // position was captured when the dialog opened, so it assumes the
                                // rows have not moved since.
                                accountAdapter.remove(position);
                            }
                        }).setNegativeButton("取消", null).show();

                return false;
            }
        });

        if (accounts != null && accounts.size() > 0) {
            // Builds a comma-separated id string, e.g. ids 5, 8 and 12 give "5,8,12", and sends it
            // in one request.
            String names = "";
            for (int i = 0; i < accounts.size(); i++) {
                UserDataModel.DataBean dataBean = accounts.get(i);
                UserDataModel.DataBean.UserBean user = dataBean.getUser();
                if (user != null) {
                    int userId = user.getUser_id();
                    if (i != accounts.size() - 1) {
                        names += (userId) + ",";
                    } else {
                        names += (userId);
                    }
                }
            }
            presenter.loadUnreadUsers(names);
        }
    }

    @Override
    public void showUnreadUsers(BaseResponse<List<UsersUnreadBean>> response) {
        // Only code 0 with a non-empty list changes rows; each returned user id is matched against
        // every account, ids with no matching account are ignored, and the adapter is reset once
        // after all counts are copied.
        if (response.getCode() == 0) {
            List<UsersUnreadBean> unreadUsers = response.getData();
            if (unreadUsers != null && unreadUsers.size() > 0) {
                for (int i = 0; i < unreadUsers.size(); i++) {
                    UsersUnreadBean users = unreadUsers.get(i);
                    int userId = users.getUserid();
                    for (int j = 0; j < accounts.size(); j++) {
                        UserDataModel.DataBean dataBean = accounts.get(j);
                        UserDataModel.DataBean.UserBean user = dataBean.getUser();
                        if (user != null && user.getUser_id() == userId) {
                            dataBean.setUnReadCount(users.getMsgcount());
                        }
                    }
                }
                accountAdapter.setNewData(accounts);
            }
        }
    }


    /**
     * Drops the id from the stored map and writes the whole map back as JSON; when no map is
     * stored, storage is left untouched.
     */
    private void removeAccount(int userId) {
        HashMap<Integer, UserDataModel.DataBean> oldUserInfoMap = PreferenceUtils.getUserInfoMap();
        if (oldUserInfoMap == null) {
            return;
        }
        oldUserInfoMap.remove(userId);
        PreferenceUtils.setUserInfo(new Gson().toJson(oldUserInfoMap));
    }

    private void switchAccount(UserDataModel.DataBean dataBean) {
        // The user id is stored before connectChat, which reads it back to build the chat address.
        // Without a user bean, the previous user's fields stay in place, while getShop is assumed
        // to be non-null.
        loadingDialog.show();

        UserDataModel.DataBean.UserBean userBean = dataBean.getUser();
        if (userBean != null) {
            PreferenceUtils.setUserId(userBean.getUser_id() + "");
            PreferenceUtils.setCanUpdateUsername(userBean.isIscanupdateusername());
            MobclickAgent.onProfileSignIn(userBean.getUser_id() + "");
            PreferenceUtils.setUserPassword(userBean.getPassword());
            PreferenceUtils.setUserName(userBean.getUser_name());
            PreferenceUtils.setNickName(userBean.getNickname());
            PreferenceUtils.setMobilePhone(userBean.getMobile_phone());
            PreferenceUtils.setUserRank(userBean.getUser_rank() + "");
            PreferenceUtils.setUserHeadUrl(userBean.getHead_Url() + "");
            PreferenceUtils.setToken(userBean.getAndroid_token());
        }
        PreferenceUtils.setShopId(dataBean.getShop().getShopId());
        PreferenceUtils.setShopNo(dataBean.getShop().getShopNo());
        connectChat(PreferenceUtils.getUserId());
        // Posted before the restart so subscribers act on the newly stored account.
        EventBus.getDefault().post(new MessageEvent("refresh_msg_list"));
        EventBus.getDefault().post(new MessageEvent("skip_2_me"));
        // The loading dialog stays up for one second, then MainActivity opens with type 4 and this
        // screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                Intent intent = new Intent(SwitchAccountActivity.this, MainActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    /**
     * 用本地保存的随机数拼接聊天地址并连接
     */
    private void connectChat(String userID) {
        // When no value is stored, a new random number is generated and saved, so later
        // connections reuse it.
        String randomNumber = PreferenceUtils.getRandom();// 获取本地随机数
        if (TextUtils.isEmpty(randomNumber)) {
            int random = AppUtils2.random4DigitNumber();
            PreferenceUtils.setRandom(random + "");
            randomNumber = random + "";
        }

        // The nonce appears twice, after the user id and again as noncestr; e.g. user 42 with
        // nonce 1234 gives user=42_1234&noncestr=1234.
        String socketUrl = "wss://chat.example/ChatHub.ashx?user=" + userID + "_" + randomNumber;
        socketUrl += "&noncestr=" + randomNumber;

        connectWebSocket(socketUrl);
    }

    /**
     * 连接webSocket服务
     */
    private void connectWebSocket(String url) {
        // Nothing connects when no user id is stored.
        String userId = PreferenceUtils.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            WebSocketConfig config = new WebSocketConfig();
            config.setUrl(url);
            config.setConnectTimeout(15000);
            config.setHeartbeatInterval(60);
            config.setReconnectInterval(60);
            // The first call creates and connects the shared manager; later calls make the
            // existing instance reconnect with the new config.
            if (WebSocketManager.getInstance() == null) {
                WebSocketManager.create(config).connect();
            } else {
                WebSocketManager.getInstance().reconnect(config);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLogin) {
            // Opens login with mode 3 and closes this screen.
            startActivity(LoginActivity.newIntent(this, 3, false));
            finish();
        }
    }

    @Override
    protected String getTitle2() {
        return "切换账号";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
