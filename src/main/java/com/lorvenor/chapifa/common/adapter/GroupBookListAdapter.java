/*
 * Binds activity products as either a list card (type 1) or a grid cell (type 2). Shared fields
 * are the title, activity price, struck-through market price, image and price tag. The
 * constructor's activityType picks the wording, with 1 giving the group-buy texts and any other
 * value the hot-item texts. The grid cell width is computed once and forces type-2 images to be
 * square.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class GroupBookListAdapter extends BaseMultiItemQuickAdapter<GroupBookListBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;
    private final int activityType;


    public GroupBookListAdapter(Context context, int activityType) {
        super(null);
        this.context = context;
        // Only the value 1 changes behaviour. Every other value gets the same alternative texts.
        this.activityType = activityType;// 1.拼团
        addItemType(1, R.layout.card_frg_home_activites_bottomus_item);
        addItemType(2, R.layout.item_gridlayout);
        // Grid cell width: QMUIDisplayHelper.getScreenWidth minus QMUIDisplayHelper.dp2px(context, 26), halved with truncation. For example,
        // 1080 and 78 give 501.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 26)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBookListBean item) {
        // A null or empty name is written as an empty string, so a recycled view loses the old
        // title.
        holder.setText(R.id.activity_card_tvtitle,
                TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname())
                .setText(R.id.grid_item_pro_price_odz, AppUtils2.formatPrice(item.getActivityprice()));

        TextView amountPrice = holder.getView(R.id.marshopprice_tv);
        amountPrice.setText(context.getResources().getString(R.string.yuan) + AppUtils2.formatPrice(item.getMarketprice()));
        amountPrice.getPaint().setAntiAlias(true);//抗锯齿
        amountPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView ivHeadLine = holder.getView(R.id.activity_card_iv_img);
        ImageLoader3.loadImageOrGif(context,
                UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_300_URL),
                ivHeadLine);

        // The same ID holds the tag text in both layouts, and its wording follows activityType.
        holder.setText(R.id.coupon_tv_tag_store_title, activityType == 1 ? "拼团价" : "爆款价");

        switch (holder.getItemViewType()) {
            case 1:
                // The same ID is cast to a relative layout here and to a linear layout in type 2,
                // so each layout's root view must match that class.
                QMUIRelativeLayout layout = holder.getView(R.id.activity_card_item);
                layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 2, 0.4f);

                QMUIRoundButton joinBt = holder.getView(R.id.activity_card_join);
                // Fades the button on press. Its taps reach the child-click listener.
                joinBt.setChangeAlphaWhenPress(true);
                holder.addOnClickListener(R.id.activity_card_join);

                holder.setText(R.id.activity_card_join, activityType == 1 ? "立即拼团" : "立即购买");
                break;
            case 2:
                QMUILinearLayout linearLayout = holder.getView(R.id.activity_card_item);
                linearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 2, 0.4f);

                ViewGroup.LayoutParams layoutParams = ivHeadLine.getLayoutParams();
                // Only grid cells get a square image, for example 501 by 501.
                layoutParams.height = layoutParams.width = itemWidth;
                break;
        }

    }
}
