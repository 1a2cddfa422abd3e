/*
 * Shows the first level of a three-level shop category picker, listing the entries passed in the
 * "list" extra. Tapping an entry's title records its id and title and highlights it. If the entry
 * has sub-categories, they are passed on to ShopFenLeiBActivity. If it has none, the confirm view
 * is shown. Confirming sends the recorded id and title in a "com.cn.shop.fenlei" broadcast, then
 * asks ActivityStack to finish its order activities. ShopFenLeiBActivity registers in the same
 * stack.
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
import com.lorvenor.chapifa.common.adapter.ShopFenleiAAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ActivityStack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopFenLeiAActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ShopFenleiAAdapter adapter;
    /**
     * Backs the adapter and is filled once from the Intent, so a tap position indexes straight
     * into it.
     */
    private List<ShopDataModel.DataBean.ListBeanX> dataList = new ArrayList<>();
    /**
     * Used only inside the tap handler as a temporary copy of dataList.
     */
    private List<ShopDataModel.DataBean.ListBeanX> backupList = new ArrayList<>();
    /**
     * Holds the most recently tapped entry. It is still empty until the first tap, which the
     * hidden confirm view keeps from being sent.
     */
    private String backId="";
    private String backTitle="";
    private TextView queding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fenlei_a);
        setTitleText("选择分类");
        // The starting Intent must carry a "list" extra. If it is absent, addAll on the next line
        // throws a NullPointerException.
        List<ShopDataModel.DataBean.ListBeanX> listBeanXES = (List<ShopDataModel.DataBean.ListBeanX>) getIntent().getSerializableExtra("list");
        dataList.addAll(listBeanXES);
       // 将当前Activity添加到ActivityStack中
        ActivityStack.getInstance().addOrderActivity(this);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.img_back).setOnClickListener(this);
        queding = findViewById(R.id.queding);
        queding.setVisibility(View.GONE);
        queding.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopFenleiAAdapter(R.layout.item_fenlei_a, dataList,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_titlename){
                    // String concatenation turns the id and title into text whatever their
                    // declared type.
                    backId = dataList.get(position).getColId()+"";
                    backTitle = dataList.get(position).getColTitle()+"";
                    // The list is copied out and back in, so dataList ends with the same entries
                    // in the same order and position still points at the tapped entry below.
                    backupList.clear();
                    backupList.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(backupList);
                    // The adapter is told which row to mark as chosen.
                    ShopFenLeiAActivity.this.adapter.setSelectedPosition(position);
                    List<ShopDataModel.DataBean.ListBeanX.ListBean> list = dataList.get(position).getList();
                    // A null or empty sub-category list makes this entry a final choice.
                    if (list == null || list.size()==0) {
                        queding.setVisibility(View.VISIBLE);
                    }else {
                        queding.setVisibility(View.GONE);
                        // Only the tapped entry's sub-list is sent to the second level. This
                        // screen stays open underneath it.
                        Intent intent = new Intent(ShopFenLeiAActivity.this, ShopFenLeiBActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        startActivity(intent);
                    }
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
            // ShopFenLeiBActivity uses the same action and keys, so a receiver gets one result
            // shape whichever level the choice came from.
            sendBroadcast(intent);
            //销毁所有订单页面
            ActivityStack.getInstance().finishOrderActivities();
        }
    }
}
