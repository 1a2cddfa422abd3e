/*
 * Shows one after-sale record (refund, exchange or return) and lets the user act on it. onResume
 * reads the "afid" extra from the current intent, and initData posts it to the detail endpoint.
 * The parsed reply fills the header views held inside the picture grid's adapter, chooses which of
 * six action layouts to show from the type, order status and current step, and drives the
 * countdown and the step bar. The fields detailData, express, amountText and afterSaleId hold the
 * last load for onClick and the dialogs. Those open follow-up screens or post requests that close
 * this screen when the server returns code 0, and pull-to-refresh reruns the same load.
 */
package com.lorvenor.chapifa.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderStepBean;
import com.lorvenor.chapifa.bean.SaleDetailDataModel;
import com.lorvenor.chapifa.common.adapter.SaleDetailsAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ConfirmDialog;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.lorvenor.chapifa.common.view.SaleStepView;
import com.lorvenor.chapifa.common.view.component.Config;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:退款与售后订单详情
 */

public class SaleDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Prefix joined to each evidence picture's big-image path to build picUrlList, and passed to
     * ImageLoader2 when the product image is loaded.
     */
    private static final String IMAGE_HOST = "https://images.example/";

    /**
     * Replaced by the "afid" intent extra on every onResume, so it is null if the extra is
     * missing. It is sent as "afid" or "aid" by the detail load, both submit calls and every
     * follow-up screen.
     */
    private String afterSaleId = "";
    /**
     * Filled from the detail response as a decimal string, so it stays null until the first
     * successful load; BackoutSaleActivity receives it.
     */
    private String orderId;
    private RefreshLayout refreshLayout;
    private View logisticsLayout;
    private View contentView;
    private QuickMenuPopup helper;
    private TextView shopStatusText;
    private CountdownView countdownView;
    //订单状态
    private TextView statusText;
    //订单号
    private TextView orderNoText;
    private TextView orderSnText;
    //优惠券减免
    private LinearLayout couponLayout;
    private TextView couponPriceText;
    //平台优惠
    private TextView platformDiscountText;
    private LinearLayout platformDiscountLayout;
    //售后类型(1退款单 2换货单 3退货单)
    private TextView afterSaleTypeText;
    private LinearLayout amountLayout;
    private TextView amountValueText;
    //商品图片
    private ImageView productImage;
    //商品描述
    private TextView productNameText;
    //商品属性
    private TextView attrText;
    //申请原因
    private TextView reasonText;
    //补充说明
    private TextView remarkText;
    //更新时间
    private TextView updateTimeText;
    private RecyclerView picRecyclerView;
    private SaleDetailsAdapter adapter;
    //凭证图片
    private List<SaleDetailDataModel.DataBean.PicListBean> picList = new ArrayList<>();
    private List<String> picUrlList = new ArrayList<>();
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private SaleStepView stepView;
    private TextView countdownHintText;
    //商家步骤标题和内容
    private TextView shopStepTitleText;
    private TextView shopStepContentText;

    private LinearLayout refundLayout;
    private LinearLayout returnShippingLayout;
    private LinearLayout refundDoneLayout;
    private LinearLayout refundStepLayout;
    private LinearLayout returnWaitingLayout;
    private LinearLayout exchangeStepLayout;

    /**
     * Data from the last response with code 0. Click handlers such as call and chat read it
     * directly, so they rely on a load having finished first.
     */
    private SaleDetailDataModel.DataBean detailData;
    /**
     * Set on each load as " ¥ " plus the raw amount; the two ConfirmDialog prompts use it as their
     * message.
     */
    private String amountText;
    private TextView logisticsText;
    /**
     * The express block from the last load; a null value makes the logistics click return without
     * doing anything.
     */
    private SaleDetailDataModel.DataBean.Express express;

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    /**
     * Sets the light status bar, records the screen size and builds the views. The data itself is
     * loaded later, from onResume.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        setScreenMetrics();
        initViews();
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.icon_add_more;
    }

    /**
     * Opens the quick menu built in initViews; the null check covers a click that arrives before
     * that popup exists.
     */
    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (helper != null) {
            helper.show();
        }
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in but places no call. For
     * example, "123" becomes the URI tel:123.
     */
    public void dialPhone(String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        startActivity(callIntent);
    }

    /**
     * 设置尺寸参数
     */
    protected void setScreenMetrics() {
        //得到屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // Writes the real display size into static Config fields, so any other code that reads
        // them sees this activity's values.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }


    private void initViews() {
        // Kept hidden until a response with code 0 makes it visible, so a failed first load leaves
        // the screen blank.
        contentView = findViewById(R.id.ll_content);
        contentView.setVisibility(View.GONE);
        findViewById(R.id.btn_call).setOnClickListener(this);//拨打电话
        findViewById(R.id.btn_chat).setOnClickListener(this);//跳转聊天窗口
        shopStatusText = (TextView) findViewById(R.id.tv_shopstatus);//商家状态

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; load-more is off in both the full and not-full cases.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        final ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.colorGreen));
        refreshLayout.setRefreshHeader(header);
        // A pull-down reruns the full detail load; both callbacks of initData end the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Inflated with no parent and then added as the adapter's header. Its child views are
        // looked up through header_view because they are not in the activity layout until the
        // adapter attaches them.
        View header_view = LayoutInflater.from(this).inflate(R.layout.header_sale_details, null);

        findViewById(R.id.btn_signed).setOnClickListener(this);//同意退款
        findViewById(R.id.btn_confirm).setOnClickListener(this);//同意退款确认
        findViewById(R.id.btn_details_02).setOnClickListener(this);
        findViewById(R.id.btn_details_01).setOnClickListener(this);
        findViewById(R.id.btn_refused).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.tv_platform).setOnClickListener(this);
        findViewById(R.id.iv_position).setOnClickListener(this);//换货改退款
        findViewById(R.id.btn_details_03).setOnClickListener(this);
        findViewById(R.id.btn_details_10).setOnClickListener(this);
        findViewById(R.id.btn_details_11).setOnClickListener(this);
        // These six layouts are the action areas; each branch of the visibility chain in initData
        // sets all six of them.
        refundDoneLayout = (LinearLayout) findViewById(R.id.ll_refund_done_layout);
        exchangeStepLayout = (LinearLayout) findViewById(R.id.ll_change_step_layout);
        returnWaitingLayout = (LinearLayout) findViewById(R.id.ll_return_waiting_layout);
        refundLayout = (LinearLayout) findViewById(R.id.ll_refund_layout);
        refundLayout.setOnClickListener(this);
        returnShippingLayout = (LinearLayout) findViewById(R.id.ll_details_10);
        refundStepLayout = (LinearLayout) findViewById(R.id.ll_refund_step_layout);
        findViewById(R.id.btn_cancel);
        productImage = header_view.findViewById(R.id.iv_product);
        couponLayout = (LinearLayout) header_view.findViewById(R.id.ll_coupon_layout);
        couponPriceText = header_view.findViewById(R.id.tv_coupon_price);//优惠券
        platformDiscountText = header_view.findViewById(R.id.tv_plCoupon);//平台优惠券
        platformDiscountLayout = header_view.findViewById(R.id.ll_platformCoupon_layout);//平台优惠券
        productNameText = (TextView) header_view.findViewById(R.id.tv_desc);//商品名称
        attrText = (TextView) header_view.findViewById(R.id.tv_attr);
        statusText = (TextView) header_view.findViewById(R.id.tv_status);
        orderNoText = (TextView) header_view.findViewById(R.id.tv_orderNo);//订单号
        orderSnText = header_view.findViewById(R.id.tv_orderSn);//单号
        afterSaleTypeText = (TextView) header_view.findViewById(R.id.tv_order_type);//订单类型
        amountValueText = (TextView) header_view.findViewById(R.id.tv_money);//金额
        amountLayout = (LinearLayout) header_view.findViewById(R.id.ll_amount_layout);//金额
        reasonText = (TextView) header_view.findViewById(R.id.tv_tk_reason);//申请原因
        remarkText = (TextView) header_view.findViewById(R.id.tv_prompt);//补充说明
        updateTimeText = (TextView) header_view.findViewById(R.id.time);//更新时间
        //凭证图片列表
        picRecyclerView = (RecyclerView) findViewById(R.id.rv_preview);
        header_view.findViewById(R.id.tv_planed).setOnClickListener(this);
        // Four columns of evidence thumbnails sit under the header row.
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter keeps picList itself. initData therefore clears and refills that same list
        // and does not replace it, so the grid sees the new items.
        adapter = new SaleDetailsAdapter(R.layout.picture, picList, this);
        adapter.addHeaderView(header_view);//设置头布局
        // Any child click in any cell opens the same preview. No position is passed on.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openPicturePreview();
            }
        });
        picRecyclerView.setAdapter(adapter);
        stepView = (SaleStepView) findViewById(R.id.step_view);
        //计时的标题
        countdownHintText = (TextView) findViewById(R.id.tv_countdown_hint);
        countdownView = (CountdownView) findViewById(R.id.cv_countdown);//时间倒计时
        // Built once here; onSecondaryImageClick shows it.
        helper = new QuickMenuPopup(this, findViewById(R.id.mainview), 1);
        shopStepTitleText = (TextView) findViewById(R.id.tv_shopstep_title);//商家步骤标题
        shopStepContentText = (TextView) findViewById(R.id.tv_shopstep_content);//商家步骤内容
        logisticsLayout = header_view.findViewById(R.id.logistics_layout);
        logisticsLayout.setOnClickListener(this);
        logisticsText = (TextView) header_view.findViewById(R.id.tv_logistics);
    }


    private void openPicturePreview() {
        // Skips taps that come too close together, so one quick double tap does not open two
        // preview screens.
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, PicturePreviewActivity.class);
            // Sends the whole list built from pic_list; the preview starts at index 0 whichever
            // thumbnail was tapped, with its buttons hidden.
            intent.putExtra("previewSelectList", (Serializable) localMediaList);
            intent.putExtra("position", 0);
            intent.putExtra("isShowButton", false);
            startActivity(intent);
            overridePendingTransition(R.anim.a3, 0);
        }
    }

    /**
     * Sends each clickable id to a dialog, a submit call or another screen, passing afterSaleId
     * and, where needed, orderId or values from detailData and express.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_call:
                final String phone = detailData.getSeller_tel();
                // An empty seller number stops here. Otherwise the dialer opens only after the
                // permission callback reports it granted.
                if ("".equals(phone)) return;
                requestPermissions(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        dialPhone(phone);
                    }
                }, R.string.permission_READ_PHONE_STATE_details, Manifest.permission.READ_PHONE_STATE);
                break;
            // Opens a chat with the buyer data from the last load; the numeric user id is turned
            // into a string by joining it to "".
            case R.id.btn_chat:
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("shopid", detailData.getBuyer_shopid());
                intent.putExtra("toUserId", "" + detailData.getBuyer_userid());
                intent.putExtra("type", "1");
                intent.putExtra("name", detailData.getBuyer_nickname());
                intent.putExtra("head_img", detailData.getBuyer_headurl());
                intent.putExtra("shopNo", detailData.getBuyer_shopno());
                intent.putExtra("shopName", detailData.getBuyer_shopname());
                startActivity(intent);
                break;
            // Both this path and btn_confirm end in submitRefundRequest; only the dialog wording
            // differs.
            case R.id.iv_position:		//换货改退款
                showChangeOrRefundDialog();
                break;
            case R.id.btn_signed:		//同意退款
                showAgreeRefundDialog();
                break;
            // Opens SaleTuiHuoActivity with mode 1, while btn_details_10 opens it with mode 0.
            case R.id.btn_refused:
                openRefundPage();
                break;
            case R.id.tv_planed:		//填写方案
                intent = new Intent(this, SalePlanActivity.class);
                intent.putExtra("afid", afterSaleId);
                startActivity(intent);
                break;
            case R.id.btn_confirm:		//同意退款 确认
                showRefundConfirmDialog();
                break;
            // Same target and extras as ll_refund_layout below: BackoutSaleActivity with type 3.
            case R.id.tv_platform:
                intent = new Intent(this, BackoutSaleActivity.class);
                intent.putExtra("aid", afterSaleId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            // btn_cancel, btn_details_03 and btn_details_11 all open SaleReturnActivity with type
            // 2; btn_details_01 uses type 1 and btn_details_02 uses type 3.
            case R.id.btn_cancel:
                intent = new Intent(this, SaleReturnActivity.class);
                intent.putExtra("aid", afterSaleId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.btn_details_01:
                intent = new Intent(this, SaleReturnActivity.class);
                intent.putExtra("aid", afterSaleId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn_details_02:
                intent = new Intent(this, SaleReturnActivity.class);
                intent.putExtra("aid", afterSaleId);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.btn_details_03:
            case R.id.btn_details_11:
                intent = new Intent(this, SaleReturnActivity.class);
                intent.putExtra("aid", afterSaleId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.btn_details_10:
                startActivity(SaleTuiHuoActivity.createIntent(this, afterSaleId, 0));
                break;
            // Passes the shipping code, carrier name and tracking number from the last load's
            // express block, with order id "0".
            case R.id.logistics_layout://查看物流 详细信息
                if (express == null) {
                    return;
                }
                intent = new Intent(this, LogisticsActivity.class);
                intent.putExtra("orderid", "0");
                intent.putExtra("shipping", express.getShipping());
                intent.putExtra("wuliu", express.getShipping_name());
                intent.putExtra("tracknum", express.getTracknum());
                intent.putExtra("isShowRecomment", false);
                startActivity(intent);
                break;
            case R.id.ll_refund_layout:
                intent = new Intent(this, BackoutSaleActivity.class);
                intent.putExtra("aid", afterSaleId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }

    }

    /**
     * 同意退款
     */
    private void showAgreeRefundDialog() {
        // A plain yes/no dialog; only the positive button submits, and the dialog is dismissed
        // right after the request is started.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定同意退款吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                submitRefundAgreement();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens SaleTuiHuoActivity for this record with mode 1.
     */
    private void openRefundPage() {
        startActivity(SaleTuiHuoActivity.createIntent(this, afterSaleId, 1));
    }

    private void showChangeOrRefundDialog() {
        //提示框
        final ConfirmDialog dialog = new ConfirmDialog(this);
        // The detail line asks whether to switch the exchange to a refund, and the message shows
        // amountText from the last load.
        dialog.setDetail("是否换货改退款？").setMessage(amountText)
                .setLeftText("取消").setRightText("确定")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // Starts the request, then closes the dialog at once. The loading dialog
                        // covers the wait, and on success the request's callback finishes the
                        // activity.
                        submitRefundRequest();
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    /**
     * Same layout and action as showChangeOrRefundDialog, with a different detail line.
     */
    private void showRefundConfirmDialog() {
        //提示框
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setDetail("同意退款确认").setMessage(amountText).setLeftText("取消")
                .setRightText("确定").setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                submitRefundRequest();
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }


    //同意售后
    private void submitRefundAgreement() {
        // The loading dialog is shown first and dismissed on every path of the callback. A
        // response with code 0 closes this screen, while any other code, a network error or
        // unparsable JSON shows a failure toast.
        loadingDialog.show();
        // Reason and remark are empty, the picture list is the JSON text "[]" and refundtype is
        // fixed at 1, so no reason or evidence goes with the request.
        OkHttpUtils.post()
                .url(ApiUrls.SUBMIT_AFTER_SALE)
                .addParams("reason", "")
                .addParams("remark", "")
                .addParams("refundtype", "1")
                .addParams("aid", afterSaleId)
                .addParams("pic", "[]")//退款原因和图片 都不填
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.show(SaleDetailsActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getInt("code") == 0) {
                                ToastUtils2.show(SaleDetailsActivity.this, "提交成功");
                                finish();
                            } else ToastUtils2.show(SaleDetailsActivity.this, "提交失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(SaleDetailsActivity.this, "提交失败");
                        }
                    }
                });
    }


    /**
     * Posts the current shop id, the record id and refund=1 to the shop handling endpoint. The
     * reply is handled as in submitRefundAgreement: code 0 closes the screen, and anything else
     * shows a failure toast.
     */
    private void submitRefundRequest() {
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.SHOP_AFTER_SALE_HANDLE)
                .addParams("shopid", "" + UserPrefs.getShopId())
                .addParams("aid", afterSaleId)
                .addParams("refund", "1")
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.show(SaleDetailsActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only the "code" field is read; a reply with no integer "code" throws
                            // JSONException and goes to the failure toast.
                            if (obj.getInt("code") == 0) {
                                ToastUtils2.show(SaleDetailsActivity.this, "提交成功");
                                finish();
                            } else ToastUtils2.show(SaleDetailsActivity.this, "提交失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(SaleDetailsActivity.this, "提交失败");
                        }
                    }
                });

    }

    /**
     * Stores the new intent so that onResume, which Android calls after onNewIntent, reads the new
     * afid and does not reload the old record.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }
    }

    /**
     * Reloads on every resume, so returning from any screen opened here shows the server's latest
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        afterSaleId = getIntent().getStringExtra("afid");
        initData();
    }

    /**
     * 获取详情
     */
    private void initData() {
        // A detail load: the reply is parsed into SaleDetailDataModel. Code 0 fills every view,
        // and any other code only shows errmsg. Both the response and the error path stop the
        // loading dialog, and both call finishRefresh.
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.AFTER_SALE_DETAIL)
                .addParams("afid", afterSaleId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the views keep whatever the previous load set.
                        refreshLayout.finishRefresh();
                        loadingDialog.dismiss();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        SaleDetailDataModel model = JSON.parseObject(response, SaleDetailDataModel.class);
                        // Only code 0 fills the views. Other codes show the server's errmsg and
                        // leave the earlier content as it was.
                        if (model.getCode() == 0) {
                            contentView.setVisibility(View.VISIBLE);
                            detailData = model.getData();
                            // Joined to "" so orderId holds the id as text for the extras sent
                            // from onClick.
                            orderId = "" + model.getData().getAforder().getOrderId();
                            int order_Status = detailData.getAforder().getOrder_Status();//订单状态 0进行中 1已完成 2已拒绝 3客户撤销
                            // Maps the order status to a label: 0 in progress, 1 done, 2 refused,
                            // 3 revoked by the customer. Any other value shows an empty label.
                            String orderStatusStr = order_Status == 0 ? "进行中" : order_Status == 1 ? "已完成" : order_Status == 2 ? "已拒绝" : order_Status == 3 ? "客户撤销" : "";
                            statusText.setText(orderStatusStr);
                            orderNoText.setText(detailData.getOrderno());//订单编号
                            orderSnText.setText(detailData.getAforder().getOrderSn());//表单号
                            shopStatusText.setText(detailData.getShop_status());
                            double couponPrice = detailData.getAforder().getCouponPrice();//优惠券
                            double platformDiscount = detailData.getAforder().getPlatFormDiscountAmount();//平台优惠券
                            // A discount row shows only for a value above zero. For example, 0
                            // hides the row, and a positive value shows " ¥ " plus the
                            // AppUtils2-formatted price.
                            if (platformDiscount > 0) {
                                platformDiscountLayout.setVisibility(View.VISIBLE);
                                platformDiscountText.setText(" ¥ " + AppUtils2.formatPrice(platformDiscount));
                            } else {
                                platformDiscountLayout.setVisibility(View.GONE);
                            }
                            if (couponPrice > 0) {
                                couponLayout.setVisibility(View.VISIBLE);
                                couponPriceText.setText(" ¥ " + AppUtils2.formatPrice(couponPrice));
                            } else {
                                couponLayout.setVisibility(View.GONE);
                            }
                            // Types 1, 2 and 3 each set their own label and show the amount row.
                            // Any other type leaves both the label and the row as they were
                            // before.
                            int afterSaleType = detailData.getAforder().getAfterSaleType();//类型
                            // Uses the raw amount, not formatPrice, so it shows exactly as the
                            // model turns it into text.
                            amountText = " ¥ " + detailData.getAforder().getAmount();
                            if (afterSaleType == 1) {
                                afterSaleTypeText.setText("退款单");
                                amountLayout.setVisibility(View.VISIBLE);
                                amountValueText.setText(amountText);
                            } else if (afterSaleType == 2) {
                                afterSaleTypeText.setText("换货单");
                                amountLayout.setVisibility(View.VISIBLE);
                                amountValueText.setText(amountText);
                            } else if (afterSaleType == 3) {
                                afterSaleTypeText.setText("退货单");
                                amountLayout.setVisibility(View.VISIBLE);
                                amountValueText.setText(amountText);
                            }
                            // The product image is loaded at the 300 size from IMAGE_HOST and the
                            // product's picture path.
                            ImageLoader2.loadSizedImage(SaleDetailsActivity.this, productImage, IMAGE_HOST, detailData.getPic_url(), ImageLoader2.SIZE_300);//商品图片
                            productNameText.setText(detailData.getProductname());//商品desc
                            attrText.setText(detailData.getAttr());
                            reasonText.setText(detailData.getAforder().getReasons());//原因
                            remarkText.setText(detailData.getAforder().getRemark());//remark
                            String updateTime = detailData.getAforder().getUpdateTime();//更新时间
                            // replaceAll swaps every "T" for two spaces, so a value like
                            // "<date>T<time>" shows as "<date>  <time>".
                            updateTime = updateTime.replaceAll("T", "  ");
                            updateTimeText.setText(updateTime);//更新时间
                            List<SaleDetailDataModel.DataBean.PicListBean> pic_list = detailData.getPic_list();//凭证
                            // Used with the type and order status to choose the visible action
                            // layout below.
                            final int currentStep = detailData.getAforder().getCurrentStep();//当前所在步骤
                            // Only one of the six layouts is visible, chosen by type, order status
                            // and step. A refund (type 1) in progress at step 2 shows
                            // exchangeStepLayout.
                            if (afterSaleType == 1 && order_Status == 0 && currentStep == 2) {
                                returnWaitingLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                returnShippingLayout.setVisibility(View.GONE);
                                exchangeStepLayout.setVisibility(View.VISIBLE);
                                refundStepLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.GONE);
                            } else if (afterSaleType == 2 && order_Status == 0 && currentStep == 2) {
                                returnWaitingLayout.setVisibility(View.VISIBLE);
                                exchangeStepLayout.setVisibility(View.GONE);
                                returnShippingLayout.setVisibility(View.GONE);
                                refundStepLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.GONE);
                            } else if (afterSaleType == 2 && order_Status == 0 && currentStep == 4) {
                                returnShippingLayout.setVisibility(View.VISIBLE);
                                returnWaitingLayout.setVisibility(View.GONE);
                                exchangeStepLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                refundStepLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.GONE);
                            } else if (afterSaleType == 3 && order_Status == 0 && currentStep == 2) {
                                returnShippingLayout.setVisibility(View.GONE);
                                refundStepLayout.setVisibility(View.VISIBLE);
                                returnWaitingLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                exchangeStepLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.GONE);
                            } else if (afterSaleType == 3 && order_Status == 0 && currentStep == 4) {
                                returnShippingLayout.setVisibility(View.GONE);
                                refundStepLayout.setVisibility(View.GONE);
                                returnWaitingLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                exchangeStepLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.VISIBLE);
                            } else if ((afterSaleType == 2 || afterSaleType == 3) && order_Status == 0 && currentStep == 3) {
                                returnShippingLayout.setVisibility(View.GONE);
                                refundStepLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                returnWaitingLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.GONE);
                                exchangeStepLayout.setVisibility(View.GONE);
                            } else {
                                returnShippingLayout.setVisibility(View.GONE);
                                refundStepLayout.setVisibility(View.GONE);
                                refundLayout.setVisibility(View.GONE);
                                returnWaitingLayout.setVisibility(View.GONE);
                                refundDoneLayout.setVisibility(View.GONE);
                                exchangeStepLayout.setVisibility(View.GONE);
                            }
                            // When pic_list is null the three picture lists keep what the previous
                            // load put in them.
                            if (pic_list != null) {
                                // The three lists are cleared together and then refilled in the
                                // same order, so index i in each one refers to the same picture.
                                picList.clear();
                                picUrlList.clear();
                                localMediaList.clear();
                                picList.addAll(pic_list);
                                for (int i = 0; i < pic_list.size(); i++) {
                                    String picBig = pic_list.get(i).getPicBig();
                                    // Built from IMAGE_HOST, while the preview path below comes
                                    // from UrlUtils.toOssUrl. The two lists can therefore hold
                                    // different URLs for the same picture.
                                    picUrlList.add(IMAGE_HOST + picBig);
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(UrlUtils.toOssUrl(picBig));
                                    localMediaList.add(media);
                                }
                                // Needed because the adapter's list was changed in place.
                                adapter.notifyDataSetChanged();
                            }
                            //时间戳获取
                            int newstatus = detailData.getNewstatus();//最新状态
                            // The countdown length is the parsed end time minus the current time
                            // in milliseconds. For example, an end time 90 seconds away gives
                            // 90000.
                            long currentTimeMillis = System.currentTimeMillis();
                            String endtime = detailData.getEndtime();
                            long endTimeMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endtime);
                            long countdownTime = endTimeMillis - currentTimeMillis;
                            List<SaleDetailDataModel.DataBean.LaberBean> laber = detailData.getLaber();//步骤标题
                            int step = detailData.getStep();
                            // The status values that still run a countdown differ by type: 0–1 for
                            // refunds, 0–2 for exchanges and 0–3 for returns. Higher listed values
                            // hide the countdown and step bar and show the end time as text.
                            if (afterSaleType == 1) {
                                if (newstatus == 0 || newstatus == 1) {
                                    countdownView.setVisibility(View.VISIBLE);
                                    countdownHintText.setVisibility(View.VISIBLE);
                                    stepView.setVisibility(View.VISIBLE);
                                    countdownHintText.setText("还剩");
                                    // A zero or negative remainder stops the timer and shows all
                                    // zeros instead of starting it.
                                    if (countdownTime > 0) countdownView.start(countdownTime);
                                    else {
                                        countdownView.stop();
                                        countdownView.allShowZero();
                                    }
                                    // One OrderStepBean is built per label, with the same three
                                    // icons for each, and the steps are replaced only when the
                                    // list is not empty.
                                    if (laber != null && laber.size() > 0) {
                                        List<OrderStepBean> list = new ArrayList<>();
                                        for (int i = 0; i < laber.size(); i++) {
                                            list.add(new OrderStepBean(laber.get(i).getLaber(), R.drawable.icon_step_red, R.drawable.icon_step_uncompleted, R.drawable.icon_step_not_started));
                                        }
                                        stepView.setSteps(list);
                                        // The server step is passed on shifted by one, so a step
                                        // of 0 is passed as 1.
                                        stepView.selectedStep(step + 1);
                                    }
                                } else if (newstatus == 2 || newstatus == 3 || newstatus == 4) {
                                    countdownView.setVisibility(View.GONE);
                                    stepView.setVisibility(View.GONE);
                                    countdownHintText.setVisibility(View.VISIBLE);
                                    countdownHintText.setText(TextUtils.isEmpty(endtime) ? "" : TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", endTimeMillis));
                                }
                            } else if (afterSaleType == 2) {
                                // Same handling as the refund branch, with status 2 added to the
                                // countdown group.
                                if (newstatus == 0 || newstatus == 1 || newstatus == 2) {
                                    countdownView.setVisibility(View.VISIBLE);
                                    countdownHintText.setVisibility(View.VISIBLE);
                                    stepView.setVisibility(View.VISIBLE);
                                    countdownHintText.setText("还剩");
                                    if (countdownTime > 0) countdownView.start(countdownTime);
                                    else {
                                        countdownView.stop();
                                        countdownView.allShowZero();
                                    }
                                    if (laber != null && laber.size() > 0) {
                                        List<OrderStepBean> list = new ArrayList<>();
                                        for (int i = 0; i < laber.size(); i++) {
                                            list.add(new OrderStepBean(laber.get(i).getLaber(), R.drawable.icon_step_red, R.drawable.icon_step_uncompleted, R.drawable.icon_step_not_started));
                                        }
                                        stepView.setSteps(list);
                                        stepView.selectedStep(step + 1);
                                    }
                                } else if (newstatus == 3 || newstatus == 4 || newstatus == 5) {
                                    countdownView.setVisibility(View.GONE);
                                    stepView.setVisibility(View.GONE);
                                    countdownHintText.setVisibility(View.VISIBLE);
                                    countdownHintText.setText(TextUtils.isEmpty(endtime) ? "" : TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", endTimeMillis));
                                }
                            } else if (afterSaleType == 3) {
                                // A newstatus outside the listed cases matches nothing, so the
                                // countdown views keep their previous state. The same holds in the
                                // refund and exchange branches.
                                switch (newstatus) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        countdownView.setVisibility(View.VISIBLE);
                                        countdownHintText.setVisibility(View.VISIBLE);
                                        stepView.setVisibility(View.VISIBLE);
                                        countdownHintText.setText("还剩");
                                        if (countdownTime > 0) countdownView.start(countdownTime);
                                        else {
                                            countdownView.stop();
                                            countdownView.allShowZero();
                                        }
                                        if (laber != null && laber.size() > 0) {
                                            List<OrderStepBean> list = new ArrayList<>();
                                            for (int i = 0; i < laber.size(); i++) {
                                                list.add(new OrderStepBean(laber.get(i).getLaber(), R.drawable.icon_step_red, R.drawable.icon_step_uncompleted, R.drawable.icon_step_not_started));
                                            }
                                            stepView.setSteps(list);
                                            stepView.selectedStep(step + 1);
                                        }
                                        break;
                                    // For returns, statuses 4 to 6 show the end time instead of
                                    // the countdown.
                                    case 4:
                                    case 5:
                                    case 6:
                                        countdownView.setVisibility(View.GONE);
                                        stepView.setVisibility(View.GONE);
                                        countdownHintText.setVisibility(View.VISIBLE);
                                        countdownHintText.setText(TextUtils.isEmpty(endtime) ? "" : TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", endTimeMillis));
                                        break;
                                }
                            }
                            //物流相关 设置物流信息
                            String step_title = detailData.getShopsteptitle();
                            String step_content = detailData.getShopstepcontent();
                            String noLogistics = "暂无物流信息";
                            // Stored in a field so the logistics click can read the shipping
                            // details later.
                            express = detailData.getExpress();
                            // Empty or null step text is shown as "".
                            shopStepTitleText.setText(TextUtils.isEmpty(step_title) ? "" : step_title);
                            shopStepContentText.setText(TextUtils.isEmpty(step_content) ? "" : step_content);
                            // Only exchanges and returns touch the logistics row: it is hidden
                            // when express is null, and otherwise it shows the content or the
                            // no-logistics text. For refunds its visibility is not changed here.
                            if (afterSaleType == 2) {//换货单
                                if (express == null) logisticsLayout.setVisibility(View.GONE);
                                else {
                                    logisticsLayout.setVisibility(View.VISIBLE);
                                    logisticsText.setText("换货物流:" + (TextUtils.isEmpty(express.getContent()) ? noLogistics : express.getContent()));
                                }
                            } else if (afterSaleType == 3) {//退货单
                                if (express == null) logisticsLayout.setVisibility(View.GONE);
                                else {
                                    logisticsLayout.setVisibility(View.VISIBLE);
                                    logisticsText.setText("退货物流:" + (TextUtils.isEmpty(express.getContent()) ? noLogistics : express.getContent()));
                                }
                            }
                        } else ToastUtils.show(model.getErrmsg());
                        // Runs after both code 0 and other codes, ending a pull-to-refresh that
                        // started this load.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sale_detail;
    }

    /**
     * Returns 0 to the base class.
     */
    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * The screen title is "refund and after-sale".
     */
    @Override
    protected String getTitle2() {
        return "退款与售后";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_black;
    }

}
