/*
 * Shows one after-sale request (refund, exchange or return) for the signed-in buyer and lets them
 * act on it. Each onResume reads the "afid" extra into afterSaleId and calls initData, and
 * pull-to-refresh calls initData again. initData posts that id, parses the reply into
 * SaleDetailDataModel, and fills the status header, the product and amount header (an adapter
 * header above a 4-column image grid), the address, the progress steps, the countdown and the
 * logistics row. The reply is kept in detailData and express, which the click handlers need before
 * they can open chat, the dialer or the logistics screen. Other buttons cancel the request through
 * a confirm dialog, or open the back-out, negotiation and picture preview screens with the same
 * id.
 */
package com.lorvenor.chapifa.me;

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
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.AddSaleResslistModel;
import com.lorvenor.chapifa.bean.OrderStepBean;
import com.lorvenor.chapifa.bean.SaleDetailDataModel;
import com.lorvenor.chapifa.common.adapter.SaleDetailsAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.permission.PermissionActivity;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.lorvenor.chapifa.common.view.SaleStepView;
import com.lorvenor.chapifa.common.view.component.Config;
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
 * @description 订单售后详情页
 */
public class USerSaleDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Wraps all detail views; hidden in initViews and shown only once a load returns code 0, so a
     * failed first load leaves the page blank.
     */
    private View contentView;
    private TextView statusText;
    /**
     * Pull-to-refresh container; every initData outcome calls finishRefresh so the header never
     * stays spinning.
     */
    private RefreshLayout refreshLayout;

    //售后状态,退款类型，售后单详情，地址，物流信息，地址备注
    private String afterSaleId = "";//售后单id
    /**
     * Both buttons start hidden or shown by the layout and are then toggled on every load from the
     * after-sale type, order status and current step.
     */
    private TextView backoutButton, cancelButton;//退款，撤销售后申请

    /**
     * These views live in the inflated header layout, not the activity layout, so they are looked
     * up on that header view.
     */
    private ImageView productImage;//售后商品信息
    private LinearLayout couponLayout;//优惠券金额
    private LinearLayout platFormDiscountLayout;//平台优惠金额
    private TextView couponText;
    private TextView platFormDiscountText;
    private TextView productNameText;
    private TextView attrText;
    private TextView orderStatusText;
    private TextView orderNoText;
    private TextView orderSnText;
    private TextView afterSaleTypeText;//售后类型
    private TextView amountText;//退款金额
    private LinearLayout amountLayout;
    private TextView reasonText;
    private TextView remarkText;
    private TextView updateTimeText;
    private TextView payTimeText;
    private TextView numberLabel;
    private RecyclerView recyclerView;//图片展示
    /**
     * Backed by picList itself, so the list must be changed in place and then notified, never
     * replaced.
     */
    private SaleDetailsAdapter saleDetailsAdapter;

    private LinearLayout addressLayout;//地址信息
    private TextView consigneeText;
    private TextView telText;
    private TextView addressText;
    private TextView addressRemarkText;

    /**
     * Shown only while a request is still open (the active newstatus values per type); hidden once
     * it is settled.
     */
    private SaleStepView stepView;//售后进度显示
    private TextView countdownLabel;
    private CountdownView countdownView;
    private QuickMenuPopup quickMenu;//弹出菜单

    private TextView stepTitleText;//售后状态
    private TextView stepContentText;
    /**
     * Set on every successful load and read by the logistics click; null means no logistics row or
     * click action.
     */
    private SaleDetailDataModel.DataBean.Express express;
    private View logisticsLayout;//查看物流信息
    private TextView logisticsText;

    /**
     * Null until the first successful load; the contact and telephone clicks return early while it
     * is null.
     */
    private SaleDetailDataModel.DataBean detailData;//订单详情数据

    /**
     * The three lists are rebuilt together from the same pic_list so that grid items and preview
     * entries match one for one.
     */
    private List<SaleDetailDataModel.DataBean.PicListBean> picList = new ArrayList<>();//协商
    private List<String> picUrls = new ArrayList<>();
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Stays empty until a load returns an address; the copy button copies whatever it holds at
     * that moment.
     */
    private String copyText = "";

    /**
     * Sets the light status bar, records screen size and builds the views, then shows the loading
     * dialog; the detail request itself is sent by onResume through initData.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(USerSaleDetailsActivity.this);
        initScreenMetrics();
        initViews();
        loadingDialog.show();
    }

    /**
     * Binds views from the activity layout and from a separately inflated header, wires click
     * listeners, and sets up refresh, the grid and the popup menu; this must run before any load,
     * since initData writes into all of these fields.
     */
    private void initViews() {

        //初始化数据视图
        contentView = findViewById(R.id.ll_order_detail_included);
        contentView.setVisibility(View.GONE);

        //底部联系卖家与拨打电话
        findViewById(R.id.contact_seller_view).setOnClickListener(this);
        findViewById(R.id.telephone_view).setOnClickListener(this);

        //售后状态
        statusText = findViewById(R.id.status_text);

        //数据刷新控件
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; load-more is switched off, so the auto-load-more flag
        // has no effect while it stays off.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.base_color)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull simply repeats the full detail request with the current afterSaleId.
                initData();
            }
        });

        // Inflated with a null parent because the adapter's addHeaderView attaches it; the header
        // scrolls together with the image grid.
        final View view = LayoutInflater.from(this).inflate(R.layout.header_detail_order_sale, null);//售后明细订单信息

        backoutButton = (TextView) findViewById(R.id.back_out_button);
        backoutButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        productImage = (ImageView) view.findViewById(R.id.product_image);
        couponLayout = (LinearLayout) view.findViewById(R.id.coupon_layout);
        couponText = (TextView) view.findViewById(R.id.coupon_text);
        platFormDiscountText = (TextView) view.findViewById(R.id.plat_form_discount_text);
        platFormDiscountLayout = (LinearLayout) view.findViewById(R.id.plat_form_discount_layout);
        productNameText = (TextView) view.findViewById(R.id.product_name_text);
        attrText = (TextView) view.findViewById(R.id.product_attr_text);
        orderStatusText = view.findViewById(R.id.order_status_text);
        orderNoText = view.findViewById(R.id.order_no_text);
        orderSnText = view.findViewById(R.id.ordersn_text);
        afterSaleTypeText = view.findViewById(R.id.after_sale_type_text);
        amountText = view.findViewById(R.id.amount_text);
        amountLayout = view.findViewById(R.id.amount_layout);
        reasonText = view.findViewById(R.id.reason_text);
        remarkText = view.findViewById(R.id.remark_text);
        updateTimeText = view.findViewById(R.id.time);
        payTimeText = view.findViewById(R.id.pay_time_text);
        numberLabel = view.findViewById(R.id.number_label);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        view.findViewById(R.id.sale_plan_button).setOnClickListener(this);

        // Four images per row; the header above spans the full width as an adapter header.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        saleDetailsAdapter = new SaleDetailsAdapter(R.layout.item_img, picList, this);
        saleDetailsAdapter.addHeaderView(view);
        // Any child tap on an image item opens the preview on the first image; the tapped position
        // is not forwarded.
        saleDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openPicturePreview();
            }
        });
        recyclerView.setAdapter(saleDetailsAdapter);

        addressLayout = (LinearLayout) findViewById(R.id.address_layout);//地址信息
        consigneeText = (TextView) findViewById(R.id.consignee_text);
        telText = (TextView) findViewById(R.id.tel_text);
        addressText = (TextView) findViewById(R.id.address_text);
        addressRemarkText = (TextView) findViewById(R.id.address_remark_text);
        findViewById(R.id.copy_button).setOnClickListener(this);

        //订单售后流程
        stepView = findViewById(R.id.after_sale_step_view);
        countdownLabel = findViewById(R.id.time_label);
        countdownView = findViewById(R.id.countdown_view);
        // The popup is anchored to the title bar's second image button and is shown from
        // onSecondaryImageClick.
        quickMenu = new QuickMenuPopup(this, findViewById(R.id.second_image_button), 1);//第二图片按钮

        //状态描述
        stepTitleText = findViewById(R.id.after_sale_progress_text);
        stepContentText = findViewById(R.id.after_sale_message_text);

        //物流信息查看
        logisticsLayout = view.findViewById(R.id.enquire_logistics_layout);
        logisticsLayout.setOnClickListener(this);
        logisticsText = view.findViewById(R.id.logisticsTextTv);
    }

    /**
     * 打开图片预览页
     */
    private void openPicturePreview() {
        // Fast repeated taps are ignored, so only one preview screen is started per burst.
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(USerSaleDetailsActivity.this, PicturePreviewActivity.class);
            // The preview gets the LocalMedia list built from pic_list in initData; position 0
            // with buttons hidden makes it a read-only viewer starting at the first image.
            intent.putExtra("previewSelectList", (Serializable) localMediaList);
            intent.putExtra("position", 0);
            intent.putExtra("isShowButton", false);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    /**
     * 确定撤销售后申请对话框
     */
    private void showCancelDialog() {
        // Asks for confirmation first; only the positive button sends the cancel request, and both
        // buttons dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定撤销申请吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                cancelAfterSale();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * 撤销售后申请
     */
    private void cancelAfterSale() {
        // Posts the after-sale id and the current user id; on code 0 a success toast is shown and
        // the activity finishes, otherwise a failure toast. A network error only dismisses the
        // loading dialog, and a reply that is not valid JSON is only printed.
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(ApiUrls.CANCEL_AFTER_SALE)
                .addParams("aid", afterSaleId)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        loadingDialog.dismiss();
                        LogUtils.logLongMessage("撤销申请", "response:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ToastUtils2.show(USerSaleDetailsActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtils2.show(USerSaleDetailsActivity.this, "提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 订单售后详情接口
     */
    private void initData() {
        // getStringExtra returns null when the extra is missing; TextUtils.isEmpty treats null and
        // "" alike, so no request is sent without an id.
        if (TextUtils.isEmpty(afterSaleId)) {
            ToastUtils.show("数据异常");
            return;
        }
        loadingDialog.show();
        OkHttpUtils
                .post()
                .url(ApiUrls.AFTER_SALE_DETAIL)
                .addParams("afid", afterSaleId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        refreshLayout.finishRefresh();
                        loadingDialog.dismiss();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.logLongMessage("订单售后详情", "response:" + response);
                        loadingDialog.dismiss();
                        // Parsed with fastjson; code 0 fills the page and any other code toasts
                        // errmsg. In both cases finishRefresh runs afterwards.
                        final SaleDetailDataModel model = JSON.parseObject(response, SaleDetailDataModel.class);
                        int code = model.getCode();
                        if (code == 0) {
                            contentView.setVisibility(View.VISIBLE);
                            detailData = model.getData();
                            //订单处理状态0：进行中，1：已完成，2：已拒绝，3：客户撤销
                            int orderStatus = detailData.getAforder().getOrder_Status();
                            // Order status codes 0 to 3 map to four labels; any other value leaves
                            // the label empty.
                            String status = "";
                            if (orderStatus == 0) {
                                status = "进行中";
                            } else if (orderStatus == 1) {
                                status = "已完成";
                            } else if (orderStatus == 2) {
                                status = "已拒绝";
                            } else if (orderStatus == 3) {
                                status = "客户撤销";
                            }
                            // The product picture is requested at SIZE_300 from a fixed image host
                            // prefix joined with pic_url.
                            ImageLoader2.loadSizedImage(USerSaleDetailsActivity.this, productImage, "https://images.example/", detailData.getPic_url(), ImageLoader2.SIZE_300);
                            productNameText.setText(detailData.getProductname());
                            attrText.setText(detailData.getAttr());
                            orderStatusText.setText(status);//订单状态
                            statusText.setText(detailData.getAforder().getStatus());//售后状态
                            orderNoText.setText(detailData.getOrderno());//订单编号
                            orderSnText.setText(detailData.getAforder().getOrderSn());//售后编号
                            double couponPrice = detailData.getAforder().getCouponPrice();//优惠券金额
                            double platFormDiscountAmount = detailData.getAforder().getPlatFormDiscountAmount();//平台优惠金额
                            // The platform discount goes through AppUtils2.formatPrice, while the
                            // coupon below is concatenated as a raw double, so a coupon of 5 shows
                            // as " ¥ 5.0". Zero or negative amounts hide their rows.
                            if (platFormDiscountAmount > 0) {
                                platFormDiscountLayout.setVisibility(View.VISIBLE);
                                platFormDiscountText.setText(" ¥ "+ AppUtils2.formatPrice(platFormDiscountAmount));
                            } else {
                                platFormDiscountLayout.setVisibility(View.GONE);
                            }
                            if (couponPrice > 0) {
                                couponLayout.setVisibility(View.VISIBLE);
                                couponText.setText(" ¥ " + couponPrice);
                            } else {
                                couponLayout.setVisibility(View.GONE);
                            }
                            // Type 1 and type 3 show the amount row; type 2 hides it. The number
                            // label text follows the type, and an unknown type leaves all three
                            // views as they were.
                            int afterSaleType = detailData.getAforder().getAfterSaleType();//售后类型：1、退款；2、换货；3、退货
                            if (afterSaleType == 1) {
                                afterSaleTypeText.setText("退款单");
                                amountLayout.setVisibility(View.VISIBLE);
                                amountText.setText(" ¥ " + detailData.getAforder().getAmount());
                                numberLabel.setText("退款编号:");
                            } else if (afterSaleType == 2) {
                                afterSaleTypeText.setText("换货单");
                                amountLayout.setVisibility(View.GONE);
                                numberLabel.setText("换货编号:");
                            } else if (afterSaleType == 3) {
                                afterSaleTypeText.setText("退货单");
                                amountLayout.setVisibility(View.VISIBLE);
                                amountText.setText(" ¥ " + detailData.getAforder().getAmount());
                                numberLabel.setText("退货编号:");
                            }
                            reasonText.setText(detailData.getAforder().getReasons());//原因
                            remarkText.setText(detailData.getAforder().getRemark());//备注
                            String updateTime = detailData.getAforder().getUpdateTime();//更新时间
                            // Every "T" becomes two spaces, so a value shaped like
                            // yyyy-MM-ddTHH:mm:ss displays as yyyy-MM-dd  HH:mm:ss.
                            updateTime = updateTime.replaceAll("T", "  ");//替换字符
                            updateTimeText.setText(updateTime);
                            payTimeText.setText(detailData.getPaytime());
                            //协商图片列表
                            List<SaleDetailDataModel.DataBean.PicListBean> list = detailData.getPic_list();
                            //售后申请步骤
                            int currentStep = detailData.getAforder().getCurrentStep();

                            //撤销申请按钮
                            if ((afterSaleType == 3 || afterSaleType == 2) && orderStatus == 0 && currentStep < 4) {
                                cancelButton.setVisibility(View.VISIBLE);
                            } else if (afterSaleType == 1 && orderStatus == 0 && currentStep < 3) {
                                cancelButton.setVisibility(View.VISIBLE);
                            } else {
                                cancelButton.setVisibility(View.GONE);
                            }

                            //退货退款按钮
                            if ((afterSaleType == 3 || afterSaleType == 2) && orderStatus == 0 && currentStep == 3) {
                                backoutButton.setVisibility(View.VISIBLE);
                            } else {
                                backoutButton.setVisibility(View.GONE);
                            }

                            //协商图片列表展示
                            if (list != null) {
                                picList.clear();
                                picUrls.clear();
                                localMediaList.clear();
                                picList.addAll(list);

                                for (int j = 0; j < list.size(); j++) {
                                    //创建集合存储图片地址
                                    String picBig = list.get(j).getPicBig();
                                    // picUrls gets the host prefix concatenation, while the
                                    // preview paths go through UrlUtils.toOssUrl; each image adds
                                    // one entry to both.
                                    picUrls.add("https://images.example/" + picBig);
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(UrlUtils.toOssUrl(picBig));
                                    localMediaList.add(localMedia);
                                }

                                saleDetailsAdapter.notifyDataSetChanged();
                            }

                            //地址信息展示
                            final AddSaleResslistModel.DataBean address = detailData.getAddress();
                            // With no address the address views keep their previous state and
                            // copyText keeps its previous value.
                            if (address != null) {
                                addressLayout.setVisibility(View.VISIBLE);
                                consigneeText.setText(address.getConsignee());
                                telText.setText(address.getTel());
                                addressText.setText(address.getAreaname() + address.getAddress());
                                addressRemarkText.setText(address.getRemark());
                                // Joins consignee, phone, area and street into one clipboard
                                // string for the copy button.
                                copyText = "收货人：" + address.getConsignee() + "  " + address.getTel() + "退货地址：" + address.getAreaname() + address.getAddress();
                            }

                            //订单售后流程状态显示
                            int newstatus = detailData.getNewstatus();
                            long curTime = System.currentTimeMillis();
                            String endTimeStr = detailData.getEndtime();
                            long endTimeMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endTimeStr);
                            // Milliseconds left until endtime; for example, an end time 90000 ms
                            // after now starts the countdown at 90000, and a past end time gives a
                            // value of zero or below.
                            long remainTime = endTimeMillis - curTime;

                            List<SaleDetailDataModel.DataBean.LaberBean> laberList = detailData.getLaber();
                            int step = detailData.getStep();

                            // Each type has its own newstatus ranges: refund treats 0–1 as open
                            // and 2–4 as closed, exchange 0–2 and 3–5, return 0–3 and 4–6. Open
                            // shows the countdown and steps; closed hides both and shows the
                            // formatted end time instead. A newstatus outside these ranges changes
                            // none of these views.
                            if (afterSaleType == 1) {

                                if (newstatus == 0 || newstatus == 1) {
                                    countdownView.setVisibility(View.VISIBLE);
                                    countdownLabel.setVisibility(View.VISIBLE);
                                    stepView.setVisibility(View.VISIBLE);

                                    countdownLabel.setText("还剩");
                                    // A deadline that has already passed stops the countdown and
                                    // shows all zeros rather than starting from a negative value.
                                    if (remainTime > 0) {
                                        countdownView.start(remainTime); // 开始倒计时
                                    } else {
                                        countdownView.stop();
                                        countdownView.allShowZero();
                                    }

                                    // Each server label becomes one step with the same three
                                    // drawables; a null or empty label list keeps whatever steps
                                    // were set before. The highlighted step is the server's step
                                    // plus one, so step 0 selects 1.
                                    if (laberList != null && laberList.size() > 0) {
                                        List<OrderStepBean> stepBeanList = new ArrayList<>();
                                        for (int l = 0; l < laberList.size(); l++) {
                                            stepBeanList.add(new OrderStepBean(laberList.get(l)
                                                    .getLaber(), R.drawable.ic_star_drawable, R.drawable.icon_circle_checked, R.drawable.icon_cicle_unchecked));
                                        }
                                        stepView.setSteps(stepBeanList);
                                        stepView.selectedStep(step + 1);
                                    }
                                } else if (newstatus == 2 || newstatus == 3 || newstatus == 4) {
                                    countdownView.setVisibility(View.GONE);
                                    stepView.setVisibility(View.GONE);
                                    countdownLabel.setVisibility(View.VISIBLE);
                                    // With no end time string the label is cleared; otherwise the
                                    // parsed end time is shown in a long date-time format.
                                    countdownLabel.setText(TextUtils.isEmpty(endTimeStr) ? "" : TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", endTimeMillis));
                                }
                            } else if (afterSaleType == 2) {

                                if (newstatus == 0 || newstatus == 1 || newstatus == 2) {

                                    countdownView.setVisibility(View.VISIBLE);
                                    countdownLabel.setVisibility(View.VISIBLE);
                                    stepView.setVisibility(View.VISIBLE);

                                    countdownLabel.setText("还剩");
                                    if (remainTime > 0) {
                                        countdownView.start(remainTime); // 开始倒计时
                                    } else {
                                        countdownView.stop();
                                        countdownView.allShowZero();
                                    }

                                    if (laberList != null && laberList.size() > 0) {
                                        List<OrderStepBean> stepBeanList = new ArrayList<>();
                                        for (int l = 0; l < laberList.size(); l++) {
                                            stepBeanList.add(new OrderStepBean(laberList.get(l)
                                                    .getLaber(), R.drawable.ic_star_drawable, R.drawable.icon_circle_checked, R.drawable.icon_cicle_unchecked));
                                        }
                                        stepView.setSteps(stepBeanList);
                                        stepView.selectedStep(step + 1);
                                    }
                                } else if (newstatus == 3 || newstatus == 4 || newstatus == 5) {

                                    countdownView.setVisibility(View.GONE);
                                    stepView.setVisibility(View.GONE);
                                    countdownLabel.setVisibility(View.VISIBLE);
                                    countdownLabel.setText(TextUtils.isEmpty(endTimeStr) ? "" : TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", endTimeMillis));
                                }

                            } else if (afterSaleType == 3) {

                                switch (newstatus) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        countdownView.setVisibility(View.VISIBLE);
                                        countdownLabel.setVisibility(View.VISIBLE);
                                        stepView.setVisibility(View.VISIBLE);

                                        countdownLabel.setText("还剩");
                                        if (remainTime > 0) {
                                            countdownView.start(remainTime); // 开始倒计时
                                        } else {
                                            countdownView.stop();
                                            countdownView.allShowZero();
                                        }

                                        if (laberList != null && laberList.size() > 0) {
                                            List<OrderStepBean> stepBeanList = new ArrayList<>();
                                            for (int l = 0; l < laberList.size(); l++) {
                                                stepBeanList.add(new OrderStepBean(laberList.get(l)
                                                        .getLaber(), R.drawable.ic_star_drawable, R.drawable.icon_circle_checked, R.drawable.icon_cicle_unchecked));
                                            }
                                            stepView.setSteps(stepBeanList);
                                            stepView.selectedStep(step + 1);
                                        }

                                        break;

                                    case 4:
                                    case 5:
                                    case 6:
                                        countdownView.setVisibility(View.GONE);
                                        stepView.setVisibility(View.GONE);
                                        countdownLabel.setVisibility(View.VISIBLE);
                                        countdownLabel.setText(TextUtils.isEmpty(endTimeStr) ? "" : TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", endTimeMillis));
                                        break;
                                }
                            }

                            //售后流程状态文字描述
                            String steptitle = detailData.getSteptitle();
                            String stepcontent = detailData.getStepcontent();
                            express = detailData.getExpress();
                            // Missing title or content becomes "" so the text views never show
                            // stale or null text.
                            stepTitleText.setText(TextUtils.isEmpty(steptitle) ? "" : steptitle);
                            stepContentText.setText(TextUtils.isEmpty(stepcontent) ? "" : stepcontent);

                            // Only exchange (2) and return (3) touch the logistics row; for a
                            // refund it keeps its layout default. Empty express content falls back
                            // to a placeholder text.
                            if (afterSaleType == 2) {
                                if (express == null) {
                                    logisticsLayout.setVisibility(View.GONE);
                                } else {
                                    logisticsLayout.setVisibility(View.VISIBLE);
                                    logisticsText.setText("换货物流:" + (!TextUtils.isEmpty(express.getContent()) ? express.getContent() : "暂无物流信息"));
                                }
                            } else if (afterSaleType == 3) {
                                if (express == null) {
                                    logisticsLayout.setVisibility(View.GONE);
                                } else {
                                    logisticsLayout.setVisibility(View.VISIBLE);
                                    logisticsText.setText("退货物流:" + (!TextUtils.isEmpty(express.getContent()) ? express.getContent() : "暂无物流信息"));
                                }
                            }

                        } else {
                            String errmsg = model.getErrmsg();
                            ToastUtils2.show(USerSaleDetailsActivity.this, errmsg);
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * The hooks from here to getBackgroundRes supply layout, icons, title and title-bar button
     * settings to BaseActivity.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.ac_order_sale_details;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected String getTitle2() {
        return "退款与售后";
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.icon_more_white;
    }

    /**
     * Opens the popup menu built in initViews; the null check covers a tap that comes before the
     * menu exists.
     */
    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (quickMenu != null) quickMenu.show();
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user still has
     * to place the call.
     */
    public void dialPhone(String num) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:" + num));
        startActivity(i);
    }

    /**
     * Stores the real display size in the static Config fields, so any code reading them sees this
     * screen's pixels after this runs.
     */
    protected void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens chat with the seller of this order, passing shop and user ids turned into
            // strings and the seller's display fields taken from detailData.
            case R.id.contact_seller_view://联系卖家
                if (detailData == null) {
                    return;
                }
                Intent intent = new Intent(USerSaleDetailsActivity.this, ChatActivity.class);
                intent.putExtra("shopid", "" + detailData.getSeller_shopid());
                intent.putExtra("toUserId", "" + detailData.getSeller_userid());
                intent.putExtra("type", "1");
                intent.putExtra("name", detailData.getSeller_nickname());
                intent.putExtra("head_img", detailData.getSeller_headurl());
                intent.putExtra("shopNo", detailData.getSeller_shopno());
                intent.putExtra("shopName", detailData.getSeller_shopname());
                startActivity(intent);
                break;

            // An empty phone number does nothing. Otherwise the dialer opens; ACTION_DIAL needs no
            // permission.
            case R.id.telephone_view://拨打电话
                if (detailData == null) {
                    return;
                }
                final String buyerTel = detailData.getBuyer_tel();
                if ("".equals(buyerTel)) {
                    return;
                }
                // The callback is invoked directly, so the dialer opens at once with no permission
                // request.
                PermissionActivity.PermissionCallback pc;
                pc = new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        dialPhone(buyerTel);
                    }
                };
                pc.onGranted();
                break;

            case R.id.enquire_logistics_layout://查看物流
                if (express == null) {
                    return;
                }
                // Logistics opens with orderid "0", taking the carrier and tracking number from
                // the express data of the last load.
                Intent logisticsIntent = new Intent(USerSaleDetailsActivity.this, LogisticsActivity.class);
                logisticsIntent.putExtra("orderid", "0");
                logisticsIntent.putExtra("shipping", express.getShipping());//物流公司
                logisticsIntent.putExtra("wuliu", express.getShipping_name());//物流公司
                logisticsIntent.putExtra("tracknum", express.getTracknum());
                logisticsIntent.putExtra("isShowRecomment", false);
                startActivity(logisticsIntent);
                break;

            case R.id.copy_button://复制
                // Copies the address text built in initData; before any address has loaded, this
                // is an empty string.
                ClipboardUtils.copyWithToast(this, copyText, "复制成功");
                break;

            case R.id.cancel_button://撤销售后
                showCancelDialog();
                break;

            case R.id.back_out_button://退货退款
                // Starts the back-out screen with this after-sale id and type 1; when the user
                // returns, onResume reloads the details.
                Intent backoutIntent = new Intent(USerSaleDetailsActivity.this, BackoutSaleActivity.class);
                backoutIntent.putExtra("aid", afterSaleId);
                backoutIntent.putExtra("type", 1);
                startActivity(backoutIntent);
                break;

            case R.id.sale_plan_button://协商
                // The negotiation screen receives the same id under "afid", the same key this
                // activity reads in onResume.
                Intent planIntent = new Intent(USerSaleDetailsActivity.this, SalePlanActivity.class);
                planIntent.putExtra("afid", afterSaleId);
                startActivity(planIntent);
                break;

            default:
                break;
        }
    }


    /**
     * Replacing the stored intent lets the following onResume read the new "afid", so a relaunch
     * while this activity is on top loads the new request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }
    }

    /**
     * The id is read again and the details reloaded on every resume, so returning from the cancel,
     * back-out or negotiation screens shows fresh status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        afterSaleId = getIntent().getStringExtra("afid");
        initData();
    }
}
