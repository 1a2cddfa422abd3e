package com.lorvenor.chapifa.message;

import android.os.Bundle;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.MessageCountManager;

public class MsgActivity extends BaseActivity {
    private MessageFragment2 messageFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_page;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The fragment is created with argument 1 and placed in fragment_container_id.
        messageFragment = MessageFragment2.newInstance(1);
        //设置监听器
        messageFragment.setMessageReceivedListener(new MessageFragment2.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived() {
                // On each received message the count is taken from the shared MessageCountManager,
                // not counted here.
                int unreadCount = MessageCountManager.getInstance().getUnreadCount();
                messageFragment.updateUnreadCount(unreadCount);
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_id, messageFragment).commit();
    }
}
