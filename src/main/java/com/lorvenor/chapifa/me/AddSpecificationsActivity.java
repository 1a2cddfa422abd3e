/*
 * Shows a product-specification editor as a list of specification rows. It starts with one row and
 * appends another each time the footer's add control is tapped. specList is handed to
 * SpecificationsAdapter when it is created, and addNewSpecification appends to specList and then
 * notifies the adapter so the list redraws. The footer holds both the add and submit controls, and
 * the activity handles their clicks in onClick.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AddSpecificationsModel;
import com.lorvenor.chapifa.common.adapter.SpecificationsAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class AddSpecificationsActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private SpecificationsAdapter adapter;
    private List<AddSpecificationsModel>specList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specifications);
        initTitleBar();
        setTitleText("商品规格");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecificationsAdapter(R.layout.item_specifications,specList,this);
        adapter.setSpecSelectListener(new SpecificationsAdapter.SpecSelectListener() {
            @Override
            public void onSpecSelected(int i, int currentLevel, int selectedIndex) {

            }
        });
        // Inflated without a parent and added as a footer, so the add and submit controls sit
        // below the last specification row; their listeners must be set on this footer view, not
        // on the activity layout.
        View footview = LayoutInflater.from(this).inflate(R.layout.view_footspec, null);
        adapter.addFooterView(footview);
        footview.findViewById(R.id.ll_add).setOnClickListener(this);
        footview.findViewById(R.id.tv_submit).setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        // Seeds the list with one row so the screen opens with one specification already shown.
        addNewSpecification();
    }

    private void addNewSpecification() {
        //添加新的规格，更新数据，在adpater里面的集合添加数据，刷新页面
        List<String> mSpecItems=new ArrayList<>();
        mSpecItems.add("add_jia");
        // Each new row starts with an empty name and a one-entry item list holding the literal
        // "add_jia".
        AddSpecificationsModel addSpecificationsModel = new AddSpecificationsModel("",mSpecItems);
        specList.add(addSpecificationsModel);
        // notifyDataSetChanged redraws every row, which is how the appended row shows up.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                ToastUtils2.show(AddSpecificationsActivity.this,"确定");
                break;
            case R.id.ll_add:
                addNewSpecification();
                break;
        }
    }
}
