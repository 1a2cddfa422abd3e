/*
 * Edits an order's remark and selects one of five pack options. The order id, current pack id and
 * remark arrive as Intent extras, and a pack id of 0 is shown as pack 1. Tapping one of the five
 * layouts selects that pack, highlighting the layout and storing its number in packId. Submit
 * posts the shop id, remark, pack id and order id, and closes the screen when the server returns
 * code 0.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RemarkActivity extends BaseActivity implements View.OnClickListener {
    private int orderId;
    /**
     * Holds the pack number last passed to selectPack; this is the value posted as pack_id.
     */
    private int packId;
    private String remark;

    private EditText remarkInput;
    private RelativeLayout pack1Layout,pack2Layout,pack3Layout,pack4Layout,pack5Layout;

    /**
     * A pack_id of 0, which is also the value when the extra is absent, falls back to pack 1. For
     * example, an extra of 3 highlights the third layout.
     */
    private void initData() {
        if(packId==0){
            selectPack(1);
        }else{
            selectPack(packId);
        }
        // A missing remark extra leaves the field empty.
        remarkInput.setText(remark);
    }

    private void initViews() {
        findViewById(2131232508).setOnClickListener(this);
        findViewById(2131231183).setOnClickListener(this);
        remarkInput = (EditText) findViewById(2131231028);
        pack1Layout = (RelativeLayout) findViewById(2131232027);
        pack2Layout = (RelativeLayout) findViewById(2131232028);
        pack3Layout = (RelativeLayout) findViewById(2131232029);
        pack4Layout = (RelativeLayout) findViewById(2131232030);
        pack5Layout = (RelativeLayout) findViewById(2131232031);
        pack1Layout.setOnClickListener(this);
        pack2Layout.setOnClickListener(this);
        pack3Layout.setOnClickListener(this);
        pack4Layout.setOnClickListener(this);
        pack5Layout.setOnClickListener(this);
    }

    /**
     * Posts the field's current text rather than the remark extra. The server's errmsg is shown
     * whatever the result, and only code 0 closes the screen.
     */
    private void submitRemark() {
        String remark = remarkInput.getText().toString();
        OkHttpUtils
                .post()
                .url(ApiUrls.remarkUrl)
                .addParams("shopid","" + UserPrefs.getShopId())
                .addParams("remark",remark)
                .addParams("pack_id","" + packId)
                .addParams("orderid","" + orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(RemarkActivity.this,"网络异常，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DataModel dataModel = JSON.parseObject(response,DataModel.class);
                        String message = dataModel.getErrmsg();
                        ToastUtils2.show(RemarkActivity.this,message);
                        int code = dataModel.getCode();
                        if(code == 0){
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131231183:
                finish();
                break;
            case 2131232508:
                submitRemark();
                break;
            case 2131232027:
                selectPack(1);
                break;
            case 2131232028:
                selectPack(2);
                break;
            case 2131232029:
                selectPack(3);
                break;
            case 2131232030:
                selectPack(4);
                break;
            case 2131232031:
                selectPack(5);
                break;
        }
    }

    /**
     * The extras must be read before initData, which uses them, and initViews must run before it
     * because selectPack touches the five layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361951);
        initTitleBar();
        setTitleText("备注");
        orderId = getIntent().getIntExtra("orderid",0);
        packId = getIntent().getIntExtra("pack_id",0);
        remark = getIntent().getStringExtra("remark");
        initViews();
        initData();
    }

    /**
     * All five backgrounds are cleared before one is highlighted, so at most one layout looks
     * selected. A number outside 1 to 5 leaves none highlighted but is still stored in packId.
     */
    public void selectPack(int pack) {
        packId = pack;
        findViewById(2131231183);
        pack1Layout.setBackground(null);
        pack2Layout.setBackground(null);
        pack3Layout.setBackground(null);
        pack4Layout.setBackground(null);
        pack5Layout.setBackground(null);
        switch (pack){
            case 1:
                pack1Layout.setBackground(getResources().getDrawable(2131166953));
                break;
            case 2:
                pack2Layout.setBackground(getResources().getDrawable(2131166953));
                break;
            case 3:
                pack3Layout.setBackground(getResources().getDrawable(2131166953));
                break;
            case 4:
                pack4Layout.setBackground(getResources().getDrawable(2131166953));
                break;
            case 5:
                pack5Layout.setBackground(getResources().getDrawable(2131166953));
                break;
        }
    }
}
