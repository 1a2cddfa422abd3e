/*
 * Loads the progress records of one after-sale case, identified by the "afid" extra, and shows
 * them as a list. initData2 records the screen size into Config, builds the list over dataList,
 * and then posts afid to ApiUrls.salePlan. The response callback refills dataList in place and
 * notifies the adapter.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.SalePlanModel;
import com.lorvenor.chapifa.common.adapter.SalePlanAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.view.component.Config;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SalePlanActivity extends BaseActivity {

    private RecyclerView    recyclerView;
    private SalePlanAdapter adapter;

    private String afterSaleId = "";

    /**
     * Shared with SalePlanAdapter through its constructor, so it must be changed in place with
     * clear and addAll rather than replaced, or the list won't update.
     */
    private List<SalePlanModel.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "进度记录";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sale_plan;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.sl_back_grey_day_new;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        afterSaleId = getIntent().getStringExtra("afid");
        initScreenSize();
        initRecyclerView();
        initData();
    }

    /**
     * Writes the display's pixel height and width into static Config fields, which any other code
     * reading Config also sees.
     */
    protected void initScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.list_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalePlanAdapter(R.layout.item_sale_plan, dataList,this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each successful response replaces the whole list, because the previous rows are cleared
     * before the new ones are added.
     */
    private void initData(){
        OkHttpUtils.post()//
                .url(ApiUrls.salePlan)//
                .addParams("afid", afterSaleId)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A request failure leaves the current list unchanged and only shows a
                        // toast.
                        ToastUtils2.show(SalePlanActivity.this, "加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        SalePlanModel model = com.alibaba.fastjson.JSON.parseObject(s, SalePlanModel.class);
                        int code = model.getCode();
                        // Code 0 means success; any other code shows the server's errmsg and
                        // leaves the list unchanged.
                        if (code == 0){
                            List<SalePlanModel.DataBean> list = model.getData();
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }else{
                            String errmsg = model.getErrmsg();
                            ToastUtils2.show(SalePlanActivity.this,errmsg);
                        }
                    }
                });
    }
}
