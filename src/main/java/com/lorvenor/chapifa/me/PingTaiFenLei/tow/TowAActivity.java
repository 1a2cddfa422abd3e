/*
 * Shows the second level of a category tree that arrives in the launching intent, and lets the
 * user pick one entry. Tapping an entry's text view stores its id and title. If the entry has
 * children, they go to TowBActivity for a deeper pick. Otherwise the choice is broadcast with
 * action com.cn.addcommodity and ActivityStack's finishOrderActivities is called. This screen adds
 * itself to ActivityStack in onCreate. The stored id and title are shared by the item handler and
 * the confirm handler.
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
import com.lorvenor.chapifa.common.adapter.TowAAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类A
 */

public class TowAActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TowAAdapter adapter;
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> categories = new ArrayList<>();
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> categoriesCopy = new ArrayList<>();
    private TextView confirmButton;
    /**
     * Id and title of the last tapped entry, kept as text. They stay empty until a row is tapped,
     * so the confirm path would broadcast empty values before that.
     */
    private String selectedId = "";
    private String selectedTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ping_tai_fen_lei);
        initTitleBar();
        setTitleText("选择分类");
        Intent intent = getIntent();
        // The caller must put a Serializable list under the key list. The cast is unchecked, and a
        // missing extra makes addAll throw NullPointerException.
        List<TwoGetcategorylistModel.DataBean.ListBeanX> list = (List<TwoGetcategorylistModel.DataBean.ListBeanX>) intent.getSerializableExtra("list");
        categories.addAll(list);
        // Added here so that the finishOrderActivities calls below also apply to this screen.
        ActivityStack.getInstance().addOrderActivity(this);
        initViews();

    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        confirmButton = findViewById(R.id.confirm);
        // Confirm starts hidden; a choice is made by tapping an entry.
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TowAAdapter(R.layout.item_ping_tai_fen_lei, categories, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv12:
                        // Concatenating with an empty string turns the values into text, so a null
                        // title becomes the text null.
                        selectedId = categories.get(position).getColId() + "";
                        selectedTitle = categories.get(position).getColTitle() + "";
                        categoriesCopy.clear();
                        categoriesCopy.addAll(categories);
                        categories.clear();
                        categories.addAll(categoriesCopy);
                        // Tells the adapter which row was tapped, so the selection it shows
                        // follows the last tap.
                        TowAActivity.this.adapter.setSelectedPosition(position);
                        List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> list = categories.get(position).getList();
                        // Both a null and an empty child list count as a leaf. For example, an
                        // entry whose getList() returns null goes to the else branch and is
                        // returned at this level.
                        if (list != null && list.size() != 0) {
                            // 有下级分类时进入下一级选择
                            confirmButton.setVisibility(View.GONE);
                            Intent intent = new Intent(TowAActivity.this, TowBActivity.class);
                            intent.putExtra("list", (Serializable) list);
                            startActivity(intent);
                        } else {
                            // Leaf entry: listeners for com.cn.addcommodity receive the id and
                            // title extras, and then the flow's screens are closed.
                            Intent intent1 = new Intent();
                            intent1.setAction("com.cn.addcommodity");
                            intent1.putExtra("id", selectedId);
                            intent1.putExtra("title", selectedTitle);
                            sendBroadcast(intent1);
                            ActivityStack.getInstance().finishOrderActivities();
                        }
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
                // Sends the stored selection exactly as a leaf tap does, with the same action and
                // extra keys.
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
