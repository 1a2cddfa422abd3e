/*
 * Lets the user apply for a refund of one order item. initData2 reads the phone number, ids, price
 * and the item itself from the Intent, fills the product card and asks a TokenPresenter to load a
 * text for the item id. That text comes back through showStringResult and is shown as the refund
 * amount. The reason is picked from a single-choice dialog over a fixed list. Submitting needs a
 * chosen reason and an 11-character phone entry, then posts the form; on code 0 it opens the
 * after-sale detail screen, broadcasts an order-update action and finishes.
 */
package com.lorvenor.chapifa.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.StringResultView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.RefundDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.presenter.TokenPresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RefundActivity extends BaseActivity implements View.OnClickListener, StringResultView {

    /**
     * reasonText is both the control that opens the reason dialog and the holder of the chosen
     * reason, whose text is what gets posted as "reason".
     */
    private TextView reasonText, submitButton;
    /**
     * The popup is anchored to the secondary image button and shown from onSecondaryImageClick; it
     * stays null until initData2 creates it.
     */
    private QuickMenuPopup loadingHelper;
    private EditText phoneEdit, remarkEdit;
    private String phone;
    private String orderId;
    private String price;
    private String itemId;
    private ImageView productImage;
    private TextView productNameText, productAttrText, refundPriceText, countText;
    /**
     * Read from the "data" extra; initData2 uses it without a null check, so the Intent has to
     * carry it.
     */
    private OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean orderItem;
    private android.app.AlertDialog.Builder reasonDialogBuilder;
    /**
     * Index into reasons of the chosen reason. -1 means none is chosen: submit is refused, and the
     * dialog opens with no item checked.
     */
    private int selectedReason = -1;

    /**
     * The index kept in selectedReason points into this array, so its order has to match what the
     * dialog shows.
     */
    private String[] reasons = {
            "拍错/多拍/不想要",
            "协商一致退款",
            "缺货",
            "未按约定时间发货",
            "其他"
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refund;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.ic_more;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back_black;
    }

    @Override
    protected String getTitle2() {
        return "申请退款";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The presenter is held only in this local; its answer arrives through the
        // StringResultView callback showStringResult.
        TokenPresenter presenter = new TokenPresenter(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        phone = getIntent().getStringExtra("phone");
        orderId = getIntent().getStringExtra("orderid");
        price = getIntent().getStringExtra("price");
        itemId = getIntent().getStringExtra("itemid");
        orderItem = (OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean) getIntent().getSerializableExtra("data");

        phoneEdit = findViewById(R.id.phoneEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        reasonText = findViewById(R.id.reasonText);
        reasonText.setOnClickListener(this);

        phoneEdit.setText(phone);

        productImage = findViewById(R.id.productImage);
        productNameText = findViewById(R.id.productNameText);
        productAttrText = findViewById(R.id.productAttrText);
        refundPriceText = findViewById(R.id.amountText);
        countText = findViewById(R.id.countText);

        ImageLoader2.loadSizedImage(this, productImage, "https://images.example/", orderItem.getProduct_img(), ImageLoader2.SIZE_300);
        productNameText.setText(orderItem.getProductname());
        productAttrText.setText(orderItem.getProduct_attr());
        countText.setText("x" + orderItem.getOrdernum());

        loadingHelper = new QuickMenuPopup(this, findViewById(R.id.secondaryImageButton), 1);
        // Requests the text for this item id; showStringResult writes it into refundPriceText once
        // the reply has code 0.
        presenter.loadText(itemId);
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        // Guards against a click that arrives before initData2 has created the popup.
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reasonText:
                showReasonDialog();
                break;

            case R.id.submitButton:
                if (selectedReason != -1) {
                    // Only the length is checked: a 10-character entry is refused, and any 11
                    // characters pass.
                    if (phoneEdit.getText().toString().length() == 11) {
                        submitRefund();
                    } else {
                        ToastUtils2.show(this,"请输入正确手机号码");
                    }
                } else {
                    ToastUtils2.show(this, "请选择理由");
                }
                break;
        }
    }

    private void submitRefund() {
        // The same loading dialog is dismissed in both the error and the response callbacks, so it
        // never stays open after the request ends.
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.APPLY_REFUND)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("reason", reasonText.getText().toString())
                .addParams("remark", remarkEdit.getText().toString())
                .addParams("itemid", itemId)
                .addParams("mobile", phoneEdit.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.show(RefundActivity.this, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.logLongMessage("申请退款", "response：" + response);
                        loadingDialog.dismiss();
                        // An empty body is reported as a server error; any other body is parsed
                        // with fastjson into RefundDataModel.
                        if (!"".equals(response)) {
                            RefundDataModel refundDataModel = JSON.parseObject(response, RefundDataModel.class);
                            if (refundDataModel.getCode() == 0) {
                                Intent intent = new Intent(RefundActivity.this, USerSaleDetailsActivity.class);
                                // afid is the returned record's ID as a string, or an empty string
                                // when the reply carries no data.
                                intent.putExtra("afid", refundDataModel.getData() != null ? refundDataModel.getData().getID() + "" : "");
                                startActivity(intent);
                                // The broadcast lets other screens that listen for this action
                                // reload their orders before this screen finishes.
                                Intent refreshIntent = new Intent("com.chadianwang.orderupdate");
                                sendBroadcast(refreshIntent);
                                finish();
                            } else {
                                ToastUtils2.show(RefundActivity.this,refundDataModel.getErrmsg());
                            }
                        } else {
                            ToastUtils2.show(RefundActivity.this,"服务器异常");
                        }
                    }
                });
    }

    private void showReasonDialog() {
        // A new builder is made on each click. selectedReason is passed as the checked item, so
        // the last choice shows as checked, and -1 checks nothing.
        reasonDialogBuilder = new android.app.AlertDialog.Builder(this);
        reasonDialogBuilder.setSingleChoiceItems(reasons, selectedReason, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                reasonText.setText(reasons[i]);
                selectedReason = i;
                dialogInterface.dismiss();
            }
        });
        reasonDialogBuilder.show();
    }

    @Override
    public void showStringResult(BaseResponse<String> result) {
        // Only code 0 updates the amount; any other code leaves refundPriceText as it was.
        if (result.getCode() == 0) {
            // This local shadows the price field read from the Intent; only the server's value is
            // shown here.
            String price = result.getData();
            LogUtils.logLongMessage("退款金额", "price：" + price);
            refundPriceText.setText("¥ " + price);
        }
    }

}
