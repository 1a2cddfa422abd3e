/*
 * Shows one system notice by reading its title, time and content from the "title", "time" and
 * "content" intent extras set by SystemMsgActivity and writing each into its TextView, without any
 * request.
 */
package com.lorvenor.chapifa.message;

import android.os.Bundle;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;

/**
 * 系统消息通知详情
 */
public class SystemMsgDetailsActivity extends BaseActivity {

    private String title;
    private String time;
    private String content;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_details2;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected String getTitle2() {
        return "消息";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private void bindViews() {
        setTextById(R.id.message_title, title);
        setTextById(R.id.message_time, time);
        setTextById(R.id.message_details, content);
    }

    /**
     * The id must exist in the layout given by getLayoutRes, or findViewById finds no view to set.
     */
    private void setTextById(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        // The fields are filled before bindViews, so a missing extra shows as empty text.
        bindViews();
    }
}
