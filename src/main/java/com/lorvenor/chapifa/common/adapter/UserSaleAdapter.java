/*
 * Binds after-sale records (refund, exchange, goods return) to rows and runs a countdown on each
 * visible row. convert fills the shop, amount, product fields and image, then uses afterSaleType
 * to pick the type text and icon. Within each type, newstatus picks the status text and color,
 * whether the description row or the result line shows, and whether the revoke button shows.
 * onViewAttachedToWindow starts the row's countdown from the record's endtime each time the row
 * appears, and onViewDetachedFromWindow stops it when the row leaves. Revoke and customer-service
 * taps are reported to the owner as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;

public class UserSaleAdapter extends BaseQuickAdapter<UserAfterSaleDataBean.ListBean, BaseViewHolder> {


    private Context context;

    /**
     * The layout must contain every view id looked up in convert, plus the countdown view. Data
     * starts empty and is supplied later.
     */
    public UserSaleAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAfterSaleDataBean.ListBean item) {
        //店铺名字
        helper.setText(R.id.tv_userSaleAdapter_shopName, item.getShopName());
        //价格
        helper.setText(R.id.tv_userSaleAdapter_price, "¥ " + UiUtils.formatTwoDecimals(item.getAmount()));
        //商品描述
        helper.setText(R.id.tv_userSaleAdapter_productName, item.getProductname());
        //商品价格
        helper.setText(R.id.tv_price, "¥ " + item.getShop_price());
        //商品属性
        helper.setText(R.id.tv_userSaleAdapter_productAttr, item.getProduct_attr());
        //商品数量
        helper.setText(R.id.tv_userSaleAdapter_productNumber, "x " + item.getProductCount());
        final ImageView product_image = (ImageView) helper.getView(R.id.iv_userSaleAdapter_productImage);
        // The URL is built from a fixed image host plus the product path at ImageLoader2.SIZE_300.
        ImageLoader2.loadSizedImage(context, product_image, "https://images.example/",
                item.getProduct_img(), ImageLoader2.SIZE_300);
        // These views are fetched once per bind and reused by every branch below.
        TextView typeTextView = (TextView) helper.getView(R.id.tv_userAfterSale_type_text);
        ImageView typeImageView = (ImageView) helper.getView(R.id.iv_userAfterSale_type_icon);
        TextView statusTextView = (TextView) helper.getView(R.id.tv_status);
        LinearLayout statusLl = (LinearLayout) helper.getView(R.id.ll_userAfterSale_status_ll);
        TextView status1TextView = (TextView) helper.getView(R.id.tv_userAfterSale_status_describe1);
        TextView status2TextView = (TextView) helper.getView(R.id.tv_userAfterSale_status_describe2);
        TextView operateTextView = (TextView) helper.getView(R.id.tv_userAfterSale_operate_text);
        // afterSaleType selects the branch: 1 refund only, 2 exchange, 3 return, as the type texts
        // show. Other values match no branch and leave the type and status views unchanged.
        // newstatus means something different in each type: for example, 2 is refund success for
        // type 1 but still waiting for the seller for types 2 and 3.
        int afterSaleType = item.getAfterSaleType();
        int newstatus = item.getNewstatus();
        if (afterSaleType == 1) {
            //仅退款
            helper.setGone(R.id.iv_userAfterSale_arrows, true);
            //文字
            typeTextView.setText("退款");
            //类型图标
            typeImageView.setImageResource(R.mipmap.icon_sales_return);
            // Statuses 0 and 1 are open: the description row shows, the result line is hidden, the
            // status uses the primary color and the revoke button is removed. Statuses 2 to 4 are
            // closed: the description row is hidden, the result line shows, the color is sub-info
            // and the revoke button is visible. Any other value leaves these views as the last
            // bind set them.
            switch (newstatus) {
                case 0: {
                    //待商家处理
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("待商家处理");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("商家将在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 1: {
                    //商家已处理
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("商家已处理");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("系统将在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 2: {
                    //退款成功
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("退款成功");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    // The result line repeats the two-decimal amount between 退款成功¥ and 元.
                    operateTextView.setText("退款成功¥ " + UiUtils.formatTwoDecimals(item.getAmount()) +"元");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                case 3: {
                    //客户已撤销
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("退款关闭");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("客户已撤销");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                case 4: {
                    //商家已拒绝
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("退款关闭");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("商家已拒绝");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                default:
                    break;
            }
        } else if (afterSaleType == 2) {
            //换货
            helper.setGone(R.id.iv_userAfterSale_arrows, false);
            typeTextView.setText("换货");
            typeImageView.setImageResource(R.mipmap.icon_sales_change);

            // Exchange codes 0 and 2 share the waiting-for-seller display. Code 1 asks the buyer
            // to send the goods back, 3 is a completed exchange, 4 a seller refusal and 5 a
            // customer revocation.
            switch (newstatus) {
                //待商家处理
                case 0:
                case 2: {
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("待商家处理");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("商家将在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 1: {
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("请退货");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("您需在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 3: {
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    // Unlike return status 3, exchange status 3 is closed: the result line reads
                    // 换货成功 and revoke is visible.
                    statusTextView.setText("商家已处理");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    status1TextView.setText("将在");
                    operateTextView.setText("换货成功");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }

                case 4: {
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("换货关闭");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("商家已拒绝");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                case 5: {
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("换货关闭");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("客户已撤销");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                default:
                    break;
            }
        } else if (afterSaleType == 3) {
            //退货
            helper.setGone(R.id.iv_userAfterSale_arrows, true);
            typeTextView.setText("退货");
            typeImageView.setImageResource(R.mipmap.icon_sales_refund);

            // Return codes: 0 and 2 are waiting for the seller, and 1 means the buyer must send
            // the goods back. Code 3 means the seller has processed it, still counting down with
            // revoke removed. Code 4 is a paid refund with the amount shown, 5 a seller refusal
            // and 6 a customer revocation.
            switch (newstatus) {
                //待商家处理
                case 0:
                case 2: {
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("待商家处理");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("商家将在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 1: {
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("请退货");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("您需在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 3: {
                    statusLl.setVisibility(View.VISIBLE);
                    operateTextView.setVisibility(View.GONE);
                    statusTextView.setText("商家已处理");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    status1TextView.setText("系统将在");
                    status2TextView.setText("内处理");
                    helper.setGone(R.id.btn_userAfterSale_revoke, false);
                    break;
                }
                case 4: {
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("退款成功");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("退款成功¥ " + UiUtils.formatTwoDecimals(item.getAmount()) + "元");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                case 5: {
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("退货关闭");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("商家已拒绝");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                case 6: {
                    statusLl.setVisibility(View.GONE);
                    operateTextView.setVisibility(View.VISIBLE);
                    statusTextView.setText("退货关闭");
                    statusTextView.setTextColor(context.getResources().getColor(R.color.textColorSubInfo));
                    operateTextView.setText("客户已撤销");
                    helper.setGone(R.id.btn_userAfterSale_revoke, true);
                    break;
                }
                default:
                    break;
            }
        }
        // Both ids are registered on every bind, and BaseQuickAdapter passes taps on them, with
        // the row position, to the OnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_userAfterSale_revoke, R.id.btn_userSaleAdapter_cs);
    }

    /**
     * Calls stop on the row's countdown view when the row leaves the window, pairing with the
     * start in onViewAttachedToWindow. The null check covers a layout without that view.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CountdownView cvCountdownViewTest1 = holder.getView(R.id.cv_countdownViewTest11);
        if (cvCountdownViewTest1 != null) {
            cvCountdownViewTest1.stop();
        }
    }

    /**
     * l is the remaining time in milliseconds, as computed in onViewAttachedToWindow. For example,
     * an end time 90,000 ms ahead starts the view with 90,000. An end time already passed gives
     * zero or less, so the view is stopped and set to show zeros instead of a negative value.
     */
    public void startCountdown(CountdownView countdownView, long l) {
        if (l > 0) {
            countdownView.start(l);
        } else {
            //l小于等于0
            //停止计时
            countdownView.stop();
            //冻结显示0
            countdownView.allShowZero();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A position equal to the data size is the row after the last record, which has no record
        // to read. For example, with five records rows 0 to 4 hold data and row 5 is the extra
        // view after them.
        int i = holder.getLayoutPosition();
        if (i == getData().size()) {
            return;
        }
        UserAfterSaleDataBean.ListBean bean = getData().get(i);
        CountdownView countdownViewTest1 = holder.getView(R.id.cv_countdownViewTest11);
        long nowTime = System.currentTimeMillis();
        String endtime = bean.getEndtime();
        // A null or empty endtime skips the countdown entirely.
        if (TextUtils.isEmpty(endtime)) {
            return;
        }
        // endtime must be in yyyy-MM-dd HH:mm:ss form; its difference from now is the number of
        // milliseconds left.
        long endTime = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endtime);
        long l = endTime - nowTime;
        startCountdown(countdownViewTest1, l);
    }

}
