/*
 * Collects the product to promote in a purchased headline slot and creates the order for it. The
 * slot's newsadid, position (weizhi) and price arrive as Intent extras from the apply page. The
 * user picks one product through SendTheBabyActivity, which returns it to onActivityResult. The
 * send button passes the product and slot to HeadLinePresenter.submitHeadLinePay. showHeadLinePay
 * then opens ClassifedADPayActivity with the returned order number, or shows the server's message.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.lorvenor.chapifa.presenter.HeadLinePresenter;
import com.lorvenor.chapifa.view.HeadLineView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

/**
 * 推广申请支付页面
 */
public class HeadLinePayActivity extends BaseActivity implements View.OnClickListener, HeadLineView {
    private HeadLinePresenter presenter;
    private int newsAdId;
    private int position;
    private double price;
    /**
     * Id of the chosen product; 0 means no product has been picked yet, and the send button
     * refuses to submit until it is set.
     */
    private int babyId;
    private TextView babyNameView;
    private static int REQUEST_CODE_SELECT_BABY = 100;

    /**
     * The extra keys written here must match the keys read in initData2, and the slot position
     * travels under the key weizhi.
     */
    public static Intent getStartIntent(Context context, int newsAdId, int position, double price) {
        Intent intent = new Intent(context, HeadLinePayActivity.class);
        intent.putExtra("newsadid", newsAdId);
        intent.putExtra("weizhi", position);
        intent.putExtra("price", price);
        return intent;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "头条推广";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.btn_back_black;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_head_line_pay;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new HeadLinePresenter(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Any missing extra falls back to 0.
        newsAdId = getIntent().getIntExtra("newsadid", 0);
        position = getIntent().getIntExtra("weizhi", 0);
        price = getIntent().getDoubleExtra("price", 0);

        TextView positionView = findViewById(R.id.position_text);
        // The slot number is shown exactly as received, so weizhi 3 appears as 位置：3.
        positionView.setText("位置：" + position);
        positionView.setTextColor(getResources().getColor(R.color.grey_five));

        babyNameView = findViewById(R.id.baby_name_view);
        findViewById(R.id.baby_select_button).setOnClickListener(this);
        findViewById(R.id.send_button).setOnClickListener(this);
    }

    @Override
    public void showHeadLineApply(HeadLineApplyBean headLineApplyResult) {

    }

    @Override
    public void showHeadLineOrders(HeadLineOrderListBean headLineOrderListResult) {

    }

    @Override
    public void showHeadLinePay(BaseResponse<HeadLinePayBean> headLinePayBaseResponse) {
        // On code 0 with a data body, this opens the pay screen with the price received from the
        // apply page plus the server's title and order number, then leaves this page through
        // onBackPressed. A null data body returns without a message, and any other code shows the
        // server's message.
        if (headLinePayBaseResponse.getCode() == 0) {
            HeadLinePayBean headLinePayResult = headLinePayBaseResponse.getData();
            if (headLinePayResult == null) return;
            String ordersn = headLinePayResult.getOrdersn();

            Intent intent = new Intent(this, ClassifedADPayActivity.class);
            intent.putExtra("price", price);
            intent.putExtra("title", "头条推广:" + headLinePayResult.getTitle());
            intent.putExtra("ordersn", ordersn);
            startActivity(intent);
            onBackPressed();
        } else {
            ToastUtils.show(headLinePayBaseResponse.getMsg());
        }
    }

    @Override
    public void onHeadLineActionResult(BaseResponse<BaseBean> headLineActionResultBaseResponse) {

    }

    @Override
    public void showHeadLineList(HeadLineListBean headLineListResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first entry of the returned mList becomes the selection, while a null Intent or a
        // missing or empty list keeps the earlier choice. The request and result codes are not
        // checked.
        if (data != null) {
            List<ShopProductBean.ListBean> list = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");
            if (list != null && list.size() > 0) {
                ShopProductBean.ListBean babyCard = list.get(0);
                String productname = babyCard.getProductname();
                babyId = babyCard.getId();
                babyNameView.setText(productname);
                babyNameView.setTextColor(getResources().getColor(R.color.grey_five));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_select_button:
                // Asks the picker for a single item under the title 选择宝贝; the choice comes back
                // through onActivityResult.
                Intent intent = new Intent(this, SendTheBabyActivity.class);
                intent.putExtra("isSingleSelect", true);
                intent.putExtra("title", "选择宝贝");
                startActivityForResult(intent, REQUEST_CODE_SELECT_BABY);
                break;

            case R.id.send_button:
                // A babyId of 0 means nothing has been picked, so submission stops here with a
                // prompt.
                if (babyId == 0) {
                    ToastUtils.show("请选择您要推广的宝贝");
                    return;
                }

                loadingDialog.show();
                // All four arguments are sent as strings: the product id, the slot position,
                // newsAdId and the user id. The reply comes back through showHeadLinePay.
                presenter.submitHeadLinePay(babyId + "", position + "", newsAdId + "", PreferenceUtils.getUserId());
                break;
        }
    }
}
