/*
 * Lists the user's after-sales addresses and lets the user pick one, edit one or create a new one.
 * initData2 reads the "type" extra, builds the list in initViews and then fetches rows in
 * initData, which refills addressList and notifies the adapter. When type is "1", the select
 * control returns the tapped row to the caller with RESULT_OK. Otherwise it opens
 * NewSaleAddressActivity in edit mode, as the edit control always does. The editor and new-address
 * screens use request code 1, and a result of 2 from them reloads the list.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddSaleResslistModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddsaleRessActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * Set from the "type" extra in initData2; it is null when the extra is absent, which the
     * select handler checks before comparing.
     */
    private String type = "";

    //存储抓取的地址列表
    private List<AddSaleResslistModel.DataBean> addressList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_addsaleress;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "选择售后地址";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.goback;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Dark status bar icons keep them visible on this screen's white background.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        type = getIntent().getStringExtra("type");
        // initViews runs before initData because the response handler notifies the adapter created
        // there.
        initViews();
        initData();
    }

    private void initViews() {
        findViewById(R.id.tv_newadress).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // adapter is a field declared further down; it must be assigned here before initData's
        // response calls notifyDataSetChanged on it.
        adapter = new SaleAddressAdapter(R.layout.item_saleaddress, addressList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_xuanze://选择该收货地址
                        // The null check comes first because getStringExtra returns null when no
                        // type was passed.
                        if (type != null && type.equals("1")) {
                            //返回选中的售后地址
                            AddSaleResslistModel.DataBean dataBean = addressList.get(position);
                            Intent intent = new Intent();
                            // The row goes back under "addressBean", which putExtra accepts only
                            // if DataBean is Serializable or Parcelable; finish then delivers it
                            // to the caller.
                            intent.putExtra("addressBean", dataBean);
                            setResult(RESULT_OK, intent);
                            AddsaleRessActivity.this.finish();
                        } else {//跳转到编辑界面进行编辑
                            AddSaleResslistModel.DataBean dataBean = addressList.get(position);
                            Intent intent = new Intent(AddsaleRessActivity.this, NewSaleAddressActivity.class);
                            intent.putExtra("type", "2");
                            // "" + turns a null title or remark into the text "null", while name,
                            // phone and address are passed as they are.
                            intent.putExtra("address_id", "" + dataBean.getId());
                            intent.putExtra("title", "" + dataBean.getTitle());
                            intent.putExtra("remark", "" + dataBean.getRemark());
                            intent.putExtra("name", dataBean.getConsignee());
                            intent.putExtra("phone", dataBean.getTel());
                            intent.putExtra("areaname", dataBean.getAreaname());
                            intent.putExtra("address", dataBean.getAddress());
                            intent.putExtra("is_default", dataBean.isIs_default());
                            intent.putExtra("province_id", "" + dataBean.getZonedata().getProvince().getId());
                            intent.putExtra("city_id", "" + dataBean.getZonedata().getCity().getId());
                            intent.putExtra("district_id", "" + dataBean.getZonedata().getDistrict().getId());
                            // Request code 1 ties the editor's result to the reload check in
                            // onActivityResult.
                            startActivityForResult(intent, 1);
                        }
                        break;
                    case R.id.tv_edit://编辑
                        // Edit always opens the editor with type "2", whatever type this screen
                        // was started with; getZonedata must hold a province, city and district,
                        // or reading their ids throws here.
                        AddSaleResslistModel.DataBean dataBean = addressList.get(position);
                        Intent intent = new Intent(AddsaleRessActivity.this, NewSaleAddressActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("address_id", "" + dataBean.getId());
                        intent.putExtra("name", dataBean.getConsignee());
                        intent.putExtra("title", "" + dataBean.getTitle());
                        intent.putExtra("phone", dataBean.getTel());
                        intent.putExtra("remark", "" + dataBean.getRemark());
                        intent.putExtra("areaname", dataBean.getAreaname());
                        intent.putExtra("address", dataBean.getAddress());
                        intent.putExtra("is_default", dataBean.isIs_default());
                        intent.putExtra("province_id", "" + dataBean.getZonedata().getProvince().getId());
                        intent.putExtra("city_id", "" + dataBean.getZonedata().getCity().getId());
                        intent.putExtra("district_id", "" + dataBean.getZonedata().getDistrict().getId());
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.tv_delete://删除售后地址
                        AddSaleResslistModel.DataBean dataBean1 = addressList.get(position);
                        break;
                }
            }
        });
        adapter.setHasStableIds(true);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Attaching the helper lets the drag-and-swipe callback act on this list's rows.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Fetches the after-sales addresses for the stored user id, passes the raw reply to
        // LogUtils and parses it with fastjson into AddSaleResslistModel.
        OkHttpUtils.post().url(ApiUrls.SALE_ADDRESS_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the rows already shown stay.
                        Toast.makeText(AddsaleRessActivity.this, "获取售后地址列表失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String s = "获取售后地址列表";
                        LogUtils.logLongMessage(s, "response:" + response);

                        //解析结果
                        AddSaleResslistModel addSaleResslistModel = com.alibaba.fastjson.JSON
                                .parseObject(response, AddSaleResslistModel.class);
                        int code = addSaleResslistModel.getCode();
                        // Only code 0 updates the list; any other code keeps the rows already
                        // shown, with no message.
                        if (code == 0) {
                            List<AddSaleResslistModel.DataBean> dataList = addSaleResslistModel.getData();
                            // Clearing before addAll replaces the old rows instead of appending
                            // the new reply after them.
                            addressList.clear();
                            addressList.addAll(dataList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //售后地址适配器
    private SaleAddressAdapter adapter;

    /**
     * Binds one after-sales row, showing consignee, phone, area with street address and the
     * default badge, and registers the three controls handled in initViews as child clicks.
     */
    class SaleAddressAdapter extends BaseItemDraggableAdapter<AddSaleResslistModel.DataBean, BaseViewHolder> {
        public SaleAddressAdapter(int layoutResId, List<AddSaleResslistModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddSaleResslistModel.DataBean item) {
            item.getZonedata();
            //收货人
            helper.setText(R.id.tv_name, item.getConsignee());
            //电话
            helper.setText(R.id.tv_tel, item.getTel());
            //所在地址地区
            helper.setText(R.id.tv_address, item.getAreaname() + "   " + item.getAddress());
            //是否显示默认标识
            helper.setGone(R.id.rl_default, item.isIs_default());
            // Only these registered ids raise child clicks; another control in the row layout
            // would not reach onItemChildClick.
            helper.addOnClickListener(R.id.tv_xuanze);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 1 with result 2; any other result, such as backing out of the
        // editor, keeps the current rows.
        if (requestCode == 1) {
            if (resultCode == 2) {
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newadress://新建售后地址
                // Opens the editor with type "1" and request code 1, so a result of 2 from it
                // reloads this list.
                Intent intent = new Intent(this, NewSaleAddressActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }
}
