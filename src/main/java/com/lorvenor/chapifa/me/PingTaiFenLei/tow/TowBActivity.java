/*
 * Shows the third and last level of categories, passed in the launching intent, where every entry
 * is final. Tapping an entry's title stores its id and title and marks the row in the adapter. The
 * pair is then broadcast with action com.cn.addcommodity, and ActivityStack's
 * finishOrderActivities is called. Both this screen and TowAActivity register with ActivityStack
 * in their onCreate.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.tow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.adapter.TowBAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级分类
 */

public class TowBActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TowBAdapter adapter;
    private List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> items = new ArrayList<>();
    private List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> itemsCopy = new ArrayList<>();
    private TextView confirmButton;
    /**
     * Last tapped entry as text, empty until a row is tapped.
     */
    private String selectedId = "";
    private String selectedTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ping_tai_fen_lei2);
        initTitleBar();
        setTitleText("选择分类");
        // Requires a Serializable list under the key list; without it, addAll throws
        // NullPointerException.
        List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> list = (List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("list");
        items.addAll(list);
        // Registered so that finishOrderActivities, called after a pick, covers this screen too.
        ActivityStack.getInstance().addOrderActivity(this);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        confirmButton = findViewById(R.id.confirm);
        // Confirm starts hidden, because a tap on a row already completes the choice.
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TowBAdapter(R.layout.item_ping_tai_fen_lei, items, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the title view reacts; taps on any other child view fall through the
                    // switch with no effect.
                    case R.id.tv_title:
                        // Whatever getColId and getColTitle return is turned into text by
                        // concatenation; null becomes the text null.
                        selectedId = items.get(position).getColId() + "";
                        selectedTitle = items.get(position).getColTitle() + "";
                        itemsCopy.clear();
                        itemsCopy.addAll(items);
                        items.clear();
                        items.addAll(itemsCopy);
                        TowBActivity.this.adapter.setSelectedPosition(position);
                        // No deeper level exists here, so every tap ends the flow and broadcasts
                        // the id and title at once.
                        Intent intent = new Intent();
                        intent.setAction("com.cn.addcommodity");
                        intent.putExtra("id", selectedId);
                        intent.putExtra("title", selectedTitle);
                        sendBroadcast(intent);
                        ActivityStack.getInstance().finishOrderActivities();

                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Broadcasts the stored selection with the same action and keys as a row tap.
                Intent intent = new Intent();
                intent.setAction("com.cn.addcommodity");
                intent.putExtra("id", selectedId);
                intent.putExtra("title", selectedTitle);
                sendBroadcast(intent);
                ActivityStack.getInstance().finishOrderActivities();
                break;
        }
    }
}
