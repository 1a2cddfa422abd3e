/*
 * Lists the user's shipping addresses and lets the user pick, edit, delete or add one. initData2
 * reads the "type" extra, builds the list in initViews and then fetches rows in initData. On the
 * select control, type "1" saves that row as the default through saveAddress and finishes with
 * result 2. Type "2" returns the row to the caller with RESULT_OK, and an empty or missing type
 * opens the editor. The editor and new-address screens start with request code 1, a result of 2
 * from them triggers a reload, and deletion passes a confirmation dialog before deleteAddress
 * posts it.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddRessListModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in initViews with no rows; initData's response and the delete callback both work on
     * it, so it must exist before any request is sent.
     */
    private AddressAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;

    /**
     * Holds the "type" extra read in initData2; getStringExtra gives null when the extra is
     * absent, and the select handler treats null the same as an empty string.
     */
    private String type = "";

    /**
     * Binds one address row and registers the select, edit and delete controls as child clicks,
     * which reach the listener set in initViews together with the row position.
     */
    class AddressAdapter extends BaseItemDraggableAdapter<AddRessListModel.DataBean, BaseViewHolder> {
        public AddressAdapter(int layoutResId, List<AddRessListModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddRessListModel.DataBean item) {
            //收货人
            helper.setText(R.id.tv_name, item.getConsignee());
            //电话
            helper.setText(R.id.tv_tel, item.getMobile());
            //所在地址地区
            helper.setText(R.id.tv_address, item.getAreaname() + "   " + item.getAddress());
            //是否显示默认标识
            helper.setGone(R.id.rl_default, item.isIs_default());
            // Registering these ids is what makes taps on them reach onItemChildClick; a control
            // not listed here raises no child-click event.
            helper.addOnClickListener(R.id.tv_xuanze);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }

    //删除地址对应的删除item
    private void deleteAddress(final int position, final String adressId){
        // Sends the address id and user id. The row with that address id is removed only when the
        // server answers code 0. Any other code leaves the list as it is.
        OkHttpUtils.post().url(ApiUrls.DELETE_ADDRESS)
                .addParams("address_id", adressId)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    // A network failure shows the same failure toast as a non-zero code and leaves
                    // the list unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(AddressActivity.this, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Rows may have shifted since the confirm dialog was opened, so
                                // the row is found again by its address id.
                                List<AddRessListModel.DataBean> rows = adapter.getData();
                                for (int i = 0; i < rows.size(); i++) {
                                    // The id is turned into text with "" + so it can be compared
                                    // to the string passed from showDeleteConfirm; only the first
                                    // matching row is removed.
                                    if (adressId.equals("" + rows.get(i).getAddress_id())) {
                                        // Removing by the index just found drops exactly the row
                                        // with the deleted id and updates the adapter for that row
                                        // alone.
                                        adapter.remove(i);
                                        break;
                                    }
                                }
                                ToastUtils2.show(AddressActivity.this, "删除成功");
                            } else {
                                ToastUtils2.show(AddressActivity.this, "删除失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(AddressActivity.this, "删除失败");
                        }
                    }
                });
    }

    private void initViews() {
        // Inflated once and reused; initData attaches it only when the fetch returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_emptyview, null);
        findViewById(R.id.tv_newadress).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is off so the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Created without data; rows arrive only through initData's response.
        adapter = new AddressAdapter(R.layout.item_address, null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // TextUtils.isEmpty covers both a null and an empty type, so a screen started
                // without the extra falls to the editor branch below.
                if (view.getId() == R.id.tv_xuanze) {//选择
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("1")) {//选择

                            AddRessListModel.DataBean dataBean = AddressActivity.this.adapter.getData().get(position);


                            // Region ids are sent as text, and the final "1" marks the chosen
                            // address as default; on success saveAddress finishes this screen with
                            // result 2.
                            saveAddress("" + dataBean.getAddress_id(), dataBean.getConsignee(), dataBean.getMobile(), "" + dataBean
                                            .getZonedata().getProvince().getId(), "" + dataBean.getZonedata().getCity().getId(), ""
                                            + dataBean.getZonedata().getDistrict().getId(), dataBean.getAddress(),
                                    "1");
                        } else if (type.equals("2")) {
                            AddRessListModel.DataBean dataBean = AddressActivity.this.adapter.getData().get(position);
                            Intent intent = new Intent();
                            // The whole row bean goes back under the key "addrssBean", which
                            // putExtra accepts only if DataBean is Serializable or Parcelable.
                            intent.putExtra("addrssBean", dataBean);
                            setResult(RESULT_OK, intent);
                            // onBackPressed finishes the activity, and the result set just before
                            // is delivered to the caller.
                            onBackPressed();
                        }
                    } else {
                        // With no type, the select control opens the same editor, with the same
                        // extras, as the edit control below.
                        AddRessListModel.DataBean dataBean = AddressActivity.this.adapter.getData().get(position);
                        Intent intent = new Intent(AddressActivity.this, NewAddressActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("address_id", "" + dataBean.getAddress_id());
                        intent.putExtra("name", dataBean.getConsignee());
                        intent.putExtra("phone", dataBean.getMobile());
                        intent.putExtra("areaname", dataBean.getAreaname());
                        intent.putExtra("address", dataBean.getAddress());
                        intent.putExtra("is_default", dataBean.isIs_default());
                        intent.putExtra("province_id", "" + dataBean.getZonedata().getProvince().getId());
                        intent.putExtra("city_id", "" + dataBean.getZonedata().getCity().getId());
                        intent.putExtra("district_id", "" + dataBean.getZonedata().getDistrict().getId());
                        // Request code 1 matches the check in onActivityResult, so a result of 2
                        // from the editor reloads the list.
                        startActivityForResult(intent, 1);
                    }
                } else if (view.getId() == R.id.tv_edit) {//编辑
                    // Sends every field of the row to NewAddressActivity with type "2";
                    // getZonedata must hold a province, city and district, or reading their ids
                    // throws here.
                    AddRessListModel.DataBean dataBean = AddressActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent(AddressActivity.this, NewAddressActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("address_id", "" + dataBean.getAddress_id());
                    intent.putExtra("name", dataBean.getConsignee());
                    intent.putExtra("phone", dataBean.getMobile());
                    intent.putExtra("areaname", dataBean.getAreaname());
                    intent.putExtra("address", dataBean.getAddress());
                    intent.putExtra("is_default", dataBean.isIs_default());
                    intent.putExtra("province_id", "" + dataBean.getZonedata().getProvince().getId());
                    intent.putExtra("city_id", "" + dataBean.getZonedata().getCity().getId());
                    intent.putExtra("district_id", "" + dataBean.getZonedata().getDistrict().getId());
                    startActivityForResult(intent, 1);
                } else if (R.id.tv_delete == view.getId()) {//删除
                    // Only opens the dialog; the row is read again when the user confirms.
                    showDeleteConfirm(position);
                }
            }
        });
        adapter.setHasStableIds(true);
        // The callback wraps the adapter so ItemTouchHelper can drive drag and swipe on the rows
        // once it is attached to the list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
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

    //显示确定和取消
    private void showDeleteConfirm(final int position) {
        // Kept final so both button callbacks can dismiss this same dialog.
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("确定删除该收货地址?")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setListener(new DialogBuilder.DialogButtonListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // The row is looked up when the user confirms, using the position from the
                        // original tap, and only its address id is handed to deleteAddress.
                        AddRessListModel.DataBean dataBean = AddressActivity.this.adapter.getData().get(position);
                        deleteAddress(position,""+dataBean.getAddress_id());
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    private void initData() {
        // Fetches the list for the stored user id and parses it with fastjson; a non-empty list
        // replaces the rows, while a null or empty one clears them and shows emptyView.
        OkHttpUtils.post().url(ApiUrls.ADDRESS_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddRessListModel addRessListModel = com.alibaba.fastjson.JSON.parseObject(response,
                                AddRessListModel.class);
                        List<AddRessListModel.DataBean> data = addRessListModel.getData();
                        if (data != null && data.size() > 0) {
                            adapter.setNewData(data);
                        } else {
                            // Clearing the rows before setting the empty view means no stale
                            // addresses stay on screen after a reload that returns none.
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_address;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "选择收货地址";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.goback;
    }

    /**
     * type is read before the list is built, and initViews runs before initData because the
     * response callback writes to the adapter created there.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Light status bar mode switches the status bar icons to dark so they stay visible on the
        // white background.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        type = getIntent().getStringExtra("type");
        initViews();
        initData();
    }

    /**
     * 保存收货地址
     */
    public void saveAddress(String adressId, final String name, final String phone, final String provinceId,
                            final String cityId, final String countryId, final String detailAddress,
                            final String isdefault) {
        // Posts the chosen address with the user id; on code 0 it sets result 2 and finishes, and
        // on any other code it shows the server's errmsg. A network error shows a toast and the
        // screen stays open.
        OkHttpUtils.post().url(ApiUrls.SAVE_ADDRESS)
                .addParams("address_id", adressId)
                .addParams("name", name)
                .addParams("mobile", phone)
                .addParams("province_id", provinceId)
                .addParams("city_id", cityId)
                .addParams("district_id", countryId)
                .addParams("detail", detailAddress)
                .addParams("is_default", isdefault)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(AddressActivity.this, "网络错误");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String errmsg = jsonObject.getString("errmsg");
                            if (code == 0) {
                                Intent intent = new Intent();
                                // Result 2 is the same code onActivityResult here checks for after
                                // the editor, used as the signal that an address was saved.
                                setResult(2, intent);
                                finish();
                            } else {
                                ToastUtils2.show(AddressActivity.this, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 1 with result 2; backing out of the editor, or any other result
        // code, leaves the current rows as they are.
        if (requestCode == 1) {
            if (resultCode == 2) {
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The new-address screen opens with type "1" and request code 1, so a result of 2 from it
        // reloads this list.
        if (i == R.id.tv_newadress) {
            Intent intent = new Intent(this, NewAddressActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);

        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }
}
