/*
 * Shows the third and deepest level of the commodity category picker for the sub-list that
 * ThreeBActivity passed in. Every entry is a final choice. Tapping an entry's item_tv12 view
 * records its id and title, highlights it and at once calls queding. queding broadcasts
 * "com.cn.addcommodity" with that id and title and asks ActivityStack to finish its order
 * activities, which the earlier levels registered in before opening the next screen.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.common.adapter.ThreeCdapter;
import com.lorvenor.chapifa.common.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class ThreeCActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ThreeCdapter adapter;
    private List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> dataList = new ArrayList<>();
    private List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> backupList = new ArrayList<>();

    private String backId = "";
    private String backTitle = "";

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThreeCdapter(R.layout.item_fenlei_a, dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_tv12) {
                    // Concatenation turns the id and title into text whatever their type. These
                    // fields are read by queding on this same tap.
                    backId = dataList.get(position).getColId() + "";
                    backTitle = dataList.get(position).getColTitle() + "";
                    // dataList ends with the same entries in the same order, so the highlighted
                    // position still matches the tapped row.
                    backupList.clear();
                    backupList.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(backupList);
                    ThreeCActivity.this.adapter.setSelectedPosition(position);
                    // With no deeper level and no confirm button, a single tap completes the
                    // selection.
                    queding();
                }
            }
        });
    }

    /**
     * The extras "id" and "title" match those sent by ThreeAActivity and ThreeBActivity.
     */
    private void queding() {
        Intent intent = new Intent();
        intent.setAction("com.cn.addcommodity");
        intent.putExtra("id", backId);
        intent.putExtra("title", backTitle);
        sendBroadcast(intent);
        //销毁所有订单页面
        ActivityStack.getInstance().finishOrderActivities();
    }

    /**
     * The "list" extra must be present, or addAll throws a NullPointerException. The list is
     * loaded before initRecyclerView so the adapter shows every entry from the start.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> listBeanXES = (List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean>) getIntent().getSerializableExtra("list");
        dataList.addAll(listBeanXES);
        // 将当前Activity添加到ActivityStack中
        ActivityStack.getInstance().addOrderActivity(this);
        initRecyclerView();
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected int getBackgroundRes() {
        return R.drawable.ic_bg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_three_c;
    }

    @Override
    protected String getTitle2() {
        return "选择分类";
    }
}
