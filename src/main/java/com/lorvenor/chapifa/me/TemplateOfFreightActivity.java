/*
 * Shows a shop's freight templates and its free-shipping header, an order amount plus an on/off
 * switch, and lets the user change that header. onResume sends two independent requests: initData
 * refills the shared templateList that the adapter renders, and loadHeader stores templateId and
 * chooses between the empty layout and the content layout. Editing the amount through the dialog,
 * or tapping the switch, calls updatePrice. updatePrice posts the header and reloads it
 * afterwards. templateId is written only by loadHeader and read by updatePrice, so an update sent
 * before any header has loaded carries id 0.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MyDataModel;
import com.lorvenor.chapifa.bean.TemplateHeadModel;
import com.lorvenor.chapifa.bean.TemplateModel;
import com.lorvenor.chapifa.common.adapter.TemplateAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 运费模板
 */

public class TemplateOfFreightActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter is built over this same list object, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    List<TemplateModel.DataBean> templateList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TemplateAdapter adapter;
    private LinearLayout emptyLayout, contentLayout;
    private TextView amountText; // 包邮金额
    private Switch approveSwitch; // 开关
    /**
     * Zero means the shop has no header yet, which makes loadHeader show the empty layout. The
     * field is never reset, so a failed response keeps the last id.
     */
    private int templateId; // 运费模板头id

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "运费模板";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_template_freight;
    }

    public void disimis_view(View v) {

    }

    /**
     * Fetches the shop's template header and shows its amount and switch state.
     */
    private void loadHeader() {
        OkHttpUtils.post().url(ApiUrls.FREIGHT_TEMPLATE_HEAD)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .build().execute(new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                TemplateHeadModel head = JSON.parseObject(response, TemplateHeadModel.class);
                if (head.getCode() == 0) {
                    templateId = head.getData().getId();
                    // The amount is only written when a header exists, so with id 0 the text keeps
                    // whatever it held before.
                    if (templateId != 0)
                        amountText.setText("" + head.getData().getOrderAmount());
                    approveSwitch.setChecked(head.getData().isIsapprove());

                }
                // Runs even when the code is non-zero, so visibility then follows the templateId
                // kept from an earlier load.
                if (templateId == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void initViews() {
        findViewById(R.id.iv_edit).setOnClickListener(this);
        findViewById(R.id.tv_newtemplate).setOnClickListener(this);

        approveSwitch = (Switch) findViewById(R.id.approve_switch);
        // A click listener rather than a checked-change listener, so only user taps trigger an
        // update and loadHeader's setChecked does not loop back into updatePrice. The switch has
        // already toggled when this runs, so updatePrice sends the new state together with the
        // amount currently on screen.
        approveSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePrice(amountText.getText().toString());
            }
        });
        amountText = (TextView) findViewById(R.id.tv_amount);


        emptyLayout = (LinearLayout) findViewById(R.id.default_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        emptyLayout.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows call back into this activity through the reference passed here.
        adapter = new TemplateAdapter(R.layout.item_template, templateList, TemplateOfFreightActivity.this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_doshare_friends) {
                    Intent intent = new Intent(TemplateOfFreightActivity.this, NewTemplateActivity.class);
                    // Passes the tapped row's ID. The new-template button in onClick starts the
                    // same activity without this extra.
                    intent.putExtra("id", templateList.get(position).getID());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        OkHttpUtils.post().url(ApiUrls.FREIGHT_TEMPLATE_LIST)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                TemplateModel t = JSON.parseObject(response, TemplateModel.class);
                if (t.getCode() == 0) {
                    List<TemplateModel.DataBean> tempList = t.getData();
                    // A null data list leaves the rows already shown untouched.
                    if (tempList != null) {
                        templateList.clear();
                        templateList.addAll(tempList);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Only views are set up here. Data loading is left to onResume, which also runs after
        // creation, so returning from NewTemplateActivity refreshes the list.
        initViews();
    }

    /**
     * 更新包邮金额、是否打开满额包邮
     */
    public void updatePrice(String price) {
        TemplateHeadModel.DataBean head = new TemplateHeadModel.DataBean();
        head.setId(templateId);
        head.setOrderAmount(Double.parseDouble(price));
        head.setShopid(UserPrefs.getShopId());
        head.setIsapprove(approveSwitch.isChecked()); // 是否打开满额包邮
        OkHttpUtils.post().url(ApiUrls.UPDATE_FREIGHT_TEMPLATE_HEAD)
                .addParams("req", JSON.toJSONString(head))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                MyDataModel model = JSON.parseObject(response, MyDataModel.class);
                if (model.getCode() == 0) {
                    // Success re-reads the header rather than trusting local values. The server's
                    // errmsg is shown whether or not the code was 0.
                    loadHeader();
                }
                ToastUtils2
                        .show(TemplateOfFreightActivity.this, model.getErrmsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Reload the header so the switch and amount show the server's values again.
                loadHeader();
                ToastUtils2.show(TemplateOfFreightActivity.this, "网络错误，请重试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newtemplate:
                startActivity(new Intent(TemplateOfFreightActivity.this, NewTemplateActivity.class));
                break;
            case R.id.default_layout:
            case R.id.iv_edit:
                final InputDialog dialog = new InputDialog(TemplateOfFreightActivity.this);
                //只能输入4位的金额
                InputFilter[] filters = {new InputFilter.LengthFilter(4)};
                dialog.setTitle("设置金额").setInputType(2, filters)
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setListener(new InputDialog.InputDialogListener() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(EditText editText) {
                                String s = editText.getText().toString();
                                // Empty input and any value parsing to zero, such as "0" or "000",
                                // are rejected. The dialog then stays open so the user can retry.
                                // Valid input like "50" goes to updatePrice("50") and the dialog
                                // closes.
                                if (!"".equals(s) && Integer.parseInt(s) != 0) {
                                    updatePrice(s);
                                    dialog.dismiss();
                                } else {
                                    ToastUtils2.show(TemplateOfFreightActivity.this, "请输入正确价格");
                                }
                            }
                        });
                dialog.build().show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list request and the header request are independent, and either may answer first.
        initData();
        loadHeader();
    }
}
