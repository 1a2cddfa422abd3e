/*
 * Product list card for GetProductsModel items. The title is built from up to two rounded badge
 * spans, the fixed badgeLabel for virtual items and then the item's own label, followed by the
 * product name. The rest of the card fills in buyers, region, shipping fee, price and several
 * show/hide flags. The square thumbnail is sized after layout by a posted Runnable, which copies
 * the measured width into the height and then loads the picture.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetProductsModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class FenLeiAdapter extends BaseQuickAdapter<GetProductsModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * A value of 1 makes xibisp_tag depend on the SKU count; any other value always hides it.
     */
    private int mode = 0;
    private String badgeLabel = "严选";

    public FenLeiAdapter(int layoutResId, List<GetProductsModel.DataBean.ListBean> data,Context context,int mode) {
        super(layoutResId,data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProductsModel.DataBean.ListBean item) {
        QMUILinearLayout mButton = helper.getView(R.id.parent);
        mButton.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,5), 2, 0.8f);

        String labelStr = item.getBiaoqian();
        int isvirtual = item.getIsvirtual();
        final SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (isvirtual == 1) {
            contentBuilder.append(badgeLabel+" ");
            String tag1 = contentBuilder.toString();
            // The builder is empty at this point, so the badge spans from 0 to the label length
            // and the trailing space stays unstyled.
            final int start1 = tag1.indexOf(badgeLabel);
            final int end1 = start1 + badgeLabel.length();
            contentBuilder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.theme_color), context.getResources().getColor(R.color.white),QMUIDisplayHelper.sp2px(context, 11), start1, end1)
                    , start1
                    , end1
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(labelStr)) {
            contentBuilder.append(labelStr+" ");
            String tag1 = contentBuilder.toString();
            // Counting back from the end finds the label just appended. If the builder held 3
            // chars and the label "HOT" adds "HOT ", the length 7 gives start 7-3-1 = 3 and end 6,
            // which leaves the space out.
            final int start1 = tag1.length() - labelStr.length() - 1;
            final int end1 = start1 + labelStr.length();
            contentBuilder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.theme_color), context.getResources().getColor(R.color.white),QMUIDisplayHelper.sp2px(context, 11), start1, end1)
                    , start1
                    , end1
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        contentBuilder.append(item.getProductname());
        helper.setText(R.id.fl_tv, contentBuilder);

        if (mode == 1) {
            // In mode 1 the tag shows for one SKU or fewer and is hidden for more than one.
            if (item.getSkucount() > 1) {
                helper.setGone(R.id.xibisp_tag,false);
            }else {
                helper.setGone(R.id.xibisp_tag,true);
            }
        }else {
            helper.setGone(R.id.xibisp_tag,false);
        }
        helper.addOnClickListener(R.id.xibisp_tag);

        // Any non-zero coupons value shows hot_group, and isad true shows cash.
        if (item.getCoupons() != 0) {
            helper.setGone(R.id.hot_group,true);
        }else {
            helper.setGone(R.id.hot_group,false);
        }
        if (item.isIsad()) {
            helper.setGone(R.id.cash,true);
        }else {
            helper.setGone(R.id.cash,false);
        }
        helper.setText(R.id.people, item.getBuycount() + " 人付款");
        String price = AppUtils2.formatPrice(item.getMemberprice());
        String region = item.getRegion();
        // A null region shows as empty text.
        if (region == null) {
            helper.setText(R.id.fl_region,"");
        }else {
            helper.setText(R.id.fl_region,region);
        }
        TextView feetv = helper.getView(R.id.freeTv);
        int shippingfee = item.getShippingfee();
        // A fee of 0 shows the free-shipping text; a fee of 8 shows 快递:8元.
        if (shippingfee == 0) {
            feetv.setText("包邮");
        }else {
            feetv.setText("快递:"+shippingfee +"元");
        }
        helper.setText(R.id.fl_price, "¥ "+price);
        helper.addOnClickListener(R.id.parent);
        // Posting waits for layout, so getWidth returns the real width; setting the height to it
        // makes the picture square before it loads at SIZE_300.
        helper.getView(2131231170).post(new Runnable() {
            @Override
            public void run() {
                int width = helper.getView(2131231170).getWidth();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helper.getView(2131231170).getLayoutParams();
                lp.height = width;
                helper.getView(2131231170).setLayoutParams(lp);
                ImageLoader2.loadSizedImage(context,(NiceImageView)helper.getView(2131231170),"https://img.example/",item.getPicurl(),ImageLoader2.SIZE_300);
            }
        });

    }
}
