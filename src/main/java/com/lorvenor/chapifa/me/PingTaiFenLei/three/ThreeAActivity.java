/*
 * Shows the first level of the commodity category picker, listing entries from the "list" extra
 * that BaseActivity asks for through initData2. Tapping an entry's item_tv12 view records its id
 * and title and highlights it. Entries with sub-categories open ThreeBActivity and hide the
 * toolbar's right text button. Entries without sub-categories make that button visible, creating
 * it if needed. Pressing the button sends a "com.cn.addcommodity" broadcast with the id and title,
 * then finishes the activities registered in ActivityStack.
 */
package com.lorvenor.chapifa.me.PingTaiFenLei.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.common.adapter.ThreeAdapter;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThreeAActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ThreeAdapter adapter;
    /**
     * The list handed to the adapter, filled from the Intent before the RecyclerView is set up.
     */
    private List<GetcategorylistModel.DataBean.ListBeanXX> dataList = new ArrayList<>();
    private List<GetcategorylistModel.DataBean.ListBeanXX> backupList = new ArrayList<>();

    /**
     * Stays empty until an entry is tapped. A confirm before any tap broadcasts empty strings.
     */
    private String backId="";
    private String backTitle="";

    /**
     *
     *初始化recyclerView
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThreeAdapter(R.layout.item_fenlei_a, dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only taps on item_tv12 inside a row change the selection. Other child views are
                // ignored.
                if (id == R.id.item_tv12) {
                    backId = dataList.get(position).getColId() + "";
                    backTitle = dataList.get(position).getColTitle() + "";
                    backupList.clear();
                    backupList.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(backupList);
                    ThreeAActivity.this.adapter.setSelectedPosition(position);
                    // A non-empty sub-list means the choice is not final yet, so the flow moves to
                    // the second level instead of enabling confirm.
                    List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX> list = dataList.get(position).getList();
                    if (list != null && list.size() > 0) {
                        // The right text button may not exist yet. The else branch below asks the
                        // base class to create it rather than calling a method on null.
                        if (getRightTextButton() != null)
                            getRightTextButton().setVisibility(View.GONE);
                        Intent intent = new Intent(ThreeAActivity.this, ThreeBActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        startActivity(intent);
                    } else {
                        if (getRightTextButton() != null){
                            getRightTextButton().setVisibility(View.VISIBLE);
                        }else {
                            initRightTextButton();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.ic_bg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_three_a;
    }

    @Override
    protected String getTitle2() {
        return "选择分类";
    }

    /**
     * toobar右边文字
     */
    @Override
    protected String getRightText() {
        return "确定";
    }

    /**
     * Calls the base behaviour first, then broadcasts whatever entry was last tapped, which may be
     * a non-final one if the user came back from ThreeBActivity.
     */
    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        Intent intent = new Intent();
        intent.setAction("com.cn.addcommodity");
        intent.putExtra("id", backId);
        intent.putExtra("title", backTitle);
        sendBroadcast(intent);
        //销毁所有订单页面
        ActivityStack.getInstance().finishOrderActivities();
    }

    /**
     * dataList is filled before initRecyclerView, so the adapter starts with every entry. A
     * missing "list" extra makes addAll throw a NullPointerException.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        List<GetcategorylistModel.DataBean.ListBeanXX> listBeanXES = (List<GetcategorylistModel.DataBean.ListBeanXX>) getIntent().getSerializableExtra("list");
        dataList.addAll(listBeanXES);
        // 将当前Activity添加到ActivityStack中
        ActivityStack.getInstance().addOrderActivity(this);
        initRecyclerView();
    }
}
