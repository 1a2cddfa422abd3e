/*
 * Binds after-sale orders. convert fills in the buyer, amounts and product line, plus a status
 * label chosen from the after-sale type and status. The live countdown is run separately by the
 * window callbacks: onViewAttachedToWindow reads the item's end time and calls startCountdown, and
 * onViewDetachedFromWindow stops it when the row leaves the window. The countdown text view's
 * original colors are kept in a view tag, so states that turn the text green do not carry over
 * into recycled rows.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;

public class SaleAdapter extends BaseQuickAdapter<AfterSaleBean.ListBean, BaseViewHolder> {
    private Context context;


    /**
     * The caller supplies the layout, which must contain every view id that convert and the window
     * callbacks look up.
     */
    public SaleAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.image_home_icon);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getBuy_head_img()), imageView);
        helper.setText(R.id.tv_buyer_name, item.getBuy_username());
        // The order amount is formatted to two decimals by UiUtils, while the product price below
        // goes through AppUtils2.formatPrice.
        helper.setText(R.id.tv_status, "¥ " + UiUtils.formatTwoDecimals(item.getAmount()));
        helper.setText(R.id.tv_tip, item.getProductname());
        helper.setText(R.id.tv_pro_price, "¥ " + AppUtils2.formatPrice(item.getShop_price()));
        helper.setText(R.id.tv_pro_content, item.getProduct_attr());
        helper.setText(R.id.tv_num, "x " + item.getProductCount());
        ImageView image = helper.getView(R.id.iv_image);
        ImageLoader2.loadSizedImage(context, image, "https://pictures.example/", item.getProduct_img(), ImageLoader2.SIZE_300);
        final TextView tvReturnState = helper.getView(R.id.tv_return_state);
        final ImageView ivReturnIcon = helper.getView(R.id.iv_return_icon);
        TextView tvCountdown = helper.getView(R.id.tv_countdown);
        // The tag keyed by the view's own id holds its original ColorStateList; it is saved only
        // on the first bind of this view, before any status recolors it.
        if (tvCountdown.getTag(R.id.tv_countdown) == null) {
            tvCountdown.setTag(R.id.tv_countdown, tvCountdown.getTextColors());
        }
        // Restores the original colors on every bind. Exchange statuses 3 to 5 set light_green,
        // and without this reset a recycled row would keep the green text.
        tvCountdown.setTextColor((ColorStateList) tvCountdown.getTag(R.id.tv_countdown));
        CountdownView countdownView = helper.getView(R.id.countdown);
        // 售后类型(1为仅退款 2为换货 3为退货退款)
        int type = item.getAfterSaleType();
        int status = item.getNewstatus();

        // Each type sets the label and icon, and passes true for ll_layout with types 1 and 3 but
        // false with type 2. A type other than 1, 2 or 3 leaves these views as the previous bind
        // left them.
        if (type == 1) {
            helper.setGone(R.id.ll_layout, true);
            tvReturnState.setText("退款");
            ivReturnIcon.setImageResource(R.drawable.return_icon1);
            // Statuses 0 and 1 keep the countdown visible, and their text ends in "还剩 " so the
            // countdown reads as time remaining; 2, 3 and 4 are final and hide it. With no default
            // branch, any other status keeps the text and visibility from the last bind.
            switch (status) {
                case 0:// 未处理
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("仅退款  退款待处理 还剩 ");
                    break;
                case 1:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("仅退款  待系统处理 还剩 ");
                    break;
                case 2:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("仅退款  退款成功");
                    break;
                case 4:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("仅退款  退款关闭 商家拒绝");
                    break;
                case 3:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("仅退款  退款关闭 客户撤销");
                    break;
            }
        } else if (type == 2) {
            helper.setGone(R.id.ll_layout, false);
            tvReturnState.setText("换货");
            ivReturnIcon.setImageResource(R.drawable.return_icon);
            // Statuses 0 to 2 are waiting states with a visible countdown; 3 to 5 are final, hide
            // it and color the text light_green.
            switch (status) {
                case 0:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("换货  换货待处理 还剩 ");
                    break;
                case 1:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("换货  待买家发货 还剩 ");
                    break;
                case 2:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("换货  待商家发货 还剩 ");
                    break;
                case 3:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("换货  换货完成");
                    tvCountdown.setTextColor(context.getResources().getColor(R.color.light_green));
                    break;
                case 4:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("换货  换货关闭 商家拒绝");
                    tvCountdown.setTextColor(context.getResources().getColor(R.color.light_green));
                    break;
                case 5:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("换货  换货关闭 客户撤销");
                    tvCountdown.setTextColor(context.getResources().getColor(R.color.light_green));
                    break;

            }

        } else if (type == 3) {
            helper.setGone(R.id.ll_layout, true);
            tvReturnState.setText("退货退款");
            ivReturnIcon.setImageResource(R.drawable.return_icon2);
            final int finalStatus = status;
            // Statuses 0 to 3 show the countdown; 4 to 6 are final and hide it, keeping the
            // restored original color.
            switch (finalStatus) {
                case 0:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("退货退款  退货待处理 还剩 ");
                    break;
                case 1:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("退货退款  待买家发货 还剩 ");
                    break;
                case 2:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("退货退款  待商家收货 还剩 ");
                    break;
                case 3:
                    countdownView.setVisibility(View.VISIBLE);
                    tvCountdown.setText("退货退款  待系统退款 还剩 ");
                    break;
                case 4:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("退货退款  退款成功");

                    break;
                case 5:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("退货退款  退款关闭 商家拒绝");

                    break;
                case 6:
                    countdownView.setVisibility(View.GONE);
                    tvCountdown.setText("退货退款  退款关闭 客户撤销");

                    break;
            }
        }

        // Registers tv_buyer_name for child clicks, so a tap reaches the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_buyer_name);
    }


    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CountdownView cd = holder.getView(R.id.countdown);
        if (cd != null) {
            // Stops ticking while the row is off screen; onViewAttachedToWindow starts it again
            // from the end time when the row returns.
            cd.stop();
        }
    }

    /**
     * A positive time starts the countdown. Zero or negative means the end time has passed, so the
     * countdown is stopped and shows all zeros.
     */
    public void startCountdown(CountdownView cd, long time) {
        if (time > 0) {
            cd.start(time);
        } else {
            cd.stop();
            cd.allShowZero();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // The position equal to the data size is the row just past the last item, such as a
        // footer, and has no bean; returning here keeps getData().get in range.
        if (position == getData().size()) return;

        AfterSaleBean.ListBean item = getData().get(position);
        CountdownView cd = holder.getView(R.id.countdown);

        long now = System.currentTimeMillis();
        String time = item.getEndtime();
        long afterTime = 0;
        // With no end time, this method starts nothing on the countdown.
        if (TextUtils.isEmpty(time)) return;
        long t = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", time);
        // Remaining time is the end time minus now; an end time already past gives a negative
        // value, which startCountdown turns into a stopped, all-zero display.
        afterTime = t - now;
        startCountdown(cd, afterTime);
    }
}
