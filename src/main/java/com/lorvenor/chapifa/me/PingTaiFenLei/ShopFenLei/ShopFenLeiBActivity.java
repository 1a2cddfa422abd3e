/*
 * Shows the second level of the shop category picker, listing the sub-categories that
 * ShopFenLeiAActivity passed in the "list" extra. Every entry here is treated as a final choice.
 * Tapping one records its id and title, highlights it and shows the confirm view. Confirming sends
 * a "com.cn.shop.fenlei" broadcast with that id and title, then asks ActivityStack to finish its
 * order activities, which include the first-level screen that registered itself before opening
 * this one.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.ShopFenLei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopDataModel;
import com.lorvenor.chapifa.common.adapter.ShopFenleiBAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class ShopFenLeiBActivity extends BaseActivity  implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ShopFenleiBAdapter adapter;
    private List<ShopDataModel.DataBean.ListBeanX.ListBean> dataList = new ArrayList<>();
    private List<ShopDataModel.DataBean.ListBeanX.ListBean> backupList = new ArrayList<>();

    private String backId="";
    private String backTitle="";
    private TextView queding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fenlei_b);
        // The "list" extra is required. Without it, addAll throws a NullPointerException.
        List<ShopDataModel.DataBean.ListBeanX.ListBean> listBeans = (List<ShopDataModel.DataBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("list");
        dataList.addAll(listBeans);
        // 将当前Activity添加到ActivityStack中
        ActivityStack.getInstance().addOrderActivity(this);
        initViews();
    }


    private void initViews() {
        findViewById(R.id.img_back).setOnClickListener(this);
        queding = findViewById(R.id.queding);
        queding.setOnClickListener(this);
        // Hidden until an entry is tapped, so a confirm always carries a chosen "id" and
        // "title".
        queding.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopFenleiBAdapter(R.layout.item_fenlei_a, dataList,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_titlename){
                    // The tapped entry becomes the pending result. A later tap overwrites it, so
                    // only the last choice is sent.
                    backId = dataList.get(position).getColId()+"";
                    backTitle = dataList.get(position).getColTitle()+"";
                    // The copy out and back leaves dataList's contents and order unchanged, so
                    // position still matches the highlighted row.
                    backupList.clear();
                    backupList.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(backupList);
                    ShopFenLeiBActivity.this.adapter.setSelectedPosition(position);
                    // This level never opens a deeper screen, so any tap makes the choice ready to
                    // confirm.
                    queding.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back){
            finish();
        }else if (id == R.id.queding){
            Intent intent = new Intent();
            intent.setAction("com.cn.shop.fenlei");
            intent.putExtra("id",backId);
            intent.putExtra("title",backTitle);
            sendBroadcast(intent);
            //销毁所有订单页面
            ActivityStack.getInstance().finishOrderActivities();
        }
    }
}
