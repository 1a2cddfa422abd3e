/*
 * Lets the user choose a courier from a server-supplied list and enter a tracking number, then
 * posts both to one of three endpoints chosen by the "type" extra. Type 1 sends them with the aid
 * extra, type 2 with the orderId extra and shop id, and type 3 with the aid extra and shop id. The
 * chosen courier is held only as the text of expressText, which a picker panel sets when a list
 * row is tapped. Every submit shows a failure toast on a network error or a non-zero code, and on
 * code 0 it shows a success toast and closes the screen.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BackoutDataModel;
import com.lorvenor.chapifa.common.adapter.BackoutSaleAdapter;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BackoutSaleActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayout pickerLayout;
    private TextView expressText;
    private RelativeLayout expressLayout;
    private EditText trackNumberEdit;

    /**
     * The adapter is built on this same list, so initData clears and refills it in place, and
     * never reassigns it, so the adapter shows the new rows.
     */
    private List<BackoutDataModel.DataBean> dataList = new ArrayList<>();
    private BackoutSaleAdapter adapter;

    /**
     * Overwritten in onCreate; getStringExtra returns null when the extra is absent, so this
     * default does not survive a missing extra.
     */
    private String aid = "";
    private String orderId = "";

    //1express 2 order 3 shop
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361844);
        initTitleBar();
        setTitleText("填写物流信息");
        aid = getIntent().getStringExtra("aid");
        type = getIntent().getIntExtra("type", 1);
        orderId = getIntent().getStringExtra("orderId");
        // initViews must run first because initData's response callback refreshes the adapter that
        // initViews creates.
        initViews();
        initData();
    }

    private void initViews() {
        findViewById(R.id.submit_button).setOnClickListener(this);
        trackNumberEdit = (EditText) findViewById(R.id.track_number_edit);
        pickerLayout = (LinearLayout) findViewById(R.id.picker_layout);
        expressLayout = (RelativeLayout) findViewById(R.id.express_layout);
        expressLayout.setOnClickListener(this);
        expressText = (TextView) findViewById(R.id.express_text);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BackoutSaleAdapter(2131362495, dataList, this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes dataList directly; the chosen name becomes the
                // company text that submit reads, and the picker closes.
                expressText.setText(dataList.get(position).getExpressName());
                pickerLayout.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the courier and tracking number for the aid from the intent; a reply that is not valid
     * JSON or has no "code" is only logged, so no toast appears and the screen stays open.
     */
    private void submitByExpress(String company, String trackNumber) {

        OkHttpUtils
                .post()
                .url(ApiUrls.expressSubmitUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("aid", aid)
                .addParams("KuaidiCompany", company)
                .addParams("KuaidiNo", trackNumber)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(BackoutSaleActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when "code" is missing or not numeric,
                            // which the catch below handles.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ToastUtils2.show(BackoutSaleActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtils2.show(BackoutSaleActivity.this, "提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the courier list for the picker; a failed request is ignored, so the picker stays
     * empty and no company can be chosen.
     */
    private void initData() {
        OkHttpUtils
                .get()
                .url(ApiUrls.backoutListUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BackoutDataModel dataModel = com.alibaba.fastjson.JSON.parseObject(response, BackoutDataModel.class);
                        // The parsed data list is copied into dataList in place of any rows
                        // already shown.
                        List<BackoutDataModel.DataBean> responseDataList = dataModel.getData();
                        dataList.clear();
                        dataList.addAll(responseDataList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as submitByExpress, plus the shop id taken from UserPrefs.
     */
    private void submitByShop(String company, String trackNumber) {
        OkHttpUtils
                .post()
                .url(ApiUrls.shopSubmitUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("aid", aid)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("KuaidiCompany", company)
                .addParams("KuaidiNo", trackNumber)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(BackoutSaleActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int res = jsonObject.getInt("code");
                            if (res == 0) {
                                ToastUtils2.show(BackoutSaleActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtils2.show(BackoutSaleActivity.this, "提交失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Order variant: it uses orderId instead of aid, sends the values under different parameter
     * names, and always sends an empty action note.
     */
    private void submitByOrder(String company, String trackNumber) {
        OkHttpUtils
                .post()
                .url(ApiUrls.orderSubmitUrl)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("orderid", orderId)
                .addParams("tracknum", trackNumber)
                .addParams("shipping_name", company)
                .addParams("action_note", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(BackoutSaleActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ToastUtils2.show(BackoutSaleActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtils2.show(BackoutSaleActivity.this, "提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String trackNumber;
                // The company comes from the label text, because no other field records the picker
                // choice.
                String company = expressText.getText().toString();
                // Submission is refused while the label still shows this fixed prompt value, that
                // is, until a courier row has been tapped.
                if ("请选择".equals(company)) {
                    ToastUtils2.show(this, "请选择快递公司");
                    return;
                }
                trackNumber = trackNumberEdit.getText().toString();
                // Only an exactly empty tracking number is refused; text made of spaces passes.
                if ("".equals(trackNumber)) {
                    ToastUtils2.show(this, "请填写物流单号");
                    return;
                }
                // Picks the endpoint from type; for example, type 3 posts to the shop submit URL
                // with the shop id.
                if (type == 1) {
                    submitByExpress(company, trackNumber);
                } else if (type == 2) {
                    submitByOrder(company, trackNumber);
                } else if (type == 3) {
                    submitByShop(company, trackNumber);
                }
                break;
            case R.id.express_layout:
                // The picker opens from the courier row and is hidden again by cancel or by
                // choosing a courier.
                pickerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.cancel:
                pickerLayout.setVisibility(View.GONE);
                break;

        }
    }
}
